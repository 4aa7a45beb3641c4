/*
 * Result type whose data payload is a HouseGuideSeenList; it declares nothing else.
 */
package com.cydetec.sh.android.bean;

public class HouseGuideSeenResult extends BaseResultDataInfo<HouseGuideSeenList> {

}
