// Stand-in for the fr.pcsoft.wdjava runtime: a selector control, a RadioGroup. Its value is the
// number of the checked option, numbered from 1 in ajouterOption order.
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import fr.pcsoft.wdjava.ui.champs.ac;

import java.util.ArrayList;
import java.util.List;

public class WDSelecteur extends ac
{
	private final List<WDBoutonRadio> options = new ArrayList<>();
	private int valeur;

	public void initialiserSousObjets() {}

	public void ajouterOption(WDBoutonRadio pOption)
	{
		pOption.initialiserObjet();
		options.add(pOption);
	}

	public void positionnerOptions() {}

	public void setValeurInitiale(String pValeur)
	{
		valeur = (int) enNombre(pValeur);
	}

	@Override
	public View creerVue(Context pContexte)
	{
		RadioGroup groupe = new RadioGroup(pContexte);
		for (int i = 0; i < options.size(); i++)
		{
			RadioButton bouton = new RadioButton(pContexte);
			bouton.setId(i + 1);
			bouton.setText(options.get(i).getValeur().toString());
			groupe.addView(bouton);
		}
		groupe.check(valeur);
		groupe.setOnCheckedChangeListener((g, id) -> valeur = id);
		return groupe;
	}

	@Override
	public Object getValeur() { return valeur; }

	@Override
	protected void affecter(Object v)
	{
		valeur = (int) enNombre(v);
		if (vue != null)
			((RadioGroup) vue).check(valeur);
	}

	public void setRectCompPrincipal(int pX, int pY, int pLargeur, int pHauteur) {}
	public void setParamOptions(boolean a, int b, boolean c, boolean d, boolean e) {}
	public void setValeurRenvoyeeParProgrammation(boolean pParProgrammation) {}
	public void setImageCoche(String pImage, int a) {}
}
