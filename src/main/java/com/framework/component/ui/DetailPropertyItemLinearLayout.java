/*
 * A horizontal LinearLayout that builds a title TextView and a detail TextView in code, filled
 * from styled XML attributes. Every constructor calls init, which reads the attributes before
 * creating the views, because the views use the text and the singleLine flag read there. In the
 * layout editor, fixed colours and a fixed size replace the resource lookups. The setters and
 * getters work directly on the two TextViews.
 */
package com.framework.component.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class DetailPropertyItemLinearLayout extends LinearLayout {

    private String titleText,detailText;
    private boolean singleLine;
    private TextView titleView;
    private TextView detailView;

    public DetailPropertyItemLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public DetailPropertyItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DetailPropertyItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DetailPropertyItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        initViews();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index 0, 1 and 2, so these must match the order in the
        // DetailProtertyItem styleable. singleLine defaults to true. With null attrs, as from the
        // one-argument constructor, the getters return null or the default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailProtertyItem);
        titleText = typedArray.getString(0);
        detailText = typedArray.getString(1);
        singleLine = typedArray.getBoolean(2, true);
        typedArray.recycle();
    }

    private void initViews() {
        int detailTextSize;
        int titleColor, detailColor;
        // isInEditMode is true in the layout preview. There the UIUtils resource helpers are
        // skipped in favour of grey (153,153,153), dark grey (51,51,51) and size 16.
        if (isInEditMode()) {
            titleColor = Color.argb(255, 153, 153, 153);
            detailColor = Color.argb(255, 51, 51, 51);
            detailTextSize = 16;
        } else {
            // Converts the T1 dimension from pixels to sp, because setTextSize takes sp. Both
            // views share this size.
            detailTextSize = UIUtils.px2sp((float)UIUtils.getDimensionPixelSize2(R.dimen.T1));
            titleColor = UIUtils.getColor3(R.color.font_color_999999);
            detailColor = UIUtils.getColor3(R.color.font_color_333333);
        }
        setOrientation(LinearLayout.HORIZONTAL);

        //title
        titleView = new TextView(getContext());
        LinearLayout.LayoutParams titleViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleView.setTextSize(detailTextSize);
        titleView.setTextColor(titleColor);
        // Concatenating with "" turns a null title into the text "null".
        titleView.setText(titleText + "");

        //detail
        detailView = new TextView(getContext());
        LinearLayout.LayoutParams detailViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        detailView.setTextSize(detailTextSize);
        detailView.setTextColor(detailColor);
        // Vertical centering, end ellipsis and single-line mode are applied only when singleLine
        // is true, which is the default.
        if (singleLine) {
            setGravity(Gravity.CENTER_VERTICAL);
            detailView.setEllipsize(TextUtils.TruncateAt.END);
            detailView.setSingleLine();
        }
        // An empty or missing detail shows "--". setDetail does not repeat this check, so a later
        // null detail shows as "null".
        if (TextUtils.isEmpty(detailText)) detailView.setText("--");
        else
            detailView.setText(detailText + "");


        addView(titleView, titleViewLayoutParams);
        addView(detailView, detailViewLayoutParams);

    }

    public void setTitle(String title) {
        titleView.setText(title + "");
    }

    public void setDetail(String detail) {
        detailView.setText(detail + "");
    }

    public String getTitle() {
        // Both getters trim their result, so they can differ from the text that was set by any
        // leading or trailing spaces.
        return titleView.getText().toString().trim();
    }

    public String getDetail() {
        return detailView.getText().toString().trim();
    }
}
