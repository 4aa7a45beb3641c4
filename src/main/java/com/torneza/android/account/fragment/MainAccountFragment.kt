/*
 * Shows the account page. When the view is created, it binds four cards to user-center data read
 * from local storage. On every resume it requests that data again for the current city and rebinds
 * the cards with the response, which is also written back to storage. The cards are lazy and need
 * the containers found in initViews, so initViews must run before any card is read. A pending tab
 * value is consumed once the response arrives, and the in-flight call is cancelled on pause.
 */
package com.torneza.android.account.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.torneza.android.R
import com.torneza.android.account.bean.UserCenterInfoBean
import com.torneza.android.account.data.getUserCenterInfo
import com.torneza.android.account.data.savePhoneNumber
import com.torneza.android.account.data.saveUserCenterInfo
import com.torneza.android.account.data.saveWorkTime
import com.torneza.android.account.view.AccountBaseInfoCard
import com.torneza.android.account.view.UserAssetManageCard
import com.torneza.android.account.view.UserInfoBottomListCard
import com.torneza.android.account.view.UserInfoFollowListCard
import com.torneza.middlewarelibrary.base.BaseActivity
import com.torneza.middlewarelibrary.base.BaseFragment
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper
import com.torneza.middlewarelibrary.net.Service.APIService
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter
import com.torneza.middlewarelibrary.util.DataUtil
import com.torneza.middlewarelibrary.util.LjLogUtil
import com.torneza.middlewarelibrary.util.StatusBarUtil
import com.torneza.net.Service.NetApiService
import com.torneza.util.ToastUtil
import com.cydetec.httpservice.adapter.callAdapter.HttpCall
import com.cydetec.sdk.analytics.annotations.PageId

import newhouse.android.MySeeRecordAllActivity

import retrofit2.Response

@PageId("self")
class MainAccountFragment : BaseFragment() {
    /**
     * Set in initViews. It is the parent of three cards, so reading any of those cards before that
     * throws because this lateinit is still unset.
     */
    lateinit var mLlExceptBottom: LinearLayout
    /**
     * Parent of the bottom list card. The cast in that card's initializer fails if this is still
     * null when the card is first read.
     */
    var mLlTop: LinearLayout? = null

    //浏览记录
    var seeRecordType: Int = 0

    //跳转浏览记录的标签
    val seeRecordTab = 1

    //刷新
    var isNeedRefresh = false
    //待跳转的标签
    var pendingTab = -1

    //用户信息
    var userCenterInfo: UserCenterInfoBean? = null

    //网络调用器
    private var userCenterCall: HttpCall<BaseResultDataInfo<UserCenterInfoBean>>? = null

    /**
     * 记录卡片
     */
    val mAccountBaseInfoCard: AccountBaseInfoCard by lazy {
        AccountBaseInfoCard(context, mLlExceptBottom, true)
    }

    /**
     * 关注的楼盘、小区、二手房等
     */
    val mUserInfoFollowListCard: UserInfoFollowListCard by lazy {
        UserInfoFollowListCard(context, mLlExceptBottom, true)
    }

    /**
     * 一些公用的卡片信息
     */
    val mUserInfoBottomListCard: UserInfoBottomListCard by lazy {
        // Unlike the other cards, this one attaches to the top container.
        UserInfoBottomListCard(context, mLlTop as ViewGroup, true)
    }

    /**
     * 资产管理卡片
     */
    val mUserManageAssetCard: UserAssetManageCard by lazy {
        UserAssetManageCard(context, mLlExceptBottom, true)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater?.inflate(R.layout.fragment_main_account, container, false)
        initViews(view)
        if (mActivity is BaseActivity)
            (mActivity as BaseActivity).tintManager.setStatusBarTintResource(R.color.transparent_half)

        // On API 19 and above, the top padding equals the status bar height, so the content starts
        // below the tinted bar.
        if (Build.VERSION.SDK_INT >= 19)
            view?.setPadding(0, baseActivity.tintManager.config.statusBarHeight, 0, 0)
        return view
    }

    fun initViews(view: View?) {
        mLlTop = view?.findViewById<LinearLayout>(R.id.ll_top) as LinearLayout?
        mLlExceptBottom = view?.findViewById<LinearLayout>(R.id.ll_except_bottom) as LinearLayout
        // The cached copy is bound first, so the page has content while the request runs.
        userCenterInfo = getUserCenterInfo()
        // The cards are created here, after both containers are assigned, which is what their lazy
        // initializers need.
        bindCards()

        //刷新用户名称
        mAccountBaseInfoCard.refreshUserInfo()
    }

