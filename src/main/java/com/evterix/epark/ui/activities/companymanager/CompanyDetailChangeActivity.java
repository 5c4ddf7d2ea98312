/*
 * Edits a company's profile. The company is loaded by the "id" extra through the presenter, whose
 * showDetail fills the form and the local tag and picture lists. Edits stay local until save: tags
 * are added through a dialog and removed by tapping them. Introduction text comes back on the
 * RxBus from the introduction editor. The logo and pictures are picked from the system chooser,
 * copied to the cache and uploaded, and the upload callbacks store the returned URLs. Save copies
 * the form into the loaded dto and sends it as JSON. showInfo then closes the screen.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CompanyDetailDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.CompanyIntroduceEvent;
import com.evterix.epark.mvp.contracts.CompanyDetailChangeContract;
import com.evterix.epark.mvp.contracts.CompanyPictureAddContract;
import com.evterix.epark.mvp.presenters.CompanyDetailChangePresenter;
import com.evterix.epark.mvp.presenters.CompanyPictureAddPresenter;
import com.evterix.epark.ui.adapters.CompanyDetailChangeItemAdapter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.EditDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改企业信息（"id"）：标志、口号、简介、业务标签、网址、电话、邮箱和企业图片，保存后返回详情
 */
public class CompanyDetailChangeActivity extends BaseActivity implements CompanyDetailChangeContract.CompanyDetailChangeView,
        CompanyPictureAddContract.CompanyPictureAddView {
    /**
     * Request codes tell onActivityResult whether a single logo or a batch of company pictures
     * came back.
     */
    private static final int LOGO_REQUEST_CODE = 1;
    private static final int PICTURE_REQUEST_CODE = 2;

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.company_logo_img)
    ImageView companyLogoImg;
    @BindView(R.id.company_logo_rl)
    RelativeLayout companyLogoRl;
    @BindView(R.id.company_name_edit)
    TextView companyNameEdit;
    @BindView(R.id.company_name_tl)
    RelativeLayout companyNameTl;
    @BindView(R.id.company_slogan_edit)
    EditText companySloganEdit;
    @BindView(R.id.company_intro_tv)
    TextView companyIntroTv;
    @BindView(R.id.company_intro_tl)
    RelativeLayout companyIntroTl;
    @BindView(R.id.company_tag_tv)
    TextView companyTagTv;
    @BindView(R.id.company_tag_recycler)
    RecyclerView companyTagRecycler;
    @BindView(R.id.company_tag_add_rl)
    RelativeLayout companyTagAddRl;
    @BindView(R.id.company_web_edit)
    EditText companyWebEdit;
    @BindView(R.id.company_phone_edit)
    EditText companyPhoneEdit;
    @BindView(R.id.company_email_edit)
    EditText companyEmailEdit;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.company_logo_tv)
    TextView companyLogoTv;
    @BindView(R.id.company_picture_img)
    ImageView companyPictureImg;
    @BindView(R.id.company_picture_num_tv)
    TextView companyPictureNumTv;
    @BindView(R.id.company_picture_tl)
    RelativeLayout companyPictureTl;

    private CompanyDetailChangePresenter presenter;
    private CompanyPictureAddPresenter pictureAddPresenter;
    /**
     * Starts empty and is replaced by the loaded record, so a save keeps fields this screen never
     * edits, such as the name, as the server sent them.
     */
    private CompanyDetailDto dto = new CompanyDetailDto();
    /**
     * The adapter holds this same list, so any change to it must be followed by
     * notifyDataSetChanged.
     */
    private final List<String> tags = new ArrayList<>();
    private final List<String> pictures = new ArrayList<>();
    private CompanyDetailChangeItemAdapter tagAdapter;
    /**
     * Kept so onDestroy can end the bus subscription.
     */
    private Disposable introSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail_change_layout);
        ButterKnife.bind(this);
        title.setText("修改企业信息");
        presenter = new CompanyDetailChangePresenter(this);
        pictureAddPresenter = new CompanyPictureAddPresenter(this);
        tagAdapter = new CompanyDetailChangeItemAdapter(tags, context);
        companyTagRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        companyTagRecycler.setAdapter(tagAdapter);
        // 点标签即删除
        tagAdapter.setOnClick(new CompanyDetailChangeItemAdapter.ComPanyTagClick() {
            @Override
            public void onClick(int pos) {
                // pos indexes into tags, the list the adapter draws from.
                tags.remove(pos);
                tagAdapter.notifyDataSetChanged();
            }
        });
        // The introduction edited on another screen arrives as a CompanyIntroduceEvent; it only
        // updates the text view, and the change is stored on the next save.
        introSubscription = RxBus.getInstance().register(CompanyIntroduceEvent.class).subscribe(new Consumer<CompanyIntroduceEvent>() {
            @Override
            public void accept(CompanyIntroduceEvent event) throws Exception {
                companyIntroTv.setText(event.getMsg());
            }
        });
        presenter.getCompanyInfo(getIntent().getStringExtra("id"));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the bus from calling into this activity after it is destroyed.
        introSubscription.dispose();
        super.onDestroy();
    }

    /**
     * Dispatches on view id; ids not listed here fall through to default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.company_logo_rl: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, LOGO_REQUEST_CODE);
                break;
            }
            case R.id.company_picture_tl: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Allows the chooser to return several images, which arrive as ClipData.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(intent, PICTURE_REQUEST_CODE);
                break;
            }
            case R.id.company_intro_tl: {
                Intent intent = new Intent(context, CompanyIntroduceEditActivity.class);
                // The current text is only seeded into the editor; the edited text returns through
                // the bus event, not as an activity result.
                intent.putExtra("intro", companyIntroTv.getText().toString());
                startActivity(intent);
                break;
            }
            case R.id.company_tag_add_rl: {
                final EditDialog dialog = new EditDialog(context, "输入业务标签");
                dialog.setOnClickButton(new EditDialog.OnClickButton() {
                    @Override
                    public void onConfirm(String name) {
                        // An empty name keeps the dialog open with a toast; repeated tags are
                        // accepted.
                        if (!StringUtil.isNullOrEmpty(name)) {
                            tags.add(name);
                            tagAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            ToastUtils.showToast(context, "请输入标签");
                        }
                    }
                });
                dialog.show();
                break;
            }
            case R.id.save_tv:
                // The slogan field is saved as the short name, the field showDetail reads it from.
                dto.setShortName(companySloganEdit.getText().toString().trim());
                dto.setDescription(companyIntroTv.getText().toString());
                // Copies are stored so later tag or picture edits do not change the dto that was
                // sent.
                dto.setBusinessTags(new ArrayList<>(tags));
                dto.setImageUrl(new ArrayList<>(pictures));
                dto.setWebsite(companyWebEdit.getText().toString().trim());
                dto.setPhone(companyPhoneEdit.getText().toString().trim());
                dto.setEmail(companyEmailEdit.getText().toString().trim());
                presenter.updateCompanyInfo(new Gson().toJson(dto));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or one that returned no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Multi-select answers come as ClipData and single picks as getData; ClipData wins if both
        // are present.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Uri uri : uris) {
            // The logo is sent under the form field "file", pictures under "files".
            MultipartBody.Part part = part(requestCode == LOGO_REQUEST_CODE ? "file" : "files", uri);
            if (part != null) {
                parts.add(part);
            }
        }
        // If every copy failed there is nothing to upload, so neither presenter is called.
        if (parts.isEmpty()) {
            return;
        }
        if (requestCode == LOGO_REQUEST_CODE) {
            // A logo takes one image; only the first part is uploaded even if several came back.
            presenter.upload(parts.get(0));
        } else {
            pictureAddPresenter.batFileUploadJson(parts);
        }
    }

    /** 把选中的图片拷到缓存目录，作为一个上传的文件 */
    private MultipartBody.Part part(String name, Uri uri) {
        // The name joins the current time in milliseconds, the URI's last path segment and ".jpg",
        // for example "123_42.jpg", which keeps repeated picks from overwriting each other.
        File file = new File(getCacheDir(), System.currentTimeMillis() + "_" + uri.getLastPathSegment() + ".jpg");
        // Both streams close automatically; any failure while opening, reading or writing shows a
        // toast and returns null, which the caller skips.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            ToastUtils.showToast(context, "图片读取失败");
            return null;
        }
        // The request body streams the cached copy, not the content URI.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    @Override
    public void showDetail(CompanyDetailDto detailDto) {
        // A null result leaves the form as it is.
        if (detailDto == null) {
            return;
        }
        dto = detailDto;
        Glide.with(context).load(dto.getLogo()).into(companyLogoImg);
        companyNameEdit.setText(dto.getName());
        companySloganEdit.setText(dto.getShortName());
        companyIntroTv.setText(dto.getDescription());
        companyWebEdit.setText(dto.getWebsite());
        companyPhoneEdit.setText(dto.getPhone());
        companyEmailEdit.setText(dto.getEmail());
        // Clearing first means a reload replaces the tags rather than appending them.
        tags.clear();
        if (dto.getBusinessTags() != null) {
            tags.addAll(dto.getBusinessTags());
        }
        tagAdapter.notifyDataSetChanged();
        pictures.clear();
        if (dto.getImageUrl() != null) {
            pictures.addAll(dto.getImageUrl());
        }
        showPictures();
    }

    private void showPictures() {
        // Three pictures read "3张". Only the first picture is previewed, and an empty list leaves
        // the preview as it was.
        companyPictureNumTv.setText(pictures.size() + "张");
        if (!pictures.isEmpty()) {
            Glide.with(context).load(pictures.get(0)).into(companyPictureImg);
        }
    }

    /** 企业标志已上传 */
    @Override
    public void showImgUrl(String imgUrl) {
        // Stored in the dto so the next save sends the new logo URL.
        dto.setLogo(imgUrl);
        Glide.with(context).load(imgUrl).into(companyLogoImg);
    }

    /** 企业图片已上传 */
    @Override
    public void showImgUrl(List<String> imgUrl) {
        if (imgUrl != null) {
            // Uploaded picture URLs are appended after the ones already loaded.
            pictures.addAll(imgUrl);
        }
        showPictures();
    }

    /** 保存成功 */
    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
        // Closing here means the screen only ends once the server confirms the save.
        finish();
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }
}
