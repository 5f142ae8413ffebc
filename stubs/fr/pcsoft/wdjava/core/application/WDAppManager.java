// Stand-in for the fr.pcsoft.wdjava runtime: the application's life.
package fr.pcsoft.wdjava.core.application;

public class WDAppManager
{
	/** The stand-in never ends the application itself: Android does. */
	public static boolean isShuttingDown()
	{
		return false;
	}
}
