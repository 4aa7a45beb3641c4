/*
 * Shows a ranked list of hot houses, where each row's rank comes from its position and the row
 * shows the community name, a count with a label fixed for the whole adapter, a detail line
 * formatted from layout, area and price fields, and a tag text. getView caches each row's views in
 * a ViewHolder and then calls bindRank, which picks one of four rank widgets by the size of the
 * rank. The row whose house code equals the code given to the constructor is drawn in another text
 * color with a visible mark.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.bean.ApiBean.HostHouseHotListBean;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.MyTextView;

public class HostHouseHotAdapter extends BaseListAdapter<HostHouseHotListBean> {

    /**
     * Not read within this class; the label shown in each row is the tagLabel string passed to the
     * constructor.
     */
    public static final String FOLLOW_LABEL = "关注";
    public static final String VIEW_LABEL = "带看";
    public static final String BROWSE_LABEL = "浏览";

    private String tagLabel;
    /**
     * Compared with each item's house_code; a null value means no row is highlighted.
     */
    private String selectedHouseCode;

    public HostHouseHotAdapter(Context context, String tagLabel, String selectedHouseCode) {
        super(context);
        this.tagLabel = tagLabel;
        this.selectedHouseCode = selectedHouseCode;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(2130969009, parent, false);
            holder = new ViewHolder();
            holder.rankIcon = (ImageView) view.findViewById(R.id.iv_host_house_hot_rank_icon);
            holder.rankOneDigit = (MyTextView) view.findViewById(R.id.tv_host_house_hot_rank_one_digit);
            holder.rankTwoDigits = (MyTextView) view.findViewById(R.id.tv_host_house_hot_rank_two_digits);
            holder.rankThreeDigits = (MyTextView) view.findViewById(R.id.tv_host_house_hot_rank_three_digits);
            holder.communityName = (MyTextView) view.findViewById(R.id.tv_layout_house_item_title);
            holder.selectedMark = (MyTextView) view.findViewById(R.id.tv_host_house_hot_selection_mark);
            holder.countText = (MyTextView) view.findViewById(R.id.tv_host_house_hot_count);
            holder.labelText = (MyTextView) view.findViewById(R.id.tv_host_house_hot_label);
            holder.detailText = (MyTextView) view.findViewById(R.id.tv_layout_house_item_subtitle);
            holder.tagInfo = (TextView) view.findViewById(R.id.tv_layout_house_item_tag);
            holder.divider = view.findViewById(R.id.layout_host_house_hot_divider);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        HostHouseHotListBean bean = getItem(position);
        // Ranks are 1-based, so position 0 shows rank 1.
        bindRank(holder, position + 1);
        // TextUtils.isEmpty treats both null and an empty name as missing, so a fixed placeholder
        // is shown instead.
        if (TextUtils.isEmpty(bean.community_name)) {
            holder.communityName.setText("暂无小区名");
        } else {
            holder.communityName.setText(bean.community_name);
        }
        holder.countText.setText(String.valueOf(bean.count));
        holder.labelText.setText(tagLabel);
        // The cast truncates area to a whole number, so 89.6 becomes 89, and price is divided by
        // 10000 before it goes into the format string.
        holder.detailText.setText(String.format(UIUtils.getString(2131297034),
                bean.blueprint_bedroom_num, bean.blueprint_hall_num,
                (int) (double) bean.area, bean.price / 10000, bean.unit_price));
        holder.tagInfo.setText(bean.tag_info);
        // equals is called on the adapter's code, so an item with a null house_code simply does
        // not match.
        if (selectedHouseCode != null && selectedHouseCode.equals(bean.house_code)) {
            // Both branches set the color and the mark, so a recycled row never keeps the
            // highlight of a previous item.
            holder.communityName.setTextColor(UIUtils.getColor(2131624152));
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.communityName.setTextColor(UIUtils.getColor(2131623964));
            holder.selectedMark.setVisibility(View.GONE);
        }
        // The last row hides its divider; INVISIBLE keeps the divider's space in the layout.
        if (position == getItems().size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Shows exactly one of the four rank widgets and hides the other three, so a recycled row
     * never shows two ranks: ranks 1 to 3 use one of three drawables in the icon, 4 to 9 the
     * one-digit text, 10 to 99 the two-digit text, and 100 or more the three-digit text. For
     * example, rank 42 shows only the two-digit view with "42".
     */
    private void bindRank(ViewHolder holder, int rank) {
        if (rank <= 3) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankOneDigit.setVisibility(View.INVISIBLE);
            holder.rankTwoDigits.setVisibility(View.INVISIBLE);
            holder.rankThreeDigits.setVisibility(View.INVISIBLE);

            if (rank == 1) {
                holder.rankIcon.setImageDrawable(UIUtils.getDrawable(2130838041));
            } else if (rank == 2) {
                holder.rankIcon.setImageDrawable(UIUtils.getDrawable(2130838042));
            } else if (rank == 3) {
                holder.rankIcon.setImageDrawable(UIUtils.getDrawable(2130838043));
            }
        } else if (rank < 10) {
            holder.rankIcon.setVisibility(View.INVISIBLE);
            holder.rankOneDigit.setVisibility(View.VISIBLE);
            holder.rankTwoDigits.setVisibility(View.INVISIBLE);
            holder.rankThreeDigits.setVisibility(View.INVISIBLE);

            holder.rankOneDigit.setText(String.valueOf(rank));
        } else if (rank < 100) {
            holder.rankIcon.setVisibility(View.INVISIBLE);
            holder.rankOneDigit.setVisibility(View.INVISIBLE);
            holder.rankTwoDigits.setVisibility(View.VISIBLE);
            holder.rankThreeDigits.setVisibility(View.INVISIBLE);

            holder.rankTwoDigits.setText(String.valueOf(rank));
        } else {
            holder.rankIcon.setVisibility(View.INVISIBLE);
            holder.rankOneDigit.setVisibility(View.INVISIBLE);
            holder.rankTwoDigits.setVisibility(View.INVISIBLE);
            holder.rankThreeDigits.setVisibility(View.VISIBLE);

            holder.rankThreeDigits.setText(String.valueOf(rank));
        }
    }

    /**
     * Views are looked up once per inflated row; divider is a plain View because only its
     * visibility changes.
     */
    private class ViewHolder {
        ImageView rankIcon;
        MyTextView rankOneDigit;
        MyTextView rankTwoDigits;
        MyTextView rankThreeDigits;
        MyTextView communityName;
        MyTextView selectedMark;
        MyTextView countText;
        MyTextView labelText;
        MyTextView detailText;
        TextView tagInfo;
        View divider;
    }

}
