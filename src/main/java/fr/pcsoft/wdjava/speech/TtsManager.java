package fr.pcsoft.wdjava.speech;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.core.Holder;
import fr.pcsoft.wdjava.core.TextConverter;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.task.BackgroundTask;
import fr.pcsoft.wdjava.core.task.LanguageHelper;
import fr.pcsoft.wdjava.file.FileEncoding;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Classe gérant l'accès au text-to-speech d'Android.
 */
public class TtsManager
{
	/**
	 * Erreur lors du reglage de la langue
	 */
	private final static int ERROR_LANGUAGE_SET = 1;
	/**
	 * Langue non supportée
	 */
	private final static int ERROR_LANGUAGE = 2;
	/**
	 * Pas de moteur t2s
	 */
	private final static int ERROR_NO_ENGINE = 3;

	private final static String messageKeys[] = {
			decrypt(xorSeed("")),//0
			decrypt(xorSeed("")),
			decrypt(xorSeed("")),
			decrypt(xorSeed("")),
			decrypt(xorSeed("")),
			decrypt(xorSeed("")),
			decrypt(xorSeed("")),
			decrypt(xorSeed("")),
			decrypt(xorSeed("")),
			decrypt(xorSeed("")),
			decrypt(xorSeed("")),
			decrypt(xorSeed(""))};

	/**
	 * moteur de t2s d'Android
	 */
	static TextToSpeech engine=null;

	/**
	 * Locale initiale du moteur
	 */
	private static Locale defaultLocale = null;

	/**
	 * Locale courante
	 */
	private static Locale currentLocale = null;

	/**
	 * vitesse de lecture
	 */
	private static float speechRate = 1.0f;

	/**
	 * numéro d'utterance
	 */
	private static int utteranceCounter=0;
	
	/**
	 * ecouteur de fermeture du projet, ajoute une seule fois
	 */
	private static ProjectListener projectListener=null;
	
	static Map<String, BackgroundTask> pendingTasks=Collections.synchronizedMap(new HashMap<String, BackgroundTask>());
	
	/**
	 * envoie un texte au moteur de synthèse vocale
	 * 
	 * @param pText
	 *          texte à dire
	 * @param pWaiting
	 *          indique si l'on attend la fin de la lecture ou non
	 * @return numéro d'utterance
	 */
	public static final int speak(final String pText,
			final boolean pWaiting)
			throws MediaException
	{
		
		final TextToSpeech engine = ensureEngine();
		
		int result = -1;
		final int utteranceId = utteranceCounter + 1;
		utteranceCounter = utteranceId;
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(messageKeys[9], String.valueOf(AudioManager.STREAM_MUSIC));
		params.put(messageKeys[11], String.valueOf(utteranceId));
		if (pWaiting)
		{
			BackgroundTask task = new SpeakTask(engine, pText, params, utteranceId);
			try
			{
				task.execute(BackgroundTask.FLAG_LOCK_UI, "", 0);
			} catch (Exception e) {
				WDErreurManager.reportError(e.getMessage(), e.getStackTrace());
			}
			result = task.getResult() != null ? (Integer) task.getResult() : result;
		} else {
			pendingTasks.put(String.valueOf(utteranceId), null);
			result = engine.speak(pText, TextToSpeech.QUEUE_ADD, params);
			if (result != TextToSpeech.SUCCESS)
			{
				pendingTasks.remove(String.valueOf(utteranceId));
			}
		}
		
		if (result != TextToSpeech.SUCCESS)
		{
			throw new MediaException(Messages.getErrorMessage(messageKeys[10]));
		}
	
		return utteranceId;
	}
	
	/**
	 * obtient la locale à utiliser par défaut
	 * 
	 * @return locale à utiliser
	 */
	private static final Locale pickLocale(final TextToSpeech pEngine) throws MediaException
	{
		Locale result = LanguageHelper.getLocale(LanguageHelper.getLanguageCode(WDProjet.getInstance().getLangueCourante()), 0);
		if (pEngine.isLanguageAvailable(result) < 0)
		{
			
			result = Locale.getDefault();
			
			if (pEngine.isLanguageAvailable(result) < 0)
			{
				
				result = Locale.UK;
				
				if (pEngine.isLanguageAvailable(result) < 0)
				{
					
					result = defaultLocale;
					
					if (result == null)
					{
						throw new MediaException(Messages.getErrorMessage(messageKeys[0]), ERROR_LANGUAGE);
					}
				}
			}
		}
		return result;
	}

	/**
	 * permet de paramétrer la langue et la vitesse à utiliser
	 * 
	 * @param pLanguageCode
	 *          code de la langue à utiliser pour la synthèse vocale (0 : langue courante du projet)
	 * @param pSpeechRate
	 *          Vitesse de lecture
	 * @throws MediaException
	 */
	public static final void applyConfig(int pLanguageCode,int pSpeechRate) throws MediaException
	{
		if (pLanguageCode == 0)
		{
			// on utilise la langue de stockage des textes
			pLanguageCode = LanguageHelper.getLanguageCode(WDProjet.getInstance().getLangueCourante());
		}
		
		final TextToSpeech ttsEngine = ensureEngine();
		
		// Ramene la vitesse entre 0.1 et 2.0
		speechRate = Math.max(0.1f,Math.min(2.0f,(float)(pSpeechRate * 2.0) / 10f));
		ttsEngine.setSpeechRate(speechRate);
		
		Locale locale = LanguageHelper.getLocale(pLanguageCode, 0);
		
		int result = 0;
		if (currentLocale == null || !locale.equals(currentLocale))
		{
			currentLocale = locale;
			result = ttsEngine.isLanguageAvailable(currentLocale);
			if (result < 0)
			{
				currentLocale = pickLocale(ttsEngine);
			}
			ttsEngine.setLanguage(currentLocale);
		}
		if (result < 0)
		{
			throw new MediaException(Messages.formatErrorMessage(messageKeys[8], LanguageHelper.getLanguageName(pLanguageCode, 0)), ERROR_LANGUAGE_SET);
		}
	}

