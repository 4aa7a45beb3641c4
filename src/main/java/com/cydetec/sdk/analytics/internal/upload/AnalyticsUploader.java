/*
 * Uploads all stored analytics events in timestamp order, in batches of 30, blocking the calling
 * thread until each batch's post completes. handleActionUploadAnalyticsData loads and sorts the
 * events, then loops. In each pass, prepareUploadData slices the next batch and arms a fresh
 * latch, and postMethod sends it with this object as callback. success() advances the index or
 * error() sets the failure flag, and either one releases the latch. After a successful batch, its
 * rows are deleted from the database. Progress lives in instance fields shared between the loop
 * and the callbacks.
 */
package com.cydetec.sdk.analytics.internal.upload;

import android.support.annotation.NonNull;

import com.cydetec.common.dig.DigApiClient;
import com.cydetec.common.dig.DigCallBack;
import com.cydetec.common.dig.DigParams;
import com.cydetec.common.dig.DigPostItemData;
import com.cydetec.common.dig.DigTimelyApiClient;
import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.AnalyticsSdkDependency;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.storage.db.AnalyticsDb;
import com.cydetec.sdk.analytics.internal.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class AnalyticsUploader implements DigCallBack {

    /**
     * Size of each slice, and also the step success() adds to mCurrentUploadedIndex.
     */
    private static final int BATCH_UPLOAD_SIZE = 30;

    private static final String TAG = "AnalyticsUploader";
    private final DigApiClient mUploadClient;
    /**
     * Replaced for every batch with a count of 1; released exactly once by success() or error().
     */
    private CountDownLatch mCountDownLatch;
    private int mTotalSize;
    private int mCurrentUploadedIndex = 0;
    private List<AnalyticsEventBean> mTotalUploadList;
    private List<AnalyticsEventBean> mUploadList;
    /**
     * Set only by error(); once true, no further batch is sent.
     */
    private boolean mUploadFailed = false;

    public AnalyticsUploader() {
        // The SDK interceptor is passed as a one-element list when configured, and null otherwise.
        mUploadClient = new DigTimelyApiClient(
                AnalyticsSdk.getInterceptor() == null ? null :
                        Collections.singletonList(AnalyticsSdk.getInterceptor()),
                new DigConfigImpl());
    }


    /**
     * Returns true when there is nothing to upload or every batch succeeded, and false after a
     * failed batch or an interrupted wait.
     */
    public boolean handleActionUploadAnalyticsData() {
        mTotalUploadList = getUploadData();
        //if empty, return
        if (CollectionUtil.isEmpty(mTotalUploadList)) {
            Logg.d(TAG, "no data to upload, quit");
            return true;
        }
        //upload data
        mTotalSize = mTotalUploadList.size();
        boolean result = true;
        AnalyticsSdkDependency dependency = AnalyticsSdk.getDependency();
        // Built once from the SDK dependency and reused for every batch.
        DigParams params = new DigParams();
        params.setChannel(dependency.getChannel());
        params.setPkgName(DeviceUtils.getPackageName());
        params.setSsid(dependency.getSsid());
        params.setToken(dependency.getToken());
        params.setUdid(dependency.getUdid());
        params.setUserAgent(dependency.getUserAgent());
        params.setUuid(dependency.getUuid());

        while (!mUploadFailed && prepareUploadData()) {
            List<DigPostItemData> digPostItemData = getDigPostItemData(mUploadList);
            // the result is reported through success() or error()
            mUploadClient.postMethod(digPostItemData, this, params);
            try {
                //wait for upload finish
                mCountDownLatch.await();
            } catch (InterruptedException e) {
                Logg.e(TAG, "interrupted while wait for upload finish", e);
                // Returns before deletion, so the batch in flight stays in the database.
                return false;
            }
            // if upload failed, stop sending
            if (mUploadFailed) {
                break;
            }
            // delete local db data
            deleteUploadedDataFromDb();
        }
        if (mUploadFailed) {
            result = false;
        }
        return result;
    }


    /**
     * Ascending timestamp order, which is required because rows are later deleted by timestamp
     * threshold rather than by identity.
     */
    private static Comparator<AnalyticsEventBean> sDbBeanComparator = new Comparator<AnalyticsEventBean>() {
        @Override
        public int compare(AnalyticsEventBean lhs, AnalyticsEventBean rhs) {
            return compareLong(lhs.mTimestamp, rhs.mTimestamp);
        }
    };

    @NonNull
    private static List<AnalyticsEventBean> getUploadData() {
        List<AnalyticsEventBean> list = AnalyticsDb.getInstance().queryEventsSince(0L);

        if (!CollectionUtil.isEmpty(list)) {
            // Sorted in a new ArrayList, so the list returned by the database is never reordered
            // in place.
            list = new ArrayList<>(list);
            Collections.sort(list, sDbBeanComparator);
        }
        return list;
    }

    /**
     * Example: with 65 events the slices are [0,30), [30,60) and [60,65); the index then reaches
     * 90, and since 90 ≥ 65 the method returns false. The slice is a subList view of
     * mTotalUploadList.
     */
    private boolean prepareUploadData() {
        if (mCurrentUploadedIndex < mTotalSize) {
            int toIndex = Math.min(mTotalSize, mCurrentUploadedIndex + BATCH_UPLOAD_SIZE);
            mUploadList = mTotalUploadList.subList(mCurrentUploadedIndex, toIndex);
            mCountDownLatch = new CountDownLatch(1);
        } else {
            Logg.d(TAG, "upload finished successfully, %d data item uploaded", mTotalSize);
            return false;
        }
        return true;
    }

    /**
     * Returns -1, 0 or 1 by comparison rather than subtraction, so differences beyond int range
     * cannot flip the sign.
     */
    static int compareLong(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }


    @Override
    public void success() {
        Logg.d(TAG, "uploaded, from %d, total: %d",
                mCurrentUploadedIndex, mTotalSize);
        // Steps a full batch even after a short last batch (60 becomes 90 for 65 events);
        // prepareUploadData treats any index at or past mTotalSize as finished.
        mCurrentUploadedIndex += BATCH_UPLOAD_SIZE;
        // Updates made before countDown are visible to the thread returning from await.
        mCountDownLatch.countDown();
    }

    @Override
    public void error(Throwable e) {
        // Set before countDown, so the waiting loop sees the failure as soon as it wakes.
        mUploadFailed = true;
        Logg.e(TAG, String.format(Locale.ROOT,
                "upload failed, from %d, total: %d",
                mCurrentUploadedIndex, mTotalSize), e);
        mCountDownLatch.countDown();
    }

    private void deleteUploadedDataFromDb() {
        int size = mUploadList.size();
        // Deletes every event up to and including the batch's newest timestamp. E.g. end 1000
        // deletes timestamps < 1001, unless the next batch starts at or before that timestamp;
        // then only timestamps older than the next batch's first one are deleted.
        long end = mUploadList.get(size - 1).mTimestamp;
        // mCurrentUploadedIndex already points at the next batch's first event here, because
        // success() advanced it before the latch was released.
        long limit = mCurrentUploadedIndex < mTotalSize
                ? Math.min(end + 1, mTotalUploadList.get(mCurrentUploadedIndex).mTimestamp) : end + 1;
        Logg.d(TAG, "delete events timestamp < %d", limit);
        AnalyticsDb.getInstance().deleteEventsOlderThan(limit);
    }


    /**
     * Maps one bean to one item, keeping order; the timestamp and coordinates become strings via
     * String.valueOf, and the event data is sent as the action.
     */
    private static List<DigPostItemData> getDigPostItemData(@NonNull List<AnalyticsEventBean> list) {
        List<DigPostItemData> data = new ArrayList<>();
        for (AnalyticsEventBean dataBean : list) {
            DigPostItemData digPostItemData = new DigPostItemData();
            digPostItemData.setUcid(dataBean.mUcid);
            digPostItemData.setProductId(dataBean.mProductId);
            digPostItemData.setSsid(dataBean.mSsid);
            digPostItemData.setCityId(dataBean.mCityId);
            digPostItemData.setAppVersion(dataBean.mAppVersion);
            digPostItemData.setSdkVersion(dataBean.mSdkVersion);

            digPostItemData.setUiCode(dataBean.mUiCode);
            digPostItemData.setClassName(dataBean.mPageClassName);
            digPostItemData.setRefer(dataBean.mRefererUiCode);
            digPostItemData.setRefererClassName(dataBean.mRefererClassName);

            digPostItemData.setEventId(dataBean.mEventId);
            digPostItemData.setTime(String.valueOf(dataBean.mTimestamp));

            digPostItemData.setLatitude(String.valueOf(dataBean.mLatitude));
            digPostItemData.setLongitude(String.valueOf(dataBean.mLongitude));

            digPostItemData.setNet(dataBean.mNetworkType);
            digPostItemData.setNetProvider(dataBean.mNetworkProvider);

            digPostItemData.setAction(dataBean.mEventData);
            data.add(digPostItemData);
        }
        return data;
    }

}
