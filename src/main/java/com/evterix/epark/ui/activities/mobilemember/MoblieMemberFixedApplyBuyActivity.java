/*
 * Runs the fixed-seat mobile membership purchase screen. It shows the plan passed in the Intent,
 * collects a profile form, a personal photo and, unless discount is "0", a diploma photo, and
 * requires two agreements before it submits. Photos are taken through PictureSelector after an
 * RxPermissions request, then compressed and uploaded by the presenter, which returns the stored
 * image strings through showImage and showSchoolImage. Agreement flags become true through
 * MoblieMemberProtocalEvent and CommunityProtocalEvent on RxBusX, and become false when the user
 * taps again. Submitting first shows a confirmation dialog and then sends every value to the
 * presenter as one JSON object; later callbacks start a payment helper or open the success screen.
 */
package com.evterix.epark.ui.activities.mobilemember;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.MemberBookInfoDto;
import com.evterix.epark.bean.MomblieMemberHistoryDto;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.framwork.event.CommunityProtocalEvent;
import com.evterix.epark.framwork.event.MoblieMemberProtocalEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MoblieMemberConfirmPayContract;
import com.evterix.epark.mvp.presenters.MoblieMemberConfirmPayPresenter;
import com.evterix.epark.payutil.AliPayUtil;
import com.evterix.epark.payutil.WxPayUtil;
import com.evterix.epark.ui.activities.WebScrollProtocalActivity;
import com.evterix.epark.ui.adapters.ImageScaleAdapter;
import com.evterix.epark.utils.CompressHelper;
import com.evterix.epark.utils.DateCommonUtil;
import com.evterix.epark.utils.FileUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.SnackBarUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.InfoConfirmDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the presenter's view contract, so MoblieMemberConfirmPayPresenter reports progress,
 * errors, upload results, earlier application data and order results through the overridden
 * methods at the end of this class.
 */
