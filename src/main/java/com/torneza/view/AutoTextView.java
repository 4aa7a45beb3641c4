/*
 * Cycles a list of strings through a TextSwitcher one at a time. setTextList loads the list and
 * shows the first text with no animation. startScrolling posts the next runnable, which moves to
 * the following text every INTERVAL ms, slides it upward into view and posts itself again.
 * stopScroll, or the view leaving the window, cancels the pending run. A click reports the index
 * of the text on screen.
 */
package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/** A one-line ticker: shows its texts in turn, each scrolling up into view every few seconds. */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final long INTERVAL = 3000;

    private final List<String> texts = new ArrayList<String>();
    private int index;
    private boolean scrolling;
    private OnItemClickListener listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The runnable stops itself once scrolling is cleared. A list of zero or one texts
            // never advances or reposts, so scrolling stays stopped until startScrolling is called
            // again.
            if (scrolling && texts.size() > 1) {
                // Wraps around: with 3 texts, index 2 becomes (2 + 1) % 3 = 0.
                index = (index + 1) % texts.size();
                setText(texts.get(index));
                postDelayed(this, INTERVAL);
            }
        }
    };

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // The incoming text starts one view-height below (y from 1 to 0 relative to itself) while
        // the outgoing one moves from 0 to -1. Together they slide up over 300 ms.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // index always matches the text on screen, since only refresh and the next
                // runnable change it.
                if (listener != null && !texts.isEmpty()) {
                    listener.onItemClick(index);
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView view = new TextView(getContext());
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTextList(List<String> list) {
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        refresh();
    }

    /** Back to the first text. */
    public void refresh() {
        index = 0;
        // setCurrentText swaps the text without playing the in and out animations.
        setCurrentText(texts.isEmpty() ? "" : texts.get(0));
    }

    public void startScrolling() {
        // Cancelling first keeps repeated calls from queuing several runnables, which would make
        // the texts change faster.
        stopScroll();
        scrolling = true;
        postDelayed(next, INTERVAL);
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending runnable so it does not keep posting itself after the view is gone.
        stopScroll();
        super.onDetachedFromWindow();
    }
}
