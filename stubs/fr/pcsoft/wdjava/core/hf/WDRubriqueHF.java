// Stand-in for the fr.pcsoft.wdjava runtime: an item of an HF file, read and written in the
// file's record buffer with the item's own type.
package fr.pcsoft.wdjava.core.hf;

import fr.pcsoft.wdjava.core.WDObjet;

class WDRubriqueHF extends WDObjet
{
	private final WDFichierHF fichier;
	private final String nom;

	WDRubriqueHF(WDFichierHF pFichier, String pNom)
	{
		fichier = pFichier;
		nom = pNom;
	}

	@Override
	public Object getValeur()
	{
		return fichier.lire(nom);
	}

	@Override
	protected void affecter(Object v)
	{
		fichier.ecrire(nom, v);
	}
}
