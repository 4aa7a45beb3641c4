/*
 * Inflates the card layout into this vertical LinearLayout, fills its three text views from a
 * CommunityMigrateCardBean and, on tap, opens the bean's detail_url through UrlSchemeUtils. A tap
 * does nothing until bindData has run.
 */
package com.torneza.android.migrate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torneza.android.R;
import com.torneza.android.migrate.bean.CommunityMigrateCardBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.util.UrlSchemeUtils;

/** The move-on card under an owned home: title, main and sub title; a tap opens its detail url. */
public class AssetDetailMigrateCardView extends LinearLayout implements View.OnClickListener {
    private TextView titleView;
    private TextView mainTitleView;
    private TextView subTitleView;
    private CommunityMigrateCardBean bean;

    public AssetDetailMigrateCardView(Context context) {
        this(context, null);
    }
    public AssetDetailMigrateCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        // Inflated with this as the root, so the layout's views become this view's children and
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_migrate_card, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        mainTitleView = (TextView) findViewById(R.id.tv_first_title);
        subTitleView = (TextView) findViewById(R.id.tv_second_title);
        setOnClickListener(this);
    }
    public void bindData(CommunityMigrateCardBean communityMigrateCardBean) {
        bean = communityMigrateCardBean;
        titleView.setText(bean.getTitle());
        mainTitleView.setText(bean.getMain_title());
        subTitleView.setText(bean.getSub_title());
        // An empty or null sub title hides its line entirely rather than leaving a blank row.
        subTitleView.setVisibility(TextUtils.isEmpty(bean.getSub_title()) ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (bean != null && !TextUtils.isEmpty(bean.getDetail_url())) {
            // The view's context must be a BaseActivity, or this cast throws on tap.
            UrlSchemeUtils.openUrl(bean.getDetail_url(), (BaseActivity) getContext());
        }
    }
}
