/*
 * Shows an update prompt for a newer app version and either installs an APK already saved in the
 * app's file directory or downloads it through the presenter and then opens the system installer.
 * onCreate picks the button label from whether the versioned file exists and passes ApkCheckUtils.
 * onClick repeats that check, asks for storage permissions, and acts only when the offered version
 * compares as newer than the running one. Download progress comes through a listener and is posted
 * to mHandler, which moves the bar and locks both buttons until the download ends. Back and
 * outside touches cannot close it, and the close icon is shown only when and_cancel is "0".
 */
package com.evterix.epark.widget.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.https.downloadfile.DownloadProgressListener;
import com.evterix.epark.mvp.presenters.UpdataVersionPresenter;
import com.evterix.epark.utils.ApkCheckUtils;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 版本更新的dialog
 */
public class UpdataVersionDialog extends AlertDialog implements View.OnClickListener {

    @BindView(R.id.new_versionnum)
    TextView newVersionnum;//版本号
    @BindView(R.id.update_content_tv)
    TextView updateContentTv;//更新内容
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.iv_close)
    ImageView closeUpdata;//和接口约定  0可以取消  1是必须更新 不能取消
    @BindView(R.id.progress_updata)
    ProgressBar progressUpdata;//进度条
    private UpdataVersionPresenter updataVersionPresenter;
    private final Activity context;
    private String version;
    private String apkUrl;
    private String content;
    /**
     * Compared against "0" in onCreate; any other value, null included, hides the close icon so
     * the prompt cannot be dismissed.
     */
    private String and_cancel;
    /**
     * Result of ApkCheckUtils for the versioned file; recomputed on each download click, because
     * the file may have been written since onCreate.
     */
    private boolean legalApk = false;

    /**
     * Only stores the server values; the views are bound later in onCreate, so nothing here
     * touches the layout.
     */
    public UpdataVersionDialog(Activity context, String down_url, String content, String version, String and_cancel, UpdataVersionPresenter updataVersionPresenter) {
        super(context, R.style.xg_dialog);
        this.context = context;
        this.version = version;
        this.content = content;
        this.and_cancel = and_cancel;
        this.apkUrl = down_url;
        this.updataVersionPresenter = updataVersionPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updata_dialog);
        ButterKnife.bind(this);
        newVersionnum.setText("V" + version);
        updateContentTv.setText(content);
        // Both expressions denote epark<version>.apk in the same directory; the string form relies
        // on getFileUrl ending in a separator, since plain concatenation adds none.
        File file = new File(EPApplication.getFileUrl(), "epark" + version + ".apk");
        String path = EPApplication.getFileUrl() + "epark" + version + ".apk";
        legalApk = ApkCheckUtils.isLegalApk(path);
        // An existing file that fails the check keeps the download label, so clicking fetches it
        // again instead of installing it.
        if (file.exists()) {
            LoadingDialog.show(context);
            if (legalApk) {
                download.setText("已下载，立即安装");
            } else {
                download.setText("前往下载");
            }
            LoadingDialog.dissmiss();
        } else {
            download.setText("前往下载");
        }
        if ("0".equals(and_cancel)) {
            closeUpdata.setVisibility(View.VISIBLE);
        } else {
            closeUpdata.setVisibility(View.GONE);
        }
        //创建时指定进度条确定与否
        progressUpdata.setIndeterminate(false);
        //设置进度条最大值
        progressUpdata.setMax(100);

        //设置点击空白区域不可以取消
        setCanceledOnTouchOutside(false);

        // One listener serves both roles: it swallows the back key, and if the dialog is cancelled
        // any other way it finishes the host Activity.
        DisDialog disDialog = new DisDialog();
        this.setOnKeyListener(disDialog);
        this.setOnCancelListener(disDialog);

        //获取Dialog的Window
        Window window = getWindow();
        //获取屏幕宽、高用
        int mScreemWith = context.getWindowManager().getDefaultDisplay().getWidth();
        //获取Window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置Dialog居中
        window.setGravity(Gravity.CENTER);
        //设置Dialog的宽
        attributes.width = (int) (mScreemWith * 0.8);
        //设置生效
        window.setAttributes(attributes);
    }

    /**
     * Reached through the ButterKnife binding for both the download button and the close icon.
     */
    @Override
    @OnClick({R.id.download, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The caller is told before dismiss, so the callback runs while the dialog is
                // still showing.
                if (onCancelClick != null) {
                    onCancelClick.onCancel();
                }
                dismiss();
                break;
            case R.id.download:
                // Checked again here because a download started earlier may have finished since
                // the dialog was created.
                String apk = EPApplication.getFileUrl() + "epark" + version + ".apk";
                legalApk = ApkCheckUtils.isLegalApk(apk);
                // Both storage permissions are requested together, and onNext gets true only when
                // every one is granted.
                RxPermissions rxPermissions = new RxPermissions(context);
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean isGranted) {
                                //先去检查本地有没有apk文件 跟服务器下来的版本号
                                if (isGranted) {
                                    String versionapk = version;
                                    if (!StringUtil.isNullOrEmpty(versionapk)) {
                                        // Acts only when compareVersion returns 1 for the offered
                                        // version against the running app version; any other
                                        // result leaves the click without effect.
                                        if (CommonUtil.compareVersion(versionapk, EPApplication.appVersion()) == 1) {
                                            File file = new File(EPApplication.getFileUrl(), "epark" + versionapk + ".apk");
                                            if (file.exists() && legalApk) {
                                                installApk(file);
                                            } else {
                                                // The presenter saves under the same file name that
                                                // the existence check uses; progress goes to
                                                // mHandler rather than to the views, so the callback
                                                // may arrive on any thread.
                                                updataVersionPresenter.getApk("epark" + versionapk + ".apk", apkUrl, new DownloadProgressListener() {
                                                    @Override
                                                    public void update(long bytesRead, long contentLength, boolean done) {
                                                        // Marks a download as underway in shared preferences
                                                        // on every callback, the final one included.
                                                        SharePrefUtil.saveBoolean(context, "loading_apk", true);
                                                        if (!done) {
                                                            LogUtil.logI("bytesRead:" + bytesRead + "    contentLength:" + contentLength + "    done:" + done);
                                                            // Sent as a fraction: 512 of 2048 bytes gives 0.25,
                                                            // which handleMessage shows as 25%.
                                                            double doubleValue = (Double.valueOf(bytesRead) / Double.valueOf(contentLength));
                                                            Message message = mHandler.obtainMessage();
                                                            message.what = 1;
                                                            message.obj = doubleValue;
                                                            mHandler.sendMessage(message);

                                                        } else {
                                                            // Completion carries no payload; what 0 alone sets
                                                            // the bar to 100 and unlocks the buttons.
                                                            mHandler.sendEmptyMessage(0);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !context.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    // Reached when permission is denied and the system will no
                                    // longer show a rationale, as after the user chose not to be
                                    // asked again, so only the settings page can grant it.
                                    new PermissionNotifyDialog(context, true, true, false, "您已关闭存储数据的访问权限，为了保证功能的正常使用，请前往系统设置页面开启。", "取消", "设置").show();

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
        }

    }

    /**
     * Requests write permission again and, if the file is still there, hands it to the system
     * package installer.
     */
    private void installApk(final File file) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isGranted) {
                        if (isGranted) {
                            if (file.exists()) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                                    Uri apkUri = FileProvider.getUriForFile(context, "com.evterix.epark.fileprovider", file);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                } else {
                                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                }
                                // FLAG_ACTIVITY_NEW_TASK, set above, lets the installer start in
                                // its own task.
                                context.startActivity(intent);
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !context.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            new PermissionNotifyDialog(context, true, true, false, "您已关闭存储数据的访问权限，为了保证功能的正常使用，请前往系统设置页面开启。", "取消", "设置").show();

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

    class DisDialog implements OnKeyListener, OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            context.finish();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consuming the back key means back never closes this dialog.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        }
    }

    /**
     * Created with the looper of the thread that builds the dialog, so messages are handled there;
     * what 1 carries a Double fraction and what 0 marks the end of the download.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    progressUpdata.setProgress(100);
                    download.setText("下载完成");
                    download.setClickable(true);
                    closeUpdata.setClickable(true);
                    break;
                case 1:
                    // The value is scaled to percent and formatted, and the int cast drops any
                    // fraction, so 25.7 shows as 25%.
                    double progress = Double.parseDouble(CommonUtil.formatDouble(((double) msg.obj) * 100));
                    int progressInt = (int) progress;
                    LogUtil.logI("int" + progressInt);
                    progressUpdata.setProgress(progressInt);
                    download.setText(progressInt + "%");
                    // Both buttons stay locked while progress is reported, so the download cannot
                    // be restarted and the dialog cannot be closed mid-transfer.
                    download.setClickable(false);
                    closeUpdata.setClickable(false);
                    break;
            }
        }
    };
    /**
     * Optional and read only by the close icon; when null, the callback is skipped.
     */
    private OnCancelClick onCancelClick;

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public interface OnCancelClick {
        void onCancel();
    }

}
