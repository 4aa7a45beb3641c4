/*
 * Lays out followed-user items in a single row of a staggered grid that never scrolls vertically,
 * and opens a tapped item's string through UrlSchemeUtils. The span count is set to the number of
 * items, so each item gets one column. updateData chooses the path: the first call, while the
 * RecyclerView has no adapter, builds the adapter through initViewWithData, and later calls refill
 * it through refreshAdapter. Both paths share the lazily created layout manager, and initViews
 * must have bound the RecyclerView before either runs.
 */
package com.torneza.android.account.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.ViewGroup
import com.torneza.android.R
import com.torneza.android.account.adapter.UserInfoFollowRecyclerViewAdapter
import com.torneza.android.account.bean.UserCenterInfoBean
import com.torneza.android.common.detail.card.BaseCard
import com.torneza.android.common.view.OnRecyclerViewItemClickListener
import com.torneza.middlewarelibrary.base.BaseActivity
import com.torneza.util.UrlSchemeUtils

class UserInfoFollowListCard : BaseCard {

    private lateinit var mFollowList: RecyclerView
    /**
     * This is only the starting span count of the lazy manager. Both data paths overwrite it with
     * the item count.
     */
    private val spanCount = 4
    private lateinit var mUserInfoFollowRecyclerViewAdapter: UserInfoFollowRecyclerViewAdapter
    /**
     * Created on first read of mUserInfoFollowRecyclerViewManager, and it blocks vertical
     * scrolling.
     */
    private val staggeredLayoutManagerLazy = lazy {
        object : StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    constructor(context: Context, root: ViewGroup) : super(context, root, false)
    constructor(context: Context, root: ViewGroup, attachToRoot: Boolean) : super(context, root, attachToRoot)

    override fun initViews(view: View?) {
        // A null view, or a missing id, fails this cast with an exception.
        mFollowList = view?.findViewById<View>(R.id.user_info_follow_list_card_recycler_view) as RecyclerView
    }

    override fun getLayoutId(): Int {
        return R.layout.view_user_info_follow_list_card
    }

    /**
     * A null list does nothing. The span count equals the item count but stays at least 1, so 3
     * items give 3 spans and 0 items give 1.
     */
    fun initViewWithData(list: List<UserCenterInfoBean.UserConcernsBean>?) {
        list?.let {
            mUserInfoFollowRecyclerViewAdapter = UserInfoFollowRecyclerViewAdapter(context, it.toMutableList())
            mUserInfoFollowRecyclerViewManager.spanCount = it.size.coerceAtLeast(1)
            mFollowList.layoutManager = mUserInfoFollowRecyclerViewManager
            mFollowList.adapter = mUserInfoFollowRecyclerViewAdapter
            mUserInfoFollowRecyclerViewAdapter.setOnItemClickListener(object : OnRecyclerViewItemClickListener {
                override fun onItemClick(view: View?, listener: String?) {
                    // The context must be a BaseActivity, or this cast throws.
                    UrlSchemeUtils.openUrl(listener, context as BaseActivity)
                }
            })
        }
    }

    /**
     * This needs the adapter from initViewWithData, because the lateinit field throws if it is
     * unset. The layout manager is reattached after the span count changes, and then the whole
     * list is redrawn.
     */
    private fun refreshAdapter(list: List<UserCenterInfoBean.UserConcernsBean>?) {
        list?.let {
            mUserInfoFollowRecyclerViewManager.spanCount = it.size.coerceAtLeast(1)
            mUserInfoFollowRecyclerViewAdapter.setItems(it)
            mFollowList.layoutManager = mUserInfoFollowRecyclerViewManager
            mUserInfoFollowRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    fun updateData(list: List<UserCenterInfoBean.UserConcernsBean>?) {
        // An attached adapter means initViewWithData has already run, so the adapter field is set.
        // A null list is ignored on either path.
        if (mFollowList.adapter != null) {
            refreshAdapter(list)
        } else {
            initViewWithData(list)
        }
    }

    val mUserInfoFollowRecyclerViewManager: StaggeredGridLayoutManager by staggeredLayoutManagerLazy
}
