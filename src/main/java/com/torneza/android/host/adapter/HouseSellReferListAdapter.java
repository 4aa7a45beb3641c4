/*
 * Lists houses on sale using one row layout. getView inflates or reuses a row, reads the item at
 * the position and hands both to bindItem, which runs eight bind steps. Each step is a protected
 * method, so a subclass can change one part of the row on its own. Only the divider step depends
 * on the position, through getCount and the hideDividerOnLast flag.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.DateUtil;
import com.cydetec.common.utils.math.DecimalUtil;

/**
 * 房源在售 适配器
 */
public class HouseSellReferListAdapter extends BaseListAdapter<HouseListBean> {

    /**
     * When true, the last row's divider is made invisible. The one-argument constructor passes
     * false.
     */
    private boolean hideDividerOnLast;

    public HouseSellReferListAdapter(Context context, boolean hideDividerOnLast) {
        super(context);
        this.hideDividerOnLast = hideDividerOnLast;
    }

    public HouseSellReferListAdapter(Context context) {
        this(context, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HouseSellReferListAdapter$ItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(2130969016, parent, false);
            holder = new HouseSellReferListAdapter$ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag is cast without a type check, so every recycled view given to this adapter
            // must have been inflated by it.
            holder = (HouseSellReferListAdapter$ItemHolder) convertView.getTag();
        }
        HouseListBean data = getItems().get(position);
        bindItem(holder, data, position);
        return convertView;

    }

    /**
     * Each step writes its own views, so no step overwrites another's output.
     */
    protected void bindItem(HouseSellReferListAdapter$ItemHolder holder, HouseListBean data, int position) {
        bindImage(holder, data);
        bindTitle(holder, data);
        bindOrientationArea(holder, data);
        bindPrice(holder, data);
        bindUnitPrice(holder, data);
        bindTime(holder, data);
        bindDivider(holder, data, position);
        bindDesc(holder, data);
    }

    protected void bindImage(HouseSellReferListAdapter$ItemHolder holder, HouseListBean data) {
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(data.cover_pic), holder.coverImage, imageOptions);
    }

    protected void bindTitle(HouseSellReferListAdapter$ItemHolder holder, HouseListBean data) {
        // A null or empty title is replaced by a placeholder string.
        holder.titleText.setText(TextUtils.isEmpty(data.title) ? context.getString(2131297556) : data.title);
    }

    protected void bindOrientationArea(HouseSellReferListAdapter$ItemHolder holder, HouseListBean data) {
        // Without an orientation the whole line becomes a placeholder, and the area is not shown
        // even when it is positive.
        if (TextUtils.isEmpty(data.orientation)) {
            holder.orientationAreaText.setText(context.getString(
                    2131297543));
        } else {
            String area = "";
            // An area of 0 or below leaves area empty, so only the orientation is shown.
            if (data.area > 0) {
                area = (DecimalUtil.round(data.area, 2) + UIUtils
                        .getString(2131298136));
            }
            // Example: orientation "S" with area 0 gives "S". With a positive area it gives "S/"
            // followed by the rounded area and its suffix.
            holder.orientationAreaText.setText(joinNonEmpty(data.orientation,
                    area));
        }

    }

    protected void bindPrice(HouseSellReferListAdapter$ItemHolder holder, HouseListBean data) {
        // 价格为0时隐藏单位标签
        if ((double) 0 == data.price) {
            holder.priceText.setText(context.getString(2131297552));
            holder.priceTag.setVisibility(View.GONE);
        } else {
            // Any non-zero price lands here, negatives included. The result of dividing by 10000
            // is truncated, so 85,000 shows as 8.
            holder.priceText.setText(String.valueOf((int) (data.price / 10000)));
            holder.priceTag.setVisibility(View.VISIBLE);
        }
    }

    protected void bindUnitPrice(HouseSellReferListAdapter$ItemHolder holder, HouseListBean data) {
        // Both values must be positive. Otherwise the text is cleared so a recycled row does not
        // keep an old unit price.
        if (data.price > 0 && data.unit_price > 0) {
            holder.unitPriceText.setText((int) data.unit_price + context.getString(2131298146));
        } else {
            holder.unitPriceText.setText("");
        }
    }

    /**
     * se_ctime is treated as seconds. It is a long, so "* 1000" does not overflow on
     * 1500000000. Values of 0 or below show a placeholder.
     */
    protected void bindTime(HouseSellReferListAdapter$ItemHolder holder, HouseListBean data) {
        String timeStr = data.se_ctime <= 0 ? context.getString(2131297585) : (DateUtil.formatDate(data.se_ctime * 1000, DateUtil.DATE_FORMAT));
        holder.dateText.setText(String.format(context.getString(2131296887), timeStr));
    }

    protected void bindDivider(HouseSellReferListAdapter$ItemHolder holder, HouseListBean data, int position) {
        // With 5 items, only position 4 satisfies position + 1 == getCount().
        if (position + 1 == getCount() && hideDividerOnLast) {
            // INVISIBLE keeps the divider's space, so the last row's height matches the others.
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    protected void bindDesc(HouseSellReferListAdapter$ItemHolder holder, HouseListBean data) {
        // Visibility is set on both branches so a recycled row does not show an old description.
        if (!TextUtils.isEmpty(data.desc)) {
            holder.descText.setVisibility(View.VISIBLE);
            holder.descText.setText(data.desc);
        } else {
            holder.descText.setVisibility(View.GONE);
        }
    }

    /**
     * Joins two strings with "/", skipping null or empty ones: ("a","b") gives "a/b", ("a","")
     * gives "a", (null,"b") gives "b", and two empty inputs give an empty string.
     */
    private String joinNonEmpty(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
        }
        if (!TextUtils.isEmpty(str2)) {
            // The slash is added only when the first part was appended, so the result never starts
            // with "/".
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append("/");
            }
            sb.append(str2);
        }
        return sb.toString();
    }
}
