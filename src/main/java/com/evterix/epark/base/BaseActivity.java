package com.evterix.epark.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.utils.StatusBarUtil;
import com.evterix.epark.widget.dialogs.LoadingDialog;

/** Base of the app's screens: keeps them in ActivityStackMgr and sets the status bar. */
public class BaseActivity extends AppCompatActivity {
    protected BaseActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStackMgr.getInstance().pushActivity(this);
        setStatusBar();
    }

    /** A white status bar with dark icons; screens with a picture at the top change it. */
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    /** Shows the spinner while a request runs. */
    public void showProgress() {
        LoadingDialog.show(this);
    }

    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    protected void onDestroy() {
        ActivityStackMgr.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
