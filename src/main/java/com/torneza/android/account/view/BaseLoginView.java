package com.torneza.android.account.view;

public interface BaseLoginView {

    public interface OnLoginTypeChangeListener {
        java.util.List<java.lang.String> UIUtils = null;

        void onLoginSuccess();
        void onLoginTypeChange(boolean p0);
    }
}
