// Stand-in for the fr.pcsoft.wdjava runtime: the value of a variable not created yet.
package fr.pcsoft.wdjava.core;

public final class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	@Override
	public Object getValeur()
	{
		throw new IllegalStateException("Variable non allouée");
	}

	@Override
	protected void affecter(Object v)
	{
		throw new IllegalStateException("Variable non allouée");
	}
}
