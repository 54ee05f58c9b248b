/*
 * A dialog that edits the stored call settings: redial delay in seconds, auto-disconnect delay in
 * minutes, and the auto-speaker and auto-disconnect switches. Once the view exists, it attaches
 * listeners first and then loads each value from PreferenceManager into its control, so loading
 * can fire the same handlers a user change does. Each seek bar and switch handler updates its
 * labels and writes the new value straight back to preferences, with no separate save step. The
 * preference manager is injected from the application component in onCreate, before any view code
 * reads it.
 */
package com.lorsadex.autoredialer.ui.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.lorsadex.autoredialer.BaseApplication
import com.lorsadex.autoredialer.R
import com.lorsadex.autoredialer.data.local.PreferenceManager
import kotlinx.android.synthetic.main.settings_dialog.*
import javax.inject.Inject

class SettingsDialog : DialogFragment(), View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreate from the application component; read by each setUpDefault step and written
     * by each save step.
     */
    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Injection happens here because onViewCreated later reads preferenceManager; context!! throws
     * if the fragment is not attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context!!.applicationContext as BaseApplication)
            .applicationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = layoutInflater.inflate(R.layout.settings_dialog, container, false)

    /**
     * Listeners are attached before stored values are applied. Applying a value that differs from
     * a control's current state therefore also fires its handler, which writes the same value
     * back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
        setUpInitialUI()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonClose -> dismissSettingsDialog()
        }
    }

    /**
     * Fires for user drags and for progress set in code. Each branch sets the same progress again,
     * which fires no second call because the value is unchanged, then updates the label and saves.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.seekBarAutoRedialAfter -> setRedialAfterTextAndSeekBarProgress(progress)
            R.id.seekBarAutoDisconnectAfter -> setDisconnectAfterTextAndSeekBarProgress(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Do nothing
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Do nothing
    }

    /**
     * Auto speaker updates its label and saves; auto disconnect enables or dims the delay controls
     * and saves.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.switchAutoSpeaker -> {
                setAutoSpeakerSwitchAndText(isChecked)
                saveAutoSpeaker(isChecked)
            }
            R.id.switchAutoDisconnect -> {
                configureAutoDisconnect(isChecked)
                saveAutoDisconnect(isChecked)
            }
        }
    }

    private fun setUpListeners() {
        buttonClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismissSettingsDialog()
            }
        })
        seekBarAutoRedialAfter.setOnSeekBarChangeListener(this)
        seekBarAutoDisconnectAfter.setOnSeekBarChangeListener(this)
        switchAutoSpeaker.setOnCheckedChangeListener(this)
        switchAutoDisconnect.setOnCheckedChangeListener(this)
    }

    private fun setUpInitialUI() {
        setUpDefaultAutoRedialAfterTime()
        setUpDefaultDisconnectAfterTime()
        setUpDefaultAutoSpeakerSwitch()
        setUpDefaultAutoDisconnectSwitch()
    }

    /**
     * Example: a stored 5 puts the bar at progress 4, and the helper then shows and saves 5 again.
     */
    private fun setUpDefaultAutoRedialAfterTime() {
        setRedialAfterTextAndSeekBarProgress(preferenceManager.redialAfterTime - 1)
    }

    private fun setUpDefaultAutoSpeakerSwitch() {
        setAutoSpeakerSwitchAndText(preferenceManager.isAutoSpeaker)
    }

    private fun setUpDefaultDisconnectAfterTime() {
        setDisconnectAfterTextAndSeekBarProgress(preferenceManager.disconnectAfterTime - 1)
    }

    private fun setUpDefaultAutoDisconnectSwitch() {
        setAutoDisconnectSwitch(preferenceManager.isAutoDisconnect)
    }

    private fun dismissSettingsDialog() {
        dismiss()
    }

    // SeekBar progress starts from 0, while the stored time starts from 1.
    @SuppressLint("SetTextI18n")
    private fun setRedialAfterTextAndSeekBarProgress(
        progress: Int
    ) {
        val outputProgress = progress + 1
        seekBarAutoRedialAfter.progress = progress
        // The label is the number followed directly by the tv_seconds string; progress 2 shows 3
        // with that suffix.
        tvSeconds.text = outputProgress.toString() +
                activity!!.getString(R.string.tv_seconds)
        // Saving here means every progress change, including the initial load, writes the value at
        // once.
        saveAutoRedialAfterTime(outputProgress)
    }

    @SuppressLint("SetTextI18n")
    private fun setDisconnectAfterTextAndSeekBarProgress(
        progress: Int
    ) {
        // Same mapping as the redial bar, but the label uses tv_minutes and the result goes to
        // disconnectAfterTime.
        val outputProgress = progress + 1
        seekBarAutoDisconnectAfter.progress = progress
        textViewAutoDisconnectAfterMinutes.text =
            outputProgress.toString() + activity!!.getString(R.string.tv_minutes)
        saveAutoDisconnectAfterTime(outputProgress)
    }

    private fun saveAutoRedialAfterTime(redialAfterTime: Int) {
        preferenceManager.redialAfterTime = redialAfterTime
    }

    private fun saveAutoDisconnectAfterTime(disconnectAfterTime: Int) {
        preferenceManager.disconnectAfterTime = disconnectAfterTime
    }

    private fun setAutoSpeakerSwitchAndText(isChecked: Boolean) {
        if (isChecked) {
            textViewLabelAutoSpeaker.setText(R.string.tv_auto_speaker_is_on)
        } else {
            textViewLabelAutoSpeaker.setText(R.string.tv_auto_speaker_is_off)
        }
        // Setting isChecked fires onCheckedChanged only when the state actually changes, and that
        // handler then saves the value.
        switchAutoSpeaker.isChecked = isChecked
    }

    /**
     * Off dims both delay labels to 0.3 alpha and disables the seek bar so the delay cannot be
     * dragged; the switch itself is not touched here.
     */
    private fun configureAutoDisconnect(isChecked: Boolean) {
        if (isChecked) {
            textViewLabelAutoDisconnectAfter.alpha = 1f
            textViewAutoDisconnectAfterMinutes.alpha = 1f
        } else {
            textViewLabelAutoDisconnectAfter.alpha = 0.3f
            textViewAutoDisconnectAfterMinutes.alpha = 0.3f
        }
        seekBarAutoDisconnectAfter.isEnabled = isChecked
    }

    /**
     * Used at load time; configureAutoDisconnect is called directly so the controls match even
     * when the switch already had this state and no change event fires.
     */
    private fun setAutoDisconnectSwitch(isChecked: Boolean) {
        switchAutoDisconnect.isChecked = isChecked
        configureAutoDisconnect(isChecked)
    }

    private fun saveAutoSpeaker(isChecked: Boolean) {
        preferenceManager.isAutoSpeaker = isChecked
    }

    private fun saveAutoDisconnect(isChecked: Boolean) {
        preferenceManager.isAutoDisconnect = isChecked
    }

    companion object {

        /**
         * Tag under which MainActivity shows this dialog in its fragment manager.
         */
        const val TAG = "SettingsDialog"

        /**
         * Attaches an empty arguments Bundle; nothing in this dialog reads arguments.
         */
        fun newInstance(): SettingsDialog {
            return SettingsDialog().apply { arguments = Bundle() }
        }
    }

}
