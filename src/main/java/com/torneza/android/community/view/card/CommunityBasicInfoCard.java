/*
 * Renders the basic-info card of a community detail page from a NewCommunityBasicInfoBean and an
 * optional HouseAgentInfo. showCommunityInfo fills name, location and follow count, builds one
 * clickable row per sale, sold and rent entry into a container, then hands off to
 * showBriefAndAgent for price, up to three brief lines and the agent avatar with its consult
 * button. The follow count is kept in favoriteCount so the follow-listener callbacks can step it
 * and redraw without new data. Views come from ButterKnife binding in initViews, which must have
 * run before any show method.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.dialog.DefaultAgentDialog;
import com.torneza.android.common.interf.CommunityFollowListener;
import com.torneza.android.community.dialog.AdviceAgentDialog;
import com.torneza.android.community.model.CommunityBasicInfoBean;
import com.torneza.android.community.model.bean.KeyValueBean;
import com.torneza.android.community.model.bean.NewCommunityBasicInfoBean;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements CommunityFollowListener so a follow card can push follow and unfollow results here
 * through onFollowed and onUnfollowed.
 */
public class CommunityBasicInfoCard extends BaseCard implements CommunityFollowListener {

    /**
     * Appended after every title, so a title "Price" is shown as "Price:  " ahead of its value.
     */
    private static final String SEPARATOR = ":  ";
    /**
     * Seeded from the bean in showCommunityInfo and stepped by one on each follow callback; after
     * the first render it is the only source for the count text.
     */
    private int favoriteCount;
    /**
     * Extras attached to the consult button's view id; the map is a field and is never cleared, so
     * keys put by an earlier showBriefAndAgent call remain until overwritten.
     */
    private HashMap<String, String> statParams = new HashMap<>();

    @Bind(R.id.tv_community_name)
    TextView mTvCommunityName;
    @Bind(R.id.tv_community_desc)
    TextView mTvCommunityDesc;
    @Bind(R.id.tv_community_like_number)
    TextView mTvCommunityLikeNum;
    /**
     * Used as a format pattern with one integer argument, the follower count.
     */
    @BindString(R.string.unit_follow_count)
    String mFollowCountString;
    @Bind(R.id.ll_basic_info_container)
    LinearLayout mBasicInfoContainer;
    @Bind(R.id.tv_divider_tow)
    View mTvDividerTwo;
    @Bind(R.id.tv_aver_price_title)
    TextView mTvAverPriceTitle;
    @Bind(R.id.tv_aver_price)
    TextView mTvAverPrice;
    @Bind(R.id.tv_building_age)
    TextView mTvBuildingAge;
    @Bind(R.id.tv_building_function)
    TextView mTvBuildingFunction;
    @Bind(R.id.tv_house_builder)
    TextView mTvHouseBuilder;
    @Bind(R.id.tv_building_age_title)
    TextView mTvBuildingAgeTitle;
    @Bind(R.id.tv_building_function_title)
    TextView mTvBuildingFunctionTitle;
    @Bind(R.id.tv_house_builder_title)
    TextView mTvHouseBuilderTitle;
    @Bind(R.id.iv_agent_avatar)
    ImageView mIvAgent;
    @Bind(R.id.tv_consult_expert)
    TextView mTvConsultExpert;

