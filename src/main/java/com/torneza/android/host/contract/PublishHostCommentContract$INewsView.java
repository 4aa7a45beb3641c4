/*
 * A show and hide pair for loading, an error call, and a publish result that carries only an int
 * house id.
 */
package com.torneza.android.host.contract;

public interface PublishHostCommentContract$INewsView {
        void showLoading();

        void showPublishResult(int houseId);

        void hideLoading();

        void showError();

    }
