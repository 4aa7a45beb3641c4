/*
 * Each draft operation runs asynchronously, reports its outcome to the given CallBackListener and
 * returns an rx Subscription the caller can unsubscribe. Drafts are addressed either by DraftBean
 * or by a long conversation id.
 */
package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.DraftBean;
import com.cydetec.sdk.im.callback.CallBackListener;

import java.util.List;

import rx.Subscription;

/**
 * Drafts kept in the local database, one per conversation.
 */
public interface IDraft {

    Subscription syncDraftList(CallBackListener<List<DraftBean>> callBackListener);

    Subscription fetchDraftByConvId(long convId, CallBackListener<DraftBean> callBackListener);

    Subscription insertOrUpdateDraft(DraftBean draftBean, CallBackListener<Boolean> callBackListener);

    Subscription deleteDraft(DraftBean draftBean, CallBackListener<Boolean> callBackListener);

    Subscription deleteDraftByConvId(long convId, CallBackListener<Boolean> callBackListener);
}
