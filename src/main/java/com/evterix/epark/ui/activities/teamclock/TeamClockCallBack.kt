/*
 * Callback that passes a time string together with an item position.
 */
package com.evterix.epark.ui.activities.teamclock

interface TeamClockCallBack {
    fun send(time: String, position: Int)
}
