/*
 * Turns a list of stored conversations into display beans, attaches any saved draft to its
 * conversation, and orders the result newest first. Drafts are loaded from the database once per
 * call and indexed by conversation id, so each conversation's lookup is a sparse-array search
 * rather than a list scan. The sort key for each bean is the later of its latest message's send
 * time and its draft time.
 */
package com.cydetec.sdk.im.function;

import android.support.v4.util.LongSparseArray;

import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.DraftBean;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.Draft;
import com.cydetec.sdk.im.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Func1;

public class ConvBeanListFunc implements Func1<List<Conv>, List<ConvBean>> {

    @Override
    public List<ConvBean> call(List<Conv> convList) {
        List<Draft> draftList = DBManager.getInstance().getDraftDaoHelper().getDraftList();
        // A null draft list is treated as empty, so the index below is simply empty.
        if (draftList == null) {
            draftList = Collections.emptyList();
        }

        LongSparseArray<Draft> draftSparseArray = new LongSparseArray<>(draftList.size());
        // If two drafts share a conversation id, the later one in the list replaces the earlier.
        for (Draft draft : draftList) {
            draftSparseArray.put(draft.getConvId(), draft);
        }

        List<ConvBean> convBeanList = new ArrayList<>();
        // On null or empty input the method returns an empty list, never null.
        if (!CollectionUtils.isEmpty(convList)) {
            for (Conv conv : convList) {
                ConvBean convBean = new ConvBean(conv);
                Draft draft = draftSparseArray.get(conv.getConvId());
                if (draft != null) {
                    convBean.draftBean = new DraftBean(draft);
                }
                convBeanList.add(convBean);
            }

            //重新排序
            Collections.sort(convBeanList, new Comparator<ConvBean>() {
                private long getMaxTime(ConvBean convBean) {
                    // A bean with neither a latest message nor a draft gets 0 and sorts to the
                    // end.
                    long maxTime = 0L;

                    if (convBean.latestMsg != null) {
                        long msgTime = convBean.latestMsg.getSendTime();
                        maxTime = msgTime;
                    }
                    if (convBean.draftBean != null) {
                        long draftTime = convBean.draftBean.getTime();
                        maxTime = Math.max(maxTime, draftTime);
                    }
                    return maxTime;
                }

                @Override
                public int compare(ConvBean o1, ConvBean o2) {
                    // Descending order: with times 100 for o1 and 200 for o2, signum(200 - 100) is
                    // 1, so o2 at 200 sorts ahead.
                    return Long.signum(getMaxTime(o2) - getMaxTime(o1));
                }
            });
        }
        return convBeanList;
    }
}
