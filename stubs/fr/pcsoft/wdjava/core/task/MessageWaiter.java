// Stand-in for the fr.pcsoft.wdjava runtime: waits for a message sent to its handler. On the main
// thread the main queue is pumped meanwhile, so that the events that will send it still run.
package fr.pcsoft.wdjava.core.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class MessageWaiter
{
	private static final Set<Integer> recus = new HashSet<>();
	private static int dernierId;
	private static Handler handler;

	public static synchronized Handler getHandler()
	{
		if (handler == null)
			handler = new Handler(Looper.getMainLooper(), m -> {
				synchronized (MessageWaiter.class)
				{
					recus.add(m.what);
					MessageWaiter.class.notifyAll();
				}
				return true;
			});
		return handler;
	}

	public static synchronized int nextMessageId()
	{
		return ++dernierId;
	}

	private static synchronized boolean recu(int pWhat)
	{
		return recus.remove(pWhat);
	}

	/** Waits for message pWhat, at most pTimeOut ms (0: no limit). */
	public static void waitForMessage(int pTimeOut, int pWhat, int pMode, Object pParam)
	{
		getHandler();
		long fin = pTimeOut > 0 ? SystemClock.uptimeMillis() + pTimeOut : Long.MAX_VALUE;
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			try
			{
				Method next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
				if (pTimeOut > 0)
					handler.postDelayed(() -> {}, pTimeOut);
				while (!recu(pWhat) && SystemClock.uptimeMillis() < fin)
				{
					Message m = (Message) next.invoke(Looper.myQueue());
					m.getTarget().dispatchMessage(m);
				}
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
			return;
		}
		synchronized (MessageWaiter.class)
		{
			for (long reste; !recus.remove(pWhat) && (reste = fin - SystemClock.uptimeMillis()) > 0;)
			{
				try
				{
					MessageWaiter.class.wait(Math.min(reste, Integer.MAX_VALUE));
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}
}
