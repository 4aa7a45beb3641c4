/*
 * Binds house records to list rows that show a photo, title, average price, property name, layout
 * summary, price and a strip of coloured tags. A row is inflated once, its child views are cached
 * in a ViewHolder stored as the row's tag, and on reuse that holder is rebound to the record at
 * the new position. Tag codes are sorted with TagCompare so that higher order values come first.
 * They are then mapped to names and colours through TabContant and added as BorderTextView chips
 * after the strip is emptied.
 */
package com.cydetec.sh.android.adapter.map;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.norlaria.mj.llimageview.ImageLoader;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.constant.TabContant;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.BorderTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MapHouseListAdapter extends MyBaseAdapter<ListBean> {

    public MapHouseListAdapter() {
        super();
    }

    // 构造方法
    public MapHouseListAdapter(ArrayList<ListBean> items) {
        super(items);
    }

    /**
     * Holds the holder of the row bound most recently; each getView call reassigns it before use.
     */
    private ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row pays for inflation and findViewById, because a recycled row already
        // carries its holder as its tag.
        if (convertView == null) {
            convertView = UIUtils.inflateView(R.layout
                    .home_second_hand_house_list_item);// 加载布局
            holder = new ViewHolder();
            holder.houseImage = (LLImageView) convertView
                    .findViewById(R.id.iv_house_img);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.tv_house_title);
            holder.infoView = (TextView) convertView
                    .findViewById(R.id.tv_house_info);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.tv_house_price);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.tv_house_address);
            holder.avgPriceView = (TextView) convertView
                    .findViewById(R.id.tv_house_avgprice);
            holder.tagLayout = (LinearLayout) convertView
                    .findViewById(R.id.house_tag);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();// 复用
        }

        ListBean house = list.get(position);
        // A null record skips all binding, and the row is returned as it came.
        if (null != house) {
            // Records without a photo URL get the loader's default image, so a recycled row does
            // not keep the previous house's photo.
            if (!StringUtils.isAllEmpty(house.mainPhotoUrl)) {
                holder.houseImage.setImageUrl(house.mainPhotoUrl);
            } else {
                holder.houseImage.setImageRes(ImageLoader.DEFAULT_IMAGE_RES);
            }
            holder.titleView.setText(house.title);
            // The unit price is truncated, not rounded: 45678.9 becomes "45678", followed by the
            // unit string and a space.
            holder.avgPriceView.setText((int) house.unitPrice + AppApplication.getContext().getResources
                    ().getString(R.string.unit_sell_avg_price) + " ");
            holder.addressView.setText(house.propertyName);

            // For room 3, hall 2 and acreage 89.7 this gives "3室2厅 89㎡"; a space and face are
            // appended only when face is non-empty.
            if (StringUtils.isAllEmpty(house.face)) {
                holder.infoView.setText(house.room + "室" + house.hall + "厅 " + (int) house
                        .acreage + "㎡");
            } else {
                holder.infoView.setText(house.room + "室" + house.hall + "厅 " + (int) house
                        .acreage + "㎡ " + house.face);
            }

            // Shows the price truncated to an int and turns on fake bold in the view's paint.
            holder.priceView.setText("" + (int) house.showPrice);
            TextPaint tp3 = holder.priceView.getPaint();
            tp3.setFakeBoldText(true);


            // A recycled row still holds the previous house's chips, so the strip is emptied
            // before any chips are added.
            holder.tagLayout.removeAllViews();
            // Sorts the record's own tag list in place, so the new order stays after binding.
            Collections.sort(house.getTags(), new TagCompare());
            int tagNums = house.tags.size();
            int len = 0;
            for (int i = 0; i < tagNums; i++) {
                String code = house.getTags().get(i);
                String tagName = TabContant.getTag(code);
                // Codes that TabContant has no name for are skipped and produce no chip.
                if (null == tagName) {
                    continue;
                }
                String color = TabContant.getColor(code);
                BorderTextView tvtag = new BorderTextView(UIUtils.getContext(), color);
                LayoutParams params = (LayoutParams) tvtag.getLayoutParams();
                tvtag.setText(" " + tagName + " ");
                tvtag.setTextSize(12);
                tvtag.getText().length();
                // Color.parseColor throws IllegalArgumentException if TabContant returns a colour
                // string it cannot parse.
                tvtag.setTextColor(Color.parseColor(color));
                LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params2.height = LayoutParams.WRAP_CONTENT;
                params2.width = LayoutParams.WRAP_CONTENT;
                len += tvtag.getWidth() + 8;
                // Every chip gets an 8-pixel left margin, and the first chip also gets a -5 right
                // margin.
                if (i != 0) {
                    params2.setMargins(8, 0, 0, 0);
                    tvtag.setLayoutParams(params2);
                } else {
                    params2.setMargins(8, 0, -5, 0);
                }
                tvtag.setLayoutParams(params2);
                holder.tagLayout.addView(tvtag);
            }

        }

        return convertView;
    }

    /**
     * Puts tag codes with a larger TabContant order first; as a raw Comparator it casts both
     * arguments to String.
     */
    class TagCompare implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {// 实现接口中的方法
            // Example: orders 5 and 3 give 5-3>0, so -1 is returned and the order-5 tag sorts
            // ahead.
            return compareTags((String) object1, (String) object2); // 比较排序
        }

        // 按标签顺序值从大到小排列
        public int compareTags(String tag1, String tag2) {
            // Returns 1 when tag1's order is strictly lower, -1 when strictly higher, and 0 when
            // the orders are equal.
            return (TabContant.getTagOrder(tag1) - TabContant.getTagOrder(tag2)) < 0 ? 1
                    : (TabContant.getTagOrder(tag1) - TabContant.getTagOrder(tag2)) > 0 ? -1 : 0;
        }
    }


    /**
     * Caches a row's child views so that rebinding skips the findViewById lookups.
     */
    public class ViewHolder {
        public LLImageView houseImage;// 图片
        public TextView titleView;// 标题
        public TextView avgPriceView;// 均价
        public TextView addressView;// 地址
        public TextView infoView;// 信息
        public TextView priceView;// 价格
        public LinearLayout tagLayout;
    }
}
