// Stand-in for the fr.pcsoft.wdjava runtime: WL's dialog boxes, shown over the current activity.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

public class WDAPIDialogue
{
	public static void info(String pMessage)
	{
		afficher(null, pMessage);
	}

	public static void info(String pTitre, String[] pLignes)
	{
		afficher(pTitre, String.join("\n", pLignes));
	}

	public static void erreur(String pMessage)
	{
		afficher("Erreur", pMessage);
	}

	private static void afficher(String pTitre, String pMessage)
	{
		Activity activite = ActivityTracker.getCurrentActivity();
		new AlertDialog.Builder(activite).setTitle(pTitre).setMessage(pMessage).setPositiveButton("OK", null).show();
	}

	/** Waits for the answer: 1 for Oui, 0 for Non. */
	public static WDEntier ouiNon(WDObjet pDefaut, String[] pLignes)
	{
		return new WDEntier(DialogManager.getInstance().showDialog(String.join("\n", pLignes), null,
				new String[] { "Oui", "Non" }, new int[] { 1, 0 }, pDefaut.getInt() == 1 ? 0 : 1, 0, 0, "", 0));
	}
}
