/*
 * Lists "other info" rows in a RecyclerView, each a CommonSelectorItem showing a title and a
 * phone. Tapped rows are reported to a listener along with the row's action URL. Binding reads
 * from the mutable list passed in the constructor, which setItems refills in place. Each row's
 * action URL travels in its item view's tag, so one shared onClick can read it back for whichever
 * row was tapped.
 */
package com.torneza.android.account.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torneza.android.account.bean.UserCenterInfoBean.OtherInfoBean
import com.torneza.android.common.view.OnRecyclerViewItemClickListener
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils
import com.torneza.view.CommonSelectorItem

class UserInfoBottomRecyclerViewAdapter(private val context: Context, private val data: MutableList<OtherInfoBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private var listener: OnRecyclerViewItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bindViewHolder(holder as ViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            inflateViewHolder(parent, viewType)

    fun inflateViewHolder(parent: ViewGroup?, position: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_user_center_other_info, null)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Evaluates to data.size in every case, including 0 for an empty list.
        return if (data.isNotEmpty()) data.size else 0
    }

    fun bindViewHolder(holder: ViewHolder?, position: Int) {
        // Asserts the holder is non-null, so later lines use it without safe calls.
        holder!!
        holder.csOtherInfo.setTitle(data[position].title)
        holder.csOtherInfo.setSubtitle(data[position].phone)
        // onClick reads this tag to know which row's URL to report.
        holder.itemView.tag = data[position].actionUrl
        holder.itemView.setOnClickListener(this)
        // Each row gets its own analytics id from its digKey.
        LJAnalyticsUtils.setViewId(holder.itemView, data[position].digKey)

        // the last item has no divider below it
        if (position == data.size - 1) {
            holder.csOtherInfo.setDividerVisibility(View.GONE)
        } else {
            holder.csOtherInfo.setDividerVisibility(View.VISIBLE)
        }
    }

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder on first use and reused on every rebind.
         */
        val csOtherInfo: CommonSelectorItem by lazy {
            itemView?.findViewById<CommonSelectorItem>(R.id.cs_other_info) as CommonSelectorItem
        }
    }

    override fun onClick(view: View?) {
        if (listener != null) {
            val tag = view?.tag
            // The listener is called only when one is set and the tag is a String. A null or
            // non-String tag returns without any call.
            listener?.onItemClick(view, tag as? String ?: return)
        }
    }

    fun setItems(data: List<OtherInfoBean>) {
        // Clears before copying, so passing this adapter's own list would leave it empty.
        this.data.clear()
        this.data.addAll(data)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnRecyclerViewItemClickListener) {
        this.listener = mOnItemClickListener
    }


}
