/*
 * Delegates counts, items, ids and view types to a wrapped BaseAdapter and forwards its change
 * notifications, so a list sees the wrapper as the same data. getView takes the wrapped row and,
 * the first time a position is served, plays the subclass's animators on it. Each start is delayed
 * to queue it behind the previous row's start. reset clears the record of animated positions.
 */
package com.torneza.view.listviewanimations.swinginadapters;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Wraps a list adapter and animates each row the first time it comes into view (rows appearing
 * together start initialDelayMillis apart). Subclasses give the animators.
 */
public abstract class AnimationAdapter extends BaseAdapter {

    private static final long DURATION = 300;

    private final BaseAdapter decorated;
    /**
     * Keyed by position, not by item, so data changes keep the record until reset.
     */
    private final SparseBooleanArray animated = new SparseBooleanArray();
    private AbsListView listView;
    private long initialDelayMillis = 150;
    private long lastAnimationStart;

    public AnimationAdapter(BaseAdapter decorated) {
        this.decorated = decorated;
        decorated.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public void setAbsListView(AbsListView listView) {
        this.listView = listView;
    }

    public void setInitialDelayMillis(long delayMillis) {
        initialDelayMillis = delayMillis;
    }

    /** Animates rows again as if never shown. */
    public void reset() {
        animated.clear();
    }

    @Override
    public int getCount() {
        return decorated.getCount();
    }

    @Override
    public Object getItem(int position) {
        return decorated.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return decorated.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return decorated.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return decorated.getItemViewType(position);
    }

    @Override
    public boolean hasStableIds() {
        return decorated.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = decorated.getView(position, convertView, parent);
        if (!animated.get(position)) {
            animated.put(position, true);
            // When getView gets no parent, the list given to setAbsListView is passed to
            // getAnimators instead.
            animate(view, parent == null ? listView : parent);
        }
        return view;
    }

    private void animate(View view, ViewGroup parent) {
        long now = System.currentTimeMillis();
        // Starts are spaced initialDelayMillis apart, with no delay once that gap has passed; e.g.
        // delay 150, last start 1000 and now 1050 give a delay of 100 and a recorded start of
        // 1150, and a call at 1060 then waits 240 ms.
        long delay = Math.max(0, lastAnimationStart + initialDelayMillis - now);
        lastAnimationStart = now + delay;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(getAnimators(parent, view));
        set.setStartDelay(delay);
        set.setDuration(DURATION);
        set.start();
    }

    public abstract Animator[] getAnimators(ViewGroup parent, View view);
}
