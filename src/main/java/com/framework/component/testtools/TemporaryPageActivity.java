/*
 * Debug entry page that builds and opens app scheme links and runs typed test commands. A
 * FilterTabView shows four second-hand filter panels plus a content view holding a keyword box, a
 * scheme preview and several buttons. Both keyword edits and filter searches rewrite the preview
 * from the shared keyword and filterParams fields. The buttons route the scheme with the box's
 * text, open fixed pages, or pass the trimmed text to handleCommand, which dispatches by prefix to
 * test runnables that run synchronously on the calling thread.
 */
package com.framework.component.testtools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dev.framework.util.LToast;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.community.activity.CommunityListActivity;
import com.framework.component.module.filter.FilterDataCreator;
import com.framework.component.module.house.school.activity.SchoolDistrictListActivity;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.framework.component.module.trade.activity.HouseTradeListActivity;
import com.framework.component.testtools.runnable.DataBaseAddress;
import com.framework.component.testtools.runnable.ImageTest;
import com.framework.component.testtools.runnable.LogTestRunnable;
import com.framework.component.testtools.runnable.TestLoadImageMaxSize;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.module.house.community.CommunityDetailActivity;
import com.module.house.rent.list.TenementListActivity;
import com.module.proprietor.house.ProprietorShowTimeActivity;
import com.module.proprietor.publish.TradeInformationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.sytebex.filterview.interfaces.OnFilterSearchAction;
import me.sytebex.filterview.view.CascadeListFilterView;
import me.sytebex.filterview.view.CommonListView;
import me.sytebex.filterview.view.FilterTabView;
import me.sytebex.filterview.view.MoreItemsFilterView;
import me.sytebex.filterview.view.PriceChooseView;

public class TemporaryPageActivity extends BaseActivity implements View.OnClickListener, OnFilterSearchAction {

    /**
     * Base of both the preview text and the routed URI; queries are appended directly after it.
     */
    final String scheme = "houseapp://m.example/";

    FilterTabView filterTabView;
    View tempView;
    TextView schemeText;
    EditText keywordEdit;
    Button schemeButton;
    Button newCommunityButton;

    /**
     * keyword is written by the text watcher and filterParams by onSearch. Each of them rebuilds
     * the preview using the other's latest value, and both are null until first set.
     */
    String keyword;
    String filterParams;

    private Button commandButton;

