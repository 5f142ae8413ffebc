// Stand-in for the fr.pcsoft.wdjava runtime: a WL Notification variable.
package fr.pcsoft.wdjava.notification;

public class WDNotification
{
	private static int dernierId;

	private final int id = ++dernierId;
	private String titre = "";
	private String message = "";

	public int getId() { return id; }

	public String getTitre() { return titre; }

	public void setTitre(String pTitre) { titre = pTitre; }

	public String getMessage() { return message; }

	public void setMessage(String pMessage) { message = pMessage; }
}
