/*
 * Binds the account header card: the user's name, subtitle and avatar, and a one-row grid of
 * record counts. initViews finds the views and routes their clicks to onClick, which opens
 * settings, or opens the user info or login screen depending on login state. refreshUserInfo fills
 * the header from the shared-preferences factory when logged in, or shows the login prompt and
 * default avatar otherwise. initRecords and updateRecords build or refresh the record adapter and
 * set the grid's span count to the record count. initViews must run first, because every other
 * method touches its lateinit views.
 */
package com.torneza.android.account.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.torneza.android.MyApplication
import com.torneza.android.R
import com.torneza.android.account.SettingActivity
import com.torneza.android.account.UserInfoActivity
import com.torneza.android.account.UserLoginActivity
import com.torneza.android.account.adapter.UserInfoRecordRecyclerViewAdapter
import com.torneza.android.account.bean.UserCenterInfoBean
import com.torneza.android.common.detail.card.BaseCard
import com.torneza.android.common.view.OnRecyclerViewItemClickListener
import com.torneza.middlewarelibrary.base.BaseActivity
import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader
import com.torneza.middlewarelibrary.util.Tools
import com.torneza.middlewarelibrary.util.UIUtils
import com.torneza.util.UrlSchemeUtils

class AccountBaseInfoCard(context: Context, root: ViewGroup, attachToRoot: Boolean) : BaseCard(context, root, attachToRoot), View.OnClickListener {
    private lateinit var mIvUserInfoIcon: ImageView
    private lateinit var mIvUserInfoSetting: ImageView
    private lateinit var mRvUserInfoRecordList: RecyclerView
    private lateinit var mTVUserInfoTitle: TextView
    private lateinit var mTvUserInfoSubTitle: TextView
    private lateinit var mTvUserLoginOrRegister: TextView
    /**
     * Only the starting span count for the grid; initRecords and updateRecords replace it with the
     * record count.
     */
    private val mSpanCount = 4
    /**
     * Stays null until a non-null record list arrives; updateRecords uses that null to choose
     * between creating the adapter and refreshing it.
     */
    private var mUserInfoRecordAdapter: UserInfoRecordRecyclerViewAdapter? = null
    private val mSharedPreferencesFactory: ISharedPreferencesFactory = MyApplication.getInstance().sharedPreferencesFactory

    /**
     * Convenience constructor that defaults attachToRoot to false.
     */
    constructor(context: Context, root: ViewGroup): this(context,root,false) {

    }

    fun getSharedPreferencesFactory() = mSharedPreferencesFactory

