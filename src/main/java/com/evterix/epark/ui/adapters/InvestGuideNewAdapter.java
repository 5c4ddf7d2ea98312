/*
 * Shows an editable list of visitors backed by a caller-owned list of InvestGuideNewDto. Each row
 * has a name field, a phone field and a delete control. onBindViewHolder copies each entry's name
 * and mobile into the fields and attaches watchers that write every change back into that same
 * entry, so the list always holds the current input. addData and removeData change the list and
 * then redraw every row. setType switches the phone hint. Three private checks scan the list for
 * blank names, blank or invalid phones and repeated phones.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.InvestGuideNewDto;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.widget.ClearableEditText;
import com.evterix.epark.widget.dialogs.DeleteDialog;

import java.util.List;

public class InvestGuideNewAdapter extends RecyclerView.Adapter<InvestGuideNewAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list is kept as given, so addData, removeData and the text watchers change it
     * in place.
     */
    private List<InvestGuideNewDto> list;
    /**
     * 0 gives the plain phone hint; any other value adds a leading asterisk, marking the phone as
     * required.
     */
    private int invistType = 0;

    public InvestGuideNewAdapter(Context context, List<InvestGuideNewDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public InvestGuideNewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.invest_guide_new_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final InvestGuideNewDto investGuideNewDto = list.get(position);
        // Holders are never moved to another position, so a row's fields and the watchers on them
        // stay with the entry they were bound to.
        holder.setIsRecyclable(false);

        // On the first row the delete icon shows only when there are at least two rows, and it
        // keeps the layout's image. Every other row always shows the remove image.
        if (position == 0) {
            if (list.size() > 1) {
                holder.imgDelete.setVisibility(View.VISIBLE);
            } else {
                holder.imgDelete.setVisibility(View.GONE);
            }

            holder.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A row whose name and mobile are both null or empty is removed at once.
                    // Otherwise a DeleteDialog asks the user to confirm deleting this visitor's
                    // information, and the row is removed only after its click callback runs.
                    if (StringUtil.isNullOrEmpty(list.get(position).getVisitorName()) &&
                            StringUtil.isNullOrEmpty(list.get(position).getVisitorMobile())) {
                        removeData(position);
                    } else {

                        DeleteDialog deleteDialog = new DeleteDialog(context, "确定删除该访客信息？");
                        deleteDialog.show();
                        deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                            @Override
                            public void click() {
                                removeData(position);
                            }
                        });

                    }
                }
            });
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imgDelete.setBackground(CommonUtil.getDrawable(R.mipmap.invist_remove));
            holder.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (StringUtil.isNullOrEmpty(list.get(position).getVisitorName()) &&
                            StringUtil.isNullOrEmpty(list.get(position).getVisitorMobile())) {
                        removeData(position);
                    } else {

                        DeleteDialog deleteDialog = new DeleteDialog(context, "确定删除该访客信息？");
                        deleteDialog.show();
                        deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                            @Override
                            public void click() {
                                removeData(position);
                            }
                        });
                    }
                }
            });
        }

        // The divider is hidden under the last row, and also when there is only one row. For
        // example, with 3 rows, positions 0 and 1 show it and position 2 hides it.
        if (list.size() == 1) {
            holder.bottomLine.setVisibility(View.GONE);
        } else if (list.size() - 1 == position) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        if (invistType == 0) {
            holder.editPhoneNum.setHint("手机号");
        } else {
            holder.editPhoneNum.setHint("* 手机号");
        }

        // The fields are filled before the watchers below are attached, so these watchers do not
        // copy this first fill back into the entry.
        holder.editName.setText(list.get(position).getVisitorName());
        holder.editPhoneNum.setText(list.get(position).getVisitorMobile());

        holder.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s + "" turns the CharSequence into a String. The entry captured at bind time is
                // updated on every keystroke, not only when editing ends.
                investGuideNewDto.setVisitorName(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.editPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                investGuideNewDto.setVisitorMobile(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Redraws every row so that the new phone hint takes effect.
     */
    public void setType(int type) {
        this.invistType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * position must be between 0 and size. The full refresh after the insert notice rebinds every
     * row, so the positions captured by the delete listeners match the list again.
     */
    public void addData(int position) {
        LogUtil.logI("positon_add = " + position);
        list.add(position, new InvestGuideNewDto());
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index. The full refresh rebinds the remaining rows, so the
     * listeners that captured the old positions are replaced with ones holding the shifted
     * positions.
     */
    public void removeData(int position) {
        LogUtil.logI("positon_remove = " + position);
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.edit_name)
        EditText editName;
        @BindView(R.id.edit_phoneNum)
        ClearableEditText editPhoneNum;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.bottom_line)
        View bottomLine;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through InvestGuideNewAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns true at the first entry whose name is null or empty. It returns false for an empty
     * list.
     */
    private boolean ifNullName(List<InvestGuideNewDto> list) {
        for (int i = 0; i < list.size(); i++) {
            if (StringUtil.isNullOrEmpty(list.get(i).getVisitorName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any entry lacks a name or a mobile. When all entries are filled, it also
     * returns true if any mobile fails CommonUtil.isPhone. It returns false for an empty list.
     */
    private boolean ifNullPhone(List<InvestGuideNewDto> list) {
        for (int i = 0; i < list.size(); i++) {
            if (StringUtil.isNullOrEmpty(list.get(i).getVisitorName()) || StringUtil.isNullOrEmpty(list.get(i).getVisitorMobile())) {
                return true;
            }
        }

        for (int i = 0; i < list.size(); i++) {
            if (!CommonUtil.isPhone(list.get(i).getVisitorMobile())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares every pair with i less than j using equals. For example, mobiles a, b, a give true
     * when i is 0 and j is 2.
     */
    private boolean hasSamePhone(List<InvestGuideNewDto> list) {

        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(i).getVisitorMobile().equals(list.get(j).getVisitorMobile())) {
                    return true;
                }
            }
        }

        return false;
    }
}
