/*
 * Robolectric tests of FEN_GereAlarme as opened from the list: Valider, Supprimer and Annuler.
 * Each test checks the scheduled alarms, the AlarmesAuBoot.csv lines and the list rows. A second
 * group calls JEnregistreAlarme and fWD_indComboVersIntervalle directly to check trigger times and
 * repeat intervals.
 */
package cm.shella.shalarme.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.types.WDEntier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** FEN_GereAlarme's buttons, opened from the list as a user does. */
@RunWith(RobolectricTestRunner.class)
public class GereAlarmeTest
{
	/**
	 * A new app per test, since JUnit builds a new instance for each test method.
	 */
	private final Hote hote = Hote.demarrer();

	private static final List<String> CSV_SEMEES = Arrays.asList("1;1;0;0;0;0;0;60;0;0", "2;1;0;0;0;0;2;30;0;0");

	/**
	 * The trigger must land at 16:00 within the next 24 hours, whether that is later today or
	 * tomorrow.
	 */
	@Test
	public void validerActiveeProgrammeLAlarmeALHeureDuJourEtLaRemetDansLeCsv() throws Exception
	{
		long avant = System.currentTimeMillis();
		assertTrue(hote.toucher("Alarme SIMPLE 4") instanceof GWDFFEN_GereAlarme.WDActiviteFenetre);
		assertEquals("Alarme SIMPLE 4", GWDPshalarme_20.ms_Project.mWD_FEN_GereAlarme.mWD_LIB_Titre_de_fenetre.getString());
		hote.toucher("Activée");
		assertTrue(hote.toucher("Valider") instanceof GWDFFEN_LesAlarmes.WDActiviteFenetre);

		assertEquals("Alarme activée", ShadowToast.getTextOfLatestToast());
		// 16:00 today or tomorrow, not 16:<now>
		ShadowAlarmManager.ScheduledAlarm alarme = hote.alarmes().get(4);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(alarme.getTriggerAtMs());
		assertEquals(16, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, c.get(Calendar.MINUTE));
		assertTrue(alarme.getTriggerAtMs() > avant && alarme.getTriggerAtMs() <= avant + 86_400_000L);
		assertEquals(Arrays.asList("1;1;0;0;0;0;0;60;0;0", "2;1;0;0;0;0;2;30;0;0", "4;2;0;0;0;16;0;0;0;0"), hote.csv());
		assertEquals("Alarme SIMPLE 4 | Activée", Hote.lignes().get(3));
		assertEquals("", GWDPshalarme_20.vWD_gsActionFille.getString());
		assertEquals("[]", Hote.erreurs().toString());
	}

	/**
	 * "Mettre en service" first schedules alarms 1 and 2, so there is something to cancel.
	 */
	@Test
	public void validerDesactiveeAnnuleLAlarmeEtLaRetireDuCsv() throws Exception
	{
		hote.toucher("Mettre en service");
		assertTrue(hote.alarmes().containsKey(2));
		hote.toucher("Alarme Délai court 2");
		assertEquals(2, GWDPshalarme_20.ms_Project.mWD_FEN_GereAlarme.mWD_SEL_Activation.getInt());
		hote.toucher("Désactivée");
		hote.toucher("Valider");

		assertEquals("[1]", hote.alarmes().keySet().toString());
		assertEquals(Arrays.asList("1;1;0;0;0;0;0;60;60000;0"), hote.csv());
		assertEquals("Alarme Délai court 2 | Désactivée", Hote.lignes().get(1));
	}

	/**
	 * The answer is queued before the touch because Supprimer asks as soon as it is touched.
	 * Deleting the first record moves "Délai court 2" to row 0.
	 */
	@Test
	public void supprimerOuiEfface_LeCsvEtLAlarmeSansLaGarder() throws Exception
	{
		hote.toucher("Mettre en service");
		hote.toucher("Alarme Délai court 1");
		Hote.repondre(true);
		assertTrue(hote.toucher("Supprimer") instanceof GWDFFEN_LesAlarmes.WDActiviteFenetre);

		assertEquals(7, Hote.lignes().size());
		assertEquals("Alarme Délai court 2 | Activée", Hote.lignes().get(0));
		assertFalse(hote.alarmes().containsKey(1));
		assertEquals(Arrays.asList("2;1;0;0;0;0;2;30;0;0"), hote.csv());
	}

