/*
 * Shows the launch screen: a GIF that plays once, then a consent dialog while consent is still
 * pending, and finally navigation to the guide screen on first launch or the main screen
 * otherwise. Confirming consent starts push and SDK setup. Navigation runs on one of two clocks: a
 * 2-second Timer started by requestAllPermission, or a Handler that ticks once a second. The
 * Handler takes over when showDto receives a page with its show flag set, and it leaves at tick 6
 * while an advert image is shown. The advert image is cached on disk, with its URL and path kept
 * in shared preferences, so a later launch with the same URL decodes the file instead of
 * downloading it.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evterix.epark.R;
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.SplashDto;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.https.Constans;
import com.evterix.epark.https.downloadfile.DownloadProgressListener;
import com.evterix.epark.mvp.contracts.SplashContract;
import com.evterix.epark.mvp.presenters.SplashPresenter;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.widget.StatusBarUtil;
import com.evterix.epark.widget.dialogs.YinSiDialog;
import com.mob.MobSDK;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity implements SplashContract.SplashView {
    @BindView(R.id.splash_time_tv)
    TextView splashTimeTv;
    @BindView(R.id.splash_img)
    ImageView splashImg;
    @BindView(R.id.splash_skip_ll)
    LinearLayout splashSkipLl;
    /**
     * Holds the 2-second navigation task; showDto cancels it so that the tick counter decides when
     * to leave instead.
     */
    Timer timer = new Timer();
    private SplashPresenter presenter;
    /**
     * Read from preference first_pref, defaulting to true; true routes both navigation methods to
     * GuideActivity.
     */
    private static boolean isFirstIn = false;
    /**
     * True means consent is still pending: the preference defaults to true and onConfirmClick
     * saves false, so the dialog appears only until it is confirmed once.
     */
    private static boolean isAgree = false;
    private boolean isloginout;

    private static final int MY_WRITE_EXTERNAL_STORAGE = 1;
    private boolean isgreepersition;
    private SplashDto splashDto;
    private Bitmap bitmap;
    /**
     * Seconds counted by the Handler; countNum leaves the screen when this reaches its limit.
     */
    int timeCount = 0;
    /**
     * Cleared by skipping, by opening the web page or by reaching the limit; once false, the
     * Handler stops re-posting its message.
     */
    boolean continueCount = true;
    /**
     * URL of the advert image being shown; showInfo stores it so the next launch can compare
     * against it.
     */
    private String imgUrl = "";
    private String lockPwd;
    private String uid;
    YinSiDialog yinSiDialog;
    private boolean agree_yinsi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        presenter = new SplashPresenter(this);
        ButterKnife.bind(this);

        // Plays the bundled GIF a single time, because onResourceReady sets the loop count to 1;
        // returning false in both callbacks still lets Glide put the result or error on the view.
        Glide.with(context).asGif().load(R.mipmap.aces).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target,
                                        boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                resource.setLoopCount(1);
                return false;
            }
        }).into(splashImg);

        isFirstIn = SharePrefUtil.getBoolean(this, "first_pref", true);
        isAgree = SharePrefUtil.getBoolean(this, "isAgree", true);
        yinSiDialog = new YinSiDialog(context, "服务协议和隐私政策", "");
        // While consent is pending, collection is switched off and the dialog blocks the start;
        // push, Mob and the navigation clocks begin only after confirm.
        if (isAgree) {
            JCollectionAuth.setAuth(context, false);
            yinSiDialog.show();
            yinSiDialog.setListener(new YinSiDialog.OnBanClickLisenter() {
                @Override
                public void onConfirmClick() {
                    JPushInterface.setDebugMode(true);
                    JPushInterface.init(getApplicationContext());
                    SharePrefUtil.saveString(context, "deviceId", JPushInterface.getRegistrationID(getApplicationContext()));
                    JCollectionAuth.setAuth(context, true);
                    BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(getApplicationContext());
                    builder.statusBarDrawable = R.mipmap.calendar_date_bg;
                    JPushInterface.setPushNotificationBuilder(1, builder);
                    // Saving false here is what keeps the dialog from showing on the next launch.
                    SharePrefUtil.saveBoolean(context, "isAgree", false);
                    MobSDK.submitPolicyGrantResult(true, null);
                    yinSiDialog.dismiss();
                    // Navigation is scheduled only now, so the screen waits on the dialog for as
                    // long as the user does.
                    requestAllPermission();
                    long millis = Calendar.getInstance().getTimeInMillis();
                    // Records when consent was given, in epoch milliseconds.
                    SharePrefUtil.saveLong(context, Constans.AGREETIME,millis);
                }

                @Override
                public void onCancelClick() {
                    // Refusing consent closes every activity on the stack, so the app ends instead
                    // of going on.
                    ActivityStackMgr.getInstance().popAllActivity();
                }
            });
        } else {
            requestAllPermission();

        }


    }

    @OnClick({R.id.splash_img, R.id.splash_skip_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.splash_img:
                // The image reacts only when a page is loaded and both its show and skip flags are
                // set; other skip types do nothing.
                if (splashDto != null && splashDto.isShowFlag() && splashDto.getSkipFlag()) {
                    // Types 2 and 3 open the skip URL in WebSplashActivity and stop the counter so
                    // the splash does not navigate away underneath; the splash itself is not
                    // finished.
                    if ("2".equals(splashDto.getSkipType()) || "3".equals(splashDto.getSkipType())) {
                        Intent intent = new Intent(context, WebSplashActivity.class);
                        intent.putExtra("url", splashDto.getSkipUrl());
                        continueCount = false;
                        startActivity(intent);
                    } else if ("4".equals(splashDto.getSkipType())) {
                        // Type 4 treats the skip URL as a WeChat mini program path; the counter
                        // keeps running.
                        onClickImg(splashDto.getSkipUrl());
                    }

                }
                break;
            case R.id.splash_skip_ll:
                // Skip stops the counter first so that a later tick does not start a second
                // navigation.
                continueCount = false;
                goActivity();
                break;
        }
    }

    /**
     * Delayed form of goActivity: it picks the same target but starts it from a Timer task 2000 ms
     * later, unless showDto cancels the timer first.
     */
    private void goToActivity() {
        try {
            if (!isloginout) {
                final Intent intent = new Intent();
                if (isFirstIn) {
                    intent.setClass(context, GuideActivity.class);
                } else {
                    intent.setClass(context, MainActivity.class);
                }
                final TimerTask task = new TimerTask() {
                    @Override
                    public void run() {

                        startActivity(intent);
                        finish();
                    }
                };

                LogUtil.logI("timer");
                timer.schedule(task, 2000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Immediate navigation: the guide screen when isFirstIn is true, the main screen otherwise,
     * then it finishes the splash so it is not returned to.
     */
    private void goActivity() {
        try {
            if (!isloginout) {

                final Intent intent = new Intent();
                if (isFirstIn) {
                    intent.setClass(context, GuideActivity.class);
                } else {
                    intent.setClass(context, MainActivity.class);
                }


                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }


    /**
     * Starts the 2-second fallback navigation, then asks the presenter for the boot page; a page
     * with its show flag set replaces the fallback with the longer advert countdown.
     */
    private void requestAllPermission() {
        goToActivity();
        presenter.bootPage();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed on the splash, so the user leaves only through navigation, skip or
        // refusing consent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ticks once per second: each message counts, then re-posts itself after 1000 ms while
     * continueCount is true; a message already queued when the flag clears still runs once.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countNum();
            LogUtil.logI("timeCount = " + timeCount);
            if (continueCount) {
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
            }
        }
    };

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showInfo(String info) {
        LogUtil.logI("11111");
        // Records the local path of splash.jpg and the URL downloaded as a pair; showDto uses that
        // path only when a later page's URL equals this stored URL.
        SharePrefUtil.saveString(context, Constans.SPLASHIMGPATH, EPApplication.getFileUrl() + "splash.jpg");
        SharePrefUtil.saveString(context, Constans.SPLASHIMGURL, imgUrl);
    }

    @Override
    public void showDto(final SplashDto splashDto) {
        if (splashDto != null) {
            this.splashDto = splashDto;
            // A reply after the 2 s timer has already gone on finds the screen finishing: it then
            // shows nothing and starts no second navigation.
            if (splashDto.isShowFlag() && !isFinishing()) {
                // The advert appears 3 s after the reply, while counting starts at once; with the
                // six-tick limit, the advert is visible for about 3 s before the screen leaves.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        splashSkipLl.setVisibility(View.VISIBLE);
                        imgUrl = SharePrefUtil.getString(context, Constans.SPLASHIMGURL, "");
                        // Same URL as the last download: the cached file is decoded rather than
                        // fetched again.
                        if (imgUrl.equals(splashDto.getUrl())) {
                            LogUtil.logI("222222");
                            String path = SharePrefUtil.getString(context, Constans.SPLASHIMGPATH, "");
                            LogUtil.logI(path);
                            bitmap = BitmapFactory.decodeFile(path);
                            splashImg.setImageBitmap(bitmap);
                        } else {
                            LogUtil.logI("3333333");
                            imgUrl = splashDto.getUrl();
                            // New URL: Glide shows it with a bundled placeholder and fallback, and
                            // it is downloaded as splash.jpg for the cache that showInfo records.
                            Glide
                                    .with(context)
                                    .load(splashDto.getUrl())
                                    .apply(new RequestOptions().error(R.mipmap.splash1).placeholder(R.mipmap.splash1))
                                    .into(splashImg);
                            presenter.getImg("splash.jpg", splashDto.getUrl(), new DownloadProgressListener() {
                                @Override
                                public void update(long bytesRead, long contentLength, boolean done) {

                                }
                            });

                        }
                    }
                }, 3000);


                // Cancelling discards the pending 2 s navigation so that only the tick counter
                // leaves the screen; its first tick comes 1 s later.
                timer.cancel();
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);

            }

        }
    }

    /**
     * Adds one tick and leaves at the limit: 6 ticks when the page's show flag is set, 3
     * otherwise. For example, with a reply at time 0, ticks arrive at 1 through 6 s and navigation
     * happens on the sixth. It reads splashDto, which showDto sets before the first tick.
     */
    private int countNum() {
        timeCount++;
        if (splashDto.isShowFlag()) {
            if (timeCount == 6) {
                continueCount = false;
                goActivity();
                finish();
            }
        } else {
            if (timeCount == 3) {
                continueCount = false;
                goActivity();
                finish();
            }
        }

        return timeCount;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the cached advert image decoded in showDto, if one was loaded.
        if (null != bitmap) {
            bitmap.recycle();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
    }

    /**
     * Opens a WeChat mini program at the given path, in its release build, through the WeChat SDK.
     */
    public void onClickImg(String path) {
        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }


}
