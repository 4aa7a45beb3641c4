/*
 * Page transformer that leaves every page unchanged while reporting that it can transform.
 */
package com.dev.framework.widget.banners;

import android.view.View;

public class DefaultTransformer extends BaseTransFormer {
    @Override
    protected void onTransform(View view, float position) {
    }

    @Override
    public boolean canTransform() {
        return true;
    }
}
