/*
 * Renders a list of agent records as rows with photo, name, rating summary, badge, tags and
 * contact buttons. getView reuses rows through a ButterKnife-bound holder kept in the row's tag.
 * bindItem then fills the row and attaches a listener to each tappable view. trackAgentClicks tags
 * the phone and chat buttons with analytics extras. Every tap goes to the listener given at
 * construction with the row position, the agent record and the tapped view, so the receiver tells
 * the buttons apart by the view.
 */
package com.torneza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.torneza.android.R;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.itf.OnItemClickListener;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions.Type;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.HouseListTabLayout;
import com.torneza.util.TagUtil;

import java.util.HashMap;
import java.util.List;

public class HouseAgentDialogAdapter extends BaseListAdapter<HouseAgentInfo> {

	/**
	 * Must not be null: MyListener calls it without a check whenever a row view is tapped.
	 */
	OnItemClickListener<HouseAgentInfo> itemClickListener;

	/**
	 * Sent as house_code in both the phone and chat analytics extras.
	 */
	private String houseCode;
	/**
	 * A single map instance serves every row and is overwritten by each trackAgentClicks call.
	 */
	private final HashMap<String, String> telParams;
	private final HashMap<String, String> chatParams;

	public HouseAgentDialogAdapter(Context context,
                                   OnItemClickListener<HouseAgentInfo> adapterListener, String houseCode) {
		super(context);
		this.itemClickListener = adapterListener;
		this.houseCode = houseCode;

		telParams = new HashMap<>();
		chatParams = new HashMap<>();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		// No recycled row is available, so one is inflated and its holder stored in the tag; later
		// reuse skips the view lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_house_agent_dialog,
					parent, false);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		HouseAgentInfo agentInfo = getItems().get(position);

		// Runs for recycled rows too, so bindItem sets every visibility, image and listener on
		// both branches to clear what the previous agent left.
		bindItem(holder, agentInfo, position);

		/**
		 * 代理人页面拨打电话和在线聊天打点
		 */
		trackAgentClicks(holder, agentInfo);

