// Stand-in for the fr.pcsoft.wdjava runtime: the project object that the generated project class
// extends. It keeps the windows, the collections and the analysis, copies the associated files at
// start and opens the first window.
package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.os.Environment;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class WDProjet
{
	private static WDProjet instance;

	private final Map<String, WDFenetre> fenetres = new HashMap<>();
	private String[] collections = {};
	private String nomAnalyse = "";
	private int langueCourante;
	/** The Application the project was started in; another one means another process. */
	private Context contexte;

	public WDProjet()
	{
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	public abstract void initProjet();

	protected abstract void declarerRessources();

	public abstract String getVersionApplication();

	public abstract String getNomAPK();

	public abstract int getIdNomApplication();

	public abstract boolean isModeAnsi();

	public abstract boolean isAffectationTableauParCopie();

	public abstract boolean isAssistanceAutoHFActive();

	public abstract String getPackageRacine();

	public abstract int getIdIconeApplication();

	public abstract int getInfoPlateforme(EWDInfoPlateforme pInfo);

	public abstract boolean isActiveThemeMaterialDesign();

	public void setLangueProjet(int[] pLangues, int[] pAlphabets, int pLangueCourante)
	{
		langueCourante = pLangueCourante;
	}

	public void setNomAnalyseProjet(String pNom)
	{
		nomAnalyse = pNom;
	}

	public String getNomAnalyse()
	{
		return nomAnalyse;
	}

	public void setModeGestionFichier(boolean pMode)
	{
	}

	public void setCreationAutomatiqueFichierDonnees(boolean pCreation)
	{
	}

	public void setNomCollectionProcedure(String[] pNoms)
	{
		collections = pNoms;
	}

	String[] getNomsCollections()
	{
		return collections;
	}

	public void ajouterFenetre(String pNom, WDFenetre pFenetre)
	{
		fenetres.put(pNom, pFenetre);
	}

	public void ajouterVariableGlobale(String pNom, WDObjet pVariable)
	{
	}

	/**
	 * A file whose destination starts with ##SDCARD## is copied from its raw resource to external
	 * storage when it is not there yet and the storage is mounted.
	 */
	public void ajouterFichierAssocie(String pNom, int pIdRessource, String pDestination)
	{
		if (!pDestination.startsWith("##SDCARD##") || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			return;
		File cible = new File(Environment.getExternalStorageDirectory(), pDestination.substring("##SDCARD##".length()));
		if (cible.exists())
			return;
		cible.getParentFile().mkdirs();
		try (InputStream in = contexte.getResources().openRawResource(pIdRessource); OutputStream out = new FileOutputStream(cible))
		{
			byte[] tampon = new byte[8192];
			for (int n; (n = in.read(tampon)) > 0;)
				out.write(tampon, 0, n);
		}
		catch (IOException e)
		{
			cible.delete();
		}
	}

	public void initialiserProjet(String pNom, String pDescription, String[] pArgs)
	{
		contexte = WDCollProcAndroid.getApplicationContext();
		declarerRessources();
		initProjet();
	}

	boolean estDemarre()
	{
		return contexte != null && contexte == WDCollProcAndroid.getApplicationContext();
	}

	public void lancerProjet(String pNomFenetre)
	{
		WDAPIFenetre.ouvreFille(fenetres.get(pNomFenetre));
	}

	public String getTitreSuivant()
	{
		return null;
	}

	public int getLangueCourante()
	{
		return langueCourante;
	}

	/** The stand-in never closes the project itself, so it has nothing to tell its listeners. */
	public void ajouterEcouteurProjet(ProjectEventListener pEcouteur)
	{
	}
}
