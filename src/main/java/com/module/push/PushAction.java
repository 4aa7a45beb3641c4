/*
 * Receives push intents, turns their JSON payload into a ReceiveBean, and hands each one to a
 * BasePushAction chosen by the payload type. Only intents with one of two accepted actions and a
 * payload that parses are handled, and anything else is dropped quietly. In plugin mode, pushes
 * that were not forwarded from the host all go to the forwarding action instead. Chat pushes skip
 * the parsing and go directly to WeiLiaoPushAction, and the last flag passed to handlePush tells
 * the action whether it should open the content.
 */
package com.module.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.framework.component.analysis.AnalysisTool;
import com.framework.component.util.PluginCommon;
import com.google.gson.Gson;
import com.cydetec.sh.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.ReceiveBean;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.push.action.ForwardBroadcastAction;
import com.module.push.action.HouseRelationAction;
import com.module.push.action.PatchUpdateAction;
import com.module.push.action.UrlSchemeAction;
import com.module.push.action.WeiLiaoPushAction;
import com.module.push.action.base.BasePushAction;

/**
 * @Description : 处理推送方法
 */

public class PushAction {
    /**
     * volatile together with the null check repeated inside the lock means only one instance is
     * built, and other threads see it fully built.
     */
    private static volatile PushAction instance = null;

    public static PushAction getInstance() {
        if (instance == null) {
            synchronized (PushAction.class) {
                if (instance == null) {
                    instance = new PushAction();
                }
            }
        }
        return instance;
    }

    public void handleWeiLiaoPush(Context context, Intent intent) {
        // It passes false as the last flag, where handlePushIntent passes true for the same
        // action.
        new WeiLiaoPushAction().handlePush(intent, null, context, false);
    }

    /** Home's side of a chat push handed on to it: the app is up, so the conversation opens (sign-in first for a guest). */
    public void handlePushIntent(Context context, Intent intent) {
        new WeiLiaoPushAction().handlePush(intent, null, context, true);
    }

    /** 根据推送类型分发处理 */
    public void onReceive(Context context, Intent intent) {
        // Only these two intent actions are handled. The Mi action also sets the last flag passed
        // to handlePush.
        boolean isBroadcastAction = TextUtils.equals(intent.getAction(), "com.cydetec.sh");
        boolean isMiAction = TextUtils.equals(intent.getAction(), "com.avos.avoscloud.mi_notification_action");
        boolean isFromMi = intent.getBooleanExtra("is_forward_from_host", false);

        // 解析 String 为 ReceiveBean
        ReceiveBean receiveBean = parseReceiveBean(intent);
        // A payload that fails to parse into a bean stops handling here, whichever action the
        // intent carries.
        if ((isBroadcastAction||isMiAction) && (null != receiveBean)) {

            // 选择正确的 Action 处理推送消息
            BasePushAction action;

            // 插件环境下，非宿主转发来的推送交由转发广播处理
            if (PluginCommon.isPluginAvailable() && !isFromMi) {
                action = createAction("broadcast_forward");
            } else {
                action = createAction(receiveBean.type);
            }
            // The last flag is true for the Mi action or for a push forwarded from the host. A
            // plain broadcast that the host did not forward gets false.
            action.handlePush(intent, receiveBean, context, isMiAction||isFromMi);
        }
    }

    /** 选择 push 的类型. */
    private BasePushAction createAction(String type) {
        BasePushAction action;

        // Any type not listed, including an empty one, falls through to HouseRelationAction.
        switch (type) {
            case "urlScheme":
                action = new UrlSchemeAction();
                break;
            case "patch":
                action = new PatchUpdateAction();
                break;
            case "broadcast_forward":
                action = new ForwardBroadcastAction();
                break;
            default:
                action = new HouseRelationAction();
                break;
        }
        return action;
    }

    /** 解析推送携带的数据 */
    private ReceiveBean parseReceiveBean(Intent intent) {
        // 未注册推送时上报统计事件
        if (Utils.getPushRegisterId() == null) {
            // The event is only recorded, and parsing goes on even when the push register id is
            // missing.
            AnalysisTool.getInstance().onCityEvent(AppApplication.getInstance(), "UnRegister_push_broadcast");
        }

        String message = intent.getExtras().getString("com.avos.avoscloud.Data");

        Gson gson = new Gson();

        // Gson returns null for a null message, and this method then returns null.
        ReceiveBean receiveBean = gson.fromJson(message, ReceiveBean.class);

        if (null != receiveBean) {
            // A payload with no title gets a fallback. Plugin mode uses a fixed string, and
            // otherwise the app's app_name resource is used.
            if (StringUtils.isAllEmpty(new String[]{receiveBean.title})) {
                if (PluginCommon.isPluginAvailable()) {
                    receiveBean.title = "安居";
                } else {
                    receiveBean.title = AppApplication.getInstance().getResources().getString(R.string.app_name);
                }
            }
            return receiveBean;
        } else {
            return null;
        }
    }
}
