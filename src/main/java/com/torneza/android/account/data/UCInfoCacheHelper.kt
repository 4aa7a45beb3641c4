/*
 * Reads and writes user-centre data kept in LjSpHelper under the "module_user_center_info" group,
 * keyed by the current city id, so a different city reads different stored values.
 * getUserCenterInfo is the base that the other getters call, re-reading storage on each call. The
 * phone and work-time getters use it to fill in text when their own stored value is empty. The
 * info object falls back to a bundled asset when the city has nothing cached.
 */
package com.torneza.android.account.data

import android.text.TextUtils

import com.torneza.android.account.bean.UserCenterInfoBean
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper
import com.torneza.middlewarelibrary.sp.LjSpHelper
import com.torneza.middlewarelibrary.util.CollectionUtils
import com.torneza.middlewarelibrary.util.DataUtil

fun getUserCenterInfo(): UserCenterInfoBean {
    var userCenterInfoBean = LjSpHelper.getInstance().getObject("module_user_center_info",
            "user_info",CityConfigCacheHelper.getInstance().currentCityIdString,UserCenterInfoBean::class.java)
    // Returns this city's cached object if there is one, else the asset copy; the cast throws if
    // the asset also yields null.
    return (if(userCenterInfoBean != null) userCenterInfoBean else {
        DataUtil.fromAsset(UserCenterInfoBean::class.java, "user_center_ui_config_all.json")
    }) as UserCenterInfoBean
}

fun saveUserCenterInfo(data: UserCenterInfoBean){
    LjSpHelper.getInstance().putObject(
            "module_user_center_info",
            "user_info",
            CityConfigCacheHelper.getInstance().currentCityIdString,
            data
    )
}

fun getPhoneNumber(): String {
    var phoneNumber = LjSpHelper.getInstance()
            .getString("module_user_center_info",
                    "user_center_phone_number",
                    CityConfigCacheHelper.getInstance().currentCityIdString)
    // With no stored number, takes the first otherInfo entry that has a non-empty phone; for
    // example, entries with phones "" and "x" give "x". If no entry has one, the stored empty
    // value is returned.
    if(TextUtils.isEmpty(phoneNumber) && getUserCenterInfo() != null && CollectionUtils.isNotEmpty(getUserCenterInfo().otherInfo)){
        phoneNumber = getUserCenterInfo().otherInfo.firstOrNull{!TextUtils.isEmpty(it.phone)}?.phone ?: phoneNumber
    }
    return phoneNumber
}

fun savePhoneNumber(phoneNumber: String) {
    LjSpHelper.getInstance().putString("module_user_center_info", "user_center_phone_number", phoneNumber,
            CityConfigCacheHelper.getInstance().currentCityIdString)
}

fun getWorkTime(): String {
    var workTime = LjSpHelper.getInstance()
            .getString("module_user_center_info",
                    "user_center_work_time",
                    CityConfigCacheHelper.getInstance().currentCityIdString)
    // Same fallback as the phone number, using the workTimeDesc of the first otherInfo entry that
    // has one.
    if(TextUtils.isEmpty(workTime)){
        workTime = getUserCenterInfo().otherInfo.firstOrNull{!TextUtils.isEmpty(it.workTimeDesc)}?.workTimeDesc ?: workTime
    }
    return workTime
}

fun saveWorkTime(workTime: String) {
    LjSpHelper.getInstance().putString("module_user_center_info", "user_center_work_time", workTime,
            CityConfigCacheHelper.getInstance().currentCityIdString)
}

fun getFundsCountText(): String {
    // Returns "0" when the info has no fundsCardsCount block.
    return if(getUserCenterInfo().fundsCardsCount != null)
        getUserCenterInfo().fundsCardsCount!!.fundsCount.toString() else "0"
}

fun getCardCouponsCountText(): String {
    return if(getUserCenterInfo().fundsCardsCount != null)
        getUserCenterInfo().fundsCardsCount!!.cardcouponsCount.toString() else "0"
}

fun getAccountInfo(): String {
    // The profile page's account line, from the cached user centre info; blank until one names it.
    return getUserCenterInfo().accountInfo ?: ""
}

fun getLevelInfo(): String {
    return getUserCenterInfo().levelInfo ?: ""
}
