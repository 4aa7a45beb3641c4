/*
 * loadLastComment takes nothing, and loadCommentByCode takes a house id string.
 */
package com.torneza.android.host.contract;

public interface LastHostCommentContract$INewsPresenter {
        void loadLastComment();

        void loadCommentByCode(String houseId);

    }
