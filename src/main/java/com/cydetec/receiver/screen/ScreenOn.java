/*
 * Holds the process-wide SCREEN_ON listeners as weak references and passes each delivered Intent
 * to every listener still alive. Each entry point takes the list's monitor and prunes cleared
 * references through updateLocked before doing its work. Garbage-collected listeners therefore
 * drop out without needing unregister.
 */
package com.cydetec.receiver.screen;

import android.content.Intent;

import com.cydetec.common.api.ScreenAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 亮屏SCREEN_ON广播对外唯一入口
 */
public final class ScreenOn {

    /**
     * Entries are weak, so a listener survives only while something else holds it strongly.
     */
    private static final List<WeakReference<ScreenAPI.IScreenOnListener>> LISTENERS =
            new ArrayList<>();

    /**
     * 注册亮屏广播观察
     */
    public static final void register(ScreenAPI.IScreenOnListener listener) {
        synchronized (LISTENERS) {
            updateLocked();
            for (WeakReference<ScreenAPI.IScreenOnListener> wf : LISTENERS) {
                // Compares by reference; a second register of the same object returns early
                // without adding an entry.
                if (wf.get() == listener) {
                    return;
                }
            }
            LISTENERS.add(new WeakReference<ScreenAPI.IScreenOnListener>(listener));
        }
    }

    /**
     * 反注册亮屏广播观察
     */
    public static final void unregister(ScreenAPI.IScreenOnListener listener) {
        synchronized (LISTENERS) {
            updateLocked();
            // Searches from the end and removes at most one match, which is enough because
            // register never stores the same object twice.
            for (int i = LISTENERS.size() - 1; i >= 0; --i) {
                if (LISTENERS.get(i).get() == listener) {
                    LISTENERS.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Called from within this package; callbacks run synchronously under the lock, in registration
     * order.
     */
    static final void notify(Intent intent) {
        synchronized (LISTENERS) {
            updateLocked();
            for (WeakReference<ScreenAPI.IScreenOnListener> wf : LISTENERS) {
                final ScreenAPI.IScreenOnListener listener = wf.get();
                if (listener != null) {
                    listener.handleScreenOn(intent);
                }
            }
        }
    }

    /**
     * The caller must already hold LISTENERS; the backward loop keeps indices valid as removals
     * shift later entries down.
     */
    private static final void updateLocked() {
        for (int i = LISTENERS.size() - 1; i >= 0; --i) {
            if (LISTENERS.get(i).get() == null) {
                LISTENERS.remove(i);
            }
        }
    }
}
