/*
 * Fills Android's built-in two-line row for each Wenda item, with the question title in text1 and
 * the answer abstract in text2.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.bean.Wenda;

/** Q&A reply messages: the question and the latest answer's abstract. */
public class WendaMessageListAdapter extends BaseListAdapter<Wenda> {

    public WendaMessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Wenda item = getItem(position);
        return twoLine(convertView, parent, item.question_title, item.answer_abstract);
    }

    protected View twoLine(View convertView, ViewGroup parent, CharSequence first, CharSequence second) {
        // A recycled row is refilled as it is, so any row handed back must come from this same
        // two-line layout; attachToRoot false leaves adding the row to the list.
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(first);
        ((TextView) view.findViewById(android.R.id.text2)).setText(second);
        return view;
    }
}
