/*
 * Wraps an EventBasicBean with view-level data for click, check-change and scroll events: item id,
 * xpath, list index, TextView text and an optional extra JSON. The componentId constructor takes
 * an id chosen by the caller; the processor uses it for RecyclerView adapters, which have no
 * xpath, title or index. The other constructor takes the fields from a ViewIdInfo.
 * fillAnalyticsEventField first lets the basic bean fill the shared fields, then adds these values
 * as properties of the event's mEventData JSON.
 */
package com.cydetec.sdk.analytics.internal.event.bean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.analytics.internal.event.AnalyticsEventBeanGenerator;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.tag.ViewIdExtractor.ViewIdInfo;
import com.cydetec.sdk.analytics.internal.util.GsonUtils;

import java.util.Locale;

/**
 * 可视部分基本数据，子类都需要包含的数据
 */
public class ViewEventBasicBean implements AnalyticsEventBeanGenerator {
    /**
     * These are the keys under which the view fields are written into mEventData.
     */
    private static final String KEY_ITEM_ID = "item_id";
    private static final String KEY_EXTRA = "extra";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_TITLE = "title";
    private static final String KEY_XPATH = "xpath";

    public final EventBasicBean mEventBasicBean;
    /**
     * 一般为View 的 id resource name
     */
    public final String mItemId;
    /**
     * xpath路径
     */
    public final String mXPath;
    /**
     * 对于列表数据，是位于列表中的位置，其他则是-1
     */
    public final int mIndexInList;
    /**
     * component的文本，只取TextView 的文本
     */
    public final String mTitle;
    /**
     * 额外的参数，允许为null
     */
    @Nullable
    public final JsonObject mExtraParams;

    /**
     * 参数 componentId，extraParams 都允许为 null
     *
     * @param componentId 用户传的一个点击自定义 tag
     * @param extraParams 用户传的一个点击自定义 JsonObject
     */
    public ViewEventBasicBean(@NonNull EventBasicBean eventBasicBean, String componentId,
                              @Nullable JsonObject extraParams) {
        mEventBasicBean = eventBasicBean;
        mItemId = componentId;
        mXPath = null;
        mIndexInList = -1;
        mTitle = null;
        // Empty extras are stored as null; otherwise the result of GsonUtils.deepCopy is kept.
        mExtraParams = (GsonUtils.isEmpty(extraParams)) ? null : GsonUtils.deepCopy(extraParams);
    }

    public ViewEventBasicBean(@NonNull EventBasicBean eventBasicBean, @Nullable ViewIdInfo viewIdInfo,
                              @Nullable JsonObject extraParams) {
        mEventBasicBean = eventBasicBean;
        mExtraParams = (GsonUtils.isEmpty(extraParams)) ? null : GsonUtils.deepCopy(extraParams);
        // A null ViewIdInfo gives the same defaults as the componentId constructor: null id, xpath
        // and title, and index -1.
        if (viewIdInfo != null) {
            mItemId = viewIdInfo.mItemId;
            mXPath = viewIdInfo.mXPath;
            mIndexInList = viewIdInfo.mIndexInList;
            // Only a TextView gives a title (Button included, since it extends TextView); any
            // other view gets null.
            if (viewIdInfo.mView instanceof TextView) {
                mTitle = ((TextView) viewIdInfo.mView).getText().toString();
            } else {
                mTitle = null;
            }
        } else {
            mItemId = null;
            mXPath = null;
            mTitle = null;
            mIndexInList = -1;
        }
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "id:%s, xpath:%s, title:%s, index:%d, %s, extras: %s",
                mItemId, mXPath, mTitle, mIndexInList, mEventBasicBean.toString(),
                JsonTools.toJson(mExtraParams));
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean eventBean) {
        mEventBasicBean.fillAnalyticsEventField(eventBean);

        // Id and xpath are always added, and Gson stores null as JsonNull. Title is skipped when
        // it is null or empty, and location is added only when the index is not -1. For example,
        // index 3 adds "location": 3, while -1 adds nothing.
        eventBean.mEventData.addProperty(KEY_ITEM_ID, mItemId);
        eventBean.mEventData.addProperty(ViewEventBasicBean.KEY_XPATH, mXPath);

        if (!TextUtils.isEmpty(mTitle)) {
            eventBean.mEventData.addProperty(KEY_TITLE, mTitle);
        }
        if (mIndexInList != -1) {
            eventBean.mEventData.addProperty(ViewEventBasicBean.KEY_LOCATION, mIndexInList);
        }
        // mExtraParams may be null here, and Gson then stores the "extra" key as JsonNull.
        eventBean.mEventData.add(KEY_EXTRA, mExtraParams);
    }
}
