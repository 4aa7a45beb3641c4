/*
 * Shows a community's monthly report as a card: bindData fills the month, title, subtitle and
 * summary from the bean. It also wires two click targets that open the report's detail URL or its
 * list URL in a web view, each uploading a click event. onViewStateChanged reports exposure of the
 * card for the page position it receives.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.community.model.CommunityMonthlyReportBean;
import com.torneza.android.community.view.OnViewStateChangedListener;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

public class CommunityMonthlyReportCard extends BaseViewCard<CommunityMonthlyReportBean> implements OnViewStateChangedListener {

    @Bind(R.id.tv_month_en)
    TextView mTvMonthEn;
    @Bind(R.id.tv_report_title)
    TextView mTvReportTitle;
    @Bind(R.id.tv_community_name)
    TextView mTvCommunityName;
    @Bind(R.id.tv_community_info)
    TextView mTvCommunityInfo;
    @Bind(R.id.ll_report)
    RelativeLayout mLlReport;
    @Bind(R.id.btn_goto_report_list)
    TextView mBtnGotoReportList;

    public CommunityMonthlyReportCard(Context context) {
        super(context);
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_community_monthly_report;
    }

    /**
     * Both click handlers capture this bean, so a later bindData call replaces them along with the
     * URLs they open.
     */
    @Override
    public void bindData(final CommunityMonthlyReportBean bean) {
        mTvMonthEn.setText(bean.getMonth_en());
        mTvReportTitle.setText(bean.getTitle());
        mTvCommunityName.setText(bean.getSub_title());
        mTvCommunityInfo.setText(bean.getSummary());
        // Tapping the report body opens the detail URL and uploads "month"; the list button below
        // opens the list URL and uploads "more".
        mLlReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JsBridgeWebViewActivity.open(getContext(), bean.getDetail_url());
                DigUploadHelper.uploadClick("xqxq_xqyb", "month");
            }
        });
        mBtnGotoReportList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JsBridgeWebViewActivity.open(getContext(), bean.getList_url());
                DigUploadHelper.uploadClick("xqxq_xqyb", "more");
            }
        });
    }

    /**
     * Ignores isVisible and uploads the exposure on every call, so each state change counts again.
     */
    @Override
    public void onViewStateChanged(int pagePosition, boolean isVisible) {
        DigUploadHelper.uploadMonthlyReportShown(pagePosition);
    }
}
