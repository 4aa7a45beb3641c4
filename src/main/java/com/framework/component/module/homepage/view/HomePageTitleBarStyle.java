/*
 * Home page title bar holding a city selector and a search entry. Both clickable views report to
 * the one onClick, which dispatches on view id. The search text opens SearchActivity marked with
 * "home" as the source and a search-all mode. The city area opens a city picker, chosen by whether
 * the plugin is available. setCurrentCityText and setEditLayoutBackground let the host page change
 * the city label and the search box background.
 */
package com.framework.component.module.homepage.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.component.city.CitySelectActivity;
import com.framework.component.util.PluginCommon;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.module.search.activity.SearchActivity;

public class HomePageTitleBarStyle extends LinearLayout implements View.OnClickListener {
    Context context;
    TextView cityText;
    TextView searchHouseText;
    LinearLayout cityLayout;
    LinearLayout searchItemLayout;

    public HomePageTitleBarStyle(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public HomePageTitleBarStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * These ids must exist in home_search_layout. The view itself is the click listener for both
     * clickable views.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_search_layout, this);
        searchItemLayout = (LinearLayout) findViewById(R.id.ll_search_item);
        cityText = (TextView) findViewById(R.id.tv_select_city);
        cityLayout = (LinearLayout) findViewById(R.id.ll_select_city);
        searchHouseText = (TextView) findViewById(R.id.tv_search_house);
        cityLayout.setOnClickListener(this);
        searchHouseText.setOnClickListener(this);
    }

    public void setCurrentCityText(String city) {
        // A null or empty city is ignored and the previous label stays.
        if (!TextUtils.isEmpty(city)) {
            cityText.setText(city);
        }
    }

    /**
     * Takes a drawable resource id for the search box background.
     */
    public void setEditLayoutBackground(int backgroundId) {
        searchItemLayout.setBackgroundResource(backgroundId);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Clicks from any other view id fall through with no action.
        switch (view.getId()) {
            case R.id.tv_search_house:
                openSearchActivity();
                break;
            case R.id.ll_select_city:
                Intent intent;
                // With the plugin available, the activity is named by a class string inside this
                // app's package; otherwise the built-in CitySelectActivity is started.
                if (PluginCommon.isPluginAvailable()) {
                    intent = new Intent();
                    intent.setClassName(context.getPackageName(), "com.torneza.android.homepage.view.activity.SelectCityActivity");
                    context.startActivity(intent);
                } else {
                    intent = new Intent(context, CitySelectActivity.class);
                    context.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Same extras as the search in MovableHomePageTitleBar, so both bars open search the same way.
     */
    private void openSearchActivity() {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("search_source", "home");
        intent.putExtra("search", "search_all");
        context.startActivity(intent);
    }
}
