/*
 * Checks the viewing record detail screen, reached by its route, by a push intent and through the
 * IM bridge, along with its actions: cancel, SMS share, calling and chatting with the agent, and
 * opening the meeting place on a map. The helpers hold the shared steps. open launches a record by
 * route and waits until basicInfo has loaded, dialogView returns the latest dialog's view so its
 * buttons can be found by text, and text reads a TextView. The setup passes false to
 * PluginScreens.home only for tests whose names start with withoutSignIn, which is how the
 * signed-out test gets its state. Request counts are read before an action and compared after it.
 */
package com.torneza.android.houseshowing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.start.HostScreens;
import com.cydetec.plugin.lianjiaim.ui.IMRouterActivity;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.push.MainPushHelper;
import com.cydetec.plugin.lianjiaim.IMPluginRouterActivity;
import com.cydetec.plugin.lianjiaim.IMPluginUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A viewing order's detail: reached by its route and its push, with its cancel, share, call, chat and roadmap. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HouseShowingOrderDetailJobsTest {

    @Rule
    public TestName name = new TestName();

    @Before
    public void signedInWithACity() throws Exception {
        PluginScreens.home(!name.getMethodName().startsWith("withoutSignIn"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static HouseShowingOrderDetailActivity open(String recordId) throws Exception {
        HouseShowingOrderDetailActivity detail = HostScreens.openRoute("cydetec://houseshowing/recorddetail?record_id=" + recordId);
        // Returns only after the wait for basicInfo, so callers can read the record's fields at
        // once; a record that never loads leaves basicInfo null once the 8000 limit passes.
        StartDriver.until(8000, () -> detail.basicInfo != null);
        return detail;
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once with a clear message when no dialog was shown, instead of with a null
        // error on the next line.
        assertNotNull("no dialog shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void theRouteOpensTheDetailOfTheRecordAskedFor() throws Exception {
        HouseShowingOrderDetailActivity detail = open("SR002");
        assertEquals("SR002", detail.basicInfo.record_id);
        // SR002 has one house, which is formatted into the count string as "1".
        assertEquals(detail.getString(R.string.poche_house_show_house_count, "1"), text(detail, R.id.tvHouseCount));
        assertEquals("Demo User 13800000001", text(detail, R.id.tvClientInfo));
        assertEquals(detail.getString(R.string.poche_house_show_note, "周末上午方便"), text(detail, R.id.tvNote));
        assertEquals(2, HostScreens.rows(detail));
        assertEquals(View.VISIBLE, detail.shareIcon.getVisibility());
        assertEquals(View.VISIBLE, detail.cancelIcon.getVisibility());
    }

    @Test
    public void anotherUsersRecordIsRefusedWithTheStandInsWord() throws Exception {
        HouseShowingOrderDetailActivity detail = HostScreens.openRoute("cydetec://houseshowing/recorddetail?record_id=SR004");
        // The toast text carries the server's refusal; waiting for it shows the answer has arrived
        // before the asserts below check that nothing was filled in.
        StartDriver.until(8000, () -> "no such viewing".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, detail.basicInfo);
        assertEquals(0, HostScreens.rows(detail));
    }

    @Test
    public void thePushOpensTheDetailOfItsRecord() throws Exception {
        // createPushIntent builds the intent that a url push would start, carrying the same route
        // link that the route tests use.
        Intent pushed = new MainPushHelper().createPushIntent("url", "cydetec://houseshowing/recorddetail?record_id=SR003");
        HouseShowingOrderDetailActivity detail = HostScreens.open(pushed);
        StartDriver.until(8000, () -> detail.basicInfo != null);
        assertEquals("SR003", detail.basicInfo.record_id);
        // SR003 has two houses, the same two that its house list screen shows.
        assertEquals(detail.getString(R.string.poche_house_show_house_count, "2"), text(detail, R.id.tvHouseCount));
    }

    @Test
    public void aPushWhoseLinkNamesNoKnownPageOpensTheMainScreen() throws Exception {
        // a known host with no page, and one with a page it does not route
        for (String link : new String[]{"cydetec://houseshowing", "cydetec://ershou/list"}) {
            Intent pushed = new MainPushHelper().createPushIntent("url", link);
            // The link is used as the assertion message, so a failure names the link that went
            // wrong.
            assertEquals(link, com.torneza.android.MainActivity.class.getName(), pushed.getComponent().getClassName());
        }
    }

    @Test
    public void theImBridgeOpensTheDetailOfItsRecord() throws Exception {
        Bundle data = new Bundle();
        data.putString("id", "SR001");
        // The record id goes in a Bundle under "data" and the target screen's constant goes under
        // "id", which is the shape the bridge reads.
        Intent bridge = new Intent(RuntimeEnvironment.getApplication(), IMPluginRouterActivity.class)
                .putExtra("id", IMPluginRouterActivity.HOUSE_SHOWING_ORDER_DETAIL_ACTIVITY).putExtra("data", data);
        // setup runs the router through its lifecycle, during which it starts the detail; next
        // takes that intent.
        IMPluginRouterActivity router = Robolectric.buildActivity(IMPluginRouterActivity.class, bridge).setup().get();
        HouseShowingOrderDetailActivity detail = HostScreens.open(HostScreens.next(router));
        StartDriver.until(8000, () -> detail.basicInfo != null);
        assertEquals("SR001", detail.basicInfo.record_id);
    }

    @Test
    public void withoutSignInTheRouteAsksForSignInFirst() throws Exception {
        HouseShowingOrderDetailActivity detail = HostScreens.openRoute("cydetec://houseshowing/recorddetail?record_id=SR002");
        Intent login = HostScreens.next(detail);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // The detail finishes after starting the login screen, so it does not stay open behind it.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cancellingReachesTheStandInAndTheDetailShowsTheCancel() throws Exception {
        HouseShowingOrderDetailActivity detail = open("SR001");
        // A second screen on the same record keeps its old state, which lets the test cancel twice
        // from two screens.
        HouseShowingOrderDetailActivity second = open("SR001");
        int cancels = HostScreens.requests("GET houseshowing/RecordCancel").size();
        detail.cancelIcon.performClick();
        // The button with the poche_str_alert_negative text is the one that goes through with the
        // cancel.
        assertTrue(HostScreens.click(dialogView(), detail.getString(R.string.poche_str_alert_negative)));
        // The wait keys on the cancel icon, which is hidden once the cancel has gone through.
        StartDriver.until(8000, () -> detail.cancelIcon.getVisibility() == View.GONE);
        assertEquals(cancels + 1, HostScreens.requests("GET houseshowing/RecordCancel").size());
        assertEquals(detail.getString(R.string.poche_show_house_cancel_success), ShadowToast.getTextOfLatestToast());
        // The record's status text must show the cancel on the same screen.
        assertNotNull(HostScreens.find(detail.getWindow().getDecorView(), "用户已取消"));

        // the other screen still offers the cancel: the stand-in answers that it is cancelled already
        second.showCancelDialog();
        assertTrue(HostScreens.click(dialogView(), detail.getString(R.string.poche_str_alert_negative)));
        // The second request must still be sent, so the count has to reach cancels + 2 before the
        // toast is checked.
        StartDriver.until(8000, () -> HostScreens.requests("GET houseshowing/RecordCancel").size() == cancels + 2);
        StartDriver.until(20000, () -> detail.getString(R.string.poche_show_house_already_canceled).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(detail.getString(R.string.poche_show_house_already_canceled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingBySmsSendsTheOrdersDateCountAndLink() throws Exception {
        HouseShowingOrderDetailActivity detail = open("SR002");
        detail.shareIcon.performClick();
        dialogView().findViewById(R.id.btn_sms).performClick();
        Intent sms = HostScreens.next(detail);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String body = sms.getStringExtra("sms_body");
        // Only the two ends of the body are pinned: it starts with the order's date and a comma
        // and ends with the record's h5 link, and the middle is not checked.
        assertTrue(body, body.startsWith(detail.orderDate + ","));
        assertTrue(body, body.endsWith("houseshowing/h5/recorddetail?record_id=SR002"));
    }

    @Test
    public void theAgentCardCallsTheAgentOnConfirm() throws Exception {
        HouseShowingOrderDetailActivity detail = open("SR003");
        detail.findViewById(R.id.agentCardView).performClick();
        // Tapping the card opens the agent panel, which shows as blurLayout turning visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.blurLayout).getVisibility());
        assertEquals("An Ming", text(detail, R.id.tvAgentName));
        detail.findViewById(R.id.btnCallPhone).performClick();
        // The call goes ahead only after the dialog's call button is pressed.
        assertTrue(HostScreens.click(dialogView(), detail.getString(R.string.poche_str_alert_call)));
        Intent call = HostScreens.next(detail);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals("tel:4000000100", call.getDataString());
    }

    /** The agent card's chat button opens the chat with the agent (the IM plug-in's screen, a stand-in here). */
    @Test
    public void theAgentCardOpensTheChatWithTheAgent() throws Exception {
        HouseShowingOrderDetailActivity detail = open("SR002");
        detail.findViewById(R.id.agentCardView).performClick();
        detail.findViewById(R.id.btnIMAgent).performClick();
        Intent chat = HostScreens.next(detail);
        assertEquals(IMRouterActivity.class.getName(), chat.getComponent().getClassName());
        // The agent's user id travels in the bundle stored under IMPluginUtil.DATA, keyed by
        // USER_ID.
        assertEquals("A002", chat.getBundleExtra(IMPluginUtil.DATA).getString(IMPluginUtil.USER_ID));
    }

    @Test
    public void theMeetingPlaceOpensTheRoadmapThere() throws Exception {
        HouseShowingOrderDetailActivity detail = open("SR003");
        // The meeting place is found and tapped by its shown text.
        assertTrue(HostScreens.click(detail.getWindow().getDecorView(), "经纪人已安排"));
        HouseShowingRoadmapActivity roadmap = HostScreens.open(HostScreens.next(detail));
        assertEquals("Cedar Garden", roadmap.name);
        // Coordinates are compared with a tolerance of 1e-6 degrees.
        assertEquals(31.18943, roadmap.place.latitude, 1e-6);
        assertEquals(121.41905, roadmap.place.longitude, 1e-6);
        assertTrue(StartDriver.visibleTexts(roadmap).contains("Cedar Garden"));
        // The map's status target must equal the place, which means the map is centred on it.
        assertEquals(roadmap.place, roadmap.mapView.getMap().getMapStatus().target);
    }
}
