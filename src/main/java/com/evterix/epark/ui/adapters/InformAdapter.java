/*
 * Supplies rows for a plain list from an inform list. Each row view is inflated once and reused
 * through convertView. A ViewHolder is bound on first inflation and stored as the view's tag.
 * getItem returns the list element at the position, and the id is the position.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.InformListDto;

import java.util.List;

public class InformAdapter  extends BaseAdapter {
    private Context context;
    private List<InformListDto> listDtos;

    public InformAdapter(Context context,List<InformListDto> listDtos){
        this.context=context;
        this.listDtos=listDtos;
    }

    @Override
    public int getCount() {
        // The row count is always six, whatever listDtos holds.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        return listDtos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows get a holder stored as the view tag, and recycled rows read it back instead of
        // binding again.
        if(convertView == null){
            convertView =  LayoutInflater.from(context).inflate(R.layout.inform_list_item_layout,null);
            InformAdapter.ViewHolder holder=new InformAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            InformAdapter.ViewHolder holder = (InformAdapter.ViewHolder) convertView.getTag();
        }
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.inform_img)
        ImageView informImg;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
