package com.cydetec.plugin.lianjiaim;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cydetec.sdk.push.bean.PushBean;
import com.torneza.android.qaIndex.QaMessageListActivity;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.config.thirdparty.ThirdConfig;
import com.torneza.middlewarelibrary.initdata.MidInitDataHelper;
import com.torneza.middlewarelibrary.push.PushTransferActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An IM push from one of the system accounts the init data names becomes a notification;
 * tapping it reaches the IM plug-in's push receiver, which opens that account's message list
 * through the push transfer screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class MsgPushReceiverJobsTest {

    @Test
    public void aSystemAccountsPushOpensItsMessageListFromTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity started = new StartDriver(null).start(8000);
        new ThirdConfig(app, "u1000").login();
        StartDriver.until(20000, () -> String.valueOf(MidInitDataHelper.getInstance().getOfficialAccounts()).contains("\"wenda\""));

        EventBus.getDefault().post(new PushBean("问答消息", "你的提问有了新回答", "im",
                "{\"conv_id\":7011,\"conv_type\":3,\"from_ucid\":\"wenda\"}"));
        StartDriver.until(20000, () -> !shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("问答消息", shadowOf(shown.get(0)).getContentTitle().toString());

        shown.get(0).contentIntent.send();
        // a screen that the start opened later (a slow machine) is passed over: the tap's is the push transfer
        PluginScreens.next(started, PushTransferActivity.class);
        Intent list = PluginScreens.next(started, QaMessageListActivity.class).getIntent();
        assertEquals(7011L, list.getBundleExtra("intentData").getLong("conversation_id_new_im"));
    }
}
