/*
 * Card that shows a titled list of experience entries. bindData fills the title and, when the bean
 * has a non-empty list, creates an adapter and sets it on the list. Tapping a row logs a
 * statistics event with the one-based position and opens that entry's detail URL in a web view
 * screen.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.torneza.android.R;
import com.torneza.android.community.model.ExperienceBean;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.view.NoScrollListView;

/**
 * 楼盘体验
 */
public class ExperienceCard extends BaseViewCard<ExperienceBean> {


    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.list_experience)
    NoScrollListView mListExperience;

    /**
     * Set only when a non-empty list is bound. Until then it is null, and clicks are only logged.
     */
    private ExperienceCard$ExperienceAdapter adapter;

    public ExperienceCard(Context context) {
        super(context);
    }

    public ExperienceCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ExperienceCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void bindData(ExperienceBean bean) {

        mTvTitle.setText(bean.getName());
        // With a null or empty list no adapter is set here, so the list keeps whatever it had.
        if (CollectionUtils.isNotEmpty(bean.getList())) {
            adapter = new ExperienceCard$ExperienceAdapter(getContext());
            adapter.setItems(bean.getList());
            mListExperience.setAdapter(adapter);
        }

    }

    @OnItemClick(R.id.list_experience)
    void onItemClicked(int i) {
        DigUploadHelper.uploadDigEventF(String.valueOf(i + 1));
        // Guards against clicks before an adapter exists and against a null item.
        if (adapter != null && adapter.getItem(i) != null) {
            JsBridgeWebViewActivity.open(getContext(),adapter.getItem(i).getDetail_url());
        }
    }


    @Override
    protected void bindViews(View rootView) {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_experience;
    }
}
