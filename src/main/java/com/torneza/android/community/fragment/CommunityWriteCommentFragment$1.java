/*
 * Handles the reply to the init-data request made when the fragment's view is created. When the
 * error number is zero and a data body is present, it shows the tags container, stores the data on
 * the fragment and fills the tag flow layout. Any other reply leaves the container and initData as
 * they were.
 */
package com.torneza.android.community.fragment;

import android.view.View;

import com.torneza.android.community.model.CommunityCommentInitData;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class CommunityWriteCommentFragment$1 extends LinkCallbackAdapter<BaseResultDataInfo<CommunityCommentInitData>> {
    final CommunityWriteCommentFragment fragment;

    CommunityWriteCommentFragment$1(CommunityWriteCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseResultDataInfo<CommunityCommentInitData> resp, Response<?> response, Throwable throwable) {
        handleInitResponse(resp, response, throwable);
    }

    public void handleInitResponse(BaseResultDataInfo<CommunityCommentInitData> resp, Response<?> response, Throwable throwable) {
        // The adapter's own handling runs first, before any fragment state is touched.
        super.onResponse(resp, response, throwable);
        if (resp != null && resp.getErrno() == 0 && resp.getData() != null) {
            this.fragment.mLyTags.setVisibility(View.VISIBLE);
            // initData is set before the chips are built, so the chips toggle the same TagsBean
            // objects that collectSelectedTags later reads from initData.
            this.fragment.initData = resp.getData();
            CommunityWriteCommentFragment.showTagsOf(this.fragment, this.fragment.initData.getTags());
        }
    }
}
