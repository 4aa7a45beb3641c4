/*
 * Shows a loading view as a popup centred over a parent view. If the parent has no window token
 * yet, show posts a runnable to a main-looper handler, tagged with this popup as the token. That
 * runnable sends MSG_SHOW, and handleMessage performs the actual showAtCenter. dismissSafely
 * either dismisses a visible popup or cancels a pending show. release calls dismissSafely, then
 * nulls the handler and activity, so no show call may follow release.
 */
package newhouse.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cydetec.sh.android.R;

public class LoadingBar extends PopupWindow {

    private static final int MSG_SHOW   = 1;

    private Activity activity;
    /**
     * Bound to the main looper, so MSG_SHOW is handled on the UI thread whichever thread posts it.
     */
    private Handler       handler = new Handler(Looper.getMainLooper()) {

                                      @Override
                                      public void handleMessage(Message msg) {
                                          switch(msg.what) {
                                              case MSG_SHOW:
                                                  showAtCenter((View) msg.obj);
                                                  break;
                                          }
                                      }

    };

    public LoadingBar(Context context) {
        this(context, false);
    }

    public LoadingBar(Context context, boolean isOutsideTouch) {
        this(context, null, isOutsideTouch);
    }

    public LoadingBar(Context context, View contentView, boolean isOutsideTouch) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The context must be an Activity, or the cast throws ClassCastException; showInActivity
        // needs it to reach the decor view.
        this.activity = (Activity) context;
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.loading_bar, null);
        }
        contentView.setVisibility(View.VISIBLE);
        // isOutsideTouch is used only as the popup's focusability.
        setFocusable(isOutsideTouch);
        setContentView(contentView);
    }

    public Handler getHandler() {
        return handler;
    }

    public void showInActivity() {
        View parent = activity.getWindow().getDecorView();
        show(parent);
    }

    public void show(View parent) {
        if (parent != null) {
            if (parent.getWindowToken() != null) {
                showAtCenter(parent);
            } else {
                // A post time of uptimeMillis() means the next loop turn. Passing this as the
                // token lets dismissSafely remove the runnable by token.
                handler.postAtTime(new Runnable() {

                    @Override
                    public void run() {
                        sendShowMessage(parent);
                    }

                }, this, SystemClock.uptimeMillis());
            }
        } else {
            // A null parent is rejected immediately rather than deferred.
            throw new IllegalArgumentException("parent can not be null");
        }
    }

    final void sendShowMessage(View parent) {
        // obtainMessage takes a pooled message; obj carries the parent to handleMessage.
        Message msg = handler.obtainMessage(MSG_SHOW);
        msg.obj = parent;
        handler.sendMessage(msg);
    }

    public void dismissSafely() {
        if (isShowing()) {
            dismiss();
        } else {
            // If the popup is not yet showing, this drops a queued show runnable and MSG_SHOW so a
            // deferred show does not appear after dismissal.
            handler.removeCallbacksAndMessages(this);
            // MSG_SHOW is sent without this as its token, so the token-based removal above does
            // not catch it and it needs its own removal.
            handler.removeMessages(MSG_SHOW);
        }
    }

    public void release() {
        // Must run before handler is nulled, because dismissSafely uses the handler.
        dismissSafely();
        handler = null;
        activity = null;
    }

    final void showAtCenter(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

}
