/*
 * Fills a list row from a PushFollowHouseInfo. initView inflates the row layout and binds eleven
 * fields. refreshView relies on those bindings and writes the image, the title, the total price
 * with its unit, a room/hall/area line, the property name and the push time.
 */
package com.cydetec.sh.android.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.PushFollowHouseInfo;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

public class PushFollowHouseHolder extends BaseHolder<PushFollowHouseInfo>{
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
	@Bind(R.id.ll_house_price)
	LinearLayout llHousePrice;
	@Bind(R.id.house_tag)
	LinearLayout houseTag;
	@Bind(R.id.time)
	TextView time;

	@Override
	public View initView() {
		// Inflating then injecting fills the @Bind fields; every id they use must be present
		// in this layout.
		View view = UIUtils.inflateView(R.layout.push_follow_item);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void refreshView() {
		PushFollowHouseInfo data  =getData();
		
        Utils.setImage(ivHouseImg, data.mainPhotoUrl);
		tvHouseTitle.setText(data.title);
		// showPrice is joined to the unit string as it is, without the int cast that the other
		// holders here apply to prices.
		tvHousePrice.setText(data.showPrice + UIUtils.getString6(R.string.new_house_list_wan));
		// acreage goes to the format without a cast, and the last format argument is an empty
		// string.
		tvHouseInfo.setText(String.format(UIUtils.getString6(R.string.news_item_house_info2), data.room, data.hall, data.acreage, ""));
		tvHouseAddress.setText(data.propertyName);
		time.setText(data.pushTime);
	}
	
	
}
