// Stand-in for the fr.pcsoft.wdjava runtime: a value handed back through a parameter.
package fr.pcsoft.wdjava.core;

public class Holder<T>
{
	private T value;

	public T getValue() { return value; }

	public void setValue(T pValue) { value = pValue; }
}
