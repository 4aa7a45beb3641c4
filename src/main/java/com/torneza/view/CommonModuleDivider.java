/*
 * Vertical container that inflates a layout holding two dividers, shows or hides each from XML
 * attributes, and forces its own height to a configured pixel value. All of this is applied once
 * in the constructor and nothing changes it afterwards.
 */
package com.torneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torneza.middlewarelibrary.util.UIUtils;
import com.cydetec.sh.android.R;

public class CommonModuleDivider extends LinearLayout {

    private boolean showFirstDivider = true;
    private boolean showSecondDivider = true;
    private int dividerHeight = 0;
    private Context context;

    public CommonModuleDivider(Context context) {
        this(context, null);
    }

    public CommonModuleDivider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonModuleDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Attributes are read by index. 0 and 1 toggle the first and second divider and default to
        // shown. 2 is the height, read as a plain integer, defaulting to the divider_height_bigger
        // dimension in pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonModuleDivider);
        showFirstDivider = typedArray.getBoolean(0, true);
        showSecondDivider = typedArray.getBoolean(1, true);

        dividerHeight = typedArray.getInt(2, UIUtils.getDimensionPixelSize(R.dimen.divider_height_bigger));

        typedArray.recycle();

        initView();
    }

    private void initView() {

        setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // With attachToRoot true, inflate returns this view itself. The params set below therefore
        // replace this container's own layout params, making its height dividerHeight whatever the
        // XML layout_height says.
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_module_divider, this, true);
        View firstDivider = rootView.findViewById(R.id.first_divider);
        View secondDivider = rootView.findViewById(R.id.second_divider);
        firstDivider.setVisibility(showFirstDivider?VISIBLE:GONE);
        secondDivider.setVisibility(showSecondDivider?VISIBLE:GONE);

        params.height = dividerHeight;
        rootView.setLayoutParams(params);
    }
}
