/*
 * Only sets the core team add layout as its content; it binds no views and handles no clicks.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;

public class CoreTeamAddActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_team_add_activity_layout);
    }
}
