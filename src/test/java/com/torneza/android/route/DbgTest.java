package com.torneza.android.route;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.testing.HostRoutes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class DbgTest {
    @Test public void dbg() throws Exception {
        HostRoutes.chooseCity();
        Intent i = HostRoutes.route("cydetec://renthouse/detail?housecode=R00001");
        Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).create().start().postCreate(null).resume().get();
        for (int k = 0; k < 30; k++) { try { StartDriver.run(100); } catch (Throwable t) { System.out.println("DBGERR " + t); } }
        walk(a.getWindow().getDecorView(), "");
    }
    static void walk(View v, String ind) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        String p = v.getParent() == null ? "" : v.getParent().getClass().getSimpleName();
        boolean bad = lp != null && v.getParent() instanceof android.widget.LinearLayout && !(lp instanceof android.widget.LinearLayout.LayoutParams);
        System.out.println("DBGV " + ind + v.getClass().getName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + (bad ? " BAD " + lp.getClass().getName() : ""));
        if (v instanceof ViewGroup) for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) walk(((ViewGroup) v).getChildAt(c), ind + " ");
    }
}
