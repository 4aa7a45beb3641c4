/*
 * Provides a form row with a left label, an editable field and a right label, filled from XML
 * attributes or the setters. The constructors all go through initView, which inflates, finds the
 * child views and reads attributes before applying them. The setters skip null, so an attribute
 * left out keeps the layout's default text. Callers reach the field through the input type,
 * filter, watcher, keyboard and text methods.
 */
package com.module.proprietor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.util.SystemUtil;
import com.framework.component.util.KeyboardUtils;
import com.cydetec.sh.android.R;

public class TextInformationItem extends RelativeLayout {

	private EditText editText;
	private TextView rightTitleView;
	private TextView leftTitleView;

	/**
	 * These three hold the attribute values only between readAttributes and the setter calls in
	 * initView, and they stay null when no attributes are given.
	 */
	private String leftTitle;
	private String rightTitle;
	private String hint;

	public TextInformationItem(Context context) {
		this(context, null);
	}

	public TextInformationItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TextInformationItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(final Context context, AttributeSet attrs) {
		View.inflate(context, R.layout.layout_text_information, this);
		// Sets 16dp of left padding and zero on the other sides, replacing any padding the layout
		// or XML gave this row.
		this.setPadding(SystemUtil.dp2px(context, 16), 0, 0, 0);
		// The child views must be found before any setter runs, because each setter writes
		// straight into them.
		findViews();
		if (attrs != null) {
			readAttributes(context, attrs);
		}
		setLeftTitle(leftTitle);
		setRightTitle(rightTitle);
		setHint(hint);
		editText.setFocusable(true);
		setFocusableInTouchMode(true);
		editText.setSelectAllOnFocus(true);
		// On gaining focus, a non-empty field gets its cursor placed at the end of the text. An
		// empty field is left as it is.
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					int len = editText.getText().length();
					if (len > 0) {
						editText.setSelection(len);
					}
				}
			}
		});
	}

	public void setHint(String hint) {
		if (hint != null) {
			editText.setHint(hint);
		}
	}

	public void setRightTitle(String rightTitle) {
		if (rightTitle != null) {
			rightTitleView.setText(rightTitle);
		}
	}

	public void setLeftTitle(String leftTitle) {
		if (leftTitle != null) {
			leftTitleView.setText(leftTitle);
		}
	}

	private void readAttributes(final Context context, AttributeSet attrs) {
		// Attribute indices 0, 1 and 2 are read as the left title, right title and hint.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextInformationItem);
		leftTitle = typedArray.getString(0);
		rightTitle = typedArray.getString(1);
		hint = typedArray.getString(2);
		typedArray.recycle();
	}

	private void findViews() {
		rightTitleView = (TextView) findViewById(R.id.text_right);
		leftTitleView = (TextView) findViewById(R.id.text_title);
		editText = (EditText) findViewById(R.id.edit_text);
	}

	public void setInputType(int type) {
		editText.setInputType(type);
	}

	public void showKeyboard() {
		KeyboardUtils.showSoftInput(editText);
	}

	public void setInputFilter(InputFilter[] filter) {
		editText.setFilters(filter);
	}

	public void setTextWatcher(TextWatcher textWatcher) {
		// Each call adds another watcher and none are removed, so calling it twice makes both
		// watchers fire.
		editText.addTextChangedListener(textWatcher);
	}

	public String getRightText() {
		// This returns the edit field's content with leading and trailing whitespace removed. It
		// does not read the right label.
		return editText.getText().toString().trim();
	}

	public void setRightText(String str) {
		editText.setText(str);
	}

}
