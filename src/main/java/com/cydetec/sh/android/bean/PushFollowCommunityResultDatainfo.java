/*
 * Adds nothing to BaseResultInfo; the type only names this response.
 */
package com.cydetec.sh.android.bean;

public class PushFollowCommunityResultDatainfo extends BaseResultInfo {
}
