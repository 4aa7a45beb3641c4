/*
 * Click handler for one comment-message card. It opens the message's content URL through the app's
 * URL scheme handling, then uploads a statistics event keyed by the message type. Each bound row
 * gets its own instance holding its bean.
 */
package com.torneza.android.newim.view.adapter;

import android.view.View;

import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.newim.model.CommentMessageBean;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;

class CommentMessageAdapter$1 implements View.OnClickListener {
    final CommentMessageAdapter adapter;
    final CommentMessageBean bean;

    CommentMessageAdapter$1(final CommentMessageAdapter adapter, final CommentMessageBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the adapter to have been built with a BaseActivity as its context; any
        // other context type makes the cast fail.
        UrlSchemeUtils.openUrl(bean.getContent_url(), (BaseActivity) adapter.context);
        DigUploadHelper.uploadCodeEventD(bean.getMsg_type());
    }
}
