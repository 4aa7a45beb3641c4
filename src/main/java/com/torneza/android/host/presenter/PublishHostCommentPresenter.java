/*
 * Sends a host comment to the server and lets the callback report the outcome. submitComment turns
 * the request object into a string map, posts it through the HostMode service's
 * publishHostComment, and enqueues a PublishHostCommentPresenter$1. That callback updates the view
 * from the returned errno.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.contract.PublishHostCommentContract;
import com.torneza.android.host.contract.PublishHostCommentContract$INewsView;
import com.torneza.android.host.contract.PublishHostCommentContract$INewsPresenter;
import com.torneza.android.host.net.request.HostCommentRequest;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;

import java.util.Map;

public class PublishHostCommentPresenter implements PublishHostCommentContract$INewsPresenter {

    /**
     * Package-private so that PublishHostCommentPresenter$1 can reach the view through the
     * presenter.
     */
    PublishHostCommentContract$INewsView view;

    public PublishHostCommentPresenter(PublishHostCommentContract$INewsView view) {
        this.view = view;
    }

    @Override
    public void submitComment(HostCommentRequest request) {
        // RequestMapGenrateUtil flattens the HostCommentRequest into the string map that
        // publishHostComment takes as its form parameters.
        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(request);
        // No loading state is set before sending, and the call is not stored, so it cannot be
        // cancelled afterwards.
        APIService.createService(NetApiService$HostMode.class)
                .publishHostComment(map)
                .enqueue(new PublishHostCommentPresenter$1(this));

    }
}
