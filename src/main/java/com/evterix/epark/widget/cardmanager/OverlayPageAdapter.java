/*
 * Supplies the cards for a ViewPager that shows home activity entries, one inflated item view per
 * list entry, and sets an OverlayTransformer on the pager for the stacked page effect. A caller
 * first hands over the list and the pager through setImgListAndBindViewPager, which also sizes a
 * per-position array of weak bitmap references. instantiateItem then fills each card's title,
 * time, status badge and image, and a tap opens PartyDetailActivity with the entry's id. Loaded
 * bitmaps are kept weakly per position so that a card built again for the same entry can show its
 * last image while Glide loads it again.
 */
package com.evterix.epark.widget.cardmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evterix.epark.R;
import com.evterix.epark.bean.HomeActivityDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.PartyDetailActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

public class OverlayPageAdapter extends PagerAdapter {
    private Context context;
    /**
     * Set only by setImgUrlsAndBindViewPager; the card count and the card content both come from
     * list, not from this array.
     */
    private String[] imgUrls;
    private int curPosition;
    private List<HomeActivityDto> list;
    /**
     * One slot per list position, indexed by the same p that instantiateItem computes. The weak
     * references let the bitmaps be collected, so any slot may read back null at any time. Each
     * set call replaces the whole array with an empty one, which is why the Javadoc warns against
     * calling them again.
     */
    private WeakReference<Bitmap>[] bitmaps;

    public OverlayPageAdapter(Context context) {
        this.context = context;
    }

    /**
     * 请不要重复使用该方法，这样会导致之前设置的图片缓存被刷空。
     * 设置图片轮播地址
     *
     * @param viewPager      viewpager
     * @param imgUrls        图片地址
     */
    public void setImgUrlsAndBindViewPager(ViewPager viewPager, String[] imgUrls) {
        // Keeps 3 pages offscreen on each side of the current one.
        setImgUrlsAndBindViewPager(viewPager, imgUrls, 3);
    }

    /**
     * 请不要重复使用该方法，这样会导致之前设置的图片缓存被刷空。
     * 设置图片轮播地址
     *
     * @param viewPager      viewpager
     * @param imgUrls        图片地址
     * @param offsetPage 预加载item数量
     */
    public void setImgUrlsAndBindViewPager(ViewPager viewPager, String[] imgUrls, int offsetPage) {
        setImgUrlsAndBindViewPager(viewPager, imgUrls, offsetPage, -1, -1);
    }

    /**
     * 请不要重复使用该方法，这样会导致之前设置的图片缓存被刷空。
     * 设置图片轮播地址
     *
     * @param viewPager      viewpager
     * @param imgUrls        图片地址
     * @param offsetPage 预加载item数量
     */
    public void setImgUrlsAndBindViewPager(ViewPager viewPager, String[] imgUrls, int offsetPage, float minAlpha, float minScale) {
        this.imgUrls = imgUrls;
        // A null or empty array changes nothing on the pager, but imgUrls is still overwritten and
        // bitmaps keeps its old array.
        if (imgUrls != null && imgUrls.length > 0) {
            bitmaps = new WeakReference[imgUrls.length];
            viewPager.setOffscreenPageLimit(offsetPage);
            // The true flag makes ViewPager draw its pages from last to first, so earlier cards
            // are drawn over later ones.
            viewPager.setPageTransformer(true, new OverlayTransformer(offsetPage, minAlpha, minScale));
        }
    }

    /**
     * 请不要重复使用该方法，这样会导致之前设置的图片缓存被刷空。
     * 设置活动轮播列表
     *
     * @param viewPager      viewpager
     * @param activityList   活动列表
     * @param offsetPage 预加载item数量
     */
    public void setImgListAndBindViewPager(ViewPager viewPager, List<HomeActivityDto> activityList, int offsetPage, float minAlpha, float minScale) {
        this.list = activityList;
        // A null or empty list leaves the pager's limit and transformer as they were; getCount
        // then reports 0, so no cards are built.
        if (list != null && list.size() > 0) {
            bitmaps = new WeakReference[list.size()];
            viewPager.setOffscreenPageLimit(offsetPage);
            viewPager.setPageTransformer(true, new OverlayTransformer(offsetPage, minAlpha, minScale));
        }
    }


