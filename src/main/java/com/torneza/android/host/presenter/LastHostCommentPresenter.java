/*
 * Fetches the latest comment for a house code and dispatches it by its state string to one of
 * three view methods. The state strings are matched by a switch, so they must equal the values
 * sent in the response exactly. The call is kept in a field for loadLastComment to cancel, which
 * means loadCommentByCode has to run first.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.contract.LastHostCommentContract;
import com.torneza.android.host.contract.LastHostCommentContract$INewsView;
import com.torneza.android.host.contract.LastHostCommentContract$INewsPresenter;
import com.torneza.android.host.net.response.HostLastCommentResponse;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

public class LastHostCommentPresenter implements LastHostCommentContract$INewsPresenter {
    LastHostCommentContract$INewsView view;

    public LastHostCommentPresenter(LastHostCommentContract$INewsView view) {
        this.view = view;
    }

    /**
     * Only the most recent request is kept; each loadCommentByCode replaces it.
     */
    private HttpCall<HostLastCommentResponse> call;

    @Override
    public void loadCommentByCode(String house_code) {
        call = APIService.createService(NetApiService$HostMode.class).getLastHouseComment(house_code);
        call.enqueue(new LinkCallbackAdapter<HostLastCommentResponse>() {
            @Override
            public void onResponse(HostLastCommentResponse res, Response<?> response, Throwable error) {
                view.showLoading();
                // A switch on a null String throws NullPointerException, so a null state must
                // return here before reaching the switch.
                if (res == null || res.data == null || res.data.state == null) {
                    view.hideLoading();
                    return;
                }
                // For example, state "1" goes to showEditedComment; any value other than "0", "1"
                // or "2" falls to default and no view method is called.
                switch (res.data.state) {
                    case STATE_FIRST:
                        view.showComment(res.data);
                        break;
                    case STATE_SECOND:
                        view.showEditedComment(res.data);
                        break;
                    case STATE_THIRD:
                        view.showDeletedComment(res.data);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void loadLastComment() {
        // call is null until loadCommentByCode has run, so calling this first throws
        // NullPointerException.
        call.cancel();
    }

    /**
     * The three state strings the switch in loadCommentByCode compares res.data.state against.
     */
    public static final String STATE_FIRST = "0";
    public static final String STATE_SECOND = "1";
    public static final String STATE_THIRD = "2";
}
