/*
 * Fills a vertical timeline of house news entries, where each row shows a description and a
 * formatted time beside a dot image. The first row is styled as the head of the line, with a
 * different image, a different text color and extra top padding. Later rows use a circle image and
 * no top padding. Rows reuse holders stored in the view tag.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.R;
import com.torneza.android.secondhouse.bean.newbean.HouseNewsBean;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.DateUtil;

public class HouseTimelineAdapter extends BaseListAdapter<HouseNewsBean.TimeLineListItemBean> {

    public HouseTimelineAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HouseTimelineAdapter$ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_house_timeline, parent, false);
            viewHolder = new HouseTimelineAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HouseTimelineAdapter$ViewHolder) convertView.getTag();
        }

        HouseNewsBean.TimeLineListItemBean bean = getItems().get(position);
        // A null entry leaves a recycled row showing its earlier content and a new row showing its
        // layout defaults.
        if (bean != null) {
            // Both branches set the image, both colors and the padding. A recycled view that moves
            // between the first and a later position is therefore fully restyled.
            if (position == 0) {
                viewHolder.dotImage.setImageDrawable(UIUtils.getDrawable(R.drawable.house_log_vertical_logo_img));
                viewHolder.descText.setTextColor(UIUtils.getColor(R.color.company_list_professor_text_p3bg));
                viewHolder.timeText.setTextColor(UIUtils.getColor(R.color.company_list_professor_text_p3bg));
                // Padding is given in dp and converted to pixels. The bottom padding is 25 dp in
                // both branches, and only the first row adds 40 dp on top.
                viewHolder.container.setPadding(0, DensityUtil.dpToPx(context, 40.0F), 0, DensityUtil.dpToPx(context, 25.0F));
            } else {
                viewHolder.dotImage.setImageDrawable(UIUtils.getDrawable(R.drawable.house_log_vertical_circle_img));
                viewHolder.descText.setTextColor(UIUtils.getColor(R.color.company_list_professor_text_p1bg));
                viewHolder.timeText.setTextColor(UIUtils.getColor(R.color.company_list_professor_text_p1bg));
                viewHolder.container.setPadding(0, 0, 0, DensityUtil.dpToPx(context, 25.0F));
            }
            viewHolder.descText.setText(bean.getDesc());
            // The date pattern is read from a string resource rather than a constant, so resources
            // decide how the time is shown.
            viewHolder.timeText.setText(DateUtil.formatDate(bean.getTime(), UIUtils.getString(R.string.house_timeline_dateformat)));
        }
        return convertView;
    }

}
