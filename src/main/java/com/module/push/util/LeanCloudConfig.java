/*
 * Lazily created singleton that sets up the LeanCloud (AVOSCloud) SDK, its IM options and message
 * handler, and opens a feedback screen. The context is fixed once, at construction: the plugin
 * context in plugin mode, otherwise the application context. initPushAndIm calls initCloud before
 * it sets IM options and registers ReceiveMessageHandler, so the SDK is initialized first. The app
 * id/key pair used comes from the current dev model.
 */
package com.module.push.util;

import android.content.Context;
import android.content.Intent;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.feedback.FeedbackAgent;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.framework.component.config.ServiceConfig;
import com.framework.component.feedback.MyFeedbackAgent;
import com.framework.component.util.PluginCommon;
import com.cydetec.plugin.shhomelink.Entry;
import com.cydetec.sh.android.application.AppApplication;
import com.module.chat.ReceiveMessageHandler;
import com.umeng.analytics.MobclickAgent;

public class LeanCloudConfig {

    private Context context;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LeanCloudConfig instance;

    public static final String DEFAULT_APP_ID = "YOUR_DEFAULT_APP_ID";
    public static final String DEFAULT_APP_KEY = "YOUR_DEFAULT_APP_KEY";
    public static final String ORG_APP_ID = "YOUR_ORG_APP_ID";
    public static final String ORG_APP_KEY = "YOUR_ORG_APP_KEY";
    public static final String NET_APP_ID = "YOUR_NET_APP_ID";
    public static final String NET_APP_KEY = "YOUR_NET_APP_KEY";

    private LeanCloudConfig() {
        if (PluginCommon.isPluginAvailable()) {
            context = Entry.getPluginContext();
        } else {
            context = AppApplication.getInstance().getApplicationContext();
        }
    }

    public static LeanCloudConfig getInstance() {
        if (instance == null) {
            synchronized (LeanCloudConfig.class) {
                // The second null check stops a thread that waited on the lock from creating
                // another instance.
                if (instance == null) {
                    instance = new LeanCloudConfig();
                }
            }
        }

        return instance;
    }

    public void initCloud() {
        // Net and Org each use their own id/key pair, and any other dev model falls through to the
        // default pair.
        switch (ServiceConfig.getDevModel()) {
            case Net:
                AVOSCloud.initialize(context, LeanCloudConfig.NET_APP_ID, LeanCloudConfig.NET_APP_KEY);
                break;
            case Org:
                AVOSCloud.initialize(context, LeanCloudConfig.ORG_APP_ID, LeanCloudConfig.ORG_APP_KEY);
                break;
            default:
                AVOSCloud.initialize(context, LeanCloudConfig.DEFAULT_APP_ID, LeanCloudConfig.DEFAULT_APP_KEY);
                break;
        }

    }

    public void initPushAndIm() {
        // Uncaught-exception capture in the analytics agent is switched on before the cloud SDK
        // starts.
        MobclickAgent.setCatchUncaughtExceptions(true);
        //init 推模块,im模块
        initCloud();
        AVIMClient.setMessageQueryCacheEnable(true);
        AVOSCloud.setLastModifyEnabled(true);
        AVIMClient.setOfflineMessagePush(false); // 离线消息不用推送
        // 消息接收处理函数
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, new ReceiveMessageHandler(context));
    }


    /**
     * create feedback agent and sync it
     */
    public FeedbackAgent createFeedbackAgent() {
        // Each call builds a new agent and starts its sync before returning it.
        FeedbackAgent agent = new MyFeedbackAgent(context);
        agent.sync();
        return agent;

    }


    private void openFeedbackThreadActivity() {
        FeedbackAgent feedbackAgent = createFeedbackAgent();
        feedbackAgent.startDefaultThreadActivity();
    }


    private void openFeedbackActivity() {
        Intent intent = new Intent();
        // This local shadows the field, so the application context is used even in plugin mode.
        Context context = AppApplication.getInstance().getApplicationContext();
        intent.setClassName(context.getPackageName(), "com.torneza.android.account.UserFeedBackNewActivity");
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an application
        // context, not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public void openFeedback() {
        if (!PluginCommon.isPluginAvailable()) {
            //非插件环境，打开默认意见反馈
            openFeedbackThreadActivity();
        } else {
            // In plugin mode the host's feedback activity is launched by class name inside the
            // current package.
            openFeedbackActivity();
        }
    }

}
