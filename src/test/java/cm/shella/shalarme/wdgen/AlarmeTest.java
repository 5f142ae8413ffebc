/*
 * Robolectric tests of an alarm going off: the receiver, an alarm kept until launch, and the
 * ringing window. A Hote drives the app: demarrer starts it, sonner delivers a broadcast with an
 * action and an alarm number, toucher taps a visible text, and alarmes() maps alarm numbers to
 * scheduled AlarmManager entries. Assertions read the live window through fenetre() and the
 * Android shadows for media, vibration and notifications.
 */
package cm.shella.shalarme.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;

import cm.shella.shalarme.R;
import fr.pcsoft.wdjava.api.WDAPIPersist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** An alarm goes off: the receiver, a pending alarm at launch, and FEN_Alarme's ringing. */
@RunWith(RobolectricTestRunner.class)
public class AlarmeTest
{
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * The same object the alarm activity shows, so its fields reflect what the screen is doing.
	 */
	private static GWDFFEN_Alarme fenetre()
	{
		return GWDPshalarme_20.ms_Project.mWD_FEN_Alarme;
	}

	/**
	 * The receiver's preference file, where the key UNEALAR holds an alarm number waiting to be
	 * shown.
	 */
	private SharedPreferences preferences()
	{
		return app.getSharedPreferences(GWDCPCOL_AlarmCalendar.SharedPreference.PREFS_NAME, Context.MODE_PRIVATE);
	}

	private ShadowVibrator vibreur()
	{
		return shadowOf(app.getSystemService(Vibrator.class));
	}

	private NotificationManager notifications()
	{
		return app.getSystemService(NotificationManager.class);
	}

