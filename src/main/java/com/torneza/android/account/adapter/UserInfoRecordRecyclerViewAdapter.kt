/*
 * Shows each UserdataCountBean as a row with its count and title, and passes the row's actionUrl
 * to an item click listener when the row is tapped. The adapter itself is the single click
 * listener for every row: bindItem stores the actionUrl in the row view's tag, and onClick reads
 * it back, so the tag is how a click knows its row. updateData refills the list passed to the
 * constructor in place.
 */
package com.torneza.android.account.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.torneza.android.R
import com.torneza.android.account.bean.UserCenterInfoBean.UserdataCountBean
import com.torneza.android.common.view.OnRecyclerViewItemClickListener
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils

class UserInfoRecordRecyclerViewAdapter(private val context: Context,
                                        private var dataList: MutableList<UserdataCountBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private var itemClickListener: OnRecyclerViewItemClickListener? = null

    /**
     * Each view is looked up once per holder, on first access; the cast throws if the inflated
     * layout lacks that id.
     */
    class UserInfoRecordViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {

        val tvUserRecordNumber by lazy {
            itemView?.findViewById<View>(R.id.tv_user_record_number2) as TextView
        }

        val tvUserRecordTitle by lazy {
            itemView?.findViewById<View>(R.id.tv_user_record_title2) as TextView
        }
    }

    override fun onCreateViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(group, i)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder?, i: Int) {
        bindItem(viewHolder as UserInfoRecordViewHolder?, i)
    }


    /**
     * Throws if holder is null; i must be a valid index into dataList.
     */
    fun bindItem(holder: UserInfoRecordViewHolder?, i: Int) {
        holder!!.tvUserRecordNumber.text=dataList[i].count.toString()
        holder.tvUserRecordTitle.text=dataList[i].title.toString()
        holder.itemView.tag = dataList[i].actionUrl
        LJAnalyticsUtils.setViewId(holder.itemView, dataList[i].digKey)

        holder.itemView.setOnClickListener(this)

    }

    fun inflateViewHolder(group: ViewGroup?, i: Int): UserInfoRecordViewHolder {
        //绑定layout
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_user_info_record, group, false)
        return UserInfoRecordViewHolder(itemView)
    }

    override fun onClick(view: View?) {
        // Does nothing when no listener is set or the tag is not a String, for example when the
        // row's actionUrl was null.
        itemClickListener?.onItemClick(view, view?.tag as? String ?: return)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnRecyclerViewItemClickListener) {
        this.itemClickListener = mOnItemClickListener
    }
    override fun getItemCount(): Int {
        return if (dataList.isNotEmpty())
            dataList.size
        else
            0
    }

    fun updateData(data: List<UserdataCountBean>) {
        // This clears and refills the list given to the constructor, so any caller holding that
        // list sees the change.
        dataList.clear()
        dataList.addAll(data)
    }
}
