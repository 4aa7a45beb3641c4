package com.dev.framework.componet;

import android.support.v7.app.AppCompatActivity;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpErrorResponse;

/**
 * Activity base of the plug-in framework. Request errors that concern the whole session (an
 * invalid token) reach the current activity through onHttpError.
 */
public class BaseActivity extends AppCompatActivity implements IHttpErrorResponse {

    @Override
    public void onError(HttpCode code) {
        onHttpError(code);
    }

    /**
     * Subclasses react to session errors here; nothing by default.
     */
    public void onHttpError(HttpCode code) {
    }
}
