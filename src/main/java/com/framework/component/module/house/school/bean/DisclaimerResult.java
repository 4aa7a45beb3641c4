/*
 * Response type whose data payload is a DisclaimerDataResult carrying disclaimer text.
 */
package com.framework.component.module.house.school.bean;

import com.cydetec.sh.android.bean.BaseResultDataInfo;

public class DisclaimerResult extends BaseResultDataInfo<DisclaimerDataResult> {
}
