package com.lorsadex.autoredialer.ui.main

import com.lorsadex.autoredialer.ui.base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * This View Model is responsible to provide all necessary data for the MainActivity.
 */
class MainViewModel(
    compositeDisposable: CompositeDisposable
) : BaseViewModel(compositeDisposable) {

    /**
     * No data is loaded for the main screen, so there is nothing to start here.
     */
    override fun onCreate() {
        // Nothing now
    }
}
