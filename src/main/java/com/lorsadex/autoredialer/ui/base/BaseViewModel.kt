package com.lorsadex.autoredialer.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the subscriptions of one screen; they are cleared with the view model.
 */
abstract class BaseViewModel(protected val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * A message for the user, shown by the base screen as a Toast.
     */
    val messageStringLiveData = MutableLiveData<String>()

    /**
     * Called by the screen once its view is set up.
     */
    abstract fun onCreate()

    /**
     * clear disposes every pending subscription so no result reaches a screen that is gone; unlike
     * dispose, it leaves the composite usable.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
