package com.torneza.android.homepage;

public interface RecentColumnContract {

    public interface View {
        void showColumns(com.torneza.android.homepage.model.ColumnListBean p0);
        void showLoading();
        default void setPresenter(java.lang.Object p0) {
        }
    }

    public interface Presenter {
        void openAllColumns(com.torneza.middlewarelibrary.base.BaseActivity p0);
        void openColumn(com.torneza.middlewarelibrary.base.BaseActivity p0, int p1);
        void subscribeColumn(android.content.Context p0, int p1);
    }
}
