/*
 * Builds and maintains alarm schedules from the records of the "alertes" data file.
 * miseAJourServiceAlarme makes two passes over that file. The first deactivates the alarm of every
 * record by its id. The second re-registers each record whose alarmeactivation is true, and writes
 * the recomputed interval back to the record. It then calls creerAlarmesAuBoot, which writes one
 * semicolon-separated line per activated record to AlarmesAuBoot.csv. verifieSdCard sets the
 * shared sound path in GWDPshalarme_20, and notif_1_Ferme removes the notification held there.
 * Each procedure wraps its body in initExecProcGlobale and finExecProcGlobale.
 */
package cm.shella.shalarme.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINotification;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/**
 * Holds only static procedures, so callers invoke them without an instance.
 */
class GWDCPCOL_ProceduresGlobales extends WDCollProcAndroid
{
public static void fWD_creerAlarmesAuBoot() {
	IWDParcours jParcours1 = null;
	// Paired with finExecProcGlobale in the outer finally, so the procedure context is closed even
	// when the body throws.
	initExecProcGlobale("CréerAlarmesAuBoot");
	try
	{

		// Section "Local"
		WDObjet ChemFichierAlarmesAuBoot = new WDChaineU();
		WDObjet CombiChem = new WDChaineU();
		WDObjet LigneFichier = new WDChaineU();
		WDObjet bEcritLigne = new WDBooleen();
		WDObjet nFicLocal = new WDEntier();
		WDObjet idalerte = new WDChaineU();
		WDObjet type = new WDChaineU();
		WDObjet an = new WDChaineU();
		WDObjet mois = new WDChaineU();
		WDObjet jour = new WDChaineU();
		WDObjet heure = new WDChaineU();
		WDObjet minute = new WDChaineU();
		WDObjet sec = new WDChaineU();
		WDObjet AlInter = new WDChaineU();

		// In test mode the CSV goes to the current directory; otherwise it goes to the directory
		// returned by sAppliRepertoire.
		if (WDAPIVM.enModeTest().getBoolean()) {
			ChemFichierAlarmesAuBoot.setValeur(WDAPIFichier.fRepEnCours());
		} else {
			ChemFichierAlarmesAuBoot.setValeur(GWDCPCOL_AlarmCalendar.sAppliRepertoire());
		}

		// Joins directory, separator and name; for example, "/data/app" with separator "/" gives
		// "/data/app/AlarmesAuBoot.csv".
		CombiChem.setValeur(ChemFichierAlarmesAuBoot.opPlus(WDAPIFichier.fSep()).opPlus("AlarmesAuBoot.csv"));

		// fCree returns a file handle, or -1 if the file cannot be created.
		nFicLocal.setValeur(WDAPIFichier.fCree(CombiChem.getString()));

		// When creation fails, nothing is written and no error is shown.
		if (nFicLocal.opDiff(-1)) {
			// Création du parcours fichier
			try
			{

				// Each loop pass makes the next "alertes" record current, so the field reads below
				// return that record's values.
				jParcours1 = WDParcoursFichier.pourTout(
				WDAPIHF.getFichierSansCasseNiAccent("alertes"),
				null,
				true);

				while (jParcours1.testParcours())
				{


					// Records that are not activated produce no line.
					if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation").opEgal(true)) {
						// Every column starts at "0", so a field that is zero or negative is still
						// written as "0" and each line keeps ten columns.
						an.setValeur("0");
						mois.setValeur("0");
						jour.setValeur("0");
						heure.setValeur("0");
						minute.setValeur("0");
						sec.setValeur("0");
						AlInter.setValeur("0");

						idalerte.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("idalertes"));

						type.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetype"));

						if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteannee").opSup(0)) {
							an.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteannee"));
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertemois").opSup(0)) {
							mois.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertemois"));
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertejour").opSup(0)) {
							jour.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertejour"));
						}
						// When alertenbjour is positive it overwrites alertejour, so the single
						// jour column carries whichever value was last set.
						if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertenbjour").opSup(0)) {
							jour.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertenbjour"));
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteheure").opSup(0)) {
							heure.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteheure"));
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute").opSup(0)) {
							minute.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute"));
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteseconde").opSup(0)) {
							sec.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteseconde"));
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteintervalle").opSup(0)) {
							AlInter.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteintervalle"));
						}

						// Columns are id;type;year;month;day;hour;minute;second;interval;0. For
						// example, id 5, type 2, 07:30 and nothing else set gives
						// "5;2;0;0;0;7;30;0;0;0".
						LigneFichier.setValeur(idalerte.opPlus(";").opPlus(type).opPlus(";").opPlus(an).opPlus(";").opPlus(mois).opPlus(";").opPlus(jour).opPlus(";").opPlus(heure).opPlus(";").opPlus(minute).opPlus(";").opPlus(sec).opPlus(";").opPlus(AlInter).opPlus(";0"));
						// If a write fails, an error dialog shows the error text and the loop goes
						// on to the next record.
						bEcritLigne.setValeur(WDAPIFichier.fEcritLigne(nFicLocal.getInt(), LigneFichier.getString()));
						if (bEcritLigne.opEgal(false)) {
							WDAPIDialogue.erreur(WDAPIVM.erreurInfo(1).getString());
						}
					}

				}
			}
			finally
			{
				// The cursor is released in finally so an exception during the pass does not leave
				// it open.
				if (jParcours1 != null)
				{
					jParcours1.finParcours();
				}
			}
			// The handle is closed only after every activated record has been written.
			WDAPIFichier.fFerme(nFicLocal.getInt());
		}
	}
	finally
	{
		finExecProcGlobale();
	}
}
//-----------------------------------------------------------------------------