    // vertical staggered grid that never scrolls on its own
    val mStaggeredGridLayoutManager : StaggeredGridLayoutManager by lazy{object : StaggeredGridLayoutManager(mSpanCount, StaggeredGridLayoutManager.VERTICAL) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }}
    override fun initViews(view: View?) {
        // A null view fails this cast, so the following lines can call view without a null check.
        mTvUserLoginOrRegister = view?.findViewById<TextView>(R.id.tv_user_signup_login) as TextView
        mTVUserInfoTitle = view.findViewById<TextView>(R.id.tv_user_info_title) as TextView
        mTvUserInfoSubTitle = view.findViewById<TextView>(R.id.tv_user_info_subtitle) as TextView
        mIvUserInfoIcon = view.findViewById<ImageView>(R.id.iv_user_header) as ImageView
        mRvUserInfoRecordList = view.findViewById<RecyclerView>(R.id.rv_user_info_record_list) as RecyclerView
        mIvUserInfoSetting = view.findViewById<ImageView>(R.id.iv_setting) as ImageView

        mTVUserInfoTitle.setOnClickListener(this)
        mIvUserInfoIcon.setOnClickListener(this)
        mIvUserInfoSetting.setOnClickListener(this)
        mTvUserInfoSubTitle.setOnClickListener(this)
        mTvUserLoginOrRegister.setOnClickListener(this)
        
        // Tags these two views for analytics under fixed ids.
        LJAnalyticsUtils.setViewId(mTvUserLoginOrRegister, "zhuchedenglu")
        LJAnalyticsUtils.setViewId(mIvUserInfoIcon, "gerenxinxi")
    }

    override fun getLayoutId(): Int {
        return R.layout.card_account_user_info
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_setting-> {
               startActivity2(SettingActivity::class.java)
            }
            // All four header views act as one target, so tapping any of them opens the same
            // screen.
            R.id.tv_user_info_title, R.id.iv_user_header,R.id.tv_user_info_subtitle, R.id.tv_user_signup_login -> {
                if (MyApplication.getInstance().isLogin) {
                    startActivity2(UserInfoActivity::class.java)
                } else {
                    startActivity2(UserLoginActivity::class.java)
                }
            }
        }
    }


    fun initRecords(records: MutableList<UserCenterInfoBean.UserdataCountBean>?) {
        if(records!=null) {
            createRecordAdapter(records)
            // One span per record puts every record in a single row: 3 records give 3 columns. An
            // empty list is raised to 1 because a span count must be positive.
            mStaggeredGridLayoutManager.spanCount = records.size.coerceAtLeast(1)
            mRvUserInfoRecordList.layoutManager = mStaggeredGridLayoutManager
        }
    }

    fun updateRecords(records: MutableList<UserCenterInfoBean.UserdataCountBean>?) {
        if(records!=null) {
            // A null adapter means no non-null list has reached initRecords yet, so this path does
            // the same setup initRecords would.
            if (mUserInfoRecordAdapter == null) {
                createRecordAdapter(records)
                mStaggeredGridLayoutManager.spanCount = records.size.coerceAtLeast(1)
                mRvUserInfoRecordList.layoutManager = mStaggeredGridLayoutManager
            } else {
                mStaggeredGridLayoutManager.spanCount = records.size.coerceAtLeast(1)
                // The span count changes before the data so the grid's column count matches the
                // new list size when it redraws.
                mUserInfoRecordAdapter?.updateData(records)//刷新数据源
                // The same layout manager instance is assigned again after its span count changes,
                // and notifyDataSetChanged then redraws every item.
                mRvUserInfoRecordList.layoutManager = mStaggeredGridLayoutManager
                mUserInfoRecordAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun createRecordAdapter(records: MutableList<UserCenterInfoBean.UserdataCountBean>?) {
        if(records!=null) {
            // Each call replaces the adapter and its click listener; updateRecords only calls this
            // while no adapter exists.
            mUserInfoRecordAdapter = UserInfoRecordRecyclerViewAdapter(context, records)
            mRvUserInfoRecordList.adapter = mUserInfoRecordAdapter
            mUserInfoRecordAdapter?.setOnItemClickListener(object : OnRecyclerViewItemClickListener {
                override fun onItemClick(v: View, url: String) {
                    // Cast fails if the card was built with a context that is not a BaseActivity.
                    UrlSchemeUtils.openUrl(url, context as BaseActivity)
                }
            })
        }

    }

    /**
     * Reads the login state on every call, so calling it again after login or logout switches the
     * header between the two layouts.
     */
    fun refreshUserInfo() {
        if(MyApplication.getInstance().isLogin) {
            val avatar = mSharedPreferencesFactory.getAvatarUrl()
            val name =  mSharedPreferencesFactory.getUserName()
            mTVUserInfoTitle.text = Tools.formatUserName(name)
            mTvUserInfoSubTitle.text = UIUtils.getString(R.string.user_center_tv_user_info_title_btn_update_info)
            mTVUserInfoTitle.visibility = View.VISIBLE
            mTvUserLoginOrRegister.visibility = View.GONE
            // The default avatar serves as both placeholder and error image, and the loaded
            // picture is cropped to a circle.
            LJImageLoader.getInstance().loadUrlWithOptions(avatar,mIvUserInfoIcon, ImageOptions().setPlaceholder(R.drawable.lj_default_avatar).setError(R.drawable.lj_default_avatar).setType(ImageOptions.Type.CIRCLE))
        }else {
            mTvUserLoginOrRegister.visibility = View.VISIBLE
            mTVUserInfoTitle.visibility = View.GONE
            // The subtitle is reused for the sign-up/login prompt while the title is hidden.
            mTvUserInfoSubTitle.text = UIUtils.getString(R.string.user_center_tv_user_signup_login_btn)
            mIvUserInfoIcon.setImageResource(R.drawable.lj_default_avatar)//设置默认头像
        }
    }
}
