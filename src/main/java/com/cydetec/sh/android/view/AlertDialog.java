/*
 * Builds a small confirm dialog in code. builder() makes a Dialog whose vertical root holds a
 * hidden title, a hidden message and a horizontal button row, and each setter fills one part and
 * makes it visible. Every setter and show() calls ensure() first, so builder() runs on first use
 * if the caller skipped it. Calling builder() again starts over with a fresh dialog and drops
 * earlier settings. Each button dismisses the dialog before its listener runs.
 */
package com.cydetec.sh.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog built in steps: builder(), then title, message and up to two buttons, then
 * show(). A button closes the dialog and then runs its listener. The short names a(), a(String),
 * b(String), a(String, listener), b(String, listener) and b() are the same steps.
 */
public class AlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView msgView;
    private LinearLayout buttons;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Padding is 16dp on three sides and 8dp at the bottom, below the buttons' own 12dp
        // vertical padding.
        int pad = dp(16);
        root.setPadding(pad, pad, pad, dp(8));
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setGravity(Gravity.CENTER);
        // Title and message start hidden so an unset part takes no space; setTitle and setMsg make
        // them visible.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        msgView = new TextView(context);
        msgView.setTextSize(15);
        msgView.setTextColor(Color.parseColor("#555555"));
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(0, dp(8), 0, dp(12));
        msgView.setVisibility(View.GONE);
        root.addView(msgView);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons);
        // FEATURE_NO_TITLE must be requested before setContentView or the Dialog throws; it
        // removes the platform title so only this view's title shows.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // The content has a fixed width of 280dp and a height that wraps its content.
        dialog.setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private int dp(int v) {
        // Converts dp to pixels and rounds to the nearest pixel: at density 1.5, dp(5) = (int)(7.5
        // + 0.5) = 8.
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void ensure() {
        // Builds the dialog on first use, so setters work even without an explicit builder() call.
        if (dialog == null) builder();
    }

    public AlertDialog setTitle(String title) {
        ensure();
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        ensure();
        msgView.setText(msg);
        msgView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        ensure();
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        // Each call appends one more button, so the order of calls gives the left-to-right order;
        // positive text is green and negative text is grey.
        addButton(text, listener, Color.parseColor("#00AE66"));
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        addButton(text, listener, Color.parseColor("#555555"));
        return this;
    }

    private void addButton(String text, final View.OnClickListener listener, int color) {
        ensure();
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextSize(16);
        b.setTextColor(color);
        b.setGravity(Gravity.CENTER);
        b.setPadding(0, dp(12), 0, dp(12));
        // Dismisses first and then calls the listener with the clicked button view; with a null
        // listener the button just closes the dialog.
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onClick(v);
            }
        });
        // Width 0 with weight 1 splits the row evenly: two buttons get half each, and a single
        // button takes the whole row.
        buttons.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void show() {
        ensure();
        dialog.show();
    }
}
