package com.torneza.android.schoolhouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.activity.MiddleSchoolDetailActivity;
import com.torneza.android.schoolhouse.activity.OldSchoolAdmissionsActivity;
import com.torneza.android.schoolhouse.activity.PrimarySchoolDetailActivity;
import com.torneza.android.schoolhouse.activity.SchoolAdmissionsActivity;
import com.torneza.android.schoolhouse.activity.SchoolHouseIndexActivity;
import com.torneza.android.schoolhouse.activity.SchoolScibingCommuntyActivity;
import com.torneza.android.schoolhouse.activity.SchoolTopAnswerListActivity;
import com.torneza.android.community.old.CommunitySellHouseListActivity;

import com.torneza.android.schoolhouse.activity.PrimaryRecruitListActivity;
import com.torneza.android.schoolhouse.activity.SchoolAreaDetailActivity;
import com.torneza.android.schoolhouse.activity.SchoolAreaListActivity;
import com.torneza.android.schoolhouse.activity.SchoolAreaMapActivity;
import com.torneza.android.schoolhouse.activity.SubSchoolAreaListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.middlewarelibrary.base.IntentFactory;
import com.torneza.android.start.PluginScreens;
import com.torneza.view.refresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** School-district screens reached from the host's routes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SchoolJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        // Every test starts from the plugin home without the signed-in flag that the route tests
        // pass.
        PluginScreens.home();
    }

    @Test
    public void scribingRouteListsThePrimarySchoolsOfTheCommunity() throws Exception {
        // The community_name query value selects which primary schools are listed; Jade Primary
        // School must not appear for Cedar Garden, so the list is filtered rather than the city's
        // full one.
        Activity a = HostScreens.openRoute("cydetec://school/scribing?community_name=Cedar Garden");
        assertEquals(PrimaryRecruitListActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Maple Primary School"));
        assertFalse(texts.toString(), texts.contains("Jade Primary School"));
    }

    @Test
    public void districtRouteListsTheCitysSchoolDistricts() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://schoolhouse/district");
        assertEquals(SchoolAreaListActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        // Each district tile's text is the district name followed by 学区地图, so Qinghe and Yunshan
        // must both be among the city's districts.
        assertTrue(texts.toString(), texts.contains("Qinghe学区地图"));
        assertTrue(texts.toString(), texts.contains("Yunshan学区地图"));

        // a tapped area (Qinghe's Jade Primary School) shows its district's schools and where its houses' average price ranks in the city
        GridView areas = PluginScreens.find(a.getWindow().getDecorView(), GridView.class);
        // Scans grid positions until the area named Jade Primary School is found; the loop has no
        // upper bound, so the served data must contain that area.
        int jade = 0;
        while (!"Jade Primary School".equals(((SchoolAreaListActivity.SchoolAreaListResult.AreaListBean.AreasBean) areas.getItemAtPosition(jade)).getArea_name())) {
            jade++;
        }
        // performItemClick with a null view still calls the grid's item-click listener, which
        // starts the detail screen for that position.
        areas.performItemClick(null, jade, 0);
        Activity area = HostScreens.open(HostScreens.next(a));
        assertEquals(SchoolAreaDetailActivity.class, area.getClass());
        texts = StartDriver.visibleTexts(area);
        // The second text joins the district's primary schools with 、, and 均价排行 第9名 is the rank
        // line whose number comes from the served data.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "Jade Primary School", "Maple Primary School、Jade Primary School", "Amber Middle School", "均价排行 第9名")));
    }

    @Test
    public void districtMapListsItsAreasAndATappedAreaItsNumberedSchools() throws Exception {
        Activity list = HostScreens.openRoute("cydetec://schoolhouse/district");
        // the first district's (Qinghe's) map
        list.findViewById(R.id.img).performClick();
        // The tapped image starts the map screen, whose area list must hold three areas for
        // Qinghe.
        Activity map = HostScreens.open(HostScreens.next(list));
        assertEquals(SchoolAreaMapActivity.class, map.getClass());
        ListView areas = (ListView) map.findViewById(R.id.lv_schoolarea_list);
        assertEquals(3, areas.getCount());
        // Clicks the third area (position 2, id 2). The next screen numbers the schools within
        // each kind, so numbering starts again at 1 for the middle schools, and Lotus Primary
        // School must not be listed.
        areas.performItemClick(null, 2, 2);
        Activity schools = HostScreens.open(HostScreens.next(map));
        assertEquals(SubSchoolAreaListActivity.class, schools.getClass());
        List<String> texts = StartDriver.visibleTexts(schools);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "Jade Primary School", "1.Maple Primary School", "2.Jade Primary School", "1.Amber Middle School")));
        assertFalse(texts.toString(), texts.contains("1.Lotus Primary School"));
    }

    @Test
    public void schoolHomeRanksTheCitysSchoolsAndATappedRowOpensThatSchool() throws Exception {
        Activity home = HostScreens.openRoute("cydetec://school/home");
        assertEquals(SchoolHouseIndexActivity.class, home.getClass());
        List<String> texts = StartDriver.visibleTexts(home);
        // the city's functions, its school with the most houses for sale, and its guides
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "学区地图", "找学校", "Yunshan 在售学区房4套", "学区攻略", "划片与摇号：入学方式怎么看")));
        // HostScreens.click is given the decor view and a label text and must report true; the map
        // function must start SchoolAreaListActivity.
        assertTrue(HostScreens.click(home.getWindow().getDecorView(), "学区地图"));
        assertEquals(SchoolAreaListActivity.class.getName(), HostScreens.next(home).getComponent().getClassName());
        // a guide row opens that guide's page; 查看更多 the city's guides
        assertTrue(HostScreens.click(home.getWindow().getDecorView(), "划片与摇号：入学方式怎么看"));
        // The guide opens a web screen, and page reads back the HTML that screen loaded; it must
        // carry this guide's heading and body and not the other guide's 落户年限.
        String guide = page(HostScreens.open(HostScreens.next(home)));
        assertTrue(guide, guide.contains("<h1>划片与摇号：入学方式怎么看</h1>") && guide.contains("按摇号录取") && !guide.contains("落户年限"));
        // tv_strategy_more opens the guide list page, which must name both guides.
        home.findViewById(R.id.tv_strategy_more).performClick();
        String guides = page(HostScreens.open(HostScreens.next(home)));
        assertTrue(guides, guides.contains("划片与摇号：入学方式怎么看") && guides.contains("落户年限与学位占用"));
        // average unit price of the houses for sale in each school's communities, highest first
        int top = texts.indexOf("Lotus Primary School");
        assertTrue(texts.toString(), top >= 0 && texts.get(top + 2).equals("85015元/平"));
        assertTrue(texts.toString(), top < texts.indexOf("Jade Primary School"));

        ListView ranks = (ListView) home.findViewById(R.id.rank_list);
        // Row 0 of the rank list is Lotus Primary School, the highest price, so its detail is the
        // screen that opens.
        ranks.performItemClick(ranks.getChildAt(0), 0, 0);
        PrimarySchoolDetailActivity detail = HostScreens.open(HostScreens.next(home));
        texts = StartDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Lotus Primary School", "783 Orchid Road", "Summit Terrace", "Jade Park",
                "对口初中：Aspen Middle School、Summit Middle School", "A quiet campus beside Orchid Road, with a garden.")));
        // the school offers no extra classes
        assertFalse(texts.toString(), texts.contains("课外教育"));

        // its admission rules open that school's admissions
        assertTrue(HostScreens.click(detail.getWindow().getDecorView(), "Lotus Primary School 招生简章"));
        // The admissions Intent carries its arguments in a bundle under
        // IntentFactory.PARAM_INTENT, where schoolId must be 5005, the school just shown.
        Intent admissions = HostScreens.next(detail);
        assertEquals(SchoolAdmissionsActivity.class.getName(), admissions.getComponent().getClassName());
        assertEquals("5005", admissions.getBundleExtra(IntentFactory.PARAM_INTENT).getString("schoolId"));
    }

    @Test
    public void middleSchoolDetailShowsTheAskedSchoolWithItsDistrictsPrimarySchools() throws Exception {
        // The route's lower-case schoolid query gives 5002. The screen must show that middle
        // school, its district's primary schools and its communities, but not Lotus Primary
        // School.
        Activity a = HostScreens.openRoute("cydetec://middleschool/detail?schoolid=5002");
        assertEquals(MiddleSchoolDetailActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "Amber Middle School", "初中入学：划片", "Maple Primary School", "Jade Primary School", "Meadow Terrace", "Lotus Park")));
        assertFalse(texts.toString(), texts.contains("Lotus Primary School"));

        // a tap on the primary schools lists those the school recruits from, as the stand-in computes them
        assertTrue(HostScreens.click(a.getWindow().getDecorView(), "Jade Primary School"));
        Activity recruits = HostScreens.open(HostScreens.next(a));
        assertEquals(PrimaryRecruitListActivity.class, recruits.getClass());
        // The list sits inside a PullToRefreshListView, so header and footer rows are subtracted
        // to count just the two recruited schools.
        ListView rows = ((PullToRefreshListView) recruits.findViewById(R.id.lv_list)).getRefreshableView();
        assertEquals(2, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        texts = StartDriver.visibleTexts(recruits);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Maple Primary School", "Jade Primary School")));
        assertFalse(texts.toString(), texts.contains("Lotus Primary School"));
    }

    @Test
    public void primaryDetailOfASchoolThatIsNoPrimarySchoolShowsTheEmptyPanel() throws Exception {
        // 5002 is the middle school opened above, so the primary-school detail must hide
        // rl_content and show ll_empty instead.
        Activity a = HostScreens.openRoute("cydetec://primaryschool/detail?schoolid=5002");
        assertFalse(a.findViewById(R.id.rl_content).isShown());
        assertTrue(a.findViewById(R.id.ll_empty).isShown());
    }

    @Test
    public void admissionsShowTheNewestYearAndTheYearPickedFromTheTitle() throws Exception {
        Activity a = HostScreens.open(school(SchoolAdmissionsActivity.class, "5001"));
        List<String> texts = StartDriver.visibleTexts(a);
        // Before any pick, the screen shows the newest year, 2026.
        assertTrue(texts.toString(), texts.contains("Maple Primary School 2026 招生简章"));
        assertTrue(texts.toString(), texts.contains("2026年招收适龄儿童4个班，按摇号录取。"));

        a.findViewById(R.id.commonTitle).performClick();
        // Clicking the title opens a PopupWindow of years, which Robolectric's shadow of the
        // application records as the latest popup.
        PopupWindow years = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(years.isShowing());
        ListView list = (ListView) years.getContentView().findViewById(R.id.lv_popup_up_list);
        // Row 1 is the year after the newest, 2025; the wait ends only when that title is shown
        // and the popup has closed.
        list.performItemClick(null, 1, 1);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(a).contains("Maple Primary School 2025 招生简章") && !years.isShowing());
        texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Maple Primary School 2025 招生简章"));
        assertFalse(years.isShowing());

        // the older screen reads the same school's brochures
        texts = StartDriver.visibleTexts(HostScreens.open(school(OldSchoolAdmissionsActivity.class, "5003")));
        // The older screen opened with id 5003 must show Jade Primary School's 2026 brochure.
        assertTrue(texts.toString(), texts.contains("Jade Primary School 2026 招生简章"));
    }

    @Test
    public void olderAdmissionsShowAYearsPicturesAgainAfterAYearWithout() throws Exception {
        Activity a = HostScreens.open(school(OldSchoolAdmissionsActivity.class, "5001"));
        // The brochure arrives asynchronously, so the test waits for the 2026 title before
        // checking the sample photo button.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(a).contains("Maple Primary School 2026 招生简章"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ib_sample_photo).getVisibility());
        // 2025 has no pictures
        pickYear(a, 1);
        assertTrue(StartDriver.visibleTexts(a).contains("Maple Primary School 2025 招生简章"));
        assertEquals(View.GONE, a.findViewById(R.id.ib_sample_photo).getVisibility());
        // back on 2026, its picture is shown again
        pickYear(a, 0);
        assertTrue(StartDriver.visibleTexts(a).contains("Maple Primary School 2026 招生简章"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ib_sample_photo).getVisibility());
    }

    /** Opens the older admissions screen's year list from its title and picks the row. */
    private static void pickYear(Activity a, int row) throws Exception {
        // The older screen's popup opens from school_year_title rather than commonTitle, and its
        // list id is lv. The helper returns only after the popup has closed, and callers read the
        // new year's texts straight afterwards.
        a.findViewById(R.id.school_year_title).performClick();
        PopupWindow years = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(years.isShowing());
        ((ListView) years.getContentView().findViewById(R.id.lv)).performItemClick(null, row, row);
        StartDriver.until(20000, () -> !years.isShowing());
    }

    @Test
    public void topAnswersListTheSchoolsAnsweredQuestions() throws Exception {
        Activity a = HostScreens.open(school(SchoolTopAnswerListActivity.class, "5001"));
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Cedar Garden 在划片范围内，需满足落户年限。"));
        // HostScreens.rows counts the screen's list rows; the school has two answered questions.
        assertEquals(2, HostScreens.rows(a));
    }

    @Test
    public void catchmentListsTheSchoolsCommunitiesAndATappedOneStartsItsHousesForSale() throws Exception {
        Activity a = HostScreens.open(school(SchoolScibingCommuntyActivity.class, "5002"));
        assertEquals(2, HostScreens.rows(a));
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Meadow Terrace", "Lotus Park")));
        assertFalse(texts.toString(), texts.contains("Cedar Garden"));

        ListView rows = ((PullToRefreshListView) a.findViewById(R.id.pull_listview)).getRefreshableView();
        // The header count plus 1 is the second community below the header, Lotus Park.
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 1);
        Intent next = HostScreens.next(a);
        assertEquals(CommunitySellHouseListActivity.class.getName(), next.getComponent().getClassName());
        // the screen's bundle, as goToOthers hands it on
        Bundle community = next.getBundleExtra(IntentFactory.PARAM_INTENT);
        assertEquals("5011000000004", community.getString("id"));
        assertEquals("Lotus Park", community.getString("name"));
    }

    /** A school screen as its manifest entry is started: the school's id in the extras. */
    private static Intent school(Class<? extends Activity> screen, String schoolId) {
        // Builds an explicit Intent against the application context, with the id as a string extra
        // named schoolId.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("schoolId", schoolId);
    }

    /** The page that a web screen loaded from the stand-in. */
    private static String page(Activity web) throws Exception {
        // Takes the last url loaded by the WebView that PluginScreens.find returns, asserts it
        // points at the served server, and downloads it again over a plain URL stream. The \A
        // delimiter makes next() return the whole body as one token, and an empty body would make
        // next() throw.
        String url = shadowOf(PluginScreens.find(web.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ServedApplication.server().baseUrl()));
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
