/*
 * Dialog whose content is the layout_loading_progress layout; the one-argument constructor passes
 * theme 0, which leaves Dialog to resolve its default dialog theme from the context.
 */
package me.sytebex.social_share.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import me.sytebex.social_share.R;

/**
 *  自定义加载进度框
 */
public class LoadingProgressDialog extends Dialog {

    private Context context = null;

    public LoadingProgressDialog(Context context) {
        this(context, 0);
    }

    public LoadingProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_progress);
    }


}
