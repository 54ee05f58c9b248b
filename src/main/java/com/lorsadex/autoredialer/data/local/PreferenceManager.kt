/*
 * Exposes a SharedPreferences instance as typed properties for the redial-after time, the
 * rating-prompt counters, auto speaker and auto disconnect. No property has a backing field: each
 * getter reads its key with a fallback default, and each setter writes through an editor finished
 * with apply(). Construction seeds the redial-after time and the rating counters on first use. All
 * state lives in the preferences, so instances over the same file see the same values.
 */
package com.lorsadex.autoredialer.data.local

import android.content.SharedPreferences

class PreferenceManager(private val preference: SharedPreferences) {

    companion object {
        private const val REDIAL_AFTER_TIME = "redial_after_time"
        private const val DEFAULT_REDIAL_AFTER_TIME = 5

        private const val APP_CLOSE_COUNT = "app_close_count"
        private const val IS_RATED = "is_rated"
        private const val DEFAULT_APP_CLOSE_COUNT = 0
        private const val DEFAULT_IS_RATED = false

        private const val AUTO_SPEAKER = "auto_speaker"
        private const val DEFAULT_AUTO_SPEAKER = false

        private const val DISCONNECT_AFTER_TIME = "disconnect_after_time"
        private const val DEFAULT_DISCONNECT_AFTER_TIME = 1


        private const val AUTO_DISCONNECT = "auto_disconnect"
        private const val DEFAULT_AUTO_DISCONNECT = false
    }

    /**
     * Runs after the constructor has set preference, and the custom accessors need no initialized
     * fields, so the setters are usable here.
     */
    init {
        setUp()
    }

    private fun setUp() {
        setUpDefaultRedialAfterTime()
        setUpRatingDialogPreferences()
    }

    /**
     * On a fresh install this stores 5; a value saved earlier is left alone.
     */
    private fun setUpDefaultRedialAfterTime() {
        if (!preference.contains(REDIAL_AFTER_TIME)) {
            redialAfterTime = DEFAULT_REDIAL_AFTER_TIME
        }
    }

    /**
     * Only APP_CLOSE_COUNT is checked, so an existing count with a missing IS_RATED writes
     * nothing; the getter still reports false for it.
     */
    private fun setUpRatingDialogPreferences() {
        if (!preference.contains(APP_CLOSE_COUNT)) {
            appCloseCount = DEFAULT_APP_CLOSE_COUNT
            isRated = DEFAULT_IS_RATED
        }
    }

    //Redial After Time Start
    var redialAfterTime: Int
        get() = preference.getInt(REDIAL_AFTER_TIME, DEFAULT_REDIAL_AFTER_TIME)
        set(time) = preference.edit().putInt(REDIAL_AFTER_TIME, time).apply()
    //Redial After Time End

    //Rating Dialog Properties Start
    var appCloseCount: Int
        get() = preference.getInt(APP_CLOSE_COUNT, DEFAULT_APP_CLOSE_COUNT)
        set(count) = preference.edit().putInt(APP_CLOSE_COUNT, count).apply()

    /**
     * Reads the stored count and writes the count plus one as two separate operations, so a stored
     * 3 becomes 4.
     */
    fun incrementAppCloseCount() {
        appCloseCount += 1
    }

    fun resetAppCloseCount() {
        appCloseCount = 0
    }

    /**
     * The rating seed on first use stores false.
     */
    var isRated: Boolean
        get() = preference.getBoolean(IS_RATED, DEFAULT_IS_RATED)
        set(rated) = preference.edit().putBoolean(IS_RATED, rated).apply()
    //Rating Dialog Properties End

    //Auto speaker Properties Start
    var isAutoSpeaker: Boolean
        get() = preference.getBoolean(AUTO_SPEAKER, DEFAULT_AUTO_SPEAKER)
        set(value) = preference.edit().putBoolean(AUTO_SPEAKER, value).apply()
    //Auto speaker Properties End

    //Auto disconnect Properties Start
    var disconnectAfterTime: Int
        get() = preference.getInt(DISCONNECT_AFTER_TIME, DEFAULT_DISCONNECT_AFTER_TIME)
        set(value) = preference.edit().putInt(DISCONNECT_AFTER_TIME, value).apply()

    /**
     * Neither auto-disconnect key nor the auto speaker key is seeded, so until set these read
     * false and a disconnect time of 1.
     */
    var isAutoDisconnect: Boolean
        get() = preference.getBoolean(AUTO_DISCONNECT, DEFAULT_AUTO_DISCONNECT)
        set(value) = preference.edit().putBoolean(AUTO_DISCONNECT, value).apply()
    //Auto disconnect end

}
