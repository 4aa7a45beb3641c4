/*
 * Message holder that inflates layout_chat_invisible and overrides initViews with an empty body,
 * so the base class's initViews behaviour does not run for this layout.
 */
package com.module.chat.holder.exception;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sh.android.R;
import com.module.chat.holder.BaseMessageHolder;

public class InvisibleMessageHolder extends BaseMessageHolder {

    public InvisibleMessageHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_chat_invisible);
    }

    @Override
    protected void initViews(View itemView) {
        // do nothing
    }
}
