/*
 * Runs the confirmation and payment screen for a mobile membership. onCreate binds the views,
 * builds the presenter and fills the order summary from the MemberBookInfoDto and cardType intent
 * extras, then asks the presenter for earlier application answers, which showHistoryDto writes
 * into the form. The user takes a photo that is compressed and uploaded, and showImage stores the
 * returned value. The user picks a payment option and agrees to both agreements, whose flags are
 * also set by RxBusX events from the agreement screen. The pay button checks every required input,
 * shows a summary dialog, and on confirm sends the answers to the presenter as JSON. Presenter
 * callbacks then start an Alipay or WeChat payment, or move on to the success or order-detail
 * screen.
 */
package com.evterix.epark.ui.activities.mobilemember;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.CompressHelper;
import com.evterix.epark.utils.DateCommonUtil;
import com.evterix.epark.utils.FileUtil;
import com.evterix.epark.utils.KotlinUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.SnackBarUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.CustomerKeyboard;
import com.evterix.epark.widget.PasswordEditText;
import com.evterix.epark.widget.dialogs.CommonDialog;
import com.evterix.epark.widget.dialogs.DeleteDialog;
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
 * Besides the presenter's view callbacks, the class takes digit and delete presses from
 * CustomerKeyboard and forwards them to mPasswordEditText. It also takes the full-password
 * callback from PasswordEditText.
 */
