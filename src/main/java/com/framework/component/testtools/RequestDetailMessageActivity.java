/*
 * Shows one recorded API request passed in under "network_request". onCreate reads the record
 * first, then finds the views, colors the four section tags green on success or red otherwise, and
 * fills in the status, URL, headers and body text. That order matters because the coloring and
 * text steps use both requestBean and the views. copy picks a section by the clicked view's id and
 * puts that section's displayed text on the clipboard.
 */
package com.framework.component.testtools;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dev.framework.record.bean.RecordRequestBean;
import com.dev.framework.util.ClipboardUtils;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;

public class RequestDetailMessageActivity extends BaseActivity {
	TextView statusTagView;
	TextView urlTagView;
	TextView headersTagView;
	TextView bodyTagView;

	TextView statusView;
	TextView urlView;
	TextView headersView;
	TextView bodyView;

	RecordRequestBean requestBean;

	@Override
	protected void onTitleBarStyleCreated(DefaultTitleBarStyle style) {
		style.setTitleTextView("api详细信息");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_request_detail_message);
		Intent intent = getIntent();
		requestBean = (RecordRequestBean) intent.getSerializableExtra("network_request");
		initViews();
		setTagColors();
		bindData();
	}

	private void initViews() {
		statusTagView = (TextView) findViewById(R.id.text_request_status_tag);
		urlTagView = (TextView) findViewById(R.id.text_request_url_tag);
		headersTagView = (TextView) findViewById(R.id.text_request_headers_tag);
		bodyTagView = (TextView) findViewById(R.id.text_request_body_tag);
		statusView = (TextView) findViewById(R.id.text_request_status);
		urlView = (TextView) findViewById(R.id.text_request_url);
		headersView = (TextView) findViewById(R.id.text_request_headers);
		bodyView = (TextView) findViewById(R.id.text_request_body);
	}

	private void setTagColors() {
		int statusColor = getStatusColor();
		statusTagView.setBackgroundColor(statusColor);
		urlTagView.setBackgroundColor(statusColor);
		headersTagView.setBackgroundColor(statusColor);
		bodyTagView.setBackgroundColor(statusColor);
	}

	private void bindData() {
		// For example, code 200 with message "OK" gives two lines: "status code: 200 " and
		// "message: OK".
		String statusMessage = "status code: " + requestBean.getCode() + " \n" + "message: " + requestBean.getMessage();
		statusView.setText(statusMessage);
		urlView.setText(requestBean.getUrl());
		headersView.setText(requestBean.getHeaders());
		// An empty or null body shows a "request failed, no response" note. Otherwise the
		// formatted body from getFormatBody is shown instead of the raw one.
		bodyView.setText(TextUtils.isEmpty(requestBean.getBody()) ? "请求失败，没有response" : requestBean.getFormatBody());
	}

	private int getStatusColor() {
		return requestBean.isSuccess() ? UIUtils.getColor3(R.color.green_00ae66) : UIUtils.getColor3(R.color.red);
	}

	/**
	 * Copies the text as currently displayed, so the body copy is the formatted text or the
	 * failure note. Ids other than the four copy buttons do nothing.
	 */
	public void copy(View view) {
		switch (view.getId()) {
			case R.id.text_copy_status:
				copyToClipboard(statusView.getText().toString());
				break;
			case R.id.text_copy_url:
				copyToClipboard(urlView.getText().toString());
				break;
			case R.id.text_copy_headers:
				copyToClipboard(headersView.getText().toString());
				break;
			case R.id.text_copy_body:
				copyToClipboard(bodyView.getText().toString());
				break;
		}
	}

	/**
	 * Toasts success or failure according to the boolean that ClipboardUtils returns.
	 */
	private void copyToClipboard(String value) {
		if (ClipboardUtils.copyToClipboard(this, value)) {
			ToastUtils.showToast("复制成功");
		} else {
			ToastUtils.showToast("复制失败");
		}
	}
}
