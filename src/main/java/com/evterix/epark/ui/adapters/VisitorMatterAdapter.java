package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.VisitorMatterDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

/**
 * Adapter for visitor matter rows, built from a caller-owned list. It exposes no item objects or
 * ids, so getView reads records directly by position.
 */
public class VisitorMatterAdapter extends BaseAdapter{
    private Context context;
    private List<VisitorMatterDto> list;

    public VisitorMatterAdapter(Context context, List<VisitorMatterDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The size is read live from the caller's list, so the row count follows whatever that
        // list holds at the time.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null){
            // A null parent is passed, so the item layout's root layout parameters are not applied
            // against the list at inflate time.
            view = LayoutInflater.from(context).inflate(R.layout.visitor_matter_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Theme, time and location are copied as-is. The persons and status texts below are always
        // rewritten, so recycled rows never keep old values there.
        viewHolder.matterThemeTv.setText(list.get(i).getReasons());
        viewHolder.matterTimeTv.setText(list.get(i).getDate());
        viewHolder.matterLocationTv.setText(list.get(i).getAddress());
        // Shows at most three names followed by the total. [A] gives "A 共1人", and [A, B, C, D]
        // gives "A B C等 共4人". With null or no names the persons text is cleared.
        List<String> names = list.get(i).getNames();
        if(names != null && names.size() >0){
            if (names.size() == 1){
                viewHolder.matterPersonsTv.setText(names.get(0)+" 共1人");
            }else if (names.size() == 2){
                viewHolder.matterPersonsTv.setText(names.get(0)+" "+names.get(1)+" 共2人");
            }else if (names.size() == 3){
                viewHolder.matterPersonsTv.setText(names.get(0)+" "+names.get(1)+" "
                        +names.get(2)+" 共3人");
            }else {
                viewHolder.matterPersonsTv.setText(names.get(0)+" "+names.get(1)+" "
                        +names.get(2)+"等 共"+names.size()+"人");
            }
        }else {
            viewHolder.matterPersonsTv.setText("");
        }


        // Only -1 (expired) and 0 (in progress) are tested. Every other status, including 1, falls
        // to the blue "awaiting visit" badge.
        if (list.get(i).getStatus() == -1){
            //已过期
            viewHolder.matterStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.gray_left_radius));
            viewHolder.matterStatusTv.setText("已过期");
        }else if (list.get(i).getStatus() == 0){
            //进行中
            viewHolder.matterStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.green_left_radius));
            viewHolder.matterStatusTv.setText("进行中");
        }else {
            //待来访
            viewHolder.matterStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.blue_left_radius));
            viewHolder.matterStatusTv.setText("待来访");

        }
        return view;
    }

    /**
     * Holds the five text views of a visitor_matter_item row. ButterKnife fills them in the
     * constructor, so the holder is usable as soon as it is built.
     */
    static class ViewHolder {
        @BindView(R.id.matter_theme_tv)
        TextView matterThemeTv;
        @BindView(R.id.matter_status_tv)
        TextView matterStatusTv;
        @BindView(R.id.matter_time_tv)
        TextView matterTimeTv;
        @BindView(R.id.matter_persons_tv)
        TextView matterPersonsTv;
        @BindView(R.id.matter_location_tv)
        TextView matterLocationTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
