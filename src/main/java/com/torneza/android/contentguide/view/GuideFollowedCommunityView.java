/*
 * Card on the content guide home screen listing followed communities in a horizontal list under a
 * total count label. Each bindData call fills the label and builds a fresh adapter from the
 * model's list. Item clicks open the community's schema URL through the hosting BaseActivity and
 * record a statistics event; a click on the card opens the full followed-community list. With
 * exactly one followed community, the adapter is wrapped in a HeaderAndFooterWrapper together with
 * an AddFollowCommunityView.
 */
package com.torneza.android.contentguide.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.account.MyFollowCommunityListActivity;
import com.torneza.android.contentguide.adapter.GuideFollowedRecycleViewAdapter;
import com.torneza.android.contentguide.model.ContentIndexBean;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.List;

public class GuideFollowedCommunityView extends BaseViewCard<ContentIndexBean.MyFollowCommunity> implements MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Assigned by the ButterKnife binder; null before binding and again after unbind.
     */
    @Bind(R.id.tv_follows_community_count)
    TextView mComunityCountTextView;
    @Bind(R.id.rv_follows_community)
    RecyclerView mFollowedCommunityRecyclerView;
    private GuideFollowedRecycleViewAdapter adapter;

    /**
     * Kept from the last bindData so item clicks can look up the clicked entry by position.
     */
    private List<ContentIndexBean.MyFollowCommunity.CommunityListBean> communityList;
    /**
     * Stored by every constructor; the click handlers cast it to BaseActivity, so the card needs
     * an activity context.
     */
    private Context context;

    public GuideFollowedCommunityView(Context context) {
        super(context);
        this.context = context;
    }

    public GuideFollowedCommunityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GuideFollowedCommunityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(view);

        // The horizontal layout manager is set once here; bindData only swaps adapters.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFollowedCommunityRecyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected int getLayoutId() {
        return 2130969424;
    }

    @Override
    public void bindData(ContentIndexBean.MyFollowCommunity followCommunity) {

        // The label changes only for a non-empty total, otherwise it keeps its previous text; the
        // total is inserted into the format string from resources.
        if (!TextUtils.isEmpty(followCommunity.getTotal_count())) {
            mComunityCountTextView.setText(String.format(UIUtils.getString(2131296889), followCommunity.getTotal_count()));
        }
        communityList = followCommunity.getList();

        // A new adapter and listener are made on every call, replacing whatever the recycler view
        // held.
        adapter = new GuideFollowedRecycleViewAdapter(getContext(), communityList);
        adapter.setOnItemClickListener(this);

        // Only a list of exactly one entry gets the wrapper; sizes 0, 2 or more use the plain
        // adapter.
        if(!CollectionUtils.isEmpty(communityList) && 1 == communityList.size()) {
            HeaderAndFooterWrapper headWrapper = new HeaderAndFooterWrapper(adapter);
            headWrapper.b(new AddFollowCommunityView(context));
            mFollowedCommunityRecyclerView.setAdapter(headWrapper);
        } else {
            mFollowedCommunityRecyclerView.setAdapter(adapter);
        }

    }


    @OnClick
    void clickAllCommunity() {
        ((BaseActivity) context).goToOthers(MyFollowCommunityListActivity.class);
        // The extra "more" separates this card click from item clicks, which send a 1-based
        // position.
        DigUploadHelper.uploadLocatedEventWithExtra("zhinan_community", "more");
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (null != communityList.get(position)) {
            ContentIndexBean.MyFollowCommunity.CommunityListBean communityBean = communityList.get(position);
            // Entries missing an id or a name are skipped: no navigation and no statistics event.
            if (TextUtils.isEmpty(communityBean.getCommunity_id()) || TextUtils.isEmpty(communityBean.getCommunity_name())) {
                return;
            }

            UrlSchemeUtils.openUrl(communityBean.getSchema(), (BaseActivity) context);
            // position is 0-based, so tapping the first community reports "1".
            DigUploadHelper.uploadLocatedEventWithExtra("zhinan_community", String.valueOf(position + 1));
        }

    }

    /**
     * 长按点击事件
     *
     * @return 是否拦截默认点击事件
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }


}
