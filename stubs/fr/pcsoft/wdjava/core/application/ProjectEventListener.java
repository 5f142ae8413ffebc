// Stand-in for the fr.pcsoft.wdjava runtime: what a project tells the parts that listen to it.
package fr.pcsoft.wdjava.core.application;

public interface ProjectEventListener
{
	void onFermetureProjet();

	void onChangementTitre(String pTexte);

	void onLowMemory();
}