public static void fWD_miseAJourServiceAlarme() {
	// Each of the two passes over "alertes" has its own cursor, and each cursor is released in its
	// own finally.
	IWDParcours jParcours1 = null;
	IWDParcours jParcours2 = null;
	initExecProcGlobale("MiseAJourServiceAlarme");
	try
	{

		// Section "Local"
		WDObjet nIdAlarme = new WDEntier();
		WDObjet nTypeAlarme = new WDEntier();
		WDObjet nAnnee = new WDEntier();
		WDObjet nMois = new WDEntier();
		WDObjet nJour = new WDEntier();
		WDObjet nHeure = new WDEntier();
		WDObjet nMinute = new WDEntier();
		WDObjet nSeconde = new WDEntier();
		WDObjet nIntervalle = new WDEntier8();
		WDObjet nCompteAlarmeActive = new WDEntier();
		WDObjet nIndice = new WDEntier();

		// Counts the records re-registered in the second pass; in test mode they are counted too.
		nCompteAlarmeActive.setValeur(0);

		//Désactive tout les compte à rebours et alarmes contenu dans le fichier
		try
		{

			jParcours1 = WDParcoursFichier.pourTout(
			WDAPIHF.getFichierSansCasseNiAccent("alertes"),
			null,
			true);

			// The first pass covers every record, activated or not, so no earlier schedule is left
			// before the second pass registers the alarms again.
			while (jParcours1.testParcours())
			{

				nIdAlarme.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("idalertes"));
				// Outside test mode only; in test mode the calendar calls are skipped and only the
				// file data is used.
				if (!WDAPIVM.enModeTest().getBoolean()) {
					GWDCPCOL_AlarmCalendar.JDesactiveUneAlarmeParNumero(nIdAlarme.getInt(), false);
				}

			}
		} finally {
			if (jParcours1 != null)
			{
				jParcours1.finParcours();
			}
		}

		//réactive toutes les alarmes contenu dans le fichier (Re programation)
		try
		{

			jParcours2 = WDParcoursFichier.pourTout(
			WDAPIHF.getFichierSansCasseNiAccent("alertes"),
			null,
			true);

			while (jParcours2.testParcours())
			{


				if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation").opEgal(true)) {
					// Fields that are zero or negative reach JEnregistreAlarme as -1, whereas the
					// boot CSV writes them as 0.
					nAnnee.setValeur(-1);
					nMois.setValeur(-1);
					nJour.setValeur(-1);
					nHeure.setValeur(-1);
					nMinute.setValeur(-1);
					nSeconde.setValeur(-1);

					if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteannee").opSup(0)) {
						nAnnee.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteannee"));
					}
					if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertemois").opSup(0)) {
						nMois.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertemois"));
					}
					if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertejour").opSup(0)) {
						nJour.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertejour"));
					}
					// As in the CSV, a positive alertenbjour takes precedence over alertejour for
					// the day argument.
					if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertenbjour").opSup(0)) {
						nJour.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertenbjour"));
					}

					if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteheure").opSup(0)) {
						nHeure.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteheure"));
					}
					if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute").opSup(0)) {
						nMinute.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute"));
					}
					if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteseconde").opSup(0)) {
						nSeconde.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteseconde"));
					}

					nIdAlarme.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("idalertes"));
					nTypeAlarme.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetype"));

					// The repetition index is turned into an interval by
					// fWD_indComboVersIntervalle and stored back in alerteintervalle. hEnregistre
					// saves it before fWD_creerAlarmesAuBoot runs, so the boot CSV reads the
					// updated interval.
					nIndice.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerterepetition"));
					nIntervalle.setValeur(GWDCPCOL_AlarmCalendar.fWD_indComboVersIntervalle(nIndice));
					WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteintervalle").setValeur(nIntervalle);
					WDAPIHF.hEnregistre(WDAPIHF.getFichierSansCasseNiAccent("alertes"));

					if (!WDAPIVM.enModeTest().getBoolean()) {
						// The interval is passed as a long because nIntervalle is an 8-byte
						// integer.
						GWDCPCOL_AlarmCalendar.JEnregistreAlarme(nIdAlarme.getInt(), nTypeAlarme.getInt(), nAnnee.getInt(), nMois.getInt(), nJour.getInt(), nHeure.getInt(), nMinute.getInt(), nSeconde.getInt(), nIntervalle.getLong(), false);
					}
					nCompteAlarmeActive.opInc();
				}

			}
		} finally {
			if (jParcours2 != null)
			{
				jParcours2.finParcours();
			}
		}

		// The toast appears only when at least one record was activated.
		if (nCompteAlarmeActive.opSup(0)) {
			WDAPIToast.toastAffiche("Les alarmes actives ont été mise en service.");
		}

		//Créer le fichier pour rejouer au boot
		fWD_creerAlarmesAuBoot();

		// Yields to the runtime through multitache with a value of 100 before the procedure ends.
		WDAPIVM.multitache(100);
	}
	finally
	{
		finExecProcGlobale();
	}
}
//-----------------------------------------------------------------------------

