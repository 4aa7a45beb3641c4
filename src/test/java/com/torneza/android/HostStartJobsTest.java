/*
 * Checks pieces of the host's start-up against ServedApplication: plug-in loading and router
 * registration, the guide pager's final button, app-link and scheme-forward entries, a city change
 * posted on the plug-in event bus, and connectivity broadcasts. Started screens are not run. Each
 * check reads the next Intent the application recorded through next(), which removes it, so
 * successive calls see successive starts. The browsed helper resolves a link through the package
 * manager, so the app-link checks go through the manifest's intent filters rather than a class
 * named by hand.
 */
package com.torneza.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.ShBisnessHelper;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.plugin.shhomelink.Entry;
import com.cydetec.router.router.RouterBus;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.event.ChangeCityEvent;
import com.torneza.android.account.AboutUsActivity;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's start around the splash (which StartTest follows): what the Application sets up, the
 * first-run guide, the deep-link entries, plug-in events reaching the host, and connectivity
 * changes reaching their listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HostStartJobsTest {

    /**
     * Removes and returns the oldest recorded start; it gives null once none are left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void applicationLoadsThePluginAndRegistersTheModuleRouters() throws Exception {
        // Waits up to 20 seconds for the plug-in to report loaded before the contexts it sets are
        // read.
        StartDriver.until(20000, ShBisnessHelper::isPluginLoaded);
        assertTrue(ShBisnessHelper.isPluginLoaded());
        assertNotNull(Entry.getPluginContext());
        assertNotNull(com.cydetec.sh.android.utils.UIUtils.getContext());

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // RouterBus.startActivity returns whether a route matched; the target class is then read
        // from the recorded Intent.
        assertTrue(RouterBus.startActivity(from, "cydetec://others/aboutus"));
        assertEquals(AboutUsActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(RouterBus.startActivity(from, "cydetec://main/login"));
        assertEquals(UserLoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void guideEndsInThePluginHomeWithTheDefaultCity() throws Exception {
        // Lets 300 ms of pending start-up work run before the guide screen is built.
        StartDriver.run(300);
        Activity guide = Robolectric.buildActivity(GuidanceActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        // Moves to the last page, at index count - 1, where the start button is shown.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        StartDriver.run(100);
        View start = null;
        // The pager can hold several pages as children at once; the loop keeps the last child
        // whose start button is visible.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = ((ViewGroup) pager.getChildAt(i)).findViewById(R.id.btn_see_house);
            if (button.getVisibility() == View.VISIBLE) {
                start = button;
            }
        }
        start.performClick();
        // The wait needs both the guide finishing and a recorded start, since either may happen
        // first.
        StartDriver.until(20000, () -> guide.isFinishing()
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // With no city picked during the guide, the stored city name is the default_city string.
        assertEquals(guide.getString(R.string.default_city), BaseSharedPreferences.getInstance().getCityInfo().cityName);
    }

    @Test
    public void deepLinksOpenTheirScreenAndAppLinksWithoutOneOpenTheHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The inner scheme is URL-encoded so that it travels intact as the value of one query
        // parameter.
        String schema = URLEncoder.encode("cydetec://ershou/detail?houseCode=H9", "UTF-8");
        // a link to the app's mobile site, tapped in a browser, reaches the app-link screen; another site's does not
        Intent link = browsed("http://m.sh.realty.example/open?schema=" + schema);
        // A link to a host that no filter declares resolves to no activity, so browsed returns
        // null.
        assertNull(browsed("https://example.invalid/open?schema=" + schema));
        Activity blank = Robolectric.buildActivity(AppLinksBlankActivity.class, link).setup().get();
        Intent detail = next();
        assertEquals(SecondHandHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The houseCode of the inner link arrives as "id" in the "intentData" bundle of the detail
        // Intent.
        assertEquals("H9", detail.getBundleExtra("intentData").getString("id"));
        assertTrue(blank.isFinishing());

        // An app link with no schema parameter opens the main screen instead of a detail screen.
        Robolectric.buildActivity(AppLinksBlankActivity.class, browsed("https://m.sh.realty.example/open")).setup();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        Activity forward = Robolectric.buildActivity(CydeTecSchemeForwardActivity.class,
                new Intent(app, CydeTecSchemeForwardActivity.class)).setup().get();
        // With no data in its Intent, the forward activity finishes without starting anything, so
        // the queue stays empty.
        assertTrue(forward.isFinishing());
        assertNull(next());
    }

    /** The link as the system hands it to the app screen that takes it (as a browser's tap does), or null. */
    private static Intent browsed(String url) {
        // An Intent carrying the BROWSABLE category matches only activities whose filters declare
        // it, as with a link tapped in a browser.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        // setClassName makes the link explicit for the activity that matched it.
        return taker == null ? null : link.setClassName(taker.activityInfo.packageName, taker.activityInfo.name);
    }

    @Test
    public void pluginCityChangeReachesTheHost() throws Exception {
        StartDriver.run(200);
        PluginEventBus.post(new ChangeCityEvent("320500"));
        // The host's current city id follows the posted event; the wait allows up to 20 seconds
        // for it to be applied.
        StartDriver.until(20000, () -> "320500".equals(CityConfigCacheHelper.getInstance().getCurrentCityIdString()));
        assertEquals("320500", CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        // The stored city name is updated together with the id.
        assertEquals("苏州", BaseSharedPreferences.getInstance().getCityInfo().cityName);
        // An id the host has no city for leaves the current city as it was; 100 ms is run so that
        // any handler has its turn first.
        PluginEventBus.post(new ChangeCityEvent("999999"));
        StartDriver.run(100);
        assertEquals("320500", CityConfigCacheHelper.getInstance().getCurrentCityIdString());
    }

    @Test
    public void connectivityChangesReachTheNetListeners() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Integer> types = new ArrayList<>();
        NetChangeReceiver.INetChangeListener listener = new NetChangeReceiver.INetChangeListener() {
            @Override
            public void onNetChanged(int iNetType) {
                types.add(iNetType);
            }
        };
        // addListener is static, so the listener is removed at the end to keep it from collecting
        // in other tests.
        NetChangeReceiver.addListener(listener);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // First state: Wi-Fi connected. A broadcast then tells the receiver to read it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast before the network state changes again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Second state: no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NetChangeReceiver.removeListener(listener);

        // The receiver reports its own type code once per broadcast, in order: first the Wi-Fi
        // state, then no network.
        assertEquals("[2, 0]", types.toString());
    }
}