    private fun getCenterUserInfo() {
        // The request uses the city id that is current at call time. The handle is kept so that
        // onPause can cancel it.
        userCenterCall = APIService.createService(NetApiService::class.java).getUserCenterInfo(CityConfigCacheHelper.getInstance().currentCityIdString)
        userCenterCall?.enqueue(object : LinkCallbackAdapter<BaseResultDataInfo<UserCenterInfoBean>>() {
            override fun onResponse(result: BaseResultDataInfo<UserCenterInfoBean>?, response: Response<*>?, throwable: Throwable?) {
                // A null result or null data leaves the cards, the cache and pendingTab unchanged.
                if (result != null && result.data != null) {
                    saveUserCenterInfo(result.data)
                    if (result.data.otherInfo != null) {
                        // Only the first entry with a non-empty phone is saved. For example, with
                        // phones "" and "123", "123" is stored. If no entry has a phone, nothing
                        // is saved here.
                        if (result.data.otherInfo.filter { !TextUtils.isEmpty(it.phone) }.firstOrNull() != null) {
                            val phoneNumber = result.data.otherInfo.filter { !TextUtils.isEmpty(it.phone) }[0].phone
                            savePhoneNumber(phoneNumber)
                        }
                    }
                    if (result.data.otherInfo != null) {
                        // The same first-non-empty rule applies separately, so the phone and the
                        // work time may come from different entries.
                        if (result.data.otherInfo.filter { !TextUtils.isEmpty(it.workTimeDesc) }.firstOrNull() != null) {
                            val workTimeDesc = result.data.otherInfo.filter { !TextUtils.isEmpty(it.workTimeDesc) }[0].workTimeDesc
                            saveWorkTime(workTimeDesc)
                        }
                    }
                    LjLogUtil.debug("MainAccount", DataUtil.gson.toJson(result.data))
                    //更新用户信息
                    userCenterInfo = result.data

                    // 再绑定
                    updateCards()

                    // A value of 1 (seeRecordTab) opens the record screen, and any other value
                    // does nothing. Resetting to -1 makes each setting fire at most once.
                    goToSeeRecord(pendingTab)
                    pendingTab = -1
                }
            }

            override fun failure(response: Response<*>?, call: HttpCall<BaseResultDataInfo<UserCenterInfoBean>>?) {
                super.failure(response, call)
                // Only a toast is shown; the cards keep what was bound before.
                ToastUtil.showToast(R.string.nonetwork)
            }
        })

    }

    override fun onResume() {
        super.onResume()

        mAccountBaseInfoCard.refreshUserInfo()

        //重新获取用户中心信息
        getCenterUserInfo()

        updateStatusBar()
    }

    override fun onPause() {
        super.onPause()
        // Each onResume issues a fresh call, so cancelling here drops responses that arrive while
        // the page is paused.
        userCenterCall?.cancel()
    }

    /**
     * 根据type判断是否跳转浏览记录
     * @param type
     */
    private fun goToSeeRecord(type: Int) {
        if (type == seeRecordTab) {
            val bundle = Bundle()
            // The record screen receives seeRecordType under the key "seerecord"; the type is 0
            // unless it is set elsewhere.
            bundle.putInt("seerecord", seeRecordType)
            goToOthers(MySeeRecordAllActivity::class.java, bundle)
        }
    }

    private fun updateStatusBar() {
        // A hidden fragment leaves the status bar alone. onHiddenChanged reapplies it when this
        // page becomes visible again.
        if (!isHidden) {
            baseActivity.tintManager.setStatusBarTintResource(R.color.transparent_half)
            StatusBarUtil.setLightStatusBar(baseActivity)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateStatusBar()
    }

    private fun bindCards() {
        // The first binding uses initRecords and showData; updateCards later calls the update
        // variants on the same cards.
        mAccountBaseInfoCard.initRecords(userCenterInfo?.userdataCount)

        // The follow and asset cards are only called when their section is present, so a missing
        // section keeps the earlier contents.
        userCenterInfo?.userConcerns?.let {
            mUserInfoFollowListCard.updateData(userCenterInfo?.userConcerns)
        }

        userCenterInfo?.assetManagement?.let {
            mUserManageAssetCard.updateAssetData(userCenterInfo?.assetManagement)
        }
        // The bottom card is always called, even when otherInfo is null.
        mUserInfoBottomListCard.showData(userCenterInfo?.otherInfo)
    }

    private fun updateCards() {
        mAccountBaseInfoCard.updateRecords(userCenterInfo?.userdataCount)

        userCenterInfo?.userConcerns?.let {
            mUserInfoFollowListCard.updateData(userCenterInfo?.userConcerns)
        }

        userCenterInfo?.assetManagement?.let {
            mUserManageAssetCard.updateAssetData(userCenterInfo?.assetManagement)
        }
        mUserInfoBottomListCard.updateData(userCenterInfo?.otherInfo)
    }
}
