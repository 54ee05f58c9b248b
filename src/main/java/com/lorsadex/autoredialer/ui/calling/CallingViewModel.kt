/*
 * Runs the redial loop from call-state events. On each idle state it either requests the first
 * call at once or counts down the redial delay and then requests another call through
 * initiateCallLiveData. Going off-hook optionally turns the speaker on after a second, and going
 * idle turns it off. With auto-disconnect on, a separate timer started in onCreate ends the active
 * call and signals the activity to finish. Both timers live in compositeDisposable, and onCleared
 * stops the call-state listening.
 */
package com.lorsadex.autoredialer.ui.calling

import android.media.AudioManager
import android.os.Handler
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import com.lorsadex.autoredialer.data.local.PreferenceManager
import com.lorsadex.autoredialer.data.model.DeviceContact
import com.lorsadex.autoredialer.ui.base.BaseViewModel
import com.lorsadex.autoredialer.utils.CountDownTimer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CallingViewModel(
    compositeDisposable: CompositeDisposable,
    private val telephonyManager: TelephonyManager,
    private val audioManager: AudioManager,
    private val preferenceManager: PreferenceManager
) : BaseViewModel(compositeDisposable) {

    val contactNameLiveData = MutableLiveData<String>()
    val contactNumberLiveData = MutableLiveData<String>()
    val countDownTimeLiveData = MutableLiveData<String>()
    val initiateCallLiveData = MutableLiveData<String>()
    val finishRedialing = MutableLiveData<Unit>()
    private var deviceContact: DeviceContact? = null
    private lateinit var formattedContactNumber: String
    /**
     * Counts call requests. Zero means nothing has been dialed yet, so the first IDLE report dials
     * at once.
     */
    private var callCounter = 0
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            when (state) {
                TelephonyManager.CALL_STATE_OFFHOOK ->
                    activateSpeaker()
                TelephonyManager.CALL_STATE_IDLE -> {
                    deactivateSpeaker()
                    if (callCounter == 0) {
                        initiateCall()
                    } else {
                        // Every later IDLE, meaning a call has ended, waits out the redial delay
                        // before calling again.
                        startCountDownTimerForNextCall()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        if (preferenceManager.isAutoDisconnect) {
            startCountDownTimerForAutoDisconnectCall()
        }
    }

    override fun onCleared() {
        super.onCleared()
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
    }

    fun bindDeviceContact(deviceContact: DeviceContact) {
        this.deviceContact = deviceContact
        contactNameLiveData.postValue(
            if ((deviceContact.name?.length ?: 0) > 20) {
                deviceContact.name!!.substring(0, 20) + "..."
            } else {
                deviceContact.name
            }
        )
        // Only digits are kept, so "+1 (23) 45-6" becomes "123456". A null number throws here.
        formattedContactNumber = deviceContact.number!!.replace("[^0-9]".toRegex(),"")
        contactNumberLiveData.postValue(formattedContactNumber)
    }

    private fun startCountDownTimerForNextCall() {
        val countDownTimeInSeconds = preferenceManager.redialAfterTime
        compositeDisposable.add(
            CountDownTimer.startTimer(countDownTimeInSeconds, CountDownTimer.FormatType.ONLY_SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Each tick posts the remaining seconds for the on-screen countdown, and
                    // completion requests the next call.
                    countDownTimeLiveData.postValue(it.seconds.toString())
                }, {

                }, {
                    initiateCall()
                })
        )
    }

    private fun initiateCall() {
        // Incrementing before posting sends every following IDLE to the countdown path instead of
        // an immediate redial.
        callCounter++
        initiateCallLiveData.postValue(formattedContactNumber)
    }

    private fun activateSpeaker() {
        if (preferenceManager.isAutoSpeaker ) {
            // Handler() uses the calling thread's looper, and the speaker switch runs 1000 ms
            // after the off-hook event.
            Handler().postDelayed({
                audioManager.mode = AudioManager.MODE_IN_CALL
                audioManager.isSpeakerphoneOn = true
            }, 1000)
        }
    }

    private fun deactivateSpeaker() {
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = false
    }

    private fun startCountDownTimerForAutoDisconnectCall() {
        // The preference is in minutes, so 2 becomes 120 seconds. The timer starts in onCreate, so
        // it measures from when the view model starts, not from the current call.
        val countDownTimeInSeconds = preferenceManager.disconnectAfterTime * 60
        compositeDisposable.add(
            CountDownTimer.startTimer(countDownTimeInSeconds, CountDownTimer.FormatType.ONLY_SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, {

                }, {
                    // The call is ended first, and then the activity is told to finish and stop
                    // redialing.
                    endCall()
                    finishRedialing.postValue(Unit)
                })
        )
    }

    // Ends the active call through the hidden ITelephony interface via reflection
    private fun endCall() {
        // Any reflection failure is caught and only printed, so the finish signal is still posted
        // afterwards.
        try {
            val method = telephonyManager.javaClass.getDeclaredMethod("getITelephony")
            method.isAccessible = true
            val telephonyInterface = method.invoke(telephonyManager)
            val endCall = telephonyInterface.javaClass.getDeclaredMethod("endCall")
            endCall.invoke(telephonyInterface)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
