/*
 * Opens the more-functions screen by its route and waits until the loan calculator tool is shown.
 * It then checks the group and tool titles together. Finally it clicks that tool and expects the
 * loan calculator activity to be the next one started.
 */
package com.torneza.android.homepage;

import com.torneza.android.calculator.LoanCalculatorActivity;
import com.torneza.android.homepage.view.activity.MoreFunctionActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import com.torneza.android.start.PluginScreens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** More functions from its route: the city's function groups as tool cards, a tool opening its link. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class MoreFunctionJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void moreFunctionsShowTheCitysGroupsAndAToolOpensItsLink() throws Exception {
        MoreFunctionActivity more = HostScreens.openRoute("cydetec://func/more");
        // The groups appear after the screen opens, so the test waits up to 8000 for the tool
        // title before reading the texts once.
        StartDriver.until(8000, () -> StartDriver.visibleTexts(more).contains("房贷计算"));
        List<String> texts = StartDriver.visibleTexts(more);
        // Shanghai has all four, in their groups
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("工具", "实体门店", "我的", "邀请好友", "我的基金")));
        assertTrue(HostScreens.click(more.getWindow().getDecorView(), "房贷计算"));
        // A short run follows the click before HostScreens.next reads the started intent.
        StartDriver.run(100);
        assertEquals(LoanCalculatorActivity.class.getName(), HostScreens.next(more).getComponent().getClassName());
    }
}
