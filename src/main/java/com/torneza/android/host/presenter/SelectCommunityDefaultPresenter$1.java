/*
 * Handles the community list loaded by SelectCommunityDefaultPresenter.loadNearbyCommunities.
 * onResponse casts the payload, and onDefaultCommunitiesLoaded checks it. It then calls the
 * presenter's flattenGroups to turn grouped results into one list of rows for the view.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.model.ExpireCommunityBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;

import java.util.List;

import retrofit2.Response;

class SelectCommunityDefaultPresenter$1 extends LinkCallbackAdapter {
    SelectCommunityDefaultPresenter$1(SelectCommunityDefaultPresenter selectCommunityDefaultPresenter) {
        presenter = selectCommunityDefaultPresenter;
    }

    public void onDefaultCommunitiesLoaded(BaseResultDataInfo<ExpireCommunityBean> resultDataInfo, Response<?> response, Throwable throwable)
    {
        // Ends the loading state that loadNearbyCommunities started, before any check and for
        // every reply.
        presenter.view.hideLoading();
        // All four must hold: a reply, a data block, a non-empty group list and errno 0; if any
        // fails, showError runs.
        if(resultDataInfo != null && resultDataInfo.data != null && CollectionUtils.isNotEmpty(resultDataInfo.data.getList()) && resultDataInfo.errno == 0)
        {
            // Grouped data can still flatten to nothing; for example, two groups with empty lists
            // give an empty result, which leads to showError.
            List list = presenter.flattenGroups(resultDataInfo.data.getList());
            if(CollectionUtils.isNotEmpty(list))
                presenter.view.showDefaultCommunities(list);
            else
                presenter.view.showError();
        } else
        {
            presenter.view.showError();
        }
    }

    @Override
    public void onResponse(Object data, Response response, Throwable throwable)
    {
        onDefaultCommunitiesLoaded((BaseResultDataInfo)data, response, throwable);
    }

    final SelectCommunityDefaultPresenter presenter;
}
