/*
 * Acts as the startup window that routes to another window. declarerGlobale creates the window
 * variable gnLocalIdAlarme and, outside test mode, fills it with the alarm id read by
 * LireSharedPrefAlarmeEnCours. An id below 1 opens FEN_LesAlarmes; otherwise FEN_Alarme opens with
 * that id. In test mode an info dialog is shown and FEN_LesAlarmes opens. init closes the window
 * after base initialisation, and its only control is the label LIB_Application.
 */
package cm.shella.shalarme.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFFEN_Application extends WDFenetre
{

/**
 * Created in creerChamps, then set up and added to the window in initialiserObjet.
 */
public GWDLIB_Application mWD_LIB_Application;

/**
 * The activity returns the window instance held by the project object rather than creating a new
 * one.
 */
public static class WDActiviteFenetre extends WDActivite
{
	@Override
	protected WDFenetre getFenetre()
	{
		return GWDPshalarme_20.ms_Project.mWD_FEN_Application;
	}
}

/**
 * Starts as the unallocated placeholder and is replaced by a real integer in declarerGlobale.
 */
public WDObjet vWD_gnLocalIdAlarme = WDVarNonAllouee.ref;

@Override
public void declarerGlobale(WDObjet[] occurenceProcedure)
{
	super.declarerGlobale(occurenceProcedure);

	vWD_gnLocalIdAlarme = new WDEntier();
	// Registered by name so that window code can reach the variable as gnLocalIdAlarme.
	super.ajouterVariableGlobale("gnLocalIdAlarme",vWD_gnLocalIdAlarme);

		if (!WDAPIVM.enModeTest().getBoolean()) {
			vWD_gnLocalIdAlarme.setValeur(GWDCPCOL_AlarmCalendar.LireSharedPrefAlarmeEnCours());
			// For example, an id of 0 or -1 opens FEN_LesAlarmes, and an id of 7 opens FEN_Alarme
			// with 7 as its parameter.
			if (vWD_gnLocalIdAlarme.opInf(1)) {
				// aucune alarme associée
				WDAPIFenetre.ouvreFille(GWDPshalarme_20.ms_Project.mWD_FEN_LesAlarmes);
			} else {
				WDAPIFenetre.ouvreFille(GWDPshalarme_20.ms_Project.mWD_FEN_Alarme, new WDObjet[]{vWD_gnLocalIdAlarme});
			}
		} else {
			// Test mode skips the shared preference read, so it always opens the list window.
			WDAPIDialogue.info("Mode TEST",new String[]{"Fonctionnement incomplet","pas de Java..."});
			WDAPIFenetre.ouvreFille(GWDPshalarme_20.ms_Project.mWD_FEN_LesAlarmes);
		}
}
//-----------------------------------------------------------------------------

@Override
public void init() {

	super.init();
		// Closes this window right after base initialisation; the routing done in declarerGlobale
		// is the window's only work.
		WDAPIFenetre.ferme();
}
//-----------------------------------------------------------------------------

class GWDLIB_Application extends WDLibelle
{

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		// Binds the label to the enclosing window instance through the outer-class reference.
		super.setFenetre(GWDFFEN_Application.this.getWDFenetreThis());
		super.setQuid(3134114588862094260L);
		super.setChecksum("771571113");
		super.setNom("LIB_Application");
		super.setType(3);
		super.setTypeSaisie(0);
		super.setMasqueSaisie(new WDChaineU("0"));
		super.setLibelle("SIL ALARMES");
		super.setNote("");
		super.setEtatInitial(0);
		super.setPositionInitiale(2,2);
		super.setTailleInitiale(148,35);
		super.setPlan(0);
		super.setCadrageHorizontal(1);
		super.setCadrageVertical(1);
		super.setTailleMin(0,0);
		// The maximum size is unbounded in both directions.
		super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(1);
		super.setAncrageInitial(0,1000,1000,1000,1000);
		super.setEllipse(0);

		super.setPresenceLibelle(true);
		super.setStyleLibelle(0X00FF00,0XFFFFFFFF,creerPolice("Droid Sans",-11.0,1),3);
		super.setCadreExterieur(1,0XFFFFFFFF,0X00FF00,0X008000,4,4);
		// activerEcoute is overridden empty below, so the label registers no event handlers.
		activerEcoute();

		super.terminerInitialisation();
	}
	//-----------------------------------------------------------------------------

	@Override
	public void activerEcoute() {
	}
}
//-----------------------------------------------------------------------------

@Override
public void activerEcoute() {
}
//-----------------------------------------------------------------------------

@Override
protected void creerChamps()
{
	// Must run before initialiserObjet, which calls initialiserObjet on this field and would fail
	// if it were still null.
	mWD_LIB_Application = new GWDLIB_Application();
}

@Override
public void initialiserObjet()
{
	super.setQuid(3134114202313571211L);
	super.setChecksum("770690255");
	super.setNom("FEN_Application");
	super.setType(1);
	super.setMenuContextuel(null);
	super.setNote("");
	super.setCouleur(0);
	super.setCouleurFond(0);
	super.setPositionInitiale(0,0);
	super.setTailleInitiale(157,43);
	super.setTitre("shalarme 2.0.1.8");
	super.setTailleMin(-1,-1);
	super.setTailleMax(20000,20000);
	super.setVisibleInitial(true);
	super.setPersistant(true);
	super.setGFI(true);
	super.setAnimationFenetre(0);

	super.setImageFond("",1,0,1);
	activerEcoute();
	// The label is initialised before it is added under the name "LIB_Application".
	mWD_LIB_Application.initialiserObjet();
	super.ajouter("LIB_Application",mWD_LIB_Application);

	super.terminerInitialisation();
}
//-----------------------------------------------------------------------------

@Override
public int getModeActionBar()
{
	return 0;
}
//-----------------------------------------------------------------------------

@Override
public boolean isMaximisee() {
	// Together with the overrides that follow, fixes the window as not maximised, without a title
	// bar, with automatic scrollbars and with a light theme.
	return false;
}
//-----------------------------------------------------------------------------

@Override
public boolean isAvecBarreDeTitre() {
	return false;
}
//-----------------------------------------------------------------------------

@Override
public int getModeBarreSysteme() {
	return 1;
}
//-----------------------------------------------------------------------------

@Override
public boolean isAvecAscenseurAuto() {
	return true;
}
//-----------------------------------------------------------------------------

@Override
public boolean isThemeDark() {
	return false;
}
//-----------------------------------------------------------------------------

@Override
public String getNomGabarit() {
	return "190 Gensteel";
}
//-----------------------------------------------------------------------------

}
