// Stand-in for the fr.pcsoft.wdjava runtime: a dialog box with buttons that waits for its answer,
// the main queue going on meanwhile.
package fr.pcsoft.wdjava.ui.dialogue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.task.MessageWaiter;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

public class DialogManager
{
	private static final DialogManager instance = new DialogManager();

	public static DialogManager getInstance()
	{
		return instance;
	}

	/**
	 * Shows pMessage with one button per label of pBoutons (two or three) and returns the value of
	 * pValeurs at the touched button's place.
	 */
	public int showDialog(String pMessage, String pIcone, String[] pBoutons, int[] pValeurs, int pDefaut, int a, int b, String c,
			int d)
	{
		int message = MessageWaiter.nextMessageId();
		int[] reponse = { pValeurs[pDefaut] };
		AlertDialog.Builder boite = new AlertDialog.Builder(ActivityTracker.getCurrentActivity()).setMessage(pMessage).setCancelable(false);
		for (int i = 0; i < pBoutons.length; i++)
		{
			int valeur = pValeurs[i];
			DialogInterface.OnClickListener clic = (dlg, quel) -> {
				reponse[0] = valeur;
				MessageWaiter.getHandler().sendEmptyMessage(message);
			};
			if (i == 0)
				boite.setPositiveButton(pBoutons[i], clic);
			else if (i == 1)
				boite.setNegativeButton(pBoutons[i], clic);
			else
				boite.setNeutralButton(pBoutons[i], clic);
		}
		boite.show();
		MessageWaiter.waitForMessage(0, message, 3, null);
		return reponse[0];
	}
}
