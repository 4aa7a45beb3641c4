package com.torneza.view;

import android.view.View;

//drawable右侧点击事件
public interface MyEditiTextExt$DrawableRightListener {
        /**drawable右侧点击**/
        void onDrawableRightClick(View v);
}
