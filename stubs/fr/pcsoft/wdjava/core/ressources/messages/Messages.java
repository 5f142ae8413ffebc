// Stand-in for the fr.pcsoft.wdjava runtime: the runtime's message texts. The stand-in has no
// message table, so a message reads as its key.
package fr.pcsoft.wdjava.core.ressources.messages;

public class Messages
{
	public static String getText(String pCle)
	{
		return pCle;
	}

	public static String getErrorMessage(String pCle)
	{
		return pCle;
	}

	public static String formatErrorMessage(String pCle, String... pParams)
	{
		return pCle + " " + String.join(" ", pParams);
	}
}
