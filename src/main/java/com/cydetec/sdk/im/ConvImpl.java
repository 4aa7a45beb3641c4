/*
 * Implements the conversation operations of the IM SDK by combining a local database, accessed
 * through DBManager helpers, with the remote IM API, accessed through IMNetManager. Methods that
 * take a callback build an RxJava pipeline that does its work on the io scheduler and delivers the
 * result or a wrapped IMException to the listener on the Android main thread. Package-level
 * helpers such as getConvListFromServer, getConvDetailFromServer and getDisturbConvIdFromServer
 * block their caller and page through the server 100 items at a time. Successful changes are
 * announced on the default EventBus as ConvEvent or UpdateConvUserInfoEvent. Most server-side
 * edits also send a sync broadcast through IMService.
 */
package com.cydetec.sdk.im;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.im.bean.BaseResponse;
import com.cydetec.sdk.im.bean.BaseResponseInfo;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.bean.ConvDetailResponse;
import com.cydetec.sdk.im.bean.ConvListResponse;
import com.cydetec.sdk.im.bean.ConvListResult;
import com.cydetec.sdk.im.bean.ConvMemberListResponse;
import com.cydetec.sdk.im.bean.ConvMemberListResult;
import com.cydetec.sdk.im.bean.ConvResult;
import com.cydetec.sdk.im.bean.DisturbListResult;
import com.cydetec.sdk.im.bean.ShortUserInfo;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.event.ConvEvent;
import com.cydetec.sdk.im.event.UpdateConvUserInfoEvent;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.function.ConvBeanListFunc;
import com.cydetec.sdk.im.function.ConvCreateFunc;
import com.cydetec.sdk.im.function.ConvDetailFunc;
import com.cydetec.sdk.im.function.ConvMemberListFunc;
import com.cydetec.sdk.im.function.PerfectConvUserInfoFunc;
import com.cydetec.sdk.im.itf.IConv;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.service.IMService;
import com.cydetec.sdk.im.util.CollectionUtils;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 会话实现类
 */
public class ConvImpl implements IConv {

    /**
     * Log tag used by syncConv when the server refresh fails.
     */
    static final String TAG = ConvImpl.class.getSimpleName();

    /**
     * Page size for conversation sync. Page n is requested at offset n * 100, so page 0 covers
     * offsets 0 to 99 and page 2 starts at offset 200.
     */
    public static final int SYNC_CONV_MAX_COUNT = 100;
    /**
     * Page size for member paging in getConvMemberIdListFromServer, getConvMemberListFromServer
     * and fetchConvMemberList. Offsets are computed the same way as for conversations.
     */
    public static final int SYNC_CONV_MEMBER_MAX_COUNT = 100;

    /**
     * Sends every convType other than 2 down the local-first path of createDoubleConv. Type 2
     * always goes straight to the server. For example, convType 1 first looks for an existing
     * conversation with ucidList.get(0), while convType 2 always creates a new one remotely.
     */
    @Override
    public Subscription createConv(final List<String> ucidList, final int convType, final CallBackListener<ConvCreateBean> callBackListener) {
        if (convType != 2) { // 非群聊会话
            return createDoubleConv(ucidList, convType, callBackListener);
        }
        return createGroupConv(ucidList, convType, callBackListener);
    }

