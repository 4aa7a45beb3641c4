package com.torneza.android.agent;

import android.app.Activity;
import com.torneza.android.start.PluginScreens;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.house.HouseGuideSeenActivity;
import com.torneza.bean.HouseDetail;
import com.torneza.bean.HouseGuideSeenHistoryInfo;
import com.torneza.bean.HouseGuideSeenRecordInfo;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.bean.AgentListBean;
import com.torneza.bean.MySeeRecordHousesByAgentBean;
import com.torneza.middlewarelibrary.initdata.InitDataUtil;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.initdata.MidInitDataHelper;
import com.torneza.view.MyRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The user's agents (those who showed the user houses), and who showed a house. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class AgentJobsTest {

    @Before
    public void signedIn() throws Exception {
        PluginScreens.home(true);
    }

    @Test
    public void myAgentsRouteListsTheAgentsOfTheUsersViewingsLatestFirst() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://myprofile/myagents");
        assertEquals(MyAgentListActivity.class, a.getClass());
        ListView list = (ListView) a.findViewById(R.id.lv_agent);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((AgentListBean.MyAgentBean) list.getAdapter().getItem(i)).getName());
        }
        // the demo user's three viewings, by date; another user's viewing adds no one
        assertEquals(Arrays.asList("An Ming", "Bo Ping", "Chen Rui"), names);
        assertTrue(StartDriver.visibleTexts(a).contains("Bo Ping"));
    }

    /** A house's viewing statistics: the counts of its detail and the agents who showed it. */
    @Test
    public void houseViewingsShowTheCountsAndTheAgentsWhoShowedIt() throws Exception {
        HouseDetail house = new HouseDetail();
        house.house_code = "S00001";
        house.house_see_record_info = new HouseGuideSeenRecordInfo();
        house.house_see_record_info.last_month_see_count = "1";
        house.house_see_record_info.total_see_count = "7";
        Intent intent = new Intent(MyApplication.getInstance(), HouseGuideSeenActivity.class);
        intent.putExtra("data", house);
        Activity a = HostScreens.open(intent);
        String counts = ((TextView) a.findViewById(R.id.house_guide_seen_count)).getText().toString();
        assertTrue(counts, counts.endsWith("1 7"));
        ListView list = (ListView) a.findViewById(R.id.house_guide_seen_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("An Ming", ((HouseGuideSeenHistoryInfo) list.getAdapter().getItem(0)).agent_name);
        assertTrue(StartDriver.visibleTexts(a).toString(), StartDriver.visibleTexts(a).contains("2026.12.10"));
    }

    /**
     * A viewing rated from the user's viewing records: a complaint score needs a tag, then
     * the score, tag and words reach the stand-in, and the record's rating shows them.
     */
    @Test
    public void viewingRatedWithATagAndWordsIsKeptAndShownInItsRating() throws Exception {
        // the start's sync brings the rating's tags and rewards (feedback_config)
        MidInitDataHelper.getInstance().syncAllKeys();
        StartDriver.until(8000, () -> !new InitDataUtil().getString3("feedback_config").isEmpty());
        Activity records = HostScreens.openRoute("cydetec://myprofile/myseerecord");
        rateButton(records, "SR002").performClick();
        RatingAgentDialog dialog = (RatingAgentDialog) ShadowDialog.getLatestDialog();
        // a star for each score, each with room to tap
        ViewGroup stars = (ViewGroup) dialog.findViewById(R.id.rb_evaluate);
        StartDriver.until(8000, () -> stars.getChildAt(0).getHeight() > 0);
        assertEquals(ConstantUtil.satisfactionLabels.length, stars.getChildCount());
        assertTrue(stars.getChildAt(0).getWidth() > 0 && stars.getChildAt(0).getHeight() > 0);
        stars.getChildAt(0).performClick();
        int sent = HostScreens.requests("GET user/house/SeeRecordCommentV2").size();

        // one star is a complaint: it says why first
        dialog.findViewById(R.id.tv_btn_submit).performClick();
        assertEquals(dialog.getContext().getString(R.string.hint_rating_participate), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, HostScreens.requests("GET user/house/SeeRecordCommentV2").size());

        ViewGroup rating = (ViewGroup) dialog.findViewById(R.id.ll_container);
        HostScreens.find(rating, "迟到").performClick();
        PluginScreens.find(rating, EditText.class).setText("晚到半小时");
        dialog.findViewById(R.id.tv_btn_submit).performClick();
        StartDriver.until(8000, () -> HostScreens.requests("GET user/house/SeeRecordCommentV2").size() > sent);
        StartDriver.until(20000, () -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals(sent + 1, HostScreens.requests("GET user/house/SeeRecordCommentV2").size());

        // the reloaded record is rated: its rating opens the rating's detail
        String rated = records.getString(R.string.see_record_evaluated);
        StartDriver.until(20000, () -> rated.equals(((TextView) rateButton(records, "SR002")).getText().toString()));
        rateButton(records, "SR002").performClick();
        Activity detail = HostScreens.open(HostScreens.next(records));
        assertEquals(AgentEvaluateDetailActivity.class, detail.getClass());
        List<String> texts = StartDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Bo Ping",
                detail.getString(R.string.working_confirm_year, "2009"), "非常不满意", "晚到半小时", "迟到")));

        // the detail shows the given score: a finger on its last star changes nothing
        MyRatingBar score = (MyRatingBar) detail.findViewById(R.id.rb_evaluate);
        StartDriver.until(8000, () -> score.getChildAt(4).getHeight() > 0);
        PluginScreens.touch(score.getChildAt(4));
        assertEquals(1, score.getCheckedCount());
    }

    /** The rating button of the viewing record with this id, as its row shows it. */
    private static View rateButton(Activity records, String recordId) {
        ListView list = PluginScreens.find(records.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MySeeRecordHousesByAgentBean && recordId.equals(((MySeeRecordHousesByAgentBean) item).showing_record_id)) {
                return list.getAdapter().getView(i, null, list).findViewById(R.id.view_see_history_evaluate);
            }
        }
        throw new AssertionError("no record " + recordId);
    }
}
