/*
 * Shows a static rules layout whose only action is a back button that closes the activity.
 */
package com.evterix.epark.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity

class OnlieRewardsRoulesActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewards_roule_activity_layout)
        back_button = findViewById(R.id.back_button)

        back_button.setOnClickListener(this)
    }

    /**
     * Declared after onCreate but lateinit, and assigned in onCreate before its click listener is
     * set.
     */
    private lateinit var back_button: RelativeLayout

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_button -> {
                finish()
            }
        }
    }
}
