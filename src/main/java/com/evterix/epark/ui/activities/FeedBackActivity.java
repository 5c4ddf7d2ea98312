/*
 * Collects a work order of one of three kinds (repair, feedback or complaint, picked by the
 * integer "feedBackType" extra) with a title, a description, a community and up to three photos or
 * videos, and submits it through FeedBackPresenter. Community data enters through showVisiteInit,
 * the RxBus subscription or the picker popup, and all three overwrite the shared checkedSpace.
 * Each media pick runs a permission request, then PictureSelector, then handleMediaResult, which
 * compresses files on a single worker thread and hands multipart parts to the presenter. The
 * uploaded URLs come back through showImgUrl, which appends them to mediaList, the list the grid
 * adapter also displays. Commit checks the inputs, builds a JSON map from those URLs and calls
 * saveFeedBack, and showInfo finishes the screen when that succeeds.
 */
package com.evterix.epark.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CheckedSpace;
import com.evterix.epark.bean.VisiteDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.FeedbackContract;
import com.evterix.epark.mvp.presenters.FeedBackPresenter;
import com.evterix.epark.ui.activities.companymanager.PlusPictrueActivity;
import com.evterix.epark.ui.activities.companymanager.VideoPlayActivity;
import com.evterix.epark.ui.adapters.PopInviteSpaceAdapter;
import com.evterix.epark.utils.CompressHelper;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.GlideEngine;
import com.evterix.epark.utils.ImageLoaderUtils;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.SnackBarUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.utils.WatermarkUtil;
import com.evterix.epark.widget.dialogs.InfoConfirmDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.gridehelp.FullyGridLayoutManager;
import com.evterix.epark.widget.gridehelp.GridMediaAdapter;
import com.google.gson.Gson;
import com.iceteck.silicompressorr.SiliCompressor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackActivity extends BaseActivity implements FeedbackContract.FeedBackView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.order_title_et)
    EditText order_title_et;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.feedback_repair_img)
    ImageView feedbackRepairImg;
    @BindView(R.id.feedback_repair_ll)
    LinearLayout feedbackRepairLl;
    @BindView(R.id.feedback_img)
    ImageView feedbackImg;
    @BindView(R.id.feedback_ll)
    LinearLayout feedbackLl;
    @BindView(R.id.feedback_complain_img)
    ImageView feedbackComplainImg;
    @BindView(R.id.feedback_complain_ll)
    LinearLayout feedbackComplainLl;
    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.feed_type_select_rl)
    RelativeLayout feedTypeSelectRl;
    @BindView(R.id.feedback_notify_tv)
    TextView feedbackNotifyTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.feed_type_tv)
    TextView feed_type_tv;

    /**
     * Community attached to the order. It is set by showVisiteInit, by RxBus events or by the
     * popup, and commit is refused while it is null.
     */
    private CheckedSpace checkedSpace;
    @BindView(R.id.community_rl)
    RelativeLayout communityRl;
    @BindView(R.id.community_name_tv)
    TextView communityNameTv;
    @BindView(R.id.community_name_img)
    ImageView communityNameImg;

    /**
     * Communities offered in the popup. Their checked flags are rewritten from checkedSpace each
     * time the popup opens.
     */
    private List<CheckedSpace> spaceList;
    private PopInviteSpaceAdapter spaceAdapter;


    private RxPermissions rxPermissions;

    /**
     * 1 is repair and 2 is feedback; any other value gets the complaint texts. Only 3 makes media
     * mandatory and fires the complaint analytics event. The value is sent as workOrderType.
     */
    private int feedBackType;
    private FeedBackPresenter presenter;
    private List<MultipartBody.Part> listPart;

    private GridMediaAdapter mAdapter;
    /**
     * Holds server URLs returned by the upload, not local paths. GridMediaAdapter is given this
     * same list, so every change must be followed by a notify call.
     */
    private List<MediaItem> mediaList = new ArrayList<>();
    /**
     * A single thread means selection batches are compressed one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Disposable spaceDisposable;
    /**
     * Grid capacity and the album's remaining-selection budget. With one item already uploaded,
     * the image album allows 3 - 1 = 2 more.
     */
    private int maxTotal = 3;
    /**
     * Written by the worker thread for each item in a batch, so only the last item's frame
     * survives. showImgUrl consumes it and then clears it.
     */
    private Bitmap currentThumb;

    private File tempFile;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Notice texts shown under the media grid, one per type. The third one also serves as the
     * toast when a complaint is committed without media.
     */
    private String notifyStr1 = "建议您上传需要维修的现场图片,以帮助快速确认和解决问题";
    private String notifyStr2 = "建议您上传与反馈建议、咨询问题或求助信息相关联的照片";
    private String notifyStr3 = "请上传与投诉的问题相关联的照片";

    /**
     * Description hints, one per type, picked in onCreate.
     */
    private String hintStr1 = "请您尽可能详细地描述报修地点和问题，示例：XX社区XX号楼XX层XX房间/区域，打印机故障";
    private String hintStr2 = "请您填写服务建议、所要咨询的问题或者求助信息，我们将为您提供解答和帮助";
    private String hintStr3 = "请您详细描述投诉问题，我们将尽快确认并解决";

    /**
     * ButterKnife must bind before the type-specific texts are set, and the presenter must exist
     * before getInviteInit is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_layout);
        ButterKnife.bind(this);
        presenter = new FeedBackPresenter(this);
        rxPermissions = new RxPermissions(this);
        // A missing extra yields 0, which falls through to the last branch and gets the complaint
        // texts.
        feedBackType = getIntent().getIntExtra("feedBackType", 0);
        if (feedBackType == 1) {
            titleTv.setText("我要报修");
            feed_type_tv.setText("报修工单");
            feedbackEdit.setHint(hintStr1);
            feedbackNotifyTv.setText(notifyStr1);
        } else if (feedBackType == 2) {
            titleTv.setText("我要反馈");
            feed_type_tv.setText("反馈工单");
            feedbackEdit.setHint(hintStr2);
            feedbackNotifyTv.setText(notifyStr2);
        } else {
            titleTv.setText("我要投诉");
            feed_type_tv.setText("投诉工单");
            feedbackEdit.setHint(hintStr3);
            feedbackNotifyTv.setText(notifyStr3);
        }
        // showVisiteInit is the view callback that fills checkedSpace and spaceList. Until it
        // runs, commit is rejected for lack of a community and the popup does not open.
        presenter.getInviteInit();
        initView();
    }

    private void initView() {
        feedbackRepairImg.setSelected(true);
        listPart = new ArrayList<>();
        // Three columns with 8 dp spacing. maxTotal goes to the adapter as its capacity.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 8), false));
        mAdapter = new GridMediaAdapter(context, mediaList, maxTotal);
        mRecyclerView.setAdapter(mAdapter);
        // A tap on an item previews it; a tap on the add cell opens the media chooser.
        mAdapter.setOnItemClickListener((v, position) -> viewPluImg(mediaList, position));
        mAdapter.setOnItemAddListener((v, p) -> showChooseMediaDialog());
        // Selections made elsewhere arrive on RxBus. The received object replaces the current
        // checkedSpace reference.
        spaceDisposable = RxBus.getInstance().register(CheckedSpace.class).subscribe(new Consumer<CheckedSpace>() {
            @Override
            public void accept(CheckedSpace checkedSpace1) throws Exception {
                // spaceList flags are not touched here because initSpacePop recomputes them by id
                // the next time the popup opens.
                checkedSpace = checkedSpace1;
                LogUtil.logI("checkedSpace.getIsPark()2 = " + checkedSpace1.getIsPark());
                communityNameTv.setText(checkedSpace1.getName());
            }
        });
    }


    @OnClick({R.id.back, R.id.feed_type_select_rl, R.id.commit_tv, R.id.community_rl, R.id.feedback_img, R.id.feedback_repair_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit_tv:
                // Checks run in order (title, description, community, then complaint media), and
                // the first failure shows its toast and stops the commit.
                String title = order_title_et.getText().toString();
                String mark = feedbackEdit.getText().toString();
                if (StringUtil.isNullOrEmpty(title)) {
                    ToastUtils.showToast(context, "请输入工单标题");
                    return;
                }
                if (StringUtil.isNullOrEmpty(mark)) {
                    ToastUtils.showToast(context, "请输入工单描述");
                    return;
                }
                if (checkedSpace == null) {
                    ToastUtils.showToast(context, "请选择社区");
                    return;
                }
                if (feedBackType == 3) {
                    if (mediaList.isEmpty()) {
                        ToastUtils.showToast(context, notifyStr3);
                        return;
                    }
                }
                // Confirmation text built from the currently displayed community and type labels,
                // with each value wrapped in {{ }}.
                String content = "社区：{{" + communityNameTv.getText().toString() + "}}\n" +
                        "工单类型：{{" + feed_type_tv.getText().toString() + "}}";

                // Keeps grid order. A video item contributes its videoUrl and an image its
                // imageUrl, so companyImg mixes both kinds.
                List<String> imgPath = new ArrayList<>();
                for (MediaItem item : mediaList) {
                    if (item.isVideo()) {
                        imgPath.add(item.getVideoUrl());
                    } else {
                        imgPath.add(item.getImageUrl());
                    }
                }
                InfoConfirmDialog dialog = new InfoConfirmDialog(context);
                // The map is only built on confirm, so projectId reflects checkedSpace at that
                // moment. Gson writes imgPath as a JSON array and the type as a number.
                dialog.setTitleText("是否确定提交").setMessage(content).setOnConfirm(() -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("workOrderMark", mark);
                    map.put("workOrderType", feedBackType);
                    map.put("title", title);
                    map.put("companyImg", imgPath);
                    map.put("projectId", checkedSpace.getId());
                    Gson gson = new Gson();
                    String json = gson.toJson(map);
                    presenter.saveFeedBack(json);
                }).setOnCancel(() -> {

                }).show();
                break;
            case R.id.community_rl:
                initSpacePop();
                break;
        }
    }

    /**
     * Silently does nothing until showVisiteInit has provided both a list and a selection.
     */
    private void initSpacePop() {
        if (spaceList == null || spaceList.size() <= 0 || checkedSpace == null) {
            return;
        }
        // Marks exactly the entries whose id equals the current selection's id and clears all the
        // others. For example, if entry 2 matches, only entry 2 is checked.
        for (int i = 0; i < spaceList.size(); i++) {
            if (checkedSpace.getId().equals(spaceList.get(i).getId())) {
                spaceList.get(i).setChecked(true);
            } else {
                spaceList.get(i).setChecked(false);
            }
        }
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_invite_location_layout, null);
        // Full-screen popup anchored to the bottom of root.
        PopupWindow popupWindow = PopupUtils.showOutsidePop(context, popView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView recyclerView = popView.findViewById(R.id.recycler);
        spaceAdapter = new PopInviteSpaceAdapter(context, spaceList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(spaceAdapter);
        spaceAdapter.setOnClickListener(new PopInviteSpaceAdapter.OnItemClick() {//选中哪个位置
            @Override
            public void onClick(int position) {
                // The chosen list entry itself becomes checkedSpace, and its name replaces the
                // label.
                popupWindow.dismiss();
                communityNameTv.setText(spaceList.get(position).getName());
                checkedSpace = spaceList.get(position);
            }
        });
        // Both close views just dismiss the popup and leave checkedSpace unchanged.
        popView.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popView.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Clears the selected state of all three type icons.
     */
    private void initTypeImg() {
        feedbackRepairImg.setSelected(false);
        feedbackImg.setSelected(false);
        feedbackComplainImg.setSelected(false);
    }


    /**
     * 显示选择媒体对话框
     */
    private void showChooseMediaDialog() {
        // 投诉情况下只显示拍照选项
        if (feedBackType == 3) {
            // A complaint skips the chooser and goes straight to the camera. The explanation
            // snackbar appears only when camera or storage permission is not yet granted, so it
            // shows before the system prompt.
            if (!rxPermissions.isGranted(Manifest.permission.CAMERA) || !rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                SnackBarUtil.show(context, getWindow().getDecorView(), "相机权限说明：", "用于拍照或录视频进行投诉");
            }
            // Only CAMERA is requested here. On grant the camera can capture either a photo or a
            // video of up to 15 seconds.
            requestPermissionThen(Manifest.permission.CAMERA, "相机、相册", this::openCameraForImage);
            return;
        }

        // 其他类型显示完整选择对话框
        View dialogView = LayoutInflater.from(this).inflate(R.layout.feedback_bottom_pop_layout, null);
        // The popup is focusable, and the transparent background lets it close on outside touches
        // and Back.
        PopupWindow popupWindow = new PopupWindow(dialogView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getDrawable(android.R.color.transparent));
        popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);

        // 初始化按钮
        TextView tvPicture = dialogView.findViewById(R.id.text_picture);
        TextView tvPhoto = dialogView.findViewById(R.id.text_photo);
        TextView tv_video = dialogView.findViewById(R.id.text_video);
        TextView tvCancel = dialogView.findViewById(R.id.text_cancel);

        // 设置按钮点击事件
        tvPicture.setOnClickListener(v -> {
            // Here, and for the video button, the popup is dismissed before the permission
            // request, so a denial leaves only the toast.
            if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                SnackBarUtil.show(context, getWindow().getDecorView(), "相册权限说明：", "用于上传图片进行报修或者意见反馈");
            }
            popupWindow.dismiss();
            requestPermissionThen(Manifest.permission.READ_EXTERNAL_STORAGE, "相册", this::openAlbumForImage);
        });

        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local RxPermissions instance shadows the field. request with two permissions
                // emits a single boolean that is true only when both are granted.
                RxPermissions rxPermissions = new RxPermissions(context);
                if (!rxPermissions.isGranted(Manifest.permission.CAMERA) || !rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    SnackBarUtil.show(context, getWindow().getDecorView(), "相机、相册权限说明：", "用于拍照或录视频进行报修或者意见反馈及图片存储");
                }
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The popup closes only on grant; after a denial it stays open beside the
                        // toast.
                        if (aBoolean) {
                            openCameraForImage();
                            popupWindow.dismiss();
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
            }
        });

        tv_video.setOnClickListener(v -> {
            if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                SnackBarUtil.show(context, getWindow().getDecorView(), "相册权限说明：", "用于上传视频进行报修或者意见反馈");
            }
            popupWindow.dismiss();
            requestPermissionThen(Manifest.permission.READ_EXTERNAL_STORAGE, "相册", this::openAlbumForVideo);
        });
        tvCancel.setOnClickListener(v -> popupWindow.dismiss());
    }

    private void requestPermissionThen(String permission, String permissionName, Runnable onGranted) {
        // Results are observed on the main thread, so the pickers and toasts started from them run
        // on the UI thread.
        rxPermissions.request(permission).observeOn(AndroidSchedulers.mainThread()).subscribe(granted -> {
            if (granted) {
                onGranted.run();
            } else {
                Toast.makeText(this, "未开启" + permissionName + "权限，无法执行相关操作", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openAlbumForImage() {
        //  相册选择
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(maxTotal - mediaList.size()).setSelectionMode(SelectModeConfig.MULTIPLE).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                handleMediaResult(result, false);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void openCameraForImage() {
        // Passes isVideo false even though a video may have been recorded. handleMediaResult then
        // detects video by the file name.
        PictureSelector.create(this).openCamera(SelectMimeType.ofAll()).setRecordVideoMaxSecond(15).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                handleMediaResult(result, false);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void openAlbumForVideo() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(1).setSelectionMode(SelectModeConfig.SINGLE).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Single selection mode guarantees one entry. A file over 50 * 1024 * 1024 =
                // 52,428,800 bytes is rejected before any compression or upload.
                LocalMedia media = result.get(0);
                if (new File(media.getRealPath()).length() > 50 * 1024 * 1024) {
                    ToastUtils.showToast(context, "请上传50MB以内的视频");
                    return;
                }
                handleMediaResult(result, true);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void handleMediaResult(List<LocalMedia> result, boolean isVideo) {
        // Runs off the UI thread because image compression, watermarking and video compression all
        // block. UI work is posted back with runOnUiThread.
        executor.execute(() -> {
            List<MultipartBody.Part> parts = new ArrayList<>();

            for (LocalMedia media : result) {
                String path = media.getRealPath();
                // Overwrites the shared thumbnail for every item, images included.
                currentThumb = getVideoThumbnail(path);

                File file = new File(path);
                // The caller's flag or a video MIME type guessed from the file name selects the
                // video path. An unrecognised name is treated as an image.
                boolean shouldCompress = isVideo || isVideoFile(path);

                File finalFile;
                if (!shouldCompress) {
                    // 图片：压缩后添加时间水印
                    finalFile = WatermarkUtil.addTimeWatermarkSync(this, CompressHelper.getDefault(this).compressToFile(file));
                } else {
                    // 视频：使用Silicompressor压缩，失败时使用原文件
                    runOnUiThread(() -> LoadingDialog.show(context));
                    // The loading dialog stays up for each video's compression and is dismissed in
                    // finally, whether compression succeeds or falls back to the original file.
                    try {
                        // Measured only for the size log below.
                        long originalSize = new File(path).length();
                        // Compressed output goes into the app-specific external files directory,
                        // and SiliCompressor returns the new file's path.
                        String outputDir = getExternalFilesDir(null).getAbsolutePath();
                        String outputPath = SiliCompressor.with(this).compressVideo(path, outputDir);
                        finalFile = new File(outputPath);
                        long compressedSize = finalFile.length();
                        LogUtil.logD("压缩前: " + formatFileSize(originalSize) + "压缩后: " + formatFileSize(compressedSize));
                    } catch (Exception e) {
                        LogUtil.logD("压缩失败用原文件");
                        e.printStackTrace();
                        finalFile = new File(path);
                    } finally {
                        runOnUiThread(LoadingDialog::dissmiss);
                    }
                }
                // The MIME type follows the same video check as compression, so camera-recorded
                // videos are sent with the video type.
                RequestBody fileBody = RequestBody.create(MediaType.parse(shouldCompress ? "video/mp4" : "image/jpeg"), finalFile);

                // Every part uses form field "file", and its filename comes from the final file,
                // which may be the compressed or watermarked copy.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", finalFile.getName(), fileBody);
                parts.add(part);
            }
            // The whole batch goes to the presenter in one call. The returned URLs arrive through
            // showImgUrl.
            runOnUiThread(() -> presenter.batFileUploadJson(parts));
        });
    }

    private Bitmap getVideoThumbnail(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // URLs starting with http use the overload that takes request headers (an empty map
            // here); other values are treated as local paths.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            // Time 0 in microseconds. Any exception yields null, so images and unreadable files
            // simply carry no thumbnail.
            return retriever.getFrameAtTime(0); // 默认取第一帧
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // release is in finally so the native retriever is freed on both paths. The catch is
            // required because release declares IOException.
            try { retriever.release(); } catch (IOException ignored) { }
        }
    }

    /**
     * 文件大小格式化 (KB/MB/GB，按1024进位)
     *
     * @param sizeInBytes 文件大小（字节）
     * @return 格式化后的字符串，例如 "3.2 MB"
     */
    private String formatFileSize(long sizeInBytes) {
        // Values below 1024 stay as whole bytes, which avoids the blank unit character at index 0
        // of the unit string.
        if (sizeInBytes < 1024) {
            return sizeInBytes + " B";
        }

        // 计算单位级别
        int unit = (63 - Long.numberOfLeadingZeros(sizeInBytes)) / 10;
        double value = (double) sizeInBytes / (1L << (unit * 10));

        // 保留一位小数
        return String.format("%.1f %sB", value, " KMGTPE".charAt(unit));
    }

    /**
     * 根据文件名判断是否为视频文件
     */
    private boolean isVideoFile(String path) {
        // Decided by the file name's extension only. A null guess returns false.
        String mime = URLConnection.guessContentTypeFromName(path);
        return mime != null && mime.startsWith("video/");
    }

    private void viewPluImg(List<MediaItem> images, int position) {
        // A video opens the player with its URL. An image opens the gallery over image URLs only.
        MediaItem currentItem = images.get(position);
        if (currentItem.isVideo()) {
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("video_url", currentItem.getVideoUrl());
            startActivity(intent);
        } else {
            ArrayList<String> urls = new ArrayList<>();
            int imagePosition = 0;
            int index = 0;
            // Recomputes the tapped item's index among images by reference identity. For [image A,
            // video, image B], tapping position 2 gives urls [A, B] and position 1.
            for (MediaItem item : images) {
                if (!item.isVideo()) {
                    urls.add(item.getImageUrl());
                    if (item == currentItem) {
                        imagePosition = index;
                    }
                    index++;
                }
            }
            Intent intent = new Intent(context, PlusPictrueActivity.class);
            intent.putStringArrayListExtra("img_list", urls);
            intent.putExtra("position", imagePosition);
            startActivity(intent);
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

    /**
     * Success callback for the submission. It logs an analytics event for types 1 to 3, shows the
     * server text and closes the screen.
     */
    @Override
    public void showInfo(String string) {
        if (feedBackType == 1) {
            MobclickAgent.onEvent(context, Constans.ONLINE_REPAIR);
        } else if (feedBackType == 2) {
            MobclickAgent.onEvent(context, Constans.ONLINE_FEEDBACK);
        } else if (feedBackType == 3) {
            MobclickAgent.onEvent(context, Constans.ONLINE_COMPLAIN);
        }
        ToastUtils.showToast(context, string);
        finish();
    }

    /**
     * Error path: only a toast, and the form stays filled for a retry.
     */
    @Override
    public void showErrorMsg(String s) {
        ToastUtils.showToast(context, s);
    }

    /**
     * Disposing stops RxBus events from updating views after destroy. shutdown accepts no new
     * batches but lets submitted ones finish.
     */
    @Override
    protected void onDestroy() {
        if (spaceDisposable != null) {
            spaceDisposable.dispose();
        }
        executor.shutdown();
        super.onDestroy();
    }


    /**
     * One uploaded entry. isVideo decides whether videoUrl or imageUrl is the meaningful URL, and
     * thumb is set only for videos.
     */
    public static class MediaItem {
        private boolean isVideo;
        private String imageUrl;
        private String videoUrl;
        private Bitmap thumb;

        public boolean isVideo() {
            return isVideo;
        }

        public void setVideo(boolean video) {
            isVideo = video;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public Bitmap getThumb() {
            return thumb;
        }

        public void setThumb(Bitmap thumb) {
            this.thumb = thumb;
        }
    }

    @Override
    public void showImgUrl(List<String> imgList) {
        // A null or empty response leaves the grid untouched.
        if (imgList == null || imgList.isEmpty()) return;

        List<MediaItem> mediaItems = new ArrayList<>();
        for (String path : imgList) {
            MediaItem item = new MediaItem();
            // Video is recognised by a lowercase .mp4 or .mov suffix on the returned URL. The
            // first such URL takes the pending thumbnail, and any later one gets null because it
            // was cleared.
            if (path.endsWith(".mp4") || path.endsWith(".mov")) {
                item.setVideo(true);
                item.setVideoUrl(path);
                item.setThumb(currentThumb);
                currentThumb = null;
            } else {
                item.setVideo(false);
                item.setImageUrl(path);
            }
            mediaItems.add(item);
        }
        // Appended after the existing items, then the shared list is fully redrawn.
        mediaList.addAll(mediaItems);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * A null DTO is ignored. Otherwise the server's default community becomes checkedSpace.
     */
    @Override
    public void showVisiteInit(VisiteDto visiteDto) {
        if (visiteDto != null) {
            checkedSpace = visiteDto.getCheckedSpace();
            communityNameTv.setText(checkedSpace.getName());
            spaceList = visiteDto.getSpaceList();
            // The picker is enabled only with more than one community. With zero or one, the row
            // is not clickable, so its click handler never fires, and the arrow is hidden.
            if (visiteDto.getSpaceList() != null && visiteDto.getSpaceList().size() > 1) {
                communityRl.setClickable(true);
                communityNameImg.setVisibility(View.VISIBLE);
            } else {
                communityRl.setClickable(false);
                communityNameImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 媒体编辑拦截处理器（自定义裁剪）
     */
    private static class MeOnMediaEditInterceptListener implements OnMediaEditInterceptListener {
        /**
         * PictureSelector edit hook that sends the chosen image to UCrop with the given output
         * directory and options.
         */
        private final String outputCropPath;
        private final UCrop.Options options;

        public MeOnMediaEditInterceptListener(String outputCropPath, UCrop.Options options) {
            this.outputCropPath = outputCropPath;
            this.options = options;
        }

        @Override
        public void onStartMediaEdit(Fragment fragment, LocalMedia currentLocalMedia, int requestCode) {
            String currentEditPath = currentLocalMedia.getAvailablePath();
            Uri inputUri = PictureMimeType.isContent(currentEditPath) ? Uri.parse(currentEditPath) : Uri.fromFile(new File(currentEditPath));
            // Each crop gets a new generated name with a "CROP_" prefix in the sandbox directory,
            // so earlier crops are not overwritten.
            Uri destinationUri = Uri.fromFile(new File(outputCropPath, DateUtils.getCreateFileName("CROP_") + ".jpeg"));
            // Mutates the shared options object and overrides the hidden bottom controls set in
            // buildOptions.
            options.setHideBottomControls(false);
            UCrop uCrop = UCrop.of(inputUri, destinationUri);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Thumbnail loads are skipped when the context is not usable and are capped at
                    // 180 x 180 pixels.
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // When the target is cleared the callback receives null, so callers
                            // must handle a missing bitmap.
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // Started against the fragment with its requestCode, so the crop result returns to
            // that fragment.
            uCrop.startEdit(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * 获取自定义编辑裁剪参数
     */
    private OnMediaEditInterceptListener getCustomEditMediaEvent() {
        // Each call builds a fresh listener and options object, and it creates the sandbox
        // directory if needed.
        return new MeOnMediaEditInterceptListener(getSandboxPath(), buildOptions());
    }

    /**
     * 配制UCrop，可根据需求自我扩展
     */
    private UCrop.Options buildOptions() {
        // Free-style cropping is off, so the frame stays locked to the 1 : 1.5 ratio.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(1, 1.5f);
        // 设置自定义输出目录
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(true);
        // Allows zooming up to 100 times while cropping.
        options.setMaxScaleMultiplier(100);
        // 设置状态栏、标题栏及标题栏控件颜色
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
        options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));
        return options;
    }

    /**
     * 自定义拍照或相册输出目录
     */
    private String getSandboxPath() {
        // 自定义拍照输出/裁剪路径
        File externalFilesDir = context.getExternalFilesDir("");
        // A "Sandbox" subfolder of the app's external files directory, created if missing. The
        // trailing separator lets callers append a file name directly.
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }


}
