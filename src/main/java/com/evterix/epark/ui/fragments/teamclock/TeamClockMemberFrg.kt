package com.evterix.epark.ui.fragments.teamclock

import android.os.Bundle
import com.evterix.epark.bean.TeamClockMonthDto

/**
 * A tab of a member's month detail. Beside time, the member's teamDto is kept in the saved state, so
 * a tab made again after a rotation or a restore still lists that member.
 */
abstract class TeamClockMemberFrg(time: String, var teamDto: TeamClockMonthDto?) : TeamClockTimeFrg(time) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getSerializable("dto")?.let { teamDto = it as TeamClockMonthDto }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("dto", teamDto)
    }
}
