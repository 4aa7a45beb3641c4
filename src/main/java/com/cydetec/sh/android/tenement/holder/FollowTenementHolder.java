/*
 * Renders one followed rental listing into the my_follow_house_not_yi_shou row, with ButterKnife
 * binding the annotated fields. refreshView reads the bean from getData and loads the photo. It
 * then styles the title from the putAway status and fills the price, info and address text. Last,
 * it rebuilds the tag strip: tags are sorted, mapped to label and colour through TabContant, and
 * added as bordered text views while they fit in the width left beside the photo.
 */
package com.cydetec.sh.android.tenement.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.constant.TabContant;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.tenement.bean.FollowTenementListBean;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.TagCompare;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.BorderTextView;

import java.util.Collections;
import java.util.List;

public class FollowTenementHolder extends BaseHolder<FollowTenementListBean> {

	@Bind(R.id.cb_selected)
	CheckBox cbSelected;
	@Bind(R.id.iv_house_img)
	ImageView ivHouseImg;
	@Bind(R.id.tv_house_state)
	TextView tvHouseState;
	@Bind(R.id.tv_house_title)
	TextView tvHouseTitle;
	@Bind(R.id.tv_house_info)
	TextView tvHouseInfo;
	@Bind(R.id.tv_house_price)
	TextView tvHousePrice;
	@Bind(R.id.ll_house_des)
	LinearLayout llHouseDes;
	@Bind(R.id.tv_house_address)
	TextView tvHouseAddress;
	@Bind(R.id.tv_house_avgprice)
	TextView tvHouseAvgprice;
	@Bind(R.id.ll_house_tag)
	LinearLayout llHouseTag;
	@Bind(R.id.ll_item)
	LinearLayout llItem;
	@Bind(R.id.iv_long_divider)
	View ivLongDivider;
	@Bind(R.id.iv_short_divider)
	View ivShortDivider;

	@Override
	public View initView() {
		View inflate = UIUtils.inflateView(R.layout.my_follow_house_not_yi_shou);
		ButterKnife.bind(this, inflate);
		return inflate;
	}

	@Override
	public void refreshView() {
		FollowTenementListBean bean = getData();
		Utils.setImage(ivHouseImg, bean.mainPhotoUrl);

		// Cases 0 and 2 add strike-through and grey, and case 1 removes both. Any other value
		// matches no case, so the title paint and state label keep whatever an earlier call set.
		switch (bean.putAway) {
		case 0: // 已停租
			tvHouseState.setVisibility(View.VISIBLE);
			tvHouseState.setText("已停租");
			tvHouseTitle.getPaint().setFlags(tvHouseTitle.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置字体中间线
			tvHouseTitle.setTextColor(Color.GRAY);
			break;

		case 1:
			tvHouseTitle.setTextColor(Color.BLACK);
			// Only the strike-through flag is cleared; other paint flags are kept.
			tvHouseTitle.getPaint().setFlags(tvHouseTitle.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); // 恢复正常字体
			tvHouseState.setVisibility(View.GONE);
			break;

		case 2: // 已出租
			tvHouseState.setVisibility(View.VISIBLE);
			tvHouseState.setText("已出租");
			tvHouseTitle.getPaint().setFlags(tvHouseTitle.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置字体中间线
			tvHouseTitle.setTextColor(Color.GRAY);
			break;
		}
		tvHouseTitle.setText(bean.title);
		tvHousePrice.setText(bean.rentPrice + "元/月");
		String face = bean.face;
		if (StringUtils.isEmpty(face)) {
			face = "";
		}
		// Acreage is truncated to an int before formatting, so 89.7 shows as 89.
		tvHouseInfo
				.setText(String.format(UIUtils.getString6(R.string.housecard_info), bean.room, bean.hall, (int) bean.acreage, face));
		tvHouseAddress.setText(bean.propertyName);
		// Clears tags from any earlier call before the strip is rebuilt, so tags never pile up
		// across refreshes.
		llHouseTag.removeAllViews();
		if (bean.tags != null && bean.tags.size() > 0) {
			List<String> arrayList = bean.tags;
			// Sorts bean.tags in place, so the bean's own list is reordered as well.
			Collections.sort(arrayList, new TagCompare());
			for (int i = 0; i < arrayList.size(); i++) {
				String tag = arrayList.get(i);
				String name = TabContant.getTag(tag);
				// A tag that TabContant cannot name is skipped and draws nothing.
				if (name == null) {
					continue;
				}
				String color = TabContant.getColor(tag);
				BorderTextView tv = new BorderTextView(UIUtils.getContext(), color);
				tv.setText(" " + name + " ");
				tv.setTextSize(12);
				int length = tv.getText().length();
				// The colour string must be one Color.parseColor accepts, such as #RRGGBB, or it
				// throws IllegalArgumentException.
				tv.setTextColor(Color.parseColor(color));
				// Copies the LayoutParams of tvHouseAvgprice, then sets both width and height to
				// wrap content.
				LayoutParams paramstag = new LayoutParams(tvHouseAvgprice.getLayoutParams());
				paramstag.height = LayoutParams.WRAP_CONTENT;
				paramstag.width = LayoutParams.WRAP_CONTENT;
				if (i != 0) {
					paramstag.setMargins(8, 0, 0, 0);
					tv.setLayoutParams(paramstag);
				} else {
					paramstag.setMargins(-5, 0, -5, 0);
				}
				((View) llHouseDes.getParent()).measure(100000000, 10000000);
				// Sums the left and right margins of the title's parent. That parent's
				// LayoutParams must be LinearLayout.LayoutParams, or the cast fails.
				int capcity = ((LayoutParams) ((View) tvHouseTitle.getParent()).getLayoutParams()).rightMargin
						+ ((LayoutParams) ((View) tvHouseTitle.getParent()).getLayoutParams()).leftMargin;
				// For example, a 1080 px screen, a 300 px photo and margins of 20 + 20 give w =
				// 1080 - 300 - 40 = 740. The photo's LayoutParams must be RelativeLayout ones.
				int w = (((WindowManager) UIUtils.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - ((RelativeLayout.LayoutParams) ivHouseImg
						.getLayoutParams()).width)
						- capcity;
				int host = 0;
				// 已有标签占满可用宽度时不再添加
				for (int j = 0; j < llHouseTag.getChildCount(); j++) {
					BorderTextView tagView = (BorderTextView) llHouseTag.getChildAt(j);
					tagView.measure(100000000, 10000000);
					// With tags 120 and 100 px wide and dp2px(8) = 24, host reaches 268, so a new
					// tag fits only if it is at most 740 - 268 = 472 px wide.
					host += tagView.getMeasuredWidth();
					host += UIUtils.dp2px(8);
				}
				// host adds each existing tag's width plus an 8dp gap. Once the new tag is wider
				// than what is left, the method returns and no further tags are added.
				tv.measure(100000000, 10000000);
				if (tv.getMeasuredWidth() > (w - host)) {
					return;
				}
				llHouseTag.addView(tv);
			}
		}
	}

}
