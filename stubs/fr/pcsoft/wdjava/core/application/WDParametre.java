// Stand-in for the fr.pcsoft.wdjava runtime: a procedure's parameter, converted to its declared type.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDParametre
{
	/** pType 8: an integer, 16: a string; another type keeps the value as given. */
	public static WDObjet traiterParametre(WDObjet p, int pIndice, boolean pLocal, int pType)
	{
		WDObjet valeur = pType == 8 ? new WDEntier() : pType == 16 ? new WDChaineU() : null;
		if (valeur == null)
			return p;
		valeur.setValeur(p);
		return valeur;
	}
}
