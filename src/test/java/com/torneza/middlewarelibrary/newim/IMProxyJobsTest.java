/*
 * Tests check the host side of IM. One asks IMProxy to open a chat about a house for a signed-out
 * user. It checks that the house card is fetched from the server and packed into the chat intent,
 * which travels inside the login screen's intent. The other starts IMPluginRouterActivity with a
 * chat-call id and a conversation holding one agent, then waits for a dialog showing that agent's
 * phone. dialogTexts flattens the latest dialog's texts for both the wait and the check.
 */
package com.torneza.middlewarelibrary.newim;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.cydetec.plugin.lianjiaim.IMPluginRouterActivity;
import com.cydetec.plugin.lianjiaim.IMPluginUtil;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ShortUserInfo;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The host's side of IM: a chat about a house carries its card; the chat's call button finds the agent's phone. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class IMProxyJobsTest {

    /** A signed-out user asks an agent about a house: its card is fetched, and the chat waits behind the login. */
    @Test
    public void chatAboutAHouseCarriesItsCardThroughTheLogin() throws Exception {
        PluginScreens.home();
        SecondHandHouseDetailActivity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00002",
                SecondHandHouseDetailActivity.class, 1500);
        // what an agent's chat button on the detail does
        IMProxy.openChatWithHouseUri(detail, new ChatPersonBean("Bo Ping", "", "A002", null, 1, 1, "400-000-0200", "A002"), "S00002");
        // The card request runs off the test thread, so its entry in the server's request log is
        // awaited, with 20000 as the limit.
        StartDriver.until(20000, () -> ServedApplication.server().requestLog().contains("GET house/house/getHouseCard"));
        assertTrue(ServedApplication.server().requestLog().contains("GET house/house/getHouseCard"));

        // The user is signed out, so the first started screen is the login, which holds the chat
        // intent under "activityIntent".
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertNotNull("the login opens", login);
        Intent chat = login.getParcelableExtra("activityIntent");
        // The chat intent carries a bundle under DATA, which in turn holds the card's JSON under
        // the same DATA key.
        Bundle card = chat.getBundleExtra(IMPluginUtil.DATA);
        assertEquals("A002", card.getString(IMPluginUtil.USER_ID));
        assertEquals(1, card.getInt(IMPluginUtil.TYPE));
        String json = card.getString(IMPluginUtil.DATA);
        // The card JSON holds the house code and the house's title with its layout and facing
        // text.
        assertTrue(json, json.contains("\"houseCode\":\"S00002\"") && json.contains("Crescent Residence 2室1厅 南北"));
    }

    /** The chat's call button: the agent's phone comes from the app's API and is offered to dial. */
    @Test
    public void chatCallButtonOffersTheAgentsPhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The conversation's only member is agent A003; it goes into the bundle under the "info"
        // key.
        ShortUserInfo agent = new ShortUserInfo();
        agent.ucid = "A003";
        ConvBean conv = new ConvBean();
        conv.members.add(agent);
        Bundle data = new Bundle();
        data.putParcelable("info", conv);
        // CHAT_CALL_CLICK under ID selects the call action, and the conversation bundle goes under
        // DATA.
        Intent call = new Intent(app, IMPluginRouterActivity.class)
                .putExtra(IMPluginUtil.ID, IMPluginRouterActivity.CHAT_CALL_CLICK)
                .putExtra(IMPluginUtil.DATA, data);
        Robolectric.buildActivity(IMPluginRouterActivity.class, call).setup();
        // Every non-digit is stripped, so dashes or spaces in the shown number do not affect the
        // match.
        StartDriver.until(20000, () -> dialogTexts().replaceAll("\\D", "").contains("4000000102"));

        assertNotNull("the call dialog", ShadowDialog.getLatestDialog());
        String texts = dialogTexts();
        assertTrue(texts, texts.replaceAll("\\D", "").contains("4000000102"));
    }

    /**
     * Joins the latest dialog's texts with "|", or returns "" while there is no dialog, so the
     * wait condition can be polled before one appears.
     */
    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : String.join("|", PluginScreens.texts(dialog.getWindow().getDecorView()));
    }

}
