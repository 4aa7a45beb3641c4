/*
 * Fills the header at the top of a house list with an Alading card and an agent row. showHeader is
 * the entry point: showAlading stores the Alading bean and sets its title, description and tags.
 * showAgent then stores the agent, but only when an Alading bean is also stored, logs an
 * agent-show event and loads the agent's photo. The two stored beans are shared state for the
 * click handlers, which do nothing unless the beans they read are set. The views come from
 * ButterKnife when the base card calls initViews with the inflated layout.
 */
package com.torneza.android.secondhouse.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.secondhouse.bean.Alading;
import com.torneza.android.tradedhouse.model.AgentBean;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.HouseListTabLayout;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.TagUtil;
import com.torneza.util.UrlSchemeUtils;

import java.util.List;

public class SecondHouseListHeaderView extends BaseCard {

    @Bind(R.id.tv_alading_title)
    TextView mAladingTitle;
    @Bind(R.id.tv_alading_desc)
    TextView mAladingDesc;
    @Bind(R.id.tv_agent_name)
    TextView mAgentName;
    @Bind(R.id.tv_agent_desc)
    TextView mAgentDesc;
    @Bind(R.id.lyt_agent)
    RelativeLayout mAgentLyt;
    @Bind(R.id.iv_agent_icon)
    ImageView mAgentIcon;
    @Bind(R.id.second_house_list_tabs_lyt)
    HouseListTabLayout mTagsLyt;
    @Bind(R.id.lyt_alading_card)
    RelativeLayout mAladingLyt;
    /**
     * Only ever replaced by a non-null bean. showAlading(null) hides the card but keeps any
     * earlier bean.
     */
    private Alading aladingBean;
    private AgentBean agentBean;

    public SecondHouseListHeaderView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    public SecondHouseListHeaderView(Context context, @NonNull ViewGroup parent, boolean addSelf) {
        super(context, parent, addSelf);
    }

    @Override
    protected void initViews(View view) {
        // Must run before showHeader, because showAlading and showAgent read the bound view fields
        // without null checks.
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.second_house_list_header;
    }


    private void showAlading(Alading bean) {
        if (bean != null) {
            aladingBean = bean;
            mAladingLyt.setVisibility(View.VISIBLE);
            // An empty title or description leaves the text from an earlier call in place rather
            // than clearing it.
            if (!TextUtils.isEmpty(bean.title)) {
                mAladingTitle.setText(bean.title);
            }
            if (!TextUtils.isEmpty(bean.desc)) {
                mAladingDesc.setText(bean.desc);
            }
            if (bean.tags != null && !bean.tags.isEmpty()) {
                // Old tags are removed first, so calling showHeader again replaces the tags
                // instead of adding to them.
                mTagsLyt.removeAllViews();
                List<TextView> tabs = TagUtil.createBorderTags(getContext(), bean.tags);
                mTagsLyt.addTagViews(tabs);
                mTagsLyt.setVisibility(View.VISIBLE);
            } else {
                mTagsLyt.setVisibility(View.GONE);
            }
        } else {
            mAladingLyt.setVisibility(View.GONE);
        }
    }

    private void showAgent(AgentBean bean) {
        // The agent row needs the Alading bean because the show event carries aladingBean.id.
        if (bean != null && aladingBean != null) {
            agentBean = bean;
            // Fires on every showAgent call with valid beans, so each showHeader call with data
            // logs one more show event.
            DigUploadHelper.uploadAgentShow(agentBean.getAgent_ucid(), aladingBean.id, agentBean.getSource(), agentBean.getStat_id());
            mAgentLyt.setVisibility(View.VISIBLE);
            // The photo is cropped to a circle, and the boy drawable is shown both while it loads
            // and if it fails.
            LJImageLoader.getInstance().loadUrlWithOptions(bean.getPhoto_url(),
                    mAgentIcon, new ImageOptions()
                            .setType(ImageOptions.Type.CIRCLE)
                            .setPlaceholder(R.drawable.boy)
                            .setError(R.drawable.boy));
            mAgentName.setText(bean.getName());
            mAgentDesc.setText(bean.getDesc());
        } else {
            mAgentLyt.setVisibility(View.GONE);
        }
    }

    public void showHeader(Alading bean, AgentBean agent) {
        showAlading(bean);
        // A null Alading bean forces a null agent. For example, showHeader(null, agent) hides the
        // card but keeps the old aladingBean. Without this check, showAgent would still pass its
        // test and show the agent row.
        showAgent(bean != null ? agent : null);
    }

    @OnClick(R.id.iv_agent_icon)
    void onClickAgentIcon() {
        if (agentBean != null && aladingBean != null) {
            DigUploadHelper.uploadAgentIconClick(agentBean.getAgent_ucid(), aladingBean.id, agentBean.getSource(), agentBean.getStat_id());
            // Opens the agent detail page at the agent's m_url, after the click event is logged.
            AgentDetailWebViewActivity.open(getContext(), this.agentBean.getM_url());
        }
    }

    @OnClick(R.id.iv_to_call)
    void onClickAgentCall() {
        if (agentBean != null && aladingBean != null) {
            DigUploadHelper.uploadAgentCallClick(agentBean.getAgent_ucid(), aladingBean.id, agentBean.getSource(), agentBean.getStat_id());
            // Shows a call dialog for the agent's phone number; the event is logged before the
            // dialog is built.
            DialogUtil.createCallDialog(getContext(), this.agentBean.getPhone()).show();
        }
    }

    @OnClick(R.id.iv_to_chat)
    void onClickAgentChat() {
        if (agentBean != null && aladingBean != null) {
            DigUploadHelper.uploadAgentChatClick(agentBean.getAgent_ucid(), aladingBean.id, agentBean.getSource(), agentBean.getStat_id());
            // The chat contact is built from the stored agent, with the agent ucid passed in two
            // places.
            ChatPersonBean chatPersonBean = new ChatPersonBean(
                    agentBean.getName(),
                    agentBean.getPhoto_url(),
                    agentBean.getAgent_ucid(),
                    null,
                    agentBean.getOnline_status(),
                    1,
                    agentBean.getPhone(),
                    agentBean.getAgent_ucid());
            // The context must be a BaseActivity, or this cast throws.
            IMProxy.openChatWithHouseCard((BaseActivity) getContext(), chatPersonBean, (HouseCardBean) null);
        }
    }

    @OnClick(R.id.lyt_alading_card)
    void onClickAladingCard() {
        if (aladingBean != null && !TextUtils.isEmpty(aladingBean.schema)) {
            // The schema is opened first and then logged as the event value. An empty schema makes
            // the tap do nothing.
            UrlSchemeUtils.openUrl(aladingBean.schema, (BaseActivity) getContext());
            DigUploadHelper.uploadValueEvent(aladingBean.schema);
        }
    }

}
