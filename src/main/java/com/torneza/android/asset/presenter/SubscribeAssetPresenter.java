/*
 * Sends follow requests in four forms: by house code, by a caller-built map for the hdicadd
 * endpoint, by a SubscribeRequest turned into a form map, or by a ready map. All four apply the
 * same result rule. A null response or a thrown error reports -1, a nonzero errno or missing data
 * reports the server errno, and anything else passes the data to onSubscribeSuccess.
 * subscribeFromEvaluation turns an evaluation form's text fields into a SubscribeRequest and hands
 * it to subscribeAsset. The one subscription field holds only the latest request, which is the one
 * detach cancels.
 */
package com.torneza.android.asset.presenter;

import com.torneza.android.asset.contract.SubscribeAssetContract;
import com.torneza.android.asset.model.SubscribeRequest;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.android.asset.net.NetApiService;
import com.torneza.bean.EvaluationInfoRequestInfo;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.net.Service.CommonSubcriber;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开始关注
 */

public class SubscribeAssetPresenter implements SubscribeAssetContract.Presenter {
    public static final int SOURCE_TYPE_0 = 0;
    public static final int SOURCE_TYPE_1 = 1;
    public static final int SOURCE_TYPE_2 = 2;
    /**
     * Sent as the os_type form field by subscribeOtherAsset.
     */
    private static final int OS_TYPE_ANDROID = 1;

    final SubscribeAssetContract.View view;
    /**
     * Shared by all four request methods. Each call overwrites it, so an earlier request that is
     * still running can no longer be reached from detach.
     */
    private Subscription subscription;

    public SubscribeAssetPresenter(SubscribeAssetContract.View view){
        this.view = view;
    }

    @Override
    public void subscribeOtherAsset(String houseCode, int subscribeSource) {
        // Posts house_code, the caller's source value and the fixed os_type to the otheradd
        // endpoint.
        subscription = APIService.createService(NetApiService.class).subcribeOtherAsset(houseCode,subscribeSource,OS_TYPE_ANDROID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo<SubscribeResponse>>(){
                    @Override
                    public void onNext(BaseResultDataInfo<SubscribeResponse> responseBean) {
                        if(responseBean ==null){
                            view.onSubscribeError(-1);
                            return;
                        }
                        // An errno of 0 with null data still fails, and is reported as
                        // onSubscribeError(0).
                        if(responseBean.errno!=0||responseBean.getData()==null){
                            view.onSubscribeError(responseBean.errno);
                            return;
                        }
                        view.onSubscribeSuccess(responseBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // -1 stands for a failure without a server errno, the same code as the
                        // null-response case above.
                        view.onSubscribeError(-1);
                    }
                });

    }

    @Override
    public void subscribeHdiAsset(Map<String, String> params) {
        // The caller's map is posted to the hdicadd endpoint as form fields, and results follow
        // the same three-way rule as subscribeOtherAsset.
        subscription= APIService.createService(NetApiService.class).subcribeHdiAsset(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo<SubscribeResponse>>(){
                    private static final long serialVersionUID = -4918892609536821876L;

                    @Override
                    public void onNext(BaseResultDataInfo<SubscribeResponse> responseBean) {
                        if(responseBean ==null){
                            view.onSubscribeError(-1);
                            return;
                        }
                        if(responseBean.errno!=0||responseBean.getData()==null){
                            view.onSubscribeError(responseBean.errno);
                            return;
                        }
                        view.onSubscribeSuccess(responseBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSubscribeError(-1);
                    }
                });
    }

    @Override
    public void subscribeFromEvaluation(EvaluationInfoRequestInfo evaluationInfoRequestInfo, int subscribe_source) {
        SubscribeRequest request = new SubscribeRequest();
        request.build_finish_year = evaluationInfoRequestInfo.build_finish_year;
        request.build_size =toDouble(evaluationInfoRequestInfo.area);
        request.community_id = evaluationInfoRequestInfo.community_id;
        request.floor = toInteger(evaluationInfoRequestInfo.floor);
        request.frame_bathroom_num = toInteger(evaluationInfoRequestInfo.toilet_count);
        // Bedroom count is the only numeric field given a default. A room_count of "" or "abc"
        // becomes 0, while "3.7" becomes 3 by truncation.
        request.frame_bedroom_num  = toInteger(evaluationInfoRequestInfo.room_count) == null ? 0 : toInteger(evaluationInfoRequestInfo.room_count);
        request.frame_hall_num   = toInteger(evaluationInfoRequestInfo.hall_count);
        request.orientation = evaluationInfoRequestInfo.orientation;
        // total_floor is narrowed to int with a plain cast rather than parsed like the text
        // fields.
        request.total_floor      = (int) evaluationInfoRequestInfo.total_floor;
        request.subscribe_source = subscribe_source;
        // This reuses subscribeAsset, so the request replaces subscription like any other.
        subscribeAsset(request);
    }

    @Override
    public void subscribeAsset(SubscribeRequest subscribeRequest) {
        // RequestMapGenrateUtil turns the request's fields into the string form map that the add
        // endpoint takes.
        Map<String,String> params = RequestMapGenrateUtil.toRequestMap(subscribeRequest);
        subscription = APIService.createService(NetApiService.class).subcribeAsset(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo<SubscribeResponse>>(){
                    @Override
                    public void onNext(BaseResultDataInfo<SubscribeResponse> responseBean) {
                        if(responseBean ==null){
                            view.onSubscribeError(-1);
                            return;
                        }
                        if(responseBean.errno!=0||responseBean.getData()==null){
                            view.onSubscribeError(responseBean.errno);
                            return;
                        }
                        view.onSubscribeSuccess(responseBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSubscribeError(-1);
                    }
                });
    }

    @Override
    public void subscribeAssetMap(Map<String, String> params) {
        // Uses the same add endpoint as subscribeAsset, but the caller supplies the form map
        // directly and no SubscribeRequest is built.
        subscription = APIService.createService(NetApiService.class).subcribeAsset(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo<SubscribeResponse>>(){
                    private static final long serialVersionUID = -5733390364370428967L;

                    @Override
                    public void onNext(BaseResultDataInfo<SubscribeResponse> responseBean) {
                        if(responseBean ==null){
                            view.onSubscribeError(-1);
                            return;
                        }
                        if(responseBean.errno!=0||responseBean.getData()==null){
                            view.onSubscribeError(responseBean.errno);
                            return;
                        }
                        view.onSubscribeSuccess(responseBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSubscribeError(-1);
                    }
                });
    }

    @Override
    public void detach() {
        // The guard makes detach do nothing before any request or once the latest one is already
        // unsubscribed.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    /** The form keeps numbers as typed text; blank or unreadable text is sent as no value. */
    private static Integer toInteger(String text) {
        // Parsing as a double first lets decimal text through, and intValue truncates toward zero,
        // so "2.9" gives 2 and "-1.5" gives -1. Values beyond int range clamp to Integer.MAX_VALUE
        // or Integer.MIN_VALUE.
        Double value = toDouble(text);
        return value == null ? null : value.intValue();
    }

    private static Double toDouble(String text) {
        try {
            // Blankness is checked after trimming, so "  " gives null and " 12.5 " gives 12.5. Any
            // text that Double.valueOf rejects, such as "abc", falls to the catch and also gives
            // null.
            return text == null || text.trim().isEmpty() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
