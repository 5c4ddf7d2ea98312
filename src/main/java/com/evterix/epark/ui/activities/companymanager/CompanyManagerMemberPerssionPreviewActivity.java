/*
 * Previews one member's door-access permissions within the community saved in shared preferences
 * and leads to the screen that changes them. The user id comes from the intent, and the community
 * id and name from preferences. The list is fetched in onResume, not onCreate, so it loads on
 * first display and again after returning from the change screen. The presenter's showPerList
 * fills the header and the shared list the adapter draws from.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.MemberChildDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerPerssionPreviewContract;
import com.evterix.epark.mvp.presenters.CompanyManagerPerssionPreviewPresenter;
import com.evterix.epark.ui.adapters.CompanyManagerMemberPerssionAdapter;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员门禁权限预览：当前社区里该成员的门禁（"userId"），可进入修改
 */
public class CompanyManagerMemberPerssionPreviewActivity extends BaseActivity implements CompanyManagerPerssionPreviewContract.CompanyManagerPerssionPreviewView {
    private CompanyManagerPerssionPreviewPresenter presenter;
    /**
     * The adapter holds this same list, so it is refilled in place rather than replaced.
     */
    private final List<MemberChildDto> list = new ArrayList<>();
    private CompanyManagerMemberPerssionAdapter adapter;
    private String userId;
    private int communityId;
    private String communityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_perssion_preview_layout);
        userId = getIntent().getStringExtra("userId");
        // With no community saved, the id is -1 and is sent to the presenter as "-1".
        communityId = SharePrefUtil.getInt(context, Constans.COMMUNITY_ID, -1);
        communityName = SharePrefUtil.getString(context, Constans.COMMUNITY_NAME, "");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.change_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change screen gets the same user and community that this preview loads, so
                // the reload on return reflects its edits.
                Intent intent = new Intent(context, CompanyManagerMemberPerssionChangeActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("communityId", communityId);
                intent.putExtra("communityName", communityName);
                startActivity(intent);
            }
        });
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyManagerMemberPerssionAdapter(context, list);
        recycler.setAdapter(adapter);
        presenter = new CompanyManagerPerssionPreviewPresenter(this);
    }

    /** 修改权限回来后重新读取 */
    @Override
    protected void onResume() {
        super.onResume();
        // The int id becomes a string here, for example 12 becomes "12".
        presenter.getUserDoorAuth(communityId + "", userId);
    }

    @Override
    public void showPerList(String userName, String avatar, List<MemberChildDto> allDto) {
        ((TextView) findViewById(R.id.name_tv)).setText(userName + "的门禁权限");
        Glide.with(context).load(avatar).into((ImageView) findViewById(R.id.header_img));
        // Clearing first makes each reload replace the list; a null result leaves it empty.
        list.clear();
        if (allDto != null) {
            list.addAll(allDto);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void hideProgress() {
    }
}
