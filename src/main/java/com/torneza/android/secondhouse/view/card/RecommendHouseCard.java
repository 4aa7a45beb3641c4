/*
 * Shows a recommendation card with two optional horizontal lists: houses, whose taps open
 * SecondHandHouseDetailActivity by house code, and communities, whose taps open each item's schema
 * URL. initViews sets up both RecyclerViews and their analytics tags. bindWithType records which
 * list type the house adapter should use and then calls bindData, which rebuilds both adapters
 * from a RecommendBean. Each section, with its title and optional more link, is hidden when its
 * list is missing or empty, and the divider follows the house section.
 */
package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.view.HorizontalSpaceItemDecoration;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean;
import com.torneza.android.secondhouse.bean.newbean.SimpleHouseListBean;
import com.torneza.android.secondhouse.view.adapter.SameCommunityHouseAdapter;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.util.UrlSchemeUtils;

public class RecommendHouseCard extends BaseCard {


    @Bind(R.id.tv_title_first)
    TextView mTitleFirst;
    @Bind(R.id.tv_title_secd)
    TextView mTitleSecd;
    @Bind(R.id.lyt_first)
    RecyclerView mRvFirst;
    @Bind(R.id.lyt_second)
    RecyclerView mRvSecond;
    @Bind(R.id.tv_more_first)
    TextView mTvMoreFirst;
    @Bind(R.id.tv_more_secd)
    TextView mTvMoreSecd;
    @Bind(R.id.divider)
    View mDivider;
    @Bind(R.id.tv_title)
    TextView mTitle;

    /**
     * Kept in a field because the more-link listeners read it at tap time, so after a rebind they
     * use the latest bean.
     */
    SecondHouseDetailSecondPartBean.RecommendBean recommendBean;

    /**
     * Values that callers pass to bindWithType; getListType maps them to the house adapter's list
     * type.
     */
    public static final int TYPE_FIRST = 10;
    public static final int TYPE_SECOND = 20;
    /**
     * Stays 0 when only bindData is called, and getListType maps 0 to -1.
     */
    private int type;


    public RecommendHouseCard(Context c, @NonNull ViewGroup parent) {
        super(c, parent);
    }

    /**
     * type must be set before bindData, because bindData builds the house adapter from
     * getListType, which reads type.
     */
    public void bindWithType(Object o, int type) {
        this.type = type;
        bindData(o);
    }

