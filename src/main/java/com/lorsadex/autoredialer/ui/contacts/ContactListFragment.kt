/*
 * Lists the device's contacts, filters them as the user types, and opens CallingActivity for a
 * tapped contact, asking for runtime permissions before reading contacts and before calling. On
 * setup it builds the adapter, wires the views and calls tryReadContacts. Once READ_CONTACTS is
 * held, it asks ContactViewModel to load contacts, and the observer on contactListLiveData pushes
 * each list into the adapter. A tap stores the contact, then either navigates at once or requests
 * the call permissions; onRequestPermissionsResult picks up each flow again by request code.
 */
package com.lorsadex.autoredialer.ui.contacts

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsadex.autoredialer.R
import com.lorsadex.autoredialer.data.model.DeviceContact
import com.lorsadex.autoredialer.di.components.FragmentComponent
import com.lorsadex.autoredialer.ui.base.BaseFragment
import com.lorsadex.autoredialer.ui.calling.CallingActivity
import com.lorsadex.autoredialer.utils.PermissionUtils

class ContactListFragment : BaseFragment<ContactViewModel>(), ContactListAdapter.Listener {

    companion object {
        private val READ_CONTACTS_PERMISSION = listOf(Manifest.permission.READ_CONTACTS)
        /**
         * Both phone permissions must be held before the calling screen is opened.
         */
        private val CALL_PHONE_PERMISSION = listOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)

        /**
         * The two codes let onRequestPermissionsResult tell the contacts flow from the calling
         * flow.
         */
        private const val REQUEST_CODE_READ_CONTACTS = 101
        private const val REQUEST_CODE_CALL_PHONE = 102
    }

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: ContactListAdapter
    /**
     * Kept in a field so the contact is still known when the permission result arrives later.
     */
    private var selectedDeviceContact: DeviceContact? = null

    override fun injectDependencies(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    override fun getViewModelClass(): Class<ContactViewModel> = ContactViewModel::class.java

    /**
     * The adapter and layout manager must exist before the RecyclerView is wired and before
     * readContacts writes a loading message into the adapter.
     */
    override fun setUpView(view: View, savedInstanceState: Bundle?) {
        adapter = ContactListAdapter()
        adapter.setListener(this)

        layoutManager = LinearLayoutManager(requireContext())

        setUpRecyclerViewContactList()
        setUpViewListeners()

        tryReadContacts()
    }

    /**
     * Each branch checks the permission state again rather than reading grantResults, so whatever
     * is granted now decides the outcome.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_READ_CONTACTS -> {
                when {
                    canReadContacts() -> readContacts()
                    // When contacts stay denied, the list shows the same settings message
                    // whichever way the rationale check goes.
                    !PermissionUtils.shouldShowRational(this, READ_CONTACTS_PERMISSION) -> {
                        adapter.showDataNotFoundMessage("Please grant permission to Read Contacts from settings.")
                    }
                    else -> {
                        adapter.showDataNotFoundMessage("Please grant permission to Read Contacts from settings.")
                    }
                }
            }
            REQUEST_CODE_CALL_PHONE -> {
                when {
                    canMakeCall() -> navigateToCallingScreen()
                    // If the call permissions are still denied and the rationale check returns
                    // true, nothing is shown.
                    !PermissionUtils.shouldShowRational(this, CALL_PHONE_PERMISSION) -> {
                        Toast.makeText(requireContext(), "Please grant permission to make call from settings.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }

    override fun observeLiveData() {
        super.observeLiveData()

        // An empty list, including a filter that matches nothing, replaces the rows with "No
        // Contacts Found".
        viewModel.contactListLiveData.observe(this, Observer { deviceContactList ->
            if (deviceContactList.isNotEmpty()) {
                adapter.replaceData(deviceContactList)
            } else {
                adapter.showDataNotFoundMessage("No Contacts Found")
            }
        })
    }

    override fun onContactItemClicked(item: DeviceContact) {
        // Stored first, because navigateToCallingScreen reads this field and not the argument.
        selectedDeviceContact = item
        tryMakeCall()
    }

    override fun getLayoutId(): Int = R.layout.contact_list_fragment

    private fun setUpRecyclerViewContactList() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewContactList).apply {
            layoutManager = this@ContactListFragment.layoutManager
            adapter = this@ContactListFragment.adapter
        }
    }

    private fun setUpViewListeners() {
        requireView().findViewById<ImageView>(R.id.imageViewSearchContact).apply {
            setOnClickListener {
                // The search icon only hides the keyboard, since filtering already runs on every
                // text change.
                hideSoftKeyboard()
            }
        }

        requireView().findViewById<AppCompatEditText>(R.id.editTextSearchContact).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each keystroke sends the whole current text to the view model, which does
                    // the matching.
                    val searchString = s.toString().toLowerCase()
                    viewModel.filterContactList(searchString)
                }
            })
        }
    }

    private fun tryReadContacts() {
        // Both branches that lack permission request only the permissions
        // PermissionUtils.netPermissions returns, and the answer arrives in
        // onRequestPermissionsResult under REQUEST_CODE_READ_CONTACTS.
        when {
            canReadContacts() -> readContacts()
            PermissionUtils.shouldShowRational(this, READ_CONTACTS_PERMISSION) -> {
                val requestPermissionList = PermissionUtils.netPermissions(requireContext(), READ_CONTACTS_PERMISSION)
                requestPermissions(requestPermissionList, REQUEST_CODE_READ_CONTACTS)
            }
            else -> {
                val requestPermissionList = PermissionUtils.netPermissions(requireContext(), READ_CONTACTS_PERMISSION)
                requestPermissions(requestPermissionList, REQUEST_CODE_READ_CONTACTS)
            }
        }
    }

    private fun canReadContacts() = PermissionUtils.canPerformAction(requireContext(), READ_CONTACTS_PERMISSION)

    private fun readContacts() {
        // The loading text stays in the list until the observer receives the contacts.
        adapter.showDataNotFoundMessage("Loading Contacts...")
        viewModel.getContactList()
    }

    private fun tryMakeCall() {
        when {
            canMakeCall() -> navigateToCallingScreen()
            PermissionUtils.shouldShowRational(this, CALL_PHONE_PERMISSION) -> {
                val requestPermissionList = PermissionUtils.netPermissions(requireContext(), CALL_PHONE_PERMISSION)
                requestPermissions(requestPermissionList, REQUEST_CODE_CALL_PHONE)
            }
            else -> {
                // Same request as the rationale branch; the result returns under
                // REQUEST_CODE_CALL_PHONE.
                val requestPermissionList = PermissionUtils.netPermissions(requireContext(), CALL_PHONE_PERMISSION)
                requestPermissions(requestPermissionList, REQUEST_CODE_CALL_PHONE)
            }
        }
    }

    private fun canMakeCall() = PermissionUtils.canPerformAction(requireContext(), CALL_PHONE_PERMISSION)

    private fun navigateToCallingScreen() {
        // Does nothing if no contact has been selected.
        selectedDeviceContact?.run {
            startActivity(CallingActivity.newIntent(requireContext(), this))
        }
    }
}
