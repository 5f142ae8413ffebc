// Stand-in for the fr.pcsoft.wdjava runtime (not in this repository): the base of every WL value.
// Values convert and compare as WL does: a text "2018" compared with a number is read as 2018.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;

public abstract class WDObjet
{
	/** The value as Java holds it: String, Integer, Long, Boolean, or an object. */
	public abstract Object getValeur();

	/** Stores v, converted to this variable's own type. */
	protected abstract void affecter(Object v);

	/** Takes an int, long, boolean, String or another WDObjet. */
	public void setValeur(Object v)
	{
		affecter(v instanceof WDObjet ? ((WDObjet) v).getValeur() : v);
	}

	public int getInt() { return (int) getLong(); }

	public long getLong() { return (long) enNombre(getValeur()); }

	public boolean getBoolean() { return enBooleen(getValeur()); }

	public String getString() { return enChaine(getValeur()); }

	public WDObjet opPlus(Object o)
	{
		Object a = getValeur(), b = valeurDe(o);
		if (a instanceof String || b instanceof String)
			return new WDChaineU(enChaine(a) + enChaine(b));
		return new WDEntier8((long) (enNombre(a) + enNombre(b)));
	}

	public boolean opEgal(Object o) { return comparer(getValeur(), valeurDe(o)) == 0; }

	public boolean opDiff(Object o) { return !opEgal(o); }

	public boolean opSup(Object o) { return comparer(getValeur(), valeurDe(o)) > 0; }

	public boolean opInf(Object o) { return comparer(getValeur(), valeurDe(o)) < 0; }

	public void opInc() { setValeur(getLong() + 1); }

	@Override
	public String toString() { return getString(); }

	private static Object valeurDe(Object o)
	{
		return o instanceof WDObjet ? ((WDObjet) o).getValeur() : o;
	}

	/** Booleans compare as booleans, two texts as texts, anything else as numbers. */
	public static int comparer(Object a, Object b)
	{
		if (a instanceof Boolean || b instanceof Boolean)
			return Boolean.compare(enBooleen(a), enBooleen(b));
		if (a instanceof String && b instanceof String)
			return ((String) a).compareTo((String) b);
		return Double.compare(enNombre(a), enNombre(b));
	}

	public static double enNombre(Object v)
	{
		if (v instanceof Number)
			return ((Number) v).doubleValue();
		if (v instanceof Boolean)
			return (Boolean) v ? 1 : 0;
		try
		{
			return Double.parseDouble(enChaine(v).trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public static boolean enBooleen(Object v)
	{
		return v instanceof Boolean ? (Boolean) v : enNombre(v) != 0;
	}

	/** A boolean reads as "1" or "0", an integral number without decimals. */
	public static String enChaine(Object v)
	{
		if (v == null)
			return "";
		if (v instanceof Boolean)
			return (Boolean) v ? "1" : "0";
		if (v instanceof Double && (Double) v == Math.rint((Double) v))
			return String.valueOf(((Double) v).longValue());
		return v.toString();
	}
}
