// Stand-in for the fr.pcsoft.wdjava runtime: the WL functions on HF data files.
package fr.pcsoft.wdjava.api;

import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.hf.WDFichierHF;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class WDAPIHF
{
	/** Positions saved by hSauvePosition: the file and its current record. */
	private static final List<Object[]> positions = new ArrayList<>();

	public static WDFichierHF getFichierSansCasseNiAccent(String pNom)
	{
		return WDFichierHF.getFichier(pNom);
	}

	/** "*": every file of the analysis, whose schema is the project's raw resource of that name. */
	public static WDBooleen hCreationSiInexistant(WDObjet pFichiers)
	{
		WDProjet projet = WDProjet.getInstance();
		Context contexte = WDCollProcAndroid.getApplicationContext();
		try
		{
			int id = Class.forName(projet.getPackageRacine() + ".R$raw").getField(projet.getNomAnalyse()).getInt(null);
			try (InputStream in = contexte.getResources().openRawResource(id))
			{
				WDFichierHF.creerSiInexistant(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		catch (ReflectiveOperationException | IOException e)
		{
			throw new IllegalStateException("Analyse " + projet.getNomAnalyse() + " illisible", e);
		}
		return new WDBooleen(true);
	}

	public static WDEntier hNbEnr(WDFichierHF pFichier)
	{
		return new WDEntier(pFichier.nbEnr());
	}

	public static void hRaz(WDFichierHF pFichier)
	{
		pFichier.raz();
	}

	public static WDBooleen hAjoute(WDFichierHF pFichier)
	{
		return new WDBooleen(pFichier.ajoute());
	}

	public static WDBooleen hEnregistre(WDFichierHF pFichier)
	{
		return new WDBooleen(pFichier.enregistre());
	}

	public static WDBooleen hSupprime(WDFichierHF pFichier)
	{
		return new WDBooleen(pFichier.supprime());
	}

	public static WDEntier hSauvePosition(WDFichierHF pFichier)
	{
		positions.add(new Object[] { pFichier, pFichier.courant });
		return new WDEntier(positions.size());
	}

	/** Reads the saved record again into its file's buffer; the position is then used up. */
	public static void hRetourPosition(int pPosition)
	{
		Object[] position = positions.set(pPosition - 1, null);
		((WDFichierHF) position[0]).lireCle((Long) position[1]);
	}
}
