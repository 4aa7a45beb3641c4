package com.torneza.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @description  重用MyEditText添加EditText左右两边的图标点击事件
 */

public class MyEditiTextExt extends MyEditText {

    private MyEditiTextExt$DrawableLeftListener drawableLeftListener;
    private MyEditiTextExt$DrawableRightListener drawableRightListener;

    // getCompoundDrawables() 中各方向图标的下标
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;

    public void setDrawableLeftListener(MyEditiTextExt$DrawableLeftListener listener){
        this.drawableLeftListener=listener;
    }

    public void setDrawableRightListener(MyEditiTextExt$DrawableRightListener listener){
        this.drawableRightListener=listener;
    }

    public MyEditiTextExt(Context context) {
        super(context);
    }

    public MyEditiTextExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyEditiTextExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so an icon tap counts when the finger lifts; every other
        // action goes straight to the superclass.
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                if(drawableRightListener!=null){
                    // Index 2 is the right icon. The hit zone is view-local X at or beyond
                    // getWidth() minus the icon width minus twice the drawable padding.
                    Drawable drawableRight=getCompoundDrawables()[2];
                    //如果画了右侧的图片
                    if(drawableRight!=null && event.getX() >= (getWidth() - drawableRight.getBounds().width() - getCompoundDrawablePadding()*2)) {
                        drawableRightListener.onDrawableRightClick(this);
                        // Returning false skips super.onTouchEvent for this release. The right
                        // icon is tested first, so it wins if both zones overlap.
                        return false;
                    }
                }
                if(drawableLeftListener!=null){
                    // The left zone runs from the view's left edge up to the icon width plus
                    // twice the drawable padding.
                    Drawable drawableLeft=getCompoundDrawables()[0];
                    if(drawableLeft!=null &&
                            event.getX() <= getCompoundDrawablePadding()*2 + drawableLeft.getBounds().width()) {
                        drawableLeftListener.onDrawableLeftClick(this);
                        return false;
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
