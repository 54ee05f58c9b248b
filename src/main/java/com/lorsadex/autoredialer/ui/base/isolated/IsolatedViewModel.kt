/*
 * Minimal view model for IsolatedActivity, which needs no startup work, so onCreate stays empty.
 */
package com.lorsadex.autoredialer.ui.base.isolated

import com.lorsadex.autoredialer.ui.base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable

class IsolatedViewModel(compositeDisposable: CompositeDisposable) : BaseViewModel(compositeDisposable) {
    override fun onCreate() {
        // no implementation required
    }
}
