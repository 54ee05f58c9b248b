/*
 * Keeps one list that holds either the caller's items or a single DataNotFoundItem, and takes each
 * row's view type from the element's class. Because of this, replaceData and
 * showDataNotFoundMessage each swap the whole list and redraw it with notifyDataSetChanged.
 * Subclasses supply only the item holder, and the message holder comes from a fixed layout.
 */
package com.lorsadex.autoredialer.ui.base.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsadex.autoredialer.R
import com.lorsadex.autoredialer.data.model.BaseModel
import com.lorsadex.autoredialer.data.model.DataNotFoundItem

/**
 * Shows either the item rows or a single message row in their place.
 */
abstract class BaseRecyclerViewAdapter<T : BaseModel, VH : BaseViewHolder<T>> :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_DATA_NOT_FOUND = 1
    }

    /**
     * Typed as BaseModel rather than T so that a DataNotFoundItem can sit in it.
     */
    private val items = mutableListOf<BaseModel>()

    fun replaceData(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun showDataNotFoundMessage(message: String) {
        items.clear()
        items.add(DataNotFoundItem(message))
        notifyDataSetChanged()
    }

    abstract fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is DataNotFoundItem) VIEW_TYPE_DATA_NOT_FOUND else VIEW_TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_DATA_NOT_FOUND) {
            DataNotFoundViewHolder(inflater.inflate(R.layout.data_not_found_item, parent, false))
        } else {
            getViewHolder(inflater, parent)
        }
    }

    /**
     * Each row gets the holder that onCreateViewHolder made for its view type, and the cast only
     * removes the wildcard so that bind accepts the element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<BaseModel>).bind(items[position])
    }
}
