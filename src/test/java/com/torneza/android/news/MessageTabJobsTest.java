package com.torneza.android.news;

import android.view.ViewGroup;

import com.cydetec.router.router.RouterBus;
import com.torneza.android.R;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.route.ModuleUri$Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The host's message screen ({@code cydetec://main/msg/list}): the IM plug-in's conversation
 * list, asked of the plug-in facade by name, lists the signed-in user's conversations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class MessageTabJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void messageScreenListsTheSignedInUsersConversations() throws Exception {
        PluginScreens.signIn();
        BaseActivity a = messageScreen();
        StartDriver.until(8000, () -> StartDriver.visibleTexts(a).toString().contains("An Ming"));
        // the newest conversation of the demo user, with its last message
        String texts = StartDriver.visibleTexts(a).toString();
        assertTrue(texts, texts.contains("在的，本周可以安排看房。"));
        assertTrue(ServedApplication.server().requestLog().stream().anyMatch(l -> l.endsWith("webchatV2/getConvInfoList")));
    }

    @Test
    public void aSignedOutUserGetsNoConversationList() throws Exception {
        BaseActivity a = messageScreen();
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.rl_conversation_list_container)).getChildCount());
    }

    /** The message screen as the chat button opens it (ChatCapionButtonFragment). */
    private static BaseActivity messageScreen() throws Exception {
        HostScreens.Host host = HostScreens.host();
        RouterBus.startActivity(host, ModuleUri$Main.MSG_LIST_URI);
        BaseActivity a = HostScreens.open(HostScreens.next(host));
        assertEquals(MyNewsListActivity.class, a.getClass());
        return a;
    }
}
