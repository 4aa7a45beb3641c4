/*
 * Abstract RecyclerView holder that makes its item view report clicks and long clicks to itself
 * and binds ButterKnife fields against that view. It also keeps an optional parent holder link,
 * which callers set and read.
 */
package com.cydetec.sh.android.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.utils.Utils;

public abstract class BaseHolder4Recy<T> extends BaseRecyclerHolder<T> implements View.OnClickListener, View.OnLongClickListener {



    private View contentView;
    private BaseRecyclerHolder parentHolder;


    public BaseHolder4Recy(View view) {
        super(view);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        // Binding uses the itemView passed to the constructor, so subclasses get their annotated
        // views without calling bind themselves.
        ButterKnife.bind(this, itemView);
    }

    public abstract View createItemView();  //创建View



    public View getItemView(){
        return itemView;
    }

    public void setParentHolder(BaseRecyclerHolder parentHolder){
        this.parentHolder = parentHolder;
    }

    public BaseRecyclerHolder getParentHolder(){
        return parentHolder;
    }



    @Override
    public abstract void refresh();


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The click is reported to the analytics agent first; clicks that Utils.isFastClick flags
        // stop here, and nothing else is done either way.
        if (Utils.isFastClick())
            return;

    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes every long press, so no click is performed after it.
        return true;
    }
}
