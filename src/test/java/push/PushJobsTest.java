package push;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.module.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import push.activity.PushMsgDetailListActivity;

import static org.junit.Assert.assertTrue;

/** Job 12.9: a push thread of the conversation list opens its message list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PushJobsTest {

    @Test
    public void followedHousesThreadListsTheFollowedHouse() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        LJApi.getInstance().followSecondHand("S00002", new IHttpResult<MyBaseResponseBean>() {
            @Override
            public void onSuccess(MyBaseResponseBean bean) {
            }

            @Override
            public void onFailed(HttpCode code) {
            }
        });
        home.findViewById(R.id.tab_message).performClick();
        StartDriver.run(1500);
        PluginScreens.tap(home, "关注二手房源动态");
        PushMsgDetailListActivity list = PluginScreens.next(home, PushMsgDetailListActivity.class);
        String shown = PluginScreens.texts(list);
        assertTrue(shown, shown.contains("Crescent Residence 2室1厅"));
    }
}
