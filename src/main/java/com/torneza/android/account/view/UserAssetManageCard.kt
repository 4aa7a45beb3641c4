/*
 * Renders the assets block of the user-center screen. updateAssetData chooses between an add-asset
 * prompt and a swipeable pager of the user's assets. The pager path also builds a capped row of
 * dots, keeps the title's page counter up to date, and shows a one-time swipe hint. Swiping past
 * the last dot opens the full asset list. initViews must run before any other method, because
 * every view field is lateinit.
 */
package com.torneza.android.account.view

import android.content.Context
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.torneza.android.MyApplication
import com.torneza.android.R
import com.torneza.android.account.UserLoginActivity
import com.torneza.android.account.adapter.UserAssetViewPagerAdapter
import com.torneza.android.account.bean.UserCenterInfoBean
import com.torneza.android.asset.activity.AddAssetMainFromDictActivity
import com.torneza.android.asset.activity.HouseAssetManageListActivity
import com.torneza.android.common.detail.card.BaseCard
import com.torneza.middlewarelibrary.sp.LjSpHelper
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils
import com.torneza.middlewarelibrary.util.DensityUtil
import com.torneza.middlewarelibrary.util.UIUtils
import com.torneza.middlewarelibrary.view.MyViewPager

class UserAssetManageCard(context: Context?, root: ViewGroup, attachToRoot: Boolean) : BaseCard(context, root, attachToRoot) {

  lateinit var mAddAssetTitle: TextView
  lateinit var mAddAssetPrompt: TextView
  lateinit var mAddAssetBtn: TextView
  lateinit var mAddAssetLyt: RelativeLayout

  lateinit var mManageAssetTitle: TextView
  lateinit var mManageAddAssetBtn: TextView
  lateinit var mAssetViewPager: MyViewPager
  lateinit var mAssetViewPageAdapter: UserAssetViewPagerAdapter
  lateinit var mManageAssetLyt: LinearLayout
  lateinit var mPointRg: RadioGroup
  lateinit var mGuideAsset:RelativeLayout
  /**
   * Set when a drag starts. Cleared by settling or by idle, so it is still true at idle only if no
   * settle phase came between the drag and idle.
   */
  var isDragging = false
  /**
   * Caps the number of dots. Index pointLimit - 1 (4) is also the page where an unsettled drag
   * opens the full asset list.
   */
  val pointLimit = 5
  /**
   * Kept so a reload can detach the old listener first. Otherwise listeners pile up, and each one
   * updates the title and can open the list on its own.
   */
  private var mPageChangeListener: ViewPager.OnPageChangeListener? = null

  /**
   * Each `as` cast throws if the view is null or the id is missing from the layout. Until this
   * runs, reading any lateinit field throws.
   */
  override fun initViews(view: View?) {
    mAddAssetTitle = view?.findViewById<TextView>(R.id.tv_user_add_asset_title) as TextView
    mAddAssetPrompt = view?.findViewById<TextView>(R.id.tv_user_add_asset_prompt) as TextView
    mAddAssetBtn = view?.findViewById<TextView>(R.id.btn_user_add_asset) as TextView
    mAddAssetLyt = view?.findViewById<RelativeLayout>(R.id.no_manage_asset_lyt) as RelativeLayout

    mManageAssetTitle = view?.findViewById<TextView>(R.id.tv_user_manage_asset_title) as TextView
    mManageAddAssetBtn = view?.findViewById<TextView>(R.id.btn_user_manage_add_asset) as TextView
    mAssetViewPager = view?.findViewById<MyViewPager>(R.id.vp_user_manage_asset) as MyViewPager
    mManageAssetLyt = view?.findViewById<LinearLayout>(R.id.manage_asset_lyt) as LinearLayout
    mPointRg = view?.findViewById<RadioGroup>(R.id.point_rg) as RadioGroup
    mGuideAsset = view?.findViewById<RelativeLayout>(R.id.guide_asset) as RelativeLayout

    // Must follow the lookups, since it reads both button fields.
    trackAddAssetButtons()
  }

  override fun getLayoutId(): Int {
    return R.layout.view_user_asset_manage
  }

  /**
   * A null bean leaves the card unchanged. The pager shows only for a logged-in user with a
   * non-empty list. A logged-out user whose bean still has assets gets the add prompt instead.
   */
  fun updateAssetData(bean: UserCenterInfoBean.AssetManagementBean?) {
    bean?.run {
      if (MyApplication.getInstance().isLogin && bean.list != null && bean.list.isNotEmpty()) {
        mAddAssetLyt.visibility = View.GONE
        mManageAssetLyt.visibility = View.VISIBLE
        initAssetList(bean)
      } else {
        mAddAssetLyt.visibility = View.VISIBLE
        mManageAssetLyt.visibility = View.GONE
        initAddAsset(bean)
      }
    }
  }

