/*
 * Screen where the user rates a feedback work order and then claims a reward. onCreate binds the
 * views and builds the presenter; initView then fills the header from the "dto" intent extra and
 * asks the presenter for the rating items. Those items arrive through showList into the list that
 * backs the adapter. Submitting checks that every item has a star count and that the free text has
 * at least ten characters, then passes a JSON body to the presenter. Presenter callbacks drive the
 * rest: showIsBindWeChat either pays the reward to WeChat directly or opens a WeChat mini program,
 * and most exits go through backToLeftPage.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.bean.FeedbackEvaluateDto;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.FeedBackEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.FeedBackEvaluateContract;
import com.evterix.epark.mvp.presenters.FeedBackEvaluatePresenter;
import com.evterix.epark.ui.adapters.FeedBackEvaluateAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.SnackBarUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DialogNotify;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackEvaluateActivity extends BaseActivity implements FeedBackEvaluateContract.FeedBackEvaluateView {

    /**
     * The presenter must exist before initView runs, because initView calls preEvaluate on it at
     * once.
     */
    private FeedBackEvaluatePresenter presenter;

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.commit_rl)
    RelativeLayout commitRl;
    @BindView(R.id.sheet_serial_tv)
    TextView sheetSerialTv;
    @BindView(R.id.sheet_type_tv)
    TextView sheetTypeTv;
    @BindView(R.id.sheet_social_tv)
    TextView sheetSocialTv;
    @BindView(R.id.sheet_describe_tv)
    TextView sheetDescribeTv;
    @BindView(R.id.sheet_status_tv)
    TextView sheetStatusTv;
    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private FeedBackEvaluateAdapter adapter;
    /**
     * This is the same instance the adapter holds, so showList can fill it in place. On submit,
     * each item's getSelectStarNumer is checked and the whole list is serialized as the result.
     */
    private List<FeedbackEvaluateDto> list;

    /**
     * Work order id from the "id" extra. It is sent with the evaluation, passed to the WeChat
     * binding check and placed in the event posted on exit.
     */
    private String id;
    private FeedBackListDto feedBackListDto;
    private int positon = -1; //未传入 position 时为 -1

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_feedback_evaluate_layout);
        ButterKnife.bind(this);

        presenter = new FeedBackEvaluatePresenter(this);
        initView();

    }

    private void initView() {
        list = new ArrayList<>();
        // The adapter receives the empty list before any data arrives; showList later appends to
        // this same list.
        adapter = new FeedBackEvaluateAdapter(context, list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // The header needs a "dto" extra. Without it feedBackListDto is null and the getStatus
        // call below throws a NullPointerException.
        feedBackListDto = (FeedBackListDto) intent.getSerializableExtra("dto");
        // hasExtra keeps positon at -1 when the caller passed no position at all.
        if (intent.hasExtra("position")) {
            positon = intent.getIntExtra("position", -1);
        }


        sheetStatusTv.setText(feedBackListDto.getStatus());
        sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.color_9AC1FF));
        sheetSerialTv.setText(feedBackListDto.getWorkOrderNo());
        sheetTypeTv.setText(feedBackListDto.getWorkOrderType());
        sheetSocialTv.setText(feedBackListDto.getProjectName());
        sheetDescribeTv.setText(feedBackListDto.getWorkOrderMark());

        // The rating items come back asynchronously through showList.
        presenter.preEvaluate(id);
    }


    @OnClick({R.id.back, R.id.commit_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit_rl:
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                // With no rating items loaded, the switch breaks without sending anything, so a
                // request goes out only after preEvaluate has delivered items.
                if (list != null && !list.isEmpty()) {
                    boolean isSelected = isSelected(list);
                    if (!isSelected) {
                        ToastUtils.showToast(context, "请完成所有评价后再提交");
                        return;
                    }

                    String text = feedbackEdit.getText().toString();
                    // length() counts every character of the raw text, spaces included. For
                    // example, a nine-character entry such as "123456789" is rejected.
                    if (text.length() < 10) {
                        ToastUtils.showToast(context, "请最少输入10个字的意见或建议");
                        return;
                    }
                    map.put("otherResult", text);

                    // The DTO list is serialized whole, so each item's selected star count travels
                    // with the request.
                    map.put("result", list);
                } else {
                    break;
                }
                // Produces a JSON object with the keys id, otherResult and result; result holds
                // the array of rating items.
                String json = new Gson().toJson(map);
                presenter.saveEvaluate(json);
                break;
        }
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
    public void showInfo(String str, Boolean bindState) {
        if (Boolean.valueOf(false)) {
            DialogNotify dialogNotify = new DialogNotify(context, "评价完成", str, "取消", "确定");
            dialogNotify.show();
            dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                @Override
                public void onConfirm() {
                    presenter.getIsBindWeChat(id);
                    dialogNotify.dismiss();
                }

                @Override
                public void onCancel() {
                    dialogNotify.dismiss();
                    backToLeftPage();
                }
            });
        } else {
            ToastUtils.showToast(context, "评价成功");
            backToLeftPage();
        }
    }


    @Override
    public void showIsBindWeChat(Boolean data, String workId) {
        if (data) {
            DialogNotify dialogNotify = new DialogNotify(context, "确认领取奖励", "您确定领取奖励吗？\n\n奖励将直接通过微信零钱发放。", "取消", "确定");
            dialogNotify.show();
            dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                @Override
                public void onConfirm() {
                    // The outcome arrives in showEvaMoneyResult, which shows it and leaves the
                    // screen.
                    presenter.pushEvaMoneyToWechat(workId);
                    dialogNotify.dismiss();
                }

                @Override
                public void onCancel() {
                    dialogNotify.dismiss();
                    backToLeftPage();
                }
            });
        } else {
            DialogNotify dialogNotify = new DialogNotify(context, "确认领取奖励",
                    "您确定领取奖励吗？\n\n您将跳转至“demoapp官方”小程序进行授权，小程序授权成功后可继续回demoapp APP进行领取，请确保您的 demoapp APP手机号与微信手机号一致。\n",
                    "取消", "确定");
            dialogNotify.show();
            dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                @Override
                public void onConfirm() {
                    // Confirming here opens the mini program but does not finish the activity, so
                    // the user comes back to this screen. Only cancel leaves through
                    // backToLeftPage.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    req.path = "pages/workLogin/index";    // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);

                    dialogNotify.dismiss();
                }

                @Override
                public void onCancel() {
                    dialogNotify.dismiss();
                    backToLeftPage();
                }
            });
        }
    }


    /**
     * Shared exit for the success toast, cancelled dialogs and the reward result. It records the
     * analytics event, optionally notifies the previous screen, then finishes.
     */
    private void backToLeftPage() {
        MobclickAgent.onEvent(context, Constans.MY_FEEDBACK_EVALUATE_SUCCESS);   //反馈   评价成功
        if (positon != -1) {
            //传入了 position 时通过 RxBus 发送事件
            FeedBackEvent event = new FeedBackEvent();
            event.setWordId(id);
            // The event carries only the work order id; the position value itself is not sent.
            RxBusX.getInstance().post(event);
        }
        finish();
    }

    @Override
    public void showEvaMoneyResult(String msg) {
        // Shows the server's message, then exits the same way as the other completed paths.
        SnackBarUtil.show(context, context.getWindow().getDecorView(), "领取提示", msg);
        backToLeftPage();
    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtils.showToast(context, message);
    }

    @Override
    public void showList(List<FeedbackEvaluateDto> data) {
        // A null or empty response leaves the list and the adapter untouched. Non-empty data is
        // appended, so a repeated call would add duplicate rows.
        if (data != null && data.size() > 0) {
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns false at the first item whose star count is "0", or that StringUtil.isNullOrEmpty
     * reports as null or empty. For counts "5", "0", "3" it stops at the second item. An empty
     * list returns true, but onClick only calls this for a non-empty list.
     */
    private boolean isSelected(List<FeedbackEvaluateDto> list) {
        for (int i = 0; i < list.size(); i++) {
            if ("0".equals(list.get(i).getSelectStarNumer()) || StringUtil.isNullOrEmpty(list.get(i).getSelectStarNumer())) {
                return false;
            }
        }
        return true;
    }

}
