/*
 * Sets the base result wrapper's data type to UserCenterInfoBean and adds nothing.
 */
package com.torneza.android.account.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class MyUserCenterInfoResult extends BaseResultDataInfo<UserCenterInfoBean> {

}
