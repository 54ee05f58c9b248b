/*
 * View model for the about screen; it holds no state, and its onCreate does nothing.
 */
package com.lorsadex.autoredialer.ui.aboutus

import com.lorsadex.autoredialer.ui.base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable

class AboutUsViewModel(
    compositeDisposable: CompositeDisposable
): BaseViewModel(compositeDisposable) {
    override fun onCreate() {

    }
}
