/*
 * Collects a network problem report made of two text fields and a grid of up to 9 picked images.
 * Tapping the grid either opens the image picker for the remaining slots or opens
 * PlusImageActivity to view the images. Paths come back through onActivityResult and are written
 * into mPicList, which is the same list the grid adapter holds. The picker opens only after
 * RxPermissions reports that storage write permission is granted. onActivityResult tells the two
 * results apart by request code: REQUEST_CODE_CHOOSE for the picker and 10 for the viewer.
 */
package com.evterix.epark.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.adapters.GridViewAdapter;
import com.evterix.epark.utils.GifSizeFilter;
import com.evterix.epark.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.listener.OnSelectedListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NetProblemActivity extends BaseActivity {
    /**
     * Request code for the Matisse picker. It must differ from 10, the viewer's request code,
     * because onActivityResult separates the two results only by this value.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.net_house_edt)
    EditText netHouseEdt;
    @BindView(R.id.net_describ_edt)
    EditText netDescribEdt;
    @BindView(R.id.net_textnum_tv)
    TextView netTextnumTv;
    @BindView(R.id.gridView)
    GridView gridView;
    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Image paths shown in the grid. The adapter holds this same list, so changes appear only
     * after notifyDataSetChanged. The list is never replaced, only cleared and refilled.
     */
    private ArrayList<String> mPicList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.net_problrm_activity_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initGridView();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(context, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        //将图片显示到GridView中
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last child on screen is treated as the add cell. Once 9 paths are held, it
                // opens the viewer instead. For example, with 4 paths held, selectPic(5) lets the
                // picker return at most 5 more.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == 9) {
                        viewPluImg(position);
                    } else {
                        //添加图片
                        selectPic(9 - mPicList.size());
                    }
                } else {
                    viewPluImg(position);
                }
            }
        });
    }

    /**
     * Passes the whole list and the tapped index. A reply from the viewer with result code 11
     * replaces the list in onActivityResult.
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(context, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * total is the number of free slots, 9 minus the number held, and it becomes the picker's
     * maxSelectable.
     */
    private void selectPic(final int total) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean value) {
                        // value is true when the permission is granted. Otherwise the user only
                        // sees a toast and no picker opens.
                        if (value) {
                            // The picker is limited to total images and locked to portrait.
                            // GifSizeFilter receives 320, 320 and 6 * 1048576 = 6291456. The
                            // chosen paths arrive in onActivityResult under REQUEST_CODE_CHOOSE,
                            // not through the listener below.
                            Matisse.from(NetProblemActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .showSingleMediaType(true)
                                    .countable(true)
                                    .maxSelectable(total)
                                    .addFilter(new GifSizeFilter(320, 320, 6 * 1048576))
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .originalEnable(true)
                                    .maxOriginalSize(1)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .setOnSelectedListener(new OnSelectedListener() {
                                        @Override
                                        public void onSelected(@NonNull List<Uri> list, @NonNull List<String> list1) {
                                            // Only logs the first selected item. The grid itself
                                            // is filled from onActivityResult.
                                            if (list != null && list.size() > 0 && list1 != null && list1.size() > 0) {
                                                Log.d("Leo", list.size() + " " + list.get(0) + " " + list1.size() + " " + list1.get(0));

                                            }
                                        }
                                    })
                                    .forResult(REQUEST_CODE_CHOOSE);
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

    /**
     * Appends the picked paths after those already held, so earlier picks are kept.
     */
    private void refreshAdapter(List<String> listPath) {
        for (int i = 0; i < listPath.size(); i++) {
            mPicList.add(listPath.get(i));
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            refreshAdapter(Matisse.obtainPathResult(data));
        }
        // Result code 11 carries the full edited list under "img_list". It replaces mPicList
        // instead of being merged, so any removals made in the viewer take effect.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> imgList = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(imgList);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }
}
