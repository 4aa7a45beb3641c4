/*
 * A bottom-anchored popup whose text goes either to postComment2 on a send that passes the
 * minimum, or back through sendCallbackResult on any other dismissal; the sent flag, reset in each
 * show and set in send just before dismiss, decides which. The presenter is asked for the draft
 * and the maximum on each show and for the minimum on each send, so changes to them take effect
 * from the next call.
 */
package com.torneza.android.webview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.torneza.android.R;
import com.torneza.android.webview.contract.CommentContract;
import com.torneza.android.webview.presenter.CommentPresenter;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;

/**
 * The comment input a web page asks for: an edit box at the bottom of the screen, filled with the
 * page's draft and held to its maximum length. Send posts the text through the presenter once it
 * reaches the minimum length; closing without sending hands the text back to the page as unsent.
 */
public class CommentPopupWindow extends PopupWindow {
    private final Context context;
    private final CommentContract.Presenter presenter;
    private final EditText input;
    private boolean sent;

    public CommentPopupWindow(Context context, CommentPresenter commentPresenter) {
        super(context);
        this.context = context;
        this.presenter = commentPresenter;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_comment_input, null);
        input = (EditText) view.findViewById(R.id.et_comment);
        view.findViewById(R.id.tv_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the edit box take the keyboard; outside-touchable with a background lets
        // a tap outside dismiss the popup, which then hands the text back unsent.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Resize mode keeps the popup above the soft keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!sent) {
                    // The untrimmed text is handed back, unlike send, which trims.
                    presenter.sendCallbackResult(input.getText().toString());
                }
            }
        });
    }

    public void show() {
        sent = false;
        String draft = presenter.getDraft();
        // The filter is set before setText, so a draft longer than the maximum is cut to it: with
        // a maximum of 140, a 150-character draft leaves 140.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(presenter.getMaxLength())});
        input.setText(draft == null ? "" : draft);
        input.setSelection(input.length());
        // The context must be an Activity, else this cast throws ClassCastException.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void send() {
        String content = input.getText().toString().trim();
        int min = presenter.getMinLength();
        // Length is counted after trim, so spaces alone don't count; with min 10 and 7 characters,
        // the toast's placeholder gets 3, the characters still missing.
        if (content.length() < min) {
            ToastUtil.showToast(String.format(UIUtils.getString(R.string.comment_min_limit), min - content.length()));
            return;
        }
        // Set before dismiss so the dismiss listener does not also hand the text back as unsent.
        sent = true;
        presenter.postComment2(content);
        dismiss();
    }
}
