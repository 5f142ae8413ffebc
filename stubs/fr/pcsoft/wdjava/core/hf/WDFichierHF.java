// Stand-in for the fr.pcsoft.wdjava runtime: an HF data file, kept in Android's SQLite. The table,
// its items and their types come from the analysis (res/raw/<analysis>). The file keeps a record
// buffer and its current record, as HF does; every value goes to SQLite as a parameter.
package fr.pcsoft.wdjava.core.hf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WDFichierHF
{
	private static SQLiteDatabase base;
	private static Context contexteBase;
	private static final Map<String, WDFichierHF> fichiers = new HashMap<>();

	private final String nom;
	private String cle;
	/** Item name to its SQLite type: TEXT, INTEGER or BOOLEAN. */
	private final Map<String, String> types = new LinkedHashMap<>();
	private final Map<String, Object> buffer = new HashMap<>();
	/** Key of the current record, 0 when there is none. */
	public long courant;

	private WDFichierHF(String pNom)
	{
		nom = pNom;
		try (Cursor c = getBase().rawQuery("PRAGMA table_info(" + nom + ")", null))
		{
			while (c.moveToNext())
			{
				types.put(c.getString(1), c.getString(2).toUpperCase());
				if (c.getInt(5) == 1)
					cle = c.getString(1);
			}
		}
		raz();
	}

	/** The analysis' database of this process' application. */
	static synchronized SQLiteDatabase getBase()
	{
		Context contexte = WDCollProcAndroid.getApplicationContext();
		if (base == null || contexteBase != contexte)
		{
			if (base != null)
				base.close();
			base = contexte.openOrCreateDatabase(WDProjet.getInstance().getNomAnalyse() + ".db", Context.MODE_PRIVATE, null);
			contexteBase = contexte;
			fichiers.clear();
		}
		return base;
	}

	/** Files are named without case or accents. */
	public static synchronized WDFichierHF getFichier(String pNom)
	{
		String n = Normalizer.normalize(pNom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
		getBase();
		WDFichierHF f = fichiers.get(n);
		if (f == null)
		{
			f = new WDFichierHF(n);
			fichiers.put(n, f);
		}
		return f;
	}

	/** Creates every table of the analysis that is missing. */
	public static synchronized void creerSiInexistant(String pSchema)
	{
		for (String instruction : pSchema.split(";"))
			if (!instruction.trim().isEmpty())
				getBase().execSQL(instruction);
		fichiers.clear();
	}

	public WDObjet getRubriqueSansCasseNiAccent(String pNom)
	{
		return new WDRubriqueHF(this, pNom);
	}

	Object lire(String pRubrique)
	{
		return buffer.get(pRubrique);
	}

	void ecrire(String pRubrique, Object pValeur)
	{
		String type = types.get(pRubrique);
		buffer.put(pRubrique, "TEXT".equals(type) ? WDObjet.enChaine(pValeur)
				: "BOOLEAN".equals(type) ? (Object) WDObjet.enBooleen(pValeur) : (Object) (long) WDObjet.enNombre(pValeur));
	}

	public void raz()
	{
		for (String rubrique : types.keySet())
			ecrire(rubrique, "");
	}

	public int nbEnr()
	{
		try (Cursor c = getBase().rawQuery("SELECT COUNT(*) FROM " + nom, null))
		{
			c.moveToFirst();
			return c.getInt(0);
		}
	}

	/** Reads the first record whose key is above pApres into the buffer; false when there is none. */
	public boolean lireSuivant(long pApres)
	{
		return lireUn(" > ?", pApres);
	}

	/** Reads the record of key pCle into the buffer. */
	public boolean lireCle(long pCle)
	{
		return lireUn(" = ?", pCle);
	}

	private boolean lireUn(String pCondition, long pCle)
	{
		try (Cursor c = getBase().rawQuery("SELECT * FROM " + nom + " WHERE " + cle + pCondition + " ORDER BY " + cle + " LIMIT 1",
				new String[] { String.valueOf(pCle) }))
		{
			if (!c.moveToFirst())
				return false;
			for (int i = 0; i < c.getColumnCount(); i++)
				ecrire(c.getColumnName(i), c.isNull(i) ? "" : c.getString(i));
			courant = c.getLong(c.getColumnIndexOrThrow(cle));
			return true;
		}
	}

	private ContentValues valeurs()
	{
		ContentValues v = new ContentValues();
		for (Map.Entry<String, Object> e : buffer.entrySet())
		{
			if (e.getKey().equals(cle))
				continue;
			if (e.getValue() instanceof Boolean)
				v.put(e.getKey(), (Boolean) e.getValue());
			else if (e.getValue() instanceof Long)
				v.put(e.getKey(), (Long) e.getValue());
			else
				v.put(e.getKey(), (String) e.getValue());
		}
		return v;
	}

	/** Adds the buffer as a new record, which becomes the current one. */
	public boolean ajoute()
	{
		courant = getBase().insert(nom, null, valeurs());
		buffer.put(cle, courant);
		return courant != -1;
	}

	/** Writes the buffer over the current record, or adds it when there is no current record. */
	public boolean enregistre()
	{
		if (courant > 0 && getBase().update(nom, valeurs(), cle + " = ?", new String[] { String.valueOf(courant) }) == 1)
			return true;
		return ajoute();
	}

	public boolean supprime()
	{
		return getBase().delete(nom, cle + " = ?", new String[] { String.valueOf(courant) }) == 1;
	}
}
