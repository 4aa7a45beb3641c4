/*
 * Message dialog with cancel and sure buttons. Text is set through chained setters, and callers
 * attach click handling via the getters. Only the themed constructor inflates the layout; the
 * other two leave every view field null.
 */
package com.cydetec.sh.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class DialDialog extends Dialog {
    TextView contentText;
    View contentView;

    TextView cancelButton;
    TextView sureButton;

    public DialDialog(Context context) {
        super(context);
    }

    public DialDialog(Context context, int themeResId) {
        super(context, themeResId);

        // The inflated root is kept in contentView so getContentView can return the same instance
        // that was attached.
        contentView = UIUtils.inflateView(R.layout.dialog_dial);
        setContentView(contentView);

        contentText = (TextView) findViewById(R.id.tv_content);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        sureButton = (TextView) findViewById(R.id.btn_sure);
    }

    protected DialDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    
    /**
     * Returns this for chaining, e.g. new DialDialog(ctx,
     * theme).setContent(msg).setSureText(label). It works only on an instance from the themed
     * constructor.
     */
    public DialDialog setContent(String content) {
    	 contentText.setText(content);
    	 return this;
    }

    public DialDialog setSureText(String content){
        sureButton.setText(content);
        return this;
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getSureButton() {
        return sureButton;
    }

    public View getContentView() {
        return contentView;
    }
}
