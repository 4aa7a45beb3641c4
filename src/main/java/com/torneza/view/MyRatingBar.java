/*
 * A row of CheckBox stars built once by the attribute constructor from styleable values. Tapping a
 * star goes through MyRatingBar$MyClickListener, which reads stars, labels, labelView and
 * ratingChangeListener directly. setRating and setCheckedCount change the stars in code without
 * notifying the listener. The context-only constructor builds no stars, so stars stays empty and
 * setRating's partial-star step throws.
 */
package com.torneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义ratingbar
 * 使用者可以设置星星的大小，个数，间隔，是否可点击及对应的文字
 */
public class MyRatingBar extends LinearLayout {


    /**
     * 星星个数
     */
    int starCount = 1;

    /**
     * 星星左边margin
     */
    int starMargin = 0;

    /**
     * 星星宽度
     */
    int starWidth = 10;

    /**
     * 星星高度
     */
    int starHeight = 10;

    /**
     * 是否可点击
     */
    private boolean clickable = true;

    /**
     * Kept in the same order as the child views, so index i is the i-th star from the left.
     */
    List<CheckBox> stars = new ArrayList<CheckBox>();

    private float rating = 0f;

    TextView labelView;
    String[] labels;

    /**
     * 星星背景的图片
     */
    int starResId;

    public MyRatingBar(Context context) {
        super(context);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.MyRatingBar);

            // Attributes are read by position 0 to 5; a starResId of -2 means no star drawable was
            // given.
            clickable = typedArray.getBoolean(5, true);
            starCount = typedArray.getInteger(0, 1);
            starMargin = typedArray.getDimensionPixelSize(1, 1);
            starResId = typedArray.getResourceId(4, -2);

            // getDimensionPixelSize throws when the attribute holds a non-dimension value; -2 is
            // LayoutParams.WRAP_CONTENT.
            try {
                starWidth = typedArray.getDimensionPixelSize(2, 0);
            } catch (Exception e) {
                starWidth = -2;
            }
            try {
                starHeight = typedArray.getDimensionPixelSize(3, 0);
            } catch (Exception e) {
                starHeight = -2;
            }
            typedArray.recycle();
        }
        initStars();
    }

    public int getStarCount() {
        return starCount;
    }

    /**
     * 获取已选中的星星个数
     */
    public int getCheckedCount() {
        // Scans from the last star down and returns the 1-based position of the highest checked
        // star: with stars 0 and 1 checked out of 5 it returns 2.
        for (int i = stars.size(); i > 0; i--) {
            if (stars.get(i - 1).isChecked()) {
                return i;
            }
        }
        return 0;
    }

    public float getRating() {
        return rating;
    }

    /**
     * With rating 2.6, i = 2 so two stars are checked; j = 3 differs from i, so a non-clickable
     * bar disables star index 2. With 2.4, j = 2 equals i and nothing is disabled. j <= starCount
     * keeps stars.get(i) in range, since i = j - 1.
     */
    public void setRating(float rating) {
        this.rating = rating;
        int i = (int) rating;
        setCheckedCount(i);
        int j = Math.round(rating);
        // 不可点击且评分带小数时，把下一颗星设为不可用状态
        if (!clickable && j != i && j <= starCount) {
            stars.get(i).setEnabled(false);
        }
    }

    /**
     * Re-enabling every star clears any partial-star state left by setRating; a count above the
     * star total checks every star.
     */
    public void setCheckedCount(int count) {
        for (int i = 0; i < stars.size(); i++) {
            if (i < count) {
                stars.get(i).setChecked(true);
            } else {
                stars.get(i).setChecked(false);
            }

            stars.get(i).setEnabled(true);
        }

    }

    /**
     * 初始化星星
     */
    private void initStars() {
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            CheckBox checkBox = new CheckBox(getContext());

            stars.add(checkBox);

            // A non-clickable star ignores taps entirely, so only code can change it.
            if (clickable) {
                checkBox.setOnClickListener(new MyRatingBar$MyClickListener(this, i));
            } else {
                checkBox.setClickable(false);
            }

            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                    starWidth, starHeight);

            // Margin is placed only between stars, never before the first.
            if (i == 0) {
                layout.leftMargin = 0;
            } else {
                layout.leftMargin = starMargin;
            }

            // With wrap_content height, the drawable is set as the button so the star sizes to it;
            // otherwise it becomes a background stretched to the fixed size, and an empty
            // ColorDrawable replaces the default check mark.
            if (starResId != -2) {
                if (starHeight == -2) {
                    checkBox.setButtonDrawable(starResId);
                } else {
                    checkBox.setBackgroundResource(starResId);

                    checkBox.setButtonDrawable(new ColorDrawable());
                }
            }

            addView(checkBox, layout);
        }
    }

    /**
     * Labels are indexed by star position and used only when the array has at least starCount
     * entries.
     */
    public void setLabels(TextView labelView, String[] labels) {
        this.labelView = labelView;
        this.labels = labels;
    }

    MyRatingBar$OnRatingBarChangeListener ratingChangeListener;

    public void setOnRatingBarChangeListener(MyRatingBar$OnRatingBarChangeListener listener) {
        this.ratingChangeListener = listener;
    }

}
