/*
 * Drives a signed-in owner's screens end to end under Robolectric: houses are listed on the
 * owners' list, opened by their row's leading text, and checked on their state, rent, detail,
 * viewing-time and introduction screens. Two tests first create an application through publish,
 * which calls the API and waits for its id, so the owners' list then holds that row. openRow
 * routes the owners' list link, binds each row by hand, clicks the match and closes the list
 * before returning the next screen; openShowTimes and firstText walk views in the same hand-driven
 * way. Two tests exercise MoneyFilter on a bare EditText with no screen at all.
 */
package com.module.proprietor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivityV2;
import com.cydetec.sh.android.ownerscenter.bean.PublishResultInfo;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.house.ownercenter.OwnerHouseIntroductionTabActivity;
import com.framework.component.module.house.ownercenter.state.AuditFailReasonActivity;
import com.framework.component.module.house.ownercenter.state.OwnerHouseStateActivity;
import com.framework.component.module.house.sell.AdjustRentActivity;
import com.framework.component.module.house.sell.HouseDetailEditActivity;
import com.framework.component.module.house.sell.ModifySuccessActivity;
import com.framework.net.api.LJApi;
import com.torneza.android.start.PluginScreens;
import com.module.proprietor.house.ProprietorHouseStateActivity;
import com.module.proprietor.house.ProprietorShowTimeActivity;
import com.module.proprietor.view.ProprietorTitleProgressView;
import com.module.proprietor.view.ProprietorRentHouseDetailView;
import com.cydetec.sh.android.utils.UIUtils;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in owner's houses, from the owners' list to the state of each. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class OwnerHouseStateJobsTest {

    /** An application for a community on record is under review; its state screen says so. */
    @Test
    public void publishedHouseOpensItsAuditState() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        // Unlike the rejected case below, this payload carries a resblockId; the row is then found
        // by the community name followed by the full-width comma that its list text starts with.
        publish("{\"resblockId\":\"5011000000003\",\"resblockName\":\"Meadow Terrace\",\"buildingNo\":\"9\",\"roomNo\":\"902\",\"handPrice\":\"512\",\"acreage\":\"88\"}");

        // openRow matches with startsWith, so the trailing '，' is part of the prefix the row's
        // first text must begin with.
        Activity state = openRow(home, "Meadow Terrace，", OwnerHouseStateActivity.class);
        String texts = String.valueOf(StartDriver.visibleTexts(state));
        // Building and room are shown joined as 9-902, the price as the handPrice given, and the
        // status as pending review.
        assertTrue(texts, texts.contains("Meadow Terrace") && texts.contains("9-902") && texts.contains("512") && texts.contains("待审核"));
        // The same reason icon is what the rejected test taps; here it must not be visible at all.
        assertFalse(state.findViewById(R.id.iv_reason).isShown());
    }

    /** An application naming no community on record is rejected; its state screen leads to the reasons. */
    @Test
    public void rejectedApplicationShowsItsReasons() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        // This payload leaves out resblockId and names only a community by text; the test expects
        // such an application to end up invalid.
        publish("{\"resblockName\":\"Nowhere Yard\",\"buildingNo\":\"1\",\"roomNo\":\"101\",\"handPrice\":\"300\",\"acreage\":\"60\"}");

        Activity state = openRow(home, "Nowhere Yard，", OwnerHouseStateActivity.class);
        assertTrue(String.valueOf(StartDriver.visibleTexts(state)), String.valueOf(StartDriver.visibleTexts(state)).contains("已失效"));
        // The reason icon is the way into the audit-failure screen; next() takes the activity this
        // click started.
        state.findViewById(R.id.iv_reason).performClick();
        AuditFailReasonActivity reasons = PluginScreens.next(state, AuditFailReasonActivity.class);
        String texts = String.valueOf(StartDriver.visibleTexts(reasons));
        assertTrue(texts, texts.contains("审核未通过原因") && texts.contains("Choose the community from the search list"));
    }

    /** Publishes a sale form through the plug-in's own API call, as the publish screen does. */
    private static void publish(String json) throws Exception {
        // A one-element array lets the anonymous callback hand the id back, since a captured local
        // must be effectively final. If onFailed runs instead, the slot stays null, the wait below
        // runs out after 20000 ms and assertNotNull fails the test.
        final String[] applyId = new String[1];
        LJApi.getInstance().publishSellHouse(json, new IHttpResult<PublishResultInfo>() {
            @Override
            public void onSuccess(PublishResultInfo result) {
                // Concatenating with an empty string turns applyId into text whatever its type, so
                // even an id of 0 yields the non-null string "0" that ends the wait.
                applyId[0] = "" + result.applyId;
            }

            @Override
            public void onFailed(HttpCode code) {
            }
        });
        StartDriver.until(20000, () -> applyId[0] != null);
        assertNotNull(applyId[0]);
    }

    /** The owner's listings on the market open their state screen; the one on sale leads to its introduction. */
    @Test
    public void onSaleListingShowsTheOwnersHouseAndItsIntroduction() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        Activity state = openRow(home, "Jade Park，", ProprietorHouseStateActivity.class);
        String texts = String.valueOf(StartDriver.visibleTexts(state));
        // the listing the demo user owns (proprietor_houses.json): S00006, building 5 room 1102
        assertTrue(texts, texts.contains("出售中") && texts.contains("Jade Park5-1102室") && texts.contains("4室2厅2卫"));
        // its title bar "我的房子" heads the page, above the list
        View bar = com.torneza.android.start.HostScreens.find(state.getWindow().getDecorView(), "我的房子");
        // getLocationInWindow fills [x, y]; index 1 is the top edge, so a smaller y means the
        // title bar sits above the list, and both values go into the failure message.
        int[] barAt = new int[2], listAt = new int[2];
        bar.getLocationInWindow(barAt);
        PluginScreens.find(state.getWindow().getDecorView(), ListView.class).getLocationInWindow(listAt);
        assertTrue(barAt[1] + " " + listAt[1], barAt[1] < listAt[1]);

        // The edit link on the on-sale listing opens the introduction tabs, whose story text and
        // two review statuses (one passed, one failed) are read back as shown.
        PluginScreens.scrollToAndClick(state, R.id.tv_owner_common_edit);
        Activity intro = PluginScreens.next(state, OwnerHouseIntroductionTabActivity.class);
        assertEquals("Bought it new in 2009 for the view over the park", ((TextView) intro.findViewById(R.id.tv_story)).getText().toString());
        assertEquals("审核通过", ((TextView) intro.findViewById(R.id.text_story_status)).getText().toString());
        assertEquals("审核未通过", ((TextView) intro.findViewById(R.id.text_decoration_status)).getText().toString());
    }

    /** The let listing takes a new rent (an empty one gets the code's message) and its basic info is saved. */
    @Test
    public void letListingTakesANewRentAndItsBasicInfo() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        Activity state = openRow(home, "Linden Garden，", ProprietorHouseStateActivity.class);
        String texts = String.valueOf(StartDriver.visibleTexts(state));
        assertTrue(texts, texts.contains("出租中") && texts.contains("Linden Garden2-603室") && texts.contains("1室1厅1卫"));
        // no parking, let from its listing day, the rent no higher than the community's average
        assertEquals("无", ((TextView) state.findViewById(R.id.tv_house_parking)).getText().toString());
        assertEquals("2026年11月26日", ((TextView) state.findViewById(R.id.tv_house_start_rent_time)).getText().toString());
        assertEquals("5900元/月", ((TextView) state.findViewById(R.id.tv_price)).getText().toString());

        // The rent screen starts prefilled with the current 5900; clearing it and saving must be
        // refused with a toast and keep the screen open, before 6100 is accepted and the screen
        // finishes.
        PluginScreens.scrollToAndClick(state, R.id.tv_adjust_price);
        AdjustRentActivity rent = PluginScreens.next(state, AdjustRentActivity.class);
        EditText price = (EditText) rent.findViewById(R.id.ed_rent_price);
        assertEquals("5900", price.getText().toString());
        price.setText("");
        PluginScreens.clickText(rent, "保存");
        assertEquals("请输入0以上的金额", ShadowToast.getTextOfLatestToast());
        price.setText("6100");
        PluginScreens.clickText(rent, "保存");
        assertTrue(rent.isFinishing());
        // The list is opened again for a fresh state screen, so the new rent is read as loaded
        // anew; state now points at that new screen for the price check below.
        state = openRow(home, "Linden Garden，", ProprietorHouseStateActivity.class);
        PluginScreens.scrollToAndClick(state, R.id.tv_adjust_price);
        rent = PluginScreens.next(state, AdjustRentActivity.class);
        assertEquals("6100", ((EditText) rent.findViewById(R.id.ed_rent_price)).getText().toString());
        // The earlier rent of 5900 was no higher than the community's average; the raised 6100 is
        // shown with the added '偏高' suffix.
        assertEquals("6100元/月 偏高", ((TextView) state.findViewById(R.id.tv_price)).getText().toString());

        // The basic-info editor opens with the same parking value as the state screen; saving an
        // area of 55.5 must lead to the success screen.
        PluginScreens.scrollToAndClick(state, R.id.tv_edit_baseinfo);
        HouseDetailEditActivity edit = PluginScreens.next(state, HouseDetailEditActivity.class);
        assertEquals("无", ((TextView) edit.findViewById(R.id.tv_house_parking)).getText().toString());
        EditText area = (EditText) edit.findViewById(R.id.ed_square);
        area.setText("55.5");
        PluginScreens.clickText(edit, "保存");
        Activity done = PluginScreens.next(edit, ModifySuccessActivity.class);
        assertTrue(String.valueOf(StartDriver.visibleTexts(done)), StartDriver.visibleTexts(done).contains("信息修改已提交！"));
    }

    /** A zero typed before the let house's area is dropped and the area's digits stay. */
    @Test
    public void letHouseAreaKeepsItsDigitsAfterALeadingZero() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        Activity state = openRow(home, "Linden Garden，", ProprietorHouseStateActivity.class);
        PluginScreens.scrollToAndClick(state, R.id.tv_edit_baseinfo);
        HouseDetailEditActivity edit = PluginScreens.next(state, HouseDetailEditActivity.class);
        EditText area = (EditText) edit.findViewById(R.id.ed_square);
        area.setText("55");
        // Editable.insert runs the field's input filters like a keystroke before the text: "55"
        // with "0" put in front stays "55", not "055".
        area.getText().insert(0, "0");
        assertEquals("55", area.getText().toString());
    }

    /** A money field takes one decimal point: a second one typed is refused, and the next digit goes in. */
    @Test
    public void moneyFieldRefusesASecondDecimalPoint() throws Exception {
        EditText money = new EditText(RuntimeEnvironment.getApplication());
        // The filter is set on a plain EditText built from the application context, so it is
        // tested without any screen around it.
        money.setFilters(new android.text.InputFilter[]{new com.framework.component.module.house.view.MoneyFilter(100000, RuntimeEnvironment.getApplication())});
        money.setText("12");
        // Each append goes through the filter: "12" → "12." → "12.5" → the second "." is refused,
        // leaving "12.5" → "12.50".
        money.getText().append(".");
        money.getText().append("5");
        money.getText().append(".");
        money.getText().append("0");
        assertEquals("12.50", money.getText().toString());
    }

    /** A digit typed over a selected part of a money field takes the selection's place. */
    @Test
    public void moneyFieldReplacesTheSelectionWithATypedDigit() throws Exception {
        EditText money = new EditText(RuntimeEnvironment.getApplication());
        money.setFilters(new android.text.InputFilter[]{new com.framework.component.module.house.view.MoneyFilter(100000, RuntimeEnvironment.getApplication())});
        money.setText("123");
        // replace(1, 2, "5") swaps the selected "2" in "123" for "5", giving "153"; the filter
        // must let a digit through when it takes a selection's place.
        money.getText().replace(1, 2, "5");
        assertEquals("153", money.getText().toString());
    }

    /** The let house's detail card folds on a tap; with no agent recommended, no call or message button shows. */
    @Test
    public void letHouseDetailFoldsOnATapAndOffersNoAgentButtonsWithoutAnAgent() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        Activity state = openRow(home, "Linden Garden，", ProprietorHouseStateActivity.class);
        // isShown is false also when any ancestor is hidden, so these checks pass only if the
        // buttons cannot be seen at all.
        assertFalse(state.findViewById(R.id.iv_phone).isShown());
        assertFalse(state.findViewById(R.id.iv_message).isShown());

        ProprietorRentHouseDetailView card = PluginScreens.find(state.getWindow().getDecorView(), ProprietorRentHouseDetailView.class);
        View gap = card.findViewById(R.id.ll_gap);
        // The margin is read before the tap, both as the unfolded starting point and because the
        // lambda below needs an effectively final value; folding must add exactly dp2px(101) to
        // it.
        int top = ((ViewGroup.MarginLayoutParams) gap.getLayoutParams()).topMargin;
        card.performClick();
        // The fold is not checked at once: the wait polls up to 20000 ms for the margin to reach
        // its end value.
        StartDriver.until(20000, () -> top + UIUtils.dp2px(101) == ((ViewGroup.MarginLayoutParams) gap.getLayoutParams()).topMargin);
        assertEquals(top + UIUtils.dp2px(101), ((ViewGroup.MarginLayoutParams) gap.getLayoutParams()).topMargin);
    }

    /** The let house's best viewing times: a tapped slot is saved, and the page opened again shows it picked. */
    @Test
    public void letHouseKeepsThePickedViewingTime() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        Activity state = openRow(home, "Linden Garden，", ProprietorHouseStateActivity.class);
        ProprietorShowTimeActivity times = openShowTimes(state);
        // '下午' selects the workday afternoon slot; after saving, the list is reopened and that
        // slot must be selected while the morning one is not.
        PluginScreens.clickText(times, "下午");
        PluginScreens.clickText(times, "保存");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        state = openRow(home, "Linden Garden，", ProprietorHouseStateActivity.class);
        times = openShowTimes(state);
        assertTrue(times.findViewById(R.id.tv_workday_afternoon).isSelected());
        assertFalse(times.findViewById(R.id.tv_workday_morning).isSelected());
    }

    private static ProprietorShowTimeActivity openShowTimes(Activity state) throws Exception {
        ListView list = PluginScreens.find(state.getWindow().getDecorView(), ListView.class);
        // Each row is made anew through getView with no recycled view, so rows need not be on
        // screen to be checked; every row that is a ProprietorTitleProgressView is clicked, and
        // next() returns the viewing-time screen that click started.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row instanceof ProprietorTitleProgressView) {
                row.performClick();
            }
        }
        return PluginScreens.next(state, ProprietorShowTimeActivity.class);
    }

    /** A guest is refused the owner's house, and the screen offers a retry; signed in, the retry shows it. */
    @Test
    public void refusedHouseStateRetriesOnceSignedIn() throws Exception {
        // The home screen is set up without signing in, so the state screen below is first opened
        // as a guest.
        PluginScreens.home(false);
        // The state screen is built straight from an intent carrying ProprietorType 1 and the
        // on-sale listing's id S00006, not through the owners' list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProprietorHouseStateActivity.class)
                .putExtra("ProprietorType", 1).putExtra("houseSellId", "S00006");
        ProprietorHouseStateActivity state = Robolectric.buildActivity(ProprietorHouseStateActivity.class, intent).setup().get();
        StartDriver.until(20000, () -> String.valueOf(StartDriver.visibleTexts(state)).contains("点击重试"));
        assertTrue(String.valueOf(StartDriver.visibleTexts(state)), String.valueOf(StartDriver.visibleTexts(state)).contains("点击重试"));

        // After signIn the same screen instance is retried, not rebuilt, so the listing's address
        // must appear through the retry tap alone.
        PluginScreens.signIn();
        PluginScreens.clickText(state, "点击重试");
        StartDriver.until(20000, () -> String.valueOf(StartDriver.visibleTexts(state)).contains("Jade Park5-1102室"));
        assertTrue(String.valueOf(StartDriver.visibleTexts(state)), String.valueOf(StartDriver.visibleTexts(state)).contains("Jade Park5-1102室"));
    }

    /** Opens the owners' list from its link and taps the row whose name starts so. */
    private static <T extends Activity> T openRow(HomeActivity home, String name, Class<T> cls) throws Exception {
        // Robolectric records a started activity rather than launching it, so the activity the
        // route asked for is pulled from the application's queue and built with setup().
        SchemeUtils.route(home, Uri.parse(SchemeUtils.SCHEME_HOST + "/yezhu/detail"));
        ActivityController<OwnerHouseListActivityV2> screen = Robolectric.buildActivity(OwnerHouseListActivityV2.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        OwnerHouseListActivityV2 owners = screen.get();
        RecyclerView list = (RecyclerView) owners.findViewById(R.id.list_recy);
        // The wait polls up to 20000 ms for an adapter holding at least one item before rows are
        // read.
        StartDriver.until(20000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a holder created here instead of reading the list's
            // children, so rows are reached whether or not the RecyclerView has laid them out.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            String text = firstText(row.itemView);
            // Every row's text goes into seen, '|'-separated, so a failed search reports what the
            // list held.
            seen.append(text).append('|');
            if (text.startsWith(name)) {
                row.itemView.performClick();
                // The list screen is torn down after the click; next() is then asked, from owners,
                // for the activity that click started.
                screen.pause().stop().destroy();
                return PluginScreens.next(owners, cls);
            }
        }
        throw new AssertionError("no row " + name + " in " + seen);
    }

    /**
     * Depth-first search for the first non-empty text: a TextView returns its text even when
     * empty, which a parent then skips to try its next child; a view that is neither yields "".
     */
    private static String firstText(View v) {
        if (v instanceof TextView) {
            return String.valueOf(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) {
                    return t;
                }
            }
        }
        return "";
    }
}
