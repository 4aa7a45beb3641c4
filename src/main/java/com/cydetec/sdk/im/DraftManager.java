package com.cydetec.sdk.im;

import com.cydetec.sdk.im.bean.DraftBean;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Draft;

import org.greenrobot.eventbus.EventBus;

import com.cydetec.sdk.im.event.ConvEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Drafts in the current user's database, as beans. Runs on the calling thread; a change of a draft
 * also changes how its conversation is listed, so it posts a ConvEvent.
 */
class DraftManager {

    private static final DraftManager INSTANCE = new DraftManager();

    static DraftManager getInstance() {
        return INSTANCE;
    }

    private DraftManager() {
    }

    List<DraftBean> syncDraftList() {
        List<Draft> drafts = DBManager.getInstance().getDraftDaoHelper().getDraftList();
        List<DraftBean> result = new ArrayList<>(drafts.size());
        for (Draft draft : drafts) {
            result.add(new DraftBean(draft));
        }
        return result;
    }

    /**
     * @return the conversation's draft, null when it has none
     */
    DraftBean fetchDraftByConvId(long convId) {
        Draft draft = DBManager.getInstance().getDraftDaoHelper().getDraftByConvId(convId);
        return draft == null ? null : new DraftBean(draft);
    }

    boolean insertOrUpdateDraft(DraftBean draftBean) {
        if (draftBean == null) {
            return false;
        }
        DBManager.getInstance().getDraftDaoHelper().insertOrUpdateDraft(draftBean.toDraft());
        EventBus.getDefault().post(new ConvEvent());
        return true;
    }

    boolean deleteDraft(DraftBean draftBean) {
        if (draftBean == null) {
            return false;
        }
        DBManager.getInstance().getDraftDaoHelper().deleteDraft(draftBean.toDraft());
        EventBus.getDefault().post(new ConvEvent());
        return true;
    }

    boolean deleteDraftByConvId(long convId) {
        DBManager.getInstance().getDraftDaoHelper().deleteDraftByConvId(convId);
        EventBus.getDefault().post(new ConvEvent());
        return true;
    }
}
