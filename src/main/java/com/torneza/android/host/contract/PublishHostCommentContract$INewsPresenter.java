/*
 * One request, submitComment, which takes a HostCommentRequest and returns nothing.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.net.request.HostCommentRequest;

public interface PublishHostCommentContract$INewsPresenter {
        void submitComment(HostCommentRequest hostCommentRequest);

    }
