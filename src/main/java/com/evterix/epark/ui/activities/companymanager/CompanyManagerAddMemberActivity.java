/*
 * Collects a company member's details in a form and sends them to a presenter as a JSON body,
 * either to add a new member or to update an existing one. When the launching intent carries a
 * userId extra, the screen switches to edit mode, and the presenter's showDetail callback fills
 * the form. In both modes showDepart fills the sex, certificate-type and department pick lists.
 * Choosing an ID photo runs the camera or gallery, then a system crop, then a multipart upload
 * whose URL comes back through showImgUrl and is sent later by save. The chosen codes and the
 * uploaded URL live in fields shared by these callbacks and the save step.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.AddMemberCertificateDto;
import com.evterix.epark.bean.AddMemberDepartDto;
import com.evterix.epark.bean.AddMemberSexDto;
import com.evterix.epark.bean.MemberDetailDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerAddMemberContract;
import com.evterix.epark.mvp.presenters.CompanyManagerMemberAddPresenter;
import com.evterix.epark.ui.adapters.AddMemberDepartAdapter;
import com.evterix.epark.ui.adapters.AddMemberPapersAdapter;
import com.evterix.epark.ui.adapters.AddMemberSexAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DialogNotify;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the view side of CompanyManagerAddMemberContract: the presenter calls back into
 * showProgress, hideProgress, showInfo, showDetail, showDepart, showImgUrl and showErrorMsg.
 */
