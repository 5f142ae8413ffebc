// Stand-in for the fr.pcsoft.wdjava runtime: a WL unicode string.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDChaineU extends WDObjet
{
	private String valeur = "";

	public WDChaineU() {}

	public WDChaineU(String v) { valeur = v; }

	@Override
	public Object getValeur() { return valeur; }

	@Override
	protected void affecter(Object v) { valeur = enChaine(v); }
}
