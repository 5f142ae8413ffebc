// Stand-in for the fr.pcsoft.wdjava runtime: WL language numbers and their locales.
package fr.pcsoft.wdjava.core.task;

import java.util.Locale;

public class LanguageHelper
{
	/** WL language numbers from 1: French, English, German, Spanish, Italian, Portuguese, Dutch. */
	private static final String[] LANGUES = { "fr", "en", "de", "es", "it", "pt", "nl" };

	public static int getLanguageCode(int pLangue)
	{
		return pLangue;
	}

	/** The locale of a language number; the device's for an unknown one. */
	public static Locale getLocale(int pCode, int pPays)
	{
		return pCode >= 1 && pCode <= LANGUES.length ? new Locale(LANGUES[pCode - 1]) : Locale.getDefault();
	}

	public static String getLanguageName(int pCode, int pPays)
	{
		return getLocale(pCode, pPays).getDisplayLanguage();
	}

	public static String getDefaultCharset(int pCode)
	{
		return "UTF-8";
	}
}
