/*
 * Serves the SDK's contacts features from a local database and a remote API, and delivers every
 * listener result on the Android main thread. The read paths load follow tags with their users and
 * group conversations from the database, either all of them or only those matching a keyword, and
 * return them as ContactsInfo. The write paths ask the remote API to change or query follow
 * status. Syncing first fetches the tag list, then pages each tag's members in batches of 20 and
 * stores them locally. Database and network work runs on the io scheduler.
 */
package com.cydetec.sdk.im;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.bean.BaseResponse;
import com.cydetec.sdk.im.bean.BaseResponseInfo;
import com.cydetec.sdk.im.bean.ContactsInfo;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.FollowMemberListResult;
import com.cydetec.sdk.im.bean.FollowStatusResult;
import com.cydetec.sdk.im.bean.FollowTagBean;
import com.cydetec.sdk.im.bean.FollowTagInfo;
import com.cydetec.sdk.im.bean.FollowTagListResult;
import com.cydetec.sdk.im.bean.ShortUserInfo;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.FollowMember;
import com.cydetec.sdk.im.db.table.FollowTag;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.function.ContactsFunc;
import com.cydetec.sdk.im.function.FollowMemberListFunc;
import com.cydetec.sdk.im.itf.IContacts;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.service.IMService;
import com.cydetec.sdk.im.util.CollectionUtils;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 通讯录sdk实现
 */
class ContactsImpl implements IContacts {

