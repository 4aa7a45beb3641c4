package com.torneza.android.asset.contract;

public interface SubscribeAssetContract {

    public interface View {
        com.torneza.android.asset.contract.SubscribeAssetContract.View.UIUtilsBean UIUtils = null;
        com.torneza.android.asset.contract.SubscribeAssetContract.View.APIServiceBean APIService = null;

        default void showSubscribeError(int p0) {
        }
        default void showSubscribeResult(com.torneza.android.asset.model.SubscribeResponse p0) {
        }
        default void onSubscribeSuccess(com.torneza.android.asset.model.SubscribeResponse p0) {
        }
        default void onSubscribeError(int p0) {
        }
        default void onSubscribeFailed(int p0) {
        }
        default void showYear(java.lang.String p0) {
        }
        default void showEmpty() {
        }
        default void setData(com.torneza.android.asset.model.SubscribeCardModel p0) {
        }
        default java.util.List<java.lang.String> parseListFromAssets(java.lang.Class<com.torneza.android.common.detail.model.MoreInfoBean> p0, java.lang.String p1) {
            return null;
        }
        default java.lang.String toastError(int p0) {
            return null;
        }
        default void markPageStart(java.lang.String p0) {
        }
        default java.lang.String getInt3(java.lang.String p0, java.lang.String p1) {
            return null;
        }
        default void setTranslucentStatusBar(com.torneza.android.houseevaluation.NewHouseEvaluationResultActivity p0) {
        }
        default void setStatusBarScrolling(com.torneza.android.houseevaluation.NewHouseEvaluationResultActivity p0) {
        }
        default void setStatusBarSolid(com.torneza.android.houseevaluation.NewHouseEvaluationResultActivity p0) {
        }
        default void showLoading() {
        }
        default void hideLoading() {
        }
        default void showResult(com.torneza.android.houseevaluation.bean.EvalHouseResultBean p0) {
        }
        default void showLoadFailed() {
        }

        public static class UIUtilsBean implements java.io.Serializable {
            public java.lang.String getString(int p0) {
                return null;
            }
        }

        public static class APIServiceBean implements java.io.Serializable {
            public com.torneza.android.asset.contract.SubscribeAssetContract.View.APIServiceBean.CreateServiceBean createService(java.lang.Class<com.torneza.net.Service.NetApiService> p0) {
                return null;
            }

            public static class CreateServiceBean implements java.io.Serializable {
                public com.torneza.android.asset.contract.SubscribeAssetContract.View.APIServiceBean.CreateServiceBean.EvaluationFeedBackUrlBean getEvaluationFeedBackUrl(java.lang.String p0, int p1) {
                    return null;
                }

                public static class EvaluationFeedBackUrlBean implements java.io.Serializable {
                    public void enqueue(com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter p0) {
                    }
                }
            }
        }
    }

    public interface Presenter {
        com.torneza.android.asset.contract.SubscribeAssetContract.Presenter.APIServiceBean APIService = null;

        default void generateMap(com.torneza.android.asset.model.SubscribeRequest p0) {
        }
        default void subscribeAssetMap(java.util.Map<java.lang.String,java.lang.String> p0) {
        }
        default void subscribeHdiAsset(java.util.Map<java.lang.String,java.lang.String> p0) {
        }
        void subscribeOtherAsset(java.lang.String p0, int p1);
        void subscribeFromEvaluation(com.torneza.bean.EvaluationInfoRequestInfo p0, int p1);
        void subscribeAsset(com.torneza.android.asset.model.SubscribeRequest p0);
        void detach();

        public static class APIServiceBean implements java.io.Serializable {
            public com.torneza.android.asset.contract.SubscribeAssetContract.Presenter.APIServiceBean.CreateServiceBean createService(java.lang.Class<com.torneza.android.asset.net.NetApiService> p0) {
                return null;
            }

            public static class CreateServiceBean implements java.io.Serializable {
                public com.torneza.android.asset.contract.SubscribeAssetContract.Presenter.APIServiceBean.CreateServiceBean.SubcribeOtherAssetBean subcribeOtherAsset(java.lang.String p0, int p1, int p2) {
                    return null;
                }
                public com.torneza.android.asset.contract.SubscribeAssetContract.Presenter.APIServiceBean.CreateServiceBean.SubcribeHdiAssetBean subcribeHdiAsset(java.util.Map<java.lang.String,java.lang.String> p0) {
                    return null;
                }
                public com.torneza.android.asset.contract.SubscribeAssetContract.Presenter.APIServiceBean.CreateServiceBean.SubcribeAssetBean subcribeAsset(java.util.Map<java.lang.String,java.lang.String> p0) {
                    return null;
                }

                public static class SubcribeOtherAssetBean implements java.io.Serializable {
                    public com.torneza.android.asset.contract.SubscribeAssetContract.Presenter.APIServiceBean.CreateServiceBean.SubcribeOtherAssetBean.SubscribeOnBean subscribeOn(rx.Scheduler p0) {
                        return null;
                    }

                    public static class SubscribeOnBean implements java.io.Serializable {
                        public com.torneza.android.asset.contract.SubscribeAssetContract.Presenter.APIServiceBean.CreateServiceBean.SubcribeOtherAssetBean.SubscribeOnBean.ObserveOnBean observeOn(rx.Scheduler p0) {
                            return null;
                        }

                        public static class ObserveOnBean implements java.io.Serializable {
                            public rx.Subscription subscribe(com.torneza.net.Service.CommonSubcriber<com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo<com.torneza.android.asset.model.SubscribeResponse>> p0) {
                                return null;
                            }
                        }
                    }
                }

                public static class SubcribeHdiAssetBean implements java.io.Serializable {
                    public com.torneza.android.asset.contract.SubscribeAssetContract.Presenter.APIServiceBean.CreateServiceBean.SubcribeHdiAssetBean.SubscribeOnBean subscribeOn(rx.Scheduler p0) {
                        return null;
                    }

                    public static class SubscribeOnBean implements java.io.Serializable {
                        public com.torneza.android.asset.contract.SubscribeAssetContract.Presenter.APIServiceBean.CreateServiceBean.SubcribeHdiAssetBean.SubscribeOnBean.ObserveOnBean observeOn(rx.Scheduler p0) {
                            return null;
                        }

                        public static class ObserveOnBean implements java.io.Serializable {
                            public rx.Subscription subscribe(com.torneza.net.Service.CommonSubcriber<com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo<com.torneza.android.asset.model.SubscribeResponse>> p0) {
                                return null;
                            }
                        }
                    }
                }

                public static class SubcribeAssetBean implements java.io.Serializable {
                    public com.torneza.android.asset.contract.SubscribeAssetContract.Presenter.APIServiceBean.CreateServiceBean.SubcribeAssetBean.SubscribeOnBean subscribeOn(rx.Scheduler p0) {
                        return null;
                    }

                    public static class SubscribeOnBean implements java.io.Serializable {
                        public com.torneza.android.asset.contract.SubscribeAssetContract.Presenter.APIServiceBean.CreateServiceBean.SubcribeAssetBean.SubscribeOnBean.ObserveOnBean observeOn(rx.Scheduler p0) {
                            return null;
                        }

                        public static class ObserveOnBean implements java.io.Serializable {
                            public rx.Subscription subscribe(com.torneza.net.Service.CommonSubcriber<com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo<com.torneza.android.asset.model.SubscribeResponse>> p0) {
                                return null;
                            }
                        }
                    }
                }
            }
        }
    }
}
