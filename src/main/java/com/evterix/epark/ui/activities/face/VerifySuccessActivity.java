/*
 * Shows the result of a face check and sends one of two requests through the presenter, chosen by
 * the "isLoginVerify" extra. On the login path it posts the lock token and the push registration
 * id; on success it saves the returned user and opens the main screen. On the other path it posts
 * the name, the id number and an id type mapped from the card type; on success it saves a verified
 * flag. The close button and the back key both pop the face, input, login and code screens from
 * the shared activity stack, then finish this one.
 */
package com.evterix.epark.ui.activities.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.VerifySuccessContract;
import com.evterix.epark.mvp.presenters.VerifySuccessPresenter;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.LoginActivity;
import com.evterix.epark.ui.activities.VerifyCodeActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class VerifySuccessActivity extends BaseActivity implements VerifySuccessContract.VerifySuccessView {

    private static final String TAG = "VerifySuccessActivity";
    private VerifySuccessPresenter presenter;
    /**
     * Starts at 3, which matches cardType 0, so any card type outside 0 to 3 also ends up as 3.
     */
    private int idType = 3;

    private Map map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_success);

        presenter = new VerifySuccessPresenter(this);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String name = intent.getStringExtra("name");
        String lockToken = intent.getStringExtra("lockToken");
        // With no extra this is false, so the request with name and id number is sent.
        Boolean isLoginVerify = intent.getBooleanExtra("isLoginVerify", false);
        int cardType = intent.getIntExtra("cardType", 0);
        // Maps the card type to the id type sent to the server: 0→3, 1→5, 2→6, 3→4. For example,
        // cardType 3 gives idType 4.
        if (cardType == 0) {
            idType = 3;
        } else if (cardType == 1) {
            idType = 5;
        } else if (cardType == 2) {
            idType = 6;
        } else if (cardType == 3) {
            idType = 4;
        }
        boolean needApply = intent.getBooleanExtra("needApply", false);
        Button btn_return_home = findViewById(R.id.btn_return_home);

        // The map is raw so string and int values can sit in it together. Gson writes idType as a
        // JSON number and the other values as strings.
        map = new HashMap();
        if (isLoginVerify) {
            map.put("lockToken", lockToken);
            // Only the login path adds the push registration id; the other path sends no token
            // fields.
            map.put("registrationId", JPushInterface.getRegistrationID(context));
        } else {
            map.put("name", name);
            map.put("idNo", id);
            map.put("idType", idType);
        }

        Gson gson = new Gson();
        String json = gson.toJson(map);


        if (isLoginVerify) {
            // The button is hidden here because a successful login leaves this screen by itself
            // through showLoginFaceSuccess.
            presenter.LoginFaceVerify(json);
            btn_return_home.setVisibility(View.GONE);
        } else {
            presenter.verify(json);
            btn_return_home.setVisibility(View.VISIBLE);
        }
        btn_return_home.setText("关闭");
        btn_return_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops each listed screen by class before finishing, so leaving this screen does
                // not land back in the face or login flow.
                ActivityStackMgr.getInstance().popActivity(SettingFaceActivity.class);
                ActivityStackMgr.getInstance().popActivity(InputActivity.class);
                ActivityStackMgr.getInstance().popActivity(HomeFaceActivity.class);
                ActivityStackMgr.getInstance().popActivity(LoginActivity.class);
                ActivityStackMgr.getInstance().popActivity(VerifyCodeActivity.class);
                finish();
            }
        });


    }


    public void onClose(View view) {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//KEYCODE_BACK是回退键
            // Runs the same stack cleanup as the close button, so back and close leave the user in
            // the same place.
            ActivityStackMgr.getInstance().popActivity(SettingFaceActivity.class);
            ActivityStackMgr.getInstance().popActivity(InputActivity.class);
            ActivityStackMgr.getInstance().popActivity(HomeFaceActivity.class);
            ActivityStackMgr.getInstance().popActivity(LoginActivity.class);
            ActivityStackMgr.getInstance().popActivity(VerifyCodeActivity.class);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void showInfo(String data) {
        // Only the verified flag is stored; the data argument is not read.
        SharePrefUtil.saveBoolean(context, Constans.ISVERIFY, true);

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showLoginFaceSuccess(UserDto data) {
        // The user is saved before MainActivity starts, and this screen finishes so back does not
        // return to it.
        SharePrefUtil.saveUserInfo(context, data);
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }
}