	/**
	 * Nothing was put in service, so the CSV stays empty, and all 8 records remain after Non.
	 */
	@Test
	public void supprimerNonNeChangeRienEtLaFenetreReste() throws Exception
	{
		hote.toucher("Alarme Délai court 1");
		Hote.repondre(false);
		assertTrue(hote.toucher("Supprimer") instanceof GWDFFEN_GereAlarme.WDActiviteFenetre);

		assertEquals(8, WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("alertes")).getInt());
		assertTrue(hote.csv().isEmpty());
	}

	@Test
	public void annulerFermeSansRienEcrire() throws Exception
	{
		hote.toucher("Alarme SIMPLE 3");
		hote.toucher("Activée");
		assertTrue(hote.toucher("Annuler") instanceof GWDFFEN_LesAlarmes.WDActiviteFenetre);

		assertEquals("Alarme SIMPLE 3 | Désactivée", Hote.lignes().get(2));
		assertTrue(hote.alarmes().isEmpty());
		assertTrue(hote.csv().isEmpty());
	}

	/**
	 * Arguments run number, type, year, month, day, hour, minute, second, interval, flag. Type 1
	 * with 2 min 30 s fires 150000 ms after the call. Type 3 with 3 d 3 h 3 min 30 s gives
	 * 259200000 + 10800000 + 180000 + 30000 = 270210000 ms.
	 */
	@Test
	public void chaqueTypeDAlarmeEstProgrammeASonHeure()
	{
		long avant = System.currentTimeMillis();
		GWDCPCOL_AlarmCalendar.JEnregistreAlarme(11, 1, -1, -1, -1, -1, 2, 30, 60000, false);
		GWDCPCOL_AlarmCalendar.JEnregistreAlarme(12, 2, -1, -1, -1, 9, -1, -1, 0, false);
		GWDCPCOL_AlarmCalendar.JEnregistreAlarme(13, 3, -1, -1, 3, 3, 3, 30, 0, false);
		GWDCPCOL_AlarmCalendar.JEnregistreAlarme(14, 4, 2030, 5, 2, 19, 10, -1, 0, false);
		long apres = System.currentTimeMillis();

		ShadowAlarmManager.ScheduledAlarm delai = hote.alarmes().get(11);
		assertTrue(delai.getTriggerAtMs() >= avant + 150_000 && delai.getTriggerAtMs() <= apres + 150_000);
		assertEquals(60000, delai.getIntervalMs());
		Calendar heure = Calendar.getInstance();
		heure.setTimeInMillis(hote.alarmes().get(12).getTriggerAtMs());
		assertEquals("9:0:0", heure.get(Calendar.HOUR_OF_DAY) + ":" + heure.get(Calendar.MINUTE) + ":" + heure.get(Calendar.SECOND));
		long long3 = hote.alarmes().get(13).getTriggerAtMs();
		assertTrue(long3 >= avant + 270_210_000L && long3 <= apres + 270_210_000L);
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(hote.alarmes().get(14).getTriggerAtMs());
		// Month 5 is passed as a 1-based month; Calendar counts from 0, so it reads back as 4.
		assertEquals("2030-4-2 19:10", date.get(Calendar.YEAR) + "-" + date.get(Calendar.MONTH) + "-" + date.get(Calendar.DAY_OF_MONTH) + " "
				+ date.get(Calendar.HOUR_OF_DAY) + ":" + date.get(Calendar.MINUTE));
	}

	@Test
	public void lIndiceDeRepetitionDonneLIntervalle()
	{
		// Index 2 is one day, 3 to 9 run from 1 to 30 minutes, 10 is one hour and 11 gives 0. The
		// loop starts at 1, so index 0 is not checked.
		long[] attendus = { 0, 0, 86400000, 60000, 300000, 600000, 900000, 1200000, 1500000, 1800000, 3600000, 0 };
		for (int i = 1; i < attendus.length; i++)
			assertEquals("indice " + i, attendus[i], GWDCPCOL_AlarmCalendar.fWD_indComboVersIntervalle(new WDEntier(i)).getLong());
	}

	@Test
	public void leCsvPrendLeNombreDeJoursAvantLeJourEtLAnneeTexte() throws Exception
	{
		hote.toucher("Alarme CALENDRIER 8");
		// The 3 written here before validating shows up as the fifth CSV field.
		WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alertenbjour").setValeur(3);
		hote.toucher("Activée");
		hote.toucher("Valider");

		assertEquals("8;4;2018;5;3;20;30;0;0;0", hote.csv().get(2));
	}

	@Test
	public void uneDateALHeurePileEstProgrammeeAlaMinuteZero() throws Exception
	{
		hote.toucher("Alarme CALENDRIER 7");
		// Minute 0 must stay 0, so the trigger reads 19:0 and not some other minute.
		WDAPIHF.getFichierSansCasseNiAccent("alertes").getRubriqueSansCasseNiAccent("alerteminute").setValeur(0);
		hote.toucher("Activée");
		hote.toucher("Valider");

		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(hote.alarmes().get(7).getTriggerAtMs());
		assertEquals("19:0", date.get(Calendar.HOUR_OF_DAY) + ":" + date.get(Calendar.MINUTE));
	}
}
