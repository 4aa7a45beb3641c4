/*
 * Base card view whose constructors each inflate the layout from getLayoutId into this frame and
 * hand it to bindViews, so a subclass only supplies a layout and binds its child views.
 * openActivity starts an activity with the given bundle under the "intentData" extra.
 */
package com.torneza.android.secondhouse.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.torneza.android.secondhouse.interf.InitDataListener;

@Deprecated
public abstract class BaseViewCard<T> extends FrameLayout implements InitDataListener<T> {

    public BaseViewCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BaseViewCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseViewCard(Context context) {
        super(context);
        init(context);
    }

    protected void init(Context context) {
        // Inflating with this card as root attaches the layout and returns the card itself. The
        // call runs inside the superclass constructor, before a subclass constructor assigns its
        // own fields, such as a listener.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this);
        bindViews(view);
    }

    protected abstract void bindViews(View viewById);

    protected abstract int getLayoutId();

    public void openActivity(Class<?> targetActivityClass, Bundle data) {
        Intent intent = new Intent(getContext(), targetActivityClass);
        intent.putExtra("intentData", data);
        getContext().startActivity(intent);
    }

}
