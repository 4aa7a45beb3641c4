/*
 * Lets a listener override just the callback it needs, usually afterTextChanged, instead of all
 * three.
 */
package com.cydetec.sh.android.callback;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher whose three steps do nothing unless overridden. */
public abstract class TextWatcherWrapper implements TextWatcher {

    /**
     * The empty bodies make each override optional.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
