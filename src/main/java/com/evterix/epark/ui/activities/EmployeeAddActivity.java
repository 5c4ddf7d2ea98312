/*
 * Shows a screen for entering a new employee, with a name field, two sex options and a list that a
 * header row shows or hides on each tap. onCreate sets the layout, binds the annotated view fields
 * through ButterKnife, then gives the list a fresh EmployeeAddAdapter. Binding must come before
 * initView because the adapter is set on the bound list. The tag field records whether the list is
 * open, and onClick flips tag, the arrow icon and the list's visibility together.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.adapters.EmployeeAddAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.widget.lv.MyListView;

/*
* 添加员工
* */
public class EmployeeAddActivity  extends BaseActivity{

    /**
     * Assigned only in initView, so it is null until onCreate has run.
     */
    EmployeeAddAdapter adapter;

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.bumen)
    LinearLayout bumen;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.edit_name_edit)
    EditText editNameEdit;
    @BindView(R.id.edit_sex_img)
    ImageView editSexImg;
    @BindView(R.id.edit_sex_tv)
    TextView editSexTv;
    @BindView(R.id.edit_sex_nv_img)
    ImageView editSexNvImg;
    @BindView(R.id.edit_sex_nv_tv)
    TextView editSexNvTv;
    @BindView(R.id.edit_sex_rl)
    LinearLayout editSexRl;
    @BindView(R.id.employee_add_zhankai)
    RelativeLayout employeeAddZhankai;
    @BindView(R.id.employee_add_zhankai_img)
    ImageView employeeAddZhankaiImg;

    /**
     * 0 while the list is hidden and 1 while it is shown. It starts at 0 whatever visibility the
     * layout gives the list, so the first tap always makes the list visible.
     */
    private int tag = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_add_activity_layout);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(EmployeeAddActivity.this);
        initView();
    }

    @OnClick({R.id.back, R.id.employee_add_zhankai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.employee_add_zhankai:
                //展开
                if (tag == 0){
                    tag = 1;
                    employeeAddZhankaiImg.setImageDrawable(CommonUtil.getDrawable(R.mipmap.tjyg_zkk));
                    lv.setVisibility(View.VISIBLE);
                }else {
                    tag = 0;
                    employeeAddZhankaiImg.setImageDrawable(CommonUtil.getDrawable(R.mipmap.tjyg_zk));
                    lv.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initView() {
        adapter = new EmployeeAddAdapter(context);
        lv.setAdapter(adapter);
    }
}
