package com.cydetec.sh.android.callback;

import android.text.TextWatcher;

public abstract class TextWatcherWrapper implements TextWatcher {
}
