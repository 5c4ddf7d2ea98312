/*
 * Feeds a list view of invitees, drawing each row with a name, a round avatar, and either a status
 * label or a tappable checkbox. Selections are kept in a map from row position to item, which
 * callers read through getMap. getView seeds the map with items already marked checked, and each
 * checkbox tap adds or removes that row's entry. Rows are recycled through a ViewHolder stored in
 * the view's tag.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.AddInvitorDto;

import java.util.HashMap;
import java.util.List;

public class AddInvitorAdapter extends BaseAdapter {
    private Context context;
    private List<AddInvitorDto> list;
    /**
     * Keyed by list position, an entry means that row counts as selected, including checked items
     * once their row has been drawn.
     */
    private HashMap<Integer, AddInvitorDto> map = new HashMap<>();

    public AddInvitorAdapter(Context context, List<AddInvitorDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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

    /**
     * Returns the live map itself, so callers see later taps and any change they make affects the
     * adapter's selection.
     */
    public HashMap<Integer, AddInvitorDto> getMap() {
        return map;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means no recycled row is available, so a new one is inflated and its holder
        // is saved in the tag for later reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.add_invitor_item_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.addInvitorNameTv.setText(list.get(position).getName());

        // Items already checked show the status text in place of the checkbox, so they cannot be
        // toggled from this row.
        if (list.get(position).isChecked()) {
            viewHolder.statusTv.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setVisibility(View.GONE);

        } else {
            viewHolder.statusTv.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        // One-element array so the anonymous listener can flip the state captured for this bind.
        // It is re-read from the item and the map on every getView call.
        final boolean[] oldIsSelect = new boolean[]{list.get(position).isChecked() || map.containsKey(position)};
        // Putting checked items here means they join the map on their first bind; for example, an
        // item checked at position 2 is stored under key 2.
        if (oldIsSelect[0]) {
            viewHolder.checkBox.setSelected(true);

            map.put(position, list.get(position));
        } else {
            viewHolder.checkBox.setSelected(false);
        }
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap keeps the checkbox selection and the map entry in step.
                if (oldIsSelect[0]) {
                    finalViewHolder.checkBox.setSelected(false);
                    oldIsSelect[0] = false;
                    map.remove(position);
                } else {
                    finalViewHolder.checkBox.setSelected(true);
                    oldIsSelect[0] = true;
                    map.put(position, list.get(position));
                }

            }
        });
        // Hides the divider only on the last row: with 3 items, position 2 gets GONE while
        // positions 0 and 1 get VISIBLE. Both states are set because a recycled row may carry the
        // other one.
        if (list.size() > 0) {
            if (list.size() - 1 == position) {
                viewHolder.bottomLine.setVisibility(View.GONE);
            } else {
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            }
        }

        // The avatar is loaded asynchronously by Glide and cropped to a circle before being placed
        // in the holder's image view.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context)
                .load(list.get(position).getAvatar())
                .apply(options)
                .into(viewHolder.addHeadImg);

        return view;
    }

    /**
     * Holds one row's views, filled by ButterKnife from the annotated ids when the holder is
     * constructed.
     */
    static class ViewHolder {
        @BindView(R.id.add_invitor_name_tv)
        TextView addInvitorNameTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.add_head_img)
        ImageView addHeadImg;
        @BindView(R.id.check_box)
        ImageView checkBox;
        @BindView(R.id.bottom_line)
        View bottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