		return convertView;
	}

	private void trackAgentClicks(ItemHolder item, HouseAgentInfo agentInfo) {
		// Keys are overwritten per row; tel takes the number from get400TeleNum.
		telParams.put("agent_id", agentInfo.agent_ucid);
		telParams.put("tel", agentInfo.get400TeleNum());
		telParams.put("house_code", houseCode);
		LJAnalyticsUtils.setViewIdWithExtras(item.mAgentTeleButton,
				"zixunjingjiren/400", telParams);

		// The chat extras carry only agent_id and house_code, with no tel.
		chatParams.put("agent_id", agentInfo.agent_ucid);
		chatParams.put("house_code", houseCode);
		LJAnalyticsUtils.setViewIdWithExtras(item.mAgentChatButton,
				"zixunjingjiren/im", chatParams);
	}

	private void bindItem(ItemHolder item, HouseAgentInfo agentInfo,
                          int position) {
		// The photo is drawn as a circle, with the default image as placeholder.
		LJImageLoader.getInstance().loadUrlWithOptions(agentInfo.photo_url,
				item.mAgentIconImageView,
				new ImageOptions().setType(Type.CIRCLE).setPlaceholder(
						R.drawable.icon_default_img));
		item.mAgentNameTextView.setText(agentInfo.name);
		// Example: with score_desc "98%" and review_count 12, the text is the good_rate string,
		// then "98%", then " | ", then num_reviews formatted with 12.
		item.mAgentGoodRateTextView.setText(UIUtils.getString(R.string.good_rate)
				+ agentInfo.score_desc
				+ " | "
				+ String.format(UIUtils.getString(R.string.num_reviews),
						agentInfo.review_count));
		// Each listener captures this bind's position and record; setOnClickListener replaces any
		// listener from the row's previous agent rather than stacking.
		item.mAgentTeleButton.setOnClickListener(new MyListener(this, position,
				agentInfo));

		item.mAgentSmsButton.setOnClickListener(new MyListener(this, position,
				agentInfo));

		item.mIMtestTextView
				.setOnClickListener(new MyListener(this, position, agentInfo));

		// online_status 1 shows the coloured chat icon; any other value, including 0, shows the
		// grey one. The button stays tappable either way.
		if (agentInfo.online_status == 1) {
			item.mAgentChatButton.setImageResource(R.drawable.icon_chat);
		} else {
			item.mAgentChatButton.setImageResource(R.drawable.icon_chat_grey);
		}
		item.mAgentChatButton.setOnClickListener(new MyListener(this, position,
				agentInfo));

		item.mAgentIconImageView.setOnClickListener(new MyListener(this,
				position, agentInfo));

		// Hidden with GONE when desc is null or empty, so the row collapses instead of leaving a
		// blank line.
		if (TextUtils.isEmpty(agentInfo.desc)) {
			item.mCharacterTextView.setVisibility(View.GONE);
		} else {
			item.mCharacterTextView.setVisibility(View.VISIBLE);
			item.mCharacterTextView.setText(agentInfo.desc);
		}

		// The last row hides its divider but keeps its height; e.g. with 3 agents only position 2
		// hides it.
		if (position == getItems().size() - 1) {
			item.mDividerImageView.setVisibility(View.INVISIBLE);
		} else {
			item.mDividerImageView.setVisibility(View.VISIBLE);
		}

		//专属经纪人
		if (agentInfo.agent_choice == 1) {
			// agent_choice 1 replaces the icon row with a badge carrying an icon and the exclusive
			// text; 2 shows the badge with text only; any other value shows the icon row and hides
			// the badge.
			item.mLtThreeIcon.setVisibility(View.GONE);
			item.mIMtestTextView.setVisibility(View.VISIBLE);
			Drawable dr = UIUtils.getDrawable(R.drawable.icon_agent_exclusive);
			item.mIMtestTextView.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
			item.mIMtestTextView.setText(UIUtils.getString(R.string.exclusive_agent));
			//新人经纪人
		} else if (agentInfo.agent_choice == 2) {
			item.mLtThreeIcon.setVisibility(View.GONE);
			item.mIMtestTextView.setVisibility(View.VISIBLE);
			// The left drawable is cleared explicitly because a recycled row may still hold the
			// icon set for a choice-1 agent.
			item.mIMtestTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			item.mIMtestTextView.setText(UIUtils.getString(R.string.new_agent));
		} else {
			item.mLtThreeIcon.setVisibility(View.VISIBLE);
			item.mIMtestTextView.setVisibility(View.GONE);
		}


		//房源标签
		if (CollectionUtils.isNotEmpty(agentInfo.color_tags)) {
			// Old tag views are removed first so tags from an agent previously bound to this row
			// don't stay.
			item.mLlHouseTag.removeAllViews();
			List<TextView> list = TagUtil.createNewColorTags(context, agentInfo.color_tags);
			item.mLlHouseTag.addTagViews(list);
			item.mLlHouseTag.setVisibility(View.VISIBLE);
		} else {
			item.mLlHouseTag.setVisibility(View.GONE);
		}
	}

	/**
	 * ButterKnife.bind fills these fields from the row's view ids, so they must not be private.
	 */
	public static class ItemHolder {
		@Bind(R.id.iv_agent_icon) ImageView mAgentIconImageView;
		@Bind(R.id.tv_agent_name) TextView mAgentNameTextView;
		@Bind(R.id.tv_good_rate) TextView mAgentGoodRateTextView;
		@Bind(R.id.iv_agent_chat) ImageView mAgentChatButton;
		@Bind(R.id.iv_agent_tele) ImageView mAgentTeleButton;
		@Bind(R.id.iv_agent_sms) ImageView mAgentSmsButton;
		@Bind(R.id.iv_divider) ImageView mDividerImageView;
		@Bind(R.id.tv_character_description) TextView mCharacterTextView;
		@Bind(R.id.tv_exclusive_agent) TextView mIMtestTextView;//专属经纪人
		@Bind(R.id.iv_house_list_lt_tag) LinearLayout mLtThreeIcon;
		@Bind(R.id.ll_house_tag) HouseListTabLayout mLlHouseTag;

		public ItemHolder(View root) {
			ButterKnife.bind(this, root);
		}

	}

	/**
	 * Holds one row's position and record, so a tap reports the agent bound when the listener was
	 * set. As a static class it reaches the adapter only through the explicit field.
	 */
	static class MyListener implements View.OnClickListener {
		final HouseAgentDialogAdapter adapter;
		private int position;
		private HouseAgentInfo agentInfo;

		public MyListener(HouseAgentDialogAdapter houseAgentDialogAdapter,
                          int position, HouseAgentInfo agentInfo) {
			this.adapter = houseAgentDialogAdapter;
			this.position = position;
			this.agentInfo = agentInfo;
		}

		@Override
		public void onClick(View v) {
			adapter.itemClickListener.onItemClick(position, agentInfo, v);
		}

	}
}
