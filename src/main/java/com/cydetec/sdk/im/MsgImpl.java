/*
 * Handles one user's messages: history from the database or, when the database has no page, from
 * the IM server; sending through the server; read marks; and storing the batches the sync service
 * delivers. Each public method builds an RxJava chain that does database and network work on the
 * io scheduler, calls the CallBackListener on the main thread and returns the Subscription. A
 * message is stored before it is sent and stored again with its outcome, and the Msg is posted on
 * EventBus each time. A successful send and dispatchMsg both go through updateConvLatestMsg, which
 * keeps each conversation's latest message, hidden flag and unread count in line with the stored
 * messages.
 */
package com.cydetec.sdk.im;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.im.bean.BaseResponseInfo;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.IMPushBean;
import com.cydetec.sdk.im.bean.IMPushInfo;
import com.cydetec.sdk.im.bean.ImageUploadResponse;
import com.cydetec.sdk.im.bean.MsgSendResponse;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.event.ConvEvent;
import com.cydetec.sdk.im.event.MsgUnreadEvent;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.exception.MsgException;
import com.cydetec.sdk.im.function.ConvMsgRecordFunc;
import com.cydetec.sdk.im.function.MsgDisplayFilterFunc;
import com.cydetec.sdk.im.function.MsgSendFunc;
import com.cydetec.sdk.im.function.MsgSendWrapper;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.param.MsgItemType;
import com.cydetec.sdk.im.service.IMService;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Messages of the current user: the local history in the database, sending through the IM server
 * (status 1 sending, 2 sent, 4 failed), read marks, and the messages the sync service delivers.
 * Database and network work runs on the io scheduler; callbacks arrive on the main thread.
 */
public class MsgImpl {

    private static final String TAG = MsgImpl.class.getSimpleName();

    /** Page size of the history asked from the server. */
    static final int MSG_PAGE_COUNT = 20;
    /** fetchConvMsgList type: messages sent before the given time. */
    static final int FETCH_TYPE_BEFORE = 1;

    /**
     * Id of the user whose messages these are. dispatchMsg uses it to mark that user's own
     * messages as sent, and ConvMsgRecordFunc receives it for server pages.
     */
    private final String mUserId;
    /**
     * Builds the copy that forwardMsg sends.
     */
    private final MsgSendWrapper mMsgSendWrapper;

    MsgImpl(String userId) {
        mUserId = userId;
        mMsgSendWrapper = new MsgSendWrapper(userId);
    }

    /**
     * All shown messages of the conversation in the database, oldest first.
     */
    public Subscription fetchConvMsgList(final long convId, final CallBackListener<List<Msg>> listener) {
        // The query runs when the chain is subscribed, so on the io thread, and the rows pass
        // through MsgDisplayFilterFunc before the listener gets them.
        return subscribe(Observable.create(new Observable.OnSubscribe<List<Msg>>() {
            @Override
            public void call(Subscriber<? super List<Msg>> subscriber) {
                subscriber.onNext(DBManager.getInstance().getMsgDaoHelper().getConvMsgList(convId));
                subscriber.onCompleted();
            }
        }).map(new MsgDisplayFilterFunc()), listener);
    }

