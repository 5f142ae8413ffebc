// Stand-in for the fr.pcsoft.wdjava runtime: calls a WL procedure by its name.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WDCollProc
{
	/**
	 * "COL_X.Proc" runs fWD_proc of class GWDCPCOL_X; a bare "Proc" is looked up in the project's
	 * collections. Throws when the project was not started in this process.
	 */
	public static WDObjet appelProcedureWL(String pNom, Object... pParams)
	{
		WDProjet projet = WDProjet.getInstance();
		if (projet == null || !projet.estDemarre())
			throw new IllegalStateException("Projet non démarré : " + pNom + " ne peut être appelée");
		int point = pNom.lastIndexOf('.');
		String[] collections = point < 0 ? projet.getNomsCollections() : new String[] { "GWDCP" + pNom.substring(0, point) };
		String methode = "fWD_" + Character.toLowerCase(pNom.charAt(point + 1)) + pNom.substring(point + 2);
		Object[] args = new Object[pParams.length];
		for (int i = 0; i < args.length; i++)
			args[i] = pParams[i] instanceof WDObjet ? pParams[i] : new WDChaineU(WDObjet.enChaine(pParams[i]));
		try
		{
			for (String collection : collections)
			{
				Class<?> classe = Class.forName(projet.getPackageRacine() + ".wdgen." + collection, true, projet.getClass().getClassLoader());
				for (Method m : classe.getDeclaredMethods())
				{
					if (m.getName().equals(methode) && m.getParameterCount() == args.length)
					{
						m.setAccessible(true);
						Object retour = m.invoke(null, args);
						return retour instanceof WDObjet ? (WDObjet) retour : null;
					}
				}
			}
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		throw new IllegalArgumentException("Procédure inconnue : " + pNom);
	}
}
