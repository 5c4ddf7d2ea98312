/*
 * Shows an editable list of InvestCarNumberDto plates in a RecyclerView. Each row shows the dto's
 * carTop and carBody. Typing in the body field writes straight back into that dto, and pasting
 * text whose first character appears in startArray also sets the row's carTop. The delete area
 * calls removeData, and jianRl taps go to the OnJianClickListener. addData and removeData change
 * the shared list and then refresh the whole list, so row positions are re-read on the next bind.
 */
package com.evterix.epark.ui.adapters;

import android.content.ClipboardManager;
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
import com.evterix.epark.bean.InvestCarNumberDto;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.widget.ClearableEditText;
import com.mob.MobSDK;

import java.util.List;

public class InvestCarNumAdapter extends RecyclerView.Adapter<InvestCarNumAdapter.ViewHolder> {
    private Context context;
    private  List<InvestCarNumberDto> list;
    /**
     * Optional; when it is null, jianRl taps are ignored.
     */
    private OnJianClickListener onJianClickListener;

    public void setOnJianClickListener(OnJianClickListener onJianClick){

        onJianClickListener = onJianClick;
    }

    public interface OnJianClickListener{

        void onJianClick(int position, View view);
    }

    public InvestCarNumAdapter(Context context, List<InvestCarNumberDto> cars){

        this.context = context;
        list = cars;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The row is inflated against its parent without attaching, so the RecyclerView adds it
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_invest_car_num, viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {

        final InvestCarNumberDto investCarNumberDto = list.get(i);

        // Holders are marked not recyclable, so RecyclerView will not hand this holder, with the
        // listeners added below, to another position from its pool.
        viewHolder.setIsRecyclable(false);

        // The delete icon is hidden only when there is a single row: with one row, row 0 hides it;
        // with two or more, every row shows it.
        if (i==0){
            if (list.size()>1){
                viewHolder.imgDelete.setVisibility(View.VISIBLE);
            }else {

                viewHolder.imgDelete.setVisibility(View.GONE);
            }
        }else {

            viewHolder.imgDelete.setVisibility(View.VISIBLE);
        }

        viewHolder.editCarNum.setText(investCarNumberDto.getCarBody());
        viewHolder.editName.setText(investCarNumberDto.getCarTop());

        viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Removes using the index captured at bind time; after removeData calls
                // notifyDataSetChanged, rows rebind with fresh indices.
                removeData(i);
            }
        });
        // Each change copies the text into the dto captured for this row, so the list always holds
        // what the user typed and needs no separate save step.
        viewHolder.editCarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                investCarNumberDto.setCarBody( charSequence+"");
                LogUtil.logI("onTextChanged = " + charSequence );
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.logI("afterTextChanged = " + editable );
            }
        });
        final ClipboardManager clip;
        // The clipboard service comes from MobSDK.getContext() rather than from the adapter's own
        // context field.
        Context context = MobSDK.getContext();
        clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        viewHolder.editCarNum.setOnTextContextMenuListener(new ClearableEditText.OnTextContextMenuListener() {
            @Override
            public void onMenuId(int menu_id) {
                // on paste, take the province prefix of the pasted plate into the car top field
                switch (menu_id) {
                    case android.R.id.copy:
                        break;
                    case android.R.id.paste:
                        if (clip!=null){

                            LogUtil.logI("clip.getText() = " +  clip.getText());
                        }
                        // A missing clipboard or clip text becomes an empty string, which the
                        // check below skips.
                        String car = (clip == null || clip.getText() == null) ? "" : clip.getText().toString();
                        if(!StringUtil.isNullOrEmpty(car)){

                            // Only the first character is compared against startArray. On a match,
                            // row i's carTop takes it and the whole list is redrawn; no match
                            // leaves carTop unchanged.
                            String top = car.substring(0,1);
                            for (int j=0;j<startArray.length;j++){

                                if (startArray[j].equals(top)){

                                    list.get(i).setCarTop(top);
                                    notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                }

            }

        });
        viewHolder.jianRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onJianClickListener!=null){

                    // The row index and the tapped view are both passed on, so the listener can
                    // tie its action to both.
                    onJianClickListener.onJianClick(i, view);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inserts an empty dto at position, moving later rows up one index; position must lie between
     * 0 and the list size.
     */
    public void addData(int position) {
        LogUtil.logI("positon_add = "+ position);
        list.add(position, new InvestCarNumberDto());
        //通知插入动画
        notifyItemInserted(position);
        //刷新数据，不然插入之后，后面的位置数据索引错乱
        notifyDataSetChanged();
    }

    /**
     * Removes the row at position from the shared list; with [a, b, c], removing 1 leaves [a, c],
     * and c is now at index 1.
     */
    public void removeData(int position) {
        LogUtil.logI("positon_remove = "+ position);
        list.remove(position);
        notifyItemRemoved(position);
        //刷新数据，不然删除之后，后面的位置数据索引错乱
        notifyDataSetChanged();
    }

    /**
     * The set of allowed first characters for a plate; only the paste handler reads it.
     */
    String[] startArray = {"京","津","冀","沪","渝","豫","云","辽","黑","湘","皖","鲁","新","苏","浙","赣","鄂","桂","甘","晋","蒙","陕","吉","闽","贵","粤","青","藏","川","宁","琼","使","领","挂","学","警","港","澳"};


    /**
     * Holds one plate row's views; ButterKnife.bind fills each field by id when the holder is
     * built.
     */
    static  class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.edit_name)
        TextView editName;
        @BindView(R.id.jian_rl)
        RelativeLayout jianRl;
        @BindView(R.id.edit_carNum)
        ClearableEditText editCarNum;
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
