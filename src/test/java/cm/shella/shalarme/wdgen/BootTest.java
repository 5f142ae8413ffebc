/*
 * Robolectric tests of the boot receiver, of putting alarms in service, and of procedures called
 * by name. The receiver re-schedules alarms from AlarmesAuBoot.csv and leaves a report in the
 * preferences: NOTIFBOOT on success, UNBOOT when the receive fails. The next launch reads either
 * one, shows it once and clears it.
 */
package cm.shella.shalarme.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;

import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** Boot, putting the alarms in service, and the procedures run on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class BootTest
{
	/**
	 * JUnit builds a new instance per test, so each test gets a fresh Hote.
	 */
	private final Hote hote = new Hote();

	private String preference(String cle)
	{
		return hote.app.getSharedPreferences(GWDCPCOL_AlarmCalendar.SharedPreference.PREFS_NAME, Context.MODE_PRIVATE).getString(cle, null);
	}

	/**
	 * Activating alarm 4 through the screens adds a third CSV line next to alarms 1 and 2. The
	 * boot then schedules exactly those three and deletes the file.
	 */
	@Test
	public void auDemarrageLesAlarmesDuCsvSontRemisesEtLeCsvEfface() throws Exception
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		hote.lancerApp();
		hote.toucher("Alarme SIMPLE 4");
		hote.toucher("Activée");
		hote.toucher("Valider");
		assertEquals(3, hote.csv().size());
		hote.redemarrer(new Intent(Intent.ACTION_BOOT_COMPLETED));

		assertEquals("[1, 2, 4]", hote.alarmes().keySet().toString());
		assertFalse(new File(hote.app.getFilesDir(), "AlarmesAuBoot.csv").exists());
		assertEquals(500, shadowOf(hote.app.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(preference("NOTIFBOOT").startsWith("BOOT OK "));

		hote.lancerApp();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("BOOT OK "));
		assertNull(preference("NOTIFBOOT"));
	}

	/**
	 * The locked-boot action with no CSV schedules nothing yet still reports success and logs the
	 * missing file.
	 */
	@Test
	public void sansCsvLeDemarrageNeRemetRien()
	{
		hote.redemarrer(new Intent("android.intent.action.LOCKED_BOOT_COMPLETED"));

		assertTrue(hote.alarmes().isEmpty());
		assertTrue(preference("NOTIFBOOT").startsWith("BOOT OK "));
		assertTrue(ShadowLog.getLogsForTag("fr.silemi.shalarme").stream().anyMatch(l -> l.msg.endsWith("AlarmesAuBoot.csv est introuvable !")));
	}

	/**
	 * An Intent with no action makes the receive fail. The list asks its question in init, so the
	 * Oui answer is set to arrive before that window opens. Afterwards alarm 1's CSV line carries
	 * 60000 where the seeded line had 0, matching its 60000 ms interval.
	 */
	@Test
	public void unDemarrageEnEchecFaitDemanderEtOuiMetLesAlarmesEnService() throws Exception
	{
		hote.redemarrer(new Intent());
		assertTrue(preference("UNBOOT").startsWith("ShAlarme : ERREUR au moment du BOOT !"));

		hote.avantQui = GWDFFEN_LesAlarmes.WDActiviteFenetre.class;
		hote.avant = () -> Hote.repondre(true);
		hote.lancerApp();

		assertEquals("[1, 2]", hote.alarmes().keySet().toString());
		assertEquals(60000, hote.alarmes().get(1).getIntervalMs());
		assertEquals("Les alarmes actives ont été mise en service.", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("1;1;0;0;0;0;0;60;60000;0", "2;1;0;0;0;0;2;30;0;0"), hote.csv());
		assertNull(preference("UNBOOT"));
	}

	/**
	 * Each procedure only shows its dialog after the main looper is idled, so it runs as a post to
	 * the main thread, not inline.
	 */
	@Test
	public void lesProceduresAppeleesParLeurNomTournentSurLeFilPrincipal()
	{
		hote.lancerApp();
		GWDCPCOL_AlarmCalendar.fWD_afficheErreur(new WDChaineU("Erreur de test"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Erreur de test", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		GWDCPCOL_AlarmCalendar.fWD_boot_Alarmes(new WDChaineU("Alarmes remises"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Alarmes remises", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void leServiceDeNotificationTraceSonAppel()
	{
		Robolectric.buildIntentService(GWDCPCOL_AlarmCalendar.SilNotifService.class).create().handleIntent();
		assertTrue(ShadowLog.getLogsForTag("fr.silemi.shalarme").stream().anyMatch(l -> l.msg.startsWith("SIL-NOTIF : SilNotifService OK")));
	}
}
