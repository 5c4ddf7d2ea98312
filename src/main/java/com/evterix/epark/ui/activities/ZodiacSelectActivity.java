/*
 * Shows twelve selectable ImageViews plus save and back views, and keeps the chosen label in
 * ziidiac. A click on an image first clears the selected state of all twelve through initImg, then
 * selects the clicked one and stores its label. Within this class, that keeps at most one image
 * shown as selected. Save hands the current label back under the extra key "result" with result
 * code 6 and closes the screen, while back only calls finish.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;

/**
 * 星座页面
 */
public class ZodiacSelectActivity extends BaseActivity{

    /**
     * ButterKnife.bind in onCreate fills these twelve fields, which stay null before that call.
     * Each id also appears in the OnClick list below, so a tap on any image reaches onClick.
     */
    @BindView(R.id.zidiac_byz_img)
    ImageView zidiacByzImg;
    @BindView(R.id.zidiac_syz_img)
    ImageView zidiacSyzImg;
    @BindView(R.id.zidiac_mjz_img)
    ImageView zidiacMjzImg;
    @BindView(R.id.zidiac_cnz_img)
    ImageView zidiacCnzImg;
    @BindView(R.id.zidiac_szz_img)
    ImageView zidiacSzzImg;
    @BindView(R.id.zidiac_jxz_img)
    ImageView zidiacJxzImg;
    @BindView(R.id.zidiac_txz_img)
    ImageView zidiacTxzImg;
    @BindView(R.id.zidiac_ssz_img)
    ImageView zidiacSszImg;
    @BindView(R.id.zidiac_tpz_img)
    ImageView zidiacTpzImg;
    @BindView(R.id.zidiac_shuangziz_img)
    ImageView zidiacShuangzizImg;
    @BindView(R.id.zidiac_jnz_img)
    ImageView zidiacJnzImg;
    @BindView(R.id.zidiac_spz_img)
    ImageView zidiacSpzImg;

    /**
     * This is the label that save returns. Its starting value must agree with the image selected
     * in onCreate, or saving without any tap would return a label that differs from what is shown.
     */
    private String ziidiac="白羊座";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zodiac_select_layout);
        // Binding must follow setContentView, because the views are looked up inside the content
        // just set. Calling it earlier would fail on the first missing id.
        ButterKnife.bind(this);

        // Marks the default choice so the display matches the starting value of ziidiac.
        zidiacByzImg.setSelected(true);
    }

    /**
     * All fourteen clickable ids share this one handler, and the switch tells them apart by view
     * id. An id added here needs a matching case, or its clicks do nothing.
     */
    @OnClick({R.id.zidiac_byz_img, R.id.zidiac_syz_img, R.id.zidiac_mjz_img, R.id.zidiac_cnz_img, R.id.zidiac_szz_img, R.id.zidiac_jxz_img, R.id.zidiac_txz_img, R.id.zidiac_ssz_img, R.id.zidiac_tpz_img, R.id.zidiac_shuangziz_img, R.id.zidiac_jnz_img, R.id.zidiac_spz_img,R.id.save,R.id.back})
    public void onClick(View view) {
        // Tapping zidiac_cnz_img, for example, runs initImg to clear all twelve, selects
        // zidiacCnzImg, and sets ziidiac to "处女座". A later save then returns that string.
        switch (view.getId()) {
            case R.id.zidiac_byz_img:
                initImg();
                zidiacByzImg.setSelected(true);
                ziidiac="白羊座";
                break;
            case R.id.zidiac_syz_img:
                initImg();
                zidiacSyzImg.setSelected(true);
                ziidiac="双鱼座";
                break;
            case R.id.zidiac_mjz_img:
                initImg();
                zidiacMjzImg.setSelected(true);
                ziidiac="摩羯座";
                break;
            case R.id.zidiac_cnz_img:
                initImg();
                zidiacCnzImg.setSelected(true);
                ziidiac="处女座";
                break;
            case R.id.zidiac_szz_img:
                initImg();
                zidiacSzzImg.setSelected(true);
                ziidiac="狮子座";
                break;
            case R.id.zidiac_jxz_img:
                initImg();
                zidiacJxzImg.setSelected(true);
                ziidiac="巨蟹座";
                break;
            case R.id.zidiac_txz_img:
                initImg();
                zidiacTxzImg.setSelected(true);
                ziidiac="天蝎座";
                break;
            case R.id.zidiac_ssz_img:
                initImg();
                zidiacSszImg.setSelected(true);
                ziidiac="射手座";
                break;
            case R.id.zidiac_tpz_img:
                initImg();
                zidiacTpzImg.setSelected(true);
                ziidiac="天秤座";
                break;
            case R.id.zidiac_shuangziz_img:
                initImg();
                zidiacShuangzizImg.setSelected(true);
                ziidiac="双子座";
                break;
            case R.id.zidiac_jnz_img:
                initImg();
                zidiacJnzImg.setSelected(true);
                ziidiac="金牛座";
                break;
            case R.id.zidiac_spz_img:
                initImg();
                zidiacSpzImg.setSelected(true);
                ziidiac="水瓶座";
                break;
            // Packs whatever label is current into a fresh Intent, calls setResult on context with
            // code 6, and then finishes. The caller reads the value back under "result".
            case R.id.save:
                Intent intent=new Intent();
                intent.putExtra("result",ziidiac);
                context.setResult(6,intent);
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Resets every image to unselected. Each image case calls this before selecting its own view,
     * which stops two images from showing as selected at once.
     */
    private void initImg(){
        zidiacByzImg.setSelected(false);
        zidiacSyzImg.setSelected(false);
        zidiacMjzImg.setSelected(false);
        zidiacCnzImg.setSelected(false);
        zidiacSzzImg.setSelected(false);
        zidiacJxzImg.setSelected(false);
        zidiacTxzImg.setSelected(false);
        zidiacSszImg.setSelected(false);
        zidiacTpzImg.setSelected(false);
        zidiacShuangzizImg.setSelected(false);
        zidiacJnzImg.setSelected(false);
        zidiacSpzImg.setSelected(false);
    }
}
