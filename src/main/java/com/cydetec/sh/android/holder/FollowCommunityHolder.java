/*
 * Shows one followed community in a list row. initView inflates the row layout and binds the seven
 * widget fields to it. refreshView then reads the item from getData and writes its image, name,
 * district-plate line, completion year, average price and on-sale count into those fields, so
 * initView has to run first.
 */
package com.cydetec.sh.android.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.FollowCommunityItem;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

public class FollowCommunityHolder extends BaseHolder<FollowCommunityItem>{


	@Bind(R.id.iv_house_img)
	ImageView ivHouseImg;
	@Bind(R.id.tv_house_title)
	TextView tvHouseTitle;
	@Bind(R.id.tv_house_info)
	TextView tvHouseInfo;
	@Bind(R.id.tv_building_finish_year)
	TextView tvBuildingFinishYear;
	@Bind(R.id.tv_avg_price)
	TextView tvAvgPrice;
	@Bind(R.id.tv_building_type)
	TextView tvBuildingType;
	@Bind(R.id.cb_selected)
	CheckBox cbSelected;

	@Override
	public View initView() {
		View view = UIUtils.inflateView(R.layout.myfollow_community_list_item);
		// Binds the @Bind fields, so every id they name must exist in this layout or
		// injection throws.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void refreshView() {
		FollowCommunityItem data = getData();
		
        Utils.setImage(ivHouseImg, data.hotImage);

		tvHouseTitle.setText(data.propertyName);

		tvHouseInfo.setText(data.districtName + "-" + data.plateName);
		// 建成年代
		tvBuildingFinishYear.setText(data.completeYear
				+ UIUtils.getString6(R.string.building_finish_year));

		// 平均价格
		if(data.dealAvgPrice != 0){
			// The int cast drops the fraction, so 38500.7 shows as 38500 plus the unit text; a
			// price of exactly 0 takes the no-data branch instead.
			tvAvgPrice.setText((int)data.dealAvgPrice  + UIUtils.getString6(R.string.unit_sell_avg_price));
		} else {
			tvAvgPrice.setText("暂无数据");
		}
		
		if(data.saleTotal != 0){
		tvBuildingType.setText("在售套数" + data.saleTotal + "套");
		} else {
			// A zero count sets empty text rather than leaving the field untouched, so the field
			// shows nothing.
			tvBuildingType.setText("");
		}
	}

	

}
