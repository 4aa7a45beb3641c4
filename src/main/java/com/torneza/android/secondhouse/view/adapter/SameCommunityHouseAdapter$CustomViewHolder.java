/*
 * Row holder for SameCommunityHouseAdapter that fills one SimpleHouseListBean into its bound
 * views, then attaches analytics extras and a click listener. bindData reads the adapter's
 * communityMode to choose between a community layout (name plus build year) and a house layout
 * (title plus optional community name). It then sets both prices, calls trackByType and installs
 * the click forwarder. trackByType switches on the adapter's listType to pick an event id and
 * extras, reusing one params map per holder.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.common.widget.base.OnRVItemLongClickListener;
import com.torneza.android.secondhouse.bean.newbean.SimpleHouseListBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

import java.util.HashMap;

class SameCommunityHouseAdapter$CustomViewHolder extends BaseViewHolder<SimpleHouseListBean> {

    @Bind({2131756760})
    ImageView mPic;
    @Bind({2131756761})
    TextView mtype;
    @Bind({2131755701})
    TextView mDesc;
    @Bind({2131756789})
    TextView mDescLittle;
    @Bind({2131755302})
    TextView mCommunity;
    @Bind({2131756790})
    TextView mTotal;
    @Bind({2131756134})
    TextView mUnit;
    final SameCommunityHouseAdapter adapter;
    /**
     * Reused by every tracking call on this holder; each path clears it first so keys from an
     * earlier bind do not leak into the next extras.
     */
    private HashMap<String, String> params = new HashMap();

    public SameCommunityHouseAdapter$CustomViewHolder(SameCommunityHouseAdapter sameCommunityhouseadapter, Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
        this.adapter = sameCommunityhouseadapter;

    }


    @Override
    protected void bindData(final SimpleHouseListBean bean, final int position, int adapterPosition, final OnRVItemClickListener listener, OnRVItemLongClickListener onRVItemLongClickListener) {
        LJImageLoader.getInstance().loadUrl(bean.getCover_pic(), mPic);
        // 设置tag
        if (TextUtils.isEmpty(bean.getTag())) {
            mtype.setVisibility(View.GONE);
        } else {
            mtype.setVisibility(View.VISIBLE);
            mtype.setText(bean.getTag());
        }
        // 房源and小区数据不同的展现
        if (adapter.communityMode) {
            mDesc.setText(bean.getCommunity_name());
            // A missing build year is written as an empty string, so a recycled row does not keep
            // the previous item's year.
            if (!TextUtils.isEmpty(bean.getBuilding_finish_year())) {
                mDescLittle.setText(bean.getBuilding_finish_year());
            } else {
                mDescLittle.setText("");
            }
            mCommunity.setVisibility(View.GONE);
        } else {
            mDesc.setText(bean.getTitle());
            if (TextUtils.isEmpty(bean.getCommunity_name())) {
                mCommunity.setVisibility(View.GONE);
            } else {
                mCommunity.setVisibility(View.VISIBLE);
                mCommunity.setText(bean.getCommunity_name());
            }
        }
        mTotal.setText(bean.getPrice());
        mUnit.setText(bean.getUnit_price());
        // 处理小区数据显示无总价的样式变化
        if (TextUtils.isEmpty(bean.getPrice())) {
            // Only an empty total price restyles the unit price (color, 16 sp, zero padding); a
            // non-empty price leaves the unit view's current style as it is.
            mUnit.setTextColor(getContext().getResources().getColor(2131624062));
            mUnit.setTextSize(16);
            mUnit.setPadding(0, 0, 0, 0);
        }
        trackByType(bean);
        // A new listener is built on each bind so a click reports this bind's bean and position.
        itemView.setOnClickListener(new SameCommunityHouseAdapter$CustomViewHolder$1(this, listener, bean, position));
    }

    private void trackByType(SimpleHouseListBean bean) {
        // Cases match the adapter's TYPE_ constants: 11 house, 13 community, 14 rent detail, 15
        // second detail. Any other listType attaches no extras.
        switch (adapter.listType) {
            case 11:
                params.clear();
                params.put("house_code", bean.getHouse_code());
                LJAnalyticsUtils.setViewIdWithExtras(itemView, adapter.getEventId(), params);
                return;
            case 13:
                params.clear();
                params.put("community_id", bean.getCommunity_id());
                LJAnalyticsUtils.setViewIdWithExtras(itemView, "zhoubianxiaoqu", params);
                return;
            case 14:
                trackRecommend(bean, "app_rent_detail");
                return;
            case 15:
                trackRecommend(bean, "app_ershou_detail");
                return;
            default:
                return;
        }
    }

    /**
     * Shared by both detail-recommend cases, which differ only in recommend_module. For example,
     * listType 14 sends app_rent_detail under the event tuijianfangyuan.
     */
    private void trackRecommend(SimpleHouseListBean bean, String recommend_module) {
        params.clear();
        params.put("house_code", bean.getHouse_code());
        params.put("strategy_id", bean.getStrategy_id());
        params.put("recommend_module", recommend_module);
        LJAnalyticsUtils.setViewIdWithExtras(itemView, "tuijianfangyuan", params);
    }

}
