/*
 * Fills a list of viewed houses, one row per SeeHouseBean, each row with a checkbox. The set of
 * checked house codes lives in selectedHouseCodes, not in the views, so recycled rows are rebuilt
 * from it on every bind. Each toggle updates that list and hands the whole list to the listener
 * given at construction. The constructor works out, once, how wide a row's tag strip may be from
 * the screen width. That width caps how many tags each row lays out.
 */
package com.torneza.android.houseshowing.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.houseshowing.Bean.SeeHouseBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.util.PriceUtil;
import com.torneza.util.TagUtil;
import com.cydetec.common.utils.math.DecimalUtil;

import java.util.ArrayList;
import java.util.List;

public class AccuseSeeRecordListAdapter extends BaseListAdapter<SeeHouseBean> {

    /**
     * Must be non-null, because onCheckedChanged calls it on every toggle with no null check.
     */
    OnItemCheckedChangeListener checkedChangeListener;

    public interface OnItemCheckedChangeListener{
        void onSelectedHouseCodesChanged(List<String> selectedHouseCodes);
    }

    /**
     * Pixels left for the tag row after both side paddings, the right row padding and the checkbox
     * are taken out.
     */
    private int contentWidth;

    public AccuseSeeRecordListAdapter(Context context, OnItemCheckedChangeListener listener) {
        super(context);
        // The context is cast to Activity here, so the adapter can only be built from an Activity
        // context.
        int screenWidth = Tools.getDisplay((Activity) context).getWidth();
        int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.dp16);
        int row_right_padding = context.getResources().getDimensionPixelSize(R.dimen.row_right_padding);
        int checkboxWidth = context.getResources().getDimensionPixelSize(R.dimen.dp24);
        // Example: a 1080 px screen with 48 px side padding, 30 px right padding and a 72 px
        // checkbox gives 1080 - 96 - 30 - 72 = 882 px.
        contentWidth = screenWidth - 2 * horizontalPadding - row_right_padding - checkboxWidth;
        checkedChangeListener = listener;
    }

    /**
     * The checked house codes, kept free of duplicates by the contains checks. It is the only
     * record of selection, since row views are reused.
     */
    List<String> selectedHouseCodes = new ArrayList<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SeeHouseBean bean = getItems().get(position);
        // Reuses a recycled row when one is offered; every field is then reset in bindItemView, so
        // stale data from another bean cannot show.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_house_see_history, null);
        }
        bindItemView(convertView, bean);
        return convertView;
    }

    private void bindItemView(View convertView, final SeeHouseBean bean) {
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
        // The listener is cleared before setChecked. Otherwise, restoring a recycled row's state
        // would fire the listener left by the bean it showed before, and add or remove the wrong
        // code.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selectedHouseCodes.contains(bean.getHouse_code()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!selectedHouseCodes.contains(bean.getHouse_code())) {
                        selectedHouseCodes.add(bean.getHouse_code());
                    }
                }else {
                    if (selectedHouseCodes.contains(bean.getHouse_code())){
                        // remove is called with a String, so it removes by equality rather than by
                        // index.
                        selectedHouseCodes.remove(bean.getHouse_code());
                    }
                }
                // Sends the live list after each change, so the listener always sees the full
                // current selection.
                checkedChangeListener.onSelectedHouseCodesChanged(getSelectedHouseCodes());
            }
        });
        TextView listItemPosition = (TextView) convertView.findViewById(R.id.listitem_position);
        ImageView cover_pic_img = (ImageView) convertView.findViewById(R.id.cover_pic_img);
        TextView avg_price_tv = (TextView) convertView.findViewById(R.id.avg_price_tv);
        TextView blueprint_info_tv = (TextView) convertView.findViewById(R.id.blueprint_info_tv);
        TextView community_tv = (TextView) convertView.findViewById(R.id.community_tv);
        LinearLayout label_lay = (LinearLayout) convertView.findViewById(R.id.label_lay);
        TextView has_sold_house_tv = (TextView) convertView.findViewById(R.id.has_sold_house_tv);
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.trim(bean.getCover_pic()), cover_pic_img, imageOptions);
        // Second-hand listings format the price with spanWanPrice; every other house type uses
        // spanAreaPrice.
        if ("ershoufang".equals(Tools.trim(bean.getHouse_type()))) {
            avg_price_tv.setText(PriceUtil.spanWanPrice(context, bean.getPrice()));

        } else {
            avg_price_tv.setText(PriceUtil.spanAreaPrice(context, bean.getPrice()));
        }
        // Fills the layout string with bedrooms, halls, area and orientation. The area goes
        // through doubleToSmartInt before formatting.
        blueprint_info_tv.setText(Tools.format(context.getString(R.string.market_new_house_special),
                bean.getBlueprint_bedroom_num(), bean.getBlueprint_hall_num(), DecimalUtil.doubleToSmartInt(bean.getArea()),
                Tools.trim(bean.getOrientation())));
        community_tv.setText(Tools.trim(Tools.trim(Tools.trim(bean.getCommunity_name()))));

        // Sold and stopped states each show a badge with their own text and background. Any other
        // state hides it, which also clears a badge left on a recycled row.
        if ("yi_shou".equals(bean.getHouse_state())) {
            has_sold_house_tv.setVisibility(View.VISIBLE);
            has_sold_house_tv.setText(R.string.has_sold_house_status);
            has_sold_house_tv.setBackgroundResource(2131624112);
        } else  if ("ting_shou".equals(bean.getHouse_state())) {
            has_sold_house_tv.setVisibility(View.VISIBLE);
            has_sold_house_tv.setText(R.string.has_rented_house_status);
            has_sold_house_tv.setBackgroundResource(2131624206);
        } else {
            has_sold_house_tv.setVisibility(View.GONE);
        }
        // A null tag list hides the strip. Otherwise the tags are built and added only as far as
        // contentWidth allows.
        if (bean.getTags() != null) {
            label_lay.setVisibility(View.VISIBLE);
            TagUtil.addTagsWithinWidth(context, label_lay, TagUtil.createNewTags(context, bean.getTags().toArray(new String[0])), contentWidth);
        } else {
            label_lay.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the field itself, not a copy, so callers see and can change the adapter's live
     * selection.
     */
    public List<String> getSelectedHouseCodes() {
        return selectedHouseCodes;
    }
}
