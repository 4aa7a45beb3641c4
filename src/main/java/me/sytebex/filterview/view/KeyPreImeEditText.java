/*
 * An EditText that reports the back key to one listener before the input method handles it, so the
 * owner can react when the keyboard is closed with back.
 */
package me.sytebex.filterview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 可以监听返回按钮事件
 */

public class KeyPreImeEditText extends EditText {
    OnBackClickListener backClickListener;
    public KeyPreImeEditText(Context context) {
        super(context);
    }

    public KeyPreImeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyPreImeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fires once per press, on key release; the event still goes on to the default handling, so
     * the keyboard closes as usual.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (backClickListener != null) {
                backClickListener.onBackClick();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Replaces any earlier listener; passing null turns reporting off.
     */
    public void setOnBackClickListener(OnBackClickListener listener) {
        backClickListener = listener;
    }

    public interface OnBackClickListener {
        void onBackClick();
    }
}
