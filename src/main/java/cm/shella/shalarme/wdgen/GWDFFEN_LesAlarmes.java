package cm.shella.shalarme.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;

/**
 * Liste des alarmes.
 * 
 * <p>Une ligne par alarme du fichier "alertes" ; toucher une ligne ouvre FEN_GereAlarme sur son
 * alarme. Un bouton met en service les alarmes actives.</p>
 */
public class GWDFFEN_LesAlarmes extends WDFenetre
{
	/** Class d'activité qui contient cette fenêtre. */
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * The activity shows the project's single FEN_LesAlarmes instance.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPshalarme_20.ms_Project.mWD_FEN_LesAlarmes;
		}
	}

	class GWDLIB_Titre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_LesAlarmes.this.getWDFenetreThis());
			super.setNom("LIB_Titre");
			super.setLibelle("Mes alarmes");
			super.setPositionInitiale(8, 2);
			super.setTailleInitiale(300, 40);
			super.terminerInitialisation();
		}
	}

	class GWDTABLE_Alarmes extends WDTable
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_LesAlarmes.this.getWDFenetreThis());
			super.setNom("TABLE_Alarmes");
			super.setPositionInitiale(8, 44);
			super.setTailleInitiale(304, 360);
			super.terminerInitialisation();
		}

		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			IWDParcours jParcours1 = null;
			WDObjet vWD_nLigne = new WDEntier();

			// Row numbers start at 1: the counter is incremented before each comparison, so row 3
			// stops on the third record.
			GWDPshalarme_20.vWD_gnIndiceLigne.setValeur(this);
			// The rows are the records in idalertes order: the browse stops on the touched row's
			// record, which stays the current record that FEN_GereAlarme works on.
			try
			{
				// This browse has to match the one in fWD_afficheAlarmes, or a row would open
				// another alarm.
				jParcours1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("alertes"), null, true);
				while (jParcours1.testParcours())
				{
					vWD_nLigne.opInc();
					if (vWD_nLigne.opEgal(GWDPshalarme_20.vWD_gnIndiceLigne))
					{
						break;
					}
				}
			}
			finally
			{
				if (jParcours1 != null)
				{
					jParcours1.finParcours();
				}
			}
			// FEN_GereAlarme opens as a child. On return, priseFocus reads gsActionFille.
			WDAPIFenetre.ouvreFille(GWDPshalarme_20.ms_Project.mWD_FEN_GereAlarme);
		}
	}

	class GWDBTN_MiseEnService extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_LesAlarmes.this.getWDFenetreThis());
			super.setNom("BTN_MiseEnService");
			super.setLibelle("Mettre en service");
			super.setPositionInitiale(8, 410);
			super.setTailleInitiale(304, 48);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDCPCOL_ProceduresGlobales.fWD_miseAJourServiceAlarme();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	public GWDLIB_Titre mWD_LIB_Titre;
	public GWDTABLE_Alarmes mWD_TABLE_Alarmes;
	public GWDBTN_MiseEnService mWD_BTN_MiseEnService;

	protected void creerChamps()
	{
		mWD_LIB_Titre = new GWDLIB_Titre();
		mWD_TABLE_Alarmes = new GWDTABLE_Alarmes();
		mWD_BTN_MiseEnService = new GWDBTN_MiseEnService();
	}

	/**
	 * Shows one row per alarm: its title and whether it is active.
	 */
	public void fWD_afficheAlarmes()
	{
		IWDParcours jParcours1 = null;
		// The table is emptied first, so redrawing it never adds rows twice.
		mWD_TABLE_Alarmes.supprimerTout();
		try
		{
			jParcours1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("alertes"), null, true);
			while (jParcours1.testParcours())
			{
				mWD_TABLE_Alarmes.ajouterLigne(
						WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetitre").getString(),
						WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alarmeactivation").opEgal(true)
								? "Activée" : "Désactivée");
			}
		}
		finally
		{
			if (jParcours1 != null)
			{
				jParcours1.finParcours();
			}
		}
	}

	@Override
	public void init()
	{
		super.init();
		WDObjet vWD_sMessage = new WDChaineU();

		// The list is filled before any question, so the dialog appears over the rows.
		fWD_afficheAlarmes();

		// A boot whose receive failed left its question: Oui puts the active alarms in service.
		// The question is asked once.
		vWD_sMessage.setValeur(GWDCPCOL_AlarmCalendar.LireShared_UnBoot());
		if (vWD_sMessage.opDiff(""))
		{
			// 1 is the Oui answer.
			if (WDAPIDialogue.ouiNon(new WDEntier(1), new String[] { vWD_sMessage.getString() }).opEgal(1))
			{
				GWDCPCOL_ProceduresGlobales.fWD_miseAJourServiceAlarme();
			}
			// The entry is cleared whatever the answer.
			GWDCPCOL_AlarmCalendar.ViderSharedPref("UNBOOT");
		}

		// The boot service left its report.
		vWD_sMessage.setValeur(GWDCPCOL_AlarmCalendar.LireShared_NotifBoot());
		if (vWD_sMessage.opDiff(""))
		{
			WDAPIToast.toastAffiche(vWD_sMessage.getString());
			// The report is cleared once shown, so the toast appears on one launch only.
			GWDCPCOL_AlarmCalendar.ViderSharedPref("NOTIFBOOT");
		}
	}

	/**
	 * Back from FEN_GereAlarme: gsActionFille tells whether the alarm was changed or deleted, and
	 * is then emptied.
	 */
	@Override
	public void priseFocus()
	{
		super.priseFocus();
		if (GWDPshalarme_20.vWD_gsActionFille.opEgal("Modifié") || GWDPshalarme_20.vWD_gsActionFille.opEgal("Supprimé"))
		{
			fWD_afficheAlarmes();
		}
		// Emptied on every focus, so a later return to the list does not redraw it without need.
		GWDPshalarme_20.vWD_gsActionFille.setValeur("");
	}

	public void initialiserObjet()
	{
		super.setNom("FEN_LesAlarmes");
		super.setCouleurFond(16772573);
		super.setTailleInitiale(320, 470);
		super.setTitre("Mes alarmes");
		mWD_LIB_Titre.initialiserObjet();
		super.ajouter("LIB_Titre", mWD_LIB_Titre);
		mWD_TABLE_Alarmes.initialiserObjet();
		super.ajouter("TABLE_Alarmes", mWD_TABLE_Alarmes);
		mWD_BTN_MiseEnService.initialiserObjet();
		super.ajouter("BTN_MiseEnService", mWD_BTN_MiseEnService);
		super.terminerInitialisation();
	}
}
