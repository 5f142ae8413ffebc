// Stand-in for the fr.pcsoft.wdjava runtime: an error of a media function.
package fr.pcsoft.wdjava.media;

public class MediaException extends Exception
{
	public MediaException(String pMessage)
	{
		super(pMessage);
	}

	public MediaException(String pMessage, int pCode)
	{
		super(pMessage + " (" + pCode + ")");
	}

	public MediaException(String pMessage, String pDetail)
	{
		super(pMessage + " : " + pDetail);
	}
}
