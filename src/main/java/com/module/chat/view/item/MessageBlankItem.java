/*
 * Empty view that serves as a full-width gap 17dp high.
 */
package com.module.chat.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sh.android.utils.UIUtils;

public class MessageBlankItem extends View {

    public MessageBlankItem(Context context) {
        this(context, null);
    }

    public MessageBlankItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        // These params last only until a parent assigns its own when the view is added.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(17)));
    }
}
