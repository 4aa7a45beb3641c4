package com.torneza.android.asset.contract;

public interface SubscribeAssetContract {

    public interface View {
        default void showSubscribeError(int p0) {
        }
        default void showSubscribeResult(com.torneza.android.asset.model.SubscribeResponse p0) {
        }
        default void setData(com.torneza.android.asset.model.SubscribeCardModel p0) {
        }
        void onSubscribeSuccess(com.torneza.android.asset.model.SubscribeResponse p0);
        default void onSubscribeError(int p0) {
        }
        default void onSubscribeFailed(int p0) {
        }
    }

    public interface Presenter {
        void subscribeOtherAsset(java.lang.String p0, int p1);
        default void subscribeHdiAsset(java.lang.Object p0) {
        }
        void subscribeFromEvaluation(com.torneza.bean.EvaluationInfoRequestInfo p0, int p1);
        void subscribeAsset(com.torneza.android.asset.model.SubscribeRequest p0);
        default void subscribeAssetMap(java.lang.Object p0) {
        }
        void detach();
    }
}
