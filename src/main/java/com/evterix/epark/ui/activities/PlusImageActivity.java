/*
 * Shows a list of picture paths or URLs one per page in a ViewPager, loading each with Glide, and
 * keeps a "current/total" counter in step with the page shown. The same imgList backs the adapter,
 * the counter and the result, so deleting the current entry shrinks all three at once. Both the
 * back button and the system back go through onBackPressed, which returns the edited list with
 * result code 11. Deleting the last picture leaves the screen the same way.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;

import java.util.ArrayList;

/**
 * Preview of the picked pictures ("img_list", opened at "position"), one a page. Delete removes
 * the one shown; leaving hands the list back under result code 11.
 */
public class PlusImageActivity extends BaseActivity {
    private ArrayList<String> imgList;
    private ViewPager viewPager;
    private TextView positionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plus_image_activity_layout);
        imgList = getIntent().getStringArrayListExtra("img_list");
        // A missing extra becomes an empty list, so getCount, delete and the result never work on
        // null; the caller then gets an empty list back.
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        positionTv = findViewById(R.id.position_tv);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the ViewPager drop and rebuild every page on
                // notifyDataSetChanged, so after a delete each page shows the shifted list rather
                // than its old image.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a fresh ImageView, and that view is also the key object, which is
                // why isViewFromObject compares by identity.
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context).load(imgList.get(position)).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition();
            }
        });
        // The ViewPager clamps an index beyond the list to the last page, so a stale "position"
        // still opens on a valid page.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        // Called directly because onPageSelected does not fire when the starting page is already
        // the current one, for example position 0.
        showPosition();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgList.isEmpty()) {
                    return;
                }
                // Removes the entry at the current page index. Deleting index 2 of three pictures
                // leaves two, and the pager falls back to index 1, so the counter reads "2/2".
                imgList.remove(viewPager.getCurrentItem());
                viewPager.getAdapter().notifyDataSetChanged();
                // Once the last picture is gone there is nothing to show, so the empty list is
                // handed back straight away.
                if (imgList.isEmpty()) {
                    onBackPressed();
                } else {
                    showPosition();
                }
            }
        });
    }

    private void showPosition() {
        // Page index 0 of 4 reads "1/4"; an empty list shows a blank counter instead of "1/0".
        positionTv.setText(imgList.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + imgList.size());
    }

    @Override
    public void onBackPressed() {
        // finish is called directly, so the result set here is always the one the caller receives.
        setResult(11, new Intent().putStringArrayListExtra("img_list", imgList));
        finish();
    }
}
