/*
 * Shows recommendation rows, each with a type title and a vertical set of agent views built fresh
 * from the row's agent list. Each agent view shows photo, name, shop, level, rating and review
 * count. It marks the agent whose ucid matches the preselected one, and it shows at most one
 * recommendation reason. Clicks on an agent view go to the supplied item listener with the agent's
 * index within its row.
 */
package com.torneza.adapter;

import com.torneza.android.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.bean.RecommendedAgentInfo;
import com.torneza.bean.RecommendedAgentItem;
import com.torneza.itf.OnItemClickListener;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.DateUtil;

import java.util.List;

public class RecommendedAgentListAdapter extends BaseListAdapter<RecommendedAgentItem> {

    /**
     * Read directly by the per-agent click handlers, which skip the call when this is null.
     */
    OnItemClickListener<Object> itemClickListener;
    /**
     * The agent whose agent_ucid equals this gets the selected icon; empty or null selects none.
     */
    private String selectedUcid;

    public RecommendedAgentListAdapter(Context context, OnItemClickListener<Object> itemClickListener, String selectedUcid) {
        super(context);
        this.itemClickListener = itemClickListener;
        this.selectedUcid = selectedUcid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is read before the holder is resolved. A null item leaves a recycled row's
        // earlier title and agents in place.
        RecommendedAgentItem item = getItems().get(position);
        RecommendedAgentListAdapter$ItemHolder itemHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_item_recommended_agent_list, null);
            itemHolder = new RecommendedAgentListAdapter$ItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (RecommendedAgentListAdapter$ItemHolder) convertView.getTag();
        }

        if (item != null) {
            // An empty type name clears whatever text the recycled row already had.
            if (!TextUtils.isEmpty(item.type_name)) {
                itemHolder.typeText.setText(item.type_name);
            } else {
                itemHolder.typeText.setText("");
            }
            fillAgentList(itemHolder.agentContainer, item);
        }
        return convertView;
    }

    private void fillAgentList(LinearLayout layout, RecommendedAgentItem item) {
        List<RecommendedAgentInfo> agent_info = item.agent_info;
        // The container is always cleared, so a recycled row never keeps its earlier agent
        // views.
        layout.removeAllViews();
        if (agent_info != null && agent_info.size() > 0) {
            for (int i = 0; i < agent_info.size(); i++) {
                RecommendedAgentInfo recItem = agent_info.get(i);
                // A fresh agent view is inflated for every agent on every bind, so nothing from an
                // earlier agent can linger in it.
                View itemView = LayoutInflater.from(context).inflate(R.layout.view_hybrid_recommended_agent, null);
                itemView.setOnClickListener(new RecommendedAgentListAdapter$AgentOnClickListener(this, i, recItem));
                ImageView headPic = itemView.findViewById(R.id.head_img);
                TextView nameText = itemView.findViewById(R.id.name_text);
                TextView monthCountText = itemView.findViewById(R.id.month_count_text);
                TextView shopText = itemView.findViewById(R.id.shop_text);
                TextView evaluateCountText = itemView.findViewById(R.id.evaluate_count_text);

                TextView recomReasonText = itemView.findViewById(R.id.communities_text);

                LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(recItem.photo_url), headPic, imageOptions);
                ImageView selectedImg = itemView.findViewById(R.id.selected_icon);
                LinearLayout recommendLayout = itemView.findViewById(R.id.recommendation_wrapper);
                LinearLayout dayListedLayout = itemView.findViewById(R.id.listed_wrapper);
                TextView dayListedCountText = itemView.findViewById(R.id.listed_count_text);
                TextView dayListedTitleText = itemView.findViewById(R.id.listed_title_text);

                nameText.setText(recItem.name);

                // An empty shop name falls back to a fixed text resource instead of leaving the
                // field blank.
                if (!TextUtils.isEmpty(recItem.shop_name)) {
                    shopText.setText(recItem.shop_name);
                } else {
                    shopText.setText(R.string.all_can_appoint);
                }
                // With no level, the count text keeps whatever the freshly inflated layout
                // provides.
                if (!TextUtils.isEmpty(recItem.agent_level)) {
                    monthCountText.setText(recItem.agent_level);
                }
                if (!TextUtils.isEmpty(selectedUcid) && selectedUcid.equals(recItem.agent_ucid)) {
                    selectedImg.setVisibility(View.VISIBLE);
                } else {
                    selectedImg.setVisibility(View.GONE);
                }

                if (recItem.recommend_reason != null) {
                    recommendLayout.setVisibility(View.VISIBLE);
                    // Reasons are tried in order. A title with a positive day count shows the
                    // day-count block. Failing that, a community name with a positive date and
                    // count shows the sentence. Otherwise the whole reason wrapper is hidden.
                    if (!TextUtils.isEmpty(recItem.recommend_reason.title) && recItem.recommend_reason.count_day > 0) {
                        recomReasonText.setVisibility(View.GONE);
                        dayListedLayout.setVisibility(View.VISIBLE);
                        dayListedCountText.setText(String.valueOf(recItem.recommend_reason.count_day));
                        dayListedTitleText.setText(recItem.recommend_reason.title);
                    } else if (!TextUtils.isEmpty(recItem.recommend_reason.community_name) && recItem.recommend_reason.date > 0 && recItem.recommend_reason.count_num > 0) {
                        recomReasonText.setVisibility(View.VISIBLE);
                        dayListedLayout.setVisibility(View.GONE);
                        // The date is multiplied by 1000 before formatting, then the formatted
                        // date, community name and count fill the template.
                        String recoResult = Tools.format(UIUtils.getString(R.string.most_recent_listed_desc_recommended_view_hybrid),
                                DateUtil.formatDate(recItem.recommend_reason.date * 1000, DateUtil.DATE_FORMAT),
                                recItem.recommend_reason.community_name, recItem.recommend_reason.count_num).toString();
                        // The sentence is set only when the community name is found after its
                        // first character, with that name highlighted. If the name sits at index 5
                        // and has length 4, characters 5 to 9 are colored. A name at index 0, or
                        // one not found, leaves the text view unset.
                        if (recoResult.indexOf(recItem.recommend_reason.community_name) > 0) {
                            recomReasonText.setText(Tools.highlight(recoResult, UIUtils.getColor(R.color.color_ff4d3f),
                                    recoResult.indexOf(recItem.recommend_reason.community_name),
                                    recoResult.indexOf(recItem.recommend_reason.community_name) + recItem.recommend_reason.community_name.length()));
                        }
                    } else {
                        recommendLayout.setVisibility(View.GONE);
                    }
                } else {
                    recommendLayout.setVisibility(View.GONE);
                }
                // A null score description becomes empty, so the text starts with a space before
                // the formatted review count.
                evaluateCountText.setText(Tools.nullToEmpty(recItem.score_desc) + " " + String.format(UIUtils.getString(R.string.employee_eveluate_count), recItem.review_count));
                layout.addView(itemView);
            }
        }
    }
}
