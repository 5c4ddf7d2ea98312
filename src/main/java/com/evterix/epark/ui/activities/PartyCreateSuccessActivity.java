/*
 * Shows the result screen after a party is created and routes the user onward: it reads the party
 * id from the launching Intent, binds its views, and sends each button click to another screen or
 * closes itself.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.MainActivity;

public class PartyCreateSuccessActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.success_result_tv)
    TextView successResultTv;
    @BindView(R.id.success_msg_tv)
    TextView successMsgTv;
    @BindView(R.id.success_botton_tv_one)
    TextView successBottonTvOne;
    @BindView(R.id.success_botton_tv_two)
    TextView successBottonTvTwo;
    @BindView(R.id.success_botton_tv_three)
    TextView successBottonTvThree;


    /**
     * Party id from the "id" Intent extra; null when the launcher sent none, and passed unchanged
     * to PartyMineDetailActivity.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.party_create_success_activity);
        // Must follow setContentView, since binding searches the window's decor view for the ids.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        id=getIntent().getStringExtra("id");
    }


    /**
     * One handler for four views; the switch picks the action by view id.
     */
    @OnClick({R.id.back, R.id.success_botton_tv_one, R.id.success_botton_tv_three, R.id.success_botton_tv_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.success_botton_tv_one:
                Intent intent = new Intent(context,PartyMineDetailActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                finish();
                break;
            // Starts MainActivity without calling finish, so this screen stays on the back stack
            // behind it.
            case R.id.success_botton_tv_three:
               startActivity(new Intent(context, MainActivity.class));
                break;
            case R.id.success_botton_tv_two:
                startActivity(new Intent(context, MyPartysActivity.class));
                finish();
                break;
        }
    }
}
