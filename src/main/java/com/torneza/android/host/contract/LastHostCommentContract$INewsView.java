/*
 * A show and hide pair for loading plus three HostCommentBean displays, for a shown, an edited and
 * a deleted comment; the last two name their bean parameter houseId.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.model.HostCommentBean;

public interface LastHostCommentContract$INewsView {
        void showLoading();

        void showComment(HostCommentBean comment);

        void hideLoading();

        void showEditedComment(HostCommentBean houseId);

        void showDeletedComment(HostCommentBean houseId);

    }
