/*
 * Edits the current record of the "alertes" data file and keeps the device alarm that matches it
 * in step. When the window opens, init copies the record to the screen and sets the two-option
 * selector from the alarmeactivation field. Each of the three buttons writes a status word
 * ("Annulé", "Supprimé" or "Modifié") into the shared GWDPshalarme_20.vWD_gsActionFille and then
 * closes the window. Supprimer deletes the record and cancels its alarm. Valider rebuilds the
 * schedule from the record's fields, writes activation and interval, then registers or cancels the
 * alarm and saves. Calls into GWDCPCOL_AlarmCalendar are skipped when WDAPIVM.enModeTest() is
 * true, so in test mode only the data file changes. creerChamps must run before initialiserObjet,
 * which dereferences every control field it assigns.
 */
package cm.shella.shalarme.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.ac;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Gestion d'une alarme.
 * 
 * <p>Cette fenêtre permet d'activer, de désactiver, de supprimer ou de modifier une alarme.</p>
 */
public class GWDFFEN_GereAlarme extends WDFenetre
{
	/** Class d'activité qui contient cette fenêtre. */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// The activity and the window share the single window instance held by the project
			// object, so state set on that instance is what this activity shows.
			return GWDPshalarme_20.ms_Project.mWD_FEN_GereAlarme;
		}
	}
	/**
	 * Leaves both the record and the alarm untouched and only reports the cancellation.
	 */
	class GWDBTN_Annuler extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_GereAlarme.this.getWDFenetreThis());
			super.setQuid(3134200531229183236l);
			super.setChecksum("843087595");
			super.setNom("BTN_Annuler");
			super.setType(4);
			super.setLibelle("Annuler");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The three buttons share x=39 and width 160 and are stacked 55 apart at y=144, 199
			// and 254. That places them below the selector, which runs from y=62 down to
			// 62+78=140.
			super.setPositionInitiale(39, 254);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			// Tab order runs selector 1, Valider 2, Supprimer 3, Annuler 4. A new control needs
			// its own number in this sequence.
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("I:\\__2018_ARC_-_\\Mes Projets Mobile\\shalarme-20\\Gabarits\\WM\\170 ActivAndroid 4-HoloLight\\ActivAndroid 4-HoloLight_Pict_Cancel_16_5.png?E5", 0, 2);
			super.setStyleLibelleRepos(2960685, creerPolice("Verdana", -8, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Verdana", -8, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Verdana", -8, 0));
			super.setStyleCadreRepos(2, 15395562, 14078672, 5657168, 4, 4);
			super.setStyleCadreSurvol(2, 15395562, 14078672, 5657168, 4, 4);
			super.setStyleCadreEnfonce(2, 15395562, 14078672, 5657168, 4, 4);
			super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 8, 8);
			super.setImageFond("I:\\__2018_ARC_-_\\Mes Projets Mobile\\shalarme-20\\Gabarits\\WM\\190 Gensteel\\Gensteel_Btn_Std.png?E5_A6_3NP_8_8_10_10", 1, 0, 1, 6);
			// activerEcoute calls activerEcouteurClic, which connects clicSurBoutonGauche to this
			// button. It runs before terminerInitialisation, like in the other buttons.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The status word is set before the window closes, so it is already in place when
			// ferme runs.
			GWDPshalarme_20.vWD_gsActionFille.setValeur("Annulé");
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Deletes the current alert after confirmation. The alarm is cancelled first, and the
	 * boot-time alarms are rebuilt afterwards.
	 */
	class GWDBTN_Supprimer extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_GereAlarme.this.getWDFenetreThis());
			super.setQuid(3134200518343885074l);
			super.setChecksum("842691318");
			super.setNom("BTN_Supprimer");
			super.setType(4);
			super.setLibelle("Supprimer");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(39, 199);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("I:\\__2018_ARC_-_\\Mes Projets Mobile\\shalarme-20\\Gabarits\\WM\\170 ActivAndroid 4-HoloLight\\ActivAndroid 4-HoloLight_Pict_Delete_16_5.png?E5", 0, 2);
			super.setStyleLibelleRepos(2960685, creerPolice("Verdana", -8, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Verdana", -8, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Verdana", -8, 0));
			super.setStyleCadreRepos(2, 15395562, 14078672, 5657168, 4, 4);
			super.setStyleCadreSurvol(2, 15395562, 14078672, 5657168, 4, 4);
			super.setStyleCadreEnfonce(2, 15395562, 14078672, 5657168, 4, 4);
			super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 8, 8);
			super.setImageFond("I:\\__2018_ARC_-_\\Mes Projets Mobile\\shalarme-20\\Gabarits\\WM\\190 Gensteel\\Gensteel_Btn_Std.png?E5_A6_3NP_8_8_10_10", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_wlID_alarme = new WDEntier();
			WDObjet vWD_wlPosition = new WDEntier();
			WDObjet vWD_wbActivation = new WDBooleen();
			// The ID is taken from the current record before anything can move the file position.
			// The same ID is then used to cancel the alarm.
			vWD_wlID_alarme.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent(
					"idalertes"));
			// false is the activation flag passed to the cancelling call below.
			vWD_wbActivation.setValeur(false);
			// Only an answer equal to 1 goes ahead. Any other answer leaves the record and the
			// alarm as they were and keeps the window open.
			if (WDAPIDialogue.ouiNon(new WDEntier(0), new String[] { "ATTENTION ! \r\nLa suppression est définitive.\r\n" + "Confirmez-vous la suppression de cette alarme ?" })
					.opEgal(1))
			{
				// The file position is saved before the alarm call and restored right before
				// hSupprime. This keeps the delete on the record the window was opened on, even if
				// the call in between changes the current record of "alertes".
				vWD_wlPosition.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("alertes")));
				if (!WDAPIVM.enModeTest().getBoolean())
				{
					GWDCPCOL_AlarmCalendar.JDesactiveUneAlarmeParNumero(vWD_wlID_alarme.getInt(), vWD_wbActivation
							.getBoolean());
				}
				WDAPIHF.hRetourPosition(vWD_wlPosition.getInt());
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
				// Written once the record is gone, so the deleted alarm is not set again at boot.
				if (!WDAPIVM.enModeTest().getBoolean())
				{
					// Unlike Valider, this rebuild is skipped in test mode.
					GWDCPCOL_ProceduresGlobales.fWD_creerAlarmesAuBoot();
				}
				// The window closes only on the confirmed path. A refusal produces no status word.
				GWDPshalarme_20.vWD_gsActionFille.setValeur("Supprimé");
				WDAPIFenetre.ferme();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Saves the current alert: it rebuilds the schedule values from the record, applies the
	 * selector's activation choice to the alarm and to the record, then writes the record.
	 */
	class GWDBTN_Valider extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_GereAlarme.this.getWDFenetreThis());
			super.setQuid(3134200033011680938l);
			super.setChecksum("841791517");
			super.setNom("BTN_Valider");
			super.setType(4);
			super.setLibelle("Valider");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(39, 144);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("I:\\__2018_ARC_-_\\Mes Projets Mobile\\shalarme-20\\Gabarits\\WM\\170 ActivAndroid 4-HoloLight\\ActivAndroid 4-HoloLight_Pict_ok_16_5.png?E5", 0, 2);
			super.setStyleLibelleRepos(2960685, creerPolice("Verdana", -8, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice("Verdana", -8, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice("Verdana", -8, 0));
			super.setStyleCadreRepos(2, -1, 14078672, 5657168, 4, 4);
			super.setStyleCadreSurvol(2, -1, 14078672, 5657168, 4, 4);
			super.setStyleCadreEnfonce(2, -1, 14078672, 5657168, 4, 4);
			super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 8, 8);
			super.setImageFond("I:\\__2018_ARC_-_\\Mes Projets Mobile\\shalarme-20\\Gabarits\\WM\\190 Gensteel\\Gensteel_Btn_Std.png?E5_A6_3NP_8_8_10_10", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDObjet vWD_wlID_alarme = new WDEntier();
			WDObjet vWD_wbActivation = new WDBooleen();
			WDObjet vWD_wiType_alerte = new WDEntier();
			WDObjet vWD_wiAnnee = new WDEntier();
			WDObjet vWD_wiMois = new WDEntier();
			WDObjet vWD_wiJour = new WDEntier();
			WDObjet vWD_wiHeure = new WDEntier();
			WDObjet vWD_wiMinute = new WDEntier();
			WDObjet vWD_wiSeconde = new WDEntier();
			WDObjet vWD_wiIntervalle = new WDEntier8();
			WDObjet vWD_wInterval_combo = new WDEntier();

			vWD_wlID_alarme.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent(
					"idalertes"));
			// This true value is the activation flag passed to JDesactiveUneAlarmeParNumero in the
			// deactivated branch below.
			vWD_wbActivation.setValeur(true);
			vWD_wiType_alerte.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent(
					"alertetype"));

			// -1 : valeur non renseignée
			vWD_wiAnnee.setValeur(-1);
			vWD_wiMois.setValeur(-1);
			vWD_wiJour.setValeur(-1);
			vWD_wiHeure.setValeur(-1);
			vWD_wiMinute.setValeur(-1);
			vWD_wiSeconde.setValeur(-1);

			// Each date and time field is copied only when it is strictly above 0. A stored 0 (for
			// example hour 0 or minute 0) is therefore passed on as -1, just like an empty field.
			if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteannee").opSup(0))
			{
				vWD_wiAnnee.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent(
						"alerteannee"));
			}

			if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertemois").opSup(0))
			{
				vWD_wiMois.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent(
						"alertemois"));
			}

			if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteheure").opSup(0))
			{
				vWD_wiHeure.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent(
						"alerteheure"));
			}

			if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertejour").opSup(0))
			{
				vWD_wiJour.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent(
						"alertejour"));

			}

			// alertenbjour is tested after alertejour and writes to the same variable, so a
			// positive alertenbjour wins. For example, alertejour 15 with alertenbjour 3 gives a
			// day of 3.
			if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertenbjour").opSup(0))
			{
				vWD_wiJour.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent(
						"alertenbjour"));

			}

			if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute").opSup(0))
			{
				vWD_wiMinute.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent(
						"alerteminute"));
			}

			if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteseconde").opSup(0))
			{
				vWD_wiSeconde.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent(
						"alerteseconde"));
			}

			// alerterepetition holds a combo index. fWD_indComboVersIntervalle turns it into an
			// interval held in a 64-bit WDEntier8, which is read with getLong when the alarm is
			// registered.
			vWD_wInterval_combo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent(
					"alerterepetition"));
			vWD_wiIntervalle.setValeur(GWDCPCOL_AlarmCalendar.fWD_indComboVersIntervalle(vWD_wInterval_combo));
			// The computed interval is stored in alerteintervalle on the record buffer, so the
			// later hEnregistre saves it together with the activation flag.
			WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteintervalle").setValeur(
					vWD_wiIntervalle);
			// Option 1 du sélecteur : alarme désactivée
			if (mWD_SEL_Activation.opEgal(1))
			{
				// The record is marked inactive and the alarm for this ID is cancelled. The
				// schedule values read above are not used on this path.
				WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation")
						.setValeur(false);
				if (!WDAPIVM.enModeTest().getBoolean())
				{
					GWDCPCOL_AlarmCalendar.JDesactiveUneAlarmeParNumero(vWD_wlID_alarme.getInt(),
							vWD_wbActivation.getBoolean());
				}
			}
			else
			{
				// The alarm is registered with every schedule value. Fields left at -1 are passed
				// as -1, and the last argument is always true here.
				WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation")
						.setValeur(true);
				if (!WDAPIVM.enModeTest().getBoolean())
				{
					GWDCPCOL_AlarmCalendar.JEnregistreAlarme(vWD_wlID_alarme.getInt(), vWD_wiType_alerte.getInt(),
							vWD_wiAnnee.getInt(), vWD_wiMois.getInt(), vWD_wiJour.getInt(), vWD_wiHeure.getInt(),
							vWD_wiMinute.getInt(), vWD_wiSeconde.getInt(), vWD_wiIntervalle.getLong(), true);
				}
			}
			// The save comes after the alarm call. In test mode the record is still saved even
			// though no alarm call was made.
			WDAPIHF.hEnregistre(WDAPIHF.getFichierSansCasseNiAccent("alertes"));
			GWDPshalarme_20.vWD_gsActionFille.setValeur("Modifié");
			// Unlike in Supprimer, this rebuild also runs in test mode.
			GWDCPCOL_ProceduresGlobales.fWD_creerAlarmesAuBoot();
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Read-only title. Its text comes from the bound alertetitre field, and its empty
	 * activerEcoute means it reacts to no events.
	 */
	class GWDLIB_Titre_de_fenetre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_GereAlarme.this.getWDFenetreThis());
			super.setQuid(3134197090952565115l);
			super.setChecksum("835272313");
			super.setNom("LIB_Titre_de_fenêtre");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Titre");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 2);
			super.setTailleInitiale(223, 59);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			// The binding to alertes.alertetitre is what lets fichierVersEcran in init fill this
			// label from the current record.
			super.setLiaisonFichier("alertes", "alertetitre");
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, 16777215, creerPolice("Droid Sans", -8, 1), 3);
			super.setCadreExterieur(29, 16777215, 14540253, 6118749, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * The option order sets the selector values. Option_0 "Désactivée" is value 1 and Option_1
	 * "Activée" is value 2, which init and Valider both depend on.
	 */
	class GWDSEL_Activation extends WDSelecteur
	{
		class GWDSEL_Activation_Option_0 extends WDBoutonRadio
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Désactivée");
				super.setHauteurOption(0);
				// Both options return an empty string, so the code reads the selector's numeric
				// position rather than the returned values.
				super.setValeurRenvoyee(new WDChaineU(""));
				super.setStyleLibelleOption(0, ac.creerPolice("Droid Sans", -9, 0));
				super.terminerInitialisation();
			}

		}

		class GWDSEL_Activation_Option_1 extends WDBoutonRadio
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Activée");
				super.setHauteurOption(0);
				super.setValeurRenvoyee(new WDChaineU(""));
				super.setStyleLibelleOption(0, ac.creerPolice("Droid Sans", -9, 0));
				super.terminerInitialisation();
			}

		}

		public GWDSEL_Activation_Option_0 mWD_SEL_Activation_Option_0;
		public GWDSEL_Activation_Option_1 mWD_SEL_Activation_Option_1;

		/**
		 * The constructor only creates the two options. They join the selector in
		 * initialiserSousObjets, and that order is what numbers them 1 and 2.
		 */
		public GWDSEL_Activation()
		{
			super();
			mWD_SEL_Activation_Option_0 = new GWDSEL_Activation_Option_0();
			mWD_SEL_Activation_Option_1 = new GWDSEL_Activation_Option_1();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_SEL_Activation_Option_0);
			super.ajouterOption(mWD_SEL_Activation_Option_1);
			// The options are positioned after both have been added, so the layout covers each of
			// them.
			positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_GereAlarme.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 162, 78);
			super.setQuid(3134197378717996697l);
			super.setChecksum("837896498");
			super.setNom("SEL_Activation");
			super.setType(6);
			super.setLibelle("&Sélecteur");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(38, 62);
			super.setTailleInitiale(162, 78);
			// This initial value is replaced in init by the value read from alarmeactivation.
			super.setValeurInitiale("1");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setPersistant(false);
			super.setParamOptions(false, 1, false, true, false);
			super.setValeurRenvoyeeParProgrammation(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Droid Sans", -9, 0), -1);
			super.setCadreExterieur(1, -1, 14540253, 6118749, 4, 4);
			super.setCadreInterne(1, -1, 14540253, 6118749, 4, 4);
			super.setParamAnimationChamp(18, 19, 300);
			super.setParamAnimationChamp(19, 20, 300);
			super.setImageCoche("I:\\__2018_ARC_-_\\Mes Projets Mobile\\shalarme-20\\ActivAndroid 4-HoloLight_Radio.png?E12_A6_Radio", 6);
			activerEcoute();
			// Sub-objects are set up after the selector's own properties and before
			// terminerInitialisation, the same order used for the window's controls.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	public GWDBTN_Annuler mWD_BTN_Annuler;
	public GWDBTN_Supprimer mWD_BTN_Supprimer;
	public GWDBTN_Valider mWD_BTN_Valider;
	public GWDLIB_Titre_de_fenetre mWD_LIB_Titre_de_fenetre;
	public GWDSEL_Activation mWD_SEL_Activation;

	/**
	 * Only creates the controls. Their properties are set in initialiserObjet, which needs all
	 * five fields to be non-null.
	 */
	protected void creerChamps()
	{
		mWD_LIB_Titre_de_fenetre = new GWDLIB_Titre_de_fenetre();
		mWD_SEL_Activation = new GWDSEL_Activation();
		mWD_BTN_Valider = new GWDBTN_Valider();
		mWD_BTN_Supprimer = new GWDBTN_Supprimer();
		mWD_BTN_Annuler = new GWDBTN_Annuler();
	}

	@Override
	public void declarerGlobale(WDObjet[] objets)
	{
		super.declarerGlobale(objets);
	}

	@Override
	public void init()
	{
		super.init();
		// Copies the current "alertes" record into the bound controls, which here fills the title
		// label.
		WDAPIFenetre.fichierVersEcran(GWDPshalarme_20.ms_Project.mWD_FEN_GereAlarme);
		// An active alarm selects option 2 ("Activée"). Any other value, including false, selects
		// option 1 ("Désactivée").
		if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation")
				.opEgal(true))
		{
			mWD_SEL_Activation.setValeur(2);
		}
		else
		{
			mWD_SEL_Activation.setValeur(1);
		}
		// Gives input focus to the selector once its value is set.
		WDAPIDivers.repriseSaisie(mWD_SEL_Activation);
	}

	public void activerEcoute()
	{
	}

	/**
	 * Sets the window's own properties, then initialises each control and registers it under the
	 * same name it gave itself with setNom, accented "LIB_Titre_de_fenêtre" included.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3134196133174045700l);
		super.setChecksum("837800324");
		super.setNom("FEN_GereAlarme");
		super.setType(1);
		super.setMenuContextuel(null);
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16772573);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(242, 310);
		super.setTitre("");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		activerEcoute();
		// Controls are added in altitude order 1 to 5: title, selector, then Valider, Supprimer
		// and Annuler.
		mWD_LIB_Titre_de_fenetre.initialiserObjet();
		super.ajouter("LIB_Titre_de_fenêtre", mWD_LIB_Titre_de_fenetre);
		mWD_SEL_Activation.initialiserObjet();
		super.ajouter("SEL_Activation", mWD_SEL_Activation);
		mWD_BTN_Valider.initialiserObjet();
		super.ajouter("BTN_Valider", mWD_BTN_Valider);
		mWD_BTN_Supprimer.initialiserObjet();
		super.ajouter("BTN_Supprimer", mWD_BTN_Supprimer);
		mWD_BTN_Annuler.initialiserObjet();
		super.ajouter("BTN_Annuler", mWD_BTN_Annuler);
		super.terminerInitialisation();
	}

	/**
	 * These overrides return fixed display settings: no maximised state, no title bar, automatic
	 * scrolling, a light theme and the template name, with constant action-bar and system-bar
	 * modes.
	 */
	public int getModeActionBar()
	{
		return 0;
	}

	public boolean isMaximisee()
	{
		return false;
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public int getModeBarreSysteme()
	{
		return 1;
	}

	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	public boolean isThemeDark()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "190 Gensteel";
	}

}
