/*
 * Builds the notice cards for a ViewPager, one card per TopsDto entry, each showing its summary,
 * its type name, a type icon and a one-based position next to the total. It uses the same
 * OverlayTransformer stacking effect as the activity cards. The list and the pager are bound
 * through setImgListAndBindViewPager before the pager asks for pages; the
 * setImgUrlsAndBindViewPager overloads only configure the pager, based on whether the array has
 * entries, and store no data. Tapping a card opens either a web page or the notice detail screen,
 * chosen by the entry's skiplag value.
 */
package com.evterix.epark.widget.cardmanager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evterix.epark.R;
import com.evterix.epark.bean.TopsDto;
import com.evterix.epark.ui.activities.MyInformDetailActivity;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class OverlayPageInformAdapter extends PagerAdapter {
    private Context context;
    private List<TopsDto> list;

    public OverlayPageInformAdapter(Context context) {
        this.context = context;
    }

    /**
     * 绑定ViewPager并设置翻页效果
     *
     * @param viewPager      viewpager
     * @param imgUrls        图片地址
     */
    public void setImgUrlsAndBindViewPager(ViewPager viewPager, String[] imgUrls) {
        setImgUrlsAndBindViewPager(viewPager, imgUrls, 3);
    }

    /**
     * 绑定ViewPager并设置翻页效果
     *
     * @param viewPager      viewpager
     * @param imgUrls        图片地址
     * @param offsetPage 预加载item数量
     */
    public void setImgUrlsAndBindViewPager(ViewPager viewPager, String[] imgUrls, int offsetPage) {
        setImgUrlsAndBindViewPager(viewPager, imgUrls, offsetPage, -1, -1);
    }

    /**
     * 绑定ViewPager并设置翻页效果
     *
     * @param viewPager      viewpager
     * @param imgUrls        图片地址
     * @param offsetPage 预加载item数量
     */
    public void setImgUrlsAndBindViewPager(ViewPager viewPager, String[] imgUrls, int offsetPage, float minAlpha, float minScale) {
        // The URLs are checked only for being non-empty and are not kept, so getCount stays tied
        // to list.
        if (imgUrls != null && imgUrls.length > 0) {
            viewPager.setOffscreenPageLimit(offsetPage);
            viewPager.setPageTransformer(true, new OverlayTransformer(offsetPage, minAlpha, minScale));
        }
    }

    /**
     * 设置通知列表并绑定ViewPager
     *
     * @param viewPager      viewpager
     * @param informList     通知列表
     * @param offsetPage 预加载item数量
     */
    public void setImgListAndBindViewPager(ViewPager viewPager, List<TopsDto> informList, int offsetPage, float minAlpha, float minScale) {
        this.list = informList;
        // A null or empty list leaves the pager settings as they were, and getCount then reports
        // 0.
        if (list != null && list.size() > 0) {
            viewPager.setOffscreenPageLimit(offsetPage);
            viewPager.setPageTransformer(true, new OverlayTransformer(offsetPage, minAlpha, minScale));
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return o == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // position indexes list directly, which holds because getCount returns list.size().
        View item = LayoutInflater.from(context).inflate(R.layout.item_inform_viewpager, null);
        TextView currentPossionTv = item.findViewById(R.id.current_position_tv);
        TextView totalCountTv = item.findViewById(R.id.total_count_tv);
        TextView titleTv = item.findViewById(R.id.title_tv);
        ImageView titleImg = item.findViewById(R.id.title_img);
        View notifyView = item.findViewById(R.id.notify_view);
        TextView msgTv = item.findViewById(R.id.msg_tv);

        msgTv.setText(list.get(position).getSummary());
        titleTv.setText(list.get(position).getMsgTypeName());
        final String msgType = list.get(position).getMsgType();
        final String skiplag = list.get(position).getSkiplag();
        // A skiplag of 2 opens WebAllActivity with the entry's htmlUrl, and 1 opens
        // MyInformDetailActivity with the whole TopsDto as an extra. Any other value, including
        // null, leaves the card without a click listener.
        if ("2".equals(skiplag)){
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent  = new Intent(context,WebAllActivity.class);
                    // The URL is read from list when the card is tapped, not when the card is
                    // built.
                    intent.putExtra("url",list.get(position).getHtmlUrl());
                    context.startActivity(intent);

                }
            });


        } else if ("1".equals(skiplag)){
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopsDto tops = list.get(position);
                    Intent intent  = new Intent(context,MyInformDetailActivity.class);
                    intent.putExtra("tops",tops);
                    context.startActivity(intent);
                }
            });
        }

        // A null msgType is switched on as an empty string. Unknown and missing types
        // keep the layout's default icon.
        switch (msgType == null ? "" : msgType){
            case "M1"://会议通知
                titleImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_meetting_inform));
                break;
            case "M2"://服务指南
                titleImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_guide_inform));
                break;
            case "M3"://派对通知
                titleImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_party_inform));
                break;
            case "M4"://日程通知
                titleImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_schedule_inform));
                break;
            case "M5"://社区活动
                titleImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_community));
                break;
            case "M6"://系统通知
                titleImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_system_inform));
                break;
        }

        // position+1 is added before the string concatenation, so position 0 shows "1" rather than
        // "01"; with three notices the cards read 1, 2 and 3 beside a total of 3.
        currentPossionTv.setText(position+1+"");
        totalCountTv.setText(list.size()+"");

        // Attached here and returned as the page key, which isViewFromObject matches by identity.
        container.addView(item);
        return item;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
