/*
 * Defines the application project object for shalarme. A single static instance is created when
 * the class loads; it owns four window objects and a set of static globals that start unallocated
 * and only get real values in initProjet. The nested launcher first calls
 * GWDPshalarme_20_InitProjet, which hands the project name and arguments to the inherited
 * initialiserProjet, and then opens FEN_Application through lancerProjet. initProjet makes sure
 * the data files exist and seeds the alertes file with eight sample alarms, but only when that
 * file holds no record. It then builds and registers the globals, restoring several of them from
 * saved parameters, and initialises the calendar procedures outside test mode. The remaining
 * overrides return fixed settings, and declarerRessources maps source file names to Android
 * resource ids.
 */
package cm.shella.shalarme.wdgen;

import cm.shella.shalarme.R;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.notification.WDNotification;

public class GWDPshalarme_20 extends WDProjet {
  /**
   * Every global below starts as the shared WDVarNonAllouee.ref value and is only replaced by a
   * real typed variable inside initProjet, so reading one before initProjet has run gives that
   * shared value. vWD_nId is the counter that numbers the titles of the sample alarms.
   */
  static public WDObjet vWD_nId=WDVarNonAllouee.ref;
  // Variable globale : gsCheminSonAlarme
  static public WDObjet vWD_gsCheminSonAlarme=WDVarNonAllouee.ref;
  // Variable globale : gsChoixFichier
  static public WDObjet vWD_gsChoixFichier=WDVarNonAllouee.ref;
  // Variable globale : gsChoixDate
  static public WDObjet vWD_gsChoixDate=WDVarNonAllouee.ref;
  // Variable globale : gsChoixHeure
  static public WDObjet vWD_gsChoixHeure=WDVarNonAllouee.ref;
  // Variable globale : gsChoixSon
  static public WDObjet vWD_gsChoixSon=WDVarNonAllouee.ref;
  // Variable globale : gnIndiceLigne
  static public WDObjet vWD_gnIndiceLigne=WDVarNonAllouee.ref;
  // Variable globale : gnIdAjout
  static public WDObjet vWD_gnIdAjout=WDVarNonAllouee.ref;
  // Variable globale : gsActionFille
  static public WDObjet vWD_gsActionFille=WDVarNonAllouee.ref;
  // Variable globale : gbEnroulé
  static public WDObjet vWD_gbEnroule=WDVarNonAllouee.ref;
  // Variable globale : gbParole
  static public WDObjet vWD_gbParole=WDVarNonAllouee.ref;
  // Variable globale : gbArretSonnerie
  static public WDObjet vWD_gbArretSonnerie=WDVarNonAllouee.ref;
  // Variable globale : gnArretDelai
  static public WDObjet vWD_gnArretDelai=WDVarNonAllouee.ref;
  // Variable globale : gbVibre
  static public WDObjet vWD_gbVibre=WDVarNonAllouee.ref;
  // Variable globale : gnVibreAvant
  static public WDObjet vWD_gnVibreAvant=WDVarNonAllouee.ref;
  // Variable globale : gnVibreDure
  static public WDObjet vWD_gnVibreDure=WDVarNonAllouee.ref;
  // Variable globale : gnVibreInter
  static public WDObjet vWD_gnVibreInter=WDVarNonAllouee.ref;
  // Variable globale : gbVibreRepe
  static public WDObjet vWD_gbVibreRepe=WDVarNonAllouee.ref;
  // Variable globale : gsModifAction
  static public WDObjet vWD_gsModifAction=WDVarNonAllouee.ref;
  // Variable globale : gsCheminFichierExt
  static public WDObjet vWD_gsCheminFichierExt=WDVarNonAllouee.ref;
  // Variable globale : gNotif_1
  static public WDObjet vWD_gNotif_1=WDVarNonAllouee.ref;

  /**
   * Single project instance, built in the static block when the class loads and set to null by
   * GWDPshalarme_20_TermineProjet. The launcher reaches the project only through this field, so
   * calling run after termination throws NullPointerException.
   */
  static public GWDPshalarme_20 ms_Project;

