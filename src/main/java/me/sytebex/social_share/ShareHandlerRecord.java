/*
 * Keeps share handlers until their platform result arrives. QQ handlers are keyed by their
 * Activity, while WeChat and WeChat Moments share one pending slot, so only the latest WeChat
 * share waits at any time. Handlers are removed as they are taken, so each is returned at most
 * once.
 */
package me.sytebex.social_share;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import me.sytebex.social_share.sharetype.ShareType;
import me.sytebex.social_share.sharetype.handler.BaseShareHandler;

public class ShareHandlerRecord {

    private final Map<Activity, BaseShareHandler> handlers = new HashMap<>();
    private BaseShareHandler pendingWxHandler;

    public void putHandler(Activity activity, BaseShareHandler handler) {
        handlers.put(activity, handler);
    }

    public void register(ShareType shareType, BaseShareHandler handler) {
        switch (shareType) {
            case QQ:
                // A second QQ share from the same Activity replaces the earlier handler.
                handlers.put(handler.getActivity(), handler);
                break;
            case WEIXIN:
            case WEIXIN_CIRCLE:
                pendingWxHandler = handler;
                break;
            default:
                break;
        }
    }

    public void removeHandlers(Activity activity) {
        handlers.remove(activity);
        // Clears the WeChat slot only if it belongs to this Activity.
        if (pendingWxHandler != null && pendingWxHandler.getActivity() == activity) {
            pendingWxHandler = null;
        }
    }

    public BaseShareHandler takeHandler(Activity activity) {
        return handlers.remove(activity);
    }

    public BaseShareHandler takePendingHandler(ShareType type) {
        BaseShareHandler handler = null;
        switch (type) {
            case QQ:
                // QQ handlers are not kept in the pending slot; they come back through
                // takeHandler, so this case returns null.
                break;
            case WEIXIN:
            case WEIXIN_CIRCLE:
                handler = pendingWxHandler;
                pendingWxHandler = null;
                break;
            default:
                break;
        }
        return handler;
    }
}
