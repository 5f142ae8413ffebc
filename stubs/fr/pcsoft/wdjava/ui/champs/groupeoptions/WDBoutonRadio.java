// Stand-in for the fr.pcsoft.wdjava runtime: an option of a selector.
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.graphics.Typeface;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ac;

public class WDBoutonRadio extends ac
{
	public void setHauteurOption(int pHauteur) {}
	public void setValeurRenvoyee(WDObjet pValeur) {}
	public void setStyleLibelleOption(int pCouleur, Typeface pPolice) {}
}
