package cm.shella.shalarme.wdgen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): launches the app under Robolectric, prints the open window and its
 * texts, saves the screen as target/ecran-N.png, then touches each text given in -Dtoucher
 * ("Alarme SIMPLE 4,Valider"); "Oui" or "Non" answers the question that the touch before asks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrer
{
	private int ecran;

	@Test
	public void demarrer() throws IOException
	{
		Hote hote = Hote.demarrer();
		montrer(hote.haut());
		String[] touches = System.getProperty("toucher", "").isEmpty() ? new String[0] : System.getProperty("toucher").split(",");
		for (int i = 0; i < touches.length; i++)
		{
			if (i + 1 < touches.length && (touches[i + 1].equals("Oui") || touches[i + 1].equals("Non")))
				Hote.repondre(touches[i + 1].equals("Oui"));
			System.out.println("> " + touches[i]);
			montrer(hote.toucher(touches[i].trim()));
			if (i + 1 < touches.length && (touches[i + 1].equals("Oui") || touches[i + 1].equals("Non")))
				System.out.println("> " + touches[++i]);
		}
	}

	private void montrer(Activity activite) throws IOException
	{
		String nom = activite.getClass().getName();
		System.out.println("== " + nom.substring(nom.indexOf("GWDF") + 4, nom.indexOf('$')));
		StringBuilder textes = new StringBuilder();
		lister(activite.getWindow().getDecorView(), textes);
		System.out.print(textes);
		View decor = activite.getWindow().getDecorView();
		Bitmap image = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(image));
		String fichier = "target/ecran-" + ++ecran + ".png";
		try (FileOutputStream sortie = new FileOutputStream(fichier))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("(" + fichier + ")");
	}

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
