/*
 * Builds one child view per adapter position and tracks which positions are checked. setAdapter
 * links the adapter back to this layout and rebuilds. Any rebuild clears the checked set and
 * refills it only from the adapter's pre-checked positions and its setSelected answer, so taps
 * made before a rebuild are dropped. A tap toggles its position within the count limit, then tells
 * the tag-click listener, and the select listener gets a copy of the checked set after each
 * change.
 */
package com.torneza.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter that the user checks by tapping; at most maxSelectCount
 * (-1: any number) are checked at a time. Checked tags are selected views; the select listener
 * hears the set of checked positions.
 */
public class TagFlowLayout extends FlowLayout {

    /** A tap on tag position; return true when the tap was handled. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPositions);
    }

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<Integer>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        selected.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    /**
     * A copy, so callers cannot change the layout's state through it.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<Integer>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        if (adapter == null) {
            return;
        }
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            boolean checked = preChecked.contains(i) || adapter.setSelected(i, adapter.getItem(i));
            if (checked) {
                selected.add(i);
            }
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling first means getSelectedList already reflects this tap when the
                    // click listener runs.
                    toggle(tag, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    private void toggle(View tag, int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            tag.setSelected(false);
        } else {
            // With a limit of one, tapping another tag moves the check: the old position is
            // cleared and its view unselected. The child index equals the position because each
            // rebuild adds views in adapter order.
            if (maxSelectCount == 1 && selected.size() == 1) {
                int old = selected.iterator().next();
                selected.clear();
                if (old < getChildCount()) {
                    getChildAt(old).setSelected(false);
                }
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                return;
            }
            selected.add(position);
            tag.setSelected(true);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<Integer>(selected));
        }
    }
}
