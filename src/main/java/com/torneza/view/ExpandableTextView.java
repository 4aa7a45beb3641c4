package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;

/**
 * A text cut to maxCollapsedLines with a toggle under it to show it whole; in a list the expanded
 * state of each row is kept in the given SparseBooleanArray.
 */
public class ExpandableTextView extends LinearLayout {

    private final TextView content;
    private final TextView toggle;
    private int maxCollapsedLines = 3;
    private SparseBooleanArray states;
    private int position;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        toggle = new TextView(context);
        toggle.setTextColor(0xFF3072F6);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toggle.setOnClickListener(new OnClickListener() {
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
        content.setText(text);
        apply();
    }

    private void apply() {
        content.setMaxLines(expanded ? Integer.MAX_VALUE : maxCollapsedLines);
        toggle.setText(expanded ? R.string.text_collapse : R.string.text_expand);
        content.post(new Runnable() {
            @Override
            public void run() {
                boolean cut = content.getLayout() != null && content.getLineCount() > maxCollapsedLines;
                toggle.setVisibility(cut || expanded && content.getLineCount() > maxCollapsedLines ? VISIBLE : GONE);
            }
        });
    }
}
