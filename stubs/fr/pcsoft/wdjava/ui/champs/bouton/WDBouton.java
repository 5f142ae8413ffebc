// Stand-in for the fr.pcsoft.wdjava runtime: a button control, an Android Button whose click runs
// clicSurBoutonGauche as an event of its window.
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.champs.ac;

public class WDBouton extends ac
{
	private boolean ecouteClic;

	public void clicSurBoutonGauche() {}

	public void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	@Override
	public View creerVue(Context pContexte)
	{
		Button bouton = new Button(pContexte);
		bouton.setText(libelle);
		if (ecouteClic)
			bouton.setOnClickListener(v -> fenetre.executer(this::clicSurBoutonGauche));
		return bouton;
	}

	public void setTypeBouton(int pType) {}
	public void setTypeActionPredefinie(int pAction) {}
	public void setBoutonOnOff(boolean pOnOff) {}
}