public class MoblieMemberFixedApplyBuyActivity extends BaseActivity implements MoblieMemberConfirmPayContract.MoblieMemberConfirmPayView{
    @BindView(R.id.memebr_top_back)
    RelativeLayout back;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.member_name_tv)
    TextView member_name_tv;
    @BindView(R.id.member_phonenumber_tv)
    TextView member_phonenumber_tv;
    @BindView(R.id.member_confirm_info_community_name_tv)
    TextView memberCommunityNameTv;
    @BindView(R.id.member_confirm_info_date_tv)
    TextView memberDateTimeTv;
    @BindView(R.id.member_confirm_info_timelong_tv)
    TextView memberTimeLongTv;
    @BindView(R.id.member_confirm_info_discountmoney_tv)
    TextView memberDiscountTv;
    @BindView(R.id.member_confirm_right_money_tv)
    TextView memberMoneyTv;
    @BindView(R.id.member_bottom_location)
    TextView memberLocation;
    @BindView(R.id.first_pro_img)
    ImageView first_proImg;
    @BindView(R.id.second_pro_img)
    ImageView second_proImg;
    @BindView(R.id.apply_pay_tv)
    TextView payTv;
    @BindView(R.id.has_upload_rl)
    RelativeLayout has_upload_rl;
    @BindView(R.id.no_upload_rl)
    RelativeLayout no_upload_rl;
    @BindView(R.id.pre_look_img_rl)
    RelativeLayout pre_look_img_rl;
    @BindView(R.id.personalProfile_tv)
    EditText personalProfile_tv;
    @BindView(R.id.business_tv)
    EditText business_tv;
    @BindView(R.id.usageFrequency_tv)
    EditText usageFrequency_tv;
    @BindView(R.id.inviteUsage_tv)
    EditText inviteUsage_tv;
    @BindView(R.id.otherDemand_tv)
    EditText otherDemand_tv;
    @BindView(R.id.member_company_tv)
    EditText member_company_tv;
    @BindView(R.id.member_school_tv)
    EditText member_school_tv;
    @BindView(R.id.member_jjperson_tv)
    EditText member_jjperson_tv;
    @BindView(R.id.member_jjphone_tv)
    EditText member_jjphone_tv;
    @BindView(R.id.pre_school_look_img_rl)
    RelativeLayout pre_school_look_img_rl;
    @BindView(R.id.has_school_upload_rl)
    RelativeLayout has_school_upload_rl;
    @BindView(R.id.no_school_upload_rl)
    RelativeLayout no_school_upload_rl;
    @BindView(R.id.introduce_tv)
    TextView introduce_tv;
    @BindView(R.id.member_reference_tv)
    EditText member_reference_tv;
    /**
     * Unit suffix shown beside the duration; initView sets it from cardType, so it agrees with the
     * suffix used in the confirmation dialog.
     */
    @BindView(R.id.member_confirm_timelong_right_tv)
    TextView timelong_right_tv;

    /**
     * Plan read from the "infoDto" extra; its start time, rateNum and spaceId are copied into the
     * request when the user confirms.
     */
    private MemberBookInfoDto infoDto;
    /**
     * Values "1" and "3" are shown as a monthly plan with the space short name; any other value is
     * counted in times and shows the location.
     */
    private String cardType;
    private String startTimeStr;
    private String endTimeStr;
    /**
     * When "0", the diploma upload row and introduce text are hidden and the diploma check is
     * skipped; the value is also sent as typeDiscount.
     */
    private String discount;
    private MoblieMemberConfirmPayPresenter presenter;
    private SimpleDateFormat hanziDateFormat;
    /**
     * Set only in showMemberSuccess; showPayPersonInfo reads it, so it holds a value there only
     * after a showMemberSuccess call.
     */
    private String orderId;
    /**
     * Reused by every confirmation: each confirm writes the same keys again, so values from an
     * earlier attempt are replaced, not merged.
     */
    private Map mapPre=new HashMap<>();
    /**
     * Must be set before ClickCameraButton, because getPicFromCamera reads it only when the camera
     * result arrives, to choose which upload to call.
     */
    private String currentClickType="1";//1：上传个人照片 2：上传学历证书
    private ImageScaleAdapter imageScaleAdapter;
    private ViewPager viewPager;
    private PopupWindow mPopupWindow;
    /**
     * Set by the popup touch interceptor when a horizontal swipe is seen, so that lifting the
     * finger after a swipe does not close the preview.
     */
    private boolean isClick;
    private boolean isClick2;
    /**
     * Both agreement flags must be true before the submit path goes on; they change through RxBusX
     * events and through taps that deselect.
     */
    private boolean selectFirstXieyi=false;
    private boolean selectSecondXieyi=false;
    /**
     * Empty means no personal photo has been uploaded yet; showImage fills it with the string the
     * presenter returns, which becomes the "photo" value.
     */
    private String uploadImageStr="";
    private String school_uploadImageStr="";
    /**
     * Shared by both preview cases; it is cleared and given exactly one URL before each popup is
     * built.
     */
    private ArrayList<String> listUrl=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moblie_member_fixed_applybuy_layout);
        ButterKnife.bind(this);
        // Created after ButterKnife.bind, so the bound views exist before any presenter callback
        // can touch them.
        presenter=new MoblieMemberConfirmPayPresenter(this);
        initView();
        // Requests earlier application data; showHistoryDto is the callback that copies such data
        // into the form fields.
        presenter.postMoveSeatHistoryApply();
    }

    private void initView() {
        Intent intent=getIntent();
        infoDto=(MemberBookInfoDto)intent.getSerializableExtra("infoDto");
        cardType=intent.getStringExtra("cardType");
        discount=intent.getStringExtra("discount");
        // With no diploma discount, the diploma upload area and its introduction are hidden,
        // matching the skipped diploma check in onClick.
        if (discount.equals("0")){
            no_school_upload_rl.setVisibility(View.GONE);
            introduce_tv.setVisibility(View.GONE);
        }
        startTimeStr=infoDto.getStartTimeStr();
        endTimeStr=infoDto.getEndTimeStr();
        // Dates arrive as yyyy-MM-dd strings and are shown as yyyy.MM.dd, joined by a dash after a
        // five-character label.
        hanziDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String name= SharePrefUtil.getString(context,Constans.NAME,"");
        String phone=SharePrefUtil.getString(context,Constans.PHONENUM,"");
        member_name_tv.setText("姓名："+name);
        member_phonenumber_tv.setText("手机号："+phone);

        if (infoDto!=null){
            // Card types "1" and "3" show the space short name; other types show the plan location
            // instead.
            if (cardType.equals("1") || cardType.equals("3")){
                memberCommunityNameTv.setText(infoDto.getSpaceShortName());
            }else {
                memberCommunityNameTv.setText(infoDto.getLocation());
            }
            // The label before the range is exactly five characters, which onClick strips with
            // substring(5), leaving "yyyy.MM.dd-yyyy.MM.dd" for the dialog.
            memberDateTimeTv.setText(String.format("有效期限：%s-%s", hanziDateFormat.format(DateCommonUtil.stringtoDate(startTimeStr,"yyyy-MM-dd")),hanziDateFormat.format(DateCommonUtil.stringtoDate(endTimeStr,"yyyy-MM-dd"))));
            memberTimeLongTv.setText(infoDto.getRateNum());
            memberDiscountTv.setText(String.format("%s",infoDto.getDisPrice()));
            memberMoneyTv.setText(infoDto.getPriceStr());
            // Draws the original price with a line through it; setFlags replaces all earlier paint
            // flags with strike-through and anti-alias only.
            Paint paint = memberMoneyTv.getPaint();
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
            paint.setStrikeThruText(true);
            paint.setColor(Color.WHITE);
            memberLocation.setText(infoDto.getLimitInfo());
            // Monthly types get a month suffix, and every other type gets a count suffix.
            if (cardType.equals("1") || cardType.equals("3")){
                timelong_right_tv.setText(" 个月");
            }else {
                timelong_right_tv.setText(" 次");
            }

        }

        // Subscriptions are bound to this activity through toObservable(this, ...). Only events
        // with getAgree() true act, so an event can set a flag but never clear it.
        RxBusX.getInstance().toObservable(this,  MoblieMemberProtocalEvent.class)
                .subscribe(new Consumer<MoblieMemberProtocalEvent>() {
                    @Override
                    public void accept(MoblieMemberProtocalEvent event) throws Exception {
                        if (event!=null&&event.getAgree()){
                            selectFirstXieyi=true;
                            first_proImg.setImageResource(R.mipmap.book_pay_select);
                        }
                    }
                });
        RxBusX.getInstance().toObservable(this, CommunityProtocalEvent.class)
                .subscribe(new Consumer<CommunityProtocalEvent>() {
                    @Override
                    public void accept(CommunityProtocalEvent event) throws Exception {
                        if (event!=null&&event.getAgree()){
                            selectSecondXieyi=true;
                            second_proImg.setImageResource(R.mipmap.book_pay_select);
                        }
                    }
                });

    }
    /**
     * One handler for every clickable id. Submit validates and confirms, agreement rows open or
     * deselect, upload rows start the camera, and preview rows show a full-screen image popup.
     */
    @OnClick({R.id.memebr_top_back,R.id.apply_pay_tv,R.id.first_pro_img_rl,R.id.first_pro_tx,R.id.second_pro_img_rl,R.id.second_pro_tx,R.id.has_upload_img_rl,R.id.no_upload_img_rl,R.id.has_school_upload_img_rl,R.id.no_school_upload_img_rl,R.id.first_pro_rl,R.id.second_pro_rl,R.id.pre_look_img_rl,R.id.pre_school_look_img_rl})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.memebr_top_back:
                finish();
                break;
            case R.id.apply_pay_tv:
                // Checks run in a fixed order, and the first failure shows a toast and returns, so
                // the user sees one missing item at a time.
                if (uploadImageStr.length()==0){
                    ToastUtils.showToast(context,"请上传您的个人照片");
                    return;
                }
                if (personalProfile_tv.getText().length()==0){
                    ToastUtils.showToast(context,"请输入您的个人信息简介或不少于20字");
                    return;
                }
                // Length counts characters: a 19-character profile stops here, while a
                // 20-character one passes. Business and usage frequency follow the same rule.
                if (personalProfile_tv.getText().length()<20){
                    ToastUtils.showToast(context,"您的个人信息简介少于20字");
                    return;
                }
                if (business_tv.getText().length()==0){
                    ToastUtils.showToast(context,"请输入您所在行业介绍以及您所从事的业务内容");
                    return;
                }
                if (business_tv.getText().length()<20){
                    ToastUtils.showToast(context,"您所在行业介绍及业务内容少于20字");
                    return;
                }
                if (usageFrequency_tv.getText().length()==0){
                    ToastUtils.showToast(context,"请输入您购买移动会员服务后的实际用途和使用频率");
                    return;
                }
                if (usageFrequency_tv.getText().length()<20){
                    ToastUtils.showToast(context,"您购买后的实际用途和使用频率少于20字");
                    return;
                }

                // Visitor usage and other demands only need to be non-empty; they have no minimum
                // length.
                if (inviteUsage_tv.getText().length()==0){
                    ToastUtils.showToast(context,"请输入您平时是否有访客，以及访客频率");
                    return;
                }

                if (otherDemand_tv.getText().length()==0){
                    ToastUtils.showToast(context,"请输入需求说明");
                    return;
                }
                // A diploma photo is required only when a discount applies, that is when discount
                // is not "0".
                if (!discount.equals("0")){
                    if (school_uploadImageStr.length()==0){
                        ToastUtils.showToast(context,"请请上传学历证书");
                        return;
                    }
                }
                if (!selectFirstXieyi){
                    ToastUtils.showToast(context,"请同意移动会员用户协议");
                    return;
                }
                if (!selectSecondXieyi){
                    ToastUtils.showToast(context,"请同意社区公约");
                    return;
                }
                // The dialog text is built from what the screen shows, so it always matches the
                // displayed plan.
                String community=memberCommunityNameTv.getText().toString();
                String dateTime=memberDateTimeTv.getText().toString();
                // Strips the five-character label so only the date range is left; shorter text is
                // kept as it is.
                if (dateTime.length()>5){
                    dateTime=dateTime.substring(5);
                }
                // The suffix follows the card type, as in initView.
                String timelong=memberTimeLongTv.getText().toString()+((cardType.equals("1") || cardType.equals("3"))?"个月":"次");
                // Each value is wrapped in double braces inside a label line, one line each for
                // community, member type, date range and duration.
                String content="社区：{{"+community+"}}\n"+
                        "会员类型：{{固定工位会员}}\n"+
                        "起止日期：{{"+dateTime+"}}\n"+
                        "期长：{{"+timelong+"}}";
                final InfoConfirmDialog dialog=new InfoConfirmDialog(context);
                dialog.setTitleText("确定购买吗？")
                        .setMessage(content)
                        .setOnConfirm(()->{
                            // Form fields are read when the user confirms, not when the dialog
                            // opens, so the request uses the field values current at that moment.
                            mapPre.put("startTime",infoDto.getStartTimeStr());
                            mapPre.put("rateNum",infoDto.getRateNum());
                            mapPre.put("spaceId",infoDto.getSpaceId());
                            mapPre.put("type",cardType);
                            mapPre.put("photo",uploadImageStr);
                            mapPre.put("reference",member_reference_tv.getText().toString());
                            mapPre.put("personalProfile",personalProfile_tv.getText().toString());
                            mapPre.put("business",business_tv.getText().toString());
                            mapPre.put("usageFrequency",usageFrequency_tv.getText().toString());
                            mapPre.put("inviteUsage",inviteUsage_tv.getText().toString());
                            mapPre.put("otherDemand",otherDemand_tv.getText().toString());
                            mapPre.put("company",member_company_tv.getText().toString());
                            mapPre.put("school",member_school_tv.getText().toString());
                            mapPre.put("ecName",member_jjperson_tv.getText().toString());
                            mapPre.put("ecPhone",member_jjphone_tv.getText().toString());
                            mapPre.put("diploma",school_uploadImageStr);
                            mapPre.put("typeDiscount",discount);
                            // The whole map is serialized by Gson into a single JSON string and
                            // handed to getMoveSeatApply; its answer arrives through
                            // showMemberSuccess, showWX, showAli or the error callbacks.
                            String json = new Gson().toJson(mapPre);
                            presenter.getMoveSeatApply(json);
                        })
                        .setOnCancel(()->{

                        })
                        .show();
                break;
            case R.id.first_pro_img_rl:
            case R.id.first_pro_tx:
                {
                    // Tapping an unchecked agreement opens the protocol page, and the flag becomes
                    // true only when the matching event comes back; tapping a checked one clears
                    // it at once.
                    if (!selectFirstXieyi){
                        Intent intent1=new Intent(context, WebScrollProtocalActivity.class);
                        intent1.putExtra("url", Constans.COMMUNITY_FIX_MEMBER);
                        // The image view's tag is passed to the protocol page as "tag", so that
                        // page receives the same value on every launch.
                        intent1.putExtra("tag",first_proImg.getTag().toString());
                        startActivity(intent1);
                    }else {
                        first_proImg.setImageResource(R.mipmap.book_pay_normal);
                        selectFirstXieyi=false;
                    }
                }
                break;
            case R.id.second_pro_img_rl:
            case R.id.second_pro_tx:
                {
                    if (!selectSecondXieyi){
                        Intent intent2=new Intent(context, WebScrollProtocalActivity.class);
                        intent2.putExtra("url",Constans.COMMUNITY_CONVENTION);
                        intent2.putExtra("tag",second_proImg.getTag().toString());
                        startActivity(intent2);
                    }else {
                        second_proImg.setImageResource(R.mipmap.book_pay_normal);
                        selectSecondXieyi=false;
                    }
                }
                break;
            case R.id.has_upload_img_rl:
            case R.id.no_upload_img_rl:
                {
                    // The type is set before ClickCameraButton because the camera result reads it
                    // later to route the upload.
                    currentClickType="1";
                    ClickCameraButton();
                }
                break;
            case R.id.has_school_upload_img_rl:
            case R.id.no_school_upload_img_rl:
                currentClickType="2";
                ClickCameraButton();
                break;
            case R.id.first_pro_rl:
            {
                // Unlike the icon and text taps, the row always opens the page and passes the
                // current flag as isSelect.
                Intent intent3=new Intent(context, WebScrollProtocalActivity.class);
                intent3.putExtra("url",Constans.COMMUNITY_FIX_MEMBER);
                intent3.putExtra("tag",first_proImg.getTag().toString());
                intent3.putExtra("isSelect",selectFirstXieyi);
                startActivity(intent3);
            }
            break;
            case R.id.second_pro_rl:
            {
                Intent intent4=new Intent(context, WebScrollProtocalActivity.class);
                intent4.putExtra("url",Constans.COMMUNITY_CONVENTION);
                intent4.putExtra("tag",second_proImg.getTag().toString());
                intent4.putExtra("isSelect",selectSecondXieyi);
                startActivity(intent4);
            }
            break;
            case R.id.pre_look_img_rl:
                // Both previews fill the shared list with a single URL; an empty string is added
                // when nothing has been uploaded.
                listUrl.clear();
                listUrl.add(uploadImageStr);
                initPopuWindow(pre_look_img_rl, listUrl);
                break;
            case R.id.pre_school_look_img_rl:
                listUrl.clear();
                listUrl.add(school_uploadImageStr);
                initPopuWindow(pre_school_look_img_rl, listUrl);
                break;
            default:
                break;
        }

    }

    /**
     * Shows an explanation, asks for storage and camera permissions, and opens the camera only
     * when both are granted.
     */
    private void ClickCameraButton() {
        RxPermissions rxPermissions=new RxPermissions(context);
        // The explanation snackbar appears only when at least one of the two permissions is still
        // missing, and it is shown before the system request.
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)||!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            SnackBarUtil.show(this.context,getWindow().getDecorView(),"相机、相册权限说明：", "epark将申请相机相册权限用于拍摄个人照片及照片存储");
        }
        // RxPermissions.request emits a single Boolean that is true only if all requested
        // permissions were granted, so a single denial leads to the toast instead of the camera.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            getPicFromCamera();
                        }else{
                            ToastUtils.showToast(context, "未开启相机、相册权限，无法执行相关操作");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows a full-screen, focusable PopupWindow with a ViewPager. The adapter is built from the
     * listUrl field, which callers fill just before calling.
     */
    protected void initPopuWindow(View view, final ArrayList<String> listStr) {
        View v= LayoutInflater.from(this).inflate( R.layout.activity_image_scale, null);
        try {
            viewPager=v.findViewById(R.id.viewPager);
            imageScaleAdapter=new ImageScaleAdapter(this,listUrl);
            viewPager.setAdapter(imageScaleAdapter);
            imageScaleAdapter.notifyDataSetChanged();
            // The popup is focusable, so key events reach its content view; onkey then lets the
            // back key close it.
            mPopupWindow = new PopupWindow(v,  ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT, true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.showAtLocation(view, Gravity.CENTER, 0,0);
            onkey(v);
            isClick = false;
            // A tap closes the preview but a swipe does not. For example, a press at x=100 and a
            // move to x=180 gives 80 > 70, so isClick is set and the lift keeps the popup open.
            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                private int downx;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downx = (int) event.getX();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int moveX = (int) event.getX();
                            if (Math.abs(moveX - downx) > 70) {
                                isClick = true;

                            }

                            break;
                        case MotionEvent.ACTION_UP:
                            if (!isClick) {

                                if (mPopupWindow != null) {
                                    mPopupWindow.dismiss();
                                    mPopupWindow = null;
                                }
                            }
                            // Reset on every lift, so each new gesture starts as a tap.
                            isClick = false;
                            break;
                    }
                    // Returns false so that every event still reaches the ViewPager and paging
                    // keeps working.
                    return false;
                }
            });
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    isClick2 = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the popup on the back key; returning false lets the key event go on to other
     * handlers.
     */
    private void onkey(View contentView) {
        contentView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(mPopupWindow != null){
                        mPopupWindow.dismiss();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Opens the camera for one image and uploads each result.
     */
    private void getPicFromCamera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Width and height of zero are filled by measuring the file, using the
                            // image or video size helper according to the MIME type.
                            if (media.getWidth() == 0 || media.getHeight() == 0) {
                                if (PictureMimeType.isHasImage(media.getMimeType())) {
                                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(MoblieMemberFixedApplyBuyActivity.this, media.getPath());
                                    media.setWidth(imageExtraInfo.getWidth());
                                    media.setHeight(imageExtraInfo.getHeight());
                                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(MoblieMemberFixedApplyBuyActivity.this, media.getPath());
                                    media.setWidth(videoExtraInfo.getWidth());
                                    media.setHeight(videoExtraInfo.getHeight());
                                }
                            }
                            // The real path is compressed to a new file and wrapped as a multipart
                            // part named "file" with type multipart/form-data.
                            File file=FileUtil.getFileByPath(media.getRealPath());
                            File compressedImageFile =  CompressHelper.getDefault(context).compressToFile(file);
                            RequestBody requestFile=RequestBody.create(MediaType.parse("multipart/form-data"),compressedImageFile);
                            MultipartBody.Part body=MultipartBody.Part.createFormData("file",compressedImageFile.getName(),requestFile);
                            // Type "1" uploads the personal photo and any other value uploads the
                            // diploma; the result comes back through showImage or showSchoolImage.
                            if (currentClickType.equals("1")){
                                presenter.uploadFace(body);
                            }else {
                                presenter.uploadSchoolImage(body);
                            }
                        }


                    }

                    @Override
                    public void onCancel() {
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
    public void showInfo(String content) {
        ToastUtils.showToast(context,content);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context,errorMsg);
    }

    @Override
    public void showMemberSuccess(final String orderId,final String tn) {
        this.orderId=orderId;
        ActivityStackMgr.getInstance().popActivity(MoblieFixedMemberDetialsActivity.class);
        Intent intent=new Intent(context,MoblieMemberPaySuccessActivity.class);
        // The id is sent under the key "oderId", the same key showPayPersonInfo uses.
        intent.putExtra("oderId",this.orderId);
        intent.putExtra("fromConfirm",true);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWX(WXDto wxDto) {
        // A null dto is ignored; otherwise its seven fields are passed in order to
        // WxPayUtil.startWXPay.
        if (wxDto!=null){
            WxPayUtil.getIntance(context).startWXPay(wxDto.getAppId(),wxDto.getPartnerId(),wxDto.getPrepayId(),wxDto.getNonceStr(),wxDto.getTimeStamp(),wxDto.getSign(),wxDto.getPackageValue());
        }
    }

    @Override
    public void showAli(String ali) {
        // Passes the order string returned by the presenter directly to AliPayUtil.pay.
        AliPayUtil.getIntance(context).pay(ali);
    }

    @Override
    public void showPayPersonInfo(String orderInfo) {
        // Removes MoblieMemberDetialsActivity, not the fixed details screen, then opens the
        // success screen with the stored orderId and no fromConfirm extra.
        ActivityStackMgr.getInstance().popActivity(MoblieMemberDetialsActivity.class);
        Intent intent=new Intent(context,MoblieMemberPaySuccessActivity.class);
        intent.putExtra("oderId",orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void showImage(String img) {
        // Shows the uploaded state, hides the empty state, and stores the string that becomes the
        // submitted photo and the preview URL.
        has_upload_rl.setVisibility(View.VISIBLE);
        no_upload_rl.setVisibility(View.GONE);
        uploadImageStr=img;
    }

    @Override
    public void showSchoolImage(String img) {
        // Calls the contract's default showSchoolImage first, then shows the diploma as uploaded
        // and stores the string sent as "diploma".
        MoblieMemberConfirmPayContract.MoblieMemberConfirmPayView.super.showSchoolImage(img);
        has_school_upload_rl.setVisibility(View.VISIBLE);
        no_school_upload_rl.setVisibility(View.GONE);
        school_uploadImageStr=img;

    }

    @Override
    public void showHistoryDto(MomblieMemberHistoryDto dto) {
        // Fills ten text fields from earlier data; the photo and diploma strings are not restored,
        // so both uploads must still be done again before submitting.
        member_reference_tv.setText(dto.getReference());
        personalProfile_tv.setText(dto.getPersonalProfile());
        business_tv.setText(dto.getBusiness());
        usageFrequency_tv.setText(dto.getUsageFrequency());
        inviteUsage_tv.setText(dto.getInviteUsage());
        member_company_tv.setText(dto.getCompany());
        member_school_tv.setText(dto.getSchool());
        member_jjperson_tv.setText(dto.getEcName());
        member_jjphone_tv.setText(dto.getEcPhone());
        otherDemand_tv.setText(dto.getOtherDemand());
    }
}
