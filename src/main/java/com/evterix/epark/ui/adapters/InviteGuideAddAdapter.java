/*
 * Edits a list of visitors as a form, one row per InvestGuideNewDto taken from the list shared
 * with the caller. Text watchers and gender taps write into each row's dto in place, so the caller
 * reads the entered values straight from its list. The last row's add icon checks every row
 * against the current type, then appends an empty dto and asks the listener to scroll. Delete
 * icons remove rows, and ask for confirmation when the row holds data. After every add, remove or
 * type change the whole list is rebound, so titles, icons and the positions captured by handlers
 * stay in step.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.InvestGuideNewDto;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.ClearableEditText;
import com.evterix.epark.widget.dialogs.DeleteDialog;

import java.util.List;

/**
 * 类说明：邀请攻略添加访客adapter
 */
public class InviteGuideAddAdapter extends RecyclerView.Adapter<InviteGuideAddAdapter.ViewHolder> {

    /**
     * Fixed at construction. When true, the gender selector is shown and every row gets a sex
     * value; when false, the selector is hidden and the name field is widened.
     */
    private final boolean newFlowEnabled;
    private Context context;
    private List<InvestGuideNewDto> list;
    private int type;//0：手机号选填 1：需填写有效且不重复的手机号

    public InviteGuideAddAdapter(Context context, List<InvestGuideNewDto> list, int type, boolean newFlowEnabled) {
        this.newFlowEnabled = newFlowEnabled;
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.invite_guide_add_item, parent, false));
        return viewHolder;
    }

    /**
     * Rebinds every row, so the phone hints switch at once; the add-time checks read the new type
     * on the next tap.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        InvestGuideNewDto investGuideNewDto = list.get(position);
        // The gender group is looked up by id on each bind, not kept in the holder.
        holder.itemView.findViewById(R.id.gender_group).setVisibility(newFlowEnabled ? View.VISIBLE : View.GONE);
        if (!newFlowEnabled) {
            // Removes the name field's LEFT_OF rule and gives it a right margin, so it is no
            // longer laid out to the left of another view while the gender group is gone.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.editName.getLayoutParams();
            params.removeRule(RelativeLayout.LEFT_OF);
            params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_12);
            holder.editName.setLayoutParams(params);
        }
        // Any sex other than 2 is forced to 1. A new row with null becomes 1 (male selected), and
        // 2 stays female.
        if (newFlowEnabled && !Integer.valueOf(2).equals(investGuideNewDto.getVisitorSex())) {
            investGuideNewDto.setVisitorSex(1);
        }
        // Each bind attaches fresh watchers and click handlers tied to this row's dto. Marking the
        // holder non-recyclable keeps RecyclerView from handing it to another position.
        holder.setIsRecyclable(false);
        //设置title
        if (list.size() == 1) {
            // A lone row gets the bare label. Otherwise the zero-based position is shown plus one,
            // so position 2 is labelled with 3.
            holder.itemTitleTv.setText("访客");
        } else {
            holder.itemTitleTv.setText("访客" + (position + 1));
        }
        //删除
        if (position == 0) {
            // The first row can be deleted only while another row exists, and later rows imply at
            // least two rows. The delete icons therefore always leave at least one row.
            if (list.size() > 1) {
                holder.imgDelete.setVisibility(View.VISIBLE);
            } else {
                holder.imgDelete.setVisibility(View.GONE);
            }
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
        }
        //添加
        if (position == list.size() - 1) {
            // Only the last row shows the add icon, so a new row can only be appended at the end.
            holder.imgAdd.setVisibility(View.VISIBLE);
        } else {
            holder.imgAdd.setVisibility(View.GONE);
        }
        // Before adding a row, every existing row is checked, not just this one.
        holder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 needs a name, a well-formed mobile and a unique mobile in every row; any
                // other type checks names only.
                if (type == 1) {
                    //需判断姓名、手机号及手机号是否重复
                    if (ifNullPhone(list)) {
                        ToastUtils.showToast(context, "请填写完整访客信息");
                    } else if (hasSamePhone(list)) {
                        ToastUtils.showToast(context, "含有相同手机号");
                    } else {
                        // Inserting at list.size() appends an empty dto after the last row.
                        addData(list.size());
                        if (onAddClickListener != null) {
                            onAddClickListener.onScrollBottom();
                        }
                    }
                } else {
                    //只需判断姓名
                    if (ifNullName(list)) {
                        ToastUtils.showToast(context, "请填写完整访客信息");
                    } else {
                        addData(list.size());
                        if (onAddClickListener != null) {
                            onAddClickListener.onScrollBottom();
                        }
                    }
                }
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with neither name nor mobile is removed at once; any entered data first
                // needs confirmation in the dialog.
                if (StringUtil.isNullOrEmpty(list.get(position).getVisitorName())
                        && StringUtil.isNullOrEmpty(list.get(position).getVisitorMobile())) {
                    removeData(position);
                } else {
                    DeleteDialog deleteDialog = new DeleteDialog(context, "确定删除该访客信息？");
                    deleteDialog.show();
                    deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            // Removes by the position captured at bind time, which the full rebind
                            // after each change keeps current.
                            removeData(position);
                        }
                    });
                }
            }
        });
        // The text is set before this bind's watchers are added below, so filling the fields does
        // not itself fire them.
        holder.editName.setText(list.get(position).getVisitorName());
        holder.editPhoneNum.setText(list.get(position).getVisitorMobile());
        // Both icons come from the dto's sex value, so at most one of them is selected; with the
        // gender group hidden, a null sex selects neither.
        holder.genderMaleIcon.setSelected(Integer.valueOf(1).equals(investGuideNewDto.getVisitorSex()));
        holder.genderFemaleIcon.setSelected(Integer.valueOf(2).equals(investGuideNewDto.getVisitorSex()));
        // A tap stores the sex in the dto and flips both icons at once, without a rebind.
        holder.genderMale.setOnClickListener(v -> {
            investGuideNewDto.setVisitorSex(1);
            holder.genderMaleIcon.setSelected(true);
            holder.genderFemaleIcon.setSelected(false);
        });
        holder.genderFemale.setOnClickListener(v -> {
            investGuideNewDto.setVisitorSex(2);
            holder.genderMaleIcon.setSelected(false);
            holder.genderFemaleIcon.setSelected(true);
        });
        holder.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Adding "" turns the CharSequence into a String. The name is stored on every
                // keystroke, so the dto always matches the field.
                investGuideNewDto.setVisitorName(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only type 0 shows the hint that marks the phone as optional.
        if (type == 0) {
            holder.editPhoneNum.setHint("请填写访客手机号(选填)");
        } else {
            holder.editPhoneNum.setHint("请填写访客手机号");
        }
        holder.editPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The mobile is stored on every change, which is what the add-time checks read.
                investGuideNewDto.setVisitorMobile(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The last row takes focus, so after an append the cursor lands in the new row's name
        // field.
        if (position == list.size() - 1) {
            holder.editName.requestFocus();
            holder.editName.setFocusableInTouchMode(true);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.edit_name)
        ClearableEditText editName;
        @BindView(R.id.edit_phoneNum)
        ClearableEditText editPhoneNum;
        @BindView(R.id.bottom_add_rl)
        RelativeLayout bottomAddRl;
        @BindView(R.id.item_title_tv)
        TextView itemTitleTv;
        @BindView(R.id.gender_male)
        LinearLayout genderMale;
        @BindView(R.id.gender_female)
        LinearLayout genderFemale;
        @BindView(R.id.gender_male_icon)
        ImageView genderMaleIcon;
        @BindView(R.id.gender_female_icon)
        ImageView genderFemaleIcon;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; the add handler checks it for null before use.
     */
    private OnAddClickListener onAddClickListener;

    public interface OnAddClickListener {
        void onScrollBottom();//滚动到底部
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void addData(int i) {
        LogUtil.logI("positon_add = " + i);
        list.add(i, new InvestGuideNewDto());
        // The insert notice is followed by a full refresh, so earlier rows update their titles and
        // icons, and the old last row hides its add icon.
        notifyItemInserted(i);
        notifyDataSetChanged();
    }

    public void removeData(int i) {
        LogUtil.logI("positon_remove = " + i);
        list.remove(i);
        // The full refresh after removal renumbers titles and rebinds handlers, so their captured
        // positions match the shorter list.
        notifyItemRemoved(i);
        notifyDataSetChanged();
    }

    //判断是否为空
    private boolean ifNullName(List<InvestGuideNewDto> list) {
        // Returns true at the first row with a null or empty name; an empty list returns false.
        for (int i = 0; i < list.size(); i++) {
            InvestGuideNewDto inviteUserDto = list.get(i);
            if (StringUtil.isNullOrEmpty(inviteUserDto.getVisitorName())) {
                return true;
            }
        }
        return false;
    }

    //判断是否为空
    private boolean ifNullPhone(List<InvestGuideNewDto> list) {
        // The first pass finds any row missing a name or mobile, so the format pass below only
        // sees non-empty mobiles.
        for (int i = 0; i < list.size(); i++) {
            InvestGuideNewDto inviteUserDto = list.get(i);
            if (StringUtil.isNullOrEmpty(inviteUserDto.getVisitorName()) || StringUtil.isNullOrEmpty(inviteUserDto.getVisitorMobile())) {
                return true;
            }
        }

        for (int i = 0; i < list.size(); i++) {
            InvestGuideNewDto inviteUserDto = list.get(i);
            // A badly formatted mobile also counts as incomplete here, so it shows the same "fill
            // in complete info" toast as a missing value.
            if (!CommonUtil.isPhone(inviteUserDto.getVisitorMobile())) {
                return true;
            }
        }
        return false;

    }

    //判断是否有相同的手机号
    private boolean hasSamePhone(List<InvestGuideNewDto> list) {
        // Compares each pair i < j once. With mobiles [a, b, a], i=0 and j=2 match and true is
        // returned; an empty or one-row list returns false.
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
