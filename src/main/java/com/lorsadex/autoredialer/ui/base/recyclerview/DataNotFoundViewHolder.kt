/*
 * Shows an empty-state row by writing the item's message into the layout's text view on every
 * bind.
 */
package com.lorsadex.autoredialer.ui.base.recyclerview

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorsadex.autoredialer.R
import com.lorsadex.autoredialer.data.model.DataNotFoundItem

class DataNotFoundViewHolder(view: View) : BaseViewHolder<DataNotFoundItem>(view) {
    override fun bind(item: DataNotFoundItem) {
        itemView.findViewById<AppCompatTextView>(R.id.textViewDataNotFound).text = item.message
    }
}
