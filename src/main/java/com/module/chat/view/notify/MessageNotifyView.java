package com.module.chat.view.notify;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.module.chat.view.DotView;
import com.module.event.EventManager;
import com.module.event.UpdateUnReadNumEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat icon of a title bar with the number of unread messages, kept up to date while attached.
 * Icon mode 0 is dark (on a light bar), 1 is light (on a picture).
 */
public class MessageNotifyView extends FrameLayout {

    private final ImageView iconView;
    private final DotView dotView;

    public MessageNotifyView(Context context) {
        this(context, null);
    }

    public MessageNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        iconView.setImageResource(android.R.drawable.sym_action_chat);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dotView = new DotView(context);
        addView(dotView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setIconMode(0);
    }

    public void setIconMode(int mode) {
        iconView.setColorFilter(mode == 1 ? Color.WHITE : Color.DKGRAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventManager.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUnReadNumEvent event) {
        dotView.setUnReadNum(event.getUnReadNum());
    }
}
