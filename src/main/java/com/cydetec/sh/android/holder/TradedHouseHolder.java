/*
 * Binds one sold-house record to a list row. initView inflates the row layout and caches its image
 * and text views. refreshView relies on those cached views and copies the holder's current data
 * into them as formatted strings, adding unit suffixes to the prices and floor count.
 */
package com.cydetec.sh.android.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

public class TradedHouseHolder extends BaseHolder<TradedHouseDataInfo> {

	private ImageView house_img;
	private TextView tv_house_title;
	private TextView tv_house_info;
	private TextView tv_sign_price;
	private TextView tv_unit_price;
	private TextView tv_sign_date;
	private TextView show_price;

	@Override
	public View initView() {
		View view = UIUtils.inflateView(R.layout.home_traded_house_list_item);
		house_img = (ImageView) view.findViewById(R.id.iv_house_img);
		tv_house_title = (TextView) view.findViewById(R.id.tv_house_title);
		tv_house_info = (TextView) view.findViewById(R.id.tv_house_info);
		tv_sign_price = (TextView) view.findViewById(R.id.tv_sign_price);
		tv_unit_price = (TextView) view.findViewById(R.id.tv_unit_price);
		tv_sign_date = (TextView) view.findViewById(R.id.tv_sign_date);
		show_price = (TextView) view.findViewById(R.id.show_price);
		return view;
	}

	@Override
	public void refreshView() {
		TradedHouseDataInfo data = getData();
		tv_house_title.setText(data.title);
		// An empty face adds no text at all; otherwise one space follows it. For example, face
		// "S", floorTypeName "mid" and totalFloor 6 give "S mid/6层".
		String faceString = StringUtils.isEmpty(data.face) ? "" : data.face + " ";
		tv_house_info.setText(faceString + data.floorTypeName + "/" + data.totalFloor + "层");
		
		tv_sign_price.setText(data.soldPrice + "万");
		tv_unit_price.setText(data.soldUnitPrice + UIUtils.getString6(R.string.unit_sell_avg_price));
		String[] split = data.soldDateString.split("-");
		tv_sign_date.setText(data.soldDateString);
		//看房价格
		if(data.showPrice == 0){
			show_price.setText("暂无数据");
		}else{
			show_price.setText(data.showPrice + "万");
		}
		// With an empty photo URL, setImage is not called and the image view is not set by this
		// method.
		if (!StringUtils.isEmpty(data.mainPhotoUrl)) {
			Utils.setImage(house_img, data.mainPhotoUrl);
		}
	}

}
