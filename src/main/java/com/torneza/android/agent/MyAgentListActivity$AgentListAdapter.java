/*
 * Fills each row of the agent list from an AgentListBean.MyAgentBean. A new row is inflated once
 * and paired with a holder stored in its tag, and a recycled row reuses that holder. The agent's
 * photo, name, level, rating, shop, description and tags are then written into the holder's views.
 */
package com.torneza.android.agent;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.bean.AgentListBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.util.TagUtil;

import java.util.List;

class MyAgentListActivity$AgentListAdapter extends BaseListAdapter<AgentListBean.MyAgentBean> {
  public MyAgentListActivity$AgentListAdapter(Context context) {
    super(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    MyAgentListActivity$ViewHolder holder;
    // The first use of a row inflates item_my_agent and stores a new holder in the view's tag;
    // recycled rows read that holder back.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_my_agent, parent, false);
      holder = new MyAgentListActivity$ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (MyAgentListActivity$ViewHolder) convertView.getTag();
    }
    AgentListBean.MyAgentBean agent = getItem(position);
    // Loads the photo clipped to a circle, with icon_broker_default set as the default image.
    LJImageLoader.getInstance().loadUrlWithOptions(agent.getPhoto_url(), holder.mIvIcon,
            new ImageOptions().setType(ImageOptions.Type.CIRCLE).setDefaultImage(R.drawable.icon_broker_default));
    holder.mTvName.setText(agent.getName());
    holder.mTvLevel.setText(agent.getAgent_level());

    String favourableRateStr = context.getResources().getString(R.string.home_agent_li_item_favourable_rate,
            agent.getScore_desc());
    SpannableStringBuilder favourableRateSBuilder = new SpannableStringBuilder(favourableRateStr);
    // Colors all but the last two characters of the formatted rating; for a 10-character string
    // the span covers indices 0 to 7 in the theme red.
    favourableRateSBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lj_home_theme_red)), 0, favourableRateStr.length() - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    holder.mTvFavourable.setText(favourableRateSBuilder);
    holder.mTvShopName.setText(agent.getShop_name());
    holder.mTvDes.setText(agent.getUser_tags_desc());

    if (agent.getTags_name() != null && agent.getTags_name().size() > 0) {
      // Old tag views are removed first because a recycled row still holds the previous agent's
      // tags.
      holder.mTags.removeAllViews();
      final List<TextView> tags = TagUtil.createNewTags(context, agent.getTags_name().toArray(new String[agent.getTags_name().size()]));
      holder.mTags.addTagViews(tags);
      holder.mTags.setVisibility(View.VISIBLE);
    } else {
      // The container is hidden but not emptied, so a recycled row keeps its old tag views until
      // the branch above refills them.
      holder.mTags.setVisibility(View.GONE);
    }
    return convertView;
  }
}
