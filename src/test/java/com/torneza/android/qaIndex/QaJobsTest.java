/*
 * Exercises the Q&A channel under Robolectric: a route opening a given tab, a question going from
 * the ask screen through the tag screen to the POST it sends, the refusal when no tag is chosen,
 * and the replies list. typeQuestion builds the ask screen directly, types the question and
 * follows the title-bar action to the tag screen. The action helpers reach the title bar's action
 * views by reflection on its private mActions field. A posted question is checked both in the
 * recorded requests and in the submissions kept in the server data.
 */
package com.torneza.android.qaIndex;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TabHost;

import com.torneza.android.R;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.webview.fragment.NewJsBridgeWebViewFragment;
import com.torneza.middlewarelibrary.view.MyTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Q&A channel: its tabs from their routes, a question asked through to the stand-in, and the replies to the user's questions. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class QaJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void theBaikeRouteOpensItsTabAndATapSwitchesToQuestions() throws Exception {
        // The route opens the channel on tab index 2; clicking the "Q&A" text should switch it to
        // index 1.
        QaIndexActivity qa = HostScreens.open("cydetec://content/baike", QaIndexActivity.class, 300);
        TabHost tabs = (TabHost) qa.findViewById(android.R.id.tabhost);
        assertEquals(2, tabs.getCurrentTab());
        assertTrue(HostScreens.click(qa.getWindow().getDecorView(), "Q&A"));
        // Runs 100 ms of pending work so the tab change takes effect before the index is read.
        StartDriver.run(100);
        assertEquals(1, tabs.getCurrentTab());
        // each tab is the web page the city's guide tabs name
        assertTrue(qa.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()) instanceof NewJsBridgeWebViewFragment);
    }

    @Test
    public void aQuestionWithATagReachesTheStandInAndTheScreenSaysItIsAsked() throws Exception {
        PluginScreens.signIn();
        AskCommitActivity commit = typeQuestion("Which floor is quietest?");
        GridView tags = (GridView) commit.findViewById(R.id.gv_tags);
        // The tag screen offers four tags; position 1 is picked, and the stored submission is
        // expected to carry tag id QT2.
        assertEquals(4, tags.getAdapter().getCount());
        tags.performItemClick(tags.getAdapter().getView(1, null, tags), 1, 1);
        action(commit).performClick();
        // Waits for both the recorded POST and the confirmation text, since they arrive at
        // different moments.
        StartDriver.until(20000, () -> HostScreens.requests("POST channel/wenda/ask").size() > 0
                && StartDriver.visibleTexts(commit).toString().contains("顾问们正在思考"));

        assertTrue(HostScreens.requests("POST channel/wenda/ask").size() > 0);
        boolean kept = false;
        for (com.google.gson.JsonObject q : ServedApplication.server().data().submissions("wenda_ask")) {
            // ORs over every stored submission, so a matching one anywhere counts even when
            // earlier tests have left other questions behind.
            kept |= "Which floor is quietest?".equals(q.get("title").getAsString()) && "QT2".equals(q.get("tag_id").getAsString());
        }
        assertTrue(kept);
        assertTrue(StartDriver.visibleTexts(commit).toString().contains("顾问们正在思考"));
    }

    @Test
    public void aQuestionWithoutATagIsRefusedWithTheCodesMessage() throws Exception {
        AskCommitActivity commit = typeQuestion("No tag picked");
        // The POST count is taken before the click, so the check below proves that the refusal
        // sent no request.
        int before = HostScreens.requests("POST channel/wenda/ask").size();
        action(commit).performClick();
        StartDriver.until(20000, () -> "您还没有进行分类选择哦~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您还没有进行分类选择哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(before, HostScreens.requests("POST channel/wenda/ask").size());
    }

    @Test
    public void theRepliesRouteListsTheAnswersToTheUsersQuestions() throws Exception {
        PluginScreens.signIn();
        QaMessageListActivity replies = HostScreens.open("cydetec://im/wenda", QaMessageListActivity.class, 1500);
        // In the visible order, the text just before an answer's abstract is the question it
        // answers.
        List<String> texts = StartDriver.visibleTexts(replies);
        // the demo user's latest answer first, with its abstract; not another user's
        assertEquals("满五唯一能免哪些税？", texts.get(texts.indexOf("满五唯一的住宅免征个人所得税。") - 1));
        assertTrue(texts.toString(), !texts.contains("租房押金一般几个月？"));
    }

    /** The question typed on the ask screen a web page opens (the expert of its bridge call), and the tag screen it leads to. */
    private AskCommitActivity typeQuestion(String question) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Builds the ask screen's intent with expert id "E100", a display name and a page address.
        Intent ask = AskQuestionActivity.createIntent(app, "E100", "Expert", "http://page");
        AskQuestionActivity asking = Robolectric.buildActivity(AskQuestionActivity.class, ask).setup().get();
        // Lets the screen finish its setup before the question text is typed.
        StartDriver.run(100);
        ((EditText) asking.findViewById(R.id.edt_question)).setText(question);
        action((MyTitleBar) asking.findViewById(R.id.mytitle)).performClick();
        Intent next = HostScreens.next(asking);
        // next is null when the ask screen refuses to continue; the latest toast then serves as
        // the failure message.
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        // Waits up to 800 ms for the tag screen that the ask screen starts.
        return HostScreens.next(next, AskCommitActivity.class, 800);
    }

    private static View action(AskCommitActivity commit) throws Exception {
        return action((MyTitleBar) commit.findViewById(R.id.mytitle));
    }

    /** The title bar's last added action (its own text view sits first). */
    private static View action(MyTitleBar bar) throws Exception {
        // getDeclaredField throws NoSuchFieldException if MyTitleBar has no field named mActions,
        // so the name must match exactly.
        Field f = MyTitleBar.class.getDeclaredField("mActions");
        f.setAccessible(true);
        ViewGroup actions = (ViewGroup) f.get(bar);
        // Takes the last child, which is the most recently added action; the bar's own text view
        // comes first.
        return actions.getChildAt(actions.getChildCount() - 1);
    }
}
