package com.lorsadex.autoredialer.utils

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * For 5 seconds, ticks 0 to 5 map to 5, 4, 3, 2, 1, 0: six values, the first at once, the last
 * after 5 seconds.
 */
object CountDownTimer {

    enum class FormatType { ONLY_SECONDS }

    /**
     * The time left, all of it in seconds for ONLY_SECONDS.
     */
    data class Time(val seconds: Long)

    /**
     * Emits the time left once a second, from the full time down to 0, then completes.
     */
    fun startTimer(seconds: Int, formatType: FormatType): Observable<Time> =
        Observable.intervalRange(0, seconds + 1L, 0, 1, TimeUnit.SECONDS)
            .map { Time(seconds - it) }
}
