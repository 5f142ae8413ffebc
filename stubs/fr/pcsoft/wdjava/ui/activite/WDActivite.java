// Stand-in for the fr.pcsoft.wdjava runtime: the activity that shows one window.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDActivite extends Activity
{
	private boolean dejaAffichee;

	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActivityTracker.setCurrentActivity(this);
		getFenetre().afficher(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ActivityTracker.setCurrentActivity(this);
		if (dejaAffichee && !isFinishing())
			getFenetre().executer(getFenetre()::priseFocus);
		dejaAffichee = true;
	}

	@Override
	protected void onDestroy()
	{
		getFenetre().detacher(this);
		ActivityTracker.oublier(this);
		super.onDestroy();
	}
}