    String[] titles = {"二手房列表", "租房列表", "查成交列表", "学区房列表", "小区列表", "需求买房"};
    Class[] targetActivities = {SecondHandListActivity.class, TenementListActivity.class,
            HouseTradeListActivity.class, SchoolDistrictListActivity.class,
            CommunityListActivity.class};

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle style) {
        style.setTitleTextView("临时页面入口");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_page);
        initViews();
    }

    private void initViews() {
        filterTabView = (FilterTabView) findViewById(R.id.filter_tab_view);
        // Inflated without a parent and given to filterTabView as its content. Its children are
        // found through tempView because it is not yet attached when these lookups run.
        tempView = LayoutInflater.from(this).inflate(R.layout.view_temporary_page, null);
        schemeText = (TextView) tempView.findViewById(R.id.text_scheme);
        keywordEdit = (EditText) tempView.findViewById(R.id.edit_keyword);
        schemeButton = (Button) tempView.findViewById(R.id.button_to_scheme);
        commandButton = (Button) tempView.findViewById(R.id.button_command);
        newCommunityButton = (Button) tempView.findViewById(R.id.button_to_new_community_detail);
        // The four filter panels come from buildFilterViews in area, price, room count, more
        // order.
        filterTabView.setTabsWithContent(FilterDataCreator.getInstance().getSecondHandTitles(),
                buildFilterViews(), tempView);
        filterTabView.setOnFilterSearchAction(this);
        schemeButton.setOnClickListener(this);
        commandButton.setOnClickListener(this);
        newCommunityButton.setOnClickListener(this);
        findViewById(R.id.button_to_new_demandhouse).setOnClickListener(this);
        keywordEdit.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                keyword = s.toString().trim();
                // With keyword "abc" and no filters, the preview is the scheme plus
                // "?keyword=abc". With filters "lineId=5" it becomes "?lineId=5&keyword=abc". An
                // empty keyword and no filters leave a bare "?".
                String keywordParam = TextUtils.isEmpty(keyword) ? "" : "keyword=" + keyword;
                if (TextUtils.isEmpty(filterParams)) {
                    schemeText.setText(scheme + "?" + keywordParam);
                } else if (TextUtils.isEmpty(keywordParam)) {
                    schemeText.setText(scheme + "?" + filterParams);
                } else {
                    schemeText.setText(scheme + "?" + filterParams + "&" + keywordParam);
                }
            }
        });
    }

    private List<View> buildFilterViews() {
        List<View> viewList = new ArrayList<>();
        CascadeListFilterView areaView = FilterDataCreator.getInstance().createAreaAndSubwayFilterView();
        PriceChooseView priceView = FilterDataCreator.getInstance().createSecondHandPriceFilterView();
        CommonListView roomCountView = FilterDataCreator.getInstance().createRoomCountFilterView(1);
        MoreItemsFilterView moreView = FilterDataCreator.getInstance().createSecondHandMoreFilterView();
        viewList.add(areaView);
        viewList.add(priceView);
        viewList.add(roomCountView);
        viewList.add(moreView);
        return viewList;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.button_to_scheme:
                // Routes the scheme followed by the untrimmed box text, not the previewed query,
                // so a query has to be typed in full, such as "?keyword=abc".
                SchemeUtils.route(this, Uri.parse(scheme + keywordEdit.getText().toString()));
                break;
            case R.id.button_command: {
                String command = keywordEdit.getText().toString().trim();
                handleCommand(command);
                break;
            }
            case R.id.button_to_new_community_detail: {
                Intent intent = new Intent(this, CommunityDetailActivity.class);
                // Fixed extras open one particular community detail page.
                intent.putExtra("propertyNo", "5011000017860");
                intent.putExtra("propertyName", "仁恒滨江园");
                startActivity(intent);
                break;
            }
            case R.id.button_to_new_demandhouse:
                Intent intent = new Intent(this, ProprietorShowTimeActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void handleCommand(String command) {
        // Blank commands are ignored. The prefix checks run in order and only the first match
        // runs, so "rental" still reaches RentTest. Each test receives this activity and the whole
        // command text.
        if (TextUtils.isEmpty(command)) {
            return;
        }
        if (command.startsWith("trade")) {
            Intent intent = new Intent(this, TradeInformationActivity.class);
            startActivity(intent);
        } else if (command.startsWith("rent")) {
            RentTest test = new RentTest(this, command);
            test.run();
        } else if (command.startsWith("lims")) {
            TestLoadImageMaxSize test = new TestLoadImageMaxSize(this, command);
            test.run();
        } else if (command.startsWith("web")) {
            WebTest test = new WebTest(this, command);
            test.run();
        } else if (command.startsWith("image")) {
            ImageTest test = new ImageTest(this, command);
            test.run();
        } else if (command.startsWith("database")) {
            DataBaseAddress test = new DataBaseAddress(this, command);
            test.run();
        } else if (command.startsWith("toast")){
            // Shows a fixed long message through LToast.
            LToast.show("已停售：原因是业主不再出售或房源已经成交但未录入系统");
        }
        // This exact-match switch runs after the prefix chain whatever that chain did, so only the
        // exact text "log" starts LogTestRunnable.
        switch (command) {
            case "log":
                new LogTestRunnable().run();
                break;
        }
    }

    @Override
    public void onSearch(HashMap<String, Object> params, String tabName, boolean isClear) {
        // Rebuilds filterParams from scratch and skips non-string values. District and plate
        // spellings, lineId and stopId are copied as name=value pairs followed by "&". district_id
        // and bizcircle_id are dropped. Every other string value has its commas removed and is
        // concatenated into one params value. Pairs follow the HashMap's iteration order.
        filterParams = "";
        String houseParam = "";
        for (Map.Entry entry : params.entrySet()) {
            if (entry.getValue() instanceof String) {
                switch ((String) entry.getKey()) {
                    case "district_id":
                        break;
                    case "districtSpelling":
                        filterParams += "districtSpelling=" + entry.getValue() + "&";
                        continue;
                    case "bizcircle_id":
                        break;
                    case "plateSpelling":
                        filterParams += "plateSpelling=" + entry.getValue() + "&";
                        continue;
                    case "lineId":
                        filterParams += "lineId=" + entry.getValue() + "&";
                        continue;
                    case "stopId":
                        filterParams += "stopId=" + entry.getValue() + "&";
                        continue;
                    default:
                        houseParam += ((String) (entry.getValue())).replace(",", "");
                        continue;
                }
            }
        }
        // When params exist they are appended right after the last "&". Otherwise the trailing "&"
        // is trimmed. For example, lineId "5" plus another key with "a1,b2" gives
        // "lineId=5&params=a1b2", while lineId "5" alone gives "lineId=5".
        if (!TextUtils.isEmpty(houseParam)) {
            filterParams += "params=" + houseParam;
        } else if (filterParams.endsWith("&")) {
            filterParams = filterParams.substring(0, filterParams.length() - 1);
        }
        // Joins the keyword with "&" only when filterParams is non-empty, so keyword "abc" with no
        // filters gives "?keyword=abc".
        String keywordParam = TextUtils.isEmpty(keyword) ? ""
                : (TextUtils.isEmpty(filterParams) ? "" : "&") + "keyword=" + keyword;
        schemeText.setText(scheme + "?" + filterParams + keywordParam);
    }
}