  /**
   * Each window object is created once in the constructor and also registered with the base class
   * by name, so the field and the registered entry refer to the same instance.
   */
  public GWDFFEN_Alarme mWD_FEN_Alarme; 
  public GWDFFEN_LesAlarmes mWD_FEN_LesAlarmes; 
  public GWDFFEN_Application mWD_FEN_Application; 
  public GWDFFEN_GereAlarme mWD_FEN_GereAlarme; 
  static {
    // Runs once when the class is loaded, so ms_Project is ready by the time
    // GWDPshalarme_20_InitProjet uses it. The constructor runs inside this step, so the four
    // windows exist before the language, analysis, file-mode and procedure-collection settings are
    // applied.
    ms_Project=new GWDPshalarme_20();
    ms_Project.setLangueProjet(new int[] {1}, new int[] {0}, 1);
    ms_Project.setNomAnalyseProjet("sil_alarm");
    ms_Project.setModeGestionFichier(true);
    ms_Project.setCreationAutomatiqueFichierDonnees(true);
    // Names the two procedure collections that initProjet calls later: GWDCPCOL_ProceduresGlobales
    // supplies fWD_verifieSdCard and GWDCPCOL_AlarmCalendar supplies InitClasses.
    ms_Project.setNomCollectionProcedure(new String[] {"GWDCPCOL_ProceduresGlobales","GWDCPCOL_AlarmCalendar"});
  }

  /**
   * Creates each window and registers it under its window name. The string registered for
   * FEN_Application is the same one the launcher passes to lancerProjet, so renaming one requires
   * renaming the other.
   */
  public GWDPshalarme_20() {
    super();
    mWD_FEN_Alarme = new GWDFFEN_Alarme();
    mWD_FEN_LesAlarmes = new GWDFFEN_LesAlarmes();
    mWD_FEN_Application = new GWDFFEN_Application();
    mWD_FEN_GereAlarme = new GWDFFEN_GereAlarme();
    super.ajouterFenetre("FEN_Alarme",mWD_FEN_Alarme);
    super.ajouterFenetre("FEN_LesAlarmes",mWD_FEN_LesAlarmes);
    super.ajouterFenetre("FEN_Application",mWD_FEN_Application);
    super.ajouterFenetre("FEN_GereAlarme",mWD_FEN_GereAlarme);
  }

  /**
   * Calls verifierOuverte on the window before returning the instance stored in mWD_FEN_Alarme, so
   * callers only get it after that check has run.
   */
  public GWDFFEN_Alarme getFEN_Alarme() {
  mWD_FEN_Alarme.verifierOuverte();
  return(mWD_FEN_Alarme);
  }

  /**
   * Same pattern as getFEN_Alarme: the check on the window runs first, then the stored field is
   * returned.
   */
  public GWDFFEN_LesAlarmes getFEN_LesAlarmes() {
  mWD_FEN_LesAlarmes.verifierOuverte();
  return(mWD_FEN_LesAlarmes);
  }

  /**
   * Same check-then-return pattern, for the window that the launcher opens first.
   */
  public GWDFFEN_Application getFEN_Application() {
  mWD_FEN_Application.verifierOuverte();
  return(mWD_FEN_Application);
  }

  /**
   * Same check-then-return pattern for FEN_GereAlarme.
   */
  public GWDFFEN_GereAlarme getFEN_GereAlarme() {
  mWD_FEN_GereAlarme.verifierOuverte();
  return(mWD_FEN_GereAlarme);
  }

