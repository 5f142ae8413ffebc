// Stand-in for the fr.pcsoft.wdjava runtime: the WL functions on external files.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

public class WDAPIFichier
{
	private static final Map<Integer, Writer> ouverts = new HashMap<>();
	private static int dernierNumero;

	public static WDBooleen fRepCree(String pChemin)
	{
		File rep = new File(pChemin);
		return new WDBooleen(rep.isDirectory() || rep.mkdirs());
	}

	public static WDChaineU fRepEnCours()
	{
		return new WDChaineU(System.getProperty("user.dir"));
	}

	public static WDChaineU fSep()
	{
		return new WDChaineU(File.separator);
	}

	/** Creates the file, emptied when it exists; its number, or -1 when it cannot be created. */
	public static WDEntier fCree(String pChemin)
	{
		try
		{
			ouverts.put(++dernierNumero, new FileWriter(pChemin, false));
			return new WDEntier(dernierNumero);
		}
		catch (IOException e)
		{
			WDAPIVM.derniereErreur = e.getMessage();
			return new WDEntier(-1);
		}
	}

	public static WDBooleen fEcritLigne(int pNumero, String pLigne)
	{
		try
		{
			ouverts.get(pNumero).write(pLigne + "\r\n");
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			WDAPIVM.derniereErreur = e.getMessage();
			return new WDBooleen(false);
		}
	}

	public static void fFerme(int pNumero)
	{
		try
		{
			ouverts.remove(pNumero).close();
		}
		catch (IOException e)
		{
			WDAPIVM.derniereErreur = e.getMessage();
		}
	}
}
