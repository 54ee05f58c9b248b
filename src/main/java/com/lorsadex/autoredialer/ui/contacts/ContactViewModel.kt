/*
 * Loads the device contacts once through DeviceContactReader on the IO scheduler, keeps them in
 * memory and publishes them through contactListLiveData. filterContactList publishes a subset of
 * that cached list, so it does nothing until a first load has succeeded.
 */
package com.lorsadex.autoredialer.ui.contacts

import androidx.lifecycle.MutableLiveData
import com.lorsadex.autoredialer.data.model.DeviceContact
import com.lorsadex.autoredialer.ui.base.BaseViewModel
import com.lorsadex.autoredialer.utils.readcontacts.DeviceContactReader
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ContactViewModel(
        compositeDisposable: CompositeDisposable,
        private val deviceContactReader: DeviceContactReader) : BaseViewModel(compositeDisposable) {

    /**
     * Stays null until the first read succeeds, and every later call uses it.
     */
    private var deviceContactList: List<DeviceContact>? = null

    val contactListLiveData = MutableLiveData<List<DeviceContact>>()

    fun getContactList() {
        // A second call, for example after the screen is rebuilt, posts the cached list without
        // reading contacts again.
        if (deviceContactList != null) {
            contactListLiveData.postValue(deviceContactList)
        } else {
            // The subscription goes into compositeDisposable so it can be disposed with the view
            // model's other work.
            compositeDisposable.add(
                    deviceContactReader.readContactList()
                            .subscribeOn(Schedulers.io())
                            .subscribe({ deviceContactList ->
                                this.deviceContactList = deviceContactList
                                // postValue is needed because, with no observeOn, this callback
                                // runs on an IO thread.
                                contactListLiveData.postValue(deviceContactList)
                            }, {
                                // A failed read leaves the cache null, so the next call tries to
                                // read again.
                                messageStringLiveData.postValue("Error reading contacts")
                            }))
        }
    }

    fun filterContactList(searchString : String) {
        deviceContactList?.run {
            // Blank input such as "   " posts the full list again. Text "ann" keeps a contact
            // named "Joanna", while a contact with null name and number is dropped.
            if (searchString.isNotEmpty() && !searchString.isBlank()) {
                // Matches name or number ignoring case; a null name or number never matches.
                contactListLiveData.postValue(filter { it.name?.contains(searchString, true) == true || it.number?.contains(searchString, true) == true })
            } else {
                contactListLiveData.postValue(deviceContactList)
            }
        }
    }

    override fun onCreate() {}

}
