package com.evterix.epark.ui.fragments.teamclock

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A tab of the team-clock day and month screens and of a member's month detail, listed for the date
 * or month in time. After a rotation or a restore the framework makes the tab again without
 * arguments, so time is kept in the saved state.
 */
abstract class TeamClockTimeFrg(var time: String) : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("time")?.let { time = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("time", time)
    }
}
