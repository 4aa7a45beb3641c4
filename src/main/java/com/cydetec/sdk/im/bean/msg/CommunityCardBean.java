package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

/**
 * Payload of a community card message (msg type 7), sent as JSON.
 */
@Keep
public class CommunityCardBean {
    public String communityId;
    public String communityTitle;
    public String communityImageUrl;
    public String districtName;
    public String bizCircleName;
    /** In-app route of the community's detail. */
    public String communityUrlScheme;
    /** Number of second-hand houses on sale in it. */
    public int onSaleCount;
    public String communityUrl;
}
