/*
 * Bridges the app's WL procedures and Android's alarm, boot and preference services. The fWD_
 * procedures run between initExecProcGlobale and finExecProcGlobale, and they pass window and
 * dialog work to the main thread by procedure name through WDAPIVM.executeThreadPrincipal.
 * GereAlarmes registers each alarm with AlarmManager as a broadcast keyed by its number. When the
 * broadcast arrives, AlarmReceiver calls AfficheAlarme, or it saves the number under UNEALAR and
 * launches the app. BootReceiver starts SilBootService, which re-registers the alarms listed in
 * AlarmesAuBoot.csv, while the ALAPREF preferences carry UNEALAR, UNBOOT and NOTIFBOOT to the
 * Lire* getters.
 */
package cm.shella.shalarme.wdgen;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds the collection's procedures as static members. The nested receivers and services are
 * static classes, so Android can create them without an outer instance.
 */
@SuppressWarnings("rawtypes")
class GWDCPCOL_AlarmCalendar extends WDCollProcAndroid
{
	/**
	 * Shows the first parameter, after WDParametre.traiterParametre converts it, as text in an
	 * information dialog. The finally block closes the procedure context even when the dialog call
	 * throws. fWD_afficheErreur reaches this procedure by name on the main thread.
	 */
	static public void fWD_affErreur(WDObjet p1)
	{
		initExecProcGlobale("AffErreur");
		try {
			p1 = WDParametre.traiterParametre(p1, 1, false, 16);

			WDAPIDialogue.info(p1.getString());

		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Queues AffErreur on the main thread with the same parameter. It returns true once
	 * executeThreadPrincipal has returned, whatever the dialog then does.
	 */
	static public WDObjet fWD_afficheErreur(WDObjet p1)
	{
		initExecProcGlobale("AfficheErreur");
		try
		{
			p1 = WDParametre.traiterParametre(p1, 1, false, 16);

			WDAPIVM.executeThreadPrincipal(new WDChaineU("COL_AlarmCalendar.AffErreur"), new WDObjet[] { p1 });

			return new WDBooleen(true);
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Turns a 1-based combo index into a repeat interval in milliseconds. An index outside 1 to 10
	 * leaves the new WDEntier as it was created.
	 */
	static public WDObjet fWD_indComboVersIntervalle(WDObjet p1)
	{
		WDObjet vWD_retour = null;

		initExecProcGlobale("IndComboVersIntervalle");
		try
		{
			vWD_retour = new WDEntier();

			p1 = WDParametre.traiterParametre(p1, 1, false, 8);

			// combo index -> repeat interval in milliseconds
			if (p1.opEgal(1)) {
				// Index 1 gives 0, and the alarm registration only repeats for intervals above 0.
				vWD_retour.setValeur(0);
			} else if (p1.opEgal(2)) {
				// 86400000 ms is 24 × 3600 × 1000, one day. Index 3 is one minute, 4 to 9 run from
				// 5 to 30 minutes, and 10 is one hour.
				vWD_retour.setValeur(86400000);
			} else if (p1.opEgal(3)) {
				vWD_retour.setValeur(60000);
			} else if (p1.opEgal(4)) {
				vWD_retour.setValeur(300000);
			} else if (p1.opEgal(5)) {
				vWD_retour.setValeur(600000);
			} else if (p1.opEgal(6)) {
				vWD_retour.setValeur(900000);
			} else if (p1.opEgal(7)) {
				vWD_retour.setValeur(1200000);
			} else if (p1.opEgal(8)) {
				vWD_retour.setValeur(1500000);
			} else if (p1.opEgal(9)) {
				vWD_retour.setValeur(1800000);
			} else if (p1.opEgal(10)) {
				vWD_retour.setValeur(3600000);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return vWD_retour;
	}
	/**
	 * Runs AffMen on the main thread, where fWD_affMen opens the windows.
	 */
	static public void fWD_afficheMenu()
	{
		initExecProcGlobale("AfficheMenu");
		try
		{
			WDAPIVM.executeThreadPrincipal(new WDChaineU("AffMen"));
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Same body as fWD_affErreur: it shows the parameter text in an information dialog.
	 * fWD_boot_Alarmes calls it on the main thread.
	 */
	static public void fWD_boot_EnregistreLesAlarmes(WDObjet p1)
	{
		initExecProcGlobale("Boot_EnregistreLesAlarmes");
		
		try {
			p1 = WDParametre.traiterParametre(p1, 1, false, 16);

			WDAPIDialogue.info(p1.getString());

		} finally {
			finExecProcGlobale();
		}
	}
	/**
	 * Opens the alarm list window as a child window. FEN_Alarme is closed whenever fenEtat returns
	 * 0 for it, and this is checked once before ouvreFille and once after.
	 */
	static public void fWD_affMen()
	{
		initExecProcGlobale("AffMen");
		try
		{
			if (WDAPIFenetre.fenEtat(GWDPshalarme_20.ms_Project.mWD_FEN_Alarme).opEgal(0))
			{
				WDAPIFenetre.ferme(GWDPshalarme_20.ms_Project.mWD_FEN_Alarme);
			}

			WDAPIFenetre.ouvreFille(GWDPshalarme_20.ms_Project.mWD_FEN_LesAlarmes);

			if (WDAPIFenetre.fenEtat(GWDPshalarme_20.ms_Project.mWD_FEN_Alarme).opEgal(0))
			{
				WDAPIFenetre.ferme(GWDPshalarme_20.ms_Project.mWD_FEN_Alarme);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Converts the alarm number and passes it to AffAla on the main thread. AlarmReceiver calls
	 * this procedure by the full name COL_AlarmCalendar.AfficheAlarme, so renaming it stops alarms
	 * from being shown.
	 */
	static public void fWD_afficheAlarme(WDObjet p1)
	{
		initExecProcGlobale("AfficheAlarme");
		try
		{
			p1 = WDParametre.traiterParametre(p1, 1, false, 8);

			WDAPIVM.executeThreadPrincipal(new WDChaineU("AffAla"), new WDObjet[] { p1 });
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Closes FEN_Alarme under the same fenEtat test as fWD_affMen, then opens it as a child with
	 * the alarm number as its parameter.
	 */
	static public void fWD_affAla(WDObjet p1)
	{
		initExecProcGlobale("AffAla");
		try
		{
			p1 = WDParametre.traiterParametre(p1, 1, false, 8);

			if (WDAPIFenetre.fenEtat(GWDPshalarme_20.ms_Project.mWD_FEN_Alarme).opEgal(0))
			{
				WDAPIFenetre.ferme(GWDPshalarme_20.ms_Project.mWD_FEN_Alarme);
			}
			WDAPIFenetre.ouvreFille(GWDPshalarme_20.ms_Project.mWD_FEN_Alarme, new WDObjet[] { p1 });
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Forwards its text to Boot_EnregistreLesAlarmes on the main thread, which shows it in an
	 * information dialog.
	 */
	static public void fWD_boot_Alarmes(WDObjet p1)
	{
		initExecProcGlobale("Boot_Alarmes");
		try
		{
				p1 = WDParametre.traiterParametre(p1, 1, false, 16);

				WDAPIVM.executeThreadPrincipal(new WDChaineU("Boot_EnregistreLesAlarmes"), new WDObjet[] { p1 });
			}
			finally
			{
				finExecProcGlobale();
			}
		}



	/**
	 * Entry point for WL code, creating a new GereAlarmes on each call. It returns the alarm
	 * number as text on success, or a sentence starting "Erreur enregistrement Alarme", so a
	 * caller can compare the result with the number it passed.
	 */
	public static String JEnregistreAlarme(int vpAlarmeNumero, int vTypeAlarme, int vAnnee, int vMois, int vJour, int vHeure,
    int vMin, int vSec, long vInterval, boolean vMessage)
	{

		GereAlarmes oGereAlarmes = new GereAlarmes();
		return oGereAlarmes._JEnregistreAlarme(vpAlarmeNumero, vTypeAlarme, vAnnee, vMois, vJour,vHeure,vMin,vSec,vInterval,vMessage);
	}

	/**
	 * Cancels the alarm registered under this number through _JDesactiveUneAlarmeParNumero.
	 */
	public static void JDesactiveUneAlarmeParNumero(int vpAlarmeNumero, boolean vMessage)
	{
		GereAlarmes oGereAlarmes = new GereAlarmes();
		oGereAlarmes._JDesactiveUneAlarmeParNumero( vpAlarmeNumero,  vMessage);
	}


	/**
	 * Timestamp used in logs and preference text: year-month-day, then hours-minutes on a 24-hour
	 * clock, in the default locale and time zone.
	 */
	public static String MaDate(){
		Date maDate = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd - HH-mm");
		String stringDate = format.format(maDate);
		return stringDate;
	}

	/**
	 * Returns the app's internal files directory as a string, the same folder where SilBootService
	 * looks for AlarmesAuBoot.csv.
	 */
	public static String sAppliRepertoire(){

		String sRepertoire = "";
		Context context = getApplicationContext();
		sRepertoire = context.getFilesDir()+"";
		return sRepertoire;

	}

	/**
	 * Runtime.exec starts logcat without waiting for it, so the "Logcat vidé" line is logged
	 * whether or not the clearing has finished. Any failure is ignored.
	 */
	public static void InitClasses( ) {
		new GereFichiers();

		try {
			String[] cmd = { "logcat", "-c" };
			Runtime.getRuntime().exec(cmd);
			Log.i("fr.silemi.shalarme", "Logcat vidé");
		} catch (Exception e) {

		}

	}

	public static void JDesactiveToutesLesAlarmes()
	{
	}

	/**
	 * Returns the alarm number that AlarmReceiver saved under UNEALAR when it had to launch the
	 * app. It returns 0 when nothing is stored or the value is below 1. The key is removed after
	 * reading, so the number is handed over once and a second call returns 0. A non-numeric value
	 * makes parseInt throw before the key is removed.
	 */
	public static int LireSharedPrefAlarmeEnCours (){

		int iAlarme = 0;

		SharedPreference oPref = new SharedPreference();
		String sAlarme;

		sAlarme = oPref.LirePREF("UNEALAR");
		if (sAlarme != null) {
			iAlarme = Integer.parseInt(sAlarme);
			if (iAlarme < 1) {
				iAlarme = 0;
			}
		}

		oPref.ViderPREF("UNEALAR")  ;

		return iAlarme;

	}

	/**
	 * Returns the message BootReceiver stores under UNBOOT, or an empty string. The key is kept,
	 * so a caller must clear it with ViderSharedPref.
	 */
	public static String LireShared_UnBoot(){

		SharedPreference oPref = new SharedPreference();
		String sSortie;

		sSortie = oPref.LirePREF("UNBOOT");
		if (sSortie == null) {
			sSortie = "";
		}
		return sSortie;

	}


	/**
	 * Returns the "BOOT OK" text and timestamp that SilBootService stores under NOTIFBOOT, or an
	 * empty string. It stays stored until ViderSharedPref removes it.
	 */
	public static String LireShared_NotifBoot(){

		SharedPreference oPref = new SharedPreference();
		String sSortie;

		sSortie = oPref.LirePREF("NOTIFBOOT");
		if (sSortie == null) {
			sSortie = "";
		}
		return sSortie;

	}

	/**
	 * Removes one key from ALAPREF; removing an absent key changes nothing.
	 */
	public static void ViderSharedPref ( String sInParam){

		SharedPreference oPref = new SharedPreference();
		oPref.ViderPREF(sInParam);

	}

	/**
	 * File helpers that write into the Download folder of the shared external storage.
	 * AlarmReceiver writes its stack traces there.
	 */
	public static class GereFichiers {

		/**
		 * Writes vText to Download/vNomFichier and replaces any earlier content, because the
		 * writer opens with append set to false. The outcome is reported only by toast: a failure
		 * while creating or writing shows the failure message, and a failure on close shows the
		 * access error.
		 */
		public void EcrireUnFichier(String vNomFichier, String vText) {
			Context sContext = getApplicationContext();
			FileWriter FicherSortie = null;
			boolean bEcrit = false;

			File fichierSortie = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
					"/Download/" + vNomFichier);
			// Names the same path as fichierSortie; this string is used only in the success toast.
			String sCheminFichier = Environment.getExternalStorageDirectory() + "/Download/" + vNomFichier;


			try {
				fichierSortie.createNewFile();
				FicherSortie = new FileWriter(fichierSortie, false);
				FicherSortie.write(vText);
				FicherSortie.flush();
				bEcrit = true;

			} catch (Exception e) {
				Toast.makeText(sContext, "ECHEC écriture du fichier", Toast.LENGTH_LONG).show();

			} finally {
				if (FicherSortie != null) {
					try {
						FicherSortie.close();
						// The success toast is shown only when the text was written and the writer
						// closed without error.
						if (bEcrit) Toast.makeText(sContext, "ENREGISTRÉ dans " + sCheminFichier, Toast.LENGTH_LONG).show();
					} catch (IOException e) {
						Toast.makeText(sContext, "ERREUR accès fichier", Toast.LENGTH_LONG).show();

					}

				}
			}
		}

		public String LireFichierCSV(String vNomFichier) {

			return "un tableau ligne-colonne";

		}

	}

	/**
	 * Registers and cancels alarms with AlarmManager. Each alarm is a broadcast to AlarmReceiver
	 * whose PendingIntent request code is the alarm number, so registering the same number again
	 * replaces the earlier alarm.
	 */
	public static class GereAlarmes {

		/**
		 * Must equal AlarmReceiver.ACTION_ALARM, because the receiver ignores broadcasts with any
		 * other action.
		 */
		public static final String ACTION_ALARM = "fr.silemi.shalarme.ACTION_ALARM";

		// type 1: delay in min/s, 2: time of day, 3: delay in days/h/min/s, 4: fixed date
		public String _JEnregistreAlarme(int vpAlarmeNumero, int vTypeAlarme, int vAnnee, int vMois, int vJour, int vHeure, int vMin, int vSec,
				                                      long vIntervalMillis, boolean vMessage ) {

			String sRetour = "";

			Context context = getApplicationContext();

			try {

				AlarmManager alarmManager;
				alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				Intent AlarmIntent = new Intent(context, AlarmReceiver.class);
				AlarmIntent.setAction(ACTION_ALARM);
				PendingIntent.getBroadcast(context, vpAlarmeNumero,
						AlarmIntent, 0);
				// The extras are attached before the FLAG_CANCEL_CURRENT PendingIntent is built.
				// That flag cancels any pending intent already held for this number and makes a
				// new one carrying the current "Numero", which AlarmReceiver reads.
				Bundle sBundle = new Bundle();
				sBundle.putString("Numero", String.valueOf(vpAlarmeNumero));
				AlarmIntent.putExtras(sBundle);

				PendingIntent sendIntent = PendingIntent.getBroadcast(context, vpAlarmeNumero, AlarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

				long sDelayMilli = 0L;

				// Type 1 adds minutes and seconds, and values of 0 or below add nothing. For
				// example, vMin 2 and vSec 30 give 120000 + 30000 = 150000 ms after now.
				if (vTypeAlarme == 1) {
					if (vMin > 0){
						sDelayMilli = vMin * 60000;
					};

					if (vSec > 0){
						sDelayMilli = sDelayMilli + (vSec * 1000);
					};

					// setInexactRepeating lets the system shift each trigger, so repeats are
					// approximate. Without an interval, the alarm fires once.
					if (vIntervalMillis > 0) {
						alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis() + sDelayMilli, vIntervalMillis, sendIntent);
					} else {
						alarmManager.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis() + sDelayMilli, sendIntent);
					}
				}
				if (vTypeAlarme == 2) {

					// The clone gets the chosen time of day, while calendarTemp keeps the current
					// moment for the comparison.
					Calendar calendarTemp = Calendar.getInstance();
					Calendar calendar = (Calendar) calendarTemp.clone();

					// An hour or minute left unset (-1) is 0.
					calendar.set(Calendar.HOUR_OF_DAY, Math.max(vHeure, 0));
					calendar.set(Calendar.MINUTE, Math.max(vMin, 0));
					calendar.set(Calendar.SECOND, 0);
					calendar.set(Calendar.MILLISECOND, 0);
					// If the chosen time is not later than now, it is pushed to the next day. For
					// example, at 14:30 a request for 09:00 fires tomorrow at 09:00.
					if (calendar.compareTo(calendarTemp) <= 0) {
						calendar.add(Calendar.DATE, 1);
					};

					// setRepeating counts its repeats from the exact start time.
					if (vIntervalMillis > 0) {
						alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), vIntervalMillis , sendIntent);
					} else {
						alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sendIntent);
					}
				}

				// Type 3 sums all the parts and always fires once, ignoring vIntervalMillis. For
				// example, 1 day and 2 hours give 86400000 + 7200000 = 93600000 ms after now, with
				// days multiplied as a long.
				if (vTypeAlarme == 3) {
					if (vJour > 0) {sDelayMilli = sDelayMilli + vJour * 86400000L;	};
					if (vHeure > 0) {sDelayMilli = sDelayMilli + vHeure * 3600000;	};
					if (vMin > 0) {	sDelayMilli = sDelayMilli + vMin * 60000;	};
					if (vSec > 0) {	sDelayMilli = sDelayMilli + vSec * 1000;	};
					alarmManager.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis() + sDelayMilli, sendIntent);
				}

				// Type 4 also ignores vIntervalMillis. A date that has already passed makes
				// AlarmManager.set fire at once.
				if (vTypeAlarme == 4) {
					Calendar calendar = Calendar.getInstance();

					// Calendar months are 0-based, so a month of 1 becomes January. It fires at
					// the start of the minute; an hour or minute left unset (-1) is 0. sDelayMilli
					// is always 0 on this path.
					calendar.set(vAnnee, vMois - 1, vJour, Math.max(vHeure, 0), Math.max(vMin, 0), 0);
					calendar.set(Calendar.MILLISECOND, 0);

					alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + sDelayMilli, sendIntent);
				}

				// Reached for any vTypeAlarme. A type outside 1 to 4 registers nothing but still
				// returns the number.
				if (vMessage) {
					Toast.makeText(context, "Alarme activée", Toast.LENGTH_SHORT).show();
				};

				sRetour = "" + vpAlarmeNumero;

			} catch (Exception e) {
				// Any failure in the steps above lands here, and the returned text is an error
				// sentence instead of the number.
				Toast.makeText(context, "ERREUR dans enregistrement de l'Alarme " + vpAlarmeNumero, Toast.LENGTH_LONG).show();
				sRetour = "Erreur enregistrement Alarme " + String.valueOf(vpAlarmeNumero);
			}

			return sRetour;

		}


		/**
		 * Takes a ready delay, vpHeureDelai, in milliseconds and adds it to the current time.
		 * Modes 1 and 2 repeat inexactly every vpRepetitionMilli, and modes 3 and 4 fire once.
		 * Alarms are keyed by request code as in _JEnregistreAlarme, and on success the toast
		 * naming the number and mode is always shown.
		 */
		public String __J_Enregistre_Alarme(int vpAlarmeNumero, int vModeAlarme, int vpHeureDelai, int vpRepetitionMilli) {

			Context context = getApplicationContext();
			String sRetour;

			try {

				AlarmManager alarmManager;
				alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				Intent AlarmIntent = new Intent(context, AlarmReceiver.class);
				AlarmIntent.setAction(ACTION_ALARM);
				PendingIntent.getBroadcast(context, vpAlarmeNumero,
						AlarmIntent, 0);
				Bundle sBundle = new Bundle();
				sBundle.putString("Numero", String.valueOf(vpAlarmeNumero));
				AlarmIntent.putExtras(sBundle);

				PendingIntent sendIntent = PendingIntent.getBroadcast(context, vpAlarmeNumero, AlarmIntent, PendingIntent.FLAG_CANCEL_CURRENT );


				if (vModeAlarme == 1) {
					alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + vpHeureDelai, vpRepetitionMilli, sendIntent);
				}

				if (vModeAlarme == 2) {
					alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + vpHeureDelai, vpRepetitionMilli, sendIntent);
				}
				if (vModeAlarme == 3) {
					alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + vpHeureDelai, sendIntent);
				}
				if (vModeAlarme == 4) {
					alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + vpHeureDelai, sendIntent);
				}
				Toast.makeText(context, "Alarme activée " + vpAlarmeNumero + " | Type " + vModeAlarme,
						Toast.LENGTH_SHORT).show();
				sRetour = "" + vpAlarmeNumero;

			} catch (Exception e) {
				Toast.makeText(context, "ERREUR dans enregistrement de l'Alarme " + vpAlarmeNumero, Toast.LENGTH_LONG)
						.show();
				sRetour = "Erreur enregistrement Alarme " + String.valueOf(vpAlarmeNumero);
			}

			return sRetour;

		}


/**
 * Rebuilds a PendingIntent with the component, action and request code used at registration.
 * AlarmManager matches on these and ignores extras, so "Numero" does not need to be set. A number
 * that was never registered cancels nothing, and the toast still appears when vMessage is true.
 */
public void _JDesactiveUneAlarmeParNumero(int vpAlarmeNumero, boolean vMessage){

	Context context = getApplicationContext();
	AlarmManager alarmManager;
	try {
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent AlarmIntent = new Intent(context, AlarmReceiver.class);
		AlarmIntent.setAction(ACTION_ALARM);
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context, vpAlarmeNumero, AlarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		alarmManager.cancel(alarmIntent);
		alarmIntent.cancel();
		if (vMessage) { Toast.makeText(context, "Alarme  désactivée", Toast.LENGTH_LONG).show(); };

	} catch (Exception e) {
		Toast.makeText(context, "ERREUR dans suppression une Alarme " + vpAlarmeNumero, Toast.LENGTH_LONG).show();
	}

}



}

	/**
	 * Handles each alarm broadcast. It first asks the running app to show the alarm. If that call
	 * throws, it saves the number for LireSharedPrefAlarmeEnCours, wakes the screen and starts the
	 * app's launcher activity.
	 */
	static public class AlarmReceiver extends BroadcastReceiver {
		public static final String ACTION_ALARM = "fr.silemi.shalarme.ACTION_ALARM";

		@Override
		public void onReceive(Context context, Intent intent) {
			SharedPreference oPref = new SharedPreference();
			GereFichiers oGereFichiers = new GereFichiers();

			// The number arrives as text, in the form _JEnregistreAlarme stored it under "Numero".
			String sReceveurRecu = intent.getExtras().getString("Numero");

			try {

				if (ACTION_ALARM.equals(intent.getAction())) {

					try {

						// Calls the WL procedure by its full name, with the number as a string
						// argument.
						WDCollProc.appelProcedureWL("COL_AlarmCalendar.AfficheAlarme", sReceveurRecu);


					} catch (Exception e) {

					// application not running: remember the alarm and launch it
					oPref.SauvePREF("UNEALAR", sReceveurRecu);

						// The wake lock has a 5000 ms timeout, so it releases itself.
						// ON_AFTER_RELEASE keeps the screen lit for a short time after the
						// release.
						PowerManager pm;
						PowerManager.WakeLock wl;
						pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
						wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
						wl.acquire(5000);

						// A missing launch intent is raised as NameNotFoundException, so it
						// reaches the outer catch and is written to file like any other failure.
						Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage("fr.silemi.shalarme");
						if (LaunchIntent == null)
							throw new PackageManager.NameNotFoundException();
						LaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
						context.startActivity(LaunchIntent);



					}
				}

			} catch (Exception e) {

				// Any exception that reaches the outer try, including one from the launch path, is
				// shown as a short toast. It is then written as an upper-cased stack trace to
				// Download/ShAla-ERR.txt.
				StringWriter writer = new StringWriter();
				PrintWriter printWriter = new PrintWriter(writer);
				e.printStackTrace(printWriter);
				String stacktrace = writer.toString().toUpperCase();
				Toast.makeText(getApplicationContext(), "Erreur détectée", Toast.LENGTH_SHORT).show();

				oGereFichiers.EcrireUnFichier("ShAla-ERR.txt", stacktrace);

			}

		}

	}


/**
 * Starts SilBootService when booting finishes, after a normal boot and also after a boot that is
 * still locked before the first unlock.
 */
static public class BootReceiver extends BroadcastReceiver {
	public static final String TAG_PACKAGE = "fr.silemi.shalarme";
	private static final String TAG_BOOT_LOCKED = "android.intent.action.LOCKED_BOOT_COMPLETED";
	private static final String TAG_BOOT_NORMAL = "android.intent.action.BOOT_COMPLETED";

	@Override
	public void onReceive(Context context, Intent intent) {

		try {


			// Broadcasts with other actions do nothing.
			if ((intent.getAction().equals(TAG_BOOT_NORMAL))||
					(intent.getAction().equals(TAG_BOOT_LOCKED))){


				Log.i(TAG_PACKAGE, " SIL-BOOT : OnReceive appel du " + MaDate());

				Intent sIntentNotifBoot = new Intent(context, SilBootService.class);
				context.startService(sIntentNotifBoot);
				Log.i(TAG_PACKAGE, " SIL-BOOT : OnReceive fini ");

			}
		} catch (Exception e) {

			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			e.printStackTrace(printWriter);

			// On any failure, stores the UNBOOT message so that LireShared_UnBoot can return it
			// later.
			SharedPreference oPref = new SharedPreference();
			oPref.SauvePREF("UNBOOT", "ShAlarme : ERREUR au moment du BOOT ! Voulez-vous mettre en service les alarmes actives ?");

		}
	}
}

/**
 * Runs on the IntentService worker thread after boot. It vibrates for 500 ms, records "BOOT OK"
 * and the time under NOTIFBOOT, then re-registers each alarm listed in AlarmesAuBoot.csv without
 * toasts.
 */
static public class SilBootService extends IntentService {
	public static final String TAG_PACKAGE = "fr.silemi.shalarme";

	public SilBootService() {
		super("SilBootService");

	}

	@Override
	protected void onHandleIntent(Intent sInputIntent) {

		Context sContext = getApplicationContext();

		Vibrator v = (Vibrator) sContext.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(500);

		SharedPreference oPref = new SharedPreference();
		oPref.SauvePREF("NOTIFBOOT", "BOOT OK "+ MaDate());

		Log.i(TAG_PACKAGE, "SIL-BOOT : SilBootService  appel du " + MaDate());


			GereAlarmes oGereAlarmes = new GereAlarmes();
			int iNbAlarme = 0;

			// Same file as fichierEntree in the internal files directory, as a path string used
			// for reading and logging.
			String sCheminFichier = sContext.getFilesDir()+"/AlarmesAuBoot.csv";
			try {

				// each line: numero;type;annee;mois;jour;heure;min;sec;intervalle
				File fichierEntree = new File(sContext.getFilesDir(), "AlarmesAuBoot.csv");
				if(fichierEntree.exists()) {
					BufferedReader bufferLecture = null;
					try {

						String line;
						String cvsSplitBy = ";";
						String[] sLigne;
						int iAlarmeNumero;
						int iTypeAlarme;
						int iAnnee;
						int iMois;
						int iJour;
						int iHeure;
						int iMin;
						int iSec;
						long iIntervalMillis;


						bufferLecture = new BufferedReader(new FileReader(sCheminFichier));
						// Each line must hold at least nine fields separated by ';'. Only
						// FileNotFoundException and IOException are caught here, so a line that
						// fails to parse ends the loop with an exception before the delete.
						while ((line = bufferLecture.readLine()) != null) {
							sLigne = line.split(cvsSplitBy);

							iAlarmeNumero = Integer.parseInt(sLigne[0]);
							iTypeAlarme = Integer.parseInt(sLigne[1]);
							iAnnee = Integer.parseInt(sLigne[2]);
							iMois = Integer.parseInt(sLigne[3]);
							iJour = Integer.parseInt(sLigne[4]);
							iHeure = Integer.parseInt(sLigne[5]);
							iMin = Integer.parseInt(sLigne[6]);
							iSec = Integer.parseInt(sLigne[7]);
							iIntervalMillis = Long.parseLong(sLigne[8]);

							// Re-registration works from the current time. Type 1 and 3 delays
							// restart from now, and type 2 picks the next occurrence of its time
							// of day.
							oGereAlarmes._JEnregistreAlarme(iAlarmeNumero,iTypeAlarme,iAnnee,iMois,iJour,iHeure,iMin,iSec,iIntervalMillis,false);

							Log.i(TAG_PACKAGE, "SIL-BOOT - Alarme " + iAlarmeNumero + " en service");
							iNbAlarme++;

						}

						// The file is removed only after every line has been read, so the list
						// must be written again before another boot can restore the alarms.
						fichierEntree.delete();

						Log.i(TAG_PACKAGE, "SIL-BOOT : Alarmes actives = " + String.valueOf(iNbAlarme));

					  } catch (FileNotFoundException e) {
						Log.i(TAG_PACKAGE, sCheminFichier + " est introuvable !");
					} finally {
						// Closing in the finally block also covers the FileNotFoundException path.
						if (bufferLecture != null) bufferLecture.close();
					}
				} else {
					Log.i(TAG_PACKAGE, sCheminFichier + " est introuvable !");
						}

			} catch (IOException e) {

				Log.i(TAG_PACKAGE, sCheminFichier + " pose un problème");

			}




	}
}


/**
 * Only logs a timestamped line each time it is started.
 */
static public class SilNotifService extends IntentService {
	public static final String TAG_PACKAGE = "fr.silemi.shalarme";

	public SilNotifService() {
		super("SilNotifService");

	}

	@Override
	protected void onHandleIntent(Intent sInputIntent) {

			Log.i(TAG_PACKAGE, "SIL-NOTIF : SilNotifService OK appel du " + MaDate());

	}
}
	
/**
 * Wrapper over the private ALAPREF preference file. Each write uses commit, which stores the
 * change synchronously before returning.
 */
static public class SharedPreference {

	public static final String PREFS_NAME = "ALAPREF";

	/**
	 * Same string as the literal "UNEALAR" used by AlarmReceiver and LireSharedPrefAlarmeEnCours.
	 */
	public static final String PREFS_KEY = "UNEALAR";

	public SharedPreference() {
		super();
	}

	public void SauvePREF(String sUneClef, String sUnevaleur) {
		SharedPreferences settings;
		SharedPreferences.Editor editor;

		settings = getContexteApplication().getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		editor = settings.edit();

		editor.putString(sUneClef, sUnevaleur);
		editor.commit();
	}

	public String LirePREF(String sUneClef) {
		SharedPreferences settings;
		String sUnevaleur;
		settings = getContexteApplication().getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// An absent key gives null, which the Lire* helpers turn into 0 or an empty string.
		sUnevaleur = settings.getString(sUneClef, null);

		return sUnevaleur;

	}


	/**
	 * Clears every key in ALAPREF, including UNEALAR, UNBOOT and NOTIFBOOT.
	 */
	public void EffaceToutPREF() {
		SharedPreferences settings;
		SharedPreferences.Editor editor;

		settings = getContexteApplication().getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		editor = settings.edit();

		editor.clear();

		editor.commit();

	}

	public void ViderPREF(String sClef) {
		SharedPreferences settings;
		SharedPreferences.Editor editor;

		settings = getContexteApplication().getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		editor = settings.edit();

		editor.remove(sClef);
		editor.commit();
	}

}
	

	}
