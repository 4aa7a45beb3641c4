/*
 * Numbers deal rows across pages: the row at position p shows lastLineIndex + startLine + p before
 * the title, with the sign date, price and unit price on a second line. In compact mode both parts
 * are joined on one line. getLastLineIndex gives the number that the next page can carry on from.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.bean.CommunityDealHistoryInfo;

/**
 * A community's deals, numbered: the first row of a page shows number startLine plus the last
 * line index carried over from the previous page.
 */
public class CommunityDealHistoryAdapter extends BaseListAdapter<CommunityDealHistoryInfo> {

    private int startLine;
    private long lastLineIndex;
    private boolean compactMode;

    public CommunityDealHistoryAdapter(Context context) {
        super(context);
    }

    public void setStartLine(int startLine) {
        this.startLine = startLine;
        notifyDataSetChanged();
    }

    public void setLastLineIndex(long lastLineIndex) {
        this.lastLineIndex = lastLineIndex;
        notifyDataSetChanged();
    }

    /** Compact rows: each deal on one line instead of two. */
    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
        notifyDataSetChanged();
    }

    /** The number of the last row. */
    public long getLastLineIndex() {
        // With lastLineIndex 20, startLine 1 and 10 rows, the rows read 21 to 30 and this returns
        // 30; with no rows it returns 20.
        return lastLineIndex + startLine + getCount() - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommunityDealHistoryInfo item = getItem(position);
        long line = lastLineIndex + startLine + position;
        // Null fields become "" rather than the text null.
        String first = line + ". " + (item.title == null ? "" : item.title);
        String second = (item.sign_date == null ? "" : item.sign_date) + "  " + (item.price == null ? "" : item.price)
                + "  " + (item.unit_price == null ? "" : item.unit_price);
        if (compactMode) {
            View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            ((TextView) view.findViewById(android.R.id.text1)).setText(first + "  " + second);
            return view;
        }
        return twoLine(convertView, parent, first, second);
    }

    protected View twoLine(View convertView, ViewGroup parent, CharSequence first, CharSequence second) {
        // A recycled compact row has no text2, so it is not reused here and a two-line row is
        // inflated instead.
        View view = convertView != null && convertView.findViewById(android.R.id.text2) != null
                ? convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(first);
        ((TextView) view.findViewById(android.R.id.text2)).setText(second);
        return view;
    }
}
