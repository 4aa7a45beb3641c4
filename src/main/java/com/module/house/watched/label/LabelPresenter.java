/*
 * Drives the label screen. It fetches the label list with the logged-in user's access token, marks
 * the labels passed in as checked, and hands the list to the view before switching it into create
 * or view mode by pageMode. saveLabels sends only the checked labels with the comment, and
 * deleteLabel removes the record for the house. Both set the result code and close the page on
 * success, and show a toast on failure.
 */
package com.module.house.watched.label;

import com.bean.house.watchedhouse.Label;
import com.bean.house.watchedhouse.RetrieveLabelResponseBean;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.net.api.interfaces.IWatchedHouseApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.application.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class LabelPresenter implements LabelContract.Presenter {
    private LabelContract.View view;
    private IWatchedHouseApi api;
    private String pageMode;
    private String houseId;
    private List<Label> labels;
    private String comment;
    private String watchedDate;

    public LabelPresenter(LabelContract.View view, IWatchedHouseApi api, String pageMode,
                          String houseId, List<Label> labels, String comment, String watchedDate) {
        this.view = view;
        this.api = api;
        this.pageMode = pageMode;
        this.houseId = houseId;
        this.labels = labels;
        this.comment = comment;
        this.watchedDate = watchedDate;
        // Registers itself with the view as the contract requires; LabelActivity keeps its own
        // reference instead.
        view.setPresenter(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void loadLabels() {
        view.showLoading(false, null);
        api.getHouseLabels(AppApplication.loginInfo.access_token, new IHttpResult() {
            @Override
            public void onSuccess(Object result) {
                handleLabels((RetrieveLabelResponseBean) result);
            }

            public void handleLabels(RetrieveLabelResponseBean result) {
                // When hasLabels is false no view method is called.
                if (result.hasLabels()) {
                    List<Label> targetList = result.getData().getList();
                    // Matching uses Label's equals. E.g. passed-in [A, X] against server [A, B, C]
                    // gives [A checked, B, C, X checked].
                    if (labels != null && !labels.isEmpty()) {
                        for (Label label : labels) {
                            if (targetList.contains(label)) {
                                targetList.get(targetList.indexOf(label)).setChecked(true);
                            } else {
                                // 已选标签不在服务端列表中时，补充到列表末尾
                                label.setChecked(true);
                                targetList.add(label);
                            }
                        }
                    }
                    showLabels(targetList);
                }
            }

            @Override
            public void onFailed(HttpCode errorCode) {
                view.showNetworkError();
            }
        });
    }

    @Override
    public void showLabels(List<Label> labels) {
        // Order: loading cleared, labels shown, then the mode applied; an unknown pageMode leaves
        // the layout as set up.
        view.dismissLoading();
        view.showLabels(labels);
        switch (pageMode) {
            case LabelContract.CREATE_MODE:
                view.showCreateMode();
                break;
            case LabelContract.VIEW_MODE:
                view.showViewMode();
                break;
            default:
                break;
        }
    }

    @Override
    public void saveLabels(List<Label> labels, String text) {
        // Save is disabled and progress shown so repeated taps don't resend while waiting; the
        // failure path turns both back.
        view.setSaveEnabled(false);
        view.showLoading(true, "保存中");
        // 只保留选中的标签
        List<Label> checkedLabels = new ArrayList<>();
        // E.g. [A checked, B, C checked] sends [A, C]; a null or empty list sends an empty list,
        // with the comment still sent.
        if (labels != null && !labels.isEmpty()) {
            for (Label label : labels) {
                if (label.isChecked()) {
                    checkedLabels.add(label);
                }
            }
        }
        api.updateHouseLabels(houseId, checkedLabels, text, new IHttpResult() {
            @Override
            public void onSuccess(Object result) {
                handleSaveResult((MyBaseResponseBean) result);
            }

            public void handleSaveResult(MyBaseResponseBean result) {
                view.setResultCode(LabelContract.RESULT_OK);
                view.closePage();
            }

            @Override
            public void onFailed(HttpCode errorCode) {
                view.dismissLoading();
                view.setSaveEnabled(true);
                LToast.show("保存失败");
            }
        });
    }

    @Override
    public void deleteLabel(String houseId) {
        // No progress is shown; on failure only a toast appears and the page stays open.
        api.deleteWatchedHouse(houseId, new IHttpResult() {
            @Override
            public void onSuccess(Object result) {
                handleDeleteResult((MyBaseResponseBean) result);
            }

            public void handleDeleteResult(MyBaseResponseBean result) {
                view.setResultCode(LabelContract.RESULT_OK);
                view.closePage();
            }

            @Override
            public void onFailed(HttpCode errorCode) {
                LToast.show("删除失败，请重试");
            }
        });
    }
}
