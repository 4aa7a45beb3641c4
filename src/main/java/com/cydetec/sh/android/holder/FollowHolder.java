/*
 * Fills a list row for a followed listing from a FollowHouseItemBean. initView inflates the row
 * layout and binds the thirteen widget fields, and it must run before refreshView, which
 * dereferences them. refreshView sets the image, title, prices, a room/hall/area/orientation line
 * and the property name, styles the row by the putAway status, and then rebuilds the tag strip.
 * Tags come from the comma-separated englishTags, are sorted by the inner TagCompare, and are
 * mapped through TabContant to a label and a color. They are added one at a time as
 * BorderTextViews until the next one would be wider than the space left beside the image.
 */
package com.cydetec.sh.android.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.FollowHouseItemBean;
import com.cydetec.sh.android.constant.TabContant;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.BorderTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FollowHolder extends BaseHolder<FollowHouseItemBean> {
    @Bind(R.id.cb_selected)
    CheckBox cbSelected;
    @Bind(R.id.iv_house_img)
    ImageView ivHouseImg;
    @Bind(R.id.tv_house_state)
    TextView tvHouseState;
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
    @Bind(R.id.ll_house_tag)
    LinearLayout llHouseTag;
    @Bind(R.id.ll_item)
    LinearLayout llItem;
    @Bind(R.id.iv_long_divider)
    View ivLongDivider;
    @Bind(R.id.iv_short_divider)
    View ivShortDivider;


    @Override
    public View initView() {
        View view = UIUtils.inflateView(R.layout.my_follow_house_not_yi_shou);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void refreshView() {
        FollowHouseItemBean data = getData();

        Utils.setImage(ivHouseImg, data.mainPhotoUrl);
        // With putAway 0 or 2 the row shows a state label and a gray struck-through title; 0 and 1
        // show both prices, while 2 hides them. With 1 the title goes back to black with no
        // strike-through and the label is hidden. Any other value changes none of these views, so
        // they keep whatever state they already had.
        switch (data.putAway) {
            case 0:
                //已下架
                tvHouseAvgprice.setVisibility(View.VISIBLE);
                tvHousePrice.setVisibility(View.VISIBLE);
                tvHouseState.setVisibility(View.VISIBLE);
                tvHouseState.setText("已下架");
                // Only the strike-through bit is added; the other paint flags are kept.
                tvHouseTitle.getPaint().setFlags(tvHouseTitle.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvHouseTitle.setTextColor(Color.GRAY);
                break;
            case 1:
                //在售
                tvHouseAvgprice.setVisibility(View.VISIBLE);
                tvHousePrice.setVisibility(View.VISIBLE);
                tvHouseTitle.setTextColor(Color.BLACK);
                // Clearing only the strike-through bit undoes what cases 0 and 2 set and keeps all
                // the other paint flags.
                tvHouseTitle.getPaint().setFlags(tvHouseTitle.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tvHouseState.setVisibility(View.GONE);
                break;
            case 2:
                //成交
                tvHouseAvgprice.setVisibility(View.GONE);
                tvHousePrice.setVisibility(View.GONE);
                tvHouseState.setVisibility(View.VISIBLE);
                tvHouseState.setText("已成交");
                tvHouseTitle.getPaint().setFlags(tvHouseTitle.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvHouseTitle.setTextColor(Color.GRAY);
                break;

            default:
                break;
        }
        // This text is set for every status, including 2, where the view is hidden.
        tvHouseAvgprice.setText(data.unitPrice + "元/㎡");
        //标题
        tvHouseTitle.setText(data.title);
        // 总价
        tvHousePrice.setText(data.showPrice + UIUtils.getString6(R.string.unit_sell_price));
        // 房型
        // 朝向
        String face = data.face;
        // When StringUtils.isEmpty reports the orientation empty, it is replaced with "" before
        // formatting; the bean itself is left unchanged.
        if (StringUtils.isEmpty(face)) {
            face = "";
        }
        // The acreage is cast to int before formatting, so 89.6 becomes 89.
        tvHouseInfo.setText(String.format(UIUtils.getString6(R.string.housecard_info), data.room, data.hall, (int) data.acreage, face));

        tvHouseAddress.setText(data.propertyName);
        // Tags are only ever appended below, so the strip is emptied first; without this, each
        // refresh would add to the tags already there.
        llHouseTag.removeAllViews();
        String tags = data.englishTags;
        if (!StringUtils.isEmpty(tags)) {
            List<String> tagsList = new ArrayList<>();
            // split keeps interior empty pieces, and the loop drops them: "a,,b" gives ["a", "",
            // "b"] and then the list ["a", "b"].
            String[] tagsarr = tags.split(",");
            for (String s : tagsarr) {
                if (!"".equals(s)) {
                    tagsList.add(s);
                }
            }

            // Sorting happens before the width check, so the tags that sort first are the ones
            // kept when space runs out.
            Collections.sort(tagsList, new TagCompare());
            for (int i = 0; i < tagsList.size(); i++) {
                String shortTag = tagsList.get(i);
                String tagName = TabContant.getTag(shortTag);
                // A code with no label from TabContant is skipped. The margin choice below still
                // goes by i, so the tag drawn first gets the -5 margins only if it sits at index
                // 0.
                if (tagName != null) {
                    String textColor = TabContant.getColor(shortTag);
                    BorderTextView textView = new BorderTextView(UIUtils.getContext(), textColor);
                    textView.setText(" " + tagName + " ");
                    textView.setTextSize(12);
                    textView.getText().length();
                    textView.setTextColor(Color.parseColor(textColor));
                    // The params start as a copy of the average-price view's params and are then
                    // set to wrap content in both directions.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tvHouseAvgprice.getLayoutParams());
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    // setMargins takes pixels: the first tag gets -5 on the left and right, and
                    // each later tag gets 8 on the left.
                    if (i != 0) {
                        layoutParams.setMargins(8, 0, 0, 0);
                        textView.setLayoutParams(layoutParams);
                    } else {
                        layoutParams.setMargins(-5, 0, -5, 0);
                        textView.setLayoutParams(layoutParams);
                    }
                    ((View) llHouseDes.getParent()).measure(100000000, 10000000);
                    // des_w is the left plus right margin of the title's parent, whose params must
                    // be LinearLayout.LayoutParams or the cast throws.
                    int des_w = ((LinearLayout.LayoutParams) ((View) tvHouseTitle.getParent()).getLayoutParams()).rightMargin + ((LinearLayout.LayoutParams) ((View) tvHouseTitle.getParent()).getLayoutParams()).leftMargin;
                    WindowManager wm = (WindowManager) UIUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
                    int width_screen = wm.getDefaultDisplay().getWidth();
                    int width_pic = ((RelativeLayout.LayoutParams) ivHouseImg.getLayoutParams()).width;
                    // This is the width left for tags beside the image: for example, a 1080 px
                    // screen, a 300 px image and 40 px of margins leave 740 px.
                    int width_allow = width_screen - width_pic - des_w;
                    int curent_width = 0;
                    // Each tag already shown costs its width plus 8dp. Once the new tag no longer fits
                    // in what remains, the method returns, leaving out this tag and all later ones.
                    // With 740 px and 8dp = 16 px, a 200 px first tag leaves 524 px.
                    for (int j = 0; j < llHouseTag.getChildCount(); j++) {
                        BorderTextView tempTextView = ((BorderTextView) llHouseTag.getChildAt(j));
                        tempTextView.measure(100000000, 10000000);
                        int tempWidth = tempTextView.getMeasuredWidth();
                        curent_width += tempWidth + UIUtils.dp2px(8);
                    }
                    textView.measure(100000000, 10000000);
                    if (textView.getMeasuredWidth() > width_allow - curent_width) {
                        return;
                    }
                    // Reached only after the new tag passed the width check.
                    llHouseTag.addView(textView);
                }

            }
        }
    }

    /**
     * Compares short tag codes by TabContant.getTagOrder; refreshView uses it to order the tags
     * before they are drawn.
     */
    class TagCompare implements Comparator<String> {

        @Override
        public int compare(String lhs, String rhs) {
            // Returns 1 when lhs has the smaller sort index, 0 when equal and -1 otherwise, so a
            // larger index sorts earlier.
            if (TabContant.getTagOrder(lhs) - TabContant.getTagOrder(rhs) == 0) {
                return 0;
            }
            if (TabContant.getTagOrder(lhs) - TabContant.getTagOrder(rhs) <= 0 && TabContant.getTagOrder(lhs) - TabContant.getTagOrder(rhs) < 0) {
                return 1;
            }
            return -1;
        }
    }
}
