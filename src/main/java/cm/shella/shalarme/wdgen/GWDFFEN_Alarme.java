/*
 * Runs the screen of an alarm that goes off. declarerGlobale resets the ringing state and takes
 * the alarm number from the first parameter, so it must run before init. init then browses the
 * "alertes" file for the record with that idalertes and shows its title and description. It then
 * posts the shared notification and starts, as the global settings say, the vibration, a delayed
 * stop, a looping alarm sound and speech. fWD_arreteSonnerie releases the player and the vibrator
 * kept in lecteur and vibreur; the Stop button, the delayed stop and fermeture all call it.
 */
package cm.shella.shalarme.wdgen;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import cm.shella.shalarme.R;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINotification;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.speech.TtsManager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

import java.io.File;
import java.io.IOException;

/**
 * Sonnerie d'une alarme.
 * 
 * <p>Reçoit le numéro de l'alarme, montre son titre et sa description, sonne, vibre et parle
 * comme les paramètres le disent, jusqu'à l'arrêt.</p>
 */
public class GWDFFEN_Alarme extends WDFenetre
{
	/** Class d'activité qui contient cette fenêtre. */
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Every activity of this class shows the window held in the project's mWD_FEN_Alarme
		 * field, so each ringing reuses that one window object and its fields.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPshalarme_20.ms_Project.mWD_FEN_Alarme;
		}
	}

	/**
	 * Its "Alarme" text is only a placeholder: init replaces it with the record's title, or with
	 * the not-found message.
	 */
	class GWDLIB_Titre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Alarme.this.getWDFenetreThis());
			super.setNom("LIB_Titre");
			super.setLibelle("Alarme");
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(304, 60);
			super.terminerInitialisation();
		}
	}

	/**
	 * Left empty here; init fills it with the record's alertedescription.
	 */
	class GWDLIB_Description extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Alarme.this.getWDFenetreThis());
			super.setNom("LIB_Description");
			super.setLibelle("");
			super.setPositionInitiale(8, 76);
			super.setTailleInitiale(304, 150);
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Arreter extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Alarme.this.getWDFenetreThis());
			super.setNom("BTN_Arreter");
			super.setLibelle("Arrêter");
			super.setPositionInitiale(60, 240);
			super.setTailleInitiale(200, 60);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Ringing stops first, before the notification is closed and the list is shown.
			// Closing the window later calls fWD_arreteSonnerie again through fermeture, which
			// then finds both fields null and does nothing.
			fWD_arreteSonnerie();
			GWDCPCOL_ProceduresGlobales.fWD_notif_1_Ferme();
			// AfficheMenu closes this window and shows the list.
			GWDCPCOL_AlarmCalendar.fWD_afficheMenu();
			// bParole is true only when TtsManager.speak returned without an exception in init, so
			// stop is never asked of speech that did not start.
			if (bParole)
			{
				TtsManager.stop();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	public GWDLIB_Titre mWD_LIB_Titre;
	public GWDLIB_Description mWD_LIB_Description;
	public GWDBTN_Arreter mWD_BTN_Arreter;

	/** Numéro de l'alarme qui sonne. */
	public WDObjet vWD_gnIdAlarme = WDVarNonAllouee.ref;

	/**
	 * Null until init reaches the sound, and null again once fWD_arreteSonnerie has released it;
	 * it stays null when the alarm number is not found. Tests and the start command read it
	 * directly.
	 */
	MediaPlayer lecteur;
	/**
	 * Set only when gbVibre is on; null otherwise, which lets fWD_arreteSonnerie skip cancel.
	 */
	Vibrator vibreur;
	/**
	 * Posts to the main looper so the delayed stop runs on the UI thread. Clearing it in
	 * fWD_arreteSonnerie means a stop by hand also drops a pending automatic stop.
	 */
	private final Handler arretDiffere = new Handler(Looper.getMainLooper());
	private boolean bParole;

	protected void creerChamps()
	{
		mWD_LIB_Titre = new GWDLIB_Titre();
		mWD_LIB_Description = new GWDLIB_Description();
		mWD_BTN_Arreter = new GWDBTN_Arreter();
	}

	/**
	 * The window object is reused for each ringing, so every opening starts from null player, null
	 * vibrator and no speech. Without a parameter the number keeps the value of a fresh WDEntier.
	 */
	@Override
	public void declarerGlobale(WDObjet[] objets)
	{
		super.declarerGlobale(objets);
		vWD_gnIdAlarme = new WDEntier();
		super.ajouterVariableGlobale("gnIdAlarme", vWD_gnIdAlarme);
		lecteur = null;
		vibreur = null;
		bParole = false;
		if (objets != null && objets.length > 0)
		{
			vWD_gnIdAlarme.setValeur(WDParametre.traiterParametre(objets[0], 1, false, 8));
		}
	}

	@Override
	public void init()
	{
		super.init();
		IWDParcours jParcours1 = null;
		WDObjet vWD_bTrouve = new WDBooleen(false);
		WDObjet vWD_sSon = new WDChaineU();
		WDObjet vWD_sDescription = new WDChaineU();
		Context context = WDCollProcAndroid.getApplicationContext();

		try
		{
			// The loop breaks on the matching record and leaves it as the current one; the field
			// reads for title, description and sound path further down depend on that.
			jParcours1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("alertes"), null, true);
			while (jParcours1.testParcours())
			{
				if (WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("idalertes").opEgal(vWD_gnIdAlarme))
				{
					vWD_bTrouve.setValeur(true);
					break;
				}
			}
		}
		finally
		{
			// Ends the browse whether the loop broke, ran out or threw.
			if (jParcours1 != null)
			{
				jParcours1.finParcours();
			}
		}
		// An alarm that no record holds any more rings nothing.
		if (!vWD_bTrouve.getBoolean())
		{
			// For number 99 the title reads "Alarme 99 introuvable". Returning here means no
			// notification, no vibration and no player, so lecteur stays null.
			mWD_LIB_Titre.setValeur(new WDChaineU("Alarme ").opPlus(vWD_gnIdAlarme).opPlus(" introuvable"));
			return;
		}

		mWD_LIB_Titre.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertetitre"));
		vWD_sDescription.setValeur(WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertedescription"));
		mWD_LIB_Description.setValeur(vWD_sDescription);

		// gNotif_1 is expected to be a WDInstance that wraps a WDNotification. The Stop button
		// removes it again through fWD_notif_1_Ferme.
		WDNotification notif = (WDNotification) ((WDInstance) GWDPshalarme_20.vWD_gNotif_1).getObjet();
		notif.setTitre(mWD_LIB_Titre.getString());
		notif.setMessage(vWD_sDescription.getString());
		WDAPINotification.notifAjoute(GWDPshalarme_20.vWD_gNotif_1);

		// Waits gnVibreAvant s, vibrates gnVibreDure s, pauses gnVibreInter s; the vibration and
		// the pause come again while gbVibreRepe.
		if (GWDPshalarme_20.vWD_gbVibre.getBoolean())
		{
			vibreur = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			// With 1, 2 and 3 seconds the pattern is {1000, 2000, 3000}. A repeat index of 1 loops
			// from the 2000 ms element, so the first wait is not repeated; -1 plays the pattern
			// once.
			vibreur.vibrate(new long[] { GWDPshalarme_20.vWD_gnVibreAvant.getLong() * 1000, GWDPshalarme_20.vWD_gnVibreDure.getLong() * 1000,
					GWDPshalarme_20.vWD_gnVibreInter.getLong() * 1000 }, GWDPshalarme_20.vWD_gbVibreRepe.getBoolean() ? 1 : -1);
		}
		if (GWDPshalarme_20.vWD_gbArretSonnerie.getBoolean())
		{
			// After gnArretDelai seconds only the sound and vibration stop; the window stays open.
			// With a 15 s delay, sound still plays at 14 s and has ended at 15 s.
			arretDiffere.postDelayed(this::fWD_arreteSonnerie, GWDPshalarme_20.vWD_gnArretDelai.getLong() * 1000);
		}

		// The alarm's own sound is the file of that name in the sounds folder; without that folder
		// or that file, the bundled default sound rings.
		if (GWDPshalarme_20.vWD_gsCheminSonAlarme.opDiff(""))
		{
			// Only the file name of the record's alertecheminson is kept and appended to the
			// folder, which must end with a separator. For example, the folder ".../shalarme/" and
			// a stored path ending in "son-notif-8.mp3" give ".../shalarme/son-notif-8.mp3". With
			// an empty folder, sSon stays "".
			vWD_sSon.setValeur(GWDPshalarme_20.vWD_gsCheminSonAlarme.opPlus(new File(WDAPIHF.getFichierSansCasseNiAccent("alertes")
					.getRubriqueSansCasseNiAccent("alertecheminson").getString()).getName()));
		}
		lecteur = new MediaPlayer();
		try
		{
			// Audio attributes only take effect when set before prepare; USAGE_ALARM routes the
			// sound as an alarm.
			lecteur.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
			// Falls back to the bundled resource both when no path was built and when the built
			// path is not an existing regular file.
			if (vWD_sSon.opDiff("") && new File(vWD_sSon.getString()).isFile())
			{
				lecteur.setDataSource(vWD_sSon.getString());
			}
			else
			{
				lecteur.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.son_notif_3));
			}
			lecteur.setLooping(true);
			// prepare is synchronous, so start can follow at once; looping keeps the sound going
			// until release.
			lecteur.prepare();
			lecteur.start();
		}
		catch (IOException e)
		{
			// On failure the unstarted player stays in lecteur; fWD_arreteSonnerie still releases
			// it later.
			WDErreurManager.reportError(e.toString(), e.getStackTrace());
		}

		// Speech comes last: the ringing goes on whatever becomes of it.
		if (GWDPshalarme_20.vWD_gbParole.getBoolean() && vWD_sDescription.opDiff(""))
		{
			try
			{
				TtsManager.speak(vWD_sDescription.getString(), false);
				bParole = true;
			}
			catch (MediaException e)
			{
				WDErreurManager.reportError(e.getMessage(), e.getStackTrace());
			}
		}
	}

	/**
	 * Stops the sound and the vibration.
	 */
	public void fWD_arreteSonnerie()
	{
		// The null token removes every pending post, not just one. This also holds when the call
		// comes from the delayed post itself.
		arretDiffere.removeCallbacksAndMessages(null);
		if (lecteur != null)
		{
			// After release the player cannot be used again, hence the reset to null. Later calls
			// then skip it, so repeated stops are harmless.
			lecteur.release();
			lecteur = null;
		}
		if (vibreur != null)
		{
			vibreur.cancel();
			vibreur = null;
		}
	}

	@Override
	public void fermeture()
	{
		super.fermeture();
		// Whatever closes the window, sound and vibration do not outlive it.
		fWD_arreteSonnerie();
	}

	/**
	 * creerChamps must have run first, because each control is initialised here before being added
	 * under its name.
	 */
	public void initialiserObjet()
	{
		super.setNom("FEN_Alarme");
		super.setCouleurFond(14540287);
		super.setTailleInitiale(320, 310);
		super.setTitre("Alarme");
		mWD_LIB_Titre.initialiserObjet();
		super.ajouter("LIB_Titre", mWD_LIB_Titre);
		mWD_LIB_Description.initialiserObjet();
		super.ajouter("LIB_Description", mWD_LIB_Description);
		mWD_BTN_Arreter.initialiserObjet();
		super.ajouter("BTN_Arreter", mWD_BTN_Arreter);
		super.terminerInitialisation();
	}
}