  @Override
  public void initProjet() {
    // hCreationSiInexistant is called with "*" before anything touches alertes, so the record
    // count below reads a file that has already been prepared rather than one that may be absent
    // on first launch.
    WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));

    // nId starts at 1 and is registered as a global before seeding, because the seeded titles use
    // it as their numeric suffix.
    vWD_nId=new WDEntier();vWD_nId.setValeur(1);
    super.ajouterVariableGlobale("nId",vWD_nId);
  // Seeding only runs when alertes holds zero records, so it never adds these samples to a file
  // that already has alarms. Each of the eight records follows the same order: hRaz on alertes,
  // set fields, hAjoute, then nId.opInc() before the next record. Traced through the code, the
  // titles get suffixes 1 to 8, from "Alarme Délai court 1" to "Alarme CALENDRIER 8". There are
  // seven increments, so nId ends at 8. When the file is not empty, nId stays at 1.
  if (WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("alertes")).opEgal(0)) {
  // hRaz is called on alertes before each record's fields are set, so fields that a record leaves
  // unset are not carried over from the record added just before it. For example, the first two
  // records set no alerteheure, and the last six set no alertedescription.
  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetitre").setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Alarme Délai court ").opPlus(vWD_nId));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetype").setValeur(1);
  // Only the first two records are stored with alarmeactivation true; the other six are written
  // with false.
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation").setValeur(true);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute").setValeur(0);
  // This record stores alerteminute 0 and alerteseconde 60 exactly as given; no normalisation into
  // minutes happens here.
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteseconde").setValeur(60);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerterepetition").setValeur(3);
  // The seeded sound paths point under /sdcard/shalarme and alternate between son-notif-8.mp3 and
  // son-notif-2.mp3. These match the destinations given for those two files in declarerRessources.
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertecheminson").setValeur("/sdcard/shalarme/son-notif-8.mp3");
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertedescription").setValeur("Bonjour ! Il est l'heure de se lever ! Dépêche-toi ...");
  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  vWD_nId.opInc();
  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetitre").setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Alarme Délai court ").opPlus(vWD_nId));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetype").setValeur(1);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation").setValeur(true);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute").setValeur(2);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteseconde").setValeur(30);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerterepetition").setValeur(1);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertecheminson").setValeur("/sdcard/shalarme/son-notif-2.mp3");
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertedescription").setValeur("Bonjour ! C'est l'heure du rendez-vous chez le médecin. Dépêche-toi ...");
  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  vWD_nId.opInc();
  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  // Records three and four, titled with the Alarme SIMPLE prefix, use alertetype 2 and set
  // alerteheure and alerteminute but no alerteseconde. For example, record three stores 15 and 30.
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetitre").setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Alarme SIMPLE ").opPlus(vWD_nId));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetype").setValeur(2);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation").setValeur(false);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteheure").setValeur(15);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute").setValeur(30);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerterepetition").setValeur(3);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertecheminson").setValeur("/sdcard/shalarme/son-notif-8.mp3");
  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  vWD_nId.opInc();
  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetitre").setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Alarme SIMPLE ").opPlus(vWD_nId));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetype").setValeur(2);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation").setValeur(false);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteheure").setValeur(16);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute").setValeur(0);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerterepetition").setValeur(1);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertecheminson").setValeur("/sdcard/shalarme/son-notif-2.mp3");
  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  vWD_nId.opInc();
  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  // Records five and six use alertetype 3 and fill alertenbjour, alerteheure, alerteminute and
  // alerteseconde. Record five stores 0, 0, 3 and 15; record six stores 3, 3, 3 and 30.
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetitre").setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Alarme DELAI long ").opPlus(vWD_nId));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetype").setValeur(3);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation").setValeur(false);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertenbjour").setValeur(0);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteheure").setValeur(0);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute").setValeur(3);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteseconde").setValeur(15);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerterepetition").setValeur(1);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertecheminson").setValeur("/sdcard/shalarme/son-notif-8.mp3");
  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  vWD_nId.opInc();
  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetitre").setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Alarme DELAI long ").opPlus(vWD_nId));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetype").setValeur(3);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation").setValeur(false);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertenbjour").setValeur(3);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteheure").setValeur(3);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute").setValeur(3);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteseconde").setValeur(30);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerterepetition").setValeur(1);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertecheminson").setValeur("/sdcard/shalarme/son-notif-2.mp3");
  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  vWD_nId.opInc();
  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  // Records seven and eight use alertetype 4. They store alerteannee, alertemois and alertejour as
  // strings, unlike the integer hour and minute fields, and differ from each other only in title
  // suffix, hour, minute and sound.
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetitre").setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Alarme CALENDRIER ").opPlus(vWD_nId));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetype").setValeur(4);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation").setValeur(false);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteannee").setValeur("2018");
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertemois").setValeur("5");
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertejour").setValeur("2");
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteheure").setValeur(19);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute").setValeur(10);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerterepetition").setValeur(1);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertecheminson").setValeur("/sdcard/shalarme/son-notif-8.mp3");
  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  vWD_nId.opInc();
  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetitre").setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Alarme CALENDRIER ").opPlus(vWD_nId));
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetype").setValeur(4);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation").setValeur(false);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteannee").setValeur("2018");
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertemois").setValeur("5");
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertejour").setValeur("2");
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteheure").setValeur(20);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute").setValeur(30);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerterepetition").setValeur(1);
  WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertecheminson").setValeur("/sdcard/shalarme/son-notif-2.mp3");
  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
  }
    // gsCheminSonAlarme is created and registered before fWD_verifieSdCard runs. Every global
    // declared after that call still holds the unallocated value while it executes, so moving the
    // call changes which globals are set when it runs.
    vWD_gsCheminSonAlarme=new WDChaineU();
    super.ajouterVariableGlobale("gsCheminSonAlarme",vWD_gsCheminSonAlarme);
  GWDCPCOL_ProceduresGlobales.fWD_verifieSdCard();
    // The choice strings, gsActionFille and gsCheminFichierExt start as empty strings.
    // gsCheminSonAlarme and gsModifAction are created without an explicit value.
    vWD_gsChoixFichier=new WDChaineU();vWD_gsChoixFichier.setValeur("");
    super.ajouterVariableGlobale("gsChoixFichier",vWD_gsChoixFichier);
    vWD_gsChoixDate=new WDChaineU();vWD_gsChoixDate.setValeur("");
    super.ajouterVariableGlobale("gsChoixDate",vWD_gsChoixDate);
    vWD_gsChoixHeure=new WDChaineU();vWD_gsChoixHeure.setValeur("");
    super.ajouterVariableGlobale("gsChoixHeure",vWD_gsChoixHeure);
    vWD_gsChoixSon=new WDChaineU();vWD_gsChoixSon.setValeur("");
    super.ajouterVariableGlobale("gsChoixSon",vWD_gsChoixSon);
    // gnIndiceLigne is a WDEntier and gnIdAjout a WDEntier8; both are created without an explicit
    // value.
    vWD_gnIndiceLigne=new WDEntier();
    super.ajouterVariableGlobale("gnIndiceLigne",vWD_gnIndiceLigne);
    vWD_gnIdAjout=new WDEntier8();
    super.ajouterVariableGlobale("gnIdAjout",vWD_gnIdAjout);
    vWD_gsActionFille=new WDChaineU();vWD_gsActionFille.setValeur("");
    super.ajouterVariableGlobale("gsActionFille",vWD_gsActionFille);
    // gbEnroule is set to true on every initProjet and, unlike the settings below, is not read
    // from saved parameters. It is registered under the accented name gbEnroulé, which differs
    // from the Java field name.
    vWD_gbEnroule=new WDBooleen();vWD_gbEnroule.setValeur(true);
    super.ajouterVariableGlobale("gbEnroulé",vWD_gbEnroule);
    // This and the next six settings are loaded with chargeParametre by key, with the default
    // passed as the string form of a typed value and the result assigned back into a typed
    // variable. For example, if no ArretDelai value has been saved, gnArretDelai receives the
    // string form of 15. Defaults are Parole, ArretSonnerie, Vibre and VibreRepe true, and
    // ArretDelai 15, VibreAvant 1, VibreDure 2 and VibreInter 3.
    vWD_gbParole=new WDBooleen();vWD_gbParole.setValeur(WDAPIPersist.chargeParametre("Parole",(new WDBooleen(true)).getString()));
    super.ajouterVariableGlobale("gbParole",vWD_gbParole);
    vWD_gbArretSonnerie=new WDBooleen();vWD_gbArretSonnerie.setValeur(WDAPIPersist.chargeParametre("ArretSonnerie",(new WDBooleen(true)).getString()));
    super.ajouterVariableGlobale("gbArretSonnerie",vWD_gbArretSonnerie);
    vWD_gnArretDelai=new WDEntier();vWD_gnArretDelai.setValeur(WDAPIPersist.chargeParametre("ArretDelai",(new WDEntier(15)).getString()));
    super.ajouterVariableGlobale("gnArretDelai",vWD_gnArretDelai);
    vWD_gbVibre=new WDBooleen();vWD_gbVibre.setValeur(WDAPIPersist.chargeParametre("Vibre",(new WDBooleen(true)).getString()));
    super.ajouterVariableGlobale("gbVibre",vWD_gbVibre);
    vWD_gnVibreAvant=new WDEntier();vWD_gnVibreAvant.setValeur(WDAPIPersist.chargeParametre("VibreAvant",(new WDEntier(1)).getString()));
    super.ajouterVariableGlobale("gnVibreAvant",vWD_gnVibreAvant);
    vWD_gnVibreDure=new WDEntier();vWD_gnVibreDure.setValeur(WDAPIPersist.chargeParametre("VibreDure",(new WDEntier(2)).getString()));
    super.ajouterVariableGlobale("gnVibreDure",vWD_gnVibreDure);
    vWD_gnVibreInter=new WDEntier();vWD_gnVibreInter.setValeur(WDAPIPersist.chargeParametre("VibreInter",(new WDEntier(3)).getString()));
    super.ajouterVariableGlobale("gnVibreInter",vWD_gnVibreInter);
    vWD_gbVibreRepe=new WDBooleen();vWD_gbVibreRepe.setValeur(WDAPIPersist.chargeParametre("VibreRepe",(new WDBooleen(true)).getString()));
    super.ajouterVariableGlobale("gbVibreRepe",vWD_gbVibreRepe);
    vWD_gsModifAction=new WDChaineU();
    super.ajouterVariableGlobale("gsModifAction",vWD_gsModifAction);
    vWD_gsCheminFichierExt=new WDChaineU();vWD_gsCheminFichierExt.setValeur("");
    super.ajouterVariableGlobale("gsCheminFichierExt",vWD_gsCheminFichierExt);
    // gNotif_1 wraps a new WDNotification in a WDInstance, so each run of initProjet creates a
    // fresh notification object.
    vWD_gNotif_1=new WDInstance(new WDNotification());
    super.ajouterVariableGlobale("gNotif_1",vWD_gNotif_1);
  // InitClasses on GWDCPCOL_AlarmCalendar is skipped when enModeTest reports test mode. It runs
  // last, after every global above has been registered.
  if ( ! WDAPIVM.enModeTest().getBoolean()) {
  GWDCPCOL_AlarmCalendar.InitClasses();
  }
  }

  /**
   * Returns a fixed application version string.
   */
  @Override
  public String getVersionApplication() {
    return "2.0.1.8";
  }

  /**
   * Returns a fixed APK name, independent of the project name shalarme-20 that is passed to
   * initialiserProjet.
   */
  @Override
  public String getNomAPK() {
    return "shalarme";
  }

  /**
   * Returns an id from R, so the displayed application name comes from the Android string
   * resources rather than from this class.
   */
  @Override
  public int getIdNomApplication() {
    return R.string.app_name;
  }

  /**
   * These three flags are fixed constants: isModeAnsi is false, while isAffectationTableauParCopie
   * and isAssistanceAutoHFActive are true. Each one applies to the whole project, not to a single
   * window.
   */
  @Override
  public boolean isModeAnsi() {
    return false;
  }

  @Override
  public boolean isAffectationTableauParCopie() {
    return true;
  }

  @Override
  public boolean isAssistanceAutoHFActive() {
    return true;
  }

  /**
   * Matches the package of the imported R class that supplies every resource id used in this file.
   */
  @Override
  public String getPackageRacine() {
    return "cm.shella.shalarme";
  }

  /**
   * The icon, like the name, is given as an R resource id.
   */
  @Override
  public int getIdIconeApplication() {
    return R.drawable.i_c_o_n_e________2;
  }

  @Override
  public int getInfoPlateforme(EWDInfoPlateforme wdInfoPlateforme) {
    // Returns a fixed value for each requested item. HAUTEUR_BARRE_BAS falls through to
    // HAUTEUR_BARRE_TITRE, so both give 48, and any unlisted item gives 0. For example,
    // LARGEUR_ECRAN gives 384 and HAUTEUR_ECRAN gives 640, at a DPI_ECRAN of 320.
    switch(wdInfoPlateforme) {
      case HAUTEUR_ECRAN : 
        return 640;
      case HAUTEUR_ACTION_BAR : 
        return 44;
      case DPI_ECRAN : 
        return 320;
      case HAUTEUR_BARRE_SYSTEME : 
        return 25;
      case LARGEUR_ECRAN : 
        return 384;
      case HAUTEUR_BARRE_BAS : 
      case HAUTEUR_BARRE_TITRE : 
        return 48;
      default :
        return 0;
    }
  }

  @Override
  public boolean isActiveThemeMaterialDesign() {
    // Fixed false for the whole project.
    return false;
  }

  @Override
  protected void declarerRessources() {
  // Each call pairs a source file name with an R resource id and a third string. That string is
  // empty for the images and the PDF, and holds a ##SDCARD##/shalarme/ path for every mp3. Some
  // source names carry text after a question mark, which is passed along unchanged.
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\STOPSON.PNG",R.drawable.stopson_56,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\STOPPROG.PNG?_3NP_50_20_30_30",R.drawable.stopprog_55_np3_50_20_30_30,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\SERVICE_36.PNG",R.drawable.service_36_54,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\POUBELLE_36.PNG",R.drawable.poubelle_36_53,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\PARAMETRES.PNG",R.drawable.parametres_52,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\GENSTEEL_SELECT.PNG?E5_3NP_4_4_4_4",R.drawable.gensteel_select_51_np3_4_4_4_4_selector,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\GENSTEEL_ROLLOVER.PNG",R.drawable.gensteel_rollover_50,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\GENSTEEL_EDT.PNG?E5_3NP_8_8_8_8",R.drawable.gensteel_edt_49_np3_8_8_8_8_selector,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\GENSTEEL_CBOX.PNG?E12_A6_Radio",R.drawable.gensteel_cbox_48_selector_anim,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\GENSTEEL_BTN_STD.PNG?E5_A6_3NP_8_8_10_10",R.drawable.gensteel_btn_std_47_np3_8_8_10_10_selector_anim,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\GENSTEEL_BREAK.PNG?_3NP_4_4_4_4",R.drawable.gensteel_break_46_np3_4_4_4_4,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\GABARITS\\WM\\170 ACTIVANDROID 4-HOLOLIGHT\\ACTIVANDROID 4-HOLOLIGHT_PICT_MODIFY_16_5.PNG?E5",R.drawable.activandroid_4_hololight_pict_modify_16_5_45_selector,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\GABARITS\\WM\\170 ACTIVANDROID 4-HOLOLIGHT\\ACTIVANDROID 4-HOLOLIGHT_PICT_APPLY_16_5.PNG?E5",R.drawable.activandroid_4_hololight_pict_apply_16_5_44_selector,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\FILTRE.PNG",R.drawable.filtre_43,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\ENROULEDEROULE.PNG",R.drawable.enroulederoule_42,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\ECOUTER.PNG",R.drawable.ecouter_41,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\ALARME_72.PNG",R.drawable.alarme_72_40,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\ALARME_36.PNG",R.drawable.alarme_36_39,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\ALA-TEST.PNG",R.drawable.ala_test_38,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\ALA-SIMPLE.PNG",R.drawable.ala_simple_37,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\ALA-DELAI.PNG",R.drawable.ala_delai_36,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\ALA-CALENDRIER.PNG",R.drawable.ala_calendrier_35,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\AJOUTER.GIF",R.drawable.ajouter_34,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\GABARITS\\WM\\190 GENSTEEL\\GENSTEEL_BTN_STD.PNG?E5_A6_3NP_8_8_10_10",R.drawable.gensteel_btn_std_33_np3_8_8_10_10_selector_anim,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\GABARITS\\WM\\170 ACTIVANDROID 4-HOLOLIGHT\\ACTIVANDROID 4-HOLOLIGHT_PICT_OK_16_5.PNG?E5",R.drawable.activandroid_4_hololight_pict_ok_16_5_32_selector,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\GABARITS\\WM\\170 ACTIVANDROID 4-HOLOLIGHT\\ACTIVANDROID 4-HOLOLIGHT_PICT_DELETE_16_5.PNG?E5",R.drawable.activandroid_4_hololight_pict_delete_16_5_31_selector,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\GABARITS\\WM\\170 ACTIVANDROID 4-HOLOLIGHT\\ACTIVANDROID 4-HOLOLIGHT_PICT_CANCEL_16_5.PNG?E5",R.drawable.activandroid_4_hololight_pict_cancel_16_5_30_selector,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\ACTIVANDROID 4-HOLOLIGHT_SELECT.PNG",R.drawable.activandroid_4_hololight_select_29,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\ACTIVANDROID 4-HOLOLIGHT_RADIO.PNG?E12_A6_Radio",R.drawable.activandroid_4_hololight_radio_28_selector_anim,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\FERMERBTN.PNG",R.drawable.fermerbtn_27,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\MES PROJETS MOBILE\\SHALARME-20\\ARRETER.PNG",R.drawable.arreter_26,"");
  super.ajouterFichierAssocie("fond-9.png",R.drawable.fond_9_25,"");
  super.ajouterFichierAssocie("fond-8.png",R.drawable.fond_8_24,"");
  // The son-notif-8 and son-notif-2 entries give the same /sdcard/shalarme paths that the seeded
  // alertes records store in alertecheminson.
  super.ajouterFichierAssocie("son-notif-8.mp3",R.raw.son_notif_8_23,"##SDCARD##/shalarme/son-notif-8.mp3");
  super.ajouterFichierAssocie("fond-7.png",R.drawable.fond_7_22,"");
  super.ajouterFichierAssocie("son-notif-7.mp3",R.raw.son_notif_7_21,"##SDCARD##/shalarme/son-notif-7.mp3");
  super.ajouterFichierAssocie("fond-6.png",R.drawable.fond_6_20,"");
  super.ajouterFichierAssocie("son-notif-6.mp3",R.raw.son_notif_6_19,"##SDCARD##/shalarme/son-notif-6.mp3");
  super.ajouterFichierAssocie("fond-5.png",R.drawable.fond_5_18,"");
  super.ajouterFichierAssocie("PrivacyPolicy_Confidentialite_Sil_Alarme.pdf",R.raw.privacypolicy_confidentialite_sil_alarme_17,"");
  super.ajouterFichierAssocie("son-notif-5.mp3",R.raw.son_notif_5_16,"##SDCARD##/shalarme/son-notif-5.mp3");
  super.ajouterFichierAssocie("fond-4.png",R.drawable.fond_4_15,"");
  super.ajouterFichierAssocie("son-notif-4.mp3",R.raw.son_notif_4_14,"##SDCARD##/shalarme/son-notif-4.mp3");
  super.ajouterFichierAssocie("fond-3.png",R.drawable.fond_3_13,"");
  super.ajouterFichierAssocie("son-notif-3.mp3",R.raw.son_notif_3_12,"##SDCARD##/shalarme/son-notif-3.mp3");
  super.ajouterFichierAssocie("fond-2.png",R.drawable.fond_2_11,"");
  super.ajouterFichierAssocie("son-notif-2.mp3",R.raw.son_notif_2_10,"##SDCARD##/shalarme/son-notif-2.mp3");
  super.ajouterFichierAssocie("fond-1.png",R.drawable.fond_1_9,"");
  super.ajouterFichierAssocie("son-notif-1.mp3",R.raw.son_notif_1_8,"##SDCARD##/shalarme/son-notif-1.mp3");
  super.ajouterFichierAssocie("son-notif-0.mp3",R.raw.son_notif_0_7,"##SDCARD##/shalarme/son-notif-0.mp3");
  // fond-12.png is registered twice, once under its short name and once under a full source path,
  // and both entries point to R.drawable.fond_12_6.
  super.ajouterFichierAssocie("fond-12.png",R.drawable.fond_12_6,"");
  super.ajouterFichierAssocie("I:\\__2018_ARC_-_\\Mes Projets Mobile\\shalarme-20\\fond-12.png",R.drawable.fond_12_6,"");
  super.ajouterFichierAssocie("fond-11.png",R.drawable.fond_11_5,"");
  super.ajouterFichierAssocie("fond-10.png",R.drawable.fond_10_4,"");
  // son_notif.mp3 follows the same rule as the numbered sounds: a raw resource paired with a
  // ##SDCARD##/shalarme/ destination string.
  super.ajouterFichierAssocie("son_notif.mp3",R.raw.son_notif_3,"##SDCARD##/shalarme/son_notif.mp3");
  }

  /**
   * Starts the base project with the name shalarme-20, the label Application Android and the given
   * arguments; the launcher passes null for these arguments.
   */
  static void GWDPshalarme_20_InitProjet(String[] args) {
    ms_Project.initialiserProjet("shalarme-20","Application Android",args);
  }

  /**
   * Clears ms_Project. After this, WDLanceur.run would throw NullPointerException when it
   * dereferences the field.
   */
  static protected void GWDPshalarme_20_TermineProjet() {
    ms_Project=null;
  }

  /**
   * Launcher entry point: init triggers project initialisation through the static helper, and run
   * opens FEN_Application on the same static instance.
   */
  public static class WDLanceur extends WDAbstractLanceur {
    @Override
    public void init() {
      GWDPshalarme_20.GWDPshalarme_20_InitProjet(null);
    }

    @Override
    public void run() {
      // Opens the window registered as FEN_Application, using the name given to ajouterFenetre in
      // the constructor.
      GWDPshalarme_20.ms_Project.lancerProjet("FEN_Application");
    }
  }
}
