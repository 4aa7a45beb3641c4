/*
 * Shows one row per monthly community report: cover image, month, year, community name, yearly
 * transaction price, a trend arrow and a composed summary sentence. getView reuses a recycled row
 * and its cached holder when one is given, and bindItem then fills every bound view from the list
 * item. buildTransSummary joins three localized fragments into the summary.
 */
package com.torneza.adapter;

import com.torneza.android.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.bean.CommunityMonthReportBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.DateUtil;

public class NewsCommunityMonthReportListAdapter extends BaseListAdapter<CommunityMonthReportBean.ListBean> {

    public NewsCommunityMonthReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a brand-new row is inflated and tagged with a holder, so a recycled row must
        // already carry one as its tag.
        NewsCommunityMonthReportListAdapter$ItemHolder itemHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_item_community_monthly_report, null);
            itemHolder = new NewsCommunityMonthReportListAdapter$ItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (NewsCommunityMonthReportListAdapter$ItemHolder) convertView.getTag();
        }
        bindItem(itemHolder, getItems().get(position));
        return convertView;
    }

    private void bindItem(NewsCommunityMonthReportListAdapter$ItemHolder holder, CommunityMonthReportBean.ListBean item) {
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(item.getCoverPic()), holder.coverImage, imageOptions);
        holder.monthText.setText(Tools.nullToEmpty(item.getMonth()));
        // The same month value appears twice: raw in monthText and passed through
        // DateUtil.formatMonth in dateText.
        holder.dateText.setText(DateUtil.formatMonth(item.getMonth()));
        holder.yearText.setText(Tools.nullToEmpty(item.getYear()));
        holder.communityNameText.setText(Tools.nullToEmpty(item.getCommunityName()));
        holder.transPriceText.setText(Tools.format(context.getString(R.string.community_report_year_trans_price), item.getTotalTransPrice()));

        float momTotalTransPrice = item.getMomTotalTransPrice();
        // A month-on-month change of exactly 0 hides the arrow. A positive change shows the up
        // icon and a negative one the down icon, so 3.2 shows up and -1.5 shows down.
        if (momTotalTransPrice == 0) {
            holder.trendIcon.setVisibility(View.GONE);
        } else {
            holder.trendIcon.setVisibility(View.VISIBLE);
            holder.trendIcon.setImageResource(item.getMomTotalTransPrice() > 0 ? R.drawable.icon_orange_up : R.drawable.icon_green_down);
        }
        holder.summaryText.setText(buildTransSummary(item));

    }

    /**
     * Concatenates a trend fragment, a transaction-count fragment and a listing-count fragment
     * with no separator, so any spacing must come from the string resources.
     */
    private String buildTransSummary(CommunityMonthReportBean.ListBean item) {
        String summary;
        float momTotalTransPrice = item.getMomTotalTransPrice();
        // A zero change gives the stable text. Otherwise the up or down word and the absolute
        // change fill the template, so -2.5 yields the down word with 2.5.
        String trendDesc = momTotalTransPrice == 0 ? UIUtils.getString(R.string.trans_summary_stable_without_desc) : String.format(UIUtils.getString(R.string.trans_summary_with_desc),
                context.getString(item.getMomTotalTransPrice() > 0 ? R.string.trans_summary_up : R.string.trans_summary_down),
                Math.abs(item.getMomTotalTransPrice())
        );

        // A count of 0 picks the fixed "no" text for that fragment, and any other count is
        // formatted into the "has" template.
        String listMonthDesc = item.getTotalTransAmount() == 0 ? UIUtils.getString(R.string.month_summary_no_trans) :
                String.format(UIUtils.getString(R.string.month_summary_has_trans), item.getTotalTransAmount());
        String listedDesc = item.getTotalListedAmount() == 0 ? UIUtils.getString(R.string.month_summary_no_listed) :
                String.format(UIUtils.getString(R.string.month_summary_has_listed), item.getTotalListedAmount());
        summary = trendDesc + listMonthDesc + listedDesc;
        return summary;
    }
}