    /**
     * A page of messages around time: with type 1 those sent before it (from the database, or from
     * the server when the database has none), else those sent after it (from the server).
     */
    public Subscription fetchConvMsgList(final long convId, final int type, final long time,
                                        final CallBackListener<List<Msg>> listener) {
        // For any type but 1 this emits null, which sends the flatMap below to the server.
        Observable<List<Msg>> local = Observable.create(new Observable.OnSubscribe<List<Msg>>() {
            @Override
            public void call(Subscriber<? super List<Msg>> subscriber) {
                List<Msg> list = null;
                if (type == FETCH_TYPE_BEFORE) {
                    // The helper keeps the newest rows before time, oldest first.
                    list = DBManager.getInstance().getMsgDaoHelper().getConvMsgList(convId, MSG_PAGE_COUNT, time);
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
        return subscribe(local.flatMap(new Func1<List<Msg>, Observable<List<Msg>>>() {
            @Override
            public Observable<List<Msg>> call(List<Msg> msgs) {
                // A non-empty local page is used as it is; null or an empty list falls through to
                // the server. Example: type 1 with no stored rows before time asks
                // fetchConvMsgRecord for 20 messages before that time.
                if (CollectionUtil.isNotEmpty(msgs)) {
                    return Observable.just(msgs);
                }
                return IMNetManager.getInstance().getIMApi().fetchConvMsgRecord(convId, time, type, MSG_PAGE_COUNT)
                        .map(new ConvMsgRecordFunc(mUserId))
                        .map(new Func1<List<Msg>, List<Msg>>() {
                            @Override
                            public List<Msg> call(List<Msg> msgs) {
                                // ConvMsgRecordFunc reversed the page; show it by send time.
                                if (msgs != null) {
                                    // Sorted by ascending send time; equal times keep their order
                                    // because Collections.sort is stable.
                                    Collections.sort(msgs, MsgTimeComparator.INSTANCE);
                                }
                                return msgs;
                            }
                        });
            }
        }).map(new MsgDisplayFilterFunc()), listener);
    }

    public Subscription sendMsg(final long convId, @NonNull final Msg msg, final CallBackListener<Msg> listener) {
        // Set before the chain starts, so the stored copy and the first posted event both show
        // status 1.
        msg.setConvId(convId);
        msg.setStatus(1);
        return Observable.just(msg)
                .map(new Func1<Msg, Msg>() {
                    @Override
                    public Msg call(Msg m) {
                        // Stored before any network work, so the message is kept and shown even if
                        // the upload or the send fails.
                        DBManager.getInstance().getMsgDaoHelper().insertOrUpdateLocalMsg(m);
                        EventBus.getDefault().post(m);
                        return m;
                    }
                })
                .flatMap(new Func1<Msg, Observable<Msg>>() {
                    @Override
                    public Observable<Msg> call(Msg m) {
                        // Image messages get their content from the upload; other messages pass
                        // through unchanged.
                        return uploadImageIfNeeded(m);
                    }
                })
                .flatMap(new Func1<Msg, Observable<Msg>>() {
                    @Override
                    public Observable<Msg> call(Msg m) {
                        // The local id goes with the content, and MsgSendFunc then maps the
                        // response onto this same Msg.
                        return IMNetManager.getInstance().getIMApi()
                                .sendMsg(convId, m.getMsgType(), m.getMsgContent(), m.getLocalMsgId(), m.getMsgAttr())
                                .onErrorReturn(new Func1<Throwable, MsgSendResponse>() {
                                    @Override
                                    public MsgSendResponse call(Throwable throwable) {
                                        // A network error is logged and becomes a null response
                                        // for MsgSendFunc, so it does not end the chain in the
                                        // error branch below.
                                        Logg.e(TAG, "sendMsg error", throwable);
                                        return null;
                                    }
                                })
                                .map(new MsgSendFunc(m));
                    }
                })
                .map(new Func1<Msg, Msg>() {
                    @Override
                    public Msg call(Msg m) {
                        // Only a sent message (status 2) becomes its conversation's latest
                        // message, but the Msg is posted either way so views see its final status.
                        if (m.getStatus() == 2) {
                            updateConvLatestMsg(m);
                        }
                        EventBus.getDefault().post(m);
                        return m;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Msg>() {
                    @Override
                    public void call(Msg m) {
                        if (listener == null) {
                            return;
                        }
                        // Any status but 2 is reported as an error carrying the message and its
                        // error prompt.
                        if (m.getStatus() == 2) {
                            listener.onResponse(m);
                        } else {
                            listener.onError(new MsgException(m, new IMException(m.getErrorPrompt())));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Reached when a step throws, such as a failed image upload. The message
                        // is marked failed (4), and the write and its event run on io because this
                        // callback is on the main thread.
                        msg.setStatus(4);
                        Observable.just(msg).subscribeOn(Schedulers.io()).subscribe(new Action1<Msg>() {
                            @Override
                            public void call(Msg m) {
                                DBManager.getInstance().getMsgDaoHelper().updateLocalMsg(m);
                                EventBus.getDefault().post(m);
                            }
                        });
                        if (listener != null) {
                            listener.onError(new MsgException(msg, throwable));
                        }
                    }
                });
    }

    /**
     * Sends a failed message again under its local id.
     */
    public Subscription resendMsg(long convId, @NonNull Msg msg, CallBackListener<Msg> listener) {
        // Drops the previous failure's prompt. sendMsg then sets the status back to 1 and stores
        // the message again.
        msg.setErrorPrompt(null);
        return sendMsg(convId, msg, listener);
    }

    /**
     * Sends a copy of the message (type and content) into the conversation.
     */
    public Subscription forwardMsg(long convId, @NonNull Msg msg, CallBackListener<Msg> listener) {
        // The copy built by MsgSendWrapper is what sendMsg stores and sends.
        return sendMsg(convId, mMsgSendWrapper.buildTranspondMsg(convId, msg), listener);
    }

    /**
     * Marks the conversation read up to its latest message, on the server and in the database.
     */
    public Subscription markRead(final long convId, final CallBackListener<BaseResponseInfo> listener) {
        return Observable.create(new Observable.OnSubscribe<Msg>() {
            @Override
            public void call(Subscriber<? super Msg> subscriber) {
                // The newest stored message sets the read position sent to the server.
                subscriber.onNext(DBManager.getInstance().getMsgDaoHelper().getLatestMsg(convId));
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<Msg, Observable<BaseResponseInfo>>() {
            @Override
            public Observable<BaseResponseInfo> call(final Msg latest) {
                // A conversation with no stored messages makes no request and returns an empty
                // response.
                if (latest == null) {
                    return Observable.just(new BaseResponseInfo());
                }
                return IMNetManager.getInstance().getIMApi().markRead(convId, latest.getMsgId())
                        .map(new Func1<BaseResponseInfo, BaseResponseInfo>() {
                            @Override
                            public BaseResponseInfo call(BaseResponseInfo response) {
                                // The database changes only after the server accepts the mark
                                // (errno 0). Any other response still goes to the listener
                                // unchanged.
                                if (response != null && response.errno == 0) {
                                    DBManager.getInstance().getConvDaoHelper().updateConvReadMsgId(convId, latest.getMsgId());
                                    Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(convId);
                                    // The conversation row is written only when its count is not
                                    // already 0.
                                    if (conv != null && conv.getUnreadMsgCount() != 0) {
                                        conv.setUnreadMsgCount(0);
                                        DBManager.getInstance().getConvDaoHelper().insertOrUpdateConv(conv);
                                    }
                                    // Both events go out after a successful mark so listeners of
                                    // conversations and of unread counts read them again.
                                    EventBus.getDefault().post(new ConvEvent());
                                    EventBus.getDefault().post(new MsgUnreadEvent());
                                }
                                return response;
                            }
                        });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext(listener), onError(listener));
    }

    /**
     * The unread count of the shown conversations, as {@link IMManager#getRealUnreadMsgCount} counts it.
     */
    public Subscription syncMsgUnreadCount(final CallBackListener<Integer> listener) {
        return Observable.create(new Observable.OnSubscribe<List<ConvBean>>() {
            @Override
            public void call(Subscriber<? super List<ConvBean>> subscriber) {
                // The counting rules live in IMManager.getRealUnreadMsgCount; this step only loads
                // the visible conversation list off the main thread.
                List<Conv> convs = DBManager.getInstance().getConvDaoHelper().getVisibleConvList();
                List<ConvBean> beans = new ArrayList<>(convs.size());
                for (Conv conv : convs) {
                    beans.add(new ConvBean(conv));
                }
                subscriber.onNext(beans);
                subscriber.onCompleted();
            }
        }).map(new Func1<List<ConvBean>, Integer>() {
            @Override
            public Integer call(List<ConvBean> convBeans) {
                return IMManager.getInstance().getRealUnreadMsgCount(convBeans);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext(listener), onError(listener));
    }

    public Subscription querySecondHandHouseCardMsg(final long convId, final String houseId, final long startTime,
                                                    final long endTime, CallBackListener<List<Msg>> listener) {
        // Unlike fetchConvMsgList, these rows are not passed through MsgDisplayFilterFunc.
        return subscribe(Observable.create(new Observable.OnSubscribe<List<Msg>>() {
            @Override
            public void call(Subscriber<? super List<Msg>> subscriber) {
                subscriber.onNext(DBManager.getInstance().getMsgDaoHelper()
                        .querySecondHandHouseCardMsg(convId, houseId, startTime, endTime));
                subscriber.onCompleted();
            }
        }), listener);
    }

    /**
     * A vendor push of a new message: starts a message sync and, unless the conversation is muted,
     * hands the push to the IMPushListeners.
     */
    void filterIMPushInfo(Context context, final IMPushInfo pushInfo) {
        // A null push does nothing, not even the sync broadcast.
        if (pushInfo == null) {
            return;
        }
        if (context != null) {
            // The sync broadcast goes out on the calling thread for every push, muted conversation
            // or not; only the notification step below is skipped.
            IMService.sendSyncMsgBroadcastReceiver(context);
        }
        Observable.just(pushInfo).subscribeOn(Schedulers.io()).subscribe(new Action1<IMPushInfo>() {
            @Override
            public void call(IMPushInfo info) {
                Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(info.conv_id);
                // A disturb status of 1 means muted, so no IMPushBean is posted.
                if (conv != null && conv.getDisturbStatus() == 1) {
                    Logg.d(TAG, "filterIMPushInfo, conv muted: " + info.conv_id);
                    return;
                }
                // A push for a conversation not yet stored is still posted, with a null ConvBean.
                EventBus.getDefault().post(new IMPushBean(info, conv == null ? null : new ConvBean(conv)));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logg.e(TAG, "filterIMPushInfo error", throwable);
            }
        });
    }

    /**
     * Messages the sync service fetched: stores them, brings their conversations up to date
     * (unknown ones are fetched from the server) and tells the listeners.
     */
    void dispatchMsg(final List<Msg> msgList) {
        // An empty batch returns at once without a thread switch.
        if (CollectionUtil.isEmpty(msgList)) {
            return;
        }
        Observable.just(msgList).subscribeOn(Schedulers.io()).subscribe(new Action1<List<Msg>>() {
            @Override
            public void call(List<Msg> msgs) {
                for (Msg msg : msgs) {
                    // A message from the current user that came back from the server is stored
                    // with status 2, sent.
                    if (mUserId != null && mUserId.equals(msg.getMsgFrom())) {
                        msg.setStatus(2);
                    }
                }
                // Sets the hidden flag the app's processor asks for.
                new MsgDisplayFilterFunc().call(msgs);
                // The filter runs before the insert so the hidden flag is stored with each row.
                DBManager.getInstance().getMsgDaoHelper().insertMsgsList(msgs);

                // Holds the latest visible message per conversation; the linked map keeps
                // conversations in the order they first appear in the batch.
                Map<Long, Msg> latestByConv = new LinkedHashMap<>();
                for (Msg msg : msgs) {
                    if (msg.getHidden() != 0) {
                        continue;
                    }
                    Msg latest = latestByConv.get(msg.getConvId());
                    // With <=, a later message in the batch wins a tie. Example: if A and B are
                    // both sent at 500 in one conversation and B comes after A, B is the latest.
                    if (latest == null || latest.getSendTime() <= msg.getSendTime()) {
                        latestByConv.put(msg.getConvId(), msg);
                    }
                }
                List<Long> unknownConvIds = new ArrayList<>();
                for (Long convId : latestByConv.keySet()) {
                    if (DBManager.getInstance().getConvDaoHelper().getConvById(convId) == null) {
                        unknownConvIds.add(convId);
                    }
                }
                // Unknown conversations are synced before the loop below, since
                // updateConvLatestMsg does nothing for a conversation missing from the database.
                if (!unknownConvIds.isEmpty()) {
                    IMManager.getInstance().getConvImpl().syncConvDetail(unknownConvIds);
                }
                for (Msg latest : latestByConv.values()) {
                    updateConvLatestMsg(latest);
                }
                // Each message is posted on its own, then the conversation and unread events go
                // out once per batch.
                for (Msg msg : msgs) {
                    EventBus.getDefault().post(msg);
                }
                EventBus.getDefault().post(new ConvEvent());
                EventBus.getDefault().post(new MsgUnreadEvent());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure is only logged, and the events for this batch are not posted.
                Logg.e(TAG, "dispatchMsg error", throwable);
            }
        });
    }

    /**
     * Makes msg the conversation's latest message, shows the conversation again and recounts its
     * unread messages after the read position.
     */
    private void updateConvLatestMsg(Msg msg) {
        Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(msg.getConvId());
        if (conv == null) {
            return;
        }
        // A message older than the conversation's modify time replaces the latest only when there
        // is none yet (id 0). Example: with modify time 1000, a message sent at 900 keeps the old
        // latest, while one sent at 1000 or later replaces it.
        if (msg.getSendTime() >= conv.getModifyTime() || conv.getLatestMsgId() == 0) {
            conv.setLatestMsg(JsonTools.toJson(msg));
            conv.setLatestMsgId(msg.getMsgId());
            conv.setModifyTime(msg.getSendTime());
        }
        // The conversation is shown again even when its latest message was kept.
        conv.setHidden(0);
        // With no read position, or a read message that is not stored locally, readTime stays 0
        // and unread messages are counted from time 0.
        long readTime = 0;
        if (conv.getReadedMsgId() > 0) {
            Msg read = DBManager.getInstance().getMsgDaoHelper().getMsgById(conv.getConvId(), conv.getReadedMsgId());
            if (read != null) {
                readTime = read.getSendTime();
            }
        }
        conv.setUnreadMsgCount(DBManager.getInstance().getMsgDaoHelper().getConvUnreadMsgCount(conv.getConvId(), readTime));
        DBManager.getInstance().getConvDaoHelper().insertOrUpdateConv(conv);
    }

    /**
     * An image message whose file is not uploaded yet is uploaded first; its content becomes the
     * uploaded image's JSON.
     */
    private Observable<Msg> uploadImageIfNeeded(final Msg msg) {
        // Skips non-images, images with no file, and images that already have content, so a
        // message whose upload already set its content is not uploaded again.
        if (msg.getMsgType() != MsgItemType.MESSAGE_IMG || TextUtils.isEmpty(msg.getFilePath())
                || !TextUtils.isEmpty(msg.getMsgContent())) {
            return Observable.just(msg);
        }
        File file = new File(msg.getFilePath());
        // The conversation id goes as a plain-text part and the file as the form field image.
        RequestBody convId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(msg.getConvId()));
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        return IMNetManager.getInstance().getImageApi().uploadImage(convId, part)
                .map(new Func1<ImageUploadResponse, Msg>() {
                    @Override
                    public Msg call(ImageUploadResponse response) {
                        if (response == null || response.errno != 0 || response.data == null) {
                            // Throwing here sends sendMsg to its error branch, which marks the
                            // message failed (4).
                            throw new IllegalStateException("image upload failed: "
                                    + (response == null ? null : response.error));
                        }
                        // The uploaded image's data, as JSON, becomes the content the send step
                        // transmits.
                        msg.setMsgContent(JsonTools.toJson(response.data));
                        return msg;
                    }
                });
    }

    /**
     * Shared threading for the simple reads: the work runs on io and the listener is called on the
     * main thread.
     */
    private static <T> Subscription subscribe(Observable<T> observable, CallBackListener<T> listener) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext(listener), onError(listener));
    }

    private static <T> Action1<T> onNext(final CallBackListener<T> listener) {
        return new Action1<T>() {
            @Override
            public void call(T value) {
                // A null listener is allowed, and results are then dropped.
                if (listener != null) {
                    listener.onResponse(value);
                }
            }
        };
    }

    private static <T> Action1<Throwable> onError(final CallBackListener<T> listener) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logg.e(TAG, "msg error", throwable);
                if (listener != null) {
                    // Any other throwable is wrapped, so the listener always receives an
                    // IMException.
                    listener.onError(throwable instanceof IMException ? (IMException) throwable : new IMException(throwable));
                }
            }
        };
    }

    private static final class MsgTimeComparator implements java.util.Comparator<Msg> {
        static final MsgTimeComparator INSTANCE = new MsgTimeComparator();

        @Override
        public int compare(Msg a, Msg b) {
            // Compares with < and == instead of subtracting, so large long times cannot overflow
            // an int result.
            return a.getSendTime() < b.getSendTime() ? -1 : (a.getSendTime() == b.getSendTime() ? 0 : 1);
        }
    }
}