    @Override
    public int getCount() {
        // The count equals the list size, so ViewPager asks only for positions 0 to size-1.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return o == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Because getCount returns list.size(), position is always below the size and p equals
        // position; the same p indexes both list and bitmaps.
        final int p = position % list.size();
        final String imgUrl = list.get(p).getImageUrl();
        // Inflated without a parent; the view is attached only by container.addView at the end of
        // this method.
        View item = LayoutInflater.from(context).inflate(R.layout.item_viewpager, null);

        if (item == null) {
            throw new RuntimeException("you should set a item layout");
        }
        final RoundedImageView cardIv = item.findViewById(R.id.card_iv);
        TextView pagerTitleTv = item.findViewById(R.id.pager_title_tv);
        TextView pagerTimeTv = item.findViewById(R.id.pager_time_tv);
        TextView pagerStatusTv = item.findViewById(R.id.pager_status_tv);
        if (cardIv == null) {
            throw new RuntimeException("you should set a item layout");
        }
        LogUtil.logI(" position = " + position + " p = " + p + " is show" + list.get(p).isShow());
        pagerTitleTv.setText(list.get(p).getTopic());
        pagerTimeTv.setText(list.get(p).getActivityTime());
        // show the cached bitmap while the image is being loaded again
        if (bitmaps != null && bitmaps[p] != null && bitmaps[p].get() != null) {
            cardIv.setImageBitmap(bitmaps[p].get());
        }
        // Each call starts a fresh Glide request into an anonymous target that holds this card's
        // cardIv. R.mipmap.error serves both as the placeholder while loading and as the failure
        // image.
        Glide.with(context).asBitmap().load(imgUrl)
                .apply(new RequestOptions().error(R.mipmap.error).placeholder(R.mipmap.error))
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Remembers the loaded bitmap for this position so that the next card
                        // built for p can show it before its own request finishes.
                        bitmaps[p] = new WeakReference<>(resource);
                        cardIv.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        cardIv.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure the error drawable is shown and this position's bitmaps slot
                        // is left as it was.
                        cardIv.setImageDrawable(errorDrawable);
                    }
                });
                // The listener captures p, so each card opens the detail screen for its own entry.
                // The list is read at tap time, so a list swapped in later is the one that gets
                // indexed.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The analytics event is logged before the detail screen starts.
                        MobclickAgent.onEvent(context, Constans.HOME_ACTIVITY_CLICK);
                        Intent intent  = new Intent(context,PartyDetailActivity.class);
                        intent.putExtra("id",list.get(p).getId());
                        context.startActivity(intent);
                    }
                });

        // Each known status code sets a label and one of two badge backgrounds: codes 4, 4-1, 5-1
        // and 6 use home_party_shape_radius2, and all other known codes use
        // home_party_shape_status_radius2. A null or unrecognised status leaves the badge as the
        // layout defines it, because equals is called on the literal.
        String status = list.get(p).getStatus();
        if ("1".equals(status)){
            pagerStatusTv.setText("待提交");
            pagerStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_shape_status_radius2));
        }else if ("2".equals(status)){
            pagerStatusTv.setText("待审核");
            pagerStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_shape_status_radius2));
        }else if ("3".equals(status)){
            pagerStatusTv.setText("待发布");
            pagerStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_shape_status_radius2));
        }else if ("4".equals(status)){
            pagerStatusTv.setText("报名中");
            pagerStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_shape_radius2));
        }else if ("4-1".equals(status)){
            pagerStatusTv.setText("预开始");
            pagerStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_shape_radius2));
        }else if("5".equals(status)){
            pagerStatusTv.setText("报名结束");
            pagerStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_shape_status_radius2));
        }else if ("5-1".equals(status)){
            pagerStatusTv.setText("预开始");
            pagerStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_shape_radius2));
        }else if ("6".equals(status)){
            pagerStatusTv.setText("进行中");
            pagerStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_shape_radius2));
        }else if("7".equals(status)){
            pagerStatusTv.setText("已结束");
            pagerStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_shape_status_radius2));
        }else if("8".equals(status)){
            pagerStatusTv.setText("已取消");
            pagerStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_shape_status_radius2));
        }else if ("9".equals(status)){
            pagerStatusTv.setText("审核驳回");
            pagerStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_shape_status_radius2));
        }


        // The item view itself is the page key returned to ViewPager. isViewFromObject matches it
        // by identity and destroyItem removes it.
        container.addView(item);
        return item;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned; the bitmaps slot for this position is
        // kept for the next time the position is built.
        container.removeView((View) object);
    }

}
