/*
 * Screen for one redial session. The contact arrives as a serializable extra and is handed to
 * CallingViewModel, and the activity then mirrors the view model's live data into text views. Each
 * number the view model posts fires a call intent. The activity finishes when the view model
 * signals the end of redialing or when Stop is pressed.
 */
package com.lorsadex.autoredialer.ui.calling

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.lorsadex.autoredialer.R
import com.lorsadex.autoredialer.data.model.DeviceContact
import com.lorsadex.autoredialer.di.components.ActivityComponent
import com.lorsadex.autoredialer.ui.base.BaseActivity

class CallingActivity : BaseActivity<CallingViewModel>() {
    companion object {
        private const val DEVICE_CONTACT = "DEVICE_CONTACT"

        /**
         * DeviceContact must be Serializable, because setUpView reads it back with
         * getSerializableExtra and casts it.
         */
        fun newIntent(context: Context, deviceContact: DeviceContact): Intent =
            Intent(context, CallingActivity::class.java).apply {
                putExtra(DEVICE_CONTACT, deviceContact)
            }
    }

    override fun setUpView(savedInstanceState: Bundle?) {
        val deviceContact =
            intent.getSerializableExtra(DEVICE_CONTACT) as DeviceContact
        // Binding sets the digits-only number that every later call request posts back to
        // makeCall.
        viewModel.bindDeviceContact(deviceContact)
        setUpViewListeners()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.contactNameLiveData.observe(this, Observer { contactName ->
            findViewById<TextView>(R.id.textViewContactName).text = contactName
        })

        viewModel.contactNumberLiveData.observe(this, Observer { contactNumber ->
            findViewById<TextView>(R.id.textViewContactNumber).text = contactNumber
        })

        viewModel.countDownTimeLiveData.observe(this, Observer { timeInSeconds ->
            findViewById<TextView>(R.id.textViewCountDownTime).text = timeInSeconds
        })

        // Each posted number places one call, and the view model posts again after each countdown,
        // so this observer drives the repeat loop.
        viewModel.initiateCallLiveData.observe(this, Observer { contactNumber ->
            makeCall(contactNumber)
        })

        viewModel.finishRedialing.observe(this, Observer {
            finish()
        })
    }

    private fun setUpViewListeners() {
        findViewById<Button>(R.id.buttonStop).setOnClickListener {
            finish()
        }
    }

    /**
     * ACTION_CALL places the call at once instead of opening the dialer, and the lint check for
     * the call permission is suppressed here.
     */
    @SuppressLint("MissingPermission")
    private fun makeCall(number: String) {
        val intent = Intent(Intent.ACTION_CALL)
        // The view model has already stripped the number to digits, so it goes into the tel: URI
        // unchanged.
        intent.data = Uri.parse("tel:$number")
        this.startActivity(intent)
    }

    override fun getLayoutId(): Int = R.layout.calling_activity

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getViewModelClass(): Class<CallingViewModel> = CallingViewModel::class.java
}
