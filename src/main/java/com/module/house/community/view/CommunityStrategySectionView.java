/*
 * Shows a horizontal row of strategy cards with a text link and opens web pages when they are
 * tapped. A tap on a card opens that card's own URL, while the trailing more card and the text
 * link both open the response's overall URL. setData must run before any tap, because those
 * handlers read the stored response.
 */
package com.module.house.community.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.component.views.webview.WebViewBuilder;
import com.framework.component.module.community.bean.CommunityStrategyData;
import com.framework.component.module.community.bean.CommunityStrategyResponseBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

/**
 * 单个小区的建议部分
 */
public class CommunityStrategySectionView extends LinearLayout implements View.OnClickListener, CommunityStrategyView.OnCommunityStrategyClickListener {

    TextView totalStrategyText;

    CommunityStrategyView strategyView;

    public CommunityStrategySectionView(Context context) {
        this(context, null);
    }

    public CommunityStrategySectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle(context);
        initViews(context);
    }

    private void initStyle(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(VERTICAL);
    }

    private void initViews(Context context) {
        // The context is kept so that openUrl can build the web view.
        this.context = context;
        inflate(context, R.layout.layout_communty_detail_strategy, this);
        totalStrategyText = (TextView) findViewById(R.id.text_total_strategy);
        strategyView = (CommunityStrategyView) findViewById(R.id.community_strategy);
        totalStrategyText.setOnClickListener(this);
        strategyView.setOnCommunityStrategyClickListener(this);
    }

    Context context;
    CommunityStrategyResponseBean strategyResponse;


    /**
     * Stores the response for the more card and link handlers, then passes its item list to the
     * card row.
     */
    public void setData(CommunityStrategyResponseBean data) {
        strategyResponse = data;
        strategyView.setData(data.getData());
    }

    @Override
    public void onCardClick(int position, CommunityStrategyData data) {
        openUrl(data.getWapUrl());
    }

    @Override
    public void onMoreClick() {
        openUrl(strategyResponse.getWapUrl());
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        openUrl(strategyResponse.getWapUrl());
    }

    private void openUrl(String url) {
        // A null or empty URL opens nothing.
        if (!TextUtils.isEmpty(url)) {
            WebViewBuilder builder = new WebViewBuilder(context);
            // 非攻略页面的链接使用另一种展示样式
            if (!url.contains("gonglue")){
                builder.style(1);
            }
            builder.show(url);
        }
    }

}
