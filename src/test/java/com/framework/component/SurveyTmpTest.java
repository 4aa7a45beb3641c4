package com.framework.component;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.cydetec.sh.android.utils.SchemeUtils;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SurveyTmpTest {
    @Test
    public void survey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PluginScreens.home();
        String[] paths = {"/map/secondhand", "/map/rent", "/xiaoqu/xiaoqulist", "/myFollowSecondHouse", "/myFollowProperty", "/myFollowRentHouse",
                "/yezhu/home", "/app/xuequ", "/ershoufang/detail/S00001", "/app/ershoufang", "/app/chengjiao", "/customerService"};
        for (String p : paths) {
            System.out.println("##### " + p);
            try {
                SchemeUtils.route(app, Uri.parse(SchemeUtils.SCHEME_HOST + p));
                Intent next;
                while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                    System.out.println("  started " + next.getComponent());
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    Activity a = Robolectric.buildActivity(cls, next).setup().get();
                    StartDriver.run(1500);
                    System.out.println("  texts " + StartDriver.visibleTexts(a));
                }
            } catch (Throwable t) {
                System.out.println("  FAIL " + t);
                t.printStackTrace(System.out);
            }
        }
        String[] classes = {"com.framework.component.city.CitySelectActivity", "com.framework.component.city.CitySelectMActivity",
                "com.framework.component.feedback.MyThreadActivity", "com.framework.component.testtools.TestToolsActivity",
                "com.framework.component.CommonWheelActivity", "com.framework.component.testtools.TestPluginActivity"};
        for (String c : classes) {
            System.out.println("##### " + c);
            try {
                Intent i = new Intent(app, Class.forName(c));
                Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(c), i).setup().get();
                StartDriver.run(1500);
                System.out.println("  texts " + StartDriver.visibleTexts(a));
            } catch (Throwable t) {
                System.out.println("  FAIL " + t);
                t.printStackTrace(System.out);
            }
        }
        System.out.println("##### log " + ServedApplication.server().requestLog());
    }
}
