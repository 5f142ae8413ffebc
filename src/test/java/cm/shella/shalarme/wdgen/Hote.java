package cm.shella.shalarme.wdgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Test helper: plays Android's part for the app under Robolectric. It builds each activity the app
 * starts, resumes the one below when the top one finishes, and runs what was posted to the main
 * thread.
 */
class Hote
{
	final Application app = RuntimeEnvironment.getApplication();
	final Deque<ActivityController<? extends Activity>> pile = new ArrayDeque<>();

	/** Launches the app from its launcher, storage mounted, and follows it. */
	static Hote demarrer()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Hote hote = new Hote();
		hote.lancer(hote.app.getPackageManager().getLaunchIntentForPackage(hote.app.getPackageName()));
		return hote;
	}

	void lancer(Intent intent)
	{
		try
		{
			Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			if (!pile.isEmpty())
				pile.peek().pause();
			pile.push(Robolectric.buildActivity(classe, intent).setup());
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
		suivre();
	}

	/** Runs the posted work, builds the started activities and ends the finished ones. */
	Activity suivre()
	{
		shadowOf(Looper.getMainLooper()).idle();
		Intent suivante = shadowOf(app).getNextStartedActivity();
		if (suivante != null)
		{
			lancer(suivante);
			return haut();
		}
		ActivityController<? extends Activity> dessus = pile.peek();
		List<ActivityController<? extends Activity>> finies = new ArrayList<>();
		for (ActivityController<? extends Activity> c : pile)
			if (c.get().isFinishing())
				finies.add(c);
		if (finies.isEmpty())
			return haut();
		for (ActivityController<? extends Activity> c : finies)
		{
			pile.remove(c);
			(c == dessus ? c.pause() : c).stop().destroy();
		}
		if (!pile.isEmpty() && pile.peek() != dessus)
			pile.peek().resume();
		return suivre();
	}

	/** The rows of the alarms' list, each "title | state". */
	static List<String> lignes()
	{
		List<String> lignes = new ArrayList<>();
		ViewGroup table = (ViewGroup) ((ViewGroup) GWDPshalarme_20.ms_Project.mWD_FEN_LesAlarmes.mWD_TABLE_Alarmes.getVue()).getChildAt(0);
		for (int i = 0; i < table.getChildCount(); i++)
		{
			ViewGroup ligne = (ViewGroup) table.getChildAt(i);
			lignes.add(((TextView) ligne.getChildAt(0)).getText() + " | " + ((TextView) ligne.getChildAt(1)).getText());
		}
		return lignes;
	}

	Activity haut()
	{
		return pile.isEmpty() ? null : pile.peek().get();
	}
}