    /**
     * Returns without touching any view unless o is a RecommendBean, so a null or other object
     * leaves the previous content in place.
     */
    public void bindData(Object o) {
        if (o == null || !(o instanceof SecondHouseDetailSecondPartBean.RecommendBean)) {
            return;
        }

        recommendBean = (SecondHouseDetailSecondPartBean.RecommendBean) o;
        mTitle.setText(recommendBean.getName());
        //二手房屋
        if (recommendBean.getHouse() != null && CollectionUtils.isNotEmpty(recommendBean.getHouse().getList())) {
            mTitleFirst.setText(recommendBean.getHouse().getName());
            mTitleFirst.setVisibility(View.VISIBLE);
            mRvFirst.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind and replaces the one set by the previous bind.
            SameCommunityHouseAdapter houseAdapter = new SameCommunityHouseAdapter(false, getListType());
            houseAdapter.setOnItemClickListener(new OnRVItemClickListener<SimpleHouseListBean>() {
                @Override
                public void onItemClick(SimpleHouseListBean bean, int position, int type) {
                    Bundle b = new Bundle();
                    // The detail screen is keyed only by the tapped item's house code, stored
                    // under "id".
                    b.putString("id", bean.getHouse_code());
                    startActivityWithData(SecondHandHouseDetailActivity.class, b);
                }
            });

            houseAdapter.setData(recommendBean.getHouse().getList());
            mRvFirst.setAdapter(houseAdapter);

            // 更多房源
            if (!TextUtils.isEmpty(recommendBean.getHouse().getAction_url())) {
                // Reached only with a non-empty action URL. The link text comes from more_desc,
                // and a tap opens the URL through the card's context, which must be a
                // BaseActivity.
                mTvMoreFirst.setVisibility(View.VISIBLE);
                mTvMoreFirst.setText(recommendBean.getHouse().getMore_desc());
                mTvMoreFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UrlSchemeUtils.openUrl(recommendBean.getHouse().getAction_url(), (BaseActivity) getContext());
                    }
                });
            } else {
                mTvMoreFirst.setVisibility(View.GONE);
            }
        } else {
            // The divider is hidden only together with the house section; the community section
            // never changes it.
            mTitleFirst.setVisibility(View.GONE);
            mRvFirst.setVisibility(View.GONE);
            mTvMoreFirst.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
        //相似小区楼盘
        if (recommendBean.getCommunity() != null && CollectionUtils.isNotEmpty(recommendBean.getCommunity().getList())) {
            mTitleSecd.setText(recommendBean.getCommunity().getName());
            mTitleSecd.setVisibility(View.VISIBLE);
            mRvSecond.setVisibility(View.VISIBLE);
            // Uses a fixed list type of 13 instead of getListType, so the card's type affects only
            // the house section.
            SameCommunityHouseAdapter comAdapter = new SameCommunityHouseAdapter(true, 13);
            comAdapter.setOnItemClickListener(new OnRVItemClickListener<SimpleHouseListBean>() {
                @Override
                public void onItemClick(SimpleHouseListBean bean, int position, int type) {
                    // Community items carry their own schema URL, which is opened through the
                    // card's context cast to BaseActivity.
                    UrlSchemeUtils.openUrl(bean.getSchema(), (BaseActivity) getContext());
                }
            });
            comAdapter.setData(recommendBean.getCommunity().getList());

            mRvSecond.setAdapter(comAdapter);
            // 更多小区
            if (!TextUtils.isEmpty(recommendBean.getCommunity().getAction_url())) {
                mTvMoreSecd.setVisibility(View.VISIBLE);
                mTvMoreSecd.setText(recommendBean.getCommunity().getMore_desc());
                mTvMoreSecd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UrlSchemeUtils.openUrl(recommendBean.getCommunity().getAction_url(), (BaseActivity) getContext());
                    }
                });
            } else {
                mTvMoreSecd.setVisibility(View.GONE);
            }
        } else {
            mTitleSecd.setVisibility(View.GONE);
            mRvSecond.setVisibility(View.GONE);
            mTvMoreSecd.setVisibility(View.GONE);
        }
    }

    /**
     * Maps TYPE_FIRST to 14 and TYPE_SECOND to 15; any other type, including the unset 0, gives
     * -1. For example, bindWithType(o, TYPE_SECOND) sets type to 20, and the house adapter is then
     * built with 15.
     */
    private int getListType() {
        int listType = -1;
        switch (type) {
            case TYPE_FIRST:
                listType = 14;
                break;
            case TYPE_SECOND:
                listType = 15;
                break;
            default:
                break;
        }
        return listType;
    }

    /**
     * Both lists scroll horizontally, with a 5 dp gap, converted to pixels, between items. This
     * runs after ButterKnife.bind because the RecyclerViews are null before it.
     */
    @Override
    protected void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        LinearLayoutManager managerFirst = new LinearLayoutManager(getContext());
        managerFirst.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvFirst.setLayoutManager(managerFirst);
        mRvFirst.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(5.0F)));

        LinearLayoutManager managerSecd = new LinearLayoutManager(getContext());
        managerSecd.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSecond.setLayoutManager(managerSecd);
        mRvSecond.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(5.0F)));

        LJAnalyticsUtils.setViewId(mRvFirst, "tuijian/fangyuan");
        LJAnalyticsUtils.setViewId(mTvMoreFirst, "tuijian/fangyuangengduo");
        LJAnalyticsUtils.setViewId(mRvSecond, "tuijian/xiaoqu");
        LJAnalyticsUtils.setViewId(mTvMoreSecd, "tuijian/xiaoqugengduo");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_recommend_house;
    }

}
