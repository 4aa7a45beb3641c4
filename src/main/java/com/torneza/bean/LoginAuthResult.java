/*
 * Binds BaseResultDataInfo's type parameter to LoginAuthResultInfo and adds no fields of its own.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.LoginAuthResultInfo;

public class LoginAuthResult extends BaseResultDataInfo<LoginAuthResultInfo> {

}
