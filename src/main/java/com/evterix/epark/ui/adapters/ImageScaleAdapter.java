/*
 * Pages through images given as a list of URLs. Each page is a new ImageView that Glide loads from
 * the URL at that position. The view is added to the pager container and removed again in
 * destroyItem. The page key returned by instantiateItem is the view itself, so isViewFromObject
 * compares by identity.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageScaleAdapter extends PagerAdapter {
    /**
     * Replaced by the list passed to the constructor, so the page count follows that list.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    private ArrayList<Bitmap> mBitmap = new ArrayList<>();
    private ArrayList<ImageView> imgList = new ArrayList<>();
    Context context;

    public ImageScaleAdapter(Context context,ArrayList<String> urlList){
        this.urlList = urlList;
        this.context=context;
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Any exception thrown while starting the Glide load is caught, so the page is still
        // added, just without an image.
        try {
            Glide.with(context).load(urlList.get(position)).into(imageView);
        }catch (Exception e){

        }

        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    public void clearBitmap() {
        for (int i = 0; i < mBitmap.size(); i++) {
            mBitmap.get(i).isRecycled();
        }
    }
    public void clearImage(){
        if (imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
            }
        }
    }
}
