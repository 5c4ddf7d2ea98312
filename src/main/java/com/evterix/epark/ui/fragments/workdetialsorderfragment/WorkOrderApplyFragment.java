/*
 * Shows the reply history of one work order in a vertical list and lets the user post a reply with
 * text and pictures. After initEvent has bound the views and created the presenter, onLazyLoad
 * builds the list and pull-to-refresh and starts a refresh that fetches the detail by feedBackId.
 * The presenter answers through showResult and the progress callbacks. A reply goes from the
 * dialog's send listener to createWorkOrderReply, and any info callback from the presenter fetches
 * the detail again.
 */
package com.evterix.epark.ui.fragments.workdetialsorderfragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseFragment;
import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.bean.WorkOrderHisDto;
import com.evterix.epark.mvp.contracts.FeedBackDetailContract;
import com.evterix.epark.mvp.presenters.FeedBackDetailPresenter;
import com.evterix.epark.ui.adapters.FeedBackDetailAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.InputTextPictureDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.evterix.epark.widget.ptr.PtrHomeFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderApplyFragment extends BaseFragment implements FeedBackDetailContract.FeedBackDetailView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ptr)
    PtrHomeFrameLayout ptr;
    Activity context;
    /**
     * showResult refills this list in place and never reassigns it, because this same instance was
     * handed to the adapter in initView.
     */
    private List<WorkOrderHisDto> stringList;
    private FeedBackDetailAdapter adapter;
    private FeedBackDetailPresenter presenter;
    /**
     * The frame is captured when a refresh begins so hideProgress can end the refresh animation;
     * it stays null until the first refresh.
     */
    private PtrFrameLayout frame;
    private InputTextPictureDialog textPictureDialog;
    /**
     * This is read each time a refresh begins, so setFeedBackId has to be called before
     * onLazyLoad's automatic refresh fires.
     */
    private String feedBackId;
    private FeedBackListDto feedBackListDto;
    private Unbinder unbinder;

    @Override
    public void onLazyLoad() {
        initView();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_feedback_apply_layout, null);
    }

    @Override
    public void initEvent(View view) {
        // The Unbinder is kept so onDestroyView can release the view references and the click
        // listener.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        presenter = new FeedBackDetailPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling it makes a repeated onDestroyView skip unbind, which the binding would
            // reject with IllegalStateException on a second call.
            unbinder = null;
        }
    }

    public void setFeedBackId(String feedBackId) {
        this.feedBackId = feedBackId;
    }

    /**
     * This touches recycler, ptr and presenter, so it only works after initEvent has run.
     */
    private void initView() {
        stringList = new ArrayList<>();
        adapter = new FeedBackDetailAdapter(context, stringList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
        CommonUtil.setPtrStyle(context, ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                WorkOrderApplyFragment.this.frame = frame;
                presenter.getFeedBackDetail(feedBackId);
            }
        });
        // Starting a refresh from code runs onRefreshBegin, which issues the first fetch without
        // the user pulling.
        ptr.autoRefresh();
    }

    @OnClick(R.id.commit_tv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                // The dialog is created on the first tap and reused after that, while the send
                // listener is set again on every tap and replaces the previous one.
                if (textPictureDialog == null) {
                    textPictureDialog = new InputTextPictureDialog(context,
                            R.style.dialog_center, getActivity());
                }
                textPictureDialog.show();
                textPictureDialog.setmOnTextSendListener(new InputTextPictureDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg, ArrayList<String> urls) {
                        // This builds the request body; for example, a message "ok" with two
                        // uploaded URLs becomes a JSON object with id, remark "ok", courseImg as a
                        // two-element array and type "reply", with key order left to the HashMap.
                        Map<String, Object> params = new HashMap<>();
                        params.put("id", feedBackId);
                        params.put("remark", msg);
                        params.put("courseImg", urls);
                        params.put("type", "reply");
                        String strEntity = new Gson().toJson(params);
                        presenter.createWorkOrderReply(strEntity);
                        textPictureDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void showResult(FeedBackListDto dto) {
        // A null dto or a null history list leaves the entries already shown untouched.
        if (dto != null) {
            feedBackListDto = dto;
            List<WorkOrderHisDto> list = dto.getNewWorkOrderHis();
            if (list != null) {
                stringList.clear();
                stringList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        // frame is null until a refresh has begun, so a callback before then only closes the
        // loading dialog.
        if (frame != null) {
            frame.refreshComplete();
        }
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String info) {
        // The info text is not shown; each info callback starts a fresh detail fetch instead.
        presenter.getFeedBackDetail(feedBackId);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }
}