public class MoblieMemberConfirmPayActivity extends BaseActivity implements MoblieMemberConfirmPayContract.MoblieMemberConfirmPayView, CustomerKeyboard.CustomerKeyboardClickListener ,
        PasswordEditText.PasswordFullListener{

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.memebr_top_back)
    RelativeLayout back;             //返回

    @BindView(R.id.has_upload_rl)
    RelativeLayout has_upload_rl;      //上传照片

    @BindView(R.id.no_upload_rl)
    RelativeLayout no_upload_rl;      //没有上传照片

    @BindView(R.id.person_top_rl)
    RelativeLayout personTopRl;

    @BindView(R.id.body_person_personal_img)
    ImageView bodyPersonPersonalImg;  //选择余额

    @BindView(R.id.body_person_zfb_img)
    ImageView bodyPersonZfbImg;  //选择支付宝

    @BindView(R.id.body_person_wx_img)
    ImageView bodyPersonWxImg;        //选择微信

    @BindView(R.id.body_person_personal_title_tv)
    TextView bodyPersonPersonalTitleTv;   //个人账户支付

    @BindView(R.id.body_person_personal_money_tv)
    TextView bodyPersonPersonalMoneyTv;   //个人账户金额

    @BindView(R.id.pay_tv)
    TextView payTv;        //立即支付


    @BindView(R.id.business_tv)
    EditText business_tv;   //所在行业介绍

    @BindView(R.id.otherDemand_tv)
    EditText otherDemand_tv;  //需求说明

    @BindView(R.id.usageFrequency_tv)
    EditText usageFrequency_tv;  //实际用途和使用频率

    @BindView(R.id.inviteUsage_tv)
    EditText inviteUsage_tv;  //访客频率

    @BindView(R.id.personalProfile_tv)
    EditText personalProfile_tv;  //个人简介

    @BindView(R.id.member_company_tv)
    EditText member_company_tv;  //公司

    @BindView(R.id.member_school_tv)
    EditText member_school_tv;  //学校

    @BindView(R.id.member_reference_tv)
    EditText member_reference_tv;  //介绍人

    @BindView(R.id.member_jjperson_tv)
    EditText member_jjperson_tv;  //紧急联系人

    /**
     * Emergency contact phone, sent as "ecPhone" next to the contact name in member_jjperson_tv.
     */
    @BindView(R.id.member_jjphone_tv)
    EditText member_jjphone_tv;

    /**
     * Name and phone labels are filled once in initView from SharePrefUtil and cannot be edited on
     * this screen.
     */
    @BindView(R.id.member_name_tv)
    TextView member_name_tv;

    @BindView(R.id.member_phonenumber_tv)
    TextView member_phonenumber_tv;

    /**
     * Check image for the mobile member agreement. Its layout tag is passed to the agreement
     * screen, so the layout must set a tag here.
     */
    @BindView(R.id.first_pro_img)
    ImageView first_proImg;

    /**
     * Check image for the community convention, handled like first_proImg with its own tag and
     * flag.
     */
    @BindView(R.id.second_pro_img)
    ImageView second_proImg;


    @BindView(R.id.body_person_pay_rl)
    RelativeLayout bodyPersonPayRl;  //个人账户支付

    @BindView(R.id.body_zfb_pay_rl)
    RelativeLayout bodyZfbPayRl;    //支付宝

    @BindView(R.id.body_person_wx_rl)
    RelativeLayout bodyPersonWxRl;   //微信

    @BindView(R.id.pre_look_img_rl)
    RelativeLayout pre_look_img_rl;     //预览

    @BindView(R.id.no_upload_img_rl)
    RelativeLayout no_upload_img_rl;   //新增头像

    @BindView(R.id.has_upload_img_rl)
    RelativeLayout has_upload_img_rl;  //重新上传

    @BindView(R.id.member_confirm_info_community_name_tv)
    TextView memberCommunityNameTv;   //社区名字

    @BindView(R.id.member_confirm_info_date_tv)
    TextView memberDateTimeTv;        //有效日期

    @BindView(R.id.member_confirm_info_timelong_tv)
    TextView memberTimeLongTv;        //期限

    @BindView(R.id.member_confirm_info_discountmoney_tv)
    TextView memberDiscountTv;        //优惠

    @BindView(R.id.member_confirm_right_money_tv)
    TextView memberMoneyTv;        //原价

    /**
     * Shows the usage limits text from infoDto.getLimitInfo().
     */
    @BindView(R.id.member_bottom_location)
    TextView memberLocation;   //其他

    /**
     * Unit after the term length: " 个月" (months) when cardType is "1", otherwise " 次" (times).
     */
    @BindView(R.id.member_confirm_timelong_right_tv)
    TextView timelong_right_tv;   //个月/次


    /**
     * Created in onCreate before initView, so the click handlers and callbacks below can always
     * reach it.
     */
    private MoblieMemberConfirmPayPresenter presenter;

    CustomerKeyboard mCustomerKeyboard;

    CommonDialog.Builder builder;
    PasswordEditText mPasswordEditText;
    /**
     * Booking summary from the previous screen. Its start and end strings, rate count and space id
     * are reused when the request map is built.
     */
    private MemberBookInfoDto infoDto;
    /**
     * Payment option in view terms. Every handler that changes it also sets payType: 1 goes with
     * 13, 2 goes with 12, 3 goes with 11.
     */
    private int personPayType = 1;//1.个人账户支付；2.支付宝；3.微信
    private int payType = 13;
    /**
     * Request fields for the membership application. The map is kept across confirmations, and
     * each confirm overwrites the same keys before serializing.
     */
    private Map mapPre = new HashMap();
    /**
     * Set to false in initView when the balance is lower than the amount to pay. After that,
     * tapping the personal account option only shows a toast.
     */
    private boolean personClickable = true;
    String password;
    /**
     * True once the mobile member agreement is accepted, either through an RxBusX event or a tick
     * that was not cleared. The pay button refuses to continue while it is false.
     */
    private boolean selectFirstXieyi = false;
    private boolean selectSecondXieyi= false;
    /**
     * Empty until showImage stores the uploaded photo value. The pay button checks its length, and
     * the preview and the "photo" request field read it.
     */
    private String uploadImageStr = "";
    private String cardType;
    /**
     * Order id from showMemberSuccess. A non-empty value makes the back button ask before leaving
     * and then open the order detail.
     */
    private String orderId;
    /**
     * Image list for the preview popup. The preview click clears it and adds only the current
     * upload value, so it holds one entry.
     */
    private ArrayList<String> listUrl = new ArrayList<>();
    private PopupWindow mPopupWindow;
    /**
     * Swipe marker for the preview popup. A move of more than 70 px sets it so the following
     * finger-up does not dismiss the popup.
     */
    private boolean isClick;
    private ViewPager viewPager;
    private ImageScaleAdapter imageScaleAdapter;
    private boolean isClick2;
    /**
     * Start and end dates as strings in yyyy-MM-dd. They are parsed and reformatted for the
     * validity line.
     */
    private String startTimeStr;   //开始时间
    private String endTimeStr;    //结束时间
    /**
     * Display pattern yyyy.MM.dd used for both ends of the validity range.
     */
    private SimpleDateFormat hanziDateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moblie_member_confirm_pay_layout);
        // Binding has to come before initView, because initView writes text into the bound views
        // right away.
        ButterKnife.bind(this);
        presenter = new MoblieMemberConfirmPayPresenter(this);
        initView();
        // Sent after initView, so the form fields already exist when showHistoryDto fills them
        // with earlier answers.
        presenter.postMoveSeatHistoryApply();
    }

    private void initView() {
        initListener();
        Intent intent=getIntent();
        // infoDto and cardType both come from intent extras. cardType is compared with equals
        // below, so the caller must supply it.
        infoDto= (MemberBookInfoDto) intent.getSerializableExtra("infoDto");
        cardType=intent.getStringExtra("cardType");
        startTimeStr=infoDto.getStartTimeStr();
        endTimeStr=infoDto.getEndTimeStr();
        // Turns a yyyy-MM-dd string into the same date with dots, for example year-month-day
        // separated by "." instead of "-".
        hanziDateFormat=new SimpleDateFormat("yyyy.MM.dd");
        String name= SharePrefUtil.getString(context, Constans.NAME,"");
        String phone= SharePrefUtil.getString(context, Constans.PHONENUM,"");
        member_name_tv.setText("姓名："+name);
        member_phonenumber_tv.setText("手机号："+phone);
        if(infoDto!=null){
           // Card types "1" and "3" show the space's short name as the place. Any other type shows
           // the location field instead.
           if(cardType.equals("1")||cardType.equals("3")){
               memberCommunityNameTv.setText(infoDto.getSpaceShortName());
           }else{
               memberCommunityNameTv.setText(infoDto.getLocation());  //公区
           }
            // Builds "有效期限：start-end", with both ends parsed as yyyy-MM-dd and reformatted with
            // hanziDateFormat. The pay button later cuts this five-character prefix off again.
            memberDateTimeTv.setText(String.format("有效期限：%s-%s", hanziDateFormat.format(DateCommonUtil.stringtoDate(startTimeStr, "yyyy-MM-dd")), hanziDateFormat.format(DateCommonUtil.stringtoDate(endTimeStr, "yyyy-MM-dd"))));
            memberTimeLongTv.setText(infoDto.getRateNum());
            memberDiscountTv.setText(String.format("%s",infoDto.getDisPrice()));
            memberMoneyTv.setText(infoDto.getPriceStr());
            // Adds a strike-through to the original price while keeping anti-aliasing, so it reads
            // as the price before the discount.
            memberMoneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            memberLocation.setText(infoDto.getLimitInfo());
            if(cardType.equals("1")){
                timelong_right_tv.setText(" 个月");
            }else{
                timelong_right_tv.setText(" 次");
            }
            String.format("¥ %s", infoDto.getPayAmount());
            new KotlinUtil();
            bodyPersonPersonalMoneyTv.setText(String.format("(余额¥%s)", infoDto.getBalance()));

            // The personal account is blocked only when both balance and amount are non-empty and
            // the parsed balance is lower. For example, balance "10.5" and amount "30" disable it,
            // mark the Alipay icon and set the pair 2/12. Equal values keep the personal account
            // selected.
            if(!StringUtil.isNullOrEmpty(infoDto.getBalance())&&!StringUtil.isNullOrEmpty(infoDto.getPayAmount())&&Double.parseDouble(infoDto.getBalance())<Double.parseDouble(infoDto.getPayAmount())){
                personClickable=false;
                personPayType = 2;
                payType = 12;
                initSelectImg();
                bodyPersonZfbImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                bodyPersonPersonalTitleTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
                bodyPersonPersonalMoneyTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
            }
        }

        // The agreement screen reports acceptance through this event. An agree value ticks the
        // first agreement, and a null or disagree event leaves the current state unchanged.
        RxBusX.getInstance().toObservable(this, MoblieMemberProtocalEvent.class).subscribe(new Consumer<MoblieMemberProtocalEvent>() {
            @Override
            public void accept(MoblieMemberProtocalEvent protocalEvent) throws Exception {
                if(protocalEvent!=null&&protocalEvent.getAgree()){
                    selectFirstXieyi=true;
                    first_proImg.setImageResource(R.mipmap.book_pay_select);
                }
            }
        });

        // Same handling for the community convention, which ticks the second agreement.
        RxBusX.getInstance().toObservable(this, CommunityProtocalEvent.class).subscribe(new Consumer<CommunityProtocalEvent>() {
            @Override
            public void accept(CommunityProtocalEvent protocalEvent) throws Exception {
                if(protocalEvent!=null&&protocalEvent.getAgree()){
                    selectSecondXieyi=true;
                    second_proImg.setImageResource(R.mipmap.book_pay_select);
                }
            }
        });

    }

    /**
     * 点击相关操作
     */
    @OnClick({R.id.no_upload_img_rl,R.id.body_person_pay_rl,R.id.first_pro_rl,
            R.id.second_pro_rl,R.id.body_person_wx_rl,R.id.second_pro_tx,R.id.first_pro_tx,
            R.id.body_zfb_pay_rl, R.id.pre_look_img_rl, R.id.pay_tv,R.id.memebr_top_back,R.id.first_pro_img_rl,R.id.second_pro_img_rl,
            R.id.has_upload_img_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.memebr_top_back:
                // Leaving after an order exists asks for confirmation first. On confirm, the
                // member detail screen is popped from the stack, the order detail opens with the
                // order id, and this screen finishes. Without an order it just finishes.
                if(!StringUtil.isNullOrEmpty(orderId)){
                    DeleteDialog backDialog=new DeleteDialog(context,"是否放弃支付");
                    backDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            ActivityStackMgr.getInstance().popActivity(MoblieMemberDetialsActivity.class);
                            Intent intent=new Intent(context,MoblieMemberOrderDetialsActivity.class);
                            intent.putExtra("orderId",orderId);
                            startActivity(intent);
                            backDialog.dismiss();
                            finish();
                        }
                    });
                    backDialog.show();

                }else{
                    finish();
                }
                break;
            case R.id.has_upload_img_rl:               //重新上传
            case R.id.no_upload_img_rl:
                // The explanation snackbar appears when either permission is missing. The request
                // below runs in every case, and the camera opens only when the combined result is
                // granted.
                RxPermissions rxPermission = new RxPermissions(context);
                if (!rxPermission.isGranted( Manifest.permission.CAMERA)||!rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    SnackBarUtil.show(context, getWindow().getDecorView(), "相机、相册权限说明：", "epark将申请相机相册权限用于拍摄个人照片及照片存储");
                }
                //Android 6.0运行时权限
                rxPermission
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean hasPermission) {
                                // hasPermission is the combined result for both permissions, so
                                // the camera opens only when storage and camera are both granted.
                                if (hasPermission) {   //开启相机、相册权限执行相关操作
                                    getPicFromCamera();
                                } else {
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
                break;
            case R.id.body_person_pay_rl:       //个人账户支付
                // Allowed only when the balance covers the amount. Selecting resets all three
                // icons first so exactly one shows as selected.
                if(personClickable){
                    personPayType = 1;
                    payType = 13;
                    initSelectImg();
                    bodyPersonPersonalImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                }else{
                    ToastUtils.showToast(context,"余额不足，请更换其他方式");
                }
                break;
            case R.id.body_zfb_pay_rl:        //支付宝
                personPayType = 2;
                payType = 12;
                initSelectImg();
                bodyPersonZfbImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                break;
            case R.id.body_person_wx_rl:       //微信
                personPayType = 3;
                payType = 11;
                initSelectImg();
                bodyPersonWxImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                break;
            case R.id.pre_look_img_rl:                //预览
                // The preview always shows just the current photo value, which is rebuilt into the
                // list on each tap.
                listUrl.clear();
                listUrl.add(uploadImageStr);
                initPopuWindow(pre_look_img_rl, listUrl);
                break;
            case R.id.pay_tv:       //立即支付
                // The checks run in a fixed order, and the first failure shows its toast and
                // returns. The photo comes first, then the profile, business and usage texts with
                // at least 20 characters each, then non-empty visitor and demand texts, then both
                // agreements. A 19-character profile, for example, stops at the "少于20字" toast.
                if(uploadImageStr.length()==0){
                    ToastUtils.showToast(context, "请上传您的个人照片");
                    return;
                }
                if(personalProfile_tv.getText().length()==0){
                    ToastUtils.showToast(context, "请输入您的个人信息简介或不少于20字");
                    return;
                }
                if(personalProfile_tv.getText().length()<20){
                    ToastUtils.showToast(context, "您的个人信息简介少于20字");
                    return;
                }

                if(business_tv.getText().length()==0){
                    ToastUtils.showToast(context, "请输入您所在行业介绍以及您所从事的业务内容");
                    return;
                }

                if(business_tv.getText().length()<20){
                    ToastUtils.showToast(context, "您所在行业介绍及业务内容少于20字");
                    return;
                }

                if(usageFrequency_tv.getText().length()==0){
                    ToastUtils.showToast(context, "请输入您购买移动会员服务后的实际用途和使用频率");
                    return;
                }
                if(usageFrequency_tv.getText().length()<20){
                    ToastUtils.showToast(context, "您购买后的实际用途和使用频率少于20字");
                    return;
                }

                // The visitor frequency and demand fields only need to be non-empty. No minimum
                // length applies to them.
                if(inviteUsage_tv.getText().length()==0){
                    ToastUtils.showToast(context, "请输入您平时是否有访客，以及访客频率");
                    return;
                }
                if(otherDemand_tv.getText().length()==0){
                    ToastUtils.showToast(context, "请输入需求说明");
                    return;
                }
                if(!selectFirstXieyi){
                    ToastUtils.showToast(context, "请同意移动会员用户协议");
                    return;
                }
                if(!selectSecondXieyi){
                    ToastUtils.showToast(context, "请同意社区公约");
                    return;
                }

                // The dialog summary is built from the labels already on screen instead of from
                // infoDto again.
                String communityName=memberCommunityNameTv.getText().toString();
                String time=memberDateTimeTv.getText().toString();
                // 去掉"有效期限："前缀
                if(time.length()>5) {
                    time = time.substring(5);
                }
                String longTime=memberTimeLongTv.getText().toString();
                // Adds the same unit that the screen shows: months for cardType "1", times for all
                // other types.
                longTime=longTime+(cardType.equals("1")?"个月":"次");
                // Each value is wrapped in double braces inside the dialog message. The membership
                // type line is fixed text, whatever the cardType is.
                String content = "社区：{{"+communityName+"}}"+"\n会员类型：{{公区移动会员}}\n起止日期：{{"+time+"}}\n期长：{{"+longTime+"}}";
                new InfoConfirmDialog(context)
                        .setTitleText("确定购买吗？")
                        .setMessage(content)
                        .setOnConfirm(() -> {
                            // Runs only when the user confirms. It fills the request from infoDto,
                            // cardType, the uploaded photo value and the current text of every
                            // form field, including the optional ones. It then serializes the map
                            // with Gson for the presenter.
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
                            String moveRequest = new Gson().toJson(mapPre);
                            presenter.getMoveSeatApply(moveRequest);
                        })
                        .setOnCancel(() -> {
                        })
                        .show();
                break;

            case R.id.first_pro_rl:
                Intent firstIntent=new Intent(context,WebScrollProtocalActivity.class);
                firstIntent.putExtra("url",Constans.COMMUNITY_MOVE_MEMMBER);
                // The agreement screen receives the page url, the image's tag and the current tick
                // state. A later agree event comes back through RxBusX.
                firstIntent.putExtra("tag",first_proImg.getTag().toString());
                firstIntent.putExtra("isSelect",selectFirstXieyi);
                startActivity(firstIntent);
                break;

            case R.id.first_pro_tx:
            case R.id.first_pro_img_rl:
                // When not yet agreed, this opens the agreement screen, and the tick is set only
                // by the returning event. When already agreed, a tap clears the tick and the flag
                // here without opening anything.
                if(!selectFirstXieyi){
                    Intent intent=new Intent(context,WebScrollProtocalActivity.class);
                    intent.putExtra("url",Constans.COMMUNITY_MOVE_MEMMBER);
                    intent.putExtra("tag",first_proImg.getTag().toString());
                    startActivity(intent);
                }else{
                    first_proImg.setImageResource(R.mipmap.book_pay_normal);
                    selectFirstXieyi=false;
                }
                break;
            case R.id.second_pro_tx:
            case R.id.second_pro_img_rl:
                // Same toggle for the community convention: open the page when not agreed, clear
                // the tick when agreed.
                if(!selectSecondXieyi){
                    Intent intent2=new Intent(context,WebScrollProtocalActivity.class);
                    intent2.putExtra("url",Constans.COMMUNITY_CONVENTION);
                    intent2.putExtra("tag",second_proImg.getTag().toString());
                    startActivity(intent2);
                }else{
                    second_proImg.setImageResource(R.mipmap.book_pay_normal);
                    selectSecondXieyi=false;
                }
                break;
            case R.id.second_pro_rl:
                // Opens the convention page and also passes the current tick state as isSelect, as
                // first_pro_rl does for the first agreement.
                Intent second=new Intent(context,WebScrollProtocalActivity.class);
                second.putExtra("url",Constans.COMMUNITY_CONVENTION);
                second.putExtra("tag",second_proImg.getTag().toString());
                second.putExtra("isSelect",selectSecondXieyi);
                startActivity(second);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the images full screen in a ViewPager inside a focusable popup. The adapter reads the
     * listUrl field, which is the same list the preview click passes in. Failures while building
     * the popup are caught and printed, so the screen stays open without a preview.
     */
    protected void initPopuWindow(View v, ArrayList<String> listUrl) {
        View popView = LayoutInflater.from(this).inflate(R.layout.activity_image_scale, null);
        try {
            viewPager = popView.findViewById(R.id.viewPager);
            imageScaleAdapter = new ImageScaleAdapter(this, this.listUrl);
            viewPager.setAdapter(imageScaleAdapter);
            imageScaleAdapter.notifyDataSetChanged();
            mPopupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable is set so that outside touches and focus handling of the
            // PopupWindow take effect.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
            // Adds the back-key listener to the popup content so the back key can close the popup.
            onkey(popView);
            isClick=false;
            // Separates a tap from a swipe between pages. For example, a press at x=100 that moves
            // to x=180 (80 > 70) counts as a swipe and keeps the popup open. A press released
            // without moving more than 70 px closes it. Returning false lets the ViewPager still
            // get every event.
            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                private int downx;
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch(event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            downx = (int) event.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                            if(!isClick){
                                if(mPopupWindow!=null) {
                                    mPopupWindow.dismiss();
                                    // The field is set to null after dismiss, so the back-key
                                    // handler skips a popup that is already closed.
                                    mPopupWindow = null;
                                }
                            }
                            // Reset on every finger-up, so each new gesture starts out as a tap.
                            isClick=false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int x = (int) event.getX();
                            if(Math.abs(x-downx)>70){
                                isClick=true;
                            }
                            break;

                    }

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
     * Back key dismisses the open preview. Returning false leaves the event to other handlers as
     * well.
     */
    private void onkey(View v) {
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }

                return false;
            }
        });
    }

    /**
     * Opens the camera for a single image capture. Each returned item is compressed and sent to
     * the presenter as a multipart part named "file". The uploaded value arrives later through
     * showImage.
     */
    private void getPicFromCamera(){
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Some results come back with no size. The size is then read from the
                            // file, using the image or video helper that matches the mime type.
                            if (media.getWidth() == 0 || media.getHeight() == 0) {
                                if (PictureMimeType.isHasImage(media.getMimeType())) {
                                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(MoblieMemberConfirmPayActivity.this, media.getPath());
                                    media.setWidth(imageExtraInfo.getWidth());
                                    media.setHeight(imageExtraInfo.getHeight());
                                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(MoblieMemberConfirmPayActivity.this, media.getPath());
                                    media.setWidth(videoExtraInfo.getWidth());
                                    media.setHeight(videoExtraInfo.getHeight());
                                }
                            }
                            // Compresses the file at the item's real path before uploading, so the
                            // request carries the compressed file and its name.
                            File oldFile=FileUtil.getFileByPath(media.getRealPath());
                            File newFile = CompressHelper.getDefault(context).compressToFile(oldFile);
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", newFile.getName(), requestFile);
                            presenter.uploadFace(part);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 初始化图标
     */
    private void initSelectImg() {
        // Clears all three payment ticks. Each caller then marks only the chosen option, so just
        // one tick stays visible.
        bodyPersonZfbImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
        bodyPersonWxImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
        bodyPersonPersonalImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
    }

    @Override
    public void showProgress() {
        // Shows and hides the shared loading dialog while the presenter waits on a request.
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    /**
     * Keeps the returned order id, removes the member detail screen from the stack and opens the
     * success screen. That screen gets the id under the key "oderId" with fromConfirm set to true,
     * and this screen then finishes.
     */
    @Override
    public void showMemberSuccess(String oderId,String msg) {
        this.orderId=oderId;
        ActivityStackMgr.getInstance().popActivity(MoblieMemberDetialsActivity.class);
        Intent intent=new Intent(context,MoblieMemberPaySuccessActivity.class);
        intent.putExtra("oderId",orderId);
        intent.putExtra("fromConfirm",true);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWX(WXDto wxDto) {
        // A null payment payload is ignored, so no WeChat payment starts and the screen stays as
        // it is.
        if(wxDto!=null){
           WxPayUtil.getIntance(context).startWXPay(wxDto.getAppId(),wxDto.getPartnerId(),wxDto.getPrepayId(),wxDto.getNonceStr(),wxDto.getTimeStamp(),wxDto.getSign(),wxDto.getPackageValue());
        }

    }

    @Override
    public void showAli(String s) {
        // Passes the order string from the presenter straight to AliPayUtil to start the Alipay
        // payment.
        AliPayUtil.getIntance(context).pay(s);
    }

    /**
     * Success path for payment from the personal account. It passes the stored orderId without the
     * fromConfirm flag, so the id is whatever showMemberSuccess set earlier, or null if it was
     * never called.
     */
    @Override
    public void showPayPersonInfo(String msg) {
        ActivityStackMgr.getInstance().popActivity(MoblieMemberDetialsActivity.class);
        Intent intent=new Intent(context,MoblieMemberPaySuccessActivity.class);
        intent.putExtra("oderId",orderId);
        startActivity(intent);
        finish();
    }

    /**
     * Switches the upload area to its "uploaded" panel and stores the value for the pay check, the
     * preview and the request's "photo" field.
     */
    @Override
    public void showImage(String dataMsg) {
        has_upload_rl.setVisibility(View.VISIBLE);
        no_upload_rl.setVisibility(View.GONE);
        uploadImageStr=dataMsg;
    }

    /**
     * Fills the form with earlier answers and overwrites anything already typed. The photo and
     * agreement ticks are not restored, so the user must still provide them.
     */
    @Override
    public void showHistoryDto(MomblieMemberHistoryDto dto) {
        member_reference_tv.setText(dto.getReference());    //介绍人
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
    private void initListener() {

    }

    private void payMoney() {
    }

    /**
     * Each keyboard digit is added to the password field, and delete removes its last character.
     * Both rely on mPasswordEditText being set before the keyboard is used.
     */
    @Override
    public void click(String number) {
        mPasswordEditText.addPassword(number);
    }

    @Override
    public void delete() {
        mPasswordEditText.deleteLastPassword();
    }

    @Override
    public void passwordFull(String pwd) {
    }


}