	/**
	 * After "Mettre en service" schedules the active alarms, alarm 1's PendingIntent is sent by
	 * hand instead of waiting for its time.
	 */
	@Test
	public void lAlarmeQuiSeDeclencheSonneJusquALArret() throws Exception
	{
		Hote hote = Hote.demarrer();
		hote.toucher("Mettre en service");
		hote.alarmes().get(1).operation.send();
		assertTrue(hote.suivre() instanceof GWDFFEN_Alarme.WDActiviteFenetre);

		assertEquals("Alarme Délai court 1", fenetre().mWD_LIB_Titre.getString());
		assertTrue(fenetre().mWD_LIB_Description.getString().startsWith("Bonjour ! Il est l'heure"));
		ShadowMediaPlayer son = shadowOf(fenetre().lecteur);
		// The expected source is built the way init builds it: sounds folder plus the file name
		// stored in the record.
		assertEquals(DataSource.toDataSource(GWDPshalarme_20.vWD_gsCheminSonAlarme.getString() + "son-notif-8.mp3"), son.getDataSource());
		assertTrue(son.isReallyPlaying());
		assertTrue(fenetre().lecteur.isLooping());
		// Wait 1 s, vibrate 2 s, pause 3 s; index 1 repeats the last two.
		assertArrayEquals(new long[] { 1000, 2000, 3000 }, vibreur().getPattern());
		assertEquals(1, vibreur().getRepeat());
		assertEquals("Alarme Délai court 1",
				shadowOf(notifications()).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
		// Speech fails as its class loads: that is reported and the ringing goes on.
		assertTrue(Hote.erreurs().toString().contains("TtsManager") || Hote.erreurs().toString().contains("ExceptionInInitializerError"));

		// END is the state after MediaPlayer.release, so the sound was released, not just paused.
		assertTrue(hote.toucher("Arrêter") instanceof GWDFFEN_LesAlarmes.WDActiviteFenetre);
		assertEquals(ShadowMediaPlayer.State.END, son.getState());
		assertTrue(vibreur().isCancelled());
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
		assertFalse(fenetre().isOuverte());
	}

	/**
	 * A Hote built without demarrer has no running app, so the alarm screen comes from the
	 * receiver alone. UNEALAR is empty once the alarm is shown, so the later launch opens the list
	 * and not the alarm again.
	 */
	@Test
	public void sansLAppLeRecepteurLaLanceEtElleMontreLAlarmeUneFois()
	{
		// The receiver keeps the alarm in UNEALAR and starts the app, which shows it.
		Hote hote = new Hote();
		assertTrue(hote.sonner(GWDCPCOL_AlarmCalendar.AlarmReceiver.ACTION_ALARM, "3") instanceof GWDFFEN_Alarme.WDActiviteFenetre);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals("Alarme SIMPLE 3", fenetre().mWD_LIB_Titre.getString());
		assertNull(preferences().getString("UNEALAR", null));

		hote.lancerApp();
		assertTrue(hote.haut() instanceof GWDFFEN_LesAlarmes.WDActiviteFenetre);
	}

	/**
	 * UNEALAR holds "0", below the first alarm number, so launch shows the list. Number 99 matches
	 * no record: the window opens but nothing rings or notifies.
	 */
	@Test
	public void unNumeroSous1OuvreLaListeEtUnNumeroInconnuNeSonneRien()
	{
		preferences().edit().putString("UNEALAR", "0").commit();
		Hote hote = Hote.demarrer();
		assertTrue(hote.haut() instanceof GWDFFEN_LesAlarmes.WDActiviteFenetre);

		assertTrue(hote.sonner(GWDCPCOL_AlarmCalendar.AlarmReceiver.ACTION_ALARM, "99") instanceof GWDFFEN_Alarme.WDActiviteFenetre);
		assertEquals("Alarme 99 introuvable", fenetre().mWD_LIB_Titre.getString());
		assertNull(fenetre().lecteur);
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
	}

	/**
	 * An action other than ACTION_ALARM returns no activity and stores nothing.
	 */
	@Test
	public void unRecepteurIgnoreUneAutreActionEtEcritSonErreur() throws Exception
	{
		Hote hote = new Hote();
		assertNull(hote.sonner("autre", "1"));
		assertNull(preferences().getString("UNEALAR", null));

		// No launcher to start: the error is shown and written to Download.
		shadowOf(app.getPackageManager()).removeActivity(new ComponentName(app, GWDPshalarme_20.WDLanceur.class));
		// The receiver's error report goes to ShAla-ERR.txt in this folder, so it must exist
		// beforehand.
		File download = new File(Environment.getExternalStorageDirectory(), "Download");
		download.mkdirs();
		hote.sonner(GWDCPCOL_AlarmCalendar.AlarmReceiver.ACTION_ALARM, "1");
		assertTrue(ShadowToast.showedToast("Erreur détectée"));
		assertTrue(new String(Files.readAllBytes(new File(download, "ShAla-ERR.txt").toPath())).contains("NAMENOTFOUNDEXCEPTION"));
	}

	/**
	 * Storage is not mounted in a plain Hote, so launch reports the card error and leaves the
	 * sounds folder empty. Alarm 2 then plays the bundled son_notif_3 resource.
	 */
	@Test
	public void sansStockageLeSonParDefautSonne()
	{
		Hote hote = new Hote();
		hote.lancerApp();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Problème d'accès à la carte mémoire"));
		assertEquals("", GWDPshalarme_20.vWD_gsCheminSonAlarme.getString());

		hote.sonner(GWDCPCOL_AlarmCalendar.AlarmReceiver.ACTION_ALARM, "2");
		assertEquals(DataSource.toDataSource(app, Uri.parse("android.resource://fr.silemi.shalarme/" + R.raw.son_notif_3)),
				shadowOf(fenetre().lecteur).getDataSource());
	}

	/**
	 * The stop delay in effect is 15 s: still playing after 14 s, ended one second later, and the
	 * window remains open.
	 */
	@Test
	public void laSonnerieSArreteSeuleApresLeDelai()
	{
		Hote hote = Hote.demarrer();
		hote.sonner(GWDCPCOL_AlarmCalendar.AlarmReceiver.ACTION_ALARM, "1");
		ShadowMediaPlayer son = shadowOf(fenetre().lecteur);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
		assertTrue(son.isReallyPlaying());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(ShadowMediaPlayer.State.END, son.getState());
		assertTrue(vibreur().isCancelled());
		assertTrue(fenetre().isOuverte());
	}

	@Test
	public void lesParametresSauvesChangentLaSonnerie()
	{
		// These persisted settings are read at start, so they must be saved before demarrer. With
		// speech off, no error is reported at all.
		app.getSharedPreferences(WDAPIPersist.FICHIER, Context.MODE_PRIVATE).edit().putString("Vibre", "0").putString("ArretSonnerie", "0")
				.putString("Parole", "0").commit();
		Hote hote = Hote.demarrer();
		hote.sonner(GWDCPCOL_AlarmCalendar.AlarmReceiver.ACTION_ALARM, "1");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));

		assertTrue(shadowOf(fenetre().lecteur).isReallyPlaying());
		assertFalse(vibreur().isVibrating());
		assertEquals("[]", Hote.erreurs().toString());
	}
}