  fun initAssetList(bean: UserCenterInfoBean.AssetManagementBean?) {
    bean?.run {
      mManageAssetTitle.text = title
      mManageAddAssetBtn.text = buttonName

      val adapterData = list
      // Each reload builds a new adapter and replaces the old one.
      mAssetViewPageAdapter = UserAssetViewPagerAdapter(context,adapterData)
      mAssetViewPager.adapter = mAssetViewPageAdapter

      mManageAddAssetBtn.setOnClickListener { onAddAssetClick() }
      mPageChangeListener?.let { mAssetViewPager.removeOnPageChangeListener(it) }
      mPageChangeListener = object:ViewPager.OnPageChangeListener{
        override fun onPageSelected(position: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
          // getChildAt returns null for positions past the last dot. With 8 assets on index 5, no
          // dot changes, so the fifth dot stays checked.
          val point = mPointRg.getChildAt(position) as RadioButton?
          if(point != null){
            point.isChecked = true
          }
          // The total comes from totalCount, not from the list size. Position 2 with totalCount 12
          // shows title followed by "(3/12)".
          mManageAssetTitle.text = title + "("+(position+1)+"/"+bean.totalCount+")"
        }

        override fun onPageScrollStateChanged(state: Int) {
          when(state){
            ViewPager.SCROLL_STATE_DRAGGING -> isDragging = true
            // dragging on the last indicated page opens the full asset list
            ViewPager.SCROLL_STATE_IDLE ->  { if(mAssetViewPager.currentItem == pointLimit - 1 && isDragging) {
              startActivity2(HouseAssetManageListActivity::class.java)
            }
              isDragging = false}
            ViewPager.SCROLL_STATE_SETTLING -> isDragging = false
          }
        }
      }
      mAssetViewPager.addOnPageChangeListener(mPageChangeListener!!)

      updatePointIndicator(bean.list)

      showGuideView(bean.list)

    }
  }

  /**
   * A list of 0 or 1 items hides the dots. 3 items give 3 dots, and 9 items give 5.
   */
  fun updatePointIndicator(list: List<UserCenterInfoBean.AssetManagementBean.ListBean>) {
    if(list.size > 1){
      mPointRg.visibility = View.VISIBLE
      // Clears dots from any earlier load so they are not duplicated.
      mPointRg.removeAllViews()
      val count = if(list.size > pointLimit) pointLimit else list.size
      for (i in 0..count-1){
        val rb = RadioButton(context)
        rb.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.asset_point_selector))
        rb.isChecked = false
        // Disabled, so taps cannot move the selection; only page scrolling checks a dot.
        rb.isEnabled = false
        mPointRg.addView(rb)

        val paramsPoint = LinearLayout.LayoutParams(DensityUtil.dpToPx(6f),
            DensityUtil.dpToPx(6f))
        paramsPoint.leftMargin = DensityUtil.dpToPx(5f)
        paramsPoint.bottomMargin = DensityUtil.dpToPx(20f)
        rb.layoutParams = paramsPoint
      }

      (mPointRg.getChildAt(0) as RadioButton).isChecked = true
    }else{
      mPointRg.visibility = View.GONE
    }
  }

  fun initAddAsset(bean: UserCenterInfoBean.AssetManagementBean?) {
    bean?.run {
      mAddAssetTitle.text = title
      mAddAssetPrompt.text = subTitle
      mAddAssetBtn.text = buttonName

      mAddAssetBtn.setOnClickListener { onAddAssetClick() }
    }
  }

  /**
   * A logged-out user goes to login instead. The login screen gets the add-asset screen's class
   * name under "activityName".
   */
  fun onAddAssetClick(){
    if (MyApplication.getInstance().isLogin) {
      startActivity2(AddAssetMainFromDictActivity::class.java)
    } else {
      val bundle = Bundle()
      bundle.putString("activityName", AddAssetMainFromDictActivity::class.java.name)
      startActivityWithData(UserLoginActivity::class.java, bundle)
    }
  }

  // the swipe guide is shown only once, and only when there is something to swipe to
  private fun showGuideView(list: List<UserCenterInfoBean.AssetManagementBean.ListBean>)  {
    // A stored value of 1 means the hint has already been shown.
    val isShowAssetGuide = LjSpHelper.getInstance().getInt("module_user_center_info", "user_center_asset_guide")
    if(1 != isShowAssetGuide && list.size >= 2){
      mGuideAsset.visibility = View.VISIBLE
      // The flag is written as soon as the hint appears, not when it is tapped away, so it never
      // shows again even if left alone.
      LjSpHelper.getInstance().putInt("module_user_center_info", "user_center_asset_guide", 1)
      mGuideAsset.setOnClickListener({mGuideAsset.visibility = View.GONE})
    }


  }

  /**
   * Both add buttons get the same tracking id, so their taps are counted together.
   */
  fun trackAddAssetButtons() {
    LJAnalyticsUtils.setViewId(mAddAssetBtn, "tianjiazichan")
    LJAnalyticsUtils.setViewId(mManageAddAssetBtn, "tianjiazichan")
  }
}
