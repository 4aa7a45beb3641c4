/*
 * Shows a card with a title, a subtitle and a sideways-scrolling list of recommended agents.
 * initViews looks up the three views and gives the list a horizontal layout manager, so it has to
 * run before bindData, which reads those fields. bindData fills the texts and installs a new
 * AgentAdapter over the bean's agent list. Each row holder loads a circular avatar that opens the
 * agent's page when tapped, builds a description from the level and shop name, and opens a contact
 * dialog from its advice button.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.view.HorizontalSpaceItemDecoration;
import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.common.widget.base.OnRVItemLongClickListener;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.dialogs.core.ContactAgentDialogFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

public class HostRecommendAgentCard extends BaseCard {

    private TextView mTitle;
    private TextView mSubTitle;
    /**
     * Horizontal list of agents; its layout manager is set once in initViews and its adapter is
     * replaced on each bindData.
     */
    private RecyclerView mRecyclerView;

    public HostRecommendAgentCard(Context context, @NonNull ViewGroup layout, boolean attachToRoot) {
        super(context, layout, attachToRoot);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.host_recommend_agent_card;
    }

    @Override
    protected void initViews(View view) {
        mTitle = (TextView) view.findViewById(R.id.title);
        mSubTitle = (TextView) view.findViewById(R.id.sub_title);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation makes the agents scroll sideways instead of stacking.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void bindData(HostMainBean.RecommendAgentBean agentBean) {
        // A null bean changes nothing, so the texts and adapter from any earlier bind stay on
        // screen.
        if (agentBean != null) {
            mTitle.setText(agentBean.getTitle());
            mSubTitle.setText(agentBean.getSubTitle());
            // A fresh adapter is built for every bind instead of updating the old one.
            AgentAdapter adapter = new AgentAdapter();
            adapter.setData(agentBean.getAgentList());
            mRecyclerView.setAdapter(adapter);
            // Spacing of 4 dp is converted to pixels by DensityUtil and placed between items.
            mRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(4)));
        }
    }

    /**
     * Adapter typed on AgentListBean, so every item its holders receive is of that type.
     */
    static class AgentAdapter extends BaseRVAdapter<HostMainBean.RecommendAgentBean.AgentListBean> {
        @Override
        protected BaseViewHolder onCreateHolder(Context context, ViewGroup viewGroup) {
            return new AgentViewHolder(context, viewGroup, R.layout.host_recommend_agent_item);
        }

        /**
         * Its view fields are annotated for ButterKnife against the ids in
         * host_recommend_agent_item.
         */
        static class AgentViewHolder extends BaseViewHolder {
            @Bind(R.id.avatar) ImageView mAvatar;
            @Bind(R.id.name) TextView mName;
            @Bind(R.id.desc) TextView mDesc;
            @Bind(R.id.comment) TextView mComment;
            @Bind(R.id.tv_advice) TextView mAdvice;

            AgentViewHolder(Context context, ViewGroup parent, int layoutId) {
                super(context, parent, layoutId);
            }

            @Override
            protected void onBind(Object data, int position, int type, OnRVItemClickListener onItemClickListener, OnRVItemLongClickListener onItemLongClickListener) {
                // The cast holds because AgentAdapter only holds AgentListBean items.
                final HostMainBean.RecommendAgentBean.AgentListBean model = (HostMainBean.RecommendAgentBean.AgentListBean) data;
                // Avatar is drawn as a circle with a border, showing the placeholder drawable
                // until the image arrives.
                LJImageLoader.getInstance().loadUrlWithOptions(model.getPhotoUrl(), mAvatar, new ImageOptions().setType(ImageOptions.Type.CIRCLE_WITH_BORDER).setPlaceholder(R.drawable.ic_login_pic));
                mAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JsBridgeWebViewActivity.open(getContext(), model.getMUrl());
                    }
                });
                mName.setText(model.getName());
                String level = model.getAgentLevel();
                String shopName = model.getShopName();
                // Null level or shop name becomes an empty string, so no null reaches the
                // formatted description.
                if (level == null) {
                    level = "";
                }
                if (shopName == null) {
                    shopName = "";
                }
                mDesc.setText(UIUtils.getString(R.string.recommend_agent_desc, level, shopName));
                mComment.setText(model.getRecommendReason());
                mAdvice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Requires the holder's context to be a BaseActivity, otherwise the cast
                        // throws; the dialog gets the agent id and both phone numbers, and the
                        // event upload runs after the dialog is shown.
                        ContactAgentDialogFragment.newInstance(model.getAgentUcid(), model.getPhone(), model.getMobilePhone()).show(((BaseActivity) getContext()).getFragmentManager(), "prompt_dialog_tag");
                        DigUploadHelper.uploadDefaultEvent();
                    }
                });
            }
        }
    }
}