	/**
	 * permet de savoir si le moteur de synthèse vocale est en train de parler
	 * 
	 * @return <code>true</code>, si le moteur est en train de parler
	 */
	public static final boolean isSpeaking()
	{
		return engine != null && engine.isSpeaking();
	}

	/**
	 * envoie le contenu d'un fichier texte au moteur de synthèse vocale
	 * 
	 * @param pPath
	 *          chemin du fichier à lire
	 * @param pWaiting
	 *          indique si l'on attend la fin de la lecture ou non
	 * @return numéro d'utterance
	 */
	public static final int speakFile(final String pPath,final boolean pWaiting) throws MediaException
	{
		try
		{
			final Holder<FileEncoding> encoding=new Holder<FileEncoding>();
			final byte[] octetsText=FileUtils.readBytes(pPath,encoding);
			String sEncodage = encoding.getValue() != null ? encoding.getValue().getCharsetName() : LanguageHelper.getDefaultCharset(0);
			
			String dataString = TextConverter.bytesToString(octetsText,sEncodage);
			
			return speak(dataString,pWaiting);
		}
		catch (Exception e2)
		{
			// Les erreurs media sont transmises telles quelles
			if (e2 instanceof MediaException)
				throw (MediaException) e2;
			// On throw l'erreur generique
			throw new MediaException(e2.getMessage()); 
		}
	}

	/**
	 * obtient une nouvelle instance du t2s engine
	 * paramétrée en fonction du contexte d'exécution et de la langue système
	 */
	private final static TextToSpeech ensureEngine() throws MediaException
	{
		if(engine==null)
		{
			checkTtsData();
			final BackgroundTask task=new SpeechEngineTask();
			try
			{
				task.execute(0, "", 0);
				
				if(engine!=null)				
				{
					defaultLocale=engine.getLanguage();
					engine.setSpeechRate(speechRate);
					engine.setLanguage(currentLocale!=null ? currentLocale : pickLocale(engine));
					if (projectListener == null)
						WDProjet.getInstance().ajouterEcouteurProjet(projectListener = new ProjectListener());

					engine.setOnUtteranceCompletedListener(new UtteranceCompletedListener());
				}	
			} catch (Exception e) {
				// Un moteur mal initialise n'est pas garde
				if (engine != null)
				{
					engine.shutdown();
					engine = null;
				}
				throw new MediaException(Messages.getErrorMessage(messageKeys[7]),e.getMessage());
			}
		}
		return engine;
	}
	
	
	public final static void stop()
	{
		if(engine!=null)
			engine.stop();
	}

	/**
	 * Permet de verifier si l'on a des donnees tts exploitables (propose une installation en cas d'absence)
	 */
	private final static void checkTtsData() throws MediaException
	{
		final Activity activity = ActivityTracker.getCurrentActivity();
		final BackgroundTask task=new CheckDataTask(activity);
		try
		{
			task.execute(0, "", 0);
		} catch (Exception e1) {
			WDErreurManager.reportError(e1.getMessage(), e1.getStackTrace());
		}
		boolean bContinue=Boolean.TRUE.equals(task.getResult());
		
		// Il semble qu'il y ait eu un probleme dans l'execution du check
		if (!bContinue)
		{
			final String messages[] = {
					Messages.getText(messageKeys[1]),
					Messages.getText(messageKeys[6])
			};
			final int values[] = { 1, 0 };
			final String title = Messages.getText(messageKeys[2]);

			int reponse = DialogManager.getInstance().showDialog(title, null, messages, values, 0, 1, 1, "", 0);

			if (reponse == 1)
			{
				final Intent installIntent = new Intent(messageKeys[5]);
				try
				{
					activity.startActivity(installIntent);
				} catch (ActivityNotFoundException e) {
					// activité introuvable : on le trace
					DebugLog.logError(messageKeys[3], e);
					
				}
				
			}			
			throw new MediaException(Messages.getErrorMessage(messageKeys[4]), ERROR_NO_ENGINE);
		}
	}

	private static String decrypt(char data[]) {
		for (int i = 0, len = data.length; len > i; i++)
			data[i] = (char) ((int) data[i] ^ ((i % 5)  == 0 ? 41 : ((i % 5)  == 1 ? 19 : ((i % 5)  == 2 ? 79 : ((i % 5)  == 3 ? 108 : 92)))));
		return new String(data).intern();
	}

	private static char[] xorSeed(final String text) {
		int len = text.length();
		char data[] = text.toCharArray();
		if (len < 2)
			data[0] ^= 92;
		return data;
	}
}
