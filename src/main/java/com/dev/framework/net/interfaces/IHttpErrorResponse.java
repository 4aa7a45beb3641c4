package com.dev.framework.net.interfaces;

import com.dev.framework.net.HttpCode;

/**
 * Implemented by an activity that wants to hear of request errors that concern the whole session,
 * such as an invalid token.
 */
public interface IHttpErrorResponse {

    void onError(HttpCode code);
}
