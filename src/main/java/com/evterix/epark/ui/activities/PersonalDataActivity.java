/*
 * Shows the profile passed as the "user" extra and lets the user edit it. Sex is kept in the sex
 * field, while birthday and zodiac live only in their TextViews; saving reads all of them into one
 * JSON for updateUserInfo. A picked avatar is copied to a cache file and uploaded right away, and
 * showImage then loads the returned url. The zodiac comes back from ZodiacSelectActivity through
 * onActivityResult.
 */
package com.evterix.epark.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.mvp.contracts.PersonalDataContract;
import com.evterix.epark.mvp.presenters.PersonalDataPresenter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Personal data of the user handed in as "user": the avatar (uploaded as soon as it is picked),
 * nickname, sex ("1" male, "2" female), birthday, zodiac sign (ZodiacSelectActivity) and email,
 * saved together.
 */
public class PersonalDataActivity extends BaseActivity implements PersonalDataContract.PersonalDataView, View.OnClickListener {
    /**
     * The two request codes let onActivityResult tell the image pick from the zodiac pick.
     */
    private static final int REQUEST_AVATAR = 5;
    private static final int REQUEST_ZODIAC = 6;
    private PersonalDataPresenter presenter;
    private ImageView avatarImg;
    private EditText nicknameEdit;
    private EditText emailEdit;
    private TextView sexTv;
    private TextView birthdayTv;
    private TextView zodiacTv;
    /**
     * Raw code sent on save, "1" or "2"; it stays null when the user had no sex and none was
     * picked.
     */
    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_data_activity);
        presenter = new PersonalDataPresenter(this);
        avatarImg = findViewById(R.id.personal_avatar_img);
        nicknameEdit = findViewById(R.id.personal_nickname_edit);
        emailEdit = findViewById(R.id.personal_email_edit);
        sexTv = findViewById(R.id.personal_sex_tv);
        birthdayTv = findViewById(R.id.personal_birthday_tv);
        zodiacTv = findViewById(R.id.personal_zodiac_tv);
        // The activity is the one listener for all six views and tells them apart by id in
        // onClick.
        for (View v : new View[]{findViewById(R.id.back), avatarImg, sexTv, birthdayTv, zodiacTv, findViewById(R.id.personal_save_tv)}) {
            v.setOnClickListener(this);
        }
        // Without the extra every field stays blank and sex stays null.
        UserDto user = (UserDto) getIntent().getSerializableExtra("user");
        if (user != null) {
            if (!StringUtil.isNullOrEmpty(user.getAvatar())) {
                Glide.with(context).load(user.getAvatar()).into(avatarImg);
            }
            nicknameEdit.setText(user.getNickname());
            emailEdit.setText(user.getEmail());
            showSex(user.getSex());
            birthdayTv.setText(user.getBirthday());
            zodiacTv.setText(user.getConstellation());
        }
    }

    /**
     * Keeps the code and its label in step; any non-empty value other than "1" is shown as 女.
     */
    private void showSex(String value) {
        sex = value;
        sexTv.setText(StringUtil.isNullOrEmpty(value) ? "" : "1".equals(value) ? "男" : "女");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.personal_avatar_img:
                // The user picks any image provider; the chosen content Uri comes back under
                // REQUEST_AVATAR.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR);
                break;
            case R.id.personal_sex_tv:
                new AlertDialog.Builder(context).setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is 0 for 男 and 1 for 女, so adding 1 gives the codes "1" and "2".
                        showSex(String.valueOf(which + 1));
                    }
                }).show();
                break;
            case R.id.personal_birthday_tv:
                // The picker opens at today's date, not at the birthday already shown.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // DatePicker months start at 0, so year 1990, month 4, day 3 becomes
                        // "1990-05-03".
                        birthdayTv.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.personal_zodiac_tv:
                startActivityForResult(new Intent(context, ZodiacSelectActivity.class), REQUEST_ZODIAC);
                break;
            case R.id.personal_save_tv:
                // Birthday and zodiac are sent as the shown text, so unchanged values from the
                // user extra go back as they were; the avatar is not part of this request.
                Map<String, Object> map = new HashMap<>();
                map.put("nickname", nicknameEdit.getText().toString().trim());
                map.put("sex", sex);
                map.put("birthday", birthdayTv.getText().toString());
                map.put("constellation", zodiacTv.getText().toString());
                map.put("email", emailEdit.getText().toString().trim());
                presenter.updateUserInfo(new Gson().toJson(map));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ZodiacSelectActivity answers with result code 6
        if (requestCode == REQUEST_ZODIAC && resultCode == 6 && data != null) {
            zodiacTv.setText(data.getStringExtra("result"));
        }
        // Only a successful pick that carries a Uri is uploaded; a cancelled pick does nothing.
        if (requestCode == REQUEST_AVATAR && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The same cache name is used each time, so every pick overwrites the previous copy.
            File file = new File(getCacheDir(), "avatar.jpg");
            // Both streams are closed when the block ends, so the file is complete before it is
            // uploaded.
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                // If the copy fails, nothing is uploaded.
                showErrorMsg("图片读取失败");
                return;
            }
            // Always labelled image/jpeg, whatever format the picked image has.
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // Sent as the form part "file" named avatar.jpg; on success the presenter answers
            // through showImage.
            presenter.uploadFile(MultipartBody.Part.createFormData("file", file.getName(), body));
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
    public void showImage(String imgUrl) {
        // Loads the url the server returned, not the local copy.
        Glide.with(context).load(imgUrl).into(avatarImg);
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }
}