    public CommunityBasicInfoCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_community_basic_info;
    }

    /**
     * A null bean leaves every view untouched, the agent section included.
     */
    public void showCommunityInfo(NewCommunityBasicInfoBean infoBean, HouseAgentInfo houseAgentInfo) {
        if (infoBean != null) {
            mTvCommunityName.setText(infoBean.getName());
            mTvCommunityDesc.setText(infoBean.getLocation());
            favoriteCount = infoBean.getFavorite_count();
            // Formats straight from the bean; favoriteCount holds the same value from the line
            // above.
            mTvCommunityLikeNum.setText(String.format(mFollowCountString, infoBean.getFavorite_count()));
            // Always three slots in fixed order sale, sold, rent; any may be null, and
            // createBasicInfoItem then yields no row for it.
            List<KeyValueBean> items = new ArrayList<>();
            items.add(infoBean.getSale());
            items.add(infoBean.getSold());
            items.add(infoBean.getRent());
            showBasicInfoItems(items);
            showBriefAndAgent(infoBean, houseAgentInfo);
        }
    }

    /**
     * Rows are appended without removing existing children, so each call adds more rows. Only the
     * last index gets no right arrow: with three items, rows 0 and 1 show it and row 2 hides it,
     * and this holds even when the last entry is null and produces no row.
     */
    private void showBasicInfoItems(final List<KeyValueBean> items) {
        if (CollectionUtils.isNotEmpty(items)) {
            mBasicInfoContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                View basicInfoItem = null;
                if (i == items.size() - 1) {
                    basicInfoItem = createBasicInfoItem(items.get(i), false, mBasicInfoContainer);
                } else {
                    basicInfoItem = createBasicInfoItem(items.get(i), true, mBasicInfoContainer);
                }
                if (basicInfoItem != null) {
                    mBasicInfoContainer.addView(basicInfoItem);
                }
                // Tagging keys on position, so a null entry still uses up its index and the
                // following rows keep their own tags.
                trackBasicInfoItem(basicInfoItem, i);
                // The anonymous listener can only capture a final local, so the index is copied;
                // on click it reads items at that index and opens its action URL through the
                // hosting BaseActivity.
                final int finalI = i;
                if (basicInfoItem != null) {
                    basicInfoItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlSchemeUtils.openUrl(items.get(finalI).getActionUrl(), (BaseActivity) getContext());
                        }
                    });
                }
            }
        } else {
            // Not reached from showCommunityInfo, whose list always has three slots; only an empty
            // or null list hides the container and the second divider.
            mBasicInfoContainer.setVisibility(View.GONE);
            mTvDividerTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a row position to a fixed analytics view id; positions above 2 are left untagged.
     */
    private void trackBasicInfoItem(View basicInfoItem, int i) {
        switch (i) {
            case 0:
                LJAnalyticsUtils.setViewId(basicInfoItem, "zaizufangyuan");
                break;
            case 1:
                LJAnalyticsUtils.setViewId(basicInfoItem, "lishichengjiao");
                break;
            case 2:
                LJAnalyticsUtils.setViewId(basicInfoItem, "zaishoufangyuan");
                break;
            default:
                break;
        }
    }

    /**
     * infoBean must be non-null because it is dereferenced at once; showCommunityInfo calls this
     * only after its own null check.
     */
    public void showBriefAndAgent(final NewCommunityBasicInfoBean infoBean, final HouseAgentInfo houseAgentInfo) {
        if (infoBean.getPrice() != null) {
            mTvAverPriceTitle.setText(infoBean.getPrice().getTitle() + SEPARATOR);
            mTvAverPrice.setText(infoBean.getPrice().getDesc());
        }
        // Brief entries fill the three title and value pairs by position: a list of two fills the
        // age and function pairs and leaves the builder pair with its layout text.
        if (infoBean.getBrief_list() != null) {
            if (infoBean.getBrief_list().size() > 0) {
                mTvBuildingAge.setText(infoBean.getBrief_list().get(0).getDesc());
                mTvBuildingAgeTitle.setText(infoBean.getBrief_list().get(0).getTitle() + SEPARATOR);
            }
            if (infoBean.getBrief_list().size() > 1) {
                mTvBuildingFunction.setText(infoBean.getBrief_list().get(1).getDesc());
                mTvBuildingFunctionTitle.setText(infoBean.getBrief_list().get(1).getTitle() + SEPARATOR);
            }
            if (infoBean.getBrief_list().size() > 2) {
                mTvHouseBuilder.setText(infoBean.getBrief_list().get(2).getDesc());
                mTvHouseBuilderTitle.setText(infoBean.getBrief_list().get(2).getTitle() + SEPARATOR);
            }
        }
        // With an agent, the avatar loads as a circle with a default placeholder and the consult
        // button opens the agent dialog; without one, both views are hidden.
        if (houseAgentInfo != null) {
            LJImageLoader.getInstance().loadUrlWithOptions(houseAgentInfo.photo_url, mIvAgent, new ImageOptions().setType(ImageOptions.Type.CIRCLE).setPlaceholder(R.drawable.ic_avatar_default));
            mTvConsultExpert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAgentDialog(infoBean, houseAgentInfo);
                }
            });
            statParams.put("agent_id", houseAgentInfo.agent_ucid);
        } else {
            mIvAgent.setVisibility(View.GONE);
            mTvConsultExpert.setVisibility(View.GONE);
        }
        // community_id is put on every call and agent_id only when an agent is present, then the
        // whole map is attached to the consult button even when that button is hidden.
        statParams.put("community_id", infoBean.getId());
        LJAnalyticsUtils.setViewIdWithExtras(mTvConsultExpert, "zixunzhuanjia", statParams);
    }

    /**
     * Returns null for a null entry, which callers treat as no row; otherwise it inflates the row
     * against parent without attaching it, so the caller decides when to add it.
     */
    private View createBasicInfoItem(KeyValueBean keyValueBean, boolean hasRightArrow, ViewGroup parent) {
        View contentView = null;
        if (keyValueBean != null) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_community_basic_info, parent, false);
            TextView tvKey = (TextView) contentView.findViewById(R.id.tv_key);
            TextView tvValue = (TextView) contentView.findViewById(R.id.tv_value);
            ImageView ivRightArrow = (ImageView) contentView.findViewById(R.id.iv_right);
            tvValue.setText(keyValueBean.getDesc());
            tvKey.setText(keyValueBean.getTitle());
            if (hasRightArrow) {
                ivRightArrow.setVisibility(View.VISIBLE);
            } else {
                ivRightArrow.setVisibility(View.GONE);
            }
        }
        return contentView;
    }

    /**
     * Steps the cached count instead of refetching: 12 followers becomes 13 and the text is
     * reformatted.
     */
    @Override
    public void onFollowed() {
        favoriteCount++;
        mTvCommunityLikeNum.setText(String.format(mFollowCountString, favoriteCount));
    }

    /**
     * Decrements the cached count by one and reformats it, so 13 goes back to 12.
     */
    @Override
    public void onUnfollowed() {
        favoriteCount--;
        mTvCommunityLikeNum.setText(String.format(mFollowCountString, favoriteCount));
    }

    /**
     * Falls back to the default agent dialog when there is no agent or no agent id; otherwise it
     * records a default event and opens the advice dialog for this agent and community. The
     * context must be a BaseActivity for the cast and its fragment manager. The caller passes a
     * NewCommunityBasicInfoBean here, so that type is usable as a CommunityBasicInfoBean.
     */
    private void showAgentDialog(CommunityBasicInfoBean basicInfo, HouseAgentInfo agentInfo) {
        if (agentInfo == null || agentInfo.agent_ucid == null) {
            DefaultAgentDialog.newInstance().show(((BaseActivity) getContext()).getFragmentManager(), "default_agent_dialog_tag");
        } else {
            DigUploadHelper.uploadDefaultEvent();
            AdviceAgentDialog.newInstance(agentInfo, basicInfo).show(((BaseActivity) getContext()).getFragmentManager(),
                    "host_contact_agent_dialog_tag");
        }
    }
}
