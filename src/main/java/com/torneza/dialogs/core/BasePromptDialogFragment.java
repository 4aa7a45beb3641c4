/*
 * Shows a titled AlertDialog whose message joins each item's content with newlines. newInstance
 * puts the title and a copy of the item list into the arguments, so a dialog the system recreates
 * rebuilds the same text; onCreateDialog reads them back, skipping null items and null contents.
 */
package com.torneza.dialogs.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.torneza.bean.PromptDialogItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A titled prompt listing its items' texts, one per line, with one button that closes it. */
public class BasePromptDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_ITEMS = "items";

    public static BasePromptDialogFragment newInstance(String title, List<PromptDialogItemBean> items) {
        BasePromptDialogFragment fragment = new BasePromptDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        // A null list becomes an empty ArrayList, and copying into an ArrayList makes the value
        // Serializable whatever List type the caller passed.
        args.putSerializable(ARG_ITEMS, items == null ? new ArrayList<PromptDialogItemBean>()
                : new ArrayList<PromptDialogItemBean>(items));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments an empty bundle yields a dialog with no title and an empty message.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        StringBuilder text = new StringBuilder();
        Serializable items = args.getSerializable(ARG_ITEMS);
        if (items instanceof List) {
            for (PromptDialogItemBean item : (List<PromptDialogItemBean>) items) {
                if (item != null && item.content != null) {
                    // The break goes only between entries: contents A, null, B give A and B on two
                    // lines with no trailing newline.
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(item.content);
                }
            }
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
