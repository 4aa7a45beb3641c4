package com.cydetec.framework.base;

import android.os.MessageQueue.IdleHandler;

import com.cydetec.common.api.runtime.Report;
import com.cydetec.env.LogEnv;
import com.cydetec.env.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks objects that decide whether the process may be killed. They are held through weak keys,
 * so an object drops out once it is garbage collected.
 */
public class KillableMonitor {

	/**
	 * Callbacks notified when killables are registered or unregistered, and on update().
	 */
	public interface Callback {
		void onRegisterKillable(IKillable killable);
		void onUnRegisterKillable(IKillable killable);
		void onRegisterKillable(IdleHandler idleHandler);
		void onUnRegisterKillable(IdleHandler idleHandler);
		void onUpdate();
	}
	
	/**
	 * Create KillableMonitor
	 * @param cb callback can be null
	 */
	public KillableMonitor(Callback cb) {
		mCallback = cb ;
	}
	
	/**
	 * KillableMonitor instance
	 */
	private static KillableMonitor sInstance ;
	
	/**
	 * Set the static killable monitor instance used by the static methods of this class.
	 * @param monitor
	 */
	public static void setKillableMonitorInstance(KillableMonitor monitor) {
		synchronized (KillableMonitor.class){
			KillableMonitor.sInstance = monitor ;
		}
	}
	
	/**
	 * Get the killable monitor instance
	 * @return KillableMonitor
	 */
	public static KillableMonitor getKillableMonitor() {
		return sInstance ;
	}
	
	/**
	 * register a killable to monitor, only for static KillableMonitor
	 * @param killable
	 */
	public static void registerKillable(IKillable killable) {
		// The static entry points hold the class lock while the instance runs, so Callback methods
		// also run under that lock.
		synchronized (KillableMonitor.class) {
			if (sInstance != null) {
				sInstance.registerKillableImpl(killable);
			}
		}
	}
	
	/**
	 * register a killable of type IdleHandler to monitor, only for static KillableMonitor
	 * @param killable
	 */
	public static void registerKillable(IdleHandler killable) {
		synchronized (KillableMonitor.class) {
			if (sInstance != null) {
				sInstance.registerKillableImpl(killable);
			}
		}
	}
	
	/**
	 * unregister a killable to monitor, only for static KillableMonitor
	 * @param killable
	 */
	public static void unregisterKillable(IKillable killable) {
		synchronized (KillableMonitor.class) {
			if (sInstance != null) {
				sInstance.unregisterKillableImpl(killable);
			}
		}
	}
	
	/**
	 * unregister a killable of type IdleHandler, only for static KillableMonitor
	 * @param killable IdleHandler
	 */
	public static void unregisterKillable(IdleHandler killable) {
		synchronized (KillableMonitor.class) {
			if (sInstance != null) {
				sInstance.unregisterKillableImpl(killable);
			}
		}
	}
	
	/**
	 * register a quit callback to monitor, only for static KillableMonitor
	 * @param cb
	 */
	public static void registerQuitCallback(Runnable cb) {
		synchronized (KillableMonitor.class) {
			if (sInstance != null) {
				sInstance.registerQuitCallbackImpl(cb);
			}
		}
	}
	
	/**
	 * update for static KillableMonitor 
	 */
	public final static void update() {
		synchronized (KillableMonitor.class) {
			if (sInstance != null) {
				sInstance.updateImpl();
			}
		}
	}
	
	/**
	 * report the last unkillable's name, only for static KillableMonitor
	 */
	public final static void reportStatus() {
		synchronized (KillableMonitor.class) {
			if (sInstance != null) {
				// Sends "name: null" if isAllKillable has never run on this instance.
				Report.reportStatus(3, "name: "+sInstance.mLastKillableName);
			}
		}
	}

	/**
	 * call back the quit callbacks, only for static KillableMonitor
	 */
	public final static void callQuit() {
		synchronized (KillableMonitor.class) {
			if (sInstance != null) {
				sInstance.callQuitImpl();
			}
		}
	}
	
	private final Callback mCallback ;
	private final Object mLock = new Object();
	
	// weakly held killable objects
	WeakHashMap<IKillable, Boolean> mKillableSet = new WeakHashMap<IKillable, Boolean>();
	WeakHashMap<IdleHandler, Boolean> mKillableSet2 = new WeakHashMap<IdleHandler, Boolean>();
	// quit callbacks run by callQuitImpl()
	ArrayList<Runnable> mQuitCallbacks = new ArrayList<Runnable>();
	
	private String mLastKillableName ;
	
	void registerKillableImpl(IKillable killable) {
		synchronized (mLock) {
			mKillableSet.put(killable, true);
		}
		// The callback runs after mLock is released, so it may call back into the monitor without
		// deadlocking on mLock.
		if (mCallback != null) mCallback.onRegisterKillable(killable);
	}
	
	void updateImpl() {
		if (mCallback != null) mCallback.onUpdate();
	}
	
	void unregisterKillableImpl(IKillable killable) {
		synchronized (mLock) {
			mKillableSet.remove(killable);
		}
		if (mCallback != null) mCallback.onUnRegisterKillable(killable);
	}
	
	void registerKillableImpl(IdleHandler killable) {
		synchronized (mLock) {
			mKillableSet2.put(killable, true);
		}
		if (mCallback != null) mCallback.onRegisterKillable(killable);
	}
	
	void unregisterKillableImpl(IdleHandler killable) {
		synchronized (mLock) {
			mKillableSet2.remove(killable);
		}
		if (mCallback != null) mCallback.onUnRegisterKillable(killable);
	}
	
	public void registerQuitCallbackImpl(Runnable cb) {
		synchronized (mLock) {
			mQuitCallbacks.add(cb);
		}
	}

	
	void callQuitImpl() {
		// Runs without mLock, in registration order. Null entries are skipped.
		List<Runnable> callbacks;
		synchronized (mLock) {
			callbacks = new ArrayList<Runnable>(mQuitCallbacks);
		}
		for(Runnable cb : callbacks) {
			if (cb != null) cb.run();
		}
	}
	
	
	/**
	 * Returns true only if every live IKillable reports killable and every IdleHandler returns
	 * true from queueIdle. Each loop stops at its first refusal.
	 */
	public boolean isAllKillable() {
		// Reset on every check, so it stays "" when all are killable.
		mLastKillableName = "" ;
		boolean k = true ;
		synchronized (mLock) {
		Set<IKillable> killableSet = mKillableSet.keySet() ;
		for(IKillable it : killableSet) {
			if (it != null) {
				if (!it.isKillable()) {
					k = false ;
					mLastKillableName = it.toString();
					break ;
				}
			}
		}
		// This loop runs even after the first one has failed. If both fail, the IdleHandler's name
		// is the one kept.
		Set<IdleHandler> killableSet2 = mKillableSet2.keySet() ;
		for(IdleHandler it : killableSet2) {
			if (it != null) {
				// queueIdle is called under mLock here, so any side effects it has run on the
				// thread doing this check.
				if (!it.queueIdle()) {
					k = false ;
					mLastKillableName = it.toString();
					break ;
				}
			}
		}
		if (LogEnv.MAIN_LOGD_ENABLED)
			LogUtils.logDebug("lt0000", "k=" + k + " killable.size=" + killableSet.size() + " idles.size=" + killableSet2.size());
		return k ;
		}
	}
}
