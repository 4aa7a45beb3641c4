/*
 * Binds one second-hand listing to a recycler row and opens its detail screen on tap. refresh
 * fills the title, unit price, room layout, area, orientation and total price from the bound
 * HouseListBean. It shows the recommend label only when the adapter has flagged a community search
 * through setIsSearchByCommunityId. It then sorts the listing's tags with TagCompare and appends
 * bordered labels until the next one would overflow the row. onClick passes houseSellId to
 * HouseDetailActivity and logs an analytics event keyed by the current city code.
 */
package com.cydetec.sh.android.secondhand.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.framework.component.AnalysisTool;
import com.framework.component.util.CitySwitchTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HouseDetailActivity;
import com.cydetec.sh.android.bean.HouseListBean;
import com.cydetec.sh.android.constant.TabContant;
import com.cydetec.sh.android.holder.BaseHolder4Recy;
import com.cydetec.sh.android.holder.BaseRecyclerHolder;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.BorderTextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SecondHandListHolder extends BaseHolder4Recy<HouseListBean> {
    private BaseRecyclerHolder dataHolder;

    /**
     * Orders tags by descending TabContant.getTagOrder: it returns 1 when the first tag's order is
     * lower, -1 when it is higher and 0 when they are equal. For orders 3 and 1, the difference 2
     * skips the first branch and yields -1, so the order-3 tag sorts first.
     */
    class TagCompare implements Comparator<String> {

        @Override
        public int compare(String arg0, String arg1) {
            if (TabContant.getTagOrder(arg0) - TabContant.getTagOrder(arg1) <= 0) {
                if (TabContant.getTagOrder(arg0) - TabContant.getTagOrder(arg1) < 0) {
                    return 1;
                }
            }
            return TabContant.getTagOrder(arg0) - TabContant.getTagOrder(arg1) == 0 ? 0 : -1;
        }
    }

    @Bind(R.id.iv_house_img)
    ImageView ivHouseImg;

    @Bind(R.id.tv_house_title)
    TextView tvHouseTitle;

    @Bind(R.id.tv_house_info)
    TextView tvHouseInfo;

    @Bind(R.id.tv_house_price)
    TextView tvHousePrice;

    @Bind(R.id.ll_house_des)
    LinearLayout llHouseDes;

    @Bind(R.id.tv_house_address)
    TextView tvHouseAddress;

    @Bind(R.id.tv_house_avgprice)
    TextView tvHouseAvgprice;

    @Bind(R.id.tv_is_recommend)
    TextView recommendView;

    @Bind(R.id.iv_video)
    ImageView videoView;

    @Bind(R.id.ll_house_price)
    LinearLayout llHousePrice;

    @Bind(R.id.house_tag)
    LinearLayout houseTag;

    @Bind(R.id.ll_house_school)
    LinearLayout llHouseSchool;

    @Bind(R.id.lyt_school_list)
    LinearLayout lytSchoolList;
    /**
     * Set by the adapter from the protocol's community_id before binding. It stays false unless
     * that id is non-empty.
     */
    boolean isSearchByCommunityId = false;

    @Override
    public View createItemView() {

        return UIUtils.inflateView(R.layout.home_second_hand_house_list_item);
    }

    @Override
    public void refresh() {
        // Clears the tags left from the previous listing first; otherwise a recycled row would
        // keep appending labels.
        houseTag.removeAllViews();
        HouseListBean houseBean = getData();
        Utils.setImage(ivHouseImg, houseBean.mainPhotoUrl, R.drawable.img_defult,
                R.drawable.img_defult);
        tvHouseTitle.setText(houseBean.title);
        // The int cast truncates, so a unitPrice of 23456.8 shows as 23456 followed by the unit
        // string.
        tvHouseAvgprice.setText(((int) houseBean.unitPrice) + UIUtils.getResources3().getString(R.string.unit_sell_avg_price));
        tvHouseAddress.setText(houseBean.propertyName);


        if (StringUtils.isEmpty(houseBean.face))
            houseBean.face = "";
        // With room 2, hall 1, acreage 75.6 and face 南 this reads 2室1厅 75㎡  南; the area is
        // truncated like the prices.
        tvHouseInfo.setText(houseBean.room
                + "室"
                + houseBean.hall
                + "厅"
                + " "
                + ((int) houseBean.acreage)
                + "㎡"
                + "  "

                + houseBean.face);
        tvHousePrice.setText(((int) houseBean.showPrice) + "");
        tvHousePrice.getPaint().setFakeBoldText(true);

        int isShow;// 推荐标签只在按小区搜索时展示, 默认不展示
        if (houseBean.isRecommend == 1 && isSearchByCommunityId) {
            isShow = View.VISIBLE;
        } else {
            isShow = View.GONE;
        }
        recommendView.setVisibility(isShow);
        // Arrays.asList is backed by houseBean.tags, so sorting the list also reorders the bean's
        // own array.
        List<String> tags = Arrays.asList(houseBean.tags);
        Collections.sort(tags, new TagCompare());

        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);


            // Tags with no display text are skipped, but i still counts them. If the first tag is
            // skipped, the next shown tag takes the i != 0 branch.
            String t = TabContant.getTag(tag);
            if (StringUtils.isEmpty(t))
                continue;
            String color = TabContant.getColor(tag);
            BorderTextView textview = new BorderTextView(UIUtils.getContext(), color);
            textview.setText(" " + t + " ");
            textview.setTextSize(12);
            textview.setTextColor(Color.parseColor(color));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tvHouseAvgprice.getLayoutParams());
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            if (i != 0) {
                params.setMargins(8, 0, 0, 0);
                textview.setLayoutParams(params);
            } else {
                params.setMargins(-5, 0, -5, 0);
            }
            ((View) llHouseDes.getParent()).measure(0x5F5E100, 0x989680);
            // Room for tags is the screen width minus the title container's left and right margins
            // and the image width. For example, a 1080-pixel display with 16 + 16 margins and a
            // 300-pixel image leaves 748.
            int margin = ((LinearLayout.LayoutParams) ((View) tvHouseTitle.getParent()).getLayoutParams()).rightMargin

                    + ((LinearLayout.LayoutParams) ((View) tvHouseTitle.getParent()).getLayoutParams()).leftMargin
                    + ((RelativeLayout.LayoutParams) ((View) ivHouseImg).getLayoutParams()).width;
            Display display = ((WindowManager) UIUtils.getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            int width = display.getWidth() - margin;

            // stop adding tags once the row is full
            int length = 0;
            // Adds up the width of each tag already placed plus 8dp. Once the new tag is wider
            // than the space left, refresh returns and the remaining tags are dropped.
            for (int j = 0; j < houseTag.getChildCount(); j++) {
                BorderTextView tv = (BorderTextView) houseTag.getChildAt(j);
                tv.measure(0x5F5E100, 0x989680);
                length += tv.getMeasuredWidth() + UIUtils.dp2px(8);
            }
            textview.measure(0x5F5E100, 0x989680);
            // In a 748-pixel row where placed tags and gaps already take 620, a tag measured at
            // 140 exceeds the remaining 128 and ends refresh.
            if (textview.getMeasuredWidth() > width - length) {
                return;
            }
            houseTag.addView(textview);
        }
    }

    Context context;

    /**
     * Keeps the context for onClick, which uses it to start the detail screen and log the
     * analytics event.
     */
    public SecondHandListHolder(Context context) {
        super(UIUtils.inflateView(R.layout.home_second_hand_house_list_item));
        this.context = context;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics agent is notified before the base click handling and before the detail
        // screen starts.
        VdsAgent.onClick(this, v);
        super.onClick(v);
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("houseSellId", getData().houseSellId);
        intent.putExtra("TAG_PAGE_NAME", "二手房详情");
        AnalysisTool.getInstance().addEvent(context, "SecondHand_Detail_" + CitySwitchTool.getCityCode());
        context.startActivity(intent);
    }

    public void setIsSearchByCommunityId(boolean isSearchByCommunityId) {
        this.isSearchByCommunityId = isSearchByCommunityId;
    }

}
