/*
 * Plays a scripted session from system properties and prints each screen. After the first screen
 * it handles each comma-separated -Dtoucher token in turn; a following Oui or Non is consumed as
 * that token's answer. After every step except a boot, montrer prints the window name, its texts,
 * sound, toast and scheduled alarms, and saves a numbered screenshot.
 */
package cm.shella.shalarme.wdgen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Intent;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): launches the app under Robolectric, prints the open window and its
 * texts, saves the screen as target/ecran-N.png, then touches each text given in -Dtoucher
 * ("Alarme SIMPLE 4,Valider"); "Oui" or "Non" answers the question that the touch before asks, and
 * "alarme N" makes alarm N go off, "boot" restarts the device ("boot raté": its receive fails) and
 * "lancer" touches the app's icon. -Dalarme=N makes alarm N go off before the app runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrer
{
	/**
	 * Counts screenshots, so the first is ecran-1.png.
	 */
	private int ecran;
	/**
	 * The last toast printed; only a different toast object is printed again.
	 */
	private Toast toast;

	@Test
	public void demarrer() throws IOException
	{
		Hote hote;
		// With -Dalarme the storage is mounted and the alarm rings on a fresh Hote before any
		// launch.
		if (System.getProperty("alarme", "").isEmpty())
			hote = Hote.demarrer();
		else
		{
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			hote = new Hote();
			hote.sonner(GWDCPCOL_AlarmCalendar.AlarmReceiver.ACTION_ALARM, System.getProperty("alarme"));
		}
		montrer(hote);
		String[] touches = System.getProperty("toucher", "").isEmpty() ? new String[0] : System.getProperty("toucher").split(",");
		for (int i = 0; i < touches.length; i++)
		{
			String touche = touches[i].trim();
			// Looks one token ahead. For "Supprimer,Oui" both flags are true, and ++i below skips
			// the "Oui".
			boolean reponse = i + 1 < touches.length && (touches[i + 1].trim().equals("Oui") || touches[i + 1].trim().equals("Non"));
			boolean oui = reponse && touches[i + 1].trim().equals("Oui");
			// At launch, the list asks as it opens.
			hote.avantQui = reponse && touche.equals("lancer") ? GWDFFEN_LesAlarmes.WDActiviteFenetre.class : null;
			hote.avant = () -> Hote.repondre(oui);
			if (reponse && hote.avantQui == null)
				Hote.repondre(oui);
			System.out.println("> " + touche + (reponse ? ", " + touches[++i].trim() : ""));
			if (touche.startsWith("alarme "))
				hote.sonner(GWDCPCOL_AlarmCalendar.AlarmReceiver.ACTION_ALARM, touche.substring(7));
			else if (touche.startsWith("boot"))
			{
				// Only the exact token "boot" sends BOOT_COMPLETED; any other "boot…" sends an
				// empty Intent, whose receive fails. continue skips montrer and prints only the
				// alarms and the CSV.
				hote.redemarrer(touche.equals("boot") ? new Intent(Intent.ACTION_BOOT_COMPLETED) : new Intent());
				System.out.println("   [alarmes " + hote.alarmes().keySet() + ", AlarmesAuBoot.csv " + hote.csv() + "]");
				continue;
			}
			else if (touche.equals("lancer"))
				hote.lancerApp();
			else
				hote.toucher(touche);
			montrer(hote);
		}
	}

	private void montrer(Hote hote) throws IOException
	{
		Activity activite = hote.haut();
		String nom = activite.getClass().getName();
		// For GWDFFEN_Alarme$WDActiviteFenetre this prints "FEN_Alarme": the text after "GWDF", up
		// to the '$'.
		System.out.println("== " + nom.substring(nom.indexOf("GWDF") + 4, nom.indexOf('$')));
		StringBuilder textes = new StringBuilder();
		lister(activite.getWindow().getDecorView(), textes);
		System.out.print(textes);
		MediaPlayer son = GWDPshalarme_20.ms_Project.mWD_FEN_Alarme.lecteur;
		if (activite instanceof GWDFFEN_Alarme.WDActiviteFenetre)
			System.out.println(son != null && son.isPlaying() ? "   [le son joue]" : "   [pas de son]");
		if (ShadowToast.getLatestToast() != toast)
			System.out.println("   [toast " + ShadowToast.getTextOfLatestToast() + "]");
		toast = ShadowToast.getLatestToast();
		if (!hote.alarmes().isEmpty())
			System.out.println("   [alarmes dans AlarmManager " + hote.alarmes().keySet() + "]");
		View decor = activite.getWindow().getDecorView();
		// createBitmap rejects zero sizes, so a view not laid out yet still gives a 1×1 image.
		Bitmap image = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(image));
		String fichier = "target/ecran-" + ++ecran + ".png";
		try (FileOutputStream sortie = new FileOutputStream(fichier))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("(" + fichier + ")");
	}

	/**
	 * Walks the view tree depth first. It lists only shown TextViews; check boxes and radio
	 * buttons get "(x) " or "( ) " to show their state.
	 */
	private static void lister(View vue, StringBuilder textes)
	{
		if (vue instanceof TextView && vue.isShown())
			textes.append(vue instanceof CompoundButton ? (((CompoundButton) vue).isChecked() ? "(x) " : "( ) ") : "   ")
					.append(((TextView) vue).getText()).append('\n');
		if (vue instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++)
				lister(((ViewGroup) vue).getChildAt(i), textes);
	}
}
