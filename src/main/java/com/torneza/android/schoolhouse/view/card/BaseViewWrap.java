package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the school detail cards: a view that inflates its own layout into itself and hands the
 * inflated view to {@link #initViews(View)}, from every constructor.
 */
public abstract class BaseViewWrap extends FrameLayout {

    public BaseViewWrap(Context context) {
        super(context);
        init(context);
    }

    public BaseViewWrap(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public BaseViewWrap(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this);
        initViews(view);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);
}
