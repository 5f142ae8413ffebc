// Stand-in for the fr.pcsoft.wdjava runtime: a WL variable that holds an object.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDInstance extends WDObjet
{
	private Object objet;

	public WDInstance(Object o) { objet = o; }

	public Object getObjet() { return objet; }

	@Override
	public Object getValeur() { return objet; }

	@Override
	protected void affecter(Object v) { objet = v; }
}
