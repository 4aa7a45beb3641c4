/*
 * Response wrapper whose data is typed as CommunityDetailData.
 */
package com.cydetec.sh.android.bean;

public class CommunityDetailResultInfo extends BaseResultDataInfo<CommunityDetailData> {
}
