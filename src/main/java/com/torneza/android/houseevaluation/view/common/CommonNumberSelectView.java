/*
 * Number picker card showing a title, a number with a unit suffix, and add and minus icons that
 * step the number between two limits. setup must run first to store the limits and unit and to
 * attach the click handler. After that, the number text is the only store of the current value,
 * and each change swaps icon images to mark when a limit is reached.
 */
package com.torneza.android.houseevaluation.view.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;

public class CommonNumberSelectView extends BaseCard implements View.OnClickListener {

    /**
     * The number card passes MIN_VALUE or DEFAULT_MIN_VALUE as the lower limit, MAX_VALUE as the
     * upper limit and STEP as the starting value.
     */
    public static final int MIN_VALUE = 0;
    public static final int DEFAULT_MIN_VALUE = 1;
    public static final int DEFAULT_VALUE = 0;
    public static final int MAX_VALUE = 9;
    public static final int STEP = 1;


    @Bind(R.id.tv_title)
    TextView mTvTitle;


    @Bind(R.id.iv_add)
    ImageView mIvAdd;


    @Bind(R.id.tv_number)
    TextView mTvNumber;


    @Bind(R.id.iv_minus)
    ImageView mIvMinus;

    private int minValue;
    private int maxValue;
    private String unit;

    public CommonNumberSelectView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return 2130969125;
    }

    public void setup(String title, int minimum, int maximum, int currentValue, String unitName) {
        this.minValue = minimum;
        this.maxValue = maximum;
        this.unit = unitName;
        mTvNumber.setText(String.valueOf(currentValue) + unitName);
        mTvTitle.setText(title);
        // Each icon gets one image while the value can still move toward its limit and another
        // once it sits at the limit; for example, current 1 with minimum 1 gives minus its
        // at-limit image.
        if (currentValue - minimum > 0) {
            mIvMinus.setImageResource(2130838545);
        } else {
            mIvMinus.setImageResource(2130838546);
        }

        if (maximum - currentValue > 0) {
            mIvAdd.setImageResource(2130838543);
        } else {
            mIvAdd.setImageResource(2130838544);
        }

        mIvAdd.setOnClickListener(this);
        mIvMinus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int currentNum = getCurrentNumber();

        switch (v.getId()) {
            case R.id.iv_add:
                // At 8 with maximum 9, a tap shows 9, switches the add icon to its at-limit image
                // and gives minus its movable image; a tap at 9 changes nothing.
                if (currentNum < maxValue) {

                    mTvNumber.setText(String.valueOf(++currentNum) + unit);
                    if (currentNum == maxValue) {
                        mIvAdd.setImageResource(2130838544);
                    }

                    if (currentNum > minValue) {
                        mIvMinus.setImageResource(2130838545);
                    }
                }
                break;

            case R.id.iv_minus:
                if (currentNum > minValue) {
                    mTvNumber.setText(String.valueOf(--currentNum) + unit);
                    if (currentNum == minValue) {
                        mIvMinus.setImageResource(2130838546);
                    }

                    if (currentNum < maxValue) {
                        mIvAdd.setImageResource(2130838543);
                    }
                }
                break;
        }
    }

    public int getCurrentNumber() {
        String text = mTvNumber.getText().toString();
        // Drops the last character, so the unit must be exactly one character; for example, a
        // one-character unit after 4 gives text of length 2, which parses as 4.
        return Integer.valueOf(text.substring(0, text.length() - 1));
    }

    public void setCurrentNumber(int num) {
        mTvNumber.setText(String.valueOf(num) + unit);
        // The minimum check comes first, so when both limits are equal, minus shows its at-limit
        // image and add its movable one; values outside the range get the middle-value images.
        if (num == minValue) {
            mIvMinus.setImageResource(2130838546);
            mIvAdd.setImageResource(2130838543);
        } else if (num == maxValue) {
            mIvAdd.setImageResource(2130838544);
            mIvMinus.setImageResource(2130838545);
        } else {
            mIvAdd.setImageResource(2130838543);
            mIvMinus.setImageResource(2130838545);
        }
    }

}
