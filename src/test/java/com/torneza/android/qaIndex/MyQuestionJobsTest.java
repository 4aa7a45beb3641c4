/*
 * Opens the signed-in user's questions screen by its route. It checks that each question is
 * followed by its answer line, and that the rows list this user's questions newest answer first
 * with no other user's question among them. It then checks that tapping a row starts the
 * question's web page, identified by its path in the intent extras.
 */
package com.torneza.android.qaIndex;

import android.content.Intent;
import android.widget.ListView;

import com.torneza.android.account.bean.MyQuestionBean;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.view.refresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My questions (cydetec://myprofile/myqa): the signed-in user's questions and their answers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class MyQuestionJobsTest {

    @Before
    public void signedIn() throws Exception {
        PluginScreens.home(true);
    }

    @Test
    public void myQaRouteListsTheUsersQuestionsNewestAnswerFirstAndARowOpensItsPage() throws Exception {
        MyQuestionActivity mine = HostScreens.openRoute("cydetec://myprofile/myqa");
        List<String> texts = StartDriver.visibleTexts(mine);
        // In the visible order, a question's answer summary is the text that comes immediately
        // after its title.
        assertEquals("1个回答：满五唯一的住宅免征个人所得税。", texts.get(texts.indexOf("满五唯一能免哪些税？") + 1));

        ListView rows = ((PullToRefreshListView) mine.findViewById(com.torneza.android.R.id.pull_listview)).getRefreshableView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // The list may also hold header or footer items that are not MyQuestionBean, so those
            // are skipped.
            if (rows.getItemAtPosition(i) instanceof MyQuestionBean) {
                titles.add(((MyQuestionBean) rows.getItemAtPosition(i)).getQuestion_title());
            }
        }
        // the demo user's answered questions, newest answer first; not another user's
        int tax = titles.indexOf("满五唯一能免哪些税？");
        // The tax >= 0 check matters because indexOf returns -1 when the title is missing, and -1
        // would otherwise pass the ordering comparison.
        assertTrue(titles.toString(), tax >= 0 && tax < titles.indexOf("公积金贷款最多能贷多少？"));
        assertFalse(titles.toString(), titles.contains("租房押金一般几个月？"));

        // tax counts only the question rows, so the header count is added to get the list
        // position.
        rows.performItemClick(null, tax + rows.getHeaderViewsCount(), 0);
        Intent page = HostScreens.next(mine);
        assertEquals(JsBridgeWebViewActivity.class.getName(), page.getComponent().getClassName());
        // String.valueOf keeps the check from throwing when the extras bundle is null.
        assertTrue(page.getExtras().toString(), String.valueOf(page.getExtras()).contains("xiangqing/5002"));
    }
}
