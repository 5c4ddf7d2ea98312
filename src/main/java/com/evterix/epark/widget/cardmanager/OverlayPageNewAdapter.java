/*
 * Supplies looping activity cards to a ViewPager. The constructor takes the list and sets the
 * pager's offscreen limit and OverlayTransformer. getCount reports Integer.MAX_VALUE once there
 * are two or more entries, and every page position is mapped back onto the list by modulo. Each
 * card is inflated, its views are held in a ViewHolder stored as the view's tag, it is filled with
 * topic, time and status text and a Glide-loaded image, and a tap opens PartyDetailActivity with
 * the entry's id.
 */
package com.evterix.epark.widget.cardmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evterix.epark.R;
import com.evterix.epark.bean.HomeActivityDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.PartyDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class OverlayPageNewAdapter extends PagerAdapter {
    private Context context;
    private int curPosition;
    private List<HomeActivityDto> list;
    /**
     * Built once and reused for every card; R.mipmap.error is both the placeholder and the failure
     * image.
     */
    protected RequestOptions mRequestOptions;

    public OverlayPageNewAdapter(Context context, List<HomeActivityDto> activityList, ViewPager viewPager, int offsetPage, float minAlpha, float minScale) {
        this.context = context;
        mRequestOptions = new RequestOptions()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error);
        list = activityList;
        // With a null or empty list the pager keeps its settings, and getCount reports 0.
        if (list != null && list.size() > 0) {
            viewPager.setOffscreenPageLimit(offsetPage);
            viewPager.setPageTransformer(true, new OverlayTransformer(offsetPage, minAlpha, minScale));
        }
    }


    @Override
    public int getCount() {
        // A null list gives no pages and a single entry gives exactly one page, so the pager loops
        // only when there are at least two entries.
        if (list == null) {
            return 0;
        }
        // more than one item: report a huge count so the pager loops endlessly
        return list.size() <= 1 ? list.size() : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return o == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Folds the virtual position back onto the list: with 3 entries, position 7 gives p = 7 %
        // 3 = 1, and position 9 gives 0.
        final int p = position % list.size();
        String imgUrl = list.get(p).getImageUrl();

        View item = LayoutInflater.from(context).inflate(R.layout.item_viewpager, null);
        // The ViewHolder constructor binds its annotated fields through ButterKnife. The four
        // findViewById calls then assign the same ids again, and bottomLl is set only by the
        // binding.
        final ViewHolder finalHolder = new ViewHolder(item);
        finalHolder.cardIv = item.findViewById(R.id.card_iv);
        finalHolder.pagerTitleTv = item.findViewById(R.id.pager_title_tv);
        finalHolder.pagerTimeTv = item.findViewById(R.id.pager_time_tv);
        finalHolder.pagerStatusTv = item.findViewById(R.id.pager_status_tv);
        // Keeps the holder reachable from the card view through getTag.
        item.setTag(finalHolder);

        finalHolder.pagerTitleTv.setText(list.get(p).getTopic());
        finalHolder.pagerTimeTv.setText(list.get(p).getActivityTime());

        // Every call starts a new request, even though many virtual positions share the same p and
        // therefore load the same URL.
        Glide.with(context).asBitmap().load(imgUrl)
                .apply(mRequestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        finalHolder.cardIv.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        finalHolder.cardIv.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        finalHolder.cardIv.setImageDrawable(errorDrawable);
                    }
                });
        // The listener captures p, so tapping any copy of an entry opens that entry's id, read
        // from list at tap time.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, Constans.HOME_ACTIVITY_CLICK);
                Intent intent  = new Intent(context, PartyDetailActivity.class);
                intent.putExtra("id",list.get(p).getId());
                context.startActivity(intent);
            }
        });

        // Only the label changes here; the badge background stays as the layout defines it. A null
        // or unknown status keeps the layout's own text.
        String status = list.get(p).getStatus();
        if ("1".equals(status)){
            finalHolder.pagerStatusTv.setText("待提交");
        }else if ("2".equals(status)){
            finalHolder.pagerStatusTv.setText("待审核");
        }else if ("3".equals(status)){
            finalHolder.pagerStatusTv.setText("待发布");
        }else if ("4".equals(status)){
            finalHolder.pagerStatusTv.setText("报名中");
        }else if ("4-1".equals(status)){
            finalHolder.pagerStatusTv.setText("预开始");
        }else if("5".equals(status)){
            finalHolder.pagerStatusTv.setText("报名结束");
        }else if ("5-1".equals(status)){
            finalHolder.pagerStatusTv.setText("预开始");
        }else if ("6".equals(status)){
            finalHolder.pagerStatusTv.setText("进行中");
        }else if("7".equals(status)){
            finalHolder.pagerStatusTv.setText("已结束");
        }else if("8".equals(status)){
            finalHolder.pagerStatusTv.setText("已取消");
        }else if ("9".equals(status)){
            finalHolder.pagerStatusTv.setText("审核驳回");
        }


        // The item view is the page key, and isViewFromObject matches it by identity.
        container.addView(item);
        return item;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this for pages beyond the offscreen limit, so only the current page plus
        // offsetPage pages on each side stay attached.
        container.removeView((View) object);
    }

    static class ViewHolder {
        @BindView(R.id.card_iv)
        RoundedImageView cardIv;
        @BindView(R.id.pager_title_tv)
        TextView pagerTitleTv;
        @BindView(R.id.pager_time_tv)
        TextView pagerTimeTv;
        @BindView(R.id.pager_status_tv)
        TextView pagerStatusTv;
        @BindView(R.id.bottom_ll)
        LinearLayout bottomLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
