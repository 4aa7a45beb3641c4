/*
 * Binds the generic response wrapper to the login auth payload so data is typed as
 * LoginAuthResultInfo.
 */
package com.torneza.middlewarelibrary.net.bean;

public class LoginAuthResult extends BaseResultDataInfo<LoginAuthResultInfo> {

}
