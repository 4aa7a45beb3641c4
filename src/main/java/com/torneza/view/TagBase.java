/*
 * Base for small tag labels: subclasses supply text, background and text color through three
 * hooks, and onDraw paints the text centered in the view.
 */
package com.torneza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.MyApplication;
import com.torneza.middlewarelibrary.util.DensityUtil;

public abstract class TagBase extends TextView {

    private float textCenterX;
    private float textBaselineY;
    private int viewWidth;
    private int viewHeight;
    private Paint.FontMetrics fontMetrics;
    private Paint textPaint;

    /**
     * The hooks run inside this constructor, before any subclass constructor body or field
     * initializer, so subclass fields still hold defaults when they are called. Size 12 is in sp.
     */
    public TagBase(Context context) {
        super(context);
        this.setTypeface(MyApplication.getInstance().typeface);
        this.setTextSize(12);
        this.configureText();
        this.configureBackground();
        this.configureTextColor();
        this.setPadding(DensityUtil.dpToPx(context, 4.0F), DensityUtil.dpToPx(context, 1.0F), DensityUtil.dpToPx(context, 4.0F), DensityUtil.dpToPx(context, 1.0F));

        LinearLayout.LayoutParams tagParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 5dp left margin separates a tag from what precedes it in a LinearLayout; a subclass
        // can replace these params afterwards.
        tagParam.setMargins(DensityUtil.dpToPx(context, 5.0F), 0, 0, 0);
        this.setLayoutParams(tagParam);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textPaint = getPaint();// 获取画笔
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);

        computeTextPosition();
        canvas.drawText(getText().toString(), textCenterX, textBaselineY, textPaint);
    }

    private void computeTextPosition() {
        viewWidth = getWidth();
        viewHeight = getHeight();

        fontMetrics = textPaint.getFontMetrics();
        // Baseline is h/2 - (ascent + descent)/2 with integer h/2: height 20, ascent -11, descent
        // 3 gives 10 - 3 + 14/2 = 14.
        float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;
        float textBottomY = (viewHeight / 2) - fontMetrics.descent;
        float textBaselineY = textBottomY + fontTotalHeight / 2;

        this.textCenterX = viewWidth / 2f;
        this.textBaselineY = textBaselineY;
    }

    public abstract void configureText();

    public abstract void configureBackground();

    public abstract void configureTextColor();
}
