/*
 * A white panel for entering a money amount, with cancel and confirm buttons that report to a
 * Listener. Typing is limited by DecimalDigitsInputFilter to at most six integer digits and two
 * decimals; on confirm the text is parsed, reformatted and passed on, or rejected with a toast.
 */
package com.module.proprietor.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dev.framework.util.LToast;
import com.framework.component.util.KeyboardUtils;
import com.cydetec.sh.android.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CustomPayRequestView extends RelativeLayout {
    /**
     * Limits handed to DecimalDigitsInputFilter, so at most 999999.99 can be typed.
     */
    public static final int MAX_INTEGER_DIGITS = 6;
    public static final int MAX_DECIMAL_DIGITS = 2;

    private EditText amountEdit;
    private Listener listener;

    public CustomPayRequestView(Context context) {
        this(context, null);
    }

    public CustomPayRequestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPayRequestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_custom_payrequest, this);
        setBackgroundResource(R.color.white);
        amountEdit = (EditText) findViewById(R.id.edit_text);
        // On gaining focus the cursor moves to the end of any existing text, so typing appends
        // rather than inserting at the tap point.
        amountEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int length = amountEdit.getText().length();
                    if (length > 0) {
                        amountEdit.setSelection(length);
                    }
                }
            }
        });
        findViewById(R.id.text_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleCancel();
            }
        });
        findViewById(R.id.text_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleConfirm();
            }
        });
        // Decimal number keyboard; the filter below still checks each edit, since the input type
        // alone does not bound the digit counts.
        amountEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        amountEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(MAX_INTEGER_DIGITS, MAX_DECIMAL_DIGITS)});
    }

    /**
     * Parses the trimmed text as a double and formats it with pattern #.## under US symbols, so
     * the result uses a dot and drops trailing zeros: 12.50 becomes 12.5 and 3.00 becomes 3.
     */
    private void handleConfirm() {
        String text = amountEdit.getText().toString().trim();
        // Empty input takes this branch only when a listener is set; with no listener it falls to
        // the parse, where Double.valueOf on empty text throws and the same toast is shown.
        if (TextUtils.isEmpty(text) && listener != null) {
            LToast.show("输入金额不合法");
        } else {
            try {
                DecimalFormat dFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
                String textWithFixedDigits = dFormat.format(Double.valueOf(text));
                if (listener != null) {
                    listener.onAmountConfirmed(textWithFixedDigits);
                }
            } catch (NumberFormatException e) {
                LToast.show("输入金额不合法");
                amountEdit.setText("");
            }
        }
    }

    private void handleCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(amountEdit);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * setText runs the input filters too, so text the filter rejects, such as seven integer
     * digits, is replaced by empty text.
     */
    public void setText(String text) {
        amountEdit.setText(text);
    }

    public interface Listener {
        void onAmountConfirmed(String value);

        void onCancel();
    }

}
