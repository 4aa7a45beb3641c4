package com.torneza.view;

import android.view.View;

//drawable左侧点击事件
public interface MyEditiTextExt$DrawableLeftListener {
        /**drawable左侧点击**/
        void onDrawableLeftClick(View v);
}
