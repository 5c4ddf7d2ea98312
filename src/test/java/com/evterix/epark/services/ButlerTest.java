package com.evterix.epark.services;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.ButlerActivity;
import com.evterix.epark.ui.activities.NetProblemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The butler screen (which nothing opens): its service tab's network problem row opens the report screen. */
@RunWith(RobolectricTestRunner.class)
public class ButlerTest extends ServicesTesting {

    @Test
    public void theNetworkProblemServiceOpensItsReport() {
        ButlerActivity butler = open(ButlerActivity.class);
        click(butler, R.id.service_netproblem_rl);
        follow(butler, NetProblemActivity.class);
    }
}
