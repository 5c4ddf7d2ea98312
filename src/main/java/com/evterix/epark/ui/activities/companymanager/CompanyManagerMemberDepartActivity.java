/*
 * Loads the company's department list through the presenter and shows it in a RecyclerView where
 * rows can be dragged, renamed, deleted or added. Every edit changes only the local `list`, which
 * the adapter shares, and is redrawn with notifyDataSetChanged. Nothing reaches the server until
 * save, which sends the whole list as one JSON string. The presenter reports back through the
 * contract callbacks at the bottom: `showList` fills the list, and `showInfo` treats its call as a
 * successful save and closes the screen.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CompanyManagerMemberDepartDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberDepartContract;
import com.evterix.epark.mvp.presenters.CompanyManagerMemberDepartPresenter;
import com.evterix.epark.ui.adapters.CompanyManagerMemberDepartAdapter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.EditDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.recyclerdrag.ItemTouchHelperCallback;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyManagerMemberDepartActivity extends BaseActivity implements  CompanyManagerMemberDepartContract.CompanyManagerMemberDepartView{
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.sava_tv)
    TextView savaTv;
    @BindView(R.id.root)
    LinearLayout root;
    private CompanyManagerMemberDepartPresenter memberPresenter;
    private CompanyManagerMemberDepartAdapter adapter;
    private Map map = new HashMap<>();
    private int type = 0;
    private int position = 0;
    private String name ;
    /**
     * The same ArrayList instance is handed to the adapter in initRycler, so changes made here are
     * what the rows display and what save serializes.
     */
    List<CompanyManagerMemberDepartDto> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager_member_depart_layout);
        ButterKnife.bind(this);
        memberPresenter = new CompanyManagerMemberDepartPresenter(this);
        memberPresenter.getCompanyDepartTree();
        initView();
    }

    @OnClick({R.id.back, R.id.sava_tv, R.id.add_team_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sava_tv:
                Gson gson = new Gson();
                // Serializes the list in the order it holds at save time. Departments added in
                // this session carry only a name, and deleted ones are simply absent, so the
                // server receives the complete desired state in one call.
                String json = gson.toJson( list );
                LogUtil.logI("排序 = " + json);
                // On success the presenter calls showInfo, which logs the event and finishes the
                // activity. An error goes to showErrorMsg and keeps the local edits on screen.
                memberPresenter.companyDepts(json);
                break;
            case R.id.add_team_rl:
                EditDialog dialog = new EditDialog(context, "输入新的部门名称");
                dialog.show();
                dialog.setOnClickButton(new EditDialog.OnClickButton() {

                    @Override
                    public void onConfirm(String names) {
                        type = 0;
                        // A blank name keeps the dialog open and shows a toast. A non-blank name
                        // is appended as a new department at the end of the list.
                        if (!StringUtil.isNullOrEmpty(names)) {
                            CompanyManagerMemberDepartDto dto = new CompanyManagerMemberDepartDto();
                            dto.setName(names);
                            list.add(dto);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            ToastUtils.showToast(context, "请输入部门名称");
                        }
                    }
                });
                break;
        }
    }

    private void initView() {
        initRycler();
    }
    /**
     * The drag callback wraps the adapter, and the adapter also gets the helper itself so its rows
     * can work with drag handling. The listener below handles the row actions of clear, delete and
     * rename.
     */
    private void initRycler() {
        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyManagerMemberDepartAdapter(context,list);
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recycler);
        adapter.setHelper(helper);
        recycler.setAdapter(adapter);
        // Turning off nested scrolling lets the surrounding layout handle scroll gestures instead
        // of the list.
        recycler.setNestedScrollingEnabled(false);
        adapter.setListner(new CompanyManagerMemberDepartAdapter.OnDepartListener() {
            @Override
            public void clear() {
                LogUtil.logI("clear");
                type = 2;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void delete(int position) {

                // A department is protected only when its children list is non-null and non-empty.
                // For example, a department with 3 children gives a toast and stays in the list,
                // while one whose children are null or an empty list is removed.
                if (list.get(position).getChildren() != null && list.get(position).getChildren().size() > 0) {
                    ToastUtils.showToast(context, "部门下有员工不可删除部门");
                } else {
                    CompanyManagerMemberDepartActivity.this.position = position;
                    type = 3;
                    // Removal is local only and is sent to the server only if the user saves
                    // afterwards.
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void changeName(int position) {
                CompanyManagerMemberDepartActivity.this.position = position;
                // The dialog title is the rename prompt followed by the department's current name.
                EditDialog dialog = new EditDialog(context, "修改" +list.get(position).getName() );
                dialog.show();
                dialog.setOnClickButton(new EditDialog.OnClickButton() {

                    @Override
                    public void onConfirm(String names) {
                        type = 1;
                        // Unlike the add dialog, a blank name here does nothing and gives no
                        // toast, so the dialog stays open.
                        if (!StringUtil.isNullOrEmpty(names)) {

                            dialog.dismiss();
                            // Renames in place, using the position captured from this
                            // delete/rename callback.
                            list.get(position).setName(names);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }
    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String info) {

        MobclickAgent.onEvent(context, Constans.MINE_TEAM_GROUP_SAVE_SUCCESS );
        ToastUtils.showToast(context, "保存成功");
        finish();
    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtils.showToast(context, message);
    }

    @Override
    public void showList(List<CompanyManagerMemberDepartDto> list) {
        // Appends rather than replaces, so each call adds its rows after whatever is already in
        // the list. A null or empty result leaves the list unchanged.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
    }
}

    @Override
    public void showCreate(int id) {


    }
}
