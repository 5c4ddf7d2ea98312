/*
 * Shows one meeting order and its list of rating items, then lets the user rate each item, write
 * feedback and submit. On create it reads the order id from the launching intent and asks the
 * presenter for both the rating items and the order details. Results return through the view
 * callbacks showList and showOder. The submit handler rejects the form unless every item has a
 * star count and the text has at least 10 characters, then sends one JSON string. After a
 * successful save, or after a reward step, backToLeftPage posts change events and closes the
 * screen.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.FeedbackEvaluateDto;
import com.evterix.epark.bean.MyOderDetailDto;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.MeetingOrderChangedEvent;
import com.evterix.epark.framwork.event.OrderEvaluateEvent;
import com.evterix.epark.mvp.contracts.MyOrderEvaluateContract;
import com.evterix.epark.mvp.presenters.MyOrderEvaluatePresenter;
import com.evterix.epark.ui.adapters.MyOrderEvaluateAdapter;
import com.evterix.epark.utils.CornerTransform;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.SnackBarUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DialogNotify;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderEvaluateActivity extends BaseActivity implements MyOrderEvaluateContract.MyOrderEvaluateView{

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.oder_detail_img)
    ImageView oderDetailImg;
    @BindView(R.id.oder_detail_title)
    TextView oderDetailTitle;
    @BindView(R.id.oder_detail_amount)
    TextView oderDetailAmount;
    @BindView(R.id.oder_item_time_tv)
    TextView oderItemTimeTv;
    @BindView(R.id.oder_item_all_time_tv)
    TextView oderItemAllTimeTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.edit_num_tv)
    TextView editNumTv;
    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;
    @BindView(R.id.seet_num)
    TextView seetNum;
    @BindView(R.id.oder_detail_floor_num)
    TextView oderDetailFloorNum;
    private MyOrderEvaluatePresenter presenter;
    /**
     * This same list instance is given to the adapter, filled by showList and read by isSelected
     * and the submit JSON. It must be changed in place, never replaced.
     */
    private List<FeedbackEvaluateDto> list;
    /**
     * Order id from the "id" intent extra. It is sent as a string in the submit map and in events,
     * and parsed as an int for the detail request.
     */
    private String id;
    /**
     * Value of the "position" extra, or -1 if absent. backToLeftPage uses -1 to skip posting the
     * evaluate event.
     */
    private int position;
    private MyOrderEvaluateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate_layout);
        // Binding must run before the presenter and initView, because initView reads the annotated
        // view fields.
        ButterKnife.bind(this);
        // The presenter is created before initView, which immediately calls its two load methods.
        presenter = new MyOrderEvaluatePresenter(this);
        initView();

    }

    private void initView() {
        list = new ArrayList<FeedbackEvaluateDto>();
        adapter = new MyOrderEvaluateAdapter(context ,list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Defaults to -1, so a caller that passes no position gets only the finish and no
        // OrderEvaluateEvent.
        position = intent.getIntExtra("position",-1);
        presenter.preMeetingEvaluate(id);
        // Integer.parseInt throws if the "id" extra is missing or not a plain decimal number, for
        // example "12" works but "A12" or null do not.
        presenter.getOrderDetails(Integer.parseInt(id));
        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text on each change and shows its length against 200,
                // for example 37 characters gives "37/200". Nothing here stops input past 200.
                String text = feedbackEdit.getText().toString();
                editNumTv.setText(text.length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The leading space is a placeholder character that the image span replaces, so the icon
        // shows before the hint text.
        SpannableString ss = new SpannableString(" 您的评价反馈会督促我们不断改进服务质量");
        Drawable d = getResources().getDrawable(R.mipmap.edit_left_icon);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());// 设置边界
        ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);// 图片与文字基线对齐
        // The span covers index 0 to 1, exactly the placeholder space. The text after it stays
        // plain hint text.
        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        feedbackEdit.setHint(ss);
    }

    /**
     * Handles the back and submit views. Submit checks run in order and stop at the first failure:
     * no rating items, then any item unrated, then feedback shorter than 10 characters.
     */
    @OnClick({R.id.back, R.id.evaluate_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.evaluate_tv://提交
                Map<String,Object> map = new HashMap<>();
                map.put("id",id);
                // Before showList has delivered any items, submit does nothing and shows no
                // message.
                if (list == null || list.isEmpty()){
                    return;
                }
                if (!isSelected(list)){
                    ToastUtils.showToast(context,"请完成所有评价后再提交");
                    return;
                }
                String text = feedbackEdit.getText().toString();
                // Length counts chars, so a 9-character entry is rejected with a toast and a
                // 10-character one passes.
                if (text.length() < 10){
                    ToastUtils.showToast(context,"请最少输入10个字的意见或建议");
                    return;
                }
                map.put("otherResult",text);
                map.put("result",list);
                // Gson serializes the map to an object with id, otherResult and the full result
                // list of rating items, which the presenter sends as one string.
                presenter.saveMeetingEvaluate(new Gson().toJson(map));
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
    public void showInfo(String msg, Boolean boolResult) {
        MeetingOrderChangedEvent.postEvaluated(id, boolResult);
        // 领取奖励弹窗暂不启用，始终直接提示评价成功
        if (false){

            final DialogNotify dialogNotify = new DialogNotify(context, "评价完成", msg, "取消", "确定");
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

        }else{
            ToastUtils.showToast(context,"评价成功");
            backToLeftPage();
        }
    }

    /**
     * Posts an OrderEvaluateEvent carrying the order id only when a position was passed in, then
     * always finishes the activity.
     */
    private void backToLeftPage() {
        if (position != -1){
            OrderEvaluateEvent orderEvaluateEvent = new OrderEvaluateEvent();
            orderEvaluateEvent.setCurrentId(id);
            RxBusX.getInstance().post(orderEvaluateEvent);
        }
        finish();
    }

    @Override
    public void showIsBindWeChat(Boolean isBind, final String workId) {
        if (isBind){
            final DialogNotify dialogNotify = new DialogNotify(context, "确认领取奖励", "您确定领取奖励吗？\n\n奖励将直接通过微信零钱发放。", "取消", "确定");
            dialogNotify.show();
            dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                @Override
                public void onConfirm() {
                    // The reward result returns later through showEvaMoneyResult, which closes the
                    // screen. This confirm path only dismisses the dialog.
                    presenter.pushEvaMoneyToWechat(workId);
                    dialogNotify.dismiss();
                }

                @Override
                public void onCancel() {
                    dialogNotify.dismiss();
                    backToLeftPage();
                }
            });
        }else{
            final DialogNotify dialogNotify = new DialogNotify(context, "确认领取奖励", "您确定领取奖励吗？\n\n您将跳转至“bizhub官方”小程序进行授权，小程序授权成功后可继续回bizhub APP进行领取，请确保您的 bizhub APP手机号与微信手机号一致。\n", "取消", "确定");
            dialogNotify.show();
            dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                @Override
                public void onConfirm() {
                    // Confirming here opens a WeChat mini program and does not finish the
                    // activity, so the user comes back to this screen afterwards.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.path = "pages/workLogin/index";//拉起小程序页面的可带参路径，不填默认拉起小程序首页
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

    @Override
    public void showEvaMoneyResult(String msg) {
        //如果领取奖励成功，更改状态
        MeetingOrderChangedEvent.post(id, MeetingOrderChangedEvent.Kind.REWARD);
        SnackBarUtil.show(context, context.getWindow().getDecorView() , "领取提示", msg);
        backToLeftPage();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showOder(MyOderDetailDto dto) {
        if (dto != null) {
            // The corner radius is 4 dp converted to pixels for the device. All four flags passed
            // to setExceptCorner are false.
            CornerTransform transformation = new CornerTransform(context, DensityUtil.dip2px(context, 4.0f));
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(context).load(dto.getImageUrl())
                    .apply(new RequestOptions().transform(transformation)).into(oderDetailImg);
            oderDetailTitle.setText(dto.getRoomName());
            // Appends a suffix to the floor value, for example floor 3 shows as "3层". Amount gets
            // a "¥" prefix and total hours a "/" prefix.
            oderDetailFloorNum.setText(dto.getFloor()+"层");
            seetNum.setText(dto.getMeetingType());
            oderDetailAmount.setText("¥"+dto.getTotalAmount());
            oderItemTimeTv.setText(dto.getScopeTime());
            oderItemAllTimeTv.setText("/"+dto.getAllHours());
        }
    }

    @Override
    public void showList(List<FeedbackEvaluateDto> result) {
        if (result != null && result.size() > 0){
            list.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns false at the first item whose star count is "0", null or empty, and true only if all
     * items pass. "0".equals is written first so a null count cannot throw there.
     */
    private boolean isSelected(List<FeedbackEvaluateDto> list){
        boolean result = true;
        for (int i = 0; i < list.size(); i++) {
            if ("0".equals(list.get(i).getSelectStarNumer())

                    || StringUtil.isNullOrEmpty(list.get(i).getSelectStarNumer())){
                return false;
            }
        }

        return result;
    }
}
