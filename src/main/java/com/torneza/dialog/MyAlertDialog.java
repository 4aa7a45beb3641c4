package com.torneza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.adapter.AlertListAdapter;
import com.torneza.android.R;
import com.torneza.bean.AlertDialogInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Alert dialog configured through chained setters before it is shown. The settings in info are
 * read only in onCreate, which runs on the first show, so later setter calls do not change the
 * displayed content.
 */
public class MyAlertDialog extends Dialog implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private AlertDialogInfo info = new AlertDialogInfo();

	public MyAlertDialog(Context context) {
		super(context, 2131427765);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only one kind of content is shown, in this precedence: message, items, adapter, layout
		// resource, custom view. For example, setting both a message and items shows only the
		// message. With none set, no content view is set at all.
		if (info.message != null) {
			showMessageLayout(info);
		} else if (info.items != null) {
			showListLayout(info);
		} else if (info.adapter != null) {
			showAdapterLayout(info, info.adapter);
		} else if (info.layoutResId > 0) {
			showLayoutResLayout(info);
		} else if (info.view != null) {
			showCustomLayout(info, info.view);
		}
	}

	private void showMessageLayout(AlertDialogInfo info) {
		setContentView(2130968846);

		setupTitle(info);
		setupButtons(info);

		// message
		TextView tvMessage = (TextView) findViewById(R.id.tv_content);
		tvMessage.setText(info.message);
	}

	private void showListLayout(AlertDialogInfo info) {
		// Wraps the items in an AlertListAdapter and reuses the adapter layout, so item clicks
		// follow the same path.
		List<CharSequence> items = Arrays.asList(info.items);
		AlertListAdapter adapter = new AlertListAdapter(getContext());
		adapter.setItems(items);
		showAdapterLayout(info, adapter);
	}

	private void showAdapterLayout(AlertDialogInfo info, ListAdapter adapter) {
		// The list layouts never call setupButtons, so positive or negative button texts are not
		// shown with a list.
		setContentView(2130968844);

		setupTitle(info);

		ListView lvItems = (ListView) findViewById(2131755336);
		lvItems.setAdapter(adapter);
		lvItems.setOnItemClickListener(this);
	}

	private void showLayoutResLayout(AlertDialogInfo info) {
		showCustomLayout(info,
				LayoutInflater.from(getContext()).inflate(info.layoutResId,
						null));
	}

	private void showCustomLayout(AlertDialogInfo info, View view) {
		setContentView(2130968847);
		setupTitle(info);
		setupButtons(info);
		// view
		LinearLayout llPopup = (LinearLayout) findViewById(R.id.ll_popup);
		llPopup.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private void setupTitle(AlertDialogInfo info) {
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		// A null title leaves the layout's default title text.
		if (info.title != null) {
			tvTitle.setText(info.title);
		}
	}

	private void setupButtons(AlertDialogInfo info) {
		// Counts the visible buttons to choose dividers: 0 hides both, 1 hides the second, 2 keeps
		// both.
		int buttonCount = 0;
		// This literal id must match the first case in onClick, or clicks on the confirm button
		// are ignored.
		TextView tvConfirm = (TextView) findViewById(2131755782);
		TextView tvCancel = (TextView) findViewById(R.id.btn_cancel);
		ImageView ivDeviderButton1 = (ImageView) findViewById(R.id.iv_devider_button1);
		ImageView ivDeviderButton2 = (ImageView) findViewById(R.id.iv_devider_button2);

		if (info.positiveButtonText != null) {
			buttonCount++;
			tvConfirm.setText(info.positiveButtonText);
			tvConfirm.setOnClickListener(this);
		} else {
			tvConfirm.setVisibility(View.GONE);
		}

		if (info.negativeButtonText != null) {
			buttonCount++;
			tvCancel.setText(info.negativeButtonText);
			tvCancel.setOnClickListener(this);
		} else {
			tvCancel.setVisibility(View.GONE);
		}

		switch (buttonCount) {
		case 0:
			ivDeviderButton1.setVisibility(View.GONE);
			ivDeviderButton2.setVisibility(View.GONE);
			break;
		case 1:
			ivDeviderButton2.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// The positive button uses dismiss and the negative button uses cancel, so only the
		// negative one also triggers an OnCancelListener. The which value is 0 or 1, not the
		// platform BUTTON_POSITIVE or BUTTON_NEGATIVE constants.
		switch (v.getId()) {
		case 2131755782:
			dismiss();
			if (info.positiveButtonListener != null) {
				info.positiveButtonListener.onClick(MyAlertDialog.this, 0);
			}
			break;
		case R.id.btn_cancel:
			cancel();
			if (info.negativeButtonListener != null) {
				info.negativeButtonListener.onClick(MyAlertDialog.this, 1);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Item clicks dismiss first and pass the list position as which.
		dismiss();
		if (info.listener != null) {
			info.listener.onClick(MyAlertDialog.this, position);
		}
	}

	// Builder
	/**
	 * Set the title text for the AlertDialog.
	 */
	public MyAlertDialog setDialogTitle(int titleId) {
		info.title = getContext().getText(titleId);
		return this;
	}

	/**
	 * Set the title text for the AlertDialog.
	 */
	public MyAlertDialog setDialogTitle(CharSequence title) {
		info.title = title;
		return this;
	}

	/**
	 * Set the displayed message for the AlertDialog.
	 */
	public MyAlertDialog setDialogMessage(int messageId) {
		info.message = getContext().getText(messageId);
		return this;
	}

	/**
	 * Set the displayed message for the AlertDialog.
	 */
	public MyAlertDialog setDialogMessage(CharSequence message) {
		info.message = message;
		return this;
	}

	/**
	 * Set a listener to be invoked when the positive button of the dialog is
	 * pressed.
	 * 
	 * @param textId
	 *            The resource id of the text to display in the positive button.
	 * @param listener
	 *            The {@link DialogInterface.OnClickListener} to use.
	 */
	public MyAlertDialog setPositiveButton(int textId,
			DialogInterface.OnClickListener listener) {
		info.positiveButtonText = getContext().getText(textId);
		info.positiveButtonListener = listener;
		return this;
	}

	/**
	 * Set a listener to be invoked when the positive button of the dialog is
	 * pressed.
	 * 
	 * @param text
	 *            The text to display in the positive button.
	 * @param listener
	 *            The {@link DialogInterface.OnClickListener} to use.
	 */
	public MyAlertDialog setPositiveButton(CharSequence text,
			DialogInterface.OnClickListener listener) {
		info.positiveButtonText = text;
		info.positiveButtonListener = listener;
		return this;
	}

	/**
	 * Set a listener to be invoked when the negative button of the dialog is
	 * pressed.
	 * 
	 * @param textId
	 *            The resource id of the text to display in the negative button
	 * @param listener
	 *            The {@link DialogInterface.OnClickListener} to use.
	 */
	public MyAlertDialog setNegativeButton(int textId,
			DialogInterface.OnClickListener listener) {
		info.negativeButtonText = getContext().getText(textId);
		info.negativeButtonListener = listener;
		return this;
	}

	/**
	 * Set a listener to be invoked when the negative button of the dialog is
	 * pressed.
	 * 
	 * @param text
	 *            The text to display in the negative button
	 * @param listener
	 *            The {@link DialogInterface.OnClickListener} to use.
	 */
	public MyAlertDialog setNegativeButton(CharSequence text,
			DialogInterface.OnClickListener listener) {
		info.negativeButtonText = text;
		info.negativeButtonListener = listener;
		return this;
	}

	/**
	 * Set a list of items from an array resource to be displayed in the
	 * dialog as the content, you will be notified of the selected item via the
	 * supplied listener. Clicking on an item dismisses the dialog.
	 * 
	 * @param itemsId
	 *            the resource id of an array i.e. R.array.foo
	 * @param listener
	 *            notified when an item on the list is clicked
	 */
	public MyAlertDialog setItems(int itemsId,
			DialogInterface.OnClickListener listener) {
		// Shares info.listener with setAdapter, so the later call's listener is the one used.
		// Items win over an adapter when both are set.
		info.items = getContext().getResources().getTextArray(itemsId);
		info.listener = listener;
		return this;
	}

	/**
	 * Set a list of items to be displayed in the dialog as the content, you
	 * will be notified of the selected item via the supplied listener.
	 * 
	 * @param items
	 *            the items to display
	 * @param listener
	 *            notified when an item on the list is clicked
	 */
	public MyAlertDialog setItems(CharSequence[] items,
			DialogInterface.OnClickListener listener) {
		info.items = items;
		info.listener = listener;
		return this;
	}

	/**
	 * Set a list of items, which are supplied by the given {@link ListAdapter},
	 * to be displayed in the dialog as the content, you will be notified of the
	 * selected item via the supplied listener. Clicking on an item dismisses
	 * the dialog.
	 * 
	 * @param adapter
	 *            The {@link ListAdapter} to supply the list of items
	 * @param listener
	 *            notified when an item on the list is clicked
	 */
	public MyAlertDialog setAdapter(ListAdapter adapter,
			DialogInterface.OnClickListener listener) {
		info.adapter = adapter;
		info.listener = listener;
		return this;
	}

	/**
	 * Set the view resource to display in the dialog.
	 */
	public MyAlertDialog setLayoutResId(int layoutResId) {
		// Used only when the value is above zero and no message, items or adapter is set.
		info.layoutResId = layoutResId;
		return this;
	}

	/**
	 * Sets a custom view to be the contents of the alert dialog.
	 * 
	 * @param view
	 *            The view to use as the contents of the alert dialog.
	 */
	public MyAlertDialog setCustomView(View view) {
		// Used only when nothing else is set. A layout resource above zero takes precedence over
		// this view.
		info.view = view;
		return this;
	}
}
