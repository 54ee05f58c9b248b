/*
 * Binds each DeviceContact to a contact_list_item row showing its name, number and a round letter
 * avatar, and forwards row taps to one optional Listener. The hosting screen sets the listener
 * with setListener, and each bound row calls it with its own contact.
 */
package com.lorsadex.autoredialer.ui.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.lorsadex.autoredialer.R
import com.lorsadex.autoredialer.data.model.DeviceContact
import com.lorsadex.autoredialer.ui.base.recyclerview.BaseRecyclerViewAdapter
import com.lorsadex.autoredialer.ui.base.recyclerview.BaseViewHolder

class ContactListAdapter : BaseRecyclerViewAdapter<DeviceContact, ContactListAdapter.ContactListItemViewHolder>() {

    /**
     * Nullable until setListener is called, so taps before then do nothing.
     */
    private var listener: Listener? = null

    /**
     * Shared by all rows, so avatar colours come from one Material palette.
     */
    private val generator = ColorGenerator.MATERIAL

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    inner class ContactListItemViewHolder(view: View) : BaseViewHolder<DeviceContact>(view) {
        override fun bind(item: DeviceContact) {
            itemView.findViewById<TextView>(R.id.textViewContactName).apply {
                text = item.name
            }

            itemView.findViewById<TextView>(R.id.textViewContactNumber).apply {
                text = item.number
            }

            itemView.findViewById<ImageView>(R.id.imageViewContact).apply {
                // The avatar shows the first character of the name, and its colour is picked from
                // the palette keyed on the name, so the same name gets the same colour on every
                // bind.
                val drawable = TextDrawable.builder().buildRound(item.name?.substring(0, 1), generator.getColor(item.name))
                setImageDrawable(drawable)
            }

            // Set again on every bind so a recycled row reports the contact it now shows, not the
            // one it showed before.
            itemView.setOnClickListener {
                listener?.onContactItemClicked(item)
            }
        }
    }

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup): ContactListItemViewHolder {
        val view = inflater.inflate(R.layout.contact_list_item, parent, false)
        return ContactListItemViewHolder(view)
    }

    interface Listener {
        fun onContactItemClicked(item: DeviceContact)
    }

}
