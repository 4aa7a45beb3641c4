/*
 * Image view that shows a normal or a checked drawable depending on its state. Both resource ids
 * come from the CheckView XML attributes or from the setters, and -1 marks a missing drawable,
 * which hides the view.
 */
package me.sytebex.filterview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import me.sytebex.filterview.R;

public class CheckView extends ImageView {
    private int normalResId;
    private int checkedResId;
    private boolean checked;

    public CheckView(Context context) {
        super(context);
        // Without attributes, both ids stay 0 rather than -1, so setChecked keeps the view visible
        // unless the setters supply -1.
        loadAttributes(null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CheckView);
            // -1 is the fallback when the attribute is absent, which makes setChecked hide the
            // view for that state.
            normalResId = typedArray.getResourceId(R.styleable.CheckView_checkview_normal_res, -1);
            checkedResId = typedArray.getResourceId(R.styleable.CheckView_checkview_checked_res, -1);
            typedArray.recycle();
        }
    }

    public void setNormalView(int resId) {
        normalResId = resId;
    }

    public void setCheckedView(int resId) {
        checkedResId = resId;
    }

    /**
     * The setters do not redraw. A new resource id only shows on the next call here, and a state
     * whose id is -1 is hidden with GONE.
     */
    public void setChecked(boolean litChecked) {
        this.checked = litChecked;
        if (litChecked) {
            if (-1 != checkedResId) {
                setVisibility(VISIBLE);
                setImageResource(checkedResId);
            } else {
                setVisibility(GONE);
            }
        } else {
            if (-1 != normalResId) {
                setVisibility(VISIBLE);
                setImageResource(normalResId);
            } else {
                setVisibility(GONE);
            }
        }
    }

    public boolean isChecked() {
        return checked;
    }
}
