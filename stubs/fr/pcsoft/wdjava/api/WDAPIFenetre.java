// Stand-in for the fr.pcsoft.wdjava runtime: the WL functions on windows, each window being an
// activity.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIFenetre
{
	public static void ouvreFille(WDFenetre pFenetre)
	{
		pFenetre.ouvrir(new WDObjet[0]);
	}

	public static void ouvreFille(WDFenetre pFenetre, WDObjet[] pParams)
	{
		pFenetre.ouvrir(pParams);
	}

	/** Closes the window whose code runs. */
	public static void ferme()
	{
		WDFenetre.getFenetreEnCours().fermer();
	}

	public static void ferme(WDFenetre pFenetre)
	{
		pFenetre.fermer();
	}

	/** 0 when the window is open, -1 when it is not. */
	public static WDEntier fenEtat(WDFenetre pFenetre)
	{
		return new WDEntier(pFenetre.isOuverte() ? 0 : -1);
	}

	/** Shows in each control bound to an item the value of that item in its file's buffer. */
	public static void fichierVersEcran(WDFenetre pFenetre)
	{
		pFenetre.fichierVersEcran();
	}
}