    /**
     * Reuses an existing local conversation with the first user id when one exists, and asks the
     * server to create one otherwise. ucidList must be non-empty. get(0) runs on the calling
     * thread while the Observable is being built, so an empty list throws
     * IndexOutOfBoundsException straight to the caller instead of reaching onError.
     */
    private Subscription createDoubleConv(final List<String> ucidList, final int convType,
                                          final CallBackListener<ConvCreateBean> callBackListener) {
        // Only the first id is used for the local lookup. The server request still sends the whole
        // list, joined by CollectionUtils.stringListToString.
        return Observable.just(ucidList.get(0))
            .map(new Func1<String, ConvBean>() {
                @Override
                public ConvBean call(String s) {
                    // The lookup runs on the io scheduler because of the subscribeOn below. A miss
                    // yields null, and RxJava 1 passes that null on to concatMap.
                    Conv conv = DBManager.getInstance().getConvDaoHelper().queryConvByUserId(s);
                    if (conv != null) {
                        return new ConvBean(conv);
                    }
                    return null;
                }
            }).concatMap(new Func1<ConvBean, Observable<ConvCreateBean>>() {
                @Override
                public Observable<ConvCreateBean> call(ConvBean convBean) {
                    // A null bean means no local match, so the create request is made and its
                    // response is turned into a ConvCreateBean by ConvCreateFunc.
                    if (convBean == null) {
                        return IMNetManager.getInstance().getIMApi().createConv(CollectionUtils.stringListToString(ucidList), convType)
                            .map(new ConvCreateFunc());
                    }
                    // A local hit is wrapped by hand in a ConvCreateBean holding the existing
                    // ConvBean, so the caller gets the same type whether or not the network was
                    // used.
                    ConvCreateBean convCreateBean = new ConvCreateBean();
                    convCreateBean.data = convBean;
                    return Observable.just(convCreateBean);
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<ConvCreateBean>() {
                @Override
                public void call(ConvCreateBean convCreateBean) {
                    // ConvEvent is posted for any non-null result, including a reused local
                    // conversation. The listener is called even when the result is null.
                    if (convCreateBean != null) {
                        EventBus.getDefault().post(new ConvEvent());
                    }
                    if (callBackListener != null) {
                        callBackListener.onResponse(convCreateBean);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Always creates the conversation on the server, with no local lookup. Apart from that it
     * handles results and errors the same way as createDoubleConv.
     */
    private Subscription createGroupConv(List<String> ucidList, int convType,
                                         final CallBackListener<ConvCreateBean> callBackListener) {
        return IMNetManager.getInstance().getIMApi().createConv(CollectionUtils.stringListToString(ucidList), convType)
            .map(new ConvCreateFunc())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<ConvCreateBean>() {
                @Override
                public void call(ConvCreateBean convCreateBean) {
                    if (convCreateBean != null) {
                        EventBus.getDefault().post(new ConvEvent());
                    }
                    if (callBackListener != null) {
                        callBackListener.onResponse(convCreateBean);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Reads only the local database and never contacts the server. The Conv rows are converted by
     * ConvBeanListFunc on the io thread before they are delivered on the main thread.
     */
    @Override
    public Subscription fetchConvList(final CallBackListener<List<ConvBean>> callBackListener) {
        return Observable.create(new Observable.OnSubscribe<List<Conv>>() {
            @Override
            public void call(Subscriber<? super List<Conv>> subscriber) {
                // Emits exactly one list and then completes. An exception thrown by the DAO
                // escapes call(), and RxJava 1 routes it to the error action, which wraps it in an
                // IMException.
                subscriber.onNext(DBManager.getInstance().getConvDaoHelper().getVisibleConvList());
                subscriber.onCompleted();
            }
        }).map(new ConvBeanListFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<List<ConvBean>>() {
                @Override
                public void call(List<ConvBean> convBeanList) {
                    if (callBackListener != null) {
                        callBackListener.onResponse(convBeanList);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * 获取会话列表并保存 除去自己删除的会话
     *
     * @return 会话列表
     */
    final List<Conv> getConvListFromServer() {
        // Blocks the calling thread for every page request, so it must not run on the main thread.
        // Its callers in this class invoke it on the io scheduler or synchronously.
        List<Conv> convList = new ArrayList<>();
        // Collects, across all pages, the member ids that have no local user row. After the loop
        // these ids are passed in one batch to the user implementation's updateUsers.
        Set<String> ucidSet = new HashSet<>();
        int index = 0;
        while (true) {
            // toBlocking().single() waits for the one response of each page. An error from the API
            // Observable is rethrown here and ends the whole sync.
            ConvListResponse convListResponse = IMNetManager.getInstance().getIMApi().getConvList(index * SYNC_CONV_MAX_COUNT, SYNC_CONV_MAX_COUNT)
                .toBlocking().single();
            // A null response, a non-zero errno, missing data or an empty list all count as no
            // data and end the loop. Pages already collected are kept.
            boolean hasConvData = convListResponse != null && convListResponse.errno == 0
                && convListResponse.data != null && CollectionUtil.isNotEmpty(convListResponse.data.list);
            if (hasConvData) {
                for (ConvResult convResult : convListResponse.data.list) {
                    // Conversations whose is_in flag is false are skipped entirely. Their members
                    // are not stored and their users are not queued for update.
                    if (convResult.is_in) {
                        Conv conv = convResult.buildConv();
                        improveConvInfo(convResult, conv, ucidSet);
                        convList.add(conv);
                    }
                }
            }
            // The loop stops only on a page without data, so a full sync always makes one more
            // request than there are data pages. For example, 150 conversations give pages of 100
            // and 50, then an empty third request at offset 200 that stops the loop.
            if (!hasConvData) {
                break;
            }
            index++;
        }
        // 更新本地缺少信息的用户
        IMManager.getInstance().getUserImpl().updateUsers(ucidSet);
        return convList;
    }

    /**
     * 设置双聊会话的用户信息，保存会话成员信息
     *
     * @param convResult 从服务端获取的会话原始值
     * @param conv       将要被更新的数据库会话值
     * @param ucidSet    需要更新用户信息的Ucid列表
     */
    private void improveConvInfo(@NonNull ConvResult convResult, @NonNull Conv conv, @NonNull Set<String> ucidSet) {
        // Builds the member list for one conversation, saves it, and adds to ucidSet every member
        // id that has no local user row yet.
        List<ShortUserInfo> shortUserInfoList = new ArrayList<>();
        // A non-null peer is handled as a two-person conversation. The peer's user record is saved
        // right away, and the members are set to the peer plus the current user, whose ucid comes
        // from IMParam.
        if (convResult.peer != null) {
            // 保存单聊用户
            DBManager.getInstance().getUserDaoHelper().insertOrUpdateUser(convResult.peer.buildUser());
            shortUserInfoList.add(convResult.peer);
            // 保存自己
            ShortUserInfo tmp = new ShortUserInfo();
            // Only the ucid is filled in for the current user, because only ucid is read from
            // these entries below.
            tmp.ucid = IMManager.getInstance().getIMParam().ucid;
            shortUserInfoList.add(tmp);
        } else {
            // When there is no peer, the member ids are fetched from the server page by page. This
            // costs at least one extra blocking request per conversation.
            shortUserInfoList = getConvMemberIdListFromServer(conv.getConvId());
        }
        // An empty member list skips the database write completely. The conversation itself is
        // still returned by the caller and inserted elsewhere.
        if (CollectionUtil.isNotEmpty(shortUserInfoList)) {
            List<ConvMember> convMemberList = new ArrayList<>(shortUserInfoList.size());
            for (ShortUserInfo shortUserInfo : shortUserInfoList) {
                ConvMember convMember = new ConvMember(MsgUtils.buildConvMemberUniqueId(conv.getConvId(), shortUserInfo.ucid),
                    conv.getConvId(), shortUserInfo.ucid);
                convMemberList.add(convMember);
                // This check runs after insertOrUpdateUser has saved the peer, so the peer
                // normally counts as known. In practice only the current user or group members can
                // land in ucidSet here.
                if (DBManager.getInstance().getUserDaoHelper().getUserById(shortUserInfo.ucid) == null) {
                    ucidSet.add(shortUserInfo.ucid);
                }
            }
            // The whole member list of the conversation is written in one call, keyed by a unique
            // id built by MsgUtils from convId and ucid.
            DBManager.getInstance().getConvMemberDaoHelper().insertConvMemberList(conv.getConvId(), convMemberList);
        }
    }

    /**
     * 获取服务端会话成员id列表
     *
     * @param convId 会话id
     * @return 会话成员列表
     */
    private List<ShortUserInfo> getConvMemberIdListFromServer(long convId) {
        // Pages through the member-id endpoint with the same stop rule as getConvListFromServer.
        // An error response on any page ends the paging silently, and the ids collected so far are
        // returned.
        List<ShortUserInfo> shortUserInfoList = new ArrayList<>();
        int index = 0;
        while (true) {
            // Each page request blocks the calling thread.
            ConvMemberListResponse response = IMNetManager.getInstance().getIMApi().fetchConvMemberIdList(convId, index * SYNC_CONV_MEMBER_MAX_COUNT,
                SYNC_CONV_MEMBER_MAX_COUNT, 1).toBlocking().single();
            boolean hasData = response != null && response.errno == 0 && response.data != null
                && CollectionUtil.isNotEmpty(response.data.list);
            if (hasData) {
                shortUserInfoList.addAll(response.data.list);
            }
            // Just as for conversations, a final empty request is always made to detect the end of
            // the list.
            if (!hasData) {
                break;
            }
            index++;
        }
        return shortUserInfoList;
    }

    /**
     * 获取服务端会话成员列表
     *
     * @param convId 会话id
     * @return 会话成员列表
     */
    public List<ShortUserInfo> getConvMemberListFromServer(long convId) {
        // Pages through the full member endpoint (fetchConvMemberList) instead of the id endpoint.
        // The loop, the blocking calls and the stop rule are the same as in
        // getConvMemberIdListFromServer.
        List<ShortUserInfo> shortUserInfoList = new ArrayList<>();
        int index = 0;
        while (true) {
            ConvMemberListResponse response = IMNetManager.getInstance().getIMApi().fetchConvMemberList(convId, index * SYNC_CONV_MEMBER_MAX_COUNT,
                SYNC_CONV_MEMBER_MAX_COUNT).toBlocking().single();
            boolean hasData = response != null && response.errno == 0 && response.data != null
                && CollectionUtil.isNotEmpty(response.data.list);
            if (hasData) {
                shortUserInfoList.addAll(response.data.list);
            }
            if (!hasData) {
                break;
            }
            index++;
        }
        return shortUserInfoList;
    }

    /**
     * 获取服务端会话免打扰列表ID
     */
    final List<Long> getDisturbConvIdFromServer() {
        // Makes a single blocking request, with no paging.
        BaseResponse<DisturbListResult> response = IMNetManager.getInstance().getIMApi().fetchDisturbList().toBlocking().single();
        boolean hasDisturbData = response != null && response.errno == 0 && response.data != null
            && CollectionUtil.isNotEmpty(response.data.list);
        // Returns null rather than an empty list when the response is missing, failed or empty.
        // Callers pass this value straight to updateDisturbConvs.
        return hasDisturbData ? response.data.list : null;
    }

    /**
     * Runs the full server sync on the io scheduler and then delivers the resulting visible local
     * list.
     */
    @Override
    public Subscription fetchConvListFromServer(final CallBackListener<List<ConvBean>> callBackListener) {
        return Observable.create(new Observable.OnSubscribe<List<Conv>>() {
            @Override
            public void call(Subscriber<? super List<Conv>> subscriber) {
                // Conversations are fetched and inserted first, so that the do-not-disturb update
                // below applies to rows that already exist.
                List<Conv> convList = getConvListFromServer();
                DBManager.getInstance().getConvDaoHelper().insertConvList(convList);
                // Do-not-disturb ids are fetched after the conversations are stored. A failed or
                // empty disturb response yields null, which is passed on unchanged.
                List<Long> disturbConvIdList = getDisturbConvIdFromServer();
                DBManager.getInstance().getConvDaoHelper().updateDisturbConvs(disturbConvIdList);
                // The result is read back from the database rather than taken from the fetched
                // list. It therefore reflects the stored rows, including the disturb flags just
                // applied and any rows the visibility query selects.
                subscriber.onNext(DBManager.getInstance().getConvDaoHelper().getVisibleConvList());
                subscriber.onCompleted();
            }
        }).map(new ConvBeanListFunc()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<List<ConvBean>>() {
                @Override
                public void call(List<ConvBean> convBeanList) {
                    // UpdateConvUserInfoEvent is posted on every successful sync, even when the
                    // list is empty or null.
                    EventBus.getDefault().post(new UpdateConvUserInfoEvent(convBeanList));
                    if (callBackListener != null) {
                        callBackListener.onResponse(convBeanList);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Prefers the local conversation. Only when the database has no row for convId does it fetch
     * the detail from the server, converting it with ConvDetailFunc and then
     * PerfectConvUserInfoFunc.
     */
    @Override
    public Subscription fetchConvDetail(final long convId, final CallBackListener<ConvBean> callBackListener) {
        return Observable.create(new Observable.OnSubscribe<ConvBean>() {
            @Override
            public void call(Subscriber<? super ConvBean> subscriber) {
                Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(convId);
                if (conv != null) {
                    subscriber.onNext(new ConvBean(conv));
                } else {
                    // null is emitted on purpose, so that concatMap can tell that the local row is
                    // missing and switch to the network.
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).concatMap(new Func1<ConvBean, Observable<ConvBean>>() {
            @Override
            public Observable<ConvBean> call(ConvBean convBean) {
                if (convBean == null) {
                    return IMNetManager.getInstance().getIMApi().fetchConvDetail(convId)
                        .map(new ConvDetailFunc())
                        .map(new PerfectConvUserInfoFunc());
                }
                // A local hit skips the network entirely, so fields that change on the server are
                // not refreshed by this path.
                return Observable.just(convBean);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<ConvBean>() {
                @Override
                public void call(ConvBean convBean) {
                    if (callBackListener != null) {
                        callBackListener.onResponse(convBean);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Runs synchronously and blocks for one detail request per id plus one disturb-list request,
     * so it must be called off the main thread. Details are inserted before the disturb flags are
     * applied, for the same ordering reason as in fetchConvListFromServer.
     */
    public void syncConvDetail(@NonNull List<Long> convIdList) {
        List<Conv> convList = getConvDetailFromServer(convIdList);
        DBManager.getInstance().getConvDaoHelper().insertConvList(convList);
        List<Long> disturbConvIdList = getDisturbConvIdFromServer();
        DBManager.getInstance().getConvDaoHelper().updateDisturbConvs(disturbConvIdList);
    }

    /**
     * Fetches the details one id at a time through the overload below. All calls share one
     * ucidSet, so updateUsers runs once for the whole batch.
     */
    @NonNull
    private List<Conv> getConvDetailFromServer(@NonNull List<Long> convIdList) {
        List<Conv> convList = new ArrayList<>(convIdList.size());
        Set<String> ucidSet = new HashSet<>();
        for (Long convId : convIdList) {
            Conv conv = getConvDetailFromServer(convId, ucidSet);
            // A failed detail request gives null and is left out. The result can therefore be
            // shorter than convIdList, or empty, but never null.
            if (conv != null) {
                convList.add(conv);
            }
        }
        // 更新本地缺少信息的用户
        IMManager.getInstance().getUserImpl().updateUsers(ucidSet);
        return convList;
    }

    /**
     * Fetches one conversation's detail, builds its Conv and stores its members through
     * improveConvInfo, adding unknown member ids to the caller's ucidSet. Unlike
     * getConvListFromServer, it does not filter on is_in.
     */
    public Conv getConvDetailFromServer(long convId, @NonNull Set<String> ucidSet) {
        ConvDetailResponse convListResponse = IMNetManager.getInstance().getIMApi().fetchConvDetail(convId).toBlocking().single();
        // A null response, a non-zero errno or missing data returns null. An exception from the
        // API call is rethrown by toBlocking().
        if (convListResponse != null && convListResponse.errno == 0 && convListResponse.data != null) {
            ConvResult convResult = convListResponse.data;
            Conv conv = convResult.buildConv();
            improveConvInfo(convResult, conv, ucidSet);
            return conv;
        }
        return null;
    }

    /**
     * Deletes only the local conversation row and makes no server call.
     */
    @Override
    public Subscription deleteConv(final long convId, final CallBackListener<Boolean> callBackListener) {
        return Observable.just(convId).map(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long aLong) {
                return DBManager.getInstance().getConvDaoHelper().deleteConv(aLong);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean only) {
                    // ConvEvent is posted only when deleteConv reports true. A false or null
                    // result is still passed to the listener.
                    if (only != null && only) {
                        EventBus.getDefault().post(new ConvEvent());
                    }
                    if (callBackListener != null) {
                        callBackListener.onResponse(only);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Local-only lookup of the conversation linked to a user id. A miss is delivered to the
     * listener as a null ConvBean, not as an error.
     */
    @Override
    public Subscription queryConvByUserId(String ucid, final CallBackListener<ConvBean> callBackListener) {
        return Observable.just(ucid).map(new Func1<String, ConvBean>() {
            @Override
            public ConvBean call(String s) {
                Conv conv = DBManager.getInstance().getConvDaoHelper().queryConvByUserId(s);
                if (conv != null) {
                    return new ConvBean(conv);
                }
                return null;
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<ConvBean>() {
                @Override
                public void call(ConvBean convBean) {
                    if (callBackListener != null) {
                        callBackListener.onResponse(convBean);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Pages through the server member list as one RxJava stream, collects every page into
     * userList, and on completion stores the members locally and returns the combined list. The
     * index array and userList are created per call, so separate calls do not share paging state.
     */
    @Override
    public Subscription fetchConvMemberList(final long convId, final CallBackListener<List<ShortUserInfo>> callBackListener) {
        // A one-element array lets the anonymous classes below change the page counter, since
        // captured locals must be final.
        final int[] index = new int[1];
        final List<ShortUserInfo> userList = new ArrayList<>();
        // defer builds a fresh request on every resubscription, so each repeat reads the current
        // index[0] and asks for the next offset.
        return Observable.defer(new Func0<Observable<ConvMemberListResponse>>() {
            @Override
            public Observable<ConvMemberListResponse> call() {
                return IMNetManager.getInstance().getIMApi().fetchConvMemberList(convId, index[0] * SYNC_CONV_MEMBER_MAX_COUNT,
                    SYNC_CONV_MEMBER_MAX_COUNT);
            }
        }).repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Void> observable) {
                // Each completion of the request triggers a resubscription with no wait, so the
                // pages are requested one after another.
                return observable.delay(0, TimeUnit.SECONDS);
            }
        }).takeUntil(new Func1<ConvMemberListResponse, Boolean>() {
            // takeUntil emits each response and then stops the repeat after the first one for
            // which this returns true. That final empty or failed page still reaches
            // ConvMemberListFunc and onNext.
            @Override
            public Boolean call(ConvMemberListResponse convMemberListResponse) {
                // The counter advances before the next deferred request is built. For example,
                // after the page at offset 0 the next request asks for offset 100.
                index[0]++;
                boolean hasMoreData = convMemberListResponse != null && convMemberListResponse.errno == 0
                    && convMemberListResponse.data != null && CollectionUtil.isNotEmpty(convMemberListResponse.data.list);
                // Returning true when there is no more data ends the stream. So does a null or
                // errored page, and pages gathered before it are kept.
                return !hasMoreData;
            }
        }).map(new ConvMemberListFunc())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<List<ShortUserInfo>>() {
                @Override
                public void onCompleted() {
                    // Runs only after paging ends without an error. An empty userList makes
                    // updateLocalConvMembers return without writing, while the listener still gets
                    // the empty list.
                    updateLocalConvMembers(convId, userList, null);
                    if (callBackListener != null) {
                        callBackListener.onResponse(userList);
                    }
                }

                // On an error the members already collected are dropped and never stored.
                @Override
                public void onError(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }

                @Override
                public void onNext(List<ShortUserInfo> shortUserInfoList) {
                    // Null or empty pages are ignored, which also covers the final page that ended
                    // the paging.
                    if (CollectionUtil.isNotEmpty(shortUserInfoList)) {
                        userList.addAll(shortUserInfoList);
                    }
                }
            });
    }

    /**
     * Sends the new title to the server. On any delivered response, whatever its errno, it sends
     * the sync broadcast before calling the listener.
     */
    @Override
    public Subscription setConvTitle(long convId, String convTitle, final CallBackListener<BaseResponseInfo> callBackListener) {
        return IMNetManager.getInstance().getIMApi().setConvTitle(convId, convTitle).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<BaseResponseInfo>() {
                @Override
                public void call(BaseResponseInfo baseResponseInfo) {
                    // The broadcast is sent before the listener runs, on the main thread.
                    IMService.sendSyncMsgBroadcastReceiver(IMManager.getInstance().getContext());
                    if (callBackListener != null) {
                        callBackListener.onResponse(baseResponseInfo);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Same flow as setConvTitle: a server call, then the sync broadcast for any delivered
     * response, then the listener.
     */
    @Override
    public Subscription setConvAdmin(long convId, String newAdminUcid, final CallBackListener<BaseResponseInfo> callBackListener) {
        return IMNetManager.getInstance().getIMApi().setConvAdmin(convId, newAdminUcid)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<BaseResponseInfo>() {
                @Override
                public void call(BaseResponseInfo baseResponseInfo) {
                    IMService.sendSyncMsgBroadcastReceiver(IMManager.getInstance().getContext());
                    if (callBackListener != null) {
                        callBackListener.onResponse(baseResponseInfo);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Member ids are joined with commas by TextUtils.join. For example, ["a", "b"] is sent as
     * "a,b". The broadcast and callback flow is the same as in setConvTitle.
     */
    @Override
    public Subscription addConvMembers(long convId, List<String> ucidList, final CallBackListener<BaseResponseInfo> callBackListener) {
        // An empty list joins to an empty string, and that string is still sent.
        return IMNetManager.getInstance().getIMApi().addConvMembers(convId, TextUtils.join(",", ucidList))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<BaseResponseInfo>() {
                @Override
                public void call(BaseResponseInfo baseResponseInfo) {
                    IMService.sendSyncMsgBroadcastReceiver(IMManager.getInstance().getContext());
                    if (callBackListener != null) {
                        callBackListener.onResponse(baseResponseInfo);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Removes the listed members on the server, with ids joined with commas as in addConvMembers.
     * Local member rows are not changed here.
     */
    @Override
    public Subscription delConvMembers(long convId, List<String> ucidList, final CallBackListener<BaseResponseInfo> callBackListener) {
        return IMNetManager.getInstance().getIMApi().delConvMembers(convId, TextUtils.join(",", ucidList))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<BaseResponseInfo>() {
                @Override
                public void call(BaseResponseInfo baseResponseInfo) {
                    IMService.sendSyncMsgBroadcastReceiver(IMManager.getInstance().getContext());
                    if (callBackListener != null) {
                        callBackListener.onResponse(baseResponseInfo);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * @param convId        会话id
     * @param disturbStatus 免打扰变的状态 0标识取消免打扰 1标识设置免打扰
     */
    @Override
    public Subscription setDisturb(long convId, int disturbStatus, final CallBackListener<BaseResponseInfo> callBackListener) {
        // Changes the do-not-disturb state only on the server. The broadcast is sent for any
        // delivered response, and no local row is updated in this method.
        return IMNetManager.getInstance().getIMApi().setDisturb(convId, disturbStatus)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<BaseResponseInfo>() {
                @Override
                public void call(BaseResponseInfo baseResponseInfo) {
                    IMService.sendSyncMsgBroadcastReceiver(IMManager.getInstance().getContext());
                    if (callBackListener != null) {
                        callBackListener.onResponse(baseResponseInfo);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Fetches the server's disturb id list, sets disturbStatus to 1 on each matching local
     * conversation, and returns the updated conversations.
     */
    @Override
    public Subscription fetchDisturbList(final CallBackListener<List<ConvBean>> callBackListener) {
        return IMNetManager.getInstance().getIMApi().fetchDisturbList().map(new Func1<BaseResponse<DisturbListResult>, List<Conv>>() {
            @Override
            public List<Conv> call(BaseResponse<DisturbListResult> disturbListResultBaseResponse) {
                // A missing, failed or empty response maps to null, which the next map also turns
                // into null for the listener.
                boolean hasDisturbConvIds = disturbListResultBaseResponse != null
                    && disturbListResultBaseResponse.errno == 0
                    && disturbListResultBaseResponse.data != null
                    && CollectionUtil.isNotEmpty(disturbListResultBaseResponse.data.list);
                if (hasDisturbConvIds) {
                    List<Long> disturbConvIdList = disturbListResultBaseResponse.data.list;
                    List<Conv> convList = new ArrayList<>(disturbConvIdList.size());
                    // Ids without a local row are skipped. Conversations that are not in the list
                    // keep their current disturbStatus, because nothing here resets them to 0.
                    for (Long convId : disturbConvIdList) {
                        Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(convId);
                        if (conv != null) {
                            // 1 表示已设置免打扰
                            conv.setDisturbStatus(1);
                            // Each row is saved with its own DAO update call, inside the
                            // io-scheduler map.
                            DBManager.getInstance().getConvDaoHelper().getConvDao().update(conv);
                            convList.add(conv);
                        }
                    }
                    return convList;
                }
                return null;
            }
        }).map(new Func1<List<Conv>, List<ConvBean>>() {
            @Override
            public List<ConvBean> call(List<Conv> convList) {
                // An empty or null list gives null rather than an empty list, so the listener must
                // handle null.
                if (CollectionUtil.isNotEmpty(convList)) {
                    List<ConvBean> convBeanList = new ArrayList<>(convList.size());
                    for (Conv conv : convList) {
                        convBeanList.add(new ConvBean(conv));
                    }
                    return convBeanList;
                }
                return null;
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<List<ConvBean>>() {
                @Override
                public void call(List<ConvBean> convBeanList) {
                    if (callBackListener != null) {
                        callBackListener.onResponse(convBeanList);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Leaves a group by deleting the current user from its members on the server. Only after an
     * errno of 0 does it remove the local conversation and the user's own member row.
     */
    @Override
    public Subscription deleteAndLeaveGroupConv(final long convId, final CallBackListener<BaseResponseInfo> callBackListener) {
        // The current user's ucid is sent as the single member id to delete.
        return IMNetManager.getInstance().getIMApi().delConvMembers(convId, IMManager.getInstance().getIMParam().ucid)
                .map(new Func1<BaseResponseInfo, BaseResponseInfo>() {
                    @Override
                    public BaseResponseInfo call(BaseResponseInfo baseResponseInfo) {
                        // The local cleanup runs inside map on the io thread, so ConvEvent is
                        // posted from that thread and not from the main thread.
                        if (baseResponseInfo != null && baseResponseInfo.errno == 0) {
                            // The own member row is deleted, and ConvEvent is posted, only when
                            // deleteConv returns true. If no local row existed, the member row is
                            // left alone.
                            if (DBManager.getInstance().getConvDaoHelper().deleteConv(convId)) {
                                DBManager.getInstance().getConvMemberDaoHelper().deleteConvMember(convId, IMManager.getInstance().getIMParam().ucid);
                                EventBus.getDefault().post(new ConvEvent());
                            }
                        }
                        return baseResponseInfo;
                    }
                })
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<BaseResponseInfo>() {
                @Override
                public void call(BaseResponseInfo baseResponseInfo) {
                    // The broadcast is sent for every delivered response, including errors
                    // reported through errno.
                    IMService.sendSyncMsgBroadcastReceiver(IMManager.getInstance().getContext());
                    if (callBackListener != null) {
                        callBackListener.onResponse(baseResponseInfo);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Passes the menu click straight to the server and returns the response. Unlike the other
     * server edits, it sends no sync broadcast.
     */
    @Override
    public Subscription accountMenuClick(long convId, String resourceId, String menuValue, String menuSymbol, final CallBackListener<BaseResponseInfo> callBackListener) {
        return IMNetManager.getInstance().getIMApi().accountMenuClick(convId, resourceId, menuValue, menuSymbol)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<BaseResponseInfo>() {
                @Override
                public void call(BaseResponseInfo baseResponseInfo) {
                    if (callBackListener != null) {
                        callBackListener.onResponse(baseResponseInfo);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Turns the member list into ConvMember rows and replaces them in the database on the io
     * scheduler. The listener may be null, as it is in fetchConvMemberList.
     */
    final void updateLocalConvMembers(final long convId, List<ShortUserInfo> list, final CallBackListener<List<ConvMember>> callBackListener) {
        // With an empty or null list nothing is scheduled and the listener is never called.
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        // The list is not copied. It is read later on the io thread, so the caller must not change
        // it meanwhile.
        Observable.just(list).map(new Func1<List<ShortUserInfo>, List<ConvMember>>() {
            @Override
            public List<ConvMember> call(List<ShortUserInfo> shortUserInfoList) {
                List<ConvMember> convMemberList = new ArrayList<>(shortUserInfoList.size());
                for (ShortUserInfo shortUserInfo : shortUserInfoList) {
                    ConvMember convMember = new ConvMember(MsgUtils.buildConvMemberUniqueId(convId, shortUserInfo.ucid), convId, shortUserInfo.ucid);
                    convMemberList.add(convMember);
                }
                // Writes all rows for convId in one call. The unique ids come from MsgUtils, so
                // the same convId and ucid pair always gives the same key.
                DBManager.getInstance().getConvMemberDaoHelper().insertConvMemberList(convId, convMemberList);
                return convMemberList;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<List<ConvMember>>() {
                @Override
                public void call(List<ConvMember> convMemberList) {
                    if (callBackListener != null) {
                        callBackListener.onResponse(convMemberList);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (callBackListener != null) {
                        callBackListener.onError(new IMException(throwable));
                    }
                }
            });
    }

    /**
     * Runs fetchConvListFromServer and adds a ConvEvent for non-empty results. The inner
     * Subscription is discarded, so this sync cannot be cancelled through this method.
     */
    public void syncConv(final CallBackListener<List<ConvBean>> listener) {
        this.fetchConvListFromServer(new CallBackListener<List<ConvBean>>() {
            @Override
            public void onResponse(List<ConvBean> response) {
                // ConvEvent is posted only when the synced list is non-empty.
                // UpdateConvUserInfoEvent has already been posted by fetchConvListFromServer in
                // both cases.
                if (CollectionUtil.isNotEmpty(response)) {
                    EventBus.getDefault().post(new ConvEvent());
                }
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onError(IMException e) {
                // The failure is logged here before being passed on, so it is logged even when
                // listener is null.
                Logg.e(TAG, "fetchConvListFromServer error", e);
                if (listener != null) {
                    listener.onError(e);
                }
            }
        });
    }
}
