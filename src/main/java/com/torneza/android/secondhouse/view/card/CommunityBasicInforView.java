/*
 * Fills one community's basic-info card with a title, a 'more' label, a unit price name and value,
 * up to three list entries and a picture. It also makes a block open the community's action URL
 * when clicked. initViews binds the fields through ButterKnife and tags the block for analytics.
 * bindBasicInfo writes to those fields, so it needs initViews to have run first.
 */
package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.BasicInfoBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.util.UrlSchemeUtils;

/**
 * 二手房-小区基本信息
 */
public class CommunityBasicInforView extends BaseCard {

    @Bind(R.id.tv_title)    TextView mTvTitle;
    @Bind(R.id.tv_more)     TextView mTvMore;
    @Bind(R.id.tv_aver_price_desc)  TextView mTvAverPriceDesc;
    @Bind(R.id.tv_aver_price) TextView mTvAverPrice;
    @Bind(R.id.tv_building_age) TextView mTvBuildingAge;
    @Bind(R.id.tv_building_num) TextView mTvBuildingNum;
    @Bind(R.id.tv_house_num)    TextView mTvHouseNum;
    @Bind(R.id.iv_house_bg)     ImageView mIvHouseBg;
    @Bind(R.id.lt_infor)            LinearLayout mLtInfor;

    public CommunityBasicInforView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int getLayoutId() {
        // Literal layout resource id. It must name a layout containing every view id bound in
        // initViews, or binding fails.
        return 2130968776;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        // Runs after the ButterKnife bind because mLtInfor is null until then.
        LJAnalyticsUtils.setViewId(mLtInfor, "xiaoqurukou2");
    }

    public void bindBasicInfo(CommunityCardBean communityCardBean) {
        // Every later step reads basic_info, so the bean must carry it. It is final so the click
        // listener can read it when a click comes.
        final BasicInfoBean basic_info = communityCardBean.getBasic_info();
        mTvTitle.setText(communityCardBean.getName());
        mTvMore.setText(communityCardBean.getMore_desc());
        // When there is no unit price, both price views keep whatever text they already had.
        if(basic_info.getUnit_price()!=null){
            mTvAverPriceDesc.setText(basic_info.getUnit_price().getName());
            mTvAverPrice.setText(basic_info.getUnit_price().getValue());
        }

        // The list fills slots by position: entry 0 goes to mTvBuildingAge, 1 to mTvBuildingNum
        // and 2 to mTvHouseNum. With two entries, mTvHouseNum is left unchanged, and entries after
        // the third are ignored.
        if(basic_info.getList()!=null){
            if(basic_info.getList().size()>0){
                mTvBuildingAge.setText(basic_info.getList().get(0));
            }
            if(basic_info.getList().size()>1){
                mTvBuildingNum.setText(basic_info.getList().get(1));
            }
            if(basic_info.getList().size()>2){
                mTvHouseNum.setText(basic_info.getList().get(2));
            }
        }
        // The same drawable id serves as the placeholder while loading and as the image shown on
        // failure.
        LJImageLoader.getInstance().loadUrlWithOptions(basic_info.getPicture(), mIvHouseBg,new ImageOptions().setPlaceholder(2130837997).setError(2130837997));
        mLtInfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from the captured basic info at click time. getContext must be a
                // BaseActivity, or the cast throws ClassCastException.
                UrlSchemeUtils.openUrl(basic_info.getAction_url(),(BaseActivity)getContext());
            }
        });
    }
}
