/*
 * Shows a QR code with a circle-cropped image in it, loaded by Glide. Loading runs asynchronously;
 * when Glide delivers the bitmap, QRCodeUtil builds a 200dp code around it and sets it on
 * qrCodeImg. The back view closes the page.
 */
package com.evterix.epark.ui.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.QRCodeUtil;

/**
 * 功能描述：二维码页面
 */
public class MyQRCodeAcitivty extends BaseActivity {
    @BindView(R.id.qr_code_img)
    ImageView qrCodeImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_qr_code_activity);
        ButterKnife.bind(this);

        // Converted to pixels so the code measures 200dp on every screen density.
        int size = DensityUtil.dip2px(context, 200);

        Glide.with(context)
                .asBitmap()
                .load("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg")
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap codeBitmap = QRCodeUtil.createQRCodeBitmap("ssss", size
                                , resource, 0.2f);
                        qrCodeImg.setImageBitmap(codeBitmap);
                    }
                });


    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
