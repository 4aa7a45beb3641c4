/*
 * A custom view card showing one community strategy: a title, a formatted summary, a grid of child
 * strategies and a bottom text. bindWithSource stores the source, then calls bindData. Both the
 * bottom text and the grid items open a detail URL in JsBridgeWebViewActivity and add a strategy
 * record to user history. Both upload a located event when digTag is set. onViewStateChanged
 * uploads an exposure event keyed by view type.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.torneza.android.R;
import com.torneza.android.community.model.CommunityStrategyBean;
import com.torneza.android.community.view.OnViewStateChangedListener;
import com.torneza.android.homepage.util.UserHistoryCacheHelper;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.view.MyGridView;
import com.torneza.view.MyTextView;

/**
 * 描述 ：小区详情页攻略
 */

public class CommunityStrategyCard extends BaseViewCard<CommunityStrategyBean>implements OnViewStateChangedListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    MyTextView mTvContent;
    @Bind(R.id.gv_strategy)
    MyGridView mGvStrategy;
    @Bind(R.id.tv_card_bottom)
    TextView mTvCardBottom;

    /**
     * Stored by bindData so that grid item clicks record history against the parent strategy's id.
     */
    private int strategyId;
    /**
     * Assigned only in bindWithSource and read at click time by both click paths.
     */
    String source;
    /**
     * A null or empty digTag skips the event upload in both click paths.
     */
    String digTag;

    public void setDigTag(String digTag) {
        this.digTag = digTag;
    }

    public CommunityStrategyCard(Context context) {
        super(context);
    }

    public CommunityStrategyCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityStrategyCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindViews(View view) {
        // Binds using this card itself as the view source, not the view passed in.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xq_strategy_card;
    }

    public void bindWithSource(CommunityStrategyBean bean, String source) {
        this.source = source;
        bindData(bean);
    }

    @Deprecated
    @Override
    public void bindData(CommunityStrategyBean bean) {
        // bean must not be null, since its id is read before anything else.
        strategyId = bean.getId();
        mTvTitle.setText(bean.getName());
        mTvContent.setText(Tools.formatText(bean.getSummary()));
        mTvCardBottom.setText(UIUtils.getString(R.string.check_more_strategy));
        // Each bind installs a new listener that captures this bean, replacing any earlier one.
        mTvCardBottom.setOnClickListener(new CommunityStrategyCard$1(this, bean));

        // The adapter holds bean.getChildren() and shows at most six of its entries.
        mGvStrategy.setAdapter(new CommunityStrategyCard$StrategyGridAdapter(this, bean.getChildren()));
    }

    @OnItemClick(R.id.gv_strategy)
    void onItemClicked(int position) {
        // The item is fetched through the grid's current adapter, so the position maps into the
        // child list given in the last bindData.
        CommunityStrategyBean.ChildrenEntity entity = (CommunityStrategyBean.ChildrenEntity) mGvStrategy.getAdapter().getItem(position);
        if (entity != null) {
            JsBridgeWebViewActivity.open(getContext(), entity.getDetail_url());
            // The record pairs the parent strategy's id from bindData with the child's detail URL.
            UserHistoryCacheHelper.addStrategyRecord(strategyId, source, entity.getDetail_url());
            if (!TextUtils.isEmpty(digTag)) {
                DigUploadHelper.uploadLocatedEventWithExtra(digTag, entity.getDetail_url());
            }
        }
    }

    /**
     * viewType is used directly as the index passed to uploadEventByIndex.
     */
    @Override
    public void onViewStateChanged(int viewType, boolean show) {
        //呈现时曝光
        DigUploadHelper.uploadEventByIndex(viewType);
    }
}
