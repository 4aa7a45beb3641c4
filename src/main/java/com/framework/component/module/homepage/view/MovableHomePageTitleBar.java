/*
 * Title bar with a city label and a search icon, inflated from home_titlebar_movable. One onClick
 * dispatches on view id: the city label opens a city picker chosen by plugin availability, and the
 * icon opens SearchActivity with the same extras as HomePageTitleBarStyle.
 */
package com.framework.component.module.homepage.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.component.city.CitySelectActivity;
import com.framework.component.util.PluginCommon;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.module.search.activity.SearchActivity;

/**
 * 可移动的titlebar
 */

public class MovableHomePageTitleBar extends RelativeLayout implements View.OnClickListener{
    Context context;
    private TextView cityText;

    public MovableHomePageTitleBar(Context context) {
        this(context,null);
    }

    public MovableHomePageTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MovableHomePageTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Called by the constructor. It inflates into this view, so the found views are its children.
     */
    public void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.home_titlebar_movable, this);
        cityText = (TextView) findViewById(R.id.text_select_city);
        cityText.setOnClickListener(this);
        findViewById(R.id.image_search_house).setOnClickListener(this);
    }

    /**
     * A null or empty name is ignored and the previous label stays.
     */
    public void setCurrentCityText(String cityText) {
        if (!TextUtils.isEmpty(cityText)) {
            this.cityText.setText(cityText);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent i;
        switch (v.getId()){
            case R.id.text_select_city:
                // Same choice as in HomePageTitleBarStyle: a class string in this package when the
                // plugin is available, CitySelectActivity otherwise.
                if (PluginCommon.isPluginAvailable()) {
                    i = new Intent();
                    i.setClassName(context.getPackageName(), "com.torneza.android.homepage.view.activity.SelectCityActivity");
                    context.startActivity(i);
                } else {
                    i = new Intent(context, CitySelectActivity.class);
                    context.startActivity(i);
                }
                break;
            case R.id.image_search_house:
                openSearchActivity();
                break;
        }
    }

    /**
     * Marks the search as coming from the home page and covering all types.
     */
    private void openSearchActivity() {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("search", "search_all");
        intent.putExtra("search_source", "home");
        context.startActivity(intent);
    }
}
