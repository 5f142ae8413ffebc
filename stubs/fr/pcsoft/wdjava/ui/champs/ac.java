// Stand-in for the fr.pcsoft.wdjava runtime: the base of every control and window. A control
// becomes a plain Android view placed at its initial position and size; the cosmetic setters
// (identifiers, styles, images, anchors, animations) are accepted and do nothing.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class ac extends WDObjet
{
	protected WDFenetre fenetre;
	protected String nom = "";
	protected String libelle = "";
	public int x, y, largeur, hauteur;
	public boolean visible = true;
	/** The file and item the control is bound to, or null. */
	public String liaisonFichier, liaisonRubrique;
	protected View vue;

	public static Typeface creerPolice(String pNom, double pTaille, int pStyle)
	{
		return Typeface.create(pNom, (pStyle & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL);
	}

	public void initialiserObjet() {}

	public void terminerInitialisation() {}

	public void activerEcoute() {}

	public void setFenetre(WDFenetre pFenetre) { fenetre = pFenetre; }

	public void setNom(String pNom) { nom = pNom; }

	public String getNom() { return nom; }

	public void setLibelle(String pLibelle) { libelle = pLibelle; }

	public void setPositionInitiale(int pX, int pY) { x = pX; y = pY; }

	public void setTailleInitiale(int pLargeur, int pHauteur) { largeur = pLargeur; hauteur = pHauteur; }

	public void setVisibleInitial(boolean pVisible) { visible = pVisible; }

	public void setLiaisonFichier(String pFichier, String pRubrique)
	{
		liaisonFichier = pFichier;
		liaisonRubrique = pRubrique;
	}

	/** The control's view; a plain text by default. */
	public View creerVue(Context pContexte)
	{
		TextView texte = new TextView(pContexte);
		texte.setText(libelle);
		return texte;
	}

	public View getVue() { return vue; }

	public void setVue(View pVue) { vue = pVue; }

	public void prendreFocus()
	{
		if (vue != null)
		{
			vue.setFocusableInTouchMode(true);
			vue.requestFocus();
		}
	}

	@Override
	public Object getValeur() { return libelle; }

	@Override
	protected void affecter(Object v)
	{
		libelle = enChaine(v);
		if (vue instanceof TextView)
			((TextView) vue).setText(libelle);
	}

	// Cosmetic setters
	public void setQuid(long pQuid) {}
	public void setChecksum(String pChecksum) {}
	public void setType(int pType) {}
	public void setNote(String pNote) {}
	public void setEtatInitial(int pEtat) {}
	public void setPlan(int pPlan) {}
	public void setAltitude(int pAltitude) {}
	public void setTailleMin(int pLargeur, int pHauteur) {}
	public void setTailleMax(int pLargeur, int pHauteur) {}
	public void setAncrageInitial(int pAncrage, int a, int b, int c, int d) {}
	public void setPersistant(boolean pPersistant) {}
	public void setCouleur(int pCouleur) {}
	public void setImageFond(String pImage, int a, int b, int c) {}
	public void setImageFond(String pImage, int a, int b, int c, int d) {}
	public void setImageFond9Images(int[] pParties, int a, int b, int c, int d) {}
	public void setImage(String pImage, int a, int b) {}
	public void setImageEtat(int pEtat) {}
	public void setImageFondEtat(int pEtat) {}
	public void setMenuContextuel(Object pMenu) {}
	public void setMenuContextuelSysteme() {}
	public void setTypeSaisie(int pType) {}
	public void setMasqueSaisie(WDObjet pMasque) {}
	public void setCadrageHorizontal(int pCadrage) {}
	public void setCadrageVertical(int pCadrage) {}
	public void setEllipse(int pEllipse) {}
	public void setPresenceLibelle(boolean pPresence) {}
	public void setStyleLibelle(int pCouleur, int pCouleurFond, Typeface pPolice, int a) {}
	public void setStyleLibelle(int pCouleur, Typeface pPolice, int a) {}
	public void setCadreExterieur(int pCadre, int a, int b, int c, int d, int e) {}
	public void setCadreInterne(int pCadre, int a, int b, int c, int d, int e) {}
	public void setNavigable(boolean pNavigable) {}
	public void setNumTab(int pNumTab) {}
	public void setLettreAppel(int pLettre) {}
	public void setLibelleVAlign(int pAlign) {}
	public void setLibelleHAlign(int pAlign) {}
	public void setStyleLibelleRepos(int pCouleur, Typeface pPolice) {}
	public void setStyleLibelleSurvol(int pCouleur, Typeface pPolice) {}
	public void setStyleLibelleEnfonce(int pCouleur, Typeface pPolice) {}
	public void setStyleCadreRepos(int pCadre, int a, int b, int c, int d, int e) {}
	public void setStyleCadreSurvol(int pCadre, int a, int b, int c, int d, int e) {}
	public void setStyleCadreEnfonce(int pCadre, int a, int b, int c, int d, int e) {}
	public void setParamAnimationChamp(int pAnimation, int a, int b) {}
}
