package com.torneza.android.account;

/**
 * Steps of a phone-number submission on a login screen: submitted, confirmed, failed. As the
 * listener of a {@link LoginManager} it hears the finished login as a success.
 */
public interface DataFetchListener extends LoginManager.LoginResultListener {
    void onSubmit();

    void onSuccess();

    void onFail();

    @Override
    default void onLogout() {
        onSuccess();
    }
}
