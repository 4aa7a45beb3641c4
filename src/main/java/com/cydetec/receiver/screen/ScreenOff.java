/*
 * Keeps a process-wide list of SCREEN_OFF listeners held through weak references and passes each
 * delivered Intent out to them. register, unregister and notify each lock the list and first call
 * updateLocked to prune listeners that have been garbage-collected. A listener that nothing else
 * references therefore stops receiving callbacks without any unregister call.
 */
package com.cydetec.receiver.screen;

import android.content.Intent;

import com.cydetec.common.api.ScreenAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 灭屏SCREEN_OFF广播对外唯一入口
 */
public final class ScreenOff {

    /**
     * Guarded by its own monitor; because entries are weak, callers must keep a strong reference
     * to their listener for as long as they want events.
     */
    private static final List<WeakReference<ScreenAPI.IScreenOffListener>> LISTENERS =
            new ArrayList<>();

    /**
     * 注册灭屏广播观察
     */
    public static final void register(ScreenAPI.IScreenOffListener listener) {
        synchronized (LISTENERS) {
            updateLocked();
            for (WeakReference<ScreenAPI.IScreenOffListener> wf : LISTENERS) {
                // Compares by identity, so registering the same object twice keeps one entry,
                // while two equal but distinct objects each get their own.
                if (wf.get() == listener) {
                    return;
                }
            }
            LISTENERS.add(new WeakReference<ScreenAPI.IScreenOffListener>(listener));
        }
    }

    /**
     * 反注册灭屏广播观察
     */
    public static final void unregister(ScreenAPI.IScreenOffListener listener) {
        synchronized (LISTENERS) {
            updateLocked();
            for (int i = LISTENERS.size() - 1; i >= 0; --i) {
                if (LISTENERS.get(i).get() == listener) {
                    LISTENERS.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Package-private, so only code in this package delivers the broadcast; listeners run in
     * registration order while the lock is held.
     */
    static final void notify(Intent intent) {
        synchronized (LISTENERS) {
            updateLocked();
            for (WeakReference<ScreenAPI.IScreenOffListener> wf : LISTENERS) {
                final ScreenAPI.IScreenOffListener listener = wf.get();
                if (listener != null) {
                    listener.handleScreenOff(intent);
                }
            }
        }
    }

    /**
     * Expects the caller to hold the LISTENERS lock; walking backwards lets remove(i) run without
     * skipping the element that shifts into the removed slot.
     */
    private static final void updateLocked() {
        for (int i = LISTENERS.size() - 1; i >= 0; --i) {
            if (LISTENERS.get(i).get() == null) {
                LISTENERS.remove(i);
            }
        }
    }
}
