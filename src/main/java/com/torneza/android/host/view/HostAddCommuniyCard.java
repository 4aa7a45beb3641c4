/*
 * Card, built on BaseCard, that offers an add-community button and up to two tappable community
 * names. initViews binds the views through ButterKnife and tags the button for analytics. The
 * button opens CommunitySelectActivity for a result. setCommunities fills the names, and onClick
 * reports the tapped community's id to the listener supplied with that list.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.activity.CommunitySelectActivity;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.cydetec.sh.android.R;

import java.util.List;

public class HostAddCommuniyCard extends BaseCard implements View.OnClickListener {
    @Bind(R.id.lt_sell_community)
    LinearLayout mLtSellCommunity;
    @Bind(R.id.tv_sell_community_one)
    TextView mTvSellCommunityOne;
    @Bind(R.id.tv_sell_community_two)
    TextView mTvSellCommunityTwo;
    @Bind(R.id.bt_host_main_addcommunity)
    TextView mAddCommuniktyBtn;

    /**
     * Set only by a non-null setCommunities call; onClick calls it without a null check.
     */
    private HostAddCommuniyCard$OnCommunityClickListener communityClickListener;
    private List<HostMainBean.WantCommunityBean> communities;
    private static final int REQUEST_CODE = 100;

    /**
     * initViews must have run first so the views are bound. A null list hides the row and keeps
     * the previous list and listener. An empty list also hides it. Only the first two entries are
     * shown, and with exactly one entry the second TextView keeps its earlier text but loses its
     * click listener.
     */
    public void setCommunities(List<HostMainBean.WantCommunityBean> mCommunities, HostAddCommuniyCard$OnCommunityClickListener listener) {
        if (mCommunities == null) {
            mLtSellCommunity.setVisibility(View.GONE);
            return;
        } else {
            this.communities = mCommunities;
            this.communityClickListener = listener;
            int size = communities.size();
            if (size > 0) {
                mLtSellCommunity.setVisibility(View.VISIBLE);
                mTvSellCommunityOne.setText(this.communities.get(0).getCommunityName());
                // setFlags replaces the paint's whole flag set with just the underline flag.
                mTvSellCommunityOne.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvSellCommunityOne.setOnClickListener(this);
                if (mCommunities.size() > 1) {
                    mTvSellCommunityTwo.setText(this.communities.get(1).getCommunityName());
                    mTvSellCommunityTwo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mTvSellCommunityTwo.setOnClickListener(this);
                } else {
                    mTvSellCommunityTwo.setOnClickListener(null);
                }
            } else mLtSellCommunity.setVisibility(View.GONE);
        }
    }

    public HostAddCommuniyCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initViews(View root) {
        // Binding must happen before any bound field is used, including the analytics tag on the
        // next line.
        ButterKnife.bind(this, root);

        LJAnalyticsUtils.setViewId(mAddCommuniktyBtn, "xuanzexiangyaomaidexiaoqu");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lo_host_add_communiy;
    }

    /**
     * Casts the context, so the card must sit in a BaseActivity or this throws ClassCastException.
     * The result comes back to that activity under REQUEST_CODE 100.
     */
    @OnClick(R.id.bt_host_main_addcommunity)
    void onTvHostCenterClicked() {
        ((BaseActivity) getContext()).goToOthersForResult(CommunitySelectActivity.class, null, REQUEST_CODE);
    }

    /**
     * The view id maps to list index 0 or 1, using the list and listener from the last non-null
     * setCommunities. The second name only has this listener when the list held more than one
     * entry.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sell_community_one:
                communityClickListener.onCommunityClick(communities.get(0).getCommunityId());
                break;
            case R.id.tv_sell_community_two:
                communityClickListener.onCommunityClick(communities.get(1).getCommunityId());
                break;
        }
    }
}
