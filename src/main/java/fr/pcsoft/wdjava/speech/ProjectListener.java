/*
 * When the project closes, shuts down and clears the shared speech engine so a later request
 * builds a new one; other events do nothing.
 */
package fr.pcsoft.wdjava.speech;

import fr.pcsoft.wdjava.core.application.ProjectEventListener;

final class ProjectListener implements ProjectEventListener
{
	@Override
	public void onFermetureProjet()
	{
		if(TtsManager.engine!=null)
		{
			TtsManager.engine.shutdown();
			TtsManager.engine=null;
		}
	}

	@Override
	public void onChangementTitre(String pTexte)
	{
	}

	@Override
	public void onLowMemory()
	{
	}
}
