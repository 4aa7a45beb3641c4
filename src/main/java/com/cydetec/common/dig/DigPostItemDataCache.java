/*
 * Adds storage-only fields to an upload item: a field-by-field copy turns a plain item into a
 * cache row, and the reverse direction is an upcast of the same object.
 */
package com.cydetec.common.dig;

/**
 * a class which extends DigPostItemData, to save data in sqlite
 * {@link #mDigParamId} is the unique id
 */

class DigPostItemDataCache extends DigPostItemData {
    /**
     * Marked transient so Gson skips these three fields by default, keeping them out of any JSON
     * built from this object.
     */
    private transient int mUploadPolicy;
    private transient String mDigParamId;
    private transient String mRowId;

    String getDigParamId() {
        return mDigParamId;
    }

    void setDigParamId(String digParamId) {
        mDigParamId = digParamId;
    }

    static DigPostItemDataCache parseDigPostItemDataToCache(DigPostItemData data) {
        // The three cache fields are not copied: the new object keeps upload policy 0 and null ids
        // until the caller sets them.
        DigPostItemDataCache cache = new DigPostItemDataCache();
        cache.setSsid(data.getSsid());
        cache.setAction(data.getAction());
        cache.setAppVersion(data.getAppVersion());
        cache.setCityId(data.getCityId());
        cache.setEventId(data.getEventId());
        cache.setNet(data.getNet());
        cache.setNetProvider(data.getNetProvider());
        cache.setProductId(data.getProductId());
        cache.setRefer(data.getRefer());
        cache.setTime(data.getTime());
        cache.setUcid(data.getUcid());
        cache.setClassName(data.getClassName());
        cache.setLatitude(data.getLatitude());
        cache.setLongitude(data.getLongitude());
        cache.setRefererClassName(data.getRefererClassName());
        cache.setSdkVersion(data.getSdkVersion());

        cache.setUiCode(data.getUiCode());

        return cache;
    }

    public int getUploadPolicy() {
        return mUploadPolicy;
    }

    public void setUploadPolicy(int uploadPolicy) {
        mUploadPolicy = uploadPolicy;
    }

    /**
     * Returns the same instance, not a copy, so later changes to it are seen through the returned
     * reference.
     */
    static DigPostItemData parseDigPostItemData(DigPostItemDataCache cache) {
        // do nothing to get same parent class
        return cache;
    }

    public String getRowId() {
        return mRowId;
    }

    public void setRowId(String rowId) {
        mRowId = rowId;
    }
}
