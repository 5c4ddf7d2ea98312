/*
 * Shows the open information screen and works as a menu: tapping the company brief row opens
 * CompanyBriefActivity, and tapping the core team row opens CoreTeamActivity. ButterKnife.bind
 * attaches the click listeners, and onClick chooses the target from the tapped view's id.
 */
package com.evterix.epark.ui.fragments.companymanagerfragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.CompanyBriefActivity;
import com.evterix.epark.ui.activities.CoreTeamActivity;

public class OpenInformationFragment extends Fragment{

  Activity context;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.open_information_fragment_layout, null);
    // context must be set before any click arrives, because onClick builds its Intents from it; it
    // holds the activity that hosted the fragment when the view was created.
    context = getActivity();
    ButterKnife.bind(this,view);
    return view;
  }

  /**
   * Both ids are routed here; an id outside the two cases does nothing.
   */
  @OnClick({R.id.company_brief_rl, R.id.core_team_rl})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.company_brief_rl:
        //公司简介
        startActivity(new Intent(context, CompanyBriefActivity.class));
        break;
      case R.id.core_team_rl:
        //核心团队
        startActivity(new Intent(context, CoreTeamActivity.class));
        break;
    }
  }
}
