/*
 * Fills a second-hand listing row from a HouseListBean. initView inflates the row layout and looks
 * up each widget with findViewById into private fields. refreshView then fills those fields with
 * the image, the title, whole-number average and total prices, a room/hall/area/orientation line,
 * a recommend badge and a strip of colored tags. Tags are sorted with the inner TagCompare and
 * added while each one still fits in the width left beside the image, and the first tag that does
 * not fit ends the method. initView must run before refreshView.
 */
package com.cydetec.sh.android.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.HouseListBean;
import com.cydetec.sh.android.constant.TabContant;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.BorderTextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SecondHandHolder extends BaseHolder<HouseListBean> {
    private TextView mHousePricezufang;
    private ImageView mHouseImage;
    private TextView mHousetitle;
    private TextView mHouseInfo;
    private TextView mHouseprice;
    private TextView mHouseaddress;
    private TextView mHouseavgprice;
    private LinearLayout mSchoollist;
    private TextView mRecommendView;

    private LinearLayout llHouseDes;

    private LinearLayout mHousetag;
    private LinearLayout mHouseschool;

    @Override
    public View initView() {
        // findViewById gives null for an id absent from this layout, and refreshView would then
        // fail on the first use of that field.
        View view = UIUtils.inflateView(R.layout.home_second_hand_house_list_item);
        mHouseImage = (ImageView) view.findViewById(R.id.iv_house_img);
        mHousetitle = (TextView) view.findViewById(R.id.tv_house_title);
        mHouseInfo = (TextView) view.findViewById(R.id.tv_house_info);

        mHouseprice = (TextView) view.findViewById(R.id.tv_house_price);
        mHouseaddress = (TextView) view.findViewById(R.id.tv_house_address);
        mHousePricezufang = (TextView) view.findViewById(R.id.tv_house_price_zufang);

        mHouseavgprice = (TextView) view.findViewById(R.id.tv_house_avgprice);
        mRecommendView = (TextView) view.findViewById(R.id.tv_is_recommend);
        mSchoollist = (LinearLayout) view.findViewById(R.id.lyt_school_list);
        mHousetag = (LinearLayout) view.findViewById(R.id.house_tag);
        mHouseschool = (LinearLayout) view.findViewById(R.id.ll_house_school);
        llHouseDes = (LinearLayout) view.findViewById(R.id.ll_house_des);
        return view;
    }

    @Override
    public void refreshView() {
        // The strip is emptied first because tags are only appended below; otherwise the tags from
        // an earlier refresh would stay.
        mHousetag.removeAllViews();
        HouseListBean data = getData();
        Utils.setImage( mHouseImage,data.mainPhotoUrl);
        mHousetitle.setText(data.title);
         // The int cast drops the fraction, so 52340.8 shows as 52340 followed by the unit text.
         mHouseavgprice.setText(((int) data.unitPrice)
                + UIUtils.getResources3().getString(R.string.unit_sell_avg_price));
         mHouseaddress.setText(data.propertyName);
        if (StringUtils.isEmpty(data.face)) {
            // Unlike FollowHolder, this writes the empty string back into the bean's face field.
            data.face = "";
        }
         // With room 3, hall 2, acreage 89.6 and face "S", this reads "3室2厅 89㎡  S".
         mHouseInfo.setText(data.room + "室"
                + data.hall + "厅 "
                + (int) data.acreage + "㎡  "
                + data.face);
        mHouseprice.setText("" + (int) data.showPrice);
        mHouseprice.getPaint().setFakeBoldText(true);

        // The badge shows only when isRecommend == 1; any other value hides it.
        int recommendVisibility = data.isRecommend == 1 ? View.VISIBLE : View.GONE;
        mRecommendView.setVisibility(recommendVisibility);


        // Arrays.asList wraps the bean's array without copying it, so the sort below reorders
        // data.tags itself.
        List<String> mTagName = Arrays.asList(data.tags);
        //排序
        Collections.sort(mTagName, new TagCompare());
        for (int i = 0; i < mTagName.size(); i++) {
            String shortTag = mTagName.get(i);
            String tagName = TabContant.getTag(shortTag);
            // Codes whose label StringUtils.isEmpty reports empty are skipped. The margins still
            // go by i, so only a tag at index 0 gets the -5 margins.
            if (!StringUtils.isEmpty(tagName)) {
                String textColor = TabContant.getColor(shortTag);
                BorderTextView textView = new BorderTextView(UIUtils.getContext(), textColor);
                textView.setText(" " + tagName + " ");
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor(textColor));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mHouseavgprice.getLayoutParams());
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                if (i != 0) {
                    layoutParams.setMargins(8, 0, 0, 0);
                } else {
                    layoutParams.setMargins(-5, 0, -5, 0);
                }
                textView.setLayoutParams(layoutParams);
                ((View) llHouseDes.getParent()).measure(100000000, 10000000);
                // des_w sums the left and right margins of the title's parent, which must carry
                // LinearLayout.LayoutParams for the cast to hold.
                int des_w = ((LinearLayout.LayoutParams) ((View) mHousetitle.getParent()).getLayoutParams()).rightMargin + ((LinearLayout.LayoutParams) ((View) mHousetitle.getParent()).getLayoutParams()).leftMargin;
                WindowManager wm = (WindowManager) UIUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
                int width_screen = wm.getDefaultDisplay().getWidth();
                int width_pic = ((RelativeLayout.LayoutParams) mHouseImage.getLayoutParams()).width;
                // With a 1080 px screen, a 300 px image and 40 px of margins, this is 740 px.
                int width_allow = width_screen - width_pic - des_w;
                int curent_width = 0;
                // Adds up the width of each tag already shown plus 8dp for its gap; for example,
                // one 200 px tag at 2 px per dp gives 216.
                for(int j= 0;j<mHousetag.getChildCount();j++){
                    BorderTextView tempTextView = ((BorderTextView) mHousetag.getChildAt(j));
                    tempTextView.measure(100000000, 10000000);
                    int tempWidth = tempTextView.getMeasuredWidth();
                    curent_width += tempWidth + UIUtils.dp2px(8);
                }
                textView.measure(100000000, 10000000);
                // A tag too wide for what remains ends refreshView, so this tag and all later ones
                // are left out.
                if(textView.getMeasuredWidth()>width_allow-curent_width) {
                    return;
                }
                mHousetag.addView(textView);
            }

        }
    }

    /**
     * Orders tag codes by TabContant.getTagOrder for the sort in refreshView.
     */
    class TagCompare implements Comparator<String> {

        @Override
        public int compare(String lhs, String rhs) {
            // Returns 1 when lhs has the smaller sort index, 0 when equal and -1 otherwise, so
            // tags with a larger index come first.
            if (TabContant.getTagOrder(lhs) - TabContant.getTagOrder(rhs) <= 0 && TabContant.getTagOrder(lhs) - TabContant.getTagOrder(rhs)<0) {
                return 1;
            }
            return TabContant.getTagOrder(lhs) - TabContant.getTagOrder(rhs) == 0 ? 0 : -1;
        }
    }
}
