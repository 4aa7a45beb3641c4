/*
 * Callbacks: showLoading takes no input, and showSubmitResult is given a
 * HostPublishSubmitResponse; no hide or error callback is declared.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.net.response.HostPublishSubmitResponse;

public interface PublishSubmitContract$INewsView {
        void showLoading();

        void showSubmitResult(
                HostPublishSubmitResponse hostPublishSubmitResponse);
    }
