/*
 * Feeds a list widget with WorkerChildBean rows, each showing a circular avatar, a name and a
 * selection image. getView reuses the recycled row and its holder when one is passed in, then
 * redraws every displayed field from the entry at that position. The selection image has two
 * modes. Entries selected earlier get a fixed image. All others get a selectable drawable whose
 * selected state follows getShowDelete.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class RecentContactsAdapter extends BaseAdapter {

    /**
     * Kept by reference; getCount follows its current size.
     */
    private List<WorkerChildBean> workerChildBeans;
    private Context context;


    public RecentContactsAdapter(Context context, List<WorkerChildBean> workerChildBeans) {
        this.context = context;
        this.workerChildBeans = workerChildBeans;
    }

    @Override
    public int getCount() {
        return workerChildBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder h = null;
        // A new row is inflated only when no recycled one is offered. The holder is stored as the
        // row's tag, so later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_worker_item_layout, null);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        h.childName.setText(workerChildBeans.get(position).getName());
        //用Glide加载圆形头像
        Glide.with(context)
                .load(workerChildBeans.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(h.childHeaderImg);
        // Entries that were already chosen earlier get a fixed image instead of the toggle
        // drawable.
        if (workerChildBeans.get(position).getOldSelected()) {
            h.childSelectImg.setImageDrawable(CommonUtil.getDrawable(R.mipmap.my_worker_already));
        } else {
            h.childSelectImg.setImageDrawable(CommonUtil.getDrawable(R.drawable.pay_person_type_select));
            // The selected flag decides which state of the selector drawable is drawn. It is set
            // in both cases because the row may be recycled from another entry.
            if (workerChildBeans.get(position).getShowDelete()) {
                h.childSelectImg.setSelected(true);
            } else {
                h.childSelectImg.setSelected(false);
            }
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.child_header_img)
        ImageView childHeaderImg;
        @BindView(R.id.child_name)
        TextView childName;
        @BindView(R.id.child_select_img)
        ImageView childSelectImg;
        @BindView(R.id.child_select_rl)
        RelativeLayout childSelectRl;

        /**
         * ButterKnife.bind finds the matching binding class by name and fills the four annotated
         * fields from the row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
