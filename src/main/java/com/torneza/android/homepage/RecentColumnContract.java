/*
 * Pairs the recent-columns card's view with its presenter; the presenter acts on positions in the
 * list the view last got through showColumns.
 */
package com.torneza.android.homepage;

import android.content.Context;
import com.torneza.android.homepage.model.ColumnListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;

public interface RecentColumnContract {

    public interface View {
        void showColumns(ColumnListBean columnListBean);
        void showLoading();
        void setPresenter(RecentColumnContract.Presenter presenter);
    }

    public interface Presenter {
        void openAllColumns(BaseActivity baseActivity);
        /**
         * The int is a position in the shown list; RecentColumnPresenter ignores positions past
         * the end of that list.
         */
        void openColumn(BaseActivity baseActivity, int value);
        void subscribeColumn(Context context, int value);
    }
}
