/*
 * Adapts the traded-home rows for sold listings. The title comes from new_title, the subtitle is
 * built from orientation, floor and area, and the divider under the last row can be hidden. Cover,
 * price, unit price and description are still bound by BaseHouseTradedListAdapter's steps.
 */
package com.torneza.adapter.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.cydetec.common.utils.math.DecimalUtil;

/**
 * 查看已售房源
 */
public class HouseSoldListAdapter extends BaseHouseTradedListAdapter {

    /**
     * When true, the last row's divider is hidden. The one-argument constructor passes false.
     */
    private boolean hideLastDivider;

    public HouseSoldListAdapter(Context context) {
        this(context, false);
    }

    public HouseSoldListAdapter(Context context, boolean hideLastDivider) {
        super(context);
        this.hideLastDivider = hideLastDivider;
    }

    @Override
    protected void bindTitle(BaseHouseTradedListAdapter.ItemHolder holder, TradedHouseDataInfo entity) {
        holder.titleView.setText(TextUtils.isEmpty(entity.new_title) ? context.getString(R.string.string_default) : entity.new_title);
    }

    @Override
    protected void hideSubtitle(ItemHolder holder, TradedHouseDataInfo entity) {
        String text = "";
        // When both orientation and floor_state are empty, the location_illegal text is shown and
        // the area is not used.
        if (TextUtils.isEmpty(entity.orientation) && TextUtils.isEmpty(entity.floor_state)) {
            text = context.getString(R.string.location_illegal);
            holder.subtitleView.setText(text);
        } else {
            String area = "";
            // The area is added only when it is positive, as the doubleToSmartInt value followed
            // by the message_square text.
            if (entity.area > 0) {
                area = DecimalUtil.doubleToSmartInt(entity.area) + UIUtils.getString(R.string.message_square);
            }
            text = formatJoined(entity.orientation, entity.floor_state, area);
            holder.subtitleView.setText(text);
        }
    }

    /**
     * 成交日期
     */
    @Override
    protected void bindSignDate(ItemHolder holder, TradedHouseDataInfo entity) {
        String value = String.format(context.getString(R.string.traded_date),
                TextUtils.isEmpty(entity.sign_date) ? context.getString(R.string.no_sign_date) : entity.sign_date);
        holder.signDateView.setText(value);
    }

    /**
     * Joins the non-empty parts with "/" and skips empty ones without leaving extra separators.
     * For example, ("A", "", "C") gives "A/C", ("", "B", "") gives "B", and all empty gives "".
     */
    private String formatJoined(String first, String second, String third) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(first)) {
            sb.append(first);
        }

        if (!TextUtils.isEmpty(second)) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append("/");
            }
            sb.append(second);
        }
        if (!TextUtils.isEmpty(third)) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append("/");
            }
            sb.append(third);
        }
        return sb.toString();
    }

    /**
     * 是否绑定分割线
     */
    @Override
    protected void bindDivider(BaseHouseTradedListAdapter.ItemHolder holder, TradedHouseDataInfo entity, int position) {

        // The divider is made invisible only on the last row when hideLastDivider is true. For
        // example, with getCount 5, this applies only at position 4. Both branches set the
        // visibility because rows are reused.
        if (position + 1 == getCount() && hideLastDivider) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }
}
