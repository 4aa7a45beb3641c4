/*
 * Shows a list of DialogAdapterBean items in a full-screen transparent dialog with a cancel view,
 * reporting item taps to the OnItemClickListener given at construction. The constructor stores the
 * items and listener, and onCreate builds the DialogListAdapter and applies them. The dialog
 * itself handles only the cancel click, so tapping an item closes it only if the caller's listener
 * does.
 */
package com.torneza.dialog;

import com.torneza.android.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torneza.adapter.DialogListAdapter;
import com.torneza.bean.DialogAdapterBean;

import java.util.List;

public class BootomUpListDialog extends Dialog implements View.OnClickListener {
    private ListView listView;
    private List<DialogAdapterBean> items;
    private DialogListAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private Context context;

    public BootomUpListDialog(Context context, List<DialogAdapterBean> items, AdapterView.OnItemClickListener itemClickListener) {
        super(context, R.style.transparent_fullscreen_dlg);
        this.itemClickListener = itemClickListener;
        this.items = items;
        this.context = context;
    }

    /**
     * Returns null until onCreate has run.
     */
    public ListView getListView() {
        return listView;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bootom_list);
        listView = (ListView) findViewById(R.id.lv_dialog_list);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        adapter = new DialogListAdapter(context);
        adapter.setItems(items);
        listView.setAdapter(adapter);
        // A null listener is allowed and leaves the items without tap handling.
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Only valid after onCreate, because the adapter is created there.
     */
    public void setSelectedPosition(int position) {
        adapter.setSelectedPosition(position);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;

            default:
                break;
        }

    }
}
