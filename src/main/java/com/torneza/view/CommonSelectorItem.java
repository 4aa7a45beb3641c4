/*
 * Builds a row with a title carrying optional left and right drawables, a subtitle, and a divider
 * beneath, all configured from XML attributes with resource fallbacks. The constructor reads every
 * attribute first. initView then inflates the row layout, looks up the three child views and
 * applies the values. Later setters change those child views directly. Drawables are always sized
 * to their minimum dimensions before being attached, because the compound-drawable call used here
 * draws with whatever bounds they already hold.
 */
package com.torneza.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;

/**
 * <p/>
 * 带右箭头和标题的通用选择项
 * <p/>
 */
public class CommonSelectorItem extends LinearLayout implements View.OnClickListener {

    private TextView titleView;
    private TextView subtitleView;
    private View dividerView;

    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private String subtitle;
    private String title;
    private Context context;

    private float minHeight;
    private int maxLines;  // 控制标题的最大行数

    private int titleColor;
    private boolean showLeftDrawable = true;
    private boolean showRightDrawable = true;
    private boolean showDivider = true;
    private int dividerColor;
    private float marginLeft;
    private float marginTop;
    private float marginRight;
    private Drawable background;

    public CommonSelectorItem(Context context) {
        this(context, null);
    }

    public CommonSelectorItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSelectorItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        Resources res = context.getResources();

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonSelectItem);

        // Each attribute is read by index. 0 is min height, 1 title, 2 title color, 3 max lines, 4
        // background, 5 subtitle, 6 and 8 the left and right drawables, 7 and 9 their show flags,
        // 10 divider shown, 11 divider color, and 12, 13 and 14 the divider's top, left and right
        // margins.
        minHeight = res.getDimension(R.dimen.common_item_min_height);
        minHeight = typedArray.getDimension(0, minHeight);
        title = typedArray.getString(1);
        background = typedArray.getDrawable(4);
        // A missing background attribute falls back to the selector_click_bg drawable.
        if (background == null) {
            background = res.getDrawable(R.drawable.selector_click_bg);
        }
        titleColor = res.getColor(R.color.style_color_text_normal);
        titleColor = typedArray.getColor(2, titleColor);
        maxLines = typedArray.getInteger(3, 0);
        subtitle = typedArray.getString(5);
        leftDrawable = typedArray.getDrawable(6);
        rightDrawable = typedArray.getDrawable(8);
        // Only the right drawable gets a resource default; the left one stays null unless XML
        // supplies it.
        if (rightDrawable == null) {
            rightDrawable = res.getDrawable(R.drawable.ic_arrow_w);
        }
        showLeftDrawable = typedArray.getBoolean(7, showLeftDrawable);
        showRightDrawable = typedArray.getBoolean(9, showRightDrawable);
        showDivider = typedArray.getBoolean(10, showDivider);

        dividerColor = res.getColor(R.color.style_color_divider);
        dividerColor = typedArray.getColor(11, dividerColor);

        marginLeft = res.getDimension(R.dimen.padding_content_sides);
        marginLeft = typedArray.getDimension(13, marginLeft);
        marginTop = 0;
        marginTop = typedArray.getDimension(12, marginTop);
        marginRight = 0;
        marginRight = typedArray.getDimension(14, marginRight);

        typedArray.recycle();
        this.context = context;
        initView();

    }

    private void initView() {

        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.common_item_detail, this, true);

        titleView = (TextView) findViewById(R.id.item_title);
        subtitleView = (TextView) findViewById(R.id.item_subtitle);
        dividerView = findViewById(R.id.item_divider);

        titleView.setText(title);

        titleView.setTextColor(titleColor);

        // The value goes to setHeight, which fixes the title's height rather than setting a
        // minimum. A negative attribute value skips the call.
        if (minHeight >= 0) {
            titleView.setHeight((int) minHeight);
        }

        // Hiding clears the stored drawable itself, so its getter returns null. A later
        // setLeftDrawable or setRightDrawable reuses that null field, keeping the other side
        // empty.
        if (!showLeftDrawable) {
            this.leftDrawable = null;
        }
        if (!showRightDrawable) {
            this.rightDrawable = null;
        }

        // setCompoundDrawables draws with existing bounds, and a drawable's default bounds are
        // empty. Without these calls the icons would not appear.
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        }

        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        }

        titleView.setCompoundDrawables(leftDrawable, null, rightDrawable, null);

        titleView.setBackgroundDrawable(background);

        // A maxLines of 0 or less leaves the title unlimited; a positive value cuts extra lines
        // with a trailing ellipsis.
        if (maxLines > 0) {
            titleView.setMaxLines(maxLines);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
        }

        dividerView.setBackgroundColor(dividerColor);
        // The divider's params are cast to LinearLayout's type and edited in place; the parent
        // reads them when it next lays out.
        LinearLayout.LayoutParams params = (LayoutParams) dividerView.getLayoutParams();
        params.setMargins((int) marginLeft, (int) marginTop, (int) marginRight, 0);
        dividerView.setVisibility(showDivider ? VISIBLE : GONE);

        subtitleView.setText(subtitle);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.item_title:
                break;
        }
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    /**
     * Only the view's color changes; the titleColor field keeps the value read from attributes.
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setDividerVisibility(int visibility) {
        dividerView.setVisibility(visibility);
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        subtitleView.setText(subtitle);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setContentColor(int color) {
        subtitleView.setTextColor(color);
    }

    /**
     * Routed through this class's setCompoundDrawables, so the new drawable is given its minimum
     * bounds; the right side uses the stored field.
     */
    public void setLeftDrawable(Drawable leftDrawable) {
        this.leftDrawable = leftDrawable;
        setCompoundDrawables(this.leftDrawable, null, rightDrawable, null);
    }

    public Drawable getLeftDrawable() {
        return leftDrawable;
    }

    public void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
        setCompoundDrawables(leftDrawable, null, this.rightDrawable, null);
    }

    /**
     * Same signature as TextView's method, but it targets the title view. Each non-null drawable
     * first gets bounds of its minimum width and height; a null leaves that side empty.
     */
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {

        if (left != null) {
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        }
        if (top != null) {
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        }
        if (right != null) {
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
        }
        titleView.setCompoundDrawables(left, top, right, bottom);
    }

    public Drawable getRightDrawable() {
        return rightDrawable;
    }

    /**
     * A null listener is ignored, so an existing subtitle listener cannot be cleared through this
     * method.
     */
    public void setSubtitleClickListener(View.OnClickListener listener) {
        if (listener != null) {
            subtitleView.setOnClickListener(listener);
        }
    }
}
