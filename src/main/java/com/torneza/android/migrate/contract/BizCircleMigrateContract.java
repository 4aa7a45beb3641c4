/*
 * Groups the view side, which receives a HomeMigrateCardBean to show, and the presenter side,
 * called with no arguments.
 */
package com.torneza.android.migrate.contract;

import com.torneza.android.migrate.bean.HomeMigrateCardBean;

public interface BizCircleMigrateContract {

    public interface View {
        void showMigrateCard(HomeMigrateCardBean card);
    }

    public interface Presenter {
        void loadMigrateInfo();
    }
}
