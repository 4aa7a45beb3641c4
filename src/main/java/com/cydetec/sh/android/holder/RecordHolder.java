/*
 * Binds one house record item to a list row: price, info, address, image, sorted tag views, a
 * state badge that can grey out the row, and either an add-label button or a label summary ending
 * in an arrow icon. Both label views open LabelActivity through the hosting activity, with request
 * code 0 for create and 1 for view. The summary is ellipsized to fit four lines, but its width is
 * known only after layout. A one-shot layout listener therefore sets the static ellipsisWidth and
 * layoutReady, which all RecordHolder instances share.
 */
package com.cydetec.sh.android.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SeeRecordItem;
import com.cydetec.sh.android.constant.TabContant;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.watched.label.LabelActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecordHolder extends PullBaseViewHolder<SeeRecordItem> {

    TextView priceText;
    TextView infoText;
    TextView addressText;
    LLImageView houseImage;
    LinearLayout tagLayout;
    TextView stateText;
    TextView priceUnitText;
    TextView labelsText;
    TextView addLabelText;

    private FrameLayout imageFrame;
    /**
     * The cast applies before multiplying, so 12.5px text gives 12*3 = 36.
     */
    private int reservedWidth;//图标宽度 + 计算误差
    private int paddingLeft;
    private int paddingRight;
    private TextPaint labelPaint;
    private final int maxLines = 4;

    /**
     * Record type and putAway codes compared in bindData's switch.
     */
    private final int recordTypeVisited = 1;
    private final int recordTypeAgreed = 2;

    private final int putAwayOnSale = 0;
    private final int putAwayOff = 1;

    /**
     * Static and shared by all holders; each label layout callback overwrites it with its own
     * row's measurement.
     */
    private static int ellipsisWidth;
    private static boolean layoutReady;
    private Activity activity;

    public RecordHolder(View itemView,Activity activity) {
        super(itemView);
        this.activity = activity;
        initViews(itemView);
    }

    /**
     * Does nothing until a layout pass has set ellipsisWidth. Otherwise the text is cut with an
     * ellipsis, and a literal img placeholder is appended and replaced by the arrow icon span. The
     * first tone.length() characters turn green, so setSpan needs that length to fit inside the
     * built text.
     */
    private void setLabelText(String text, String tone) {
        if (layoutReady) {
            text = (String) TextUtils.ellipsize(text, labelPaint, ellipsisWidth, TextUtils.TruncateAt.END);
            int start = text.length();
            // The icon span covers the three placeholder characters; text of length 20 gives 20 to
            // 23.
            int end = text.length() + "img".length();
            SpannableStringBuilder builder = new SpannableStringBuilder(text + "img");
            builder.setSpan(new ForegroundColorSpan(UIUtils.getColor3(R.color.green_00ae66)), 0, tone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            Drawable drawable = UIUtils.getDrawable3(R.drawable.icon_next);
            // A 13sp square; MyImageSpan takes its width and centring from these bounds.
            drawable.setBounds(0, 0, UIUtils.sp2px(13.0F), UIUtils.sp2px(13.0F));
            builder.setSpan(new MyImageSpan(drawable), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            labelsText.setText(builder);
        }
    }

    /**
     * Holders are reused, so this undoes showStateInfo's changes; tag views need no reset because
     * bindData rebuilds them.
     */
    private void resetState() {
        stateText.setVisibility(View.GONE);
        priceText.setTextColor(UIUtils.getColor3(R.color.orange_fa5641));
        priceUnitText.setTextColor(UIUtils.getColor3(R.color.orange_fa5641));
        infoText.setTextColor(UIUtils.getColor3(R.color.grey_b0b3b4));
        addressText.setTextColor(UIUtils.getColor3(R.color.grey_b0b3b4));
        imageFrame.setForeground(null);
    }

    /**
     * Must run after the tags are added so it can disable them, and each child of tagLayout must
     * be a TextView or the cast fails.
     */
    private void showStateInfo(SeeRecordItem item) {
        stateText.setVisibility(View.VISIBLE);
        stateText.setText(item.getStateText());
        imageFrame.setForeground(new ColorDrawable(UIUtils.getColor3(R.color.bright_foreground_disabled_material_dark)));
        List<TextView> unAbleViewList = new ArrayList<>();
        unAbleViewList.add(priceText);
        unAbleViewList.add(priceUnitText);
        unAbleViewList.add(infoText);
        unAbleViewList.add(addressText);
        setListTextColor(unAbleViewList);
        for (int i = 0; i < tagLayout.getChildCount(); i++) {
            TextView textView = (TextView) tagLayout.getChildAt(i);
            textView.setEnabled(false);
        }
    }

    @Override
    protected void initViews(View view) {
        priceText = (TextView) view.findViewById(R.id.tv_house_price);
        infoText = (TextView) view.findViewById(R.id.tv_house_info);
        addressText = (TextView) view.findViewById(R.id.tv_house_address);
        houseImage = (LLImageView) view.findViewById(R.id.iv_house_img);
        tagLayout = (LinearLayout) view.findViewById(R.id.ll_house_tag);
        stateText = (TextView) view.findViewById(R.id.tv_house_state);
        priceUnitText = (TextView) view.findViewById(R.id.tv_house_price_unit);
        labelsText = (TextView) view.findViewById(R.id.tv_labels);
        addLabelText = (TextView) view.findViewById(R.id.tv_add_label);
        imageFrame = (FrameLayout) view.findViewById(R.id.fl_house_img);
        labelsText.setMaxLines(maxLines);
        labelPaint = labelsText.getPaint();
        paddingLeft = labelsText.getPaddingLeft();
        paddingRight = labelsText.getPaddingRight();
        // Paint, paddings and reserve are cached here for the layout listener's width formula.
        reservedWidth = (int) labelPaint.getTextSize() * 3;
    }


    @Override
    public void bindData(SeeRecordItem item) {
        houseImage.setImageUrl(item.mainPhotoUrl);
        priceText.setText("" + (int) item.showPrice);
        infoText.setText(item.getHouseInfo());
        addressText.setText(item.propertyName);
        houseImage.setImageUrl(item.mainPhotoUrl);
        priceUnitText.setText(item.priceUnit);
        // Removes tags left by the item this recycled holder showed before.
        tagLayout.removeAllViews();
        if (!TextUtils.isEmpty(item.englishTags) && item.englishTags.split(",") != null) {
            // Comma separated: a,b,c gives three labels, sorted by TagCompare before TabContant
            // adds a view for each.
            List<String> labels = Arrays.asList(item.englishTags.split(","));
            Collections.sort(labels, new TagCompare());
            TabContant.addTagViews(tagLayout, labels);
        }
        // putAway 0 greys the row under a dark badge, 1 shows the normal row, and 2 checks the
        // record type and uses an orange badge.
        switch (item.putAway) {
            case putAwayOnSale:
                showStateInfo(item);
                stateText.setBackgroundDrawable(new ColorDrawable(UIUtils.getColor3(R.color.black_394043_50)));
                break;
            case putAwayOff:
                resetState();
                break;
            case recordTypeAgreed:
                // Type 1 shows the badge text in normal colours; type 2 greys the row; other types
                // set only the badge colour.
                if (item.getRecordType() == recordTypeVisited) {
                    resetState();
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText(item.getStateText());
                } else if (item.getRecordType() == recordTypeAgreed) {
                    showStateInfo(item);
                }
                stateText.setBackgroundDrawable(new ColorDrawable(UIUtils.getColor3(R.color.orange_ff6333_70)));
                break;
        }
        // Without a remark only the add-label button shows, and the hosting activity's
        // onActivityResult gets request code 0.
        if (item.getRemark() == null) {
            addLabelText.setVisibility(View.VISIBLE);
            labelsText.setVisibility(View.GONE);
            addLabelText.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(activity, LabelActivity.class);
                    intent.putExtra("target", "create");
                    intent.putExtra("houseId", item.getHouseId());
                    activity.startActivityForResult(intent, 0);
                }
            });
        } else {
            addLabelText.setVisibility(View.GONE);
            labelsText.setVisibility(View.VISIBLE);
            final String tone = item.getLabelText();
            final String text = item.getLabelAndCommentText();
            labelsText.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(activity, LabelActivity.class);
                    intent.putExtra("target", "view");
                    intent.putExtra("houseId", item.getHouseId());
                    intent.putExtra("watched_date", item.getWatchedDate());
                    intent.putExtra("comment", item.getRemark().getRemark());
                    // The remark's tag list is sent as JSON built by Gson.
                    intent.putExtra("label", new Gson().toJson(item.getRemark().getTagList()));
                    activity.startActivityForResult(intent, 1);
                }
            });
            // Before the first layout this call does nothing; the listener below repeats it.
            setLabelText(text, tone);
            // Each bind adds a new listener, which removes itself after its first callback.
            labelsText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layoutReady = true;
                    // A 300px view with 10px paddings and a reserve of 36 gives (300-20)*4-36 =
                    // 1084.
                    ellipsisWidth = (labelsText.getWidth() - paddingLeft - paddingRight) * maxLines - reservedWidth;
                    setLabelText(text, tone);
                    // API levels above 16 call removeOnGlobalLayoutListener; lower ones call the
                    // older removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT > 16) {
                        labelsText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        labelsText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

    private void setListTextColor(List<TextView> textViewList) {
        for (TextView textView : textViewList) {
            textView.setTextColor(UIUtils.getColor3(R.color.grey_cdcfd0));
        }
    }

    /**
     * Puts higher TabContant.getTagOrder values first: for orders 1 and 3, compare returns 1, so
     * the order-3 tag comes first; equal orders return 0.
     */
    class TagCompare implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareTagNames((String) lhs, (String) rhs);
        }

        public int compareTagNames(String lhs, String rhs) {

            if (TabContant.getTagOrder(lhs) - TabContant.getTagOrder(rhs) <= 0) {

                if ((TabContant.getTagOrder(lhs) - TabContant.getTagOrder(rhs)) < 0) {
                    return 1;
                }
                return 0;
            }
            return -1;

        }

    }

    public class MyImageSpan extends ImageSpan {

        public MyImageSpan(Drawable b) {
            super(b);

        }

        /**
         * Returns the icon width and, when metrics are requested, centres the line metrics on the
         * icon. Font height 40 and icon height 26 give top 13-10 = 3 and bottom 13+10 = 23, so
         * ascent is -23 and descent is 3.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            //重新计算位置
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;
                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {

            Drawable b = getDrawable();
            canvas.save();
            // Centres the icon between line top and bottom: a line from 0 to 50 with a 26px icon
            // gives (50-26)/2+0 = 12.
            int transY = bottom - top - b.getBounds().bottom;
            transY = transY / 2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

}
