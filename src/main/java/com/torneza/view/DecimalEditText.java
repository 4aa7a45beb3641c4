/*
 * Edit text that, when XML sets a positive decimal-place count, trims typed characters beyond that
 * many after the point. The trimming runs in onTextChanged, which overrides TextView's own
 * text-change callback and so runs on each edit.
 */
package com.torneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.torneza.android.MyApplication;
import com.cydetec.sh.android.R;

public class DecimalEditText extends EditText implements TextWatcher {

    private int decimalPlaces = -1;

    /**
     * This constructor reads no attributes, so decimalPlaces stays -1 and nothing is trimmed. Only
     * the two-argument constructor applies the application typeface.
     */
    public DecimalEditText(Context context) {
        super(context);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            setTypeface(MyApplication.getInstance().typeface);

        } catch (Exception e) {
            e.printStackTrace();
        }

        initAttributes(context, attrs);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);

    }


    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.DecimalPlaces);

        decimalPlaces = styledAttrs.getInteger(0, -1);

        styledAttrs.recycle();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (decimalPlaces < 1) {
            return;
        }
        if (s.toString().contains(".")) {
            // With decimalPlaces 2, "12.345" has 3 characters after the first point, so it is cut
            // at index 2+2+1=5 to "12.34". setText re-enters this method, finds 2 and stops, and
            // the cursor moves to the end.
            if (s.length() - s.toString().indexOf(".") - 1 > decimalPlaces) {
                CharSequence charSequence = s.toString().subSequence(0, s.toString().indexOf(".") + decimalPlaces + 1);
                setText(charSequence);
                setSelection(charSequence.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
