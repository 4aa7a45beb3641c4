/*
 * Asks the user to confirm an action. The given text is shown in the title view, and only the
 * confirm view gets a click handler. A tap on it dismisses the dialog, then passes the tapped view
 * to the caller's View.OnClickListener.
 */
package com.torneza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.Tools;

public class CancelAttentionDialog extends Dialog implements
		View.OnClickListener {
	private View.OnClickListener confirmListener;
	private String text;

	public CancelAttentionDialog(Context context, String text,
			View.OnClickListener confirmListener) {
		super(context, 2131427765);
		this.text = text;
		this.confirmListener = confirmListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968854);

		TextView tvText = (TextView) findViewById(R.id.tv_title);
		tvText.setText(Tools.formatText(text));

		findViewById(R.id.tv_confirm).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissal happens before the switch, so any view routed here closes the dialog even if
		// its id matches no case.
		this.dismiss();
		switch (v.getId()) {
		case R.id.tv_confirm:
			confirmListener.onClick(v);
			break;
		}
	}
}
