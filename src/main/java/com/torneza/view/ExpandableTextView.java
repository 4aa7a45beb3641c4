package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

/**
 * A text cut to maxCollapsedLines that a tap shows whole (and cuts again); in a list the expanded
 * state of each row is kept in the given SparseBooleanArray. A TextView, as the review rows that
 * share its layout read it.
 */
public class ExpandableTextView extends TextView {

    private int maxCollapsedLines = 3;
    private SparseBooleanArray states;
    private int position;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                if (states != null) {
                    states.put(position, expanded);
                }
                apply();
            }
        });
    }

    public void setMaxCollapsedLines(int lines) {
        maxCollapsedLines = lines;
        apply();
    }

    public void setContent(String text, SparseBooleanArray expandedStates, int position) {
        this.states = expandedStates;
        this.position = position;
        this.expanded = expandedStates != null && expandedStates.get(position, false);
        setText(text);
        apply();
    }

    private void apply() {
        setMaxLines(expanded ? Integer.MAX_VALUE : maxCollapsedLines);
    }
}
