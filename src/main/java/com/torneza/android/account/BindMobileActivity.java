/*
 * Hosts a QuickLoginView inside the container, wired to a QuickLoginPresenter and a LoginManager.
 * The manager's callbacks go to the home screen on submit, open BindSuccessedActivity on success
 * and do nothing on failure. A global layout listener on the content view hides the view's tips
 * while the soft keyboard appears open and shows them otherwise. The listener is kept in a field
 * so onDestroy can remove it.
 */
package com.torneza.android.account;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.torneza.android.R;
import com.torneza.android.account.presenter.QuickLoginPresenter;
import com.torneza.android.account.view.QuickLoginView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.MyTitleBar;

public class BindMobileActivity extends BaseActivity {

    public int mode;
    QuickLoginView loginView;

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, BindMobileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        ((MyTitleBar) findViewById(R.id.my_title_bar)).setTitle(getString(R.string.bind_title));
        FrameLayout loginContainer = (FrameLayout) findViewById(R.id.container);
        loginView = new QuickLoginView(this);
        loginContainer.addView(loginView);
        LoginManager manager = new LoginManager(new DataFetchListener() {
            @Override
            public void onSubmit() {
                BaseIntentUtil.jumpToHomeActivity(BindMobileActivity.this);
            }

            @Override
            public void onSuccess() {
                BindSuccessedActivity.startActivity(BindMobileActivity.this);
            }

            @Override
            public void onFail() {
            }
        });
        // The presenter shares the activity's progress bar and reports through the manager's
        // callbacks above.
        QuickLoginPresenter presenter = new QuickLoginPresenter(loginView, mProgressBar, manager);
        loginView.setPresenter(presenter);
        loginView.updateTipsByType(1);
        listenKeyboard();
    }

    @Override
    protected String getUICode() {
        return "register/3rdpartylogin/addphoneno";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed from the same content view it was added to in listenKeyboard;
        // the null check covers a destroy before listenKeyboard ran.
        if (layoutListener != null)
            getWindow().getDecorView().findViewById(android.R.id.content).getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private void listenKeyboard() {
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Runs on every layout pass of the content view, so tips follow the keyboard each time the
        // visible frame changes.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isKeyboardShown = isKeyboardShowing(rootView);
                if (isKeyboardShown) {
                    //软键盘展示时隐藏提示
                    loginView.hideTips();
                } else {
                    loginView.showTips();
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Compares the content view's bottom with the bottom of the visible window frame, and treats a
     * gap above 100 dp as an open keyboard. For example, at density 3 the threshold is 300 px: a
     * 700 px gap returns true and a 150 px gap returns false.
     */
    private boolean isKeyboardShowing(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > 100 * dm.density;
    }
}
