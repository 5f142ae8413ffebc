// Stand-in for the fr.pcsoft.wdjava runtime: a screen that locks the app while a task ends.
package fr.pcsoft.wdjava.ui.utils;

import android.app.AlertDialog;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

public class WaitScreen
{
	private static final WaitScreen instance = new WaitScreen();
	private AlertDialog boite;

	public static WaitScreen getInstance()
	{
		return instance;
	}

	public void show(String pMessage, boolean pAnnulable)
	{
		boite = new AlertDialog.Builder(ActivityTracker.getCurrentActivity()).setMessage(pMessage).setCancelable(pAnnulable).show();
	}

	public void hide()
	{
		if (boite != null)
			boite.dismiss();
		boite = null;
	}

	boolean isShowing()
	{
		return boite != null;
	}
}
