/*
 * A list row for one community that inflates its layout into itself, finds its child views once,
 * and fills them from a CommunityListInfo on each bindData call. bindData sets the image, name,
 * district and plate, build year, sale and rent counts, average price or a no-price hint, a
 * rounded change rate with an arrow, and the guide badge. A non-null bind makes the divider
 * visible, and hideDivider makes it invisible. A recycled row that was last in the list therefore
 * gets its divider back when it is bound again.
 */
package com.framework.component.module.community;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.community.bean.CommunityListInfo;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * 小区列表项
 *
 */

public class CommunityListItemRelativeLayout extends RelativeLayout {

	/**
	 * 有攻略提示
	 * */
	TextView strategyText;
	/**
	 * 价格单位
	 * */
	TextView unitText;
	/**
	 * 小区图片
	 * */
	LLImageView picImage;

	/**
	 * 小区名称
	 * */
	TextView nameText;
	/**
	 * 地区
	 * */
	TextView districtText;
	/**
	 * 建造年份
	 * */
	TextView yearText;
	/**
	 * 涨幅
	 * */
	TextView changeText;
	/**
	 * 价格
	 * */
	TextView priceText;
	/**
	 * 无均价时的提示
	 * */
	TextView noDataText;
	/**
	 * 出售和出租
	 * */
	TextView saleText;
	/**
	 * Shown only when the rent total is non-null; its text starts with "/" so that it reads on
	 * from the sale text.
	 */
	TextView rentText;
	
	/**
	 * Made VISIBLE by every non-null bindData and INVISIBLE by hideDivider.
	 */
	View divider;


	public CommunityListItemRelativeLayout(Context context) {
		// Every constructor chains to the three-argument one, so init runs exactly once per
		// instance.
		this(context, null);
	}

	public CommunityListItemRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CommunityListItemRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// init fills all view fields, so bindData and hideDivider depend on it having run here.
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Inflating with this as the root attaches the layout's children to this view, which is
		// why findViews can look them up on this.
		inflate(context, R.layout.item_community_list, this);
		setBackgroundResource(R.drawable.list_item_selector);
		// Only the top padding is replaced, with 16dp; left, right and bottom keep their current
		// values.
		setPadding(getPaddingLeft(), UIUtils.dp2px(16), getPaddingRight(), getPaddingBottom());
		findViews();
	}

	private void findViews() {
		picImage = (LLImageView) findViewById(R.id.iv_item_community_list_pic);
		nameText = (TextView) findViewById(R.id.tv_item_community_list_name);
		districtText = (TextView) findViewById(R.id.tv_item_community_list_district);
		yearText = (TextView) findViewById(R.id.tv_item_community_list_year);
		changeText = (TextView) findViewById(R.id.tv_item_community_list_up);
		priceText = (TextView) findViewById(R.id.item_community_list_price);
		noDataText= (TextView) findViewById(R.id.iv_item_community_list_nodata);
		saleText = (TextView) findViewById(R.id.tv_item_community_list_sell);
		rentText = (TextView) findViewById(R.id.tv_item_community_list_rent);
		unitText = (TextView) findViewById(R.id.item_community_list_unit);
		strategyText = (TextView) findViewById(R.id.tv_item_community_list_strategy);
		divider = findViewById(R.id.item_community_list_divider);
	}

	/**
	 * A null info changes nothing, so a reused row keeps whatever it showed before.
	 */
	public void bindData(CommunityListInfo info) {
		if (info != null) {
			picImage.setImageUrl(info.getHotImage());
			nameText.setText(info.getPropertyName());
			// A null district or plate prints as "null", e.g. district "X" and plate null give "X
			// - null".
			districtText.setText(info.getDistrictName() + " - " + info.getPlateName());
			// Both 0 and 1900 count as an unknown year: 0 gives "--年建造", 2005 gives "2005年建造".
			String yearStr = (info.getCompleteYear() == 1900 || info.getCompleteYear() == 0) ?
					"--年建造" :
					( info.getCompleteYear() + "年建造");
			yearText.setText(yearStr);
			if (info.getSaleTotal() == 0) {
				saleText.setText("暂无在售");
			} else {
				saleText.setText("在售" + info.getSaleTotal() + "套");
			}
			// rentTotal is an Integer: null hides the view, 0 shows "/暂无在租", and 3 shows "/在租3套".
			// The null check comes first so that the == 0 unboxing cannot throw.
			if (info.getRentTotal() == null) {
				rentText.setVisibility(GONE);
			} else {
				if(info.getRentTotal() == 0) {
					rentText.setVisibility(VISIBLE);
					rentText.setText("/暂无在租");
				} else {
					rentText.setVisibility(VISIBLE);
					rentText.setText("/在租" + info.getRentTotal() + "套");
				}
			}
			
			// An average price of 0 swaps the price and unit for the no-data hint; each branch
			// sets all three visibilities, so a reused row never shows both.
			if(info.getSaleAvgPrice() == 0) {
				noDataText.setVisibility(VISIBLE);
				priceText.setVisibility(GONE);
				unitText.setVisibility(GONE);
			} else {
				noDataText.setVisibility(GONE);
				priceText.setVisibility(VISIBLE);
				unitText.setVisibility(VISIBLE);
				priceText.setText(String.valueOf(info.getSaleAvgPrice()));
			}
			
			// Math.rint rounds half to even before the cast: 2.5 becomes 2, 3.5 becomes 4, and
			// -0.4 becomes 0, which hides the view.
			int rate = (int)Math.rint(info.getSaleChangeRate());

			if(rate > 0) {
				changeText.setVisibility(VISIBLE);
				changeText.setTextColor(Color.parseColor("#FFFF6333"));
				Drawable upDrawable = UIUtils.getDrawable3(R.drawable.icon_redarrow);
				// setCompoundDrawables draws a drawable at its existing bounds, so the bounds are
				// set to its minimum size first or the arrow would not appear.
				upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
				changeText.setCompoundDrawables(null, null, upDrawable, null);
				changeText.setText(rate+"%");
			} else if(rate < 0){
				// A negative rate is shown as its absolute value, with the colour and icon marking
				// the drop: -3.6 rounds to -4 and shows "4%".
				rate = Math.abs(rate);
				changeText.setVisibility(VISIBLE);
				changeText.setTextColor(Color.parseColor("#FF00AE66"));
				Drawable upDrawable = UIUtils.getDrawable3(R.drawable.icon_greenarrow);
				upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
				changeText.setCompoundDrawables(null, null, upDrawable, null);
				changeText.setText(rate+"%");
			} else {
				changeText.setVisibility(GONE);
			}
			
			// A hasGuide of 0 hides the badge; any other value shows it.
			strategyText.setVisibility(info.getHasGuide() == 0 ? GONE: VISIBLE);

			divider.setVisibility(VISIBLE);
		}
	}

	public void hideDivider() {
		// 隐藏分割线
		divider.setVisibility(View.INVISIBLE);
	}

}