public static void fWD_notif_1_Ferme() {
	initExecProcGlobale("Notif_1_Ferme");
	try
	{

		// Deletes the notification stored in the shared vWD_gNotif_1 variable.
		WDAPINotification.notifSupprime(GWDPshalarme_20.vWD_gNotif_1);

	}
	finally
	{
		finExecProcGlobale();
	}
}
//-----------------------------------------------------------------------------

public static void fWD_verifieSdCard() {
	initExecProcGlobale("VerifieSdCard");
	try
	{

		// Section "Local"
		WDObjet sChemdd = new WDChaineU();
		WDObjet etatCarte = new WDEntier();

		// Only state 1 is treated as a usable card; every other state takes the else branch.
		etatCarte.setValeur(WDAPISys.sysEtatCarteStockage());

		if (etatCarte.opEgal(1)) {
			sChemdd.setValeur(WDAPISys.sysRepCarteStockage());
			// completeRep adds a trailing separator if needed; for example, "/mnt/sdcard" becomes
			// "/mnt/sdcard/shalarme/".
			GWDPshalarme_20.vWD_gsCheminSonAlarme.setValeur(WDAPIChaine.completeRep(sChemdd.getString()).opPlus("shalarme/"));

			// If the folder cannot be created, the user is warned and the path is emptied; the
			// message calls this case the default alarm.
			if (!WDAPIFichier.fRepCree(GWDPshalarme_20.vWD_gsCheminSonAlarme.getString()).getBoolean()) {
				WDAPIDialogue.erreur("Problème d'accès à la carte mémoire\r\nImpossible de lire les mp3 perso\r\nAlarme par défaut utilisée");
				GWDPshalarme_20.vWD_gsCheminSonAlarme.setValeur("");
			}

		} else {

			// In test mode the warning is not shown, but the path is still emptied.
			if (!WDAPIVM.enModeTest().getBoolean()) {
				WDAPIDialogue.erreur("Problème d'accès à la carte mémoire\r\nImpossible de lire les mp3 perso\r\nAlarme par défaut utilisée");
			}
			GWDPshalarme_20.vWD_gsCheminSonAlarme.setValeur("");
		}

	}
	finally
	{
		finExecProcGlobale();
	}
}
//-----------------------------------------------------------------------------

}
