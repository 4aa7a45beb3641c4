package com.cydetec.common.dig;

/**
 * a class which extends DigParams, to save data in sqlite
 * {@link #mId} is the unique id
 */

class DigParamsCache extends DigParams {
    private String mId;

    String getId() {
        return mId;
    }

    void setId(String id) {
        mId = id;
    }

    /**
     * Every DigParams field is copied, but mId stays null until setId is called.
     */
    static DigParamsCache parseDigParamsToCache(DigParams digParams) {
        DigParamsCache cache = new DigParamsCache();
        cache.setChannel(digParams.getChannel());
        cache.setPkgName(digParams.getPkgName());
        cache.setSsid(digParams.getSsid());
        cache.setToken(digParams.getToken());
        cache.setUdid(digParams.getUdid());
        cache.setUserAgent(digParams.getUserAgent());
        cache.setUuid(digParams.getUuid());
        return cache;
    }

    /**
     * The same object is returned, not a copy, so later changes through the result change the
     * cache.
     */
    static DigParams parseDigParams(DigParamsCache digParamsCache) {
        // do nothing to get same parent class
        return digParamsCache;
    }
}
