/*
 * Loads, filters, deletes and shares the user's followed houses, and reports each result to the
 * View it was built with. Each public method builds one call through APIService, keeps it in the
 * matching field and enqueues it. The callback then pushes data, an empty state or a toast to the
 * view. The four call fields let cancelRequests stop whatever is still running, and each holds
 * only the most recent call of its kind.
 */
package com.torneza.android.account.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.torneza.android.R;
import com.torneza.android.account.bean.ShareFollowBean;
import com.torneza.android.account.bean.ShareUrl;
import com.torneza.android.secondhouse.bean.RecommendHouseBean;
import com.torneza.bean.DeleteFollowListRequestInfo;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseLists;
import com.torneza.bean.MyRecordCountRequestInfo;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

public class MyFollowSecondHousePresenter implements MyFollowSecondHouseContract.Presenter {

    MyFollowSecondHouseContract.View view;
    private HttpCall<BaseResultDataInfo<HouseLists>> followListCall;
    private HttpCall<BaseResultDataInfo<HouseLists>> conditionCall;
    private HttpCall<BaseResultInfo> deleteCall;
    private HttpCall<BaseResultDataInfo<ShareUrl>> shareCall;

    public MyFollowSecondHousePresenter(MyFollowSecondHouseContract.View view) {
        this.view = view;
    }

    @Override
    public void loadFollowHouses(MyRecordCountRequestInfo requestInfo) {
        // A null request is ignored, and the view gets no callback at all, not even setTotalCount.
        if (requestInfo == null) return;
        Map<String, String> requestData = RequestMapGenrateUtil.toRequestMap(requestInfo);
        // A bedroom count of 0 is treated as no filter: the key is removed, so the request goes
        // without it.
        if (requestInfo.frame_bedroom_num == 0) {
            requestData.remove("frame_bedroom_num");
        }
        followListCall = APIService.createService(NetApiService.class).getUriMyFollowHouseListV3(requestData);
        followListCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HouseLists>>() {
            @Override
            public void onResponse(BaseResultDataInfo<HouseLists> baseResultInfo, Response<?> response, Throwable error) {
                List<HouseListBean> houseArrayList = new ArrayList<>();
                // Reset to 0 first, so a failed or empty response still clears the previous total.
                view.setTotalCount(0);
                // The server total is used only when a list is present; data with a null list
                // keeps 0.
                if (baseResultInfo != null && baseResultInfo.data != null && baseResultInfo.data.list != null) {
                    view.setTotalCount(baseResultInfo.data.total_count);
                    houseArrayList.addAll(baseResultInfo.data.list);
                }
                // A page with at least one house means more may follow; an empty or missing page
                // ends paging.
                if (baseResultInfo != null && baseResultInfo.data != null && CollectionUtil.isNotEmpty(baseResultInfo.data.list)) {
                    view.setHasMore(true);
                } else {
                    view.setHasMore(false);
                }

                RecommendHouseBean recommendHouseBean = null;
                if (baseResultInfo != null && baseResultInfo.data != null) {
                    // The recommendation is read even when the list is missing, and it reaches the
                    // view as null when there is no data.
                    recommendHouseBean = baseResultInfo.getData().getRecommend();
                }
                // placeholder item shown before the recommendations when no followed house is left
                if (CollectionUtils.isEmpty(houseArrayList) && recommendHouseBean != null && CollectionUtils.isNotEmpty(recommendHouseBean.list)) {
                    HouseListBean houseListBean = new HouseListBean();
                    houseListBean.house_state = "empty";
                    houseArrayList.add(houseListBean);
                }
                // The view always gets a list, possibly empty, before the recommendations.
                view.showHouseList(houseArrayList);
                view.showRecommend(recommendHouseBean);
            }
        });
    }

    @Override
    public void loadSearchCondition(String house_code) {
        conditionCall = APIService.createService(NetApiService.class).getFollowSearchConditionUrl(house_code);
        conditionCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HouseLists>>() {
            @Override
            public void onResponse(BaseResultDataInfo<HouseLists> dataInfo, Response<?> response, Throwable error) {
                // A null result leaves the view as it is; any other failure, a non-zero errno or
                // an empty community_condition, shows the empty state.
                if (dataInfo == null) {
                    return;
                }
                if (dataInfo.errno == 0 && dataInfo.data != null &&
                        CollectionUtil.isNotEmpty(dataInfo.data.community_condition)) {
                    view.showSearchCondition(dataInfo.data);

                } else {
                    view.showEmptyCondition();
                }
            }
        });
    }

    @Override
    public void deleteFollows(Set<String> toDels) {
        DeleteFollowListRequestInfo requestInfo = new DeleteFollowListRequestInfo();
        // fastjson turns the key set into a JSON array string, e.g. keys a and b become ["a","b"],
        // in the set's iteration order.
        requestInfo.delete_follow_list = ((JSONArray) JSONArray.toJSON(toDels)).toString();
        view.showLoading();
        Map<String, String> params = RequestMapGenrateUtil.toRequestMap(requestInfo);
        deleteCall = APIService.createService(NetApiService.class).deleteFollowList(params);
        deleteCall.enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo baseResult, Response<?> response, Throwable error) {
                // hideLoading runs before any branch, so the spinner shown earlier clears on every
                // outcome.
                view.hideLoading();
                if (baseResult != null) {
                    // Only a zero errno counts as deleted; a null result shows the generic failure
                    // toast.
                    if (baseResult.errno == 0) {
                        ToastUtil.showToast(UIUtils.getString(R.string.admin_house_save_success));
                        view.onDeleteSuccess();
                    } else {
                        ToastUtil.showErrorInfo(baseResult);
                    }
                } else {
                    ToastUtil.showToast(UIUtils.getString(R.string.admin_house_save_failed));
                }
            }
        });
    }

    @Override
    public void shareFollows(final List<ShareFollowBean> follows) {
        view.showLoading();
        String strFollows = DataUtil.listToString(follows);
        shareCall = APIService.createService(NetApiService.class).shareFollowList(strFollows.toString());
        shareCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<ShareUrl>>() {
            @Override
            public void onResponse(BaseResultDataInfo<ShareUrl> result, Response<?> response, Throwable error) {
                view.hideLoading();
                // A share counts only with a non-empty url; the count passed on is the size of the
                // list given, e.g. three follows give 3.
                if (result != null && result.data != null && !TextUtils.isEmpty(result.data.getUrl())) {
                    view.showShareUrl(follows.size(), result.data.getUrl());
                } else {
                    ToastUtil.showToast(UIUtils.getString(R.string.share_failed));
                }
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Calls are not cleared after they finish, so cancel may reach a call that already
        // completed; a field is null only if its method never ran.
        if (followListCall != null) {
            followListCall.cancel();
        }
        if (conditionCall != null) {
            conditionCall.cancel();
        }
        if (deleteCall != null) {
            deleteCall.cancel();
        }
        if (shareCall != null) {
            shareCall.cancel();
        }
    }
}
