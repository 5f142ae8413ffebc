// Stand-in for the fr.pcsoft.wdjava runtime: the WL string functions.
package fr.pcsoft.wdjava.api;

import java.io.File;

import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIChaine
{
	/** The path with a separator at its end. */
	public static WDChaineU completeRep(String pChemin)
	{
		return new WDChaineU(pChemin.endsWith(File.separator) ? pChemin : pChemin + File.separator);
	}
}
