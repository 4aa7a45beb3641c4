/*
 * Implements IUser over two sources: the local user table, reached through DBManager's user DAO
 * helper, and the IM server API from IMNetManager. Each asynchronous method builds an RxJava 1
 * Observable, does its work on the io scheduler and switches to the Android main thread. It then
 * hands the value to the CallBackListener's onResponse, or any error to onFailure with CODE_999999
 * and the throwable's message. The returned Subscription lets the caller unsubscribe and drop the
 * callback. updateUsers is the synchronous path: it pulls user details from the server in batches
 * through getUserDetailFromServer and writes them into the local table.
 */
package com.cydetec.sdk.im;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.im.bean.AccountMenuResult;
import com.cydetec.sdk.im.bean.BanResult;
import com.cydetec.sdk.im.bean.BaseResponse;
import com.cydetec.sdk.im.bean.ShortUserInfo;
import com.cydetec.sdk.im.bean.UserDetailResult;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.itf.IUser;
import com.cydetec.sdk.im.net.IMNetManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserImpl implements IUser {

    /**
     * Log tag used by searchWorkmate's debug output.
     */
    static final String TAG = UserImpl.class.getSimpleName();

    /**
     * Inserts the users through the DAO helper on an io thread and reports its boolean result on
     * the main thread; with a null listener the result is dropped.
     */
    @Override
    public Subscription insertUserList(final List<User> userList, final CallBackListener<Boolean> callBackListener) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // A DAO exception goes to onError, which the second Action1 turns into
                    // onFailure.
                    boolean success = DBManager.getInstance().getUserDaoHelper().insertUserList(userList);
                    subscriber.onNext(success);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The listener is optional, so every delivery checks it for null first.
                        if (callBackListener != null) {
                            callBackListener.onResponse(aBoolean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (callBackListener != null) {
                            // Every failure uses the same code, CODE_999999; the message is null
                            // when the throwable carries none.
                            callBackListener.onFailure(CallBackListener.CODE_999999, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Uses the same io-to-main pipeline as insertUserList, with the DAO's updateUserRemark result
     * as the value; ucid is required, while remark and the listener may be null.
     */
    @Override
    public Subscription updateUserRemark(@NonNull final String ucid, @Nullable final String remark,
                                         @Nullable final CallBackListener<Boolean> callBackListener) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    boolean success = DBManager.getInstance().getUserDaoHelper().updateUserRemark(ucid, remark);
                    subscriber.onNext(success);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (callBackListener != null) {
                            callBackListener.onResponse(aBoolean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (callBackListener != null) {
                            callBackListener.onFailure(CallBackListener.CODE_999999, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Uses the same pipeline again, delivering the boolean returned by the DAO's updateUserAvatar.
     */
    @Override
    public Subscription updateUserAvatar(final String ucid, final String image, final CallBackListener<Boolean> callBackListener) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    boolean success = DBManager.getInstance().getUserDaoHelper().updateUserAvatar(ucid, image);
                    subscriber.onNext(success);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (callBackListener != null) {
                            callBackListener.onResponse(aBoolean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (callBackListener != null) {
                            callBackListener.onFailure(CallBackListener.CODE_999999, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Searches workmates on the server by keyword. Transport errors reach onFailure. A server
     * error code, a missing body or an empty list is logged and reaches the listener as
     * onResponse(null).
     */
    @Override
    public Subscription searchWorkmate(String keyword, final CallBackListener<List<ShortUserInfo>> listener) {
        return IMNetManager.getInstance().getIMApi().searchWorkmate(keyword)
                .map(new Func1<BaseResponse<UserDetailResult>, List<ShortUserInfo>>() {
                    @Override
                    public List<ShortUserInfo> call(BaseResponse<UserDetailResult> baseResponse) {
                        // Success needs errno 0, a non-null data and a non-empty data.list; for
                        // example, errno 0 with an empty list is logged and yields null.
                        if (null != baseResponse && baseResponse.errno == 0 && null != baseResponse.data
                                && !CollectionUtil.isEmpty(baseResponse.data.list)) {
                            return baseResponse.data.list;
                        } else {
                            // Logs the whole response as JSON, including a null response.
                            Logg.d(TAG, "searchWorkmate failed,response = " + JsonTools.toJson(baseResponse));
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ShortUserInfo>>() {
                    @Override
                    public void call(List<ShortUserInfo> shortUserInfos) {
                        if (listener != null) {
                            listener.onResponse(shortUserInfos);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) {
                            listener.onFailure(CallBackListener.CODE_999999, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Upper bound on the ucids that updateUsers sends in one fetchUserDetail request.
     */
    public static final int SYNC_USER_MAX_COUNT = 20;

    /**
     * Reads cached users from the local table, not the server. Observable.just captures the list
     * at once, and the map that queries the database runs on io because of subscribeOn.
     */
    @Override
    public Subscription queryUsers(final List<String> ucids, final CallBackListener<List<ShortUserInfo>> callback) {
        return Observable.just(ucids)
                .map(new Func1<List<String>, List<ShortUserInfo>>() {
                    @Override
                    public List<ShortUserInfo> call(List<String> ucids) {
                        final List<User> userList = DBManager.getInstance().getUserDaoHelper().queryUsers(ucids);
                        List<ShortUserInfo> result = null;
                        // An empty DB result leaves result null, so the callback receives null
                        // rather than an empty list.
                        if (CollectionUtil.isNotEmpty(userList)) {
                            result = new ArrayList<>(userList.size());
                            for (User user : userList) {
                                // Converts each DB row to ShortUserInfo, keeping the order the DAO
                                // returned.
                                result.add(new ShortUserInfo(user));
                            }
                        }

                        return result;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ShortUserInfo>>() {
                    @Override
                    public void call(List<ShortUserInfo> user) {
                        if (callback != null) {
                            callback.onResponse(user);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(CallBackListener.CODE_999999, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Joins the ucids with commas on the calling thread, before subscribeOn applies; for example,
     * ["u1","u2"] becomes "u1,u2". The raw BaseResponse is passed on unchecked, so the listener
     * must test errno itself and then read ban per ucid.
     */
    @Override
    public Subscription queryUserBanStatus(List<String> ucids, final CallBackListener<BaseResponse<BanResult>> listener) {
        return IMNetManager.getInstance().getIMApi()
                .queryUserBanStatus(TextUtils.join(",", ucids))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<BanResult>>() {
                    @Override
                    public void call(BaseResponse<BanResult> baseResponse) {
                        if (listener != null) {
                            listener.onResponse(baseResponse);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) {
                            listener.onFailure(CallBackListener.CODE_999999, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the menu and chat switch for accountId and passes the raw response through; errno is
     * not checked here, just as in queryUserBanStatus.
     */
    @Override
    public Subscription fetchAccountMenuInfo(String accountId, final CallBackListener<BaseResponse<AccountMenuResult>> listener) {
        return IMNetManager.getInstance().getIMApi()
                .fetchAccountMenuInfo(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<AccountMenuResult>>() {
                    @Override
                    public void call(BaseResponse<AccountMenuResult> baseResponse) {
                        if (listener != null) {
                            listener.onResponse(baseResponse);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) {
                            listener.onFailure(CallBackListener.CODE_999999, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Refreshes the local user table for the given ucids synchronously, blocking the calling
     * thread on each network batch. Nothing is written when CollectionUtil reports the set empty
     * or no batch returns users. Exceptions from the blocking calls propagate to the caller.
     */
    public void updateUsers(Set<String> ucidSet) {
        if (CollectionUtil.isEmpty(ucidSet)) {
            return;
        }
        List<ShortUserInfo> userDetailResult = new ArrayList<>();
        // Copies the set into a list so it can be sliced with subList; the batch order follows the
        // set's iteration order.
        List<String> ucidList = new ArrayList<>(ucidSet);
        int i = 0;
        // fetch user details from the server in batches of SYNC_USER_MAX_COUNT
        for (; ; ) {
            // With 45 ucids, pass 0 takes [0,20) and pass 1 takes [20,40). Pass 2 computes end 60,
            // clamps it to 45 and clears shouldLoop, so [40,45) is the last batch.
            int start = i * SYNC_USER_MAX_COUNT;
            int end = start + SYNC_USER_MAX_COUNT;
            boolean shouldLoop = true;
            if (end > ucidList.size()) {
                end = ucidList.size();
                shouldLoop = false;
            }
            List<ShortUserInfo> list = getUserDetailFromServer(TextUtils.join(",", ucidList.subList(start, end)));
            // A batch that fails softly or returns nothing is skipped, and the other batches still
            // accumulate.
            if (CollectionUtil.isNotEmpty(list)) {
                userDetailResult.addAll(list);
            }
            if (!shouldLoop) {
                break;
            }
            i++;
        }
        if (!CollectionUtil.isEmpty(userDetailResult)) {
            final List<User> userList = new ArrayList<>(userDetailResult.size());
            for (ShortUserInfo user : userDetailResult) {
                // buildUser turns each server record into a DB User row.
                User dbUser = user.buildUser();
                userList.add(dbUser);
            }
            // All batches are written with one insert once the loop is done.
            DBManager.getInstance().getUserDaoHelper().insertUserList(userList);
        }
    }

    /**
     * Blocks on fetchUserDetail for a comma-joined ucid string; single() throws if the request
     * errors or does not emit exactly one item. It returns data.list only when errno is 0, data is
     * non-null and the list is non-empty, and otherwise returns null.
     */
    private List<ShortUserInfo> getUserDetailFromServer(String ucids) {
        BaseResponse<UserDetailResult> resp = IMNetManager.getInstance().getIMApi().fetchUserDetail(ucids).toBlocking().single();
        if (resp != null && resp.errno == 0 && resp.data != null) {
            if (CollectionUtil.isNotEmpty(resp.data.list)) {
                return resp.data.list;
            }
        }
        return null;
    }
}
