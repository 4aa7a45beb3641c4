/*
 * Ties the label screen to its presenter: the view methods the presenter drives, the presenter
 * actions the screen calls, and the Intent extra keys, page modes and result code both sides
 * share.
 */
package com.module.house.watched.label;

import com.bean.house.watchedhouse.Label;
import com.framework.component.module.base.BasePresenter;
import com.framework.component.module.base.BaseView;

import java.util.List;

public interface LabelContract {

    String COMMENT_KEY = "comment";
    /**
     * Grid column count; the activity's spacing also works in rows of 4.
     */
    int SPAN_COUNT = 4;
    String TARGET_KEY = "target";
    String HOUSE_ID_KEY = "houseId";
    String WATCHED_DATE_KEY = "watched_date";
    String LABEL_KEY = "label";
    /**
     * Passed to setResult after a save or delete succeeds; it is 1, not Android's
     * Activity.RESULT_OK, which is -1.
     */
    int RESULT_OK = 1;

    interface View extends BaseView<LabelContract.Presenter> {

        void showLabels(List<Label> labels);

        void showLoading(boolean show, String content);

        void showError(String error);

        void closePage();

        void setSaveEnabled(boolean enabled);

        void setResultCode(int code);

        void showCreateMode();

        void showViewMode();

        void dismissLoading();

        void confirmDelete();

        void showNetworkError();
    }

    interface Presenter extends BasePresenter {
        void loadLabels();

        void showLabels(List<Label> labels);

        void saveLabels(List<Label> labels,String text);

        void deleteLabel(String houseId);
    }
    /**
     * Values of the TARGET_KEY extra; any other value leaves the page in its default layout.
     */
    String VIEW_MODE = "view";
    String CREATE_MODE = "create";
}