public class CompanyManagerAddMemberActivity extends BaseActivity implements CompanyManagerAddMemberContract.CompanyManagerMemberAddView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_member_name_edit)
    EditText addMemberNameEdit;
    @BindView(R.id.add_member_sex_rl)
    RelativeLayout addMemberSexRl;
    @BindView(R.id.add_member_sex_tv)
    TextView addMemberSexTv;
    @BindView(R.id.add_member_img_rl)
    RelativeLayout addMemberImgRl;
    @BindView(R.id.add_member_img)
    RoundedImageView addMemberImg;
    @BindView(R.id.add_member_phone_edit)
    EditText addMemberPhoneEdit;
    @BindView(R.id.add_member_papers_tv)
    TextView addMemberPapersTv;
    @BindView(R.id.add_member_papers_rl)
    RelativeLayout addMemberPapersRl;
    @BindView(R.id.add_member_papers_num_edit)
    EditText addMemberPapersNumEdit;
    @BindView(R.id.add_member_depart_tv)
    TextView addMemberDepartTv;
    @BindView(R.id.add_member_depart_rl)
    RelativeLayout addMemberDepartRl;
    @BindView(R.id.add_member_position_edit)
    EditText addMemberPositionEdit;
    @BindView(R.id.add_member_email_edit)
    EditText addMemberEmailEdit;
    @BindView(R.id.add_member_sava_tv)
    TextView addMemberSavaTv;
    /**
     * Anchor view for every bottom popup shown through PopupUtils.showWindow.
     */
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.add_member_add_img_rl)
    RelativeLayout addMemberAddImgRl;
    /**
     * Adapters are built once in initView over the three lists below and reused by every popup, so
     * those lists must be changed in place, never reassigned.
     */
    private AddMemberPapersAdapter addMemberPapersAdapter;
    private AddMemberDepartAdapter addMemberDepartAdapter;
    private AddMemberSexAdapter addMemberSexAdapter;
    /**
     * Option lists filled by showDepart; the popups index into them with the tapped row position,
     * so each list has to stay in the same order as its adapter's rows.
     */
    private List<AddMemberDepartDto> listd = new ArrayList<>();
    private List<AddMemberCertificateDto> listC = new ArrayList<>();
    private List<AddMemberSexDto> listS = new ArrayList<>();
    /**
     * Codes picked from the popups or loaded by showDetail. An empty string means nothing is
     * chosen: save treats that as missing for sex and certificate type, and leaves department out.
     */
    private String sexCode = "";
    private String papersCode = "";
    private String departCode = "";
    /**
     * Raw map reused for every save; it is cleared first so a field left blank on a second save
     * does not carry the earlier value into the JSON.
     */
    private Map map = new HashMap();
    private CompanyManagerMemberAddPresenter addPresenter;
    /**
     * Server URL of the ID photo, set by showImgUrl after an upload or by showDetail in edit mode;
     * while empty, no photo key is sent.
     */
    private String imgUrl = "";
    /**
     * Empty in add mode; in edit mode it holds the member id, which decides both the save call and
     * what showInfo does.
     */
    private String userId = "";
    /**
     * Request codes that onActivityResult switches on to tell the gallery, camera and crop results
     * apart.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    //剪裁图片
    private static final int CROP_SMALL_PICTURE = 3;
    /**
     * File the camera writes into; onActivityResult reads it back, so getPicFromCamera must have
     * set it before a camera result arrives.
     */
    private File tempFile;
    /**
     * Crop output path, set lazily by getPath and decoded when the crop returns.
     */
    private String mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager_add_member_layout);
        // Binding has to follow setContentView so the @BindView fields find their views, and
        // initView runs after the presenter exists because it calls the presenter at once.
        ButterKnife.bind(this);
        addPresenter = new CompanyManagerMemberAddPresenter(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Edit mode is chosen only when the extras contain userId; the title changes and the
        // stored member data is requested, arriving later in showDetail.
        if (intent != null && intent.getExtras() != null) {
            if (intent.hasExtra("userId")) {
                userId = intent.getStringExtra("userId");
                title.setText("修改员工");
                addPresenter.getMemberInfo(userId);
            }
        }
        // The adapters wrap lists that are still empty; getCertificateDept fills them later
        // through showDepart, so a popup opened before that reply shows no rows.
        addMemberPapersAdapter = new AddMemberPapersAdapter(context, listC);
        addMemberDepartAdapter = new AddMemberDepartAdapter(context, listd);
        addMemberSexAdapter = new AddMemberSexAdapter(context, listS);
        addPresenter.getCertificateDept();
    }

    @OnClick({R.id.add_member_add_img_rl, R.id.back, R.id.add_member_papers_rl, R.id.add_member_depart_rl, R.id.add_member_sava_tv, R.id.add_member_sex_rl})
    public void onClick(View view) {
        // Every action except back hides the soft keyboard first, so a popup or the save request
        // is not covered by it.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_member_add_img_rl:
                hintKbTwo();
                initHeadPop();
                break;
            case R.id.add_member_papers_rl:
                hintKbTwo();
                initPapersPop();
                break;
            case R.id.add_member_sava_tv:
                hintKbTwo();
                save();
                break;
            case R.id.add_member_depart_rl:
                hintKbTwo();
                initDepartPop();
                break;
            case R.id.add_member_sex_rl:
                hintKbTwo();
                initSexPop();
                break;
            default:
                break;
        }
    }

    private void save() {
        // drop values left over from a previous save
        map.clear();
        // Checks run in a fixed order and stop at the first missing required value: name, sex,
        // phone, certificate type, then certificate number, each with its own toast. The name is
        // taken as typed, without trim(), unlike the other text fields.
        String name = addMemberNameEdit.getText().toString();
        if (!StringUtil.isNullOrEmpty(name)) {
            map.put("name", name);
        } else {
            ToastUtils.showToast(context, "请输入姓名");
            return;
        }
        if (!StringUtil.isNullOrEmpty(sexCode)) {
            map.put("sex", sexCode);
        } else {
            ToastUtils.showToast(context, "请选择性别");
            return;
        }
        String phone = addMemberPhoneEdit.getText().toString().trim();
        if (!StringUtil.isNullOrEmpty(phone)) {
            map.put("mobile", phone);
        } else {
            ToastUtils.showToast(context, "请输入手机号");
            return;
        }
        if (!StringUtil.isNullOrEmpty(papersCode)) {
            map.put("certificateType", papersCode);
        } else {
            ToastUtils.showToast(context, "请选择证件类型");
            return;
        }
        String papersNum = addMemberPapersNumEdit.getText().toString().trim();
        if (!StringUtil.isNullOrEmpty(papersNum)) {
            map.put("idNo", papersNum);
        } else {
            ToastUtils.showToast(context, "请输入证件号码");
            return;
        }
        // Department, position (sent as skill), email and photo URL are optional and added only
        // when non-empty, so an empty one leaves its key out of the JSON rather than sending a
        // blank value.
        if (!StringUtil.isNullOrEmpty(departCode)) {
            map.put("department", departCode);
        }
        String skill = addMemberPositionEdit.getText().toString().trim();
        if (!StringUtil.isNullOrEmpty(skill)) {
            map.put("skill", skill);
        }
        String email = addMemberEmailEdit.getText().toString().trim();
        if (!StringUtil.isNullOrEmpty(email)) {
            map.put("email", email);
        }
        if (!StringUtil.isNullOrEmpty(imgUrl)) {
            map.put("idCardPhoto", imgUrl);
        }

        // Example: name, sex code 1, phone, certificate type and number filled and nothing else
        // set gives a JSON object with exactly the keys name, sex, mobile, certificateType and
        // idNo.
        String body = new Gson().toJson(map);
        LogUtil.logI("body = " + body);
        // An empty userId means add mode and calls addMember; otherwise the same body updates the
        // member with that id.
        if (StringUtil.isNullOrEmpty(userId)) {
            addPresenter.addMember(body);
        } else {
            addPresenter.changeMemberInfo(userId, body);
        }
    }

    /**
     * Called by the presenter around its requests; the loading dialog is reached through
     * LoadingDialog's static show and dissmiss.
     */
    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String msg) {
        // Success callback; the msg text is not shown. In edit mode it toasts and closes the
        // screen; in add mode it records an analytics event and opens a two-button dialog.
        if (!StringUtil.isNullOrEmpty(userId)) {
            ToastUtils.showToast(context, "操作成功");
            finish();
        } else {
            MobclickAgent.onEvent(context, Constans.MINE_TEAM_MEMBER_ADD_SUCCESS);
            final DialogNotify dialogNotify = new DialogNotify(context, "", "添加成功", "继续添加", "完成");
            dialogNotify.show();
            dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {
                    clearActivity();
                    dialogNotify.dismiss();
                }
            });
        }
    }

    /**
     * Resets every input and code to its add-mode state, including the hint texts, their grey
     * colour and the placeholder shown in place of the photo. imgUrl is emptied so the previous
     * photo is not sent with the next member; userId is left as it is.
     */
    private void clearActivity() {
        addMemberNameEdit.setText("");
        sexCode = "";
        addMemberSexTv.setText("请选择性别");
        addMemberSexTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
        addMemberPhoneEdit.setText("");
        papersCode = "";
        addMemberPapersTv.setText("请设置证件类型");
        addMemberPapersTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
        addMemberPapersNumEdit.setText("");
        departCode = "";
        addMemberDepartTv.setText("设置所属部门");
        addMemberDepartTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
        addMemberPositionEdit.setText("");
        addMemberEmailEdit.setText("");
        addMemberImgRl.setVisibility(View.VISIBLE);
        addMemberImg.setVisibility(View.GONE);
        imgUrl = "";
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showImgUrl(String result) {
        imgUrl = result;
    }

    @Override
    public void showDepart(List<AddMemberDepartDto> depart, List<AddMemberCertificateDto> certificate, List<AddMemberSexDto> sex) {
        // Each non-empty list is appended to its backing list and its adapter is refreshed. A null
        // or empty list leaves that choice untouched, and a second call would add its entries
        // after the existing ones.
        if (certificate != null && certificate.size() > 0) {
            listC.addAll(certificate);
            addMemberPapersAdapter.notifyDataSetChanged();
        }
        if (depart != null && depart.size() > 0) {
            listd.addAll(depart);
            addMemberDepartAdapter.notifyDataSetChanged();
        }
        if (sex != null && sex.size() > 0) {
            listS.addAll(sex);
            addMemberSexAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDetail(MemberDetailDto dto) {
        // Only non-empty fields overwrite the form, so anything the server leaves blank keeps its
        // hint. Codes and display names are stored apart: the code fields are what save sends, and
        // the text views only show the names.
        if (dto != null) {
            if (!StringUtil.isNullOrEmpty(dto.getName())) {
                addMemberNameEdit.setText(dto.getName());
            }
            if (!StringUtil.isNullOrEmpty(dto.getSex())) {
                sexCode = dto.getSex();
                addMemberSexTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                // Sex code "1" shows 男 and any other non-empty code shows 女; the code itself is
                // kept unchanged in sexCode.
                if ("1".equals(dto.getSex())) {
                    addMemberSexTv.setText("男");
                } else {
                    addMemberSexTv.setText("女");
                }
            }
            if (!StringUtil.isNullOrEmpty(dto.getMobile())) {
                addMemberPhoneEdit.setText(dto.getMobile());
            }
            if (!StringUtil.isNullOrEmpty(dto.getCertificateType())) {
                papersCode = dto.getCertificateType();
            }
            if (!StringUtil.isNullOrEmpty(dto.getCertificateTypeName())) {
                addMemberPapersTv.setText(dto.getCertificateTypeName());
                addMemberPapersTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            }
            if (!StringUtil.isNullOrEmpty(dto.getIdNo())) {
                addMemberPapersNumEdit.setText(dto.getIdNo());
            }
            if (!StringUtil.isNullOrEmpty(dto.getDeptName())) {
                addMemberDepartTv.setText(dto.getDeptName());
                addMemberDepartTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            }
            if (!StringUtil.isNullOrEmpty(dto.getDepartment())) {
                departCode = dto.getDepartment();
            }
            if (!StringUtil.isNullOrEmpty(dto.getSkill())) {
                addMemberPositionEdit.setText(dto.getSkill());
            }
            if (!StringUtil.isNullOrEmpty(dto.getEmail())) {
                addMemberEmailEdit.setText(dto.getEmail());
            }
            // An existing photo swaps the placeholder for the image view and keeps its URL in
            // imgUrl, so saving without picking a new photo sends the same URL again.
            if (!StringUtil.isNullOrEmpty(dto.getIdCardPhoto())) {
                addMemberImgRl.setVisibility(View.GONE);
                addMemberImg.setVisibility(View.VISIBLE);
                imgUrl = dto.getIdCardPhoto();
                Glide.with(context).load(dto.getIdCardPhoto()).into(addMemberImg);
            }
        }
    }

    private void initSexPop() {
        // A fresh popup view is inflated on every tap, and the shared adapter is attached to the
        // new ListView each time.
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
        final PopupWindow remindWindow = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ListView remindLv = view.findViewById(R.id.schedule_remind_pop_lv);
        remindLv.setAdapter(addMemberSexAdapter);
        remindLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into listS because the adapter was built on that same
                // list, so the shown name and the value sent as sex come from one entry.
                addMemberSexTv.setText(listS.get(position).getName());
                addMemberSexTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                sexCode = listS.get(position).getValue();
                remindWindow.dismiss();
            }
        });
        View cancel = view.findViewById(R.id.schedule_repeat_pop_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindWindow.dismiss();
            }
        });
    }

    private void initDepartPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
        final PopupWindow remindWindow = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ListView remindLv = view.findViewById(R.id.schedule_remind_pop_lv);
        remindLv.setAdapter(addMemberDepartAdapter);
        remindLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The department id is turned into a String with + "" to fit the String code
                // field; for an id of 12, departCode becomes "12".
                addMemberDepartTv.setText(listd.get(position).getName());
                addMemberDepartTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                departCode = listd.get(position).getId() + "";
                remindWindow.dismiss();
            }
        });
        View cancel = view.findViewById(R.id.schedule_repeat_pop_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindWindow.dismiss();
            }
        });
    }

    private void initPapersPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
        final PopupWindow remindWindow = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ListView remindLv = view.findViewById(R.id.schedule_remind_pop_lv);
        remindLv.setAdapter(addMemberPapersAdapter);
        remindLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addMemberPapersTv.setText(listC.get(position).getName());
                addMemberPapersTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                // Certificate type stores the entry's code, while sex stores getValue and
                // department stores getId; each popup reads the field its DTO uses.
                papersCode = listC.get(position).getCode();
                remindWindow.dismiss();
            }
        });
        View cancel = view.findViewById(R.id.schedule_repeat_pop_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindWindow.dismiss();
            }
        });
    }

    /**
     * 关闭软键盘
     */
    private void hintKbTwo() {
        // The keyboard is hidden only when the input method is active and a focused view has a
        // window token; otherwise nothing happens. HIDE_NOT_ALWAYS leaves a keyboard that was
        // forced open in place.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Offers two sources for the ID photo. Both ask for storage and camera permission together,
     * and the popup stays open if the combined result is refused.
     */
    private void initHeadPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_img_pop_layout, null);
        TextView photo = view.findViewById(R.id.edit_pop_photo);
        TextView picture = view.findViewById(R.id.edit_pop_picture);
        TextView cancel = view.findViewById(R.id.edit_pop_cancel);
        final PopupWindow popupWindow = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo option opens the gallery through getPicFromAlbm once RxPermissions
                // reports both permissions granted.
                RxPermissions rxPermissions = new RxPermissions(context);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            getPicFromAlbm();
                            popupWindow.dismiss();
                        } else {
                            ToastUtils.showToast(context, "请开启权限");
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
        });
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture option starts the camera once the same pair of permissions is
                // granted.
                RxPermissions rxPermissions = new RxPermissions(context);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            getPicFromCamera();
                            popupWindow.dismiss();
                        } else {
                            ToastUtils.showToast(context, "请开启权限");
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
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Each shot gets a new name made of the current time in milliseconds plus .png, in the
     * external storage root.
     */
    private void getPicFromCamera() {
        // 用于保存调用相机拍照后所生成的文件
        tempFile = new File(Environment.getExternalStorageDirectory()
                .getPath(), System.currentTimeMillis() + ".png");
        // 跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {   //如果在Android7.0以上,使用FileProvider获取Uri
            // The capture app needs write access to the content URI because it writes the photo
            // there.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(CompanyManagerAddMemberActivity.this, getPackageName() + ".fileprovider", tempFile));
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The result arrives in onActivityResult under CAMERA_REQUEST_CODE, and the photo is read
        // from tempFile, not from the returned intent.
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void getPicFromAlbm() {
        // The chosen item's URI comes back as the result intent's data under ALBUM_REQUEST_CODE.
        Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        picIntent.setType("image/*");
        startActivityForResult(picIntent, ALBUM_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results move through two steps: camera and gallery results go to startPhotoZoom, and
        // only the crop result leads to display and upload. A cancelled step ends the chain with
        // nothing changed.
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:// 获取摄影图片
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {   //如果在Android7.0以上,使用FileProvider获取Uri
                        // The camera file is turned back into the same kind of URI used when the
                        // shot was started, a FileProvider URI on API 24 and up.
                        startPhotoZoom(FileProvider.getUriForFile(CompanyManagerAddMemberActivity.this, getPackageName() + ".fileprovider", tempFile));
                    } else {    //否则使用Uri.fromFile(file)方法获取Uri
                        startPhotoZoom(Uri.fromFile(tempFile));
                    }
                }
                break;
            case ALBUM_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The gallery returns the picked image's URI in data.
                    startPhotoZoom(data.getData());
                }
                break;
            case CROP_SMALL_PICTURE:
                // The crop result is read from the file at mFile, not from the intent. The cropper
                // was told not to return data, so data and the result code here only gate whether
                // the crop counts as finished.
                if (data != null && resultCode == RESULT_OK) {
                    // this.mFile is the crop output path from getPath; the local RequestBody named
                    // mFile further down hides that field only from its own declaration onward.
                    Bitmap bm = BitmapFactory.decodeFile(this.mFile);
                    // A file that cannot be decoded stops here, leaving the form and imgUrl as
                    // they were.
                    if (bm == null) {
                        break;
                    }
                    addMemberImgRl.setVisibility(View.GONE);
                    addMemberImg.setVisibility(View.VISIBLE);
                    addMemberImg.setImageBitmap(bm);
                    // The bitmap is written again as main.jpg in the external storage root, and
                    // that copy is what gets uploaded. A failed write skips the upload, but the
                    // preview already shows the new image.
                    String path = saveImage("main", bm);
                    if (path == null) {
                        break;
                    }
                    File f = new File(path);
                    RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                    // The upload part uses the form field name "file" and the file's own name,
                    // main.jpg; the server URL comes back through showImgUrl.
                    MultipartBody.Part file = MultipartBody.Part.createFormData("file", f.getName(), mFile);
                    Map map = new HashMap();
                    map.put("file", f);
                    addPresenter.upload(file);
                } else {
                    Log.e("data", "data为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the system crop action on the given image and asks for a file output instead of
     * bitmap data in the result.
     */
    protected void startPhotoZoom(Uri uri) {
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        DensityUtil.dpToPx(context, 345);
        // aspectX,aspectY 是宽高的比例
        intent.putExtra("aspectX", DensityUtil.dpToPx(context, 390));
        intent.putExtra("aspectY", DensityUtil.dpToPx(context, 240));
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", DensityUtil.dpToPx(context, 390));
        intent.putExtra("outputY", DensityUtil.dpToPx(context, 240));
        // With return-data false, the cropper writes to the output URI and the result intent
        // carries no bitmap; onActivityResult reads the file instead.
        intent.putExtra("return-data", false);
        // The parent folder, EPARK under external storage, is created if missing so the cropper
        // can write there.
        File file = new File(this.getPath());
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The output URI always comes from Uri.fromFile, on every API level, unlike the camera
        // step.
        intent.putExtra("output", Uri.fromFile(file));
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * 照片的路径
     */
    public String getPath() {
        // The path is fixed once and then reused, so each crop overwrites the same main.png.
        if (mFile == null)
            mFile = Environment.getExternalStorageDirectory() + "/EPARK/main.png";
        return mFile;
    }

    public String saveImage(String fileName, Bitmap bmp) {
        // Saves into the external storage root; mkdir runs only if that root does not exist.
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name gets .jpg appended, so saveImage("main", bmp) writes main.jpg, and each call
        // with the same name replaces the earlier file.
        fileName += ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Written as JPEG at quality 100. The absolute path is returned on success and null on
            // any IOException, which the caller treats as a failed save.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
