/*
 * Base for recycler view holders tied to one BaseModel subtype, where bind fills the held view
 * from an item.
 */
package com.lorsadex.autoredialer.ui.base.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorsadex.autoredialer.data.model.BaseModel

abstract class BaseViewHolder<ItemType : BaseModel>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ItemType)
}
