// Stand-in for the fr.pcsoft.wdjava runtime: the launcher activity; it starts the project, then ends.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

public abstract class WDAbstractLanceur extends Activity
{
	public abstract void init();

	public abstract void run();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActivityTracker.setCurrentActivity(this);
		init();
		run();
		finish();
	}

	@Override
	protected void onDestroy()
	{
		ActivityTracker.oublier(this);
		super.onDestroy();
	}
}
