package fr.pcsoft.wdjava.core.task;

import android.os.Handler;
import android.os.Message;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.exception.TaskException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.thread.ThreadUtils;
import fr.pcsoft.wdjava.ui.utils.UiThread;
import fr.pcsoft.wdjava.ui.utils.WaitScreen;

/**
 * gere une tache dont on attend la fin avant de poursuivre.
 */
public abstract class BackgroundTask<T>
{
	/**
	 * Afficher un message d'attente et verrouiller l'interface pendant l'attente si la tache
	 * est lancee depuis le thread principal
	 */
	public static final int FLAG_LOCK_UI = 1;
	
	/**
	 * Lever une erreur si la tache n'est pas terminee a l'issue de l'attente
	 */
	public static final int FLAG_REQUIRED = 2;
	
	/**
	 * indique si la tache s'execute sur le thread principal 
	 */
	private final boolean mainThread=ThreadUtils.isMainThread();
	
	/**
	 * indique l'identifiant du message attendu pour reprendre le traitement
	 */
	private int messageWhat=-1;
	
	/**
	 * indique si le travail est terminé
	 */
	private volatile boolean done=false;
	
	/**
	 * contient une erreur eventuelle rencontrée
	 */
	private Exception error=null;
	
	/**
	 * contient le resultat des calculs 
	 */
	private T result=null;

	/**
	 * access au handler utilisé
	 */
	private Handler handler=null;
	
	/**
	 * realise le travail de la tache, appelé avant la mise en attente
	 */
	protected abstract void doWork();
	
	/**
	 * permet de déclencher la tache puis d'attendre sa fin
	 * @param pFlags combinaison des FLAG_*
	 * @param pInitMsg message d'attente a afficher
	 * @param pTimeOut delai d'attente
	 */
	public final void execute(final int pFlags,final String pInitMsg,int pTimeOut) throws Exception
	{
		try
		{
			if(pTimeOut<0)
				pTimeOut=0;
			
			if (!mainThread) {
				handler = MessageWaiter.getHandler();
			}
						
			doWork();
			
			// Si le travail est deja termine, il n'y a pas d'attente
			if (!done) {
				messageWhat = MessageWaiter.nextMessageId();
				boolean bIsLock = false;
				if ((pFlags & FLAG_LOCK_UI) == FLAG_LOCK_UI)
				{
					if (mainThread)
					{
						if (!UiThread.isBusy())
						{
							bIsLock = !WDAppManager.isShuttingDown();
						}
					}
				}
				if (bIsLock)
				{
					// On verrouille entierement l'interface pendant l'attente
					String sTitre = pInitMsg;
					if (sTitre.equals(""))
					{
						sTitre = WDProjet.getInstance().getTitreSuivant();
						if (sTitre == null)
							sTitre = "";
					}

					WaitScreen.getInstance().show(sTitre, false);
				}
				
				MessageWaiter.waitForMessage(pTimeOut, messageWhat, 3, null);
				if (bIsLock)
				{
					// On s'est deverrouillé
					WaitScreen.getInstance().hide();
				}
				
			}			
		} catch (Exception e) {
			setError(e);
		}
		
		// Est-ce que j'ai rencontré une erreur ?
		if (error != null)
		{
			// J'indique qu'il y avait erreur
			throw error;
		}
		
		// La tache n'est pas terminee alors qu'elle devait l'etre : erreur
		if (!done && (pFlags & FLAG_REQUIRED) == FLAG_REQUIRED)
			throw new TaskException(Messages.getErrorMessage(text));
	}

	/**
	 * permet d'indiquer qu'une erreur à été rencontrée durant le traitement
	 */
	protected void setError(final Exception pError)
	{
		error = pError;
	}
	
	/**
	 * permet d'indiquer le resultat des calculs 
	 * @param pResult resultat
	 */
	public final void setResult(final T pResult)
	{
		result=pResult;
	}
	
	/**
	 * permet de signaler que le travail est terminé
	 */
	public void post()
	{
		if(!isDone())
		{
			done=true;
			Message.obtain((handler!=null) ? handler : MessageWaiter.getHandler(), messageWhat).sendToTarget();
		}
	}
	
	/**
	 * renvoie vrai si le travail est terminé
	 */
	public boolean isDone()
	{
		return done;
	}
	
	/**
	 * permet d'acceder au resultat des calculs 
	 */
	public final T getResult()
	{
		return result;
	}
	
	private static String decrypt(char data[]) {
		for (int i = 0, len = data.length; len > i; i++)
			data[i] = (char) ((int) data[i] ^ ((i % 5)  == 0 ? 52 : ((i % 5)  == 1 ? 105 : ((i % 5)  == 2 ? 97 : ((i % 5)  == 3 ? 125 : 51)))));
		return new String(data).intern();
	}

	private static char[] xorSeed(final String text) {
		int len = text.length();
		char data[] = text.toCharArray();
		if (len < 2)
			data[0] ^= 51;
		return data;
	}

	private static final String text = decrypt(xorSeed(""));
}
