package com.cydetec.sh.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivityV2;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.framework.component.util.LoginManager;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.cydetec.sh.android.PluginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10.13, 10.14 and 10.17: chat pictures and scan, the owners' centre, push receivers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PluginOwnerChatPushJobsTest {

    @Before
    public void signedOut() {
        LoginManager.getInstance().clearUserInfo();
    }

    @Test
    public void theOwnersRouteListsTheHousesTheUserPublished() throws Exception {
        Activity home = home();
        signIn();
        publish("{\"propertyName\":\"Cedar Garden\",\"room\":3,\"acreage\":103,\"handPrice\":480}");
        SchemeUtils.route(home, Uri.parse(SchemeUtils.SCHEME_HOST + "/yezhu/detail"));
        Activity owners = next(home);
        assertEquals(OwnerHouseListActivityV2.class, owners.getClass());
        RecyclerView list = (RecyclerView) owners.findViewById(R.id.list_recy);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        TextView name = find(row.itemView, TextView.class);
        assertTrue(name.getText().toString(), name.getText().toString().startsWith("Cedar Garden，3室"));
    }

    @Test
    public void aPushForwardedByTheHostOpensItsLinkFromHome() throws Exception {
        home();
        Intent push = new Intent("com.shhomelink.component.ACTION_FORWARD_BROADCAST");
        push.putExtra("forward_type", "push");
        push.putExtra("is_forward_from_host", true);
        push.putExtra("com.avos.avoscloud.Data", "{\"type\":\"urlScheme\",\"alert\":\"Rates changed\",\"actionUrl\":\"" + SchemeUtils.SCHEME_HOST + "/loanCalculator\"}");
        app().sendBroadcast(push);
        StartDriver.run(1000);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SchemeUtils.SCHEME_HOST + "/loanCalculator", next.getDataString());
    }

    /** What the owner sent from the publish screen, as it reaches the stand-in. */
    private static void publish(String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ServedApplication.server().baseUrl()
                + "api/v4/online/vip/v2/house/add?access_token=" + LoginManager.getInstance().getLoginInfo().access_token).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
