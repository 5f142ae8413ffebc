// Stand-in for the fr.pcsoft.wdjava runtime: shows and removes a WL notification in Android's
// notification bar.
package fr.pcsoft.wdjava.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.notification.WDNotification;

public class WDAPINotification
{
	private static final String CANAL = "notifications";

	private static NotificationManager getManager()
	{
		return (NotificationManager) WDCollProcAndroid.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** pNotif holds a WDNotification. */
	public static void notifAjoute(WDObjet pNotif)
	{
		WDNotification notif = (WDNotification) ((WDInstance) pNotif).getObjet();
		Context contexte = WDCollProcAndroid.getApplicationContext();
		getManager().createNotificationChannel(new NotificationChannel(CANAL, CANAL, NotificationManager.IMPORTANCE_DEFAULT));
		getManager().notify(notif.getId(), new Notification.Builder(contexte, CANAL)
				.setSmallIcon(WDProjet.getInstance().getIdIconeApplication())
				.setContentTitle(notif.getTitre())
				.setContentText(notif.getMessage())
				.build());
	}

	public static void notifSupprime(WDObjet pNotif)
	{
		getManager().cancel(((WDNotification) ((WDInstance) pNotif).getObjet()).getId());
	}
}