    /**
     * This is a cold observable, so its body runs again on each subscription and each
     * fetchContacts call rereads the database. It emits one list with every stored tag.
     */
    private Observable mFollowListObservable = Observable.create(new Observable.OnSubscribe<List<FollowTagBean>>() {
        @Override
        public void call(Subscriber<? super List<FollowTagBean>> subscriber) {
            // All tag, member and user reads below happen between the begin and end of one
            // database transaction.
            ITransaction dbTransaction = DBManager.getInstance().startTransaction();
            dbTransaction.begin();

            List<FollowTag> followTagList = DBManager.getInstance().getFollowTagDaoHelper()
                    .getAllFollowTagList();

            List<FollowTagBean> followTagBeanList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(followTagList)) {
                for (FollowTag followTag : followTagList) {
                    FollowTagBean followTagBean = new FollowTagBean(followTag);
                    // A tag's members come from its tag id. A member whose user row is missing is
                    // skipped, so a tag can list fewer users than it has members, or none at all.
                    List<FollowMember> followMemberList = DBManager.getInstance().getFollowMemberDaoHelper()
                            .getMembersByTagId(followTag.getTagId());
                    if (CollectionUtil.isNotEmpty(followMemberList)) {
                        for (FollowMember followMember : followMemberList) {
                            com.cydetec.sdk.im.db.table.User dbUser = DBManager.getInstance().getUserDaoHelper()
                                    .getUserById(followMember.getFollowUserId());
                            if (dbUser != null) {
                                followTagBean.users.add(new ShortUserInfo(dbUser));
                            }
                        }
                    }
                    // A tag is added even when it has no members, so the list holds one bean per
                    // stored tag.
                    followTagBeanList.add(followTagBean);
                }
            }

            dbTransaction.end();

            subscriber.onNext(followTagBeanList);
        }
    });

    /**
     * Emits every stored group conversation as a ConvBean, or an empty list when none are stored.
     */
    private Observable mGroupConvListObservable = Observable.create(new Observable.OnSubscribe<List<ConvBean>>() {
        @Override
        public void call(Subscriber<? super List<ConvBean>> subscriber) {
            List<Conv> convList = DBManager.getInstance().getConvDaoHelper().getGroupConvList();

            List<ConvBean> groupConvList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(convList)) {
                for (Conv conv : convList) {
                    groupConvList.add(new ConvBean(conv));
                }
            }
            subscriber.onNext(groupConvList);
        }
    });

    /**
     * 获取通讯录数据
     */
    @Override
    public Subscription fetchContacts(final CallBackListener<ContactsInfo> listener) {
        // zip waits for the first emission of each source and passes the tag list and group list
        // to ContactsFunc, which builds the ContactsInfo. Both database reads run on the io
        // scheduler, and the result or the wrapped error reaches the listener on the main thread.
        return Observable.zip(mFollowListObservable, mGroupConvListObservable, new ContactsFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContactsInfo>() {
                    @Override
                    public void call(ContactsInfo contactsInfo) {
                        // With a null listener the result is dropped. Unsubscribing through the
                        // returned Subscription also stops delivery.
                        if (listener != null) {
                            listener.onResponse(contactsInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) {
                            // Any throwable from either source, database errors included, reaches
                            // the caller wrapped in IMException.
                            listener.onError(new IMException(throwable));
                        }
                    }
                });
    }

    /**
     * 搜索通讯录
     */
    @Override
    public Subscription searchContacts(final String keyword, final CallBackListener<ContactsInfo> listener) {
        // The lambda argument is ignored and the captured keyword is used instead. Either field
        // may come back null for a blank keyword, and followTagList also when no user matches.
        return Observable.just(keyword).map(new Func1<String, ContactsInfo>() {
            @Override
            public ContactsInfo call(String s) {
                // Runs on the io scheduler. Each of the two searches queries the matching users by
                // itself, so the user search runs twice per call.
                ContactsInfo contactsInfo = new ContactsInfo();
                contactsInfo.followTagList = getFollowTagBeansByKeyword(keyword);
                contactsInfo.groupConvList = getGroupConvsByKeyword(keyword);
                return contactsInfo;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContactsInfo>() {
                    @Override
                    public void call(ContactsInfo contactsInfo) {
                        if (listener != null) {
                            listener.onResponse(contactsInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) {
                            listener.onError(new IMException(throwable));
                        }
                    }
                });
    }

    /**
     * 加关注或取消关注
     */
    @Override
    public Subscription setFollowing(String ucid, int following, final CallBackListener<BaseResponseInfo> listener) {
        // The following value goes to the API exactly as given. This method does not check it.
        return IMNetManager.getInstance().getIMApi().setFollowing(ucid, following)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo result) {
                        // 发送同步消息请求
                        IMService.sendSyncMsgBroadcastReceiver(IMManager.getInstance().getContext());

                        if (listener != null) {
                            listener.onResponse(result);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) {
                            listener.onError(new IMException(throwable));
                        }
                    }
                });
    }

    /**
     * 查询关注状态
     */
    @Override
    public Subscription searchFollowStatus(List<String> keys,
                                           final CallBackListener<Map<String, Boolean>> listener) {
        // The keys are joined into one request parameter by CollectionUtils.stringListToString.
        return IMNetManager.getInstance().getIMApi().searchFollowStatus(CollectionUtils.stringListToString(keys))
                .map(new Func1<BaseResponse<FollowStatusResult>, Map<String, Boolean>>() {
                    @Override
                    public Map<String, Boolean> call(BaseResponse<FollowStatusResult> response) {
                        Map<String, Boolean> follow = null;
                        // A non-zero errno, missing data or a missing map yields null. The
                        // listener receives that null through onResponse, not onError.
                        if (response != null && response.errno == 0 && response.data != null && response.data.follow != null) {
                            follow = response.data.follow;
                        }
                        return follow;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Map<String, Boolean>>() {
                    @Override
                    public void call(Map<String, Boolean> map) {
                        if (listener != null) {
                            listener.onResponse(map);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) {
                            listener.onError(new IMException(throwable));
                        }
                    }
                });
    }

    /**
     * 根据关键字获取标签分组, 及分组下的成员
     */
    final List<FollowTagBean> getFollowTagBeansByKeyword(String keyword) {
        // A blank keyword returns null before any database access, so the search result then
        // carries a null followTagList.
        if (StringUtil.isBlanks(keyword)) {
            return null;
        }

        // 根据关键的查找用户
        List<com.cydetec.sdk.im.db.table.User> dbUsers = DBManager.getInstance().getUserDaoHelper()
                .searchUsers(keyword);

        // Returns null when no user matches. When users match but none belongs to a stored tag,
        // the result is an empty list instead.
        if (CollectionUtil.isEmpty(dbUsers)) {
            return null;
        }

        // 分组
        SortedMap<Integer, FollowTagBean> followTagBeanMap = new TreeMap<>();
        // 分组下的成员
        for (com.cydetec.sdk.im.db.table.User dbUser : dbUsers) {
            List<FollowMember> followMembers = DBManager.getInstance().getFollowMemberDaoHelper()
                    .getMembersByUcId(dbUser.getUcId());
            if (CollectionUtil.isEmpty(followMembers)) {
                continue;
            }
            // 分组
            for (FollowMember followMember : followMembers) {
                FollowTag followTag = DBManager.getInstance().getFollowTagDaoHelper()
                        .getFollowTagById(followMember.getTagId());
                // A membership that points at a tag row which no longer exists is skipped.
                if (followTag == null) {
                    continue;
                }

                // Example: keyword users A and B, with A in tags 5 and 2 and B in tag 2. The map
                // becomes {2: [A, B], 5: [A]} and the method returns the tag 2 bean, then the tag
                // 5 bean.
                FollowTagBean followTagBean = followTagBeanMap.get(followMember.getTagId());
                if (followTagBean == null) {
                    followTagBean = new FollowTagBean(followTag);
                    // 清空用户信息
                    followTagBean.users.clear();
                }

                followTagBean.users.add(new ShortUserInfo(dbUser));
                // The put is needed for a newly built bean. For an existing bean it stores the
                // same object again.
                followTagBeanMap.put(followMember.getTagId(), followTagBean);
            }
        }
        // map的value转List
        return new ArrayList<>(followTagBeanMap.values());
    }

    /**
     * 根据关键字获取群聊, 及群聊成员
     */
    final List<ConvBean> getGroupConvsByKeyword(String keyword) {
        // A blank keyword returns null without touching the database. Any other keyword returns a
        // list, possibly empty.
        if (StringUtil.isBlanks(keyword)) {
            return null;
        }

        // 根据关键的查找用户
        List<com.cydetec.sdk.im.db.table.User> dbUsers = DBManager.getInstance().getUserDaoHelper()
                .searchUsers(keyword);

        // When no user matches, only group names are searched.
        if (CollectionUtil.isEmpty(dbUsers)) {
            // With no matching users the member loop does nothing, so only groups whose name
            // contains the keyword are returned.
            dbUsers = new ArrayList<>();
        }

        // 获取群聊
        SortedMap<Long, ConvBean> groupConvBeanMap = new TreeMap<>();

        // 查找群名称上有关键字的群聊
        List<Conv> groupConvList = DBManager.getInstance().getConvDaoHelper()
                .searchGroupConvByName(keyword);
        // Groups are matched by name first. Their beans are then reused by the member loop below.
        if (CollectionUtil.isNotEmpty(groupConvList)) {
            for (Conv conv : groupConvList) {
                ConvBean convBean = new ConvBean(conv);
                // Members are cleared, so a name-matched group lists only keyword-matching users,
                // or none when no member matched.
                convBean.members.clear();
                groupConvBeanMap.put(conv.getConvId(), convBean);
            }
        }

        // 查找成员上有关键字的群聊
        for (com.cydetec.sdk.im.db.table.User dbUser : dbUsers) {
            List<ConvMember> convMembers = DBManager.getInstance().getConvMemberDaoHelper()
                    .getMembersByUcId(dbUser.getUcId());
            if (CollectionUtil.isEmpty(convMembers)) {
                continue;
            }
            // 查找群聊
            for (ConvMember convMember : convMembers) {
                Conv groupConv = DBManager.getInstance().getConvDaoHelper()
                        .getGroupConvByConvId(convMember.getConvId());
                // A membership is skipped when the lookup finds no group conversation for that
                // conversation id.
                if (groupConv == null) {
                    continue;
                }

                // Example: keyword "ab", a group 7 named "ab team", and a matching user U who is a
                // member of conversations 3 and 7. The map ends as {3: [U], 7: [U]} and the list
                // is ordered 3, then 7.
                ConvBean groupConvBean = groupConvBeanMap.get(convMember.getConvId());
                if (groupConvBean == null) {
                    groupConvBean = new ConvBean(groupConv);
                    // 清空群成员
                    groupConvBean.members.clear();
                }

                // 添加群成员
                groupConvBean.members.add(new ShortUserInfo(dbUser));
                groupConvBeanMap.put(convMember.getConvId(), groupConvBean);
            }
        }

        // map的value转List
        return new ArrayList<>(groupConvBeanMap.values());
    }

    /**
     * The page size for member sync. Page n requests offset n * 20 with a limit of 20.
     */
    private static final int SYNC_FOLLOW_MEMBER_MAX_COUNT = 20;

    /**
     * 同步关注列表, 从服务端拉取最新的关注列表到本地
     */
    public void syncFollowData(final CallBackListener<List<FollowTagBean>> listener) {
        // Works in two stages. The tag list is fetched and stored first, then the members of every
        // returned tag are synced. The listener hears once, after all member syncs have finished.
        syncFollowTagList(new CallBackListener<List<FollowTagBean>>() {
            @Override
            public void onResponse(final List<FollowTagBean> result) {
                // A null or empty tag list is passed to the listener directly, and no member sync
                // starts.
                if (CollectionUtil.isEmpty(result)) {
                    if (listener != null) {
                        listener.onResponse(result);
                    }
                    return;
                }

                // A one-element array acts as a counter that the anonymous callbacks can change.
                // Those callbacks arrive on the main thread, so the decrements happen one after
                // another.
                final int[] syncSize = new int[1];
                syncSize[0] = result.size();
                for (final FollowTagBean followTagBean : result) {
                    // Member syncs for all tags start together, and each one updates its own tag
                    // bean when it finishes.
                    syncFollowMembers(followTagBean.tagId, new CallBackListener<List<ShortUserInfo>>() {
                        @Override
                        public void onResponse(List<ShortUserInfo> members) {
                            // The tag's users are replaced only when members came back. An empty
                            // result leaves the bean's users unchanged.
                            if (CollectionUtil.isNotEmpty(members)) {
                                followTagBean.users.clear();
                                followTagBean.users.addAll(members);
                            }

                            syncSize[0]--;
                            // The listener fires once, when the last sync finishes. Example: with
                            // 3 tags the counter goes 3, 2, 1, 0, and the call at 0 delivers the
                            // whole list.
                            if (syncSize[0] <= 0 && listener != null) {
                                listener.onResponse(result);
                            }
                        }

                        @Override
                        public void onError(IMException e) {
                            // A failed member sync still counts as finished. The listener then
                            // gets the list with that tag unchanged, and the member error itself
                            // is not passed on.
                            syncSize[0]--;
                            if (syncSize[0] <= 0 && listener != null) {
                                listener.onResponse(result);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(IMException e) {
                // Only a failure of the tag-list request reaches the caller's onError.
                if (listener != null) {
                    listener.onError(e);
                }
            }
        });
    }

    private void syncFollowTagList(final CallBackListener<List<FollowTagBean>> listener) {
        IMNetManager.getInstance().getIMApi().fetchFollowTagList()
                .map(new Func1<BaseResponse<FollowTagListResult>, List<FollowTagBean>>() {
                    @Override
                    public List<FollowTagBean> call(BaseResponse<FollowTagListResult> response) {
                        List<FollowTagBean> followTagBeans = null;
                        // A non-zero errno or an empty list maps to null. syncFollowData then
                        // hands that null straight to its listener.
                        if (response != null && response.errno == 0 && response.data != null
                                && !CollectionUtil.isEmpty(response.data.list)) {
                            List<FollowTagInfo> followTagInfos = response.data.list;
                            followTagBeans = new ArrayList<>(followTagInfos.size());
                            List<FollowTag> followTags = new ArrayList<>(followTagInfos.size());
                            for (FollowTagInfo followTagInfo : followTagInfos) {
                                FollowTagBean followTagBean = new FollowTagBean();
                                followTagBean.tagId = followTagInfo.tagId;
                                followTagBean.tag = followTagInfo.tag;

                                followTagBeans.add(followTagBean);
                                // Each tag row is built with null as its first argument, plus the
                                // tag id, name and member count. All rows are written in one
                                // insertFollowTagList call on the io thread, before the listener
                                // runs.
                                followTags.add(new FollowTag(null, followTagInfo.tagId, followTagInfo.tag,
                                        followTagInfo.count));
                            }

                            // 更新数据库
                            DBManager.getInstance().getFollowTagDaoHelper().insertFollowTagList(followTags);
                        }
                        return followTagBeans;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<FollowTagBean>>() {
                    @Override
                    public void call(List<FollowTagBean> followTagBeans) {
                        if (listener != null) {
                            listener.onResponse(followTagBeans);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) {
                            listener.onError(new IMException(throwable));
                        }
                    }
                });
    }

    /**
     * Fetches every member of one tag, page by page, and collects the members in memory. It then
     * stores them and reports the full list to the listener.
     */
    final void syncFollowMembers(final int followTagId, final CallBackListener<List<ShortUserInfo>> listener) {
        // offset counts the pages already received. It and the collected list are local to each
        // call, so syncs of different tags share no state.
        final int[] offset = new int[1];
        final List<ShortUserInfo> syncedFollowMembers = new ArrayList<>();
        Observable<BaseResponse<FollowMemberListResult>> observable =
                Observable.defer(new Func0<Observable<BaseResponse<FollowMemberListResult>>>() {
                            @Override
                            public Observable<BaseResponse<FollowMemberListResult>> call() {
                                // defer builds the request again on each subscription, so every
                                // repeat reads the current page counter. Example: page 2 asks for
                                // offset 40, limit 20.
                                return IMNetManager.getInstance().getIMApi().fetchFollowMemberList(followTagId,
                                        offset[0] * SYNC_FOLLOW_MEMBER_MAX_COUNT, SYNC_FOLLOW_MEMBER_MAX_COUNT);
                            }
                        });

        // 使用repeatWhen实现分页
        observable.repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Void> observable) {
                // Each time a page request completes, this notification resubscribes to the
                // deferred request after a zero delay. That drives the next page.
                return observable.delay(0, TimeUnit.SECONDS);
            }
        }).takeUntil(new Func1<BaseResponse<FollowMemberListResult>, Boolean>() {
            @Override
            public Boolean call(BaseResponse<FollowMemberListResult> response) {
                // The counter rises for each response. The predicate runs before the source
                // completes, so it rises before the next request is built.
                offset[0]++;
                // Example: a tag with 45 members gets pages at offsets 0, 20, 40 and 60, sized 20,
                // 20, 5 and 0. The empty fourth page ends the loop.
                boolean emptyPage = response == null || response.errno != 0
                        || response.data == null || CollectionUtil.isEmpty(response.data.list);
                // takeUntil also passes the stopping response on to map before the sequence
                // completes.
                return emptyPage; // 结果为空, 即最后一页, takeUntil终止
            }
        }).map(new FollowMemberListFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ShortUserInfo>>() {
                    @Override
                    public void onCompleted() {
                        // 所有数据都拉取完成后, 更新该标签分组下的数据到数据库
                        updateLocalFollowMembers(followTagId, syncedFollowMembers, null);

                        if (listener != null) {
                            listener.onResponse(syncedFollowMembers);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error on any page drops the members collected so far, and this sync
                        // writes nothing to the database.
                        if (listener != null) {
                            listener.onError(new IMException(e));
                        }
                    }

                    @Override
                    public void onNext(List<ShortUserInfo> result) {
                        // 先将拉取的结果缓存到内存中
                        if (CollectionUtil.isNotEmpty(result)) {
                            // Pages accumulate in order. Mapped results that are empty or null are
                            // ignored.
                            syncedFollowMembers.addAll(result);
                        }
                    }
                });
    }

    final void updateLocalFollowMembers(final int tagId, final List<ShortUserInfo> followMembers,
                                        final CallBackListener<List<FollowMember>> listener) {
        // An empty or null list does nothing: there is no database write and the listener is never
        // called. A tag whose members come back empty keeps its stored rows.
        if (!CollectionUtil.isEmpty(followMembers)) {
            Observable.just(followMembers).map(new Func1<List<ShortUserInfo>, List<FollowMember>>() {
                @Override
                public List<FollowMember> call(List<ShortUserInfo> followMemberList) {
                    // Runs on the io scheduler. The rows are written in one insertFollowMemberList
                    // call for this tag id, and then the rows are passed to the listener.
                    List<FollowMember> followMembers = new ArrayList<>(followMemberList.size());
                    for (ShortUserInfo followMember : followMemberList) {
                        // Each row gets a unique id from MsgUtils.buildFollowMemberUniqueId, built
                        // from the tag id and the user's ucid, with the tag id and ucid also
                        // stored as fields.
                        followMembers.add(new FollowMember(MsgUtils.buildFollowMemberUniqueId(tagId,
                                followMember.ucid), tagId, followMember.ucid));
                    }

                    // 更新数据库
                    DBManager.getInstance().getFollowMemberDaoHelper().insertFollowMemberList(tagId, followMembers);

                    return followMembers;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<FollowMember>>() {
                        @Override
                        public void call(List<FollowMember> newFollowMembers) {
                            // The listener receives the rows built for this tag, on the main
                            // thread.
                            if (listener != null) {
                                listener.onResponse(newFollowMembers);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (listener != null) {
                                // A database failure during the insert reaches the listener as
                                // IMException. With a null listener it is dropped.
                                listener.onError(new IMException(throwable));
                            }
                        }
                    });
        }
    }

}
