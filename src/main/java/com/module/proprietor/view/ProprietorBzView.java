/*
 * Builds a fixed-height white panel with a text box, a live character counter and a submit label,
 * and opens the soft keyboard once the box is ready. The views are looked up before bindListeners
 * attaches the text watcher, so every edit rewrites the counter. Callers can register an
 * OnStateUpdate callback through the setter.
 */
package com.module.proprietor.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.util.KeyboardUtils;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.UIUtils;

public class ProprietorBzView extends RelativeLayout {
    TextView submitButton;
    EditText contentEditText;
    TextView fontNumTextView;
    OnStateUpdate stateUpdateCallback;
    /**
     * Recounts the whole text after each edit instead of using the change offsets, so pasting or
     * deleting a range still gives the right count, e.g. 12 characters shows "12/50".
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int count = contentEditText.getText().toString().length();
            fontNumTextView.setText(count + "/50");
        }
    };

    public ProprietorBzView(Context context) {
        super(context);
        initView();
    }

    public ProprietorBzView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(AppApplication.getContext()).inflate(R.layout.layout_proprietor_bz, this);
        setBackgroundColor(Color.WHITE);
        int height = UIUtils.dp2px(180);
        // AbsListView.LayoutParams let the panel be added directly as a list row; 180 dp is
        // converted to pixels for the current screen density.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, height));
        submitButton = (TextView) findViewById(R.id.tv_submit);
        contentEditText = (EditText) findViewById(R.id.ed_content);
        fontNumTextView = (TextView) findViewById(R.id.tv_font_num);
        //显示键盘
        contentEditText.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(contentEditText);
            }
        });
        bindListeners();
    }

    private void bindListeners() {
        contentEditText.addTextChangedListener(textWatcher);
        submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public void setOnStateUpdateCallBack(OnStateUpdate callBack) {
        this.stateUpdateCallback = callBack;
    }

    public interface OnStateUpdate {
        public void onStateUpdate();
    }
}
