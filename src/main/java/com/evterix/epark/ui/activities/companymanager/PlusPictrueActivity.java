/*
 * Full-screen image viewer: the image addresses and the start index come from the intent, a
 * ViewPager shows one Glide-loaded image per page, and a label shows the current page as
 * index/total. The adapter creates and removes ImageViews as the pager asks, and a page-change
 * listener keeps the label in step with swiping.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图：extras "img_list"（图片地址）和 "position"（先显示第几张），左右滑动翻页，顶部显示 第几张/共几张
 */
public class PlusPictrueActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.position_tv)
    TextView positionTv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.activity_image)
    LinearLayout activityImage;

    private ArrayList<String> imgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plus_pictrue_activity_layout);
        // Must follow setContentView, since the annotated views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        imgList = getIntent().getStringArrayListExtra("img_list");
        // A missing extra becomes an empty list, so the adapter reports zero pages instead of
        // failing on null.
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its key by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context).load(imgList.get(position)).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Drops the page's view when the pager releases it, so only pages near the current
                // one stay attached.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
        // Set directly because selecting the page that is already current, such as position 0,
        // reports no page change.
        showPosition(position);
    }

    private void showPosition(int position) {
        // Shown one-based: position 2 in a list of five images reads 3/5.
        positionTv.setText((position + 1) + "/" + imgList.size());
    }
}
