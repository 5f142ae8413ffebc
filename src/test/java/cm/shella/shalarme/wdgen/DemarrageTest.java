/*
 * Checks the first launch: the list opens on eight seeded alarms, the sound file is copied to the
 * "shalarme" folder on external storage, and a second launch adds no duplicate alarms and reports
 * no errors.
 */
package cm.shella.shalarme.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DemarrageTest
{
	@Test
	public void leLancementMontreLesHuitAlarmesSemeesUneSeuleFois()
	{
		Hote hote = Hote.demarrer();

		assertTrue(hote.haut() instanceof GWDFFEN_LesAlarmes.WDActiviteFenetre);
		assertFalse(GWDPshalarme_20.ms_Project.mWD_FEN_Application.isOuverte());
		String[] attendues = { "Alarme Délai court 1 | Activée", "Alarme Délai court 2 | Activée", "Alarme SIMPLE 3 | Désactivée",
				"Alarme SIMPLE 4 | Désactivée", "Alarme DELAI long 5 | Désactivée", "Alarme DELAI long 6 | Désactivée",
				"Alarme CALENDRIER 7 | Désactivée", "Alarme CALENDRIER 8 | Désactivée" };
		assertArrayEquals(attendues, Hote.lignes().toArray());
		File sons = new File(Environment.getExternalStorageDirectory(), "shalarme");
		assertEquals(sons.getAbsolutePath() + "/", GWDPshalarme_20.vWD_gsCheminSonAlarme.getString());
		assertTrue(new File(sons, "son-notif-8.mp3").length() > 0);

		Hote.demarrer();
		assertArrayEquals(attendues, Hote.lignes().toArray());
		assertEquals("[]", Hote.erreurs().toString());
	}
}
