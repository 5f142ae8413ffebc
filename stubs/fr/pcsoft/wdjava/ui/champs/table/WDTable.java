// Stand-in for the fr.pcsoft.wdjava runtime: a table control, one row of texts per line, that scrolls. Its
// value is the number of the touched row, from 1; touching a row runs selectionLigne as an event
// of its window.
package fr.pcsoft.wdjava.ui.champs.table;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.ac;

public class WDTable extends ac
{
	private int valeur;
	private LinearLayout lignes;

	/** Event: a row was touched. */
	public void selectionLigne() {}

	@Override
	public View creerVue(Context pContexte)
	{
		ScrollView defilement = new ScrollView(pContexte);
		lignes = new LinearLayout(pContexte);
		lignes.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(lignes);
		return defilement;
	}

	public void supprimerTout()
	{
		lignes.removeAllViews();
	}

	public void ajouterLigne(String... pColonnes)
	{
		LinearLayout ligne = new LinearLayout(vue.getContext());
		for (String colonne : pColonnes)
		{
			TextView cellule = new TextView(vue.getContext());
			cellule.setText(colonne);
			cellule.setPadding(8, 12, 8, 12);
			ligne.addView(cellule, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		int numero = lignes.getChildCount() + 1;
		ligne.setOnClickListener(v -> {
			valeur = numero;
			fenetre.executer(this::selectionLigne);
		});
		lignes.addView(ligne);
	}

	@Override
	public Object getValeur() { return valeur; }

	@Override
	protected void affecter(Object v) { valeur = (int) enNombre(v); }
}
