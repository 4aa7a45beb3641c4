/*
 * Fills one quality row from a list bean: the title, then either up to four key/value rows or a
 * plain description, with only one of the two blocks visible. Binding also installs a container
 * click listener that opens the bean's URL. It then tags the row for analytics with the title.
 */
package com.torneza.android.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.android.R;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.common.widget.base.OnRVItemLongClickListener;
import com.torneza.android.community.model.bean.KeyValueBean;
import com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean;
import com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean.QualityBean.ListBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;

class QualityViewHolder extends BaseViewHolder<NewCommunityDetailFirstPartBean.QualityBean.ListBean> {
    @Bind(R.id.lt_container)
    LinearLayout mLtContainer;
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.tv_content_desc)
    TextView mTvContentDesc;
    @Bind(R.id.lt_content)
    LinearLayout mLtContent;
    @Bind(R.id.title_one)
    TextView mTitleOne;
    @Bind(R.id.tv_content_one)
    TextView mTvContentOne;
    @Bind(R.id.title_two)
    TextView mTitleTwo;
    @Bind(R.id.tv_content_two)
    TextView mTvContentTwo;
    @Bind(R.id.title_three)
    TextView mTitleThree;
    @Bind(R.id.tv_content_three)
    TextView mTvContentThree;
    @Bind(R.id.title_four)
    TextView mTitleFour;
    @Bind(R.id.tv_content_four)
    TextView mTvContentFour;
    /**
     * Unlike the shared map in HouseTypeAdapter, each holder owns this map, so its title entry
     * only ever holds this row's latest title.
     */
    private HashMap<String, String> analyticsParams = new HashMap<>();

    QualityViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    @Override
    protected void bindData(ListBean bean, int position, int size, OnRVItemClickListener onRVItemClickListener, OnRVItemLongClickListener onRVItemLongClickListener) {
        mTitle.setText(bean.getTitle());

        // Show the key/value rows when present, otherwise the plain description.
        if (CollectionUtils.isNotEmpty(bean.getList())) {
            // Both branches set both visibilities, because a recycled holder may still show the
            // block chosen for a previous bean.
            mTvContentDesc.setVisibility(View.GONE);
            mLtContent.setVisibility(View.VISIBLE);
            // The non-empty check above meets the precondition of bindContentList.
            bindContentList(bean.getList());
        } else {
            mTvContentDesc.setVisibility(View.VISIBLE);
            mLtContent.setVisibility(View.GONE);
            mTvContentDesc.setText(bean.getDesc());
        }
        // A new listener per bind carries the current bean, so a click opens the URL of the bean
        // now shown.
        mLtContainer.setOnClickListener(new QualityViewHolderClickListener(this, bean));

        // The row is tagged on every bind, after the map holds this bean's title.
        analyticsParams.put("title", bean.getTitle());
        LJAnalyticsUtils.setViewIdWithExtras(itemView, "xiaoqupinzhi", analyticsParams);
    }

    /**
     * Precondition: the list is non-empty, as bindData checks, because index 0 is read
     * unconditionally. Only the first four entries are shown. With two entries, rows one and two
     * are set and rows three and four are cleared.
     */
    private void bindContentList(List<KeyValueBean> list) {
        mTitleOne.setText(list.get(0).getTitle());
        mTvContentOne.setText(list.get(0).getDesc());
        if (list.size() > 1) {
            mTitleTwo.setText(list.get(1).getTitle());
            mTvContentTwo.setText(list.get(1).getDesc());
        } else {
            // Rows past the list's size are cleared with null text so a holder recycled from a
            // longer list drops its old rows. With one entry, rows two to four are blank.
            mTitleTwo.setText(null);
            mTvContentTwo.setText(null);
        }

        if (list.size() > 2) {
            mTitleThree.setText(list.get(2).getTitle());
            mTvContentThree.setText(list.get(2).getDesc());
        } else {
            mTitleThree.setText(null);
            mTvContentThree.setText(null);
        }

        if (list.size() > 3) {
            mTitleFour.setText(list.get(3).getTitle());
            mTvContentFour.setText(list.get(3).getDesc());
        } else {
            mTitleFour.setText(null);
            mTvContentFour.setText(null);
        }
    }
}
