/*
 * Builds its whole layout in code, from top to bottom: one tab per map channel, a bar with the
 * text field and cancel, the result rows, then the clear-history row. Rows are not recycled. Every
 * change the adapter reports rebuilds them from scratch through the registered observer, and each
 * row's tap becomes an item-click call. Listeners are plain fields set after construction, and
 * events that arrive before a listener is set go nowhere.
 */
package com.torneza.android.map.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.map.adapter.MapSearchListAdapter;
import com.torneza.android.map.listener.OnLJMapClearSearchHistoryListener;
import com.torneza.android.map.listener.OnLJMapSearchEditTextChanngeListener;
import com.torneza.android.map.listener.OnLJMapSearchViewCustomListener;
import com.torneza.android.map.util.MapChannelUtil;

/**
 * The map's search box: the city's map channels, the text field with its cancel, and under them the rows of the
 * adapter it is handed (suggestions or history) with a clear-history row. Typed text goes to the edit-text listener
 * (onQuery, or onEmpty once emptied), a tapped row to the item click listener with its position, a channel or the
 * cancel to the custom listener. The channel searched shows chosen.
 */
public class MapSearchView extends LinearLayout {
    private final EditText editText;
    private final LinearLayout rows;
    private final TextView clearHistory;
    private OnLJMapSearchViewCustomListener customListener;
    private OnLJMapSearchEditTextChanngeListener editTextChangeListener;
    private AdapterView.OnItemClickListener onItemClickListener;
    private MapSearchListAdapter adapter;
    /**
     * Redraws the rows on each notifyDataSetChanged of the current adapter. setAdapter moves it
     * from the old adapter to the new one.
     */
    private final DataSetObserver rowsObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showRows();
        }
    };
    /**
     * Filled in channel order in the constructor. Each tab's tag holds its channel type, which
     * setSelectedChannel matches against.
     */
    private final java.util.List<TextView> channelTabs = new java.util.ArrayList<>();

    public MapSearchView(Context context) {
        this(context, null);
    }

    public MapSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        LinearLayout channels = new LinearLayout(context);
        for (final MapChannelUtil.MapChannelBean channel : MapChannelUtil.getChannelBeans()) {
            final TextView tab = label(channel.getName());
            tab.setTag(channel.getType());
            channelTabs.add(tab);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is marked chosen before the custom listener hears of the change, so
                    // the listener already sees the new tab highlighted.
                    setSelectedChannel(channel.getType());
                    if (customListener != null) {
                        customListener.onSearchTypeChanged(channel.getType());
                    }
                }
            });
            // A width of zero with weight 1 splits the row evenly, so three channels each take a
            // third of it.
            channels.addView(tab, new LayoutParams(0, dp(40), 1));
        }
        addView(channels);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editTextChangeListener == null) {
                    return;
                }
                // Text is trimmed before the check, so whitespace alone counts as empty, and "
                // abc " reaches onQuery as "abc". setSearchText passes through this watcher too,
                // so setting text in code also fires these calls.
                if (s.toString().trim().isEmpty()) {
                    editTextChangeListener.onEmpty();
                } else {
                    editTextChangeListener.onQuery(s.toString().trim());
                }
            }
        });
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = label(context.getString(R.string.取消));
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customListener != null) {
                    customListener.onCancelClick();
                }
            }
        });
        bar.addView(cancel, new LayoutParams(dp(56), dp(40)));
        addView(bar);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows);
        clearHistory = label(context.getString(R.string.clear_history));
        // Hidden until setClearHistoryListener shows it.
        clearHistory.setVisibility(GONE);
        addView(clearHistory, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF394043);
        view.setText(text);
        return view;
    }

    private int dp(int value) {
        // The cast truncates. At density 2.75, dp(40) is 110 px and dp(44) is 121 px; at 1.5,
        // dp(44) is 66 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Marks the tab of the channel searched (MapChannelUtil's type) as chosen. */
    public void setSelectedChannel(int type) {
        for (TextView tab : channelTabs) {
            // The tag was boxed from the channel type, so equals with the boxed int matches only
            // the same type. A type with no tab leaves every tab unchosen.
            boolean chosen = tab.getTag().equals(type);
            tab.setTextColor(chosen ? 0xFF00AE66 : 0xFF394043);
            // setFakeBoldText changes only the paint, so invalidate is needed for the tab to
            // redraw.
            tab.getPaint().setFakeBoldText(chosen);
            tab.invalidate();
        }
    }

    public String getSearchText() {
        // Returns the raw text, untrimmed, unlike the text the edit-text listener receives.
        return editText.getText().toString();
    }

    public void setSearchText(String searchText) {
        editText.setText(searchText);
    }

    public void setCustomListener(OnLJMapSearchViewCustomListener customListener) {
        this.customListener = customListener;
    }

    public void setEditTextChangeListener(OnLJMapSearchEditTextChanngeListener editTextChangeListener) {
        this.editTextChangeListener = editTextChangeListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void hideSearchList() {
        // Hides both rows, but showSearchList brings back only the result rows. The clear row
        // returns through setClearHistoryListener.
        rows.setVisibility(GONE);
        clearHistory.setVisibility(GONE);
    }

    public void setClearHistoryListener(final OnLJMapClearSearchHistoryListener clearHistoryListener) {
        // Each call shows the clear row again and replaces its previous click listener. The
        // listener passed must not be null, since the click calls it without a check.
        clearHistory.setVisibility(VISIBLE);
        clearHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistoryListener.onClearSearchHistory();
            }
        });
    }

    public void hideClearHistory() {
        clearHistory.setVisibility(GONE);
    }

    /** Shows the adapter's rows, again each time its items change. */
    public void setAdapter(MapSearchListAdapter adapter) {
        // The old adapter is detached first, so its later changes no longer rebuild these rows.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(rowsObserver);
        }
        this.adapter = adapter;
        // adapter must not be null, since it is used right away.
        adapter.registerDataSetObserver(rowsObserver);
        showRows();
    }

    private void showRows() {
        rows.removeAllViews();
        // Each item is built with a null convertView, so every change creates one new view per
        // item.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View row = adapter.getView(i, null, rows);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The AdapterView argument is null because the rows sit in a plain
                        // LinearLayout. The listener gets only the row, its position and the
                        // adapter's id for it.
                        onItemClickListener.onItemClick(null, row, position, adapter.getItemId(position));
                    }
                }
            });
            rows.addView(row);
        }
    }

    public void showSearchList() {
        // Shows only the result rows; the clear-history row keeps its own visibility.
        rows.setVisibility(VISIBLE);
    }
}
