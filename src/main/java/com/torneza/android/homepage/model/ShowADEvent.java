/*
 * Event holding one ad's id, image path and link; the third constructor argument becomes mAdUrl.
 */
package com.torneza.android.homepage.model;

public class ShowADEvent
{
    public String mAdId;
    public String mAdImgUrlPath;
    public String mAdUrl;

    public ShowADEvent(String adId, String adUrlPath, String AdUr)
    {
        mAdId = adId;
        mAdImgUrlPath = adUrlPath;
        mAdUrl = AdUr;
    }

}
