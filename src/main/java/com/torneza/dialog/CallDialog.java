/*
 * Shows a two-button dialog with a title and a scrollable body, then tells a CallListener which
 * button was tapped. The constructor stores the texts and the listener, and the optional setters
 * override the button labels. onCreate reads all of these once, when the dialog is first created.
 * Any tap dismisses the dialog before it dispatches.
 */
package com.torneza.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.Tools;

public class CallDialog extends Dialog implements View.OnClickListener {
	private CallListener callListener;
	private String leftButtonText;
	private String rightButtonText;
	private String title;
	private String content;
	private BaseActivity activity;

	public CallDialog(BaseActivity context, String title, String content,
			CallListener callListener) {
		super(context, 2131427765);
		this.title = title;
		this.content = content;
		this.callListener = callListener;
		this.activity = context;
	}

	/**
	 * Returns this so calls can chain. The label only takes effect if this runs before the dialog
	 * is first created, because onCreate reads it once.
	 */
	public CallDialog setLeftButtonText(String leftButtonText) {
		this.leftButtonText = leftButtonText;
		return this;
	}

	public CallDialog setRightButtonText(String rightButtonText) {
		this.rightButtonText = rightButtonText;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968860);

		TextView leftTv = (TextView) findViewById(R.id.btn_cancel);
		leftTv.setOnClickListener(this);
		// A null or empty label leaves the layout's own text on the button.
		if (!TextUtils.isEmpty(leftButtonText)) {
			leftTv.setText(leftButtonText);
		}
		TextView rightTv = (TextView) findViewById(R.id.tv_right);
		rightTv.setOnClickListener(this);
		if (!TextUtils.isEmpty(rightButtonText)) {
			rightTv.setText(rightButtonText);
		}

		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		TextView tvContent = (TextView) findViewById(R.id.tv_content);

		tvTitle.setText(Tools.formatText(title));
		tvContent.setText(Tools.formatText(content));
		// Lets content longer than the view scroll inside the text view instead of being cut off.
		tvContent.setMovementMethod(new ScrollingMovementMethod());
	}

	@Override
	public void onClick(View v) {
		// Dismissal comes first, so the listener runs after the dialog starts closing.
		// callListener must be non-null because both cases call it unguarded.
		this.dismiss();
		switch (v.getId()) {
		case R.id.btn_cancel:
			onLeftButtonClicked();
			callListener.onCancel();
			break;
		case R.id.tv_right:
			callListener.onCall();
			break;
		default:
			break;
		}
	}

	private void onLeftButtonClicked() {

	}


	/** The dialog's buttons: the left one cancels, the right one calls. */
	public interface CallListener {
		void onCancel();

		void onCall();
	}
}
