// Stand-in for the fr.pcsoft.wdjava runtime: a background task that did not end as it had to.
package fr.pcsoft.wdjava.core.exception;

public class TaskException extends Exception
{
	public TaskException(String pMessage)
	{
		super(pMessage);
	}
}
