package com.torneza.android.asset.contract;

import com.torneza.android.asset.model.SubscribeCardModel;
import com.torneza.android.asset.model.SubscribeRequest;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.bean.EvaluationInfoRequestInfo;

public interface SubscribeAssetContract {

    public interface View {
        default void showSubscribeError(int value) {
        }
        default void showSubscribeResult(SubscribeResponse subscribeResponse) {
        }
        default void setData(SubscribeCardModel data) {
        }
        void onSubscribeSuccess(SubscribeResponse subscribeResponse);
        default void onSubscribeError(int value) {
        }
        default void onSubscribeFailed(int value) {
        }
    }

    public interface Presenter {
        void subscribeOtherAsset(String value, int value2);
        default void subscribeHdiAsset(Object value) {
        }
        void subscribeFromEvaluation(EvaluationInfoRequestInfo evaluationInfoRequestInfo, int value);
        void subscribeAsset(SubscribeRequest subscribeRequest);
        default void subscribeAssetMap(Object value) {
        }
        void detach();
    }
}
