// Stand-in for the fr.pcsoft.wdjava runtime: browses an HF file in key order, each record read
// into the file's buffer and made its current record. A record added or deleted during the browse
// is seen or skipped as its key says.
package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.core.hf.WDFichierHF;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public class WDParcoursFichier implements IWDParcours
{
	private final WDFichierHF fichier;
	private long derniereCle = Long.MIN_VALUE;

	private WDParcoursFichier(WDFichierHF pFichier)
	{
		fichier = pFichier;
	}

	public static IWDParcours pourTout(WDFichierHF pFichier, Object pRubrique, boolean pAscendant)
	{
		return new WDParcoursFichier(pFichier);
	}

	@Override
	public boolean testParcours()
	{
		if (!fichier.lireSuivant(derniereCle))
			return false;
		derniereCle = fichier.courant;
		return true;
	}

	/** The last record read stays the current one. */
	@Override
	public void finParcours()
	{
	}
}
