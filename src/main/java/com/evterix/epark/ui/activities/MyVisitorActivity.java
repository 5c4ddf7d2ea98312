/*
 * Shows the visitors invited to one order and lets the user delete them or open the invite
 * screens. The order id and a display type come from the launching Intent. Each time the screen
 * resumes, the pull-to-refresh layout starts a refresh that clears the shared list and asks the
 * presenter for the invites again. The presenter answers through the view callbacks: showList
 * appends rows and switches between the list and the empty view, and showDelete drops the row
 * whose index was stored when the delete dialog opened. The popup from the right header button
 * starts the colleague or guest invite screen with the same order id.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.VisitorDto;
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.mvp.contracts.MyVisitorContract;
import com.evterix.epark.mvp.presenters.MyVisitorPresenter;
import com.evterix.epark.ui.adapters.MyVisitorAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DeleteDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyVisitorActivity extends BaseActivity implements MyVisitorContract.MyVisitorView {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.my_visitor_recycler)
    MyListView myVisitorRecycler;
    @BindView(R.id.my_visitor_ptr)
    PtrClassicFrameLayout myVisitorPtr;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.visitor_num_tv)
    TextView visitorNumTv;
    /**
     * Backing list shared with the adapter. It is changed in place and then notifyDataSetChanged
     * is called, so the field must keep pointing at the same instance the adapter received.
     */
    private List<VisitorDto> list;
    /**
     * Layout passed into the latest refresh or load-more callback; hideProgress ends the refresh
     * animation on it.
     */
    private PtrFrameLayout frame;
    private MyVisitorPresenter myVisitorPresenter;
    private MyVisitorAdapter myVisitorAdapter;
    /**
     * Order id kept as the raw "oderId" string. It is parsed to int for each presenter request and
     * passed unchanged to the invite screens.
     */
    private String id;
    // 0 shows the invite button
    private int type;
    /**
     * Index of the row whose delete was last confirmed; showDelete removes this index from the
     * list.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_visitor_activity);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("oderId");
        // Defaults to 1 when the extra is absent, so the invite button stays hidden unless the
        // caller passes 0 explicitly.
        type = intent.getIntExtra("type", 1);
        myVisitorPresenter = new MyVisitorPresenter(this);
        initView();
    }

    private void initView() {
        if (type == 0) {
            rightRl.setVisibility(View.VISIBLE);
        } else {
            rightRl.setVisibility(View.GONE);
        }
        emptyMsg.setText("暂无参会人");

        list = new ArrayList<>();
        myVisitorAdapter = new MyVisitorAdapter(context, list);
        myVisitorRecycler.setAdapter(myVisitorAdapter);

        CommonUtil.setPtrStyleSwip(context, myVisitorPtr);
        myVisitorPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                frame = ptrFrameLayout;
                if (!StringUtil.isNullOrEmpty(id)) {
                    myVisitorPresenter.listMeetingInvite(Integer.parseInt(id));
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                frame = ptrFrameLayout;
                // Clearing before the request is needed because showList appends. Without it, each
                // refresh would add a second copy of every row.
                list.clear();
                myVisitorAdapter.notifyDataSetChanged();
                myVisitorPresenter.listMeetingInvite(Integer.parseInt(id));
            }
        });
        // Restricts the layout to pull-down refresh, so the whole list is reloaded each time
        // instead of being paged.
        myVisitorPtr.setMode(PtrFrameLayout.Mode.REFRESH);
        myVisitorAdapter.setOnVisitorDeleteListener(new MyVisitorAdapter.OnVisitorDeleteListener() {
            @Override
            public void delete(final VisitorDto informDto, int postion) {
                // Stored on the activity because showDelete runs later, from the presenter, and
                // receives no index of its own.
                MyVisitorActivity.this.position = postion;
                final DeleteDialog deleteDialog = new DeleteDialog(context, "确定删除此参会人？");
                deleteDialog.show();
                deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                    @Override
                    public void click() {
                        // Only the server is asked to delete here, by the visitor's id. The local
                        // row is removed separately, in showDelete.
                        myVisitorPresenter.deleteInvistor(informDto.getId());
                        deleteDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate reloads the list on first display and again
        // after returning from an invite screen, so new invitees appear.
        myVisitorPtr.autoRefresh();
    }

    @OnClick({R.id.back, R.id.right_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_rl:
                initVisitePop();
                break;
        }
    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
        // Ends the pull-to-refresh animation on the layout recorded by the last handler callback.
        frame.refreshComplete();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showList(List<VisitorDto> list) {
        // A non-empty batch hides the empty view if it is showing. The count text uses the size of
        // this batch, not of the accumulated list; for example, 3 rows returned after a refresh
        // gives 共计3人.
        if (null != list && list.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                visitorNumTv.setVisibility(View.VISIBLE);
                myVisitorRecycler.setVisibility(View.VISIBLE);
                emptyRoot.setVisibility(View.GONE);
            }
            visitorNumTv.setText("共计" + list.size() + "人");
            this.list.addAll(list);
            myVisitorAdapter.notifyDataSetChanged();
        } else {
            // An empty result while rows are already shown only raises a toast. With nothing
            // shown, it switches to the empty view.
            if (null != this.list && this.list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                myVisitorRecycler.setVisibility(View.GONE);
                visitorNumTv.setVisibility(View.GONE);
                emptyRoot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showMsg(String name, String phone, String makeTime, String signTime, String singOutTime) {

    }

    @Override
    public void showRecent(List<WorkerChildBean> list) {

    }

    @Override
    public void showDelete() {
        // Removes by position, so the list order must still match the order the adapter used when
        // it reported the index.
        list.remove(position);
        myVisitorAdapter.notifyDataSetChanged();
        visitorNumTv.setText("共计" + list.size() + "人");
        if (list.isEmpty()) {
            myVisitorRecycler.setVisibility(View.GONE);
            visitorNumTv.setVisibility(View.GONE);
            emptyRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reuses a three-option popup layout and relabels its first two entries for inviting a
     * colleague or a guest. Each choice forwards the order id under the same "oderId" key and
     * closes the popup; the third entry only closes it.
     */
    private void initVisitePop() {
        View view = LayoutInflater.from(context).inflate(R.layout.personal_sex_pop_layout, null);
        TextView tv1 = view.findViewById(R.id.personal_man_tv);
        tv1.setText("邀请同事");
        TextView tv2 = view.findViewById(R.id.personal_woman_tv);
        tv2.setText("邀请访客");
        TextView tv3 = view.findViewById(R.id.personal_cancel_tv);
        // Anchored to the bottom of the root layout, full width, as tall as its content.
        final PopupWindow popupWindow = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyWorkMateActivity.class);
                intent.putExtra("oderId", id);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InvistGuideActivity.class);
                intent.putExtra("oderId", id);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
