/*
 * Confirmation dialog for taking a house listing down, built on the dialog_under_house layout. The
 * constructors choose the content: default two-button text, custom title, content and button text
 * as plain or spannable strings, or a single confirm button with the two-button row hidden. Every
 * click routes through onClick to the listener given to setListener. Both confirm ids call
 * onConfirm, and cancel calls onCancel. The dialog never dismisses itself.
 */
package com.cydetec.sh.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

/**
 * 房源下架对话框
 */
public class UnderHouseDialog extends Dialog implements View.OnClickListener {
    private TextView confirmView;
    private TextView cancelView;
    private Context context;
    private TextView singleConfirmView;

    private OnUnderHouseDialogClickListener listener;

    public UnderHouseDialog(Context context) {
        // Inflates no layout and binds no clicks, so the view fields stay null.
        super(context);
    }

    //选择房子下架对话框
    public UnderHouseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The layout is set before the lookups so findViewById can find the buttons.
        setContentView(R.layout.dialog_under_house);
        cancelView = (TextView) findViewById(R.id.tv_cancel_dialog_underhouse);
        confirmView = (TextView) findViewById(R.id.tv_confirm_dialog_underhouse);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    //自定义标题、内容和按钮文字的对话框
    public UnderHouseDialog(Context context, int themeResId, String title, String content, String cancelStr, String confirmStr) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_under_house);
        // Title and content views are locals, so their text cannot be changed after construction.
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        TextView contentView = (TextView) findViewById(R.id.tv_content);
        titleView.setText(title);
        contentView.setText(content);
        cancelView = (TextView) findViewById(R.id.tv_cancel_dialog_underhouse);
        confirmView = (TextView) findViewById(R.id.tv_confirm_dialog_underhouse);
        cancelView.setText(cancelStr);
        confirmView.setText(confirmStr);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    /**
     * Spannable overload: TextView keeps the spans' styling when given a CharSequence.
     */
    public UnderHouseDialog(Context context, int themeResId, SpannableString title, SpannableString content, String cancelStr, String confirmStr) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_under_house);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        TextView contentView = (TextView) findViewById(R.id.tv_content);
        titleView.setText(title);
        contentView.setText(content);
        cancelView = (TextView) findViewById(R.id.tv_cancel_dialog_underhouse);
        confirmView = (TextView) findViewById(R.id.tv_confirm_dialog_underhouse);
        cancelView.setText(cancelStr);
        confirmView.setText(confirmStr);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public UnderHouseDialog(Context context, int themeResId, SpannableString title, SpannableString content, String confirmStr) {
        super(context, themeResId);
        // Single-button variant: cancelView and confirmView are never assigned here, so only
        // onConfirm can fire.
        this.context = context;
        setContentView(R.layout.dialog_under_house);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        TextView contentView = (TextView) findViewById(R.id.tv_content);
        titleView.setText(title);
        contentView.setText(content);
        // Swaps the two-button row for the single-button row. GONE also frees the hidden row's
        // space.
        findViewById(R.id.ll_double_btn).setVisibility(View.GONE);
        findViewById(R.id.ll_single_btn).setVisibility(View.VISIBLE);
        singleConfirmView = (TextView) findViewById(R.id.tv_confirm);
        contentView.setTextColor(Color.BLACK);
        // Fake bold emboldens the drawn glyphs without a bold typeface. This variant alone also
        // forces the content text black.
        singleConfirmView.getPaint().setFakeBoldText(true);
        singleConfirmView.setText(confirmStr);

        singleConfirmView.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Each click is handed to VdsAgent before dispatch.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The single-button confirm maps to the same onConfirm as the two-button confirm.
            case R.id.tv_confirm:
                listener.onConfirm();
                break;
            case R.id.tv_cancel_dialog_underhouse://取消下架
                listener.onCancel();
                break;
            case R.id.tv_confirm_dialog_underhouse://确认下架
                listener.onConfirm();
                break;
            default:
                break;
        }
    }

    public interface OnUnderHouseDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Must be set before the user can click, since onClick calls listener without a null check.
     */
    public void setListener(OnUnderHouseDialogClickListener listener) {
        this.listener = listener;
    }
}
