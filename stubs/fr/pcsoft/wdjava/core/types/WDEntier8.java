// Stand-in for the fr.pcsoft.wdjava runtime: a WL 8-byte integer.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier8 extends WDObjet
{
	private long valeur;

	public WDEntier8() {}

	public WDEntier8(long v) { valeur = v; }

	@Override
	public Object getValeur() { return valeur; }

	@Override
	protected void affecter(Object v) { valeur = (long) enNombre(v); }
}
