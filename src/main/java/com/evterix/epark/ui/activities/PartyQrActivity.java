/*
 * Shows a full-size QR code for one party event. onCreate reads the PartySignDto that
 * PartySignActivity puts in the intent, shows its title in themeTv and draws getActivityQr() as a
 * bitmap sized from 260 dp. The back view only closes the screen.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.PartySignDto;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.QRCodeUtil;

public class PartyQrActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.theme_tv)
    TextView themeTv;
    @BindView(R.id.qr_img)
    ImageView qrImg;
    private PartySignDto partySignDto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_qr_activity);
        ButterKnife.bind(this);
        // The key must match the one PartySignActivity passes to putExtra. If the extra is
        // missing, this is null and the title and image stay empty.
        partySignDto = (PartySignDto) getIntent().getSerializableExtra("partySignDto");
        if(partySignDto != null) {
            themeTv.setText(partySignDto.getTitle());
            // The 260 dp value goes through DensityUtil, so the bitmap size follows screen
            // density.
            qrImg.setImageBitmap(QRCodeUtil.createQRCodeBitmap(partySignDto.getActivityQr(), DensityUtil.dpToPx(context, 260)));
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
