// Stand-in for the fr.pcsoft.wdjava runtime: a window, shown by its own activity
// (<window class>$WDActiviteFenetre). Opening it runs creerChamps, initialiserObjet and
// declarerGlobale, lays its controls out as views, then runs init. Each event runs as the code of
// its window; an exception in it is reported and ends that event only.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.champs.ac;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class WDFenetre extends ac
{
	private static WDFenetre enCours;

	private final Map<String, ac> champs = new LinkedHashMap<>();
	private WDObjet[] parametres = new WDObjet[0];
	private Activity activite;
	private String titre = "";
	private int couleurFond = 0xFFFFFF;

	protected abstract void creerChamps();

	public void declarerGlobale(WDObjet[] pParams) {}

	public void init() {}

	/** Event: the window comes back to the front, a window that it opened having closed. */
	public void priseFocus() {}

	/** Event: the window closes. */
	public void fermeture() {}

	public void ajouterVariableGlobale(String pNom, WDObjet pVariable) {}

	public void ajouter(String pNom, ac pChamp)
	{
		champs.put(pNom, pChamp);
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public void setTitre(String pTitre) { titre = pTitre; }

	/** A WL colour: 0xBBGGRR. */
	public void setCouleurFond(int pCouleur) { couleurFond = pCouleur; }

	public void setGFI(boolean pGFI) {}

	public void setAnimationFenetre(int pAnimation) {}

	public int getModeActionBar() { return 0; }

	public boolean isMaximisee() { return false; }

	public boolean isAvecBarreDeTitre() { return false; }

	public int getModeBarreSysteme() { return 0; }

	public boolean isAvecAscenseurAuto() { return false; }

	public boolean isThemeDark() { return false; }

	public String getNomGabarit() { return ""; }

	public boolean isOuverte()
	{
		return ActivityTracker.estDeCeProcessus(activite);
	}

	public void verifierOuverte()
	{
		if (!isOuverte())
			throw new IllegalStateException("La fenêtre " + nom + " n'est pas ouverte");
	}

	/** The window whose code runs. */
	public static WDFenetre getFenetreEnCours()
	{
		return enCours;
	}

	/** Starts the window's activity; an open window is left as it is and shows again once the windows above it close. */
	public void ouvrir(WDObjet[] pParams)
	{
		if (isOuverte())
			return;
		parametres = pParams;
		Context contexte = ActivityTracker.getCurrentActivity();
		Intent intent;
		try
		{
			intent = new Intent(WDCollProcAndroid.getApplicationContext(),
					Class.forName(getClass().getName() + "$WDActiviteFenetre", true, getClass().getClassLoader()));
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
		if (contexte == null)
		{
			contexte = WDCollProcAndroid.getApplicationContext();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		contexte.startActivity(intent);
	}

	/** Called by the window's activity as it is created. */
	public void afficher(Activity pActivite)
	{
		activite = pActivite;
		champs.clear();
		executer(() -> {
			creerChamps();
			initialiserObjet();
			declarerGlobale(parametres);
		});
		FrameLayout ecran = new FrameLayout(pActivite);
		ecran.setBackgroundColor(Color.rgb(couleurFond & 0xFF, (couleurFond >> 8) & 0xFF, (couleurFond >> 16) & 0xFF));
		float densite = pActivite.getResources().getDisplayMetrics().density;
		for (ac champ : champs.values())
		{
			View vue = champ.creerVue(pActivite);
			champ.setVue(vue);
			vue.setVisibility(champ.visible ? View.VISIBLE : View.GONE);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (champ.largeur * densite), (int) (champ.hauteur * densite));
			lp.leftMargin = (int) (champ.x * densite);
			lp.topMargin = (int) (champ.y * densite);
			ecran.addView(vue, lp);
		}
		pActivite.setContentView(ecran);
		pActivite.setTitle(titre);
		executer(this::init);
	}

	/** Called by the window's activity as it ends. */
	public void detacher(Activity pActivite)
	{
		if (activite == pActivite)
		{
			activite = null;
			executer(this::fermeture);
		}
	}

	public void fermer()
	{
		if (isOuverte())
		{
			Activity a = activite;
			activite = null;
			executer(this::fermeture);
			a.finish();
		}
	}

	/** Runs pCode as an event of this window. */
	public void executer(Runnable pCode)
	{
		WDFenetre precedente = enCours;
		enCours = this;
		try
		{
			pCode.run();
		}
		catch (Throwable t)
		{
			WDErreurManager.reportError(t.toString(), t.getStackTrace());
		}
		finally
		{
			enCours = precedente;
		}
	}

	public void fichierVersEcran()
	{
		for (ac champ : champs.values())
			if (champ.liaisonFichier != null)
				champ.setValeur(WDAPIHF.getFichierSansCasseNiAccent(champ.liaisonFichier).getRubriqueSansCasseNiAccent(champ.liaisonRubrique));
	}
}
