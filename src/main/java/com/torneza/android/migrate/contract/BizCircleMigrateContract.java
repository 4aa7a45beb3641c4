package com.torneza.android.migrate.contract;

public interface BizCircleMigrateContract {

    public interface View {
    }

    public interface Presenter {
    }
}
