/*
 * Shows followed or subscribed entries as icon-and-title cells in a RecyclerView and reports taps
 * with the entry's action URL. Binding reads from the mutable list passed in the constructor,
 * which setItems refills in place. Each icon is requested at a 20dp-square size to keep the
 * download small. The action URL is stored in the item view's tag, so the single shared onClick
 * can hand the tapped entry's URL to the listener.
 */
package com.torneza.android.account.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.torneza.android.account.bean.UserCenterInfoBean.UserConcernsBean
import com.torneza.android.common.view.OnRecyclerViewItemClickListener
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader
import com.torneza.middlewarelibrary.util.DensityUtil
import com.torneza.middlewarelibrary.util.ImageUtil

class UserInfoFollowRecyclerViewAdapter(private val context: Context, private val data: MutableList<UserConcernsBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    private var listener: OnRecyclerViewItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun inflateViewHolder(parent: ViewGroup?, position: Int): ViewHolder {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // the RecyclerView attaches the view itself.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_home_function, parent, false)
        return ViewHolder(view)
    }

    /**
     * Evaluates to data.size in every case, including 0 for an empty list.
     */
    override fun getItemCount() = if (data.isNotEmpty()) data.size else 0

    fun bindViewHolder(holder: ViewHolder?, position: Int) {
        // Asserts the holder is non-null before its views are used.
        holder!!
        holder.mTvFunction.text = data[position].title
        // Both width and height are the pixel value of 20dp, so the URL asks for an image sized to
        // the 20dp icon slot.
        LJImageLoader.getInstance().loadUrl(ImageUtil.getSizedImageUrl(data[position].picUrl, DensityUtil.dpToPx(20f), DensityUtil.dpToPx(20f)), holder.mIvFunction)
        holder.itemView.tag = data[position].actionUrl
        // Every cell shares one analytics id, and the title extra is what tells the cells apart.
        LJAnalyticsUtils.setViewIdWithExtras(holder.itemView, "guanzhu/dingyue", hashMapOf("title" to data[position].title))
        holder.itemView.setOnClickListener(this)
    }

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder on first use and reused on rebinds.
         */
        val mTvFunction: TextView by lazy {
            itemView?.findViewById<TextView>(R.id.tv_function) as TextView
        }
        val mIvFunction: ImageView by lazy {
            itemView?.findViewById<ImageView>(R.id.iv_function) as ImageView
        }
    }

    override fun onClick(view: View?) {
        if (listener != null) {
            val tag = view?.tag
            // The listener is called only when one is set and the tag is a String; otherwise the
            // click is dropped.
            listener?.onItemClick(view, tag as? String ?: return)
        }
    }

    fun setOnItemClickListener(mOnItemClickListener: OnRecyclerViewItemClickListener) {
        this.listener = mOnItemClickListener
    }

    fun setItems(data: List<UserConcernsBean>) {
        // Clears before copying, so passing this adapter's own list would leave it empty.
        this.data.clear()
        this.data.addAll(data)
    }


}
