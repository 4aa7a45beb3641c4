/*
 * Shows a list of other-info items in a RecyclerView that never scrolls vertically, and opens each
 * tapped item's string through UrlSchemeUtils. initViews must have bound the RecyclerView before
 * showData or updateData runs, because both write to it. Both paths share one lazily built layout
 * manager and one adapter field. showData always builds a new adapter, while updateData reuses the
 * existing adapter once there is one.
 */
package com.torneza.android.account.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.torneza.android.R
import com.torneza.android.account.adapter.UserInfoBottomRecyclerViewAdapter
import com.torneza.android.account.bean.UserCenterInfoBean
import com.torneza.android.common.detail.card.BaseCard
import com.torneza.android.common.view.OnRecyclerViewItemClickListener
import com.torneza.middlewarelibrary.base.BaseActivity
import com.torneza.util.UrlSchemeUtils

class UserInfoBottomListCard : BaseCard {
    private lateinit var mRvUserInfoList: RecyclerView
    private var adapter: UserInfoBottomRecyclerViewAdapter? = null
    /**
     * Built on the first read of mLinearLayoutManager, using the card's context, so the context
     * must be available by then.
     */
    private val linearLayoutManagerLazy = lazy {
        object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    constructor(context: Context, root: ViewGroup) : super(context, root, false)
    constructor(context: Context, root: ViewGroup, attachToRoot: Boolean) : super(context, root, attachToRoot)

    override fun initViews(view: View?) {
        // A null view, or a missing id, ends in a cast exception here rather than a null field.
        mRvUserInfoList = view?.findViewById<View>(R.id.user_info_bottom_list_card_recycler_view) as RecyclerView
    }

    override fun getLayoutId(): Int {
        return R.layout.view_user_info_bottom_list_card
    }

    /**
     * A null list does nothing. Each call replaces any earlier adapter, and the prefetch count
     * follows the list size (for example, 6 items prefetch 6).
     */
    fun showData(list: List<UserCenterInfoBean.OtherInfoBean>?) {
        list?.let {
            mLinearLayoutManager.initialPrefetchItemCount = it.size
            mRvUserInfoList.layoutManager = mLinearLayoutManager
            initBottomListAdapter(it)
        }
    }

    /**
     * Only the first call builds an adapter and attaches the layout manager. Every call then swaps
     * in the items and redraws the whole list.
     */
    private fun refreshAdapter(list: List<UserCenterInfoBean.OtherInfoBean>?) {
        list?.let {
            if (adapter == null) {
                initBottomListAdapter(it)
                mLinearLayoutManager.initialPrefetchItemCount = it.size
                mRvUserInfoList.layoutManager = mLinearLayoutManager
            }
            adapter?.setItems(it)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initBottomListAdapter(list: List<UserCenterInfoBean.OtherInfoBean>?) {
        list?.let {
            // The adapter gets its own mutable copy of the list.
            adapter = UserInfoBottomRecyclerViewAdapter(context, it.toMutableList())
            mRvUserInfoList.adapter = adapter
            adapter?.setOnItemClickListener(object : OnRecyclerViewItemClickListener {
                override fun onItemClick(view: View?, listener: String?) {
                    // The clicked string is treated as a URL. The context must be a BaseActivity,
                    // or the cast throws.
                    UrlSchemeUtils.openUrl(listener, context as BaseActivity)
                }
            })
        }
    }


    /**
     * A null list is ignored and an existing adapter is kept.
     */
    fun updateData(list: MutableList<UserCenterInfoBean.OtherInfoBean>?) {
        refreshAdapter(list)
    }

    val mLinearLayoutManager: LinearLayoutManager by linearLayoutManagerLazy

}
