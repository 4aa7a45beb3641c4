/*
 * Renders one rental listing row from a ListBean and opens its detail screen when tapped. initView
 * inflates tenement_list_item, binds the annotated views and makes the whole row its own click
 * listener. refreshView fills the text, rebuilds the tag strip and loads the photo with img_defult
 * passed as fallback. onClick records an analytics event and starts TenementDetailActivity with
 * the bound listing's houseRentId. Tags are ordered by the nested TagCompare and added while each
 * one fits the width beside the photo.
 */
package com.cydetec.sh.android.tenement.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.framework.component.AnalysisTool;
import com.framework.component.util.CitySwitchTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.constant.TabContant;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.tenement.activity.TenementDetailActivity;
import com.cydetec.sh.android.tenement.activity.TenementListActivity;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.BorderTextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TenementListHolder extends BaseHolder<ListBean>  implements View.OnClickListener {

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
    @Bind(R.id.ll_house_price)
    LinearLayout llHousePrice;
    /**
     * Root of the row; the whole row takes clicks, not a single child view.
     */
    View view;
    @Bind(R.id.house_tag)
    LinearLayout houseTag;
    ListBean bean;
    /**
     * Supplies the context for the detail Intent and the analytics event, and starts the activity.
     */
    TenementListActivity activity;

    public TenementListHolder(TenementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public View initView() {

        view = UIUtils.inflateView(R.layout.tenement_list_item);
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
        return view;

    }

    @Override
    public void refreshView() {
        bean = getData();

        tvHouseAddress.setText(bean.getPropertyName());

        tvHouseTitle.setText(bean.getTitle());

        // Avoids the literal text null, which string concatenation would print for a null face.
        String face = null;
        if (bean.getFace() == null) {
            face = "";
        } else {
            face = bean.getFace();
        }
        // For example, room 2, hall 1 and acreage 89.6 give 2室1厅 89㎡ followed by two spaces and
        // the face.
        tvHouseInfo.setText(bean.getRoom() + "室" + bean.getHall() + "厅 " + (int) bean.getAcreage() + "㎡  " + face);
        // Concatenating with an empty string passes text; a numeric price passed to setText
        // directly would be read as a resource id.
        tvHousePrice.setText(bean.getRentPrice() + "");
        List<String> arrayList = bean.getTags();
        // Sorts the bean's own tag list in place, highest tag order first.
        Collections.sort(arrayList, new TagCompare());
        houseTag.removeAllViews();
        for (int i = 0; i < arrayList.size(); i++) {
            String tag = arrayList.get(i);
            String name = TabContant.getTag(tag);
            // Tags with a null or empty name are skipped.
            if (StringUtils.isEmpty(name)) {
                continue;
            }
            String color = TabContant.getColor(tag);
            BorderTextView tv = new BorderTextView(UIUtils.getContext(), color);
            tv.setText(" " + name + " ");
            tv.setTextSize(12);
            tv.setTextColor(Color.parseColor(color));
            // Wrap-content params with an 8 px left gap are applied only to tags after index 0.
            LayoutParams paramstag = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                paramstag.setMargins(8, 0, 0, 0);
                tv.setLayoutParams(paramstag);
            }
            // The title's parent must use LinearLayout.LayoutParams, or this cast fails.
            int capcity = ((LayoutParams) ((View) tvHouseTitle.getParent()).getLayoutParams()).rightMargin
                    + ((LayoutParams) ((View) tvHouseTitle.getParent()).getLayoutParams()).leftMargin;
            // w is the screen width minus the photo width minus those margins. For example, 1080 -
            // 300 - 40 = 740 px.
            int w = (((WindowManager) UIUtils.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - ((LayoutParams) ivHouseImg.getLayoutParams()).width)
                    - capcity;
            int host = 0;
            // 已有标签占满可用宽度时不再添加
            for (int j = 0; j < houseTag.getChildCount(); j++) {
                BorderTextView tagView = (BorderTextView) houseTag.getChildAt(j);
                tagView.measure(100000000, 10000000);
                host += tagView.getMeasuredWidth();
                host += UIUtils.dp2px(8);
            }
            tv.measure(100000000, 10000000);
            // The break stops adding tags but still reaches the image load below.
            if (tv.getMeasuredWidth() > (w - host)) {
                break;
            }
            houseTag.addView(tv);
        }
        // R.drawable.img_defult is passed for both extra drawable arguments.
        Utils.setImage(ivHouseImg, bean.getMainPhotoUrl(), R.drawable.img_defult, R.drawable.img_defult);
    }
    /**
     * Orders tags by descending TabContant.getTagOrder. With orders 5 and 2, 5 - 2 > 0 returns -1,
     * so the tag with order 5 comes first. Equal orders return 0, and Collections.sort keeps such
     * tags in their existing order.
     */
    class TagCompare implements Comparator<String> {

        @Override
        public int compare(String lhs, String rhs) {
            if (TabContant.getTagOrder(lhs) - TabContant.getTagOrder(rhs) > 0) {
                return -1;
            } else if (TabContant.getTagOrder(lhs) - TabContant.getTagOrder(rhs) < 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(activity, TenementDetailActivity.class);
        // getData is read at click time, so the Intent carries the listing currently bound to this
        // row.
        intent.putExtra("houseRentId", getData().getHouseRentId());
        // The event name ends with the current city code, so each city is counted separately.
        AnalysisTool.getInstance().addEvent(activity, "Rent_Detail_" + CitySwitchTool.getCityCode());
        activity.startActivity(intent);
    }
}
