// Stand-in for the fr.pcsoft.wdjava runtime: a WL 4-byte integer.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier extends WDObjet
{
	private int valeur;

	public WDEntier() {}

	public WDEntier(int v) { valeur = v; }

	@Override
	public Object getValeur() { return valeur; }

	@Override
	protected void affecter(Object v) { valeur = (int) (long) enNombre(v); }
}
