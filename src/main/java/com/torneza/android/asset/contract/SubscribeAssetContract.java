/*
 * Pairs a View that shows a subscribe card and receives subscribe outcomes with a Presenter that
 * offers several ways to start a subscription, plus a detach call. A View has to implement only
 * onSubscribeSuccess, because setData and onSubscribeError have empty default bodies.
 */
package com.torneza.android.asset.contract;

import com.torneza.android.asset.model.SubscribeCardModel;
import com.torneza.android.asset.model.SubscribeRequest;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.bean.EvaluationInfoRequestInfo;

import java.util.Map;

public interface SubscribeAssetContract {

    public interface View {
        default void setData(SubscribeCardModel data) {
        }
        /**
         * This is the one View method without a default body, so every View implementation must
         * provide it.
         */
        void onSubscribeSuccess(SubscribeResponse subscribeResponse);
        default void onSubscribeError(int errorCode) {
        }
    }

    public interface Presenter {
        void subscribeOtherAsset(String value, int value2);
        void subscribeHdiAsset(Map<String, String> params);
        void subscribeFromEvaluation(EvaluationInfoRequestInfo evaluationInfoRequestInfo, int value);
        void subscribeAsset(SubscribeRequest subscribeRequest);
        void subscribeAssetMap(Map<String, String> params);
        void detach();
    }
}
