package cm.shella.shalarme.wdgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Test helper: plays Android's part for the app under Robolectric. It builds each activity the app
 * starts, resumes the one below when the top one finishes, and runs what was posted to the main
 * thread.
 */
class Hote
{
	final Application app = RuntimeEnvironment.getApplication();
	/** The activities, the front one first. */
	final Deque<ActivityController<? extends Activity>> pile = new ArrayDeque<>();

	/** Runs just before an activity of class avantQui is built. */
	Runnable avant;
	/**
	 * The class being built is compared by identity with this, so avant runs only when avantQui is
	 * set and matches.
	 */
	Class<?> avantQui;

	/** Launches the app from its launcher, storage mounted, and follows it. */
	static Hote demarrer()
	{
		// Set before the first activity is built, so code run at launch already reads the storage
		// as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Hote hote = new Hote();
		hote.lancerApp();
		return hote;
	}

	/** The user touches the app's icon. */
	void lancerApp()
	{
		lancer(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** A device that plays every sound it is given. */
	Hote()
	{
		// Every source gets the same answer: 1000 ms long, with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	void lancer(Intent intent)
	{
		try
		{
			// The intent must name its component. A class that cannot be loaded fails the test.
			Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// The front activity is paused before the next one is built, and it is not stopped.
			if (!pile.isEmpty())
				pile.peek().pause();
			// Runs after that pause and before onCreate of the new activity.
			if (classe == avantQui)
				avant.run();
			pile.push(Robolectric.buildActivity(classe, intent).setup());
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
		// Handles whatever the new activity started or finished during setup, such as a launcher
		// that finishes in onCreate.
		suivre();
	}

	/** Runs the posted work, builds the started activities and ends the finished ones. */
	Activity suivre()
	{
		// Posted work runs first, since it may start or finish activities.
		shadowOf(Looper.getMainLooper()).idle();
		Intent suivante = shadowOf(app).getNextStartedActivity();
		if (suivante != null)
		{
			// Starts are handled one at a time, each through lancer, before any finished activity
			// is ended.
			lancer(suivante);
			return haut();
		}
		// Kept to tell whether the front activity must be paused and whether a new front must be
		// resumed.
		ActivityController<? extends Activity> dessus = pile.peek();
		List<ActivityController<? extends Activity>> finies = new ArrayList<>();
		// Collected first, because removing from an ArrayDeque while iterating over it throws.
		for (ActivityController<? extends Activity> c : pile)
			if (c.get().isFinishing())
				finies.add(c);
		if (finies.isEmpty())
			return haut();
		for (ActivityController<? extends Activity> c : finies)
		{
			// Only the front activity is still resumed. The others were paused when they were
			// covered.
			pile.remove(c);
			(c == dessus ? c.pause() : c).stop().destroy();
		}
		// The activity uncovered was only paused, so it goes straight back to resumed. An empty
		// pile resumes nothing.
		if (!pile.isEmpty() && pile.peek() != dessus)
			pile.peek().resume();
		// Ending activities may post work or start others. This stops when a pass finds nothing to
		// do.
		return suivre();
	}

	/** Touches the view that shows this text (its row, in a table) in the front window. */
	Activity toucher(String texte)
	{
		// Searches only the front window, depth-first, for the exact text.
		View vue = trouver(haut().getWindow().getDecorView(), texte);
		if (vue == null)
			throw new AssertionError(texte + " n'est pas à l'écran");
		vue.performClick();
		return suivre();
	}

	private static View trouver(View vue, String texte)
	{
		if (vue instanceof TextView && ((TextView) vue).getText().toString().equals(texte))
			return ((View) vue.getParent()).hasOnClickListeners() ? (View) vue.getParent() : vue;
		if (vue instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++)
			{
				View trouvee = trouver(((ViewGroup) vue).getChildAt(i), texte);
				if (trouvee != null)
					return trouvee;
			}
		return null;
	}

	/** The next question the app asks will be answered Oui or Non. */
	static void repondre(boolean oui)
	{
		// Call before the action that asks. The click runs at the next idle, on the latest dialog
		// shown by then.
		new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) ShadowAlertDialog.getLatestDialog())
				.getButton(oui ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick());
	}

	/** AlarmManager sends this alarm, as it does when the alarm goes off. */
	Activity sonner(String action, String numero)
	{
		app.sendBroadcast(new Intent(app, GWDCPCOL_AlarmCalendar.AlarmReceiver.class).setAction(action).putExtra("Numero", numero));
		return suivre();
	}

	/** The device restarts: the app's activities and AlarmManager's alarms are gone, then the boot is received. */
	void redemarrer(Intent boot)
	{
		for (ActivityController<? extends Activity> activite : pile)
			activite.get().finish();
		suivre();
		// The keys are read once, before any alarm is cancelled.
		for (int numero : alarmes().keySet())
			GWDCPCOL_AlarmCalendar.JDesactiveUneAlarmeParNumero(numero, false);
		// The component is set so that only BootReceiver gets it. The caller chooses the action.
		app.sendBroadcast(boot.setComponent(new ComponentName(app, GWDCPCOL_AlarmCalendar.BootReceiver.class)));
		suivre();
		Intent service = shadowOf(app).getNextStartedService();
		// Only the first started service is run, and it runs synchronously here.
		if (service != null)
			Robolectric.buildIntentService(GWDCPCOL_AlarmCalendar.SilBootService.class, service).create().handleIntent();
	}

	/** The alarms set in AlarmManager, by alarm number. */
	Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarmes()
	{
		// Sorted by request code. A later alarm with the same code replaces an earlier one.
		Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarmes = new TreeMap<>();
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms())
			alarmes.put(shadowOf(a.operation).getRequestCode(), a);
		return alarmes;
	}

	/** The lines of AlarmesAuBoot.csv, none when it is missing. */
	List<String> csv() throws IOException
	{
		File csv = new File(app.getFilesDir(), "AlarmesAuBoot.csv");
		return csv.exists() ? Files.readAllLines(csv.toPath()) : new ArrayList<>();
	}

	/** The errors reported so far by the runtime. */
	static List<String> erreurs()
	{
		List<String> erreurs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(WDErreurManager.TAG))
			erreurs.add(item.msg);
		return erreurs;
	}

	/** The rows of the alarms' list, each "title | state". */
	static List<String> lignes()
	{
		List<String> lignes = new ArrayList<>();
		// Expects each row of the table's first child to hold two TextViews. Any other layout
		// throws.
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
		// Null once every activity has ended.
		return pile.isEmpty() ? null : pile.peek().get();
	}
}
