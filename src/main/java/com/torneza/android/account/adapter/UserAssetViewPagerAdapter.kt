/*
 * Builds the pages of a pager that shows at most five assets, each with its title, price, latest
 * news, price-change icon and agent card. For each position, instantiateItem inflates a fresh page
 * and binds the ListBean at that index. It adds the page to the container and returns the view
 * itself as the page key. destroyItem later removes that same view. Tapping the title opens the
 * asset detail screen, and tapping contact opens a dialog for the asset's agent.
 */
package com.torneza.android.account.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torneza.android.account.bean.UserCenterInfoBean.AssetManagementBean.ListBean
import com.torneza.android.asset.activity.AssetHomeDetailActivity
import com.torneza.dialogs.core.ContactAgentDialogFragment
import com.torneza.middlewarelibrary.base.BaseActivity
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader
import com.torneza.middlewarelibrary.util.UIUtils

class UserAssetViewPagerAdapter(val context: Context, var data: List<ListBean>) : PagerAdapter() {

    // at most this many pages are shown, however long the data is
    val maxItems = 5

    /**
     * The key handed back by instantiateItem is the page view itself, so a view belongs to a key
     * exactly when the two are equal.
     */
    override fun isViewFromObject(view: View?, `object`: Any?): Boolean = view == `object`

    override fun getCount(): Int {
        // For example, 8 items give 5 pages and 3 items give 3. An empty list gives no pages, so
        // instantiateItem never reads an index beyond min(size, 5) - 1.
        return if (data.size > maxItems) maxItems else data.size
    }

    override fun destroyItem(container: ViewGroup?, position: Int, `object`: Any?) {
        // The key is the view that instantiateItem added, so removing it undoes that add.
        container?.removeView(`object` as View?)
    }


    override fun instantiateItem(container: ViewGroup?, position: Int): Any {
        val bean = data[position]

        // The container is passed only for layout params with attach set to false. The page is
        // attached by the explicit addView below.
        val view = LayoutInflater.from(context).inflate(R.layout.item_user_center_asset, container, false)

        val titleView = view.findViewById<TextView>(R.id.tv_asset_title) as TextView
        val priceView = view.findViewById<TextView>(R.id.tv_asset_price) as TextView
        val latestNewsView = view.findViewById<TextView>(R.id.tv_latest_news) as TextView
        val agentNameView = view.findViewById<TextView>(R.id.tv_agent_name) as TextView
        val contactView = view.findViewById<TextView>(R.id.tv_contact) as TextView

        val avatarView = view.findViewById<ImageView>(R.id.iv_avatar) as ImageView
        val transIconView = view.findViewById<ImageView>(R.id.iv_trans_icon) as ImageView
        val newsIconView = view.findViewById<ImageView>(R.id.iv_news_icon) as ImageView
        val agentLayout = view.findViewById<LinearLayout>(R.id.ll_agent) as LinearLayout

        titleView.text = bean.title
        priceView.text = bean.price

        // Both null and empty news hide the icon and show the placeholder string instead.
        if (!bean.latestNews.isNullOrEmpty()) {
            newsIconView.visibility = View.VISIBLE
            latestNewsView.text = bean.latestNews
        } else {
            newsIconView.visibility = View.GONE
            latestNewsView.text = UIUtils.getString(R.string.no_latest_news)
        }

        // The sign of trans picks the icon: 1.5 shows the increase icon, -0.2 the decrease icon,
        // and 0 hides it. A NaN matches no branch, so the icon keeps the visibility the layout
        // gave it.
        if (bean.trans > 0) {
            transIconView.visibility = View.VISIBLE
            transIconView.setImageResource(R.drawable.ico_increase)
        } else if (bean.trans < 0) {
            transIconView.visibility = View.VISIBLE
            transIconView.setImageResource(R.drawable.ico_decrease)
        } else if (bean.trans == 0f) {
            transIconView.visibility = View.GONE
        }

        // The agent card is shown only when the asset carries agent info. The name and photo below
        // are still bound through safe calls either way.
        if (bean.agentInfo == null) {
            agentLayout.visibility = View.GONE
        } else {
            agentLayout.visibility = View.VISIBLE
        }


        val mAgentInfo = bean.agentInfo
        agentNameView.text = mAgentInfo?.name
        // The placeholder and the error image are both the default agent photo, and the loaded
        // photo is drawn as a circle.
        LJImageLoader.getInstance().loadUrlWithOptions(bean.agentInfo?.photo_url, avatarView, ImageOptions()
                .setType(ImageOptions.Type.CIRCLE)
                .setPlaceholder(R.drawable.agent_default_photo)
                .setError(R.drawable.agent_default_photo)
        )

        titleView.setOnClickListener {
            AssetHomeDetailActivity.launch(context, bean.assetId)
        }

        contactView.setOnClickListener {
            val contactAgentDialogFragment = ContactAgentDialogFragment.newInstance(bean.agentInfo.agent_ucid, bean.agentInfo.phone, bean.agentInfo.mobile_phone)
            // The context must be a BaseActivity, because its fragment manager hosts the dialog;
            // any other Context makes this cast throw on tap.
            contactAgentDialogFragment.show((context as BaseActivity).fragmentManager, "prompt_dialog_tag")
        }
        // Tags the contact button for analytics with a fixed id shared by every page.
        LJAnalyticsUtils.setViewId(contactView, "zixunjingjiren")

        // The page must be added to the container before it is returned, since the pager only
        // tracks it by the returned key.
        container?.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return view
    }


}
