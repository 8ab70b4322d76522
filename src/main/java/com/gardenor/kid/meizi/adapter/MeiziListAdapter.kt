/*
 * RecyclerView adapter whose rows come from the public data property. Each row inflates one layout
 * and binds its text, and its image through the shared ImageLoader.
 */
package com.gardenor.kid.meizi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.basiclib.imageloader.ImageLoader
import com.gardenor.kid.R
import com.gardenor.kid.meizi.bean.MeiziResp

/**
 * 图片列表: 每行一张图和它的说明
 */
class MeiziListAdapter : RecyclerView.Adapter<MeiziListAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView, so it appears only after
     * notifyDataSetChanged or a similar call; null means no rows.
     */
    var data: List<MeiziResp.Meizi>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_meizi, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Guards against a null list; with data null, getItemCount is 0, so this branch is rarely
        // reached.
        val item = data?.get(position) ?: return
        // A null description shows as empty text rather than keeping a recycled row's old text.
        holder.desc.text = item.desc ?: ""
        ImageLoader.getInstance().displayImage(item.url, holder.image)
    }

    override fun getItemCount(): Int = data?.size ?: 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertions fail at once if the row layout lacks either id.
         */
        val image: ImageView = itemView.findViewById<ImageView>(R.id.meizi_image)!!
        val desc: TextView = itemView.findViewById<TextView>(R.id.meizi_desc)!!
    }
}
