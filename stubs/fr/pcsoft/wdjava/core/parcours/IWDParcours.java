// Stand-in for the fr.pcsoft.wdjava runtime: a WL "FOR ALL" browse.
package fr.pcsoft.wdjava.core.parcours;

public interface IWDParcours
{
	/** Moves to the next element; false when the browse is over. */
	boolean testParcours();

	void finParcours();
}
