/*
 * Shows one traded-house record as a list row and opens its detail screen on tap. The constructor
 * inflates home_traded_house_list_item and passes it to the base holder, which supplies the record
 * through getData. refresh writes the title, the face and floor text, the sold price, the unit
 * price, the sold date, the listing price and the main photo into the bound views. onClick logs
 * the tap and starts HomeTradeDetailActivity for the record's houseSellId.
 */
package com.cydetec.sh.android.trade.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.framework.component.AnalysisTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.cydetec.sh.android.holder.BaseHolder4Recy;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

public class HouseTradeListHolder extends BaseHolder4Recy<TradedHouseDataInfo> {


  @Bind(R.id.iv_house_img)
  ImageView ivHouseImg;
  @Bind(R.id.tv_house_title)
  TextView tvHouseTitle;
  @Bind(R.id.show_price)
  TextView showPrice;
  @Bind(R.id.tv_house_info)
  TextView tvHouseInfo;
  @Bind(R.id.tv_sign_pricedes)
  TextView tvSignPricedes;
  @Bind(R.id.tv_sign_price)
  TextView tvSignPrice;
  @Bind(R.id.tv_unit_price)
  TextView tvUnitPrice;
  @Bind(R.id.tv_sign_date)
  TextView tvSignDate;
  @Bind(R.id.lyt_building_time)
  LinearLayout lytBuildingTime;
  /**
   * Comes from the adapter and is used both for the trade_03 event and to start the detail
   * activity.
   */
  Context context;

  public HouseTradeListHolder(Context context) {
    // The row layout is inflated here and handed to the base holder, so createItemView has nothing to
    // build.
    super(UIUtils.inflateView(R.layout.home_traded_house_list_item));
    this.context = context;
  }

  @Override
  public View createItemView() {
    return null;
  }

  @Override
  public void refresh() {
    TradedHouseDataInfo tradedHouseDataInfo = getData();
    tvHouseTitle.setText(tradedHouseDataInfo.title);
    // A non-empty face is followed by a space. So face "N", floorTypeName "mid" and totalFloor 18
    // give "N mid/18层", and an empty face gives "mid/18层".
    String wallString = StringUtils.isEmpty(tradedHouseDataInfo.face) ? "" : tradedHouseDataInfo.face + " ";
    tvHouseInfo.setText(wallString + tradedHouseDataInfo.floorTypeName + "/" + tradedHouseDataInfo.totalFloor +
        "层");
    tvSignPrice.setText(tradedHouseDataInfo.soldPrice + "万");
    tvUnitPrice.setText(tradedHouseDataInfo.soldUnitPrice + UIUtils.getString6(R.string.unit_sell_avg_price));
    tradedHouseDataInfo.soldDateString.split("-");
    tvSignDate.setText(tradedHouseDataInfo.soldDateString);
    // A showPrice of 0 is treated as missing and shown as 暂无数据 instead of "0万".
    if (tradedHouseDataInfo.showPrice != 0)
      showPrice.setText(tradedHouseDataInfo.showPrice + "万");
    else
      showPrice.setText("暂无数据");
    // With an empty URL no image is loaded, so the ImageView keeps whatever it already showed.
    if (!StringUtils.isEmpty(tradedHouseDataInfo.mainPhotoUrl)) {
      Utils.setImage(ivHouseImg, tradedHouseDataInfo.mainPhotoUrl);
    }
  }

  /**
   * VdsAgent and the base holder record the tap first, then event trade_03 is logged, and then the
   * detail screen starts with houseSellId as its only extra.
   */
  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    super.onClick(v);
    AnalysisTool.getInstance().addEvent(context, "trade_03");
    Intent intent = new Intent(BaseApplication.getApplication(), HomeTradeDetailActivity.class);
    intent.putExtra("houseSellId", getData().houseSellId);
    context.startActivity(intent);
  }


}
