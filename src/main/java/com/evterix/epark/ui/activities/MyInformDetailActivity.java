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
import com.evterix.epark.bean.HomeWindowDto;
import com.evterix.epark.bean.InformDto;
import com.evterix.epark.bean.TopsDto;
import com.evterix.epark.utils.StringUtil;

public class MyInformDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.inform_detail_msg_tv)
    TextView informDetailMsgTv;
    @BindView(R.id.inform_time_tv)
    TextView informTimeTv;

    InformDto informDto;
    TopsDto topsDto;
    HomeWindowDto homeWindowDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_inform_detail_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent.getExtras().containsKey("inform")){
            informDto = (InformDto) intent.getSerializableExtra("inform");
            if (informDto != null) {
                title.setText(informDto.getTitle());
                informDetailMsgTv.setText(informDto.getContent());
                informTimeTv.setText(informDto.getSendTime());
            }
        } else if (intent.getExtras().containsKey("tops")){
            topsDto = (TopsDto) intent.getSerializableExtra("tops");
            if (topsDto != null) {
                title.setText(topsDto.getTitle());
                informDetailMsgTv.setText(topsDto.getSummary());
            }
        }else if(intent.getExtras().containsKey("homeWindowDto")){
            homeWindowDto = (HomeWindowDto) intent.getSerializableExtra("homeWindowDto");
            if (homeWindowDto != null) {
                title.setText(homeWindowDto.getTitle());
                informDetailMsgTv.setText(homeWindowDto.getContent());
                if(!StringUtil.isNullOrEmpty(homeWindowDto.getPublishTime())){
                    informTimeTv.setText(homeWindowDto.getPublishTime());
                }
            }
        }

    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
