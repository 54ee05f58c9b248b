/*
 * View model for SampleActivity that passes its disposable container to BaseViewModel and does
 * nothing on creation.
 */
package com.lorsadex.autoredialer.ui.sample

import com.lorsadex.autoredialer.ui.base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable

class SampleViewModel(
    compositeDisposable: CompositeDisposable
) : BaseViewModel(compositeDisposable) {

    override fun onCreate() {
        // Nothing yet
    }
}
