/*
 * Feeds a ViewPager with one image page per string in the list. instantiateItem inflates a fresh
 * page, has Glide load the string into its ImageView, adds the page to the container and returns
 * the page itself as its key. isViewFromObject then matches pages by identity, and destroyItem
 * removes them from the container.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;

import java.util.List;

/**
 * 图片轮播 Adapter
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<String> imgList;
    private Context context;

    public ViewPagerAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getItemView(R.layout.view_pager_img);
        ImageView imgIv = view.findViewById(R.id.img_iv);
        Glide.with(context).load(imgList.get(position))
                .into(imgIv);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 根据布局文件获得View控件
     *
     * @param layoutID 布局文件ID
     */
    private View getItemView(int layoutID) {
        return LayoutInflater.from(context).inflate(layoutID, null, false);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes the pager drop and rebuild all pages when
        // notifyDataSetChanged is called, so a changed list is shown.
        return POSITION_NONE;
    }
}
