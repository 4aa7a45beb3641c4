package com.torneza.android.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torneza.android.R;
import com.torneza.android.account.bean.Configuration;
import com.torneza.android.common.debugging.DebugAuthInfo;
import com.torneza.android.common.debugging.activity.DebugOptionActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.BaseParams;
import com.torneza.middlewarelibrary.config.BaseUriUtil;
import com.torneza.middlewarelibrary.debugging.DebugOptionUtil;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.ChannelUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyTextView;

import java.util.Timer;
import java.util.TimerTask;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import retrofit2.Response;

public class AboutUsActivity extends BaseActivity implements View.OnTouchListener {
    TextView versionText;

    private String buildCode;
    private MyTextView serviceNumberText;

    /**
     * Tap and touch counters each pair with the time of their last counted event; a count of 0
     * with a time of 0 means no sequence is in progress.
     */
    private int tapCount = 0;
    private long lastTapTime = 0;

    private int touchCount = 0;
    private long lastTouchTime = 0;


    private static final String KEY_SHOW_CHAT_BUTTON = "is_show_chat_button";
    private static final String KEY_CUSTOMER_SERVICE_NUMBER = "customer_service_number";
    private static final String DEFAULT_SERVICE_NUMBER = "12345678";
    private String serviceNumber = DEFAULT_SERVICE_NUMBER;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extra replaces the default number only when it is present and non-empty.
        if (getIntent() != null
                && !TextUtils.isEmpty(getIntent().getStringExtra(KEY_CUSTOMER_SERVICE_NUMBER))) {
            serviceNumber = getIntent().getStringExtra(KEY_CUSTOMER_SERVICE_NUMBER);
        }
        setContentView(R.layout.activity_about);
        initViews();
        if (!BaseUriUtil.getBaseUrl().startsWith("https://")) {
            DebugOptionUtil.setOptionEnable(true);
            DebugOptionActivity.start(this);
        }
    }

    private void initViews() {
        // service number
        serviceNumberText = findViewByIdExt(R.id.txt_service_number);
        serviceNumberText.setText(getResources().getString(R.string.personal_customer, serviceNumber));
        serviceNumberText.setOnTouchListener(this);

        // back
        findViewById(R.id.id_back).setOnClickListener(this);

        // version
        versionText = findViewByIdExt(R.id.txt_details);
        versionText.setOnClickListener(this);
        versionText.setText(Tools.format(getString(R.string.personal_version), BaseParams.getVersionName()));

        Configuration config = new Configuration(this);
        config.configure();
        buildCode = "2852b2c";
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.txt_details:
                handleVersionTap(view);
                break;
            default:
                break;
        }
    }

    private void showDebugDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        final LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.view_base_edittext, null);
        builder.setView(view);
        final EditText text = (EditText) view.findViewById(R.id.base_edittext);
        // The dialog cannot be cancelled, so it closes only through its buttons. Cancel has no
        // listener and just dismisses it. Confirm passes the typed text on.
        final AlertDialog dialog = builder.setMessage(R.string.input_token)
                .setPositiveButton(
                        R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                String input = text.getText().toString();
                                requestDebugToken(input);
                            }
                        })
                .setNegativeButton(
                        R.string.cancel,
                        null)
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void requestDebugToken(final String name) {
        // Empty input shows the error without making a network call.
        if (TextUtils.isEmpty(name)) {
            showTokenError();
            return;
        }
        final HttpCall<BaseResultDataInfo<DebugAuthInfo>> call =
                APIService.createService(NetApiService.class).getDebugAuthToken(name);
        call.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<DebugAuthInfo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<DebugAuthInfo> response, Response<?> originalResponse, Throwable throwable) {
                super.onResponse(response, originalResponse, throwable);
                // A null response or any non-zero errno is treated as a failed token request.
                if (response != null
                        && response.errno == 0) {
                    enableDebugMode(response.getData().getToken());
                } else {
                    showTokenError();
                }
            }
        });
    }

    final void showTokenError() {
        ToastUtil.showToast(R.string.input_token_error);
    }

    private void enableDebugMode(String token) {
        DebugOptionUtil.setToken(token);
        DebugOptionUtil.setOptionEnable(true);
        DebugOptionActivity.start(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the second pointer going down, at index 1, counts, so a single-finger touch never
        // advances the debug counter. Returning true consumes every event on this view.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getActionIndex() == 1) {
                    handleDebugTouch(v);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void handleVersionTap(View v) {
        long currentTapTime = System.currentTimeMillis();
        // The first clause holds when this tap is at most 300 ms after the last one. The second
        // clause admits the very first tap, whose gap from 0 would otherwise be huge. Example:
        // taps at 1000, 1200, 1400 and 1600 ms raise the count 1, 2, 3, 4, and the fourth shows
        // the toasts.
        if ((currentTapTime - lastTapTime - 300) <= 0 || (lastTapTime == 0 && tapCount == 0)) {
            tapCount++;
            if (tapCount >= 4) {
                Toast.makeText(AboutUsActivity.this, ChannelUtil.getChannel(AboutUsActivity.this), Toast.LENGTH_SHORT).show();
                Toast.makeText(AboutUsActivity.this, buildCode, Toast.LENGTH_SHORT).show();
                // The version text stops taking clicks for 1000 ms after the toasts.
                versionText.setClickable(false);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        versionText.setClickable(true);
                    }
                }, 1000);
                tapCount = 0;
                lastTapTime = 0;
            }
            // Also overwrites the 0 just set, so the next sequence is timed from this tap, with
            // its count starting again from 0.
            lastTapTime = currentTapTime;
        } else {
            // A gap over 300 ms starts a new sequence with this tap counted as the first.
            tapCount = 1;
            lastTapTime = currentTapTime;
        }
    }

    private void handleDebugTouch(final View v) {
        long currentTouchTime = System.currentTimeMillis();
        // Same timing rule as handleVersionTap, but it needs ten presses, for example at 0, 250,
        // 500 … 2250 ms, and then shows the token dialog.
        if ((currentTouchTime - lastTouchTime - 300) <= 0 || (lastTouchTime == 0 && touchCount == 0)) {
            touchCount++;
            if (touchCount >= 10) {
                showDebugDialog();
                v.setClickable(false);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 1000);
                touchCount = 0;
                lastTouchTime = 0;
            }
            lastTouchTime = currentTouchTime;
        } else {
            touchCount = 1;
            lastTouchTime = currentTouchTime;
        }
    }
}
