// Stand-in for the fr.pcsoft.wdjava runtime: a WL boolean.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDBooleen extends WDObjet
{
	private boolean valeur;

	public WDBooleen() {}

	public WDBooleen(boolean v) { valeur = v; }

	@Override
	public Object getValeur() { return valeur; }

	@Override
	protected void affecter(Object v) { valeur = enBooleen(v); }
}
