/*
 * Edits a company introduction. The text arrives in the "intro" intent extra and is placed in the
 * edit box. Confirm posts the current text to subscribers as a CompanyIntroduceEvent on the RxBus
 * and then closes the screen, while back closes it without posting anything.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.CompanyIntroduceEvent;

public class CompanyIntroduceEditActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    @BindView(R.id.edit)
    EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_introduce_edit_layout);
        ButterKnife.bind(this);
        // If the extra is absent the value is null, and the edit box shows no text.
        String intro = getIntent().getStringExtra("intro");
        edit.setText(intro);

    }


    @OnClick({R.id.back, R.id.confirm_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_rl: {
                // The event is posted before finish so subscribers get the edited text; leaving
                // through back discards the edits because no event is sent.
                String str = edit.getText().toString();
                CompanyIntroduceEvent event = new CompanyIntroduceEvent();
                event.setMsg(str);
                RxBus.getInstance().post(event);
                finish();
                break;
            }
        }
    }
}
