/*
 * Collects one visitor's name and phone number for an order and passes them to BookInvitePresenter
 * as a JSON string. initView reads the order id from the intent. On confirm, the inputs are
 * checked, packed into a map with the order id and serialized with Gson. The presenter answers
 * through the view methods: showInfo toasts and closes the screen, while showErrorMsg only toasts,
 * so the user can try again.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.Persons;
import com.evterix.epark.mvp.contracts.BookInvisteContract;
import com.evterix.epark.mvp.presenters.BookInvitePresenter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.ClearableEditText;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookInviteActivity extends BaseActivity implements BookInvisteContract.BookInviteView{

    private BookInvitePresenter presenter;
    @BindView(R.id.edit_phoneNum)
    ClearableEditText editPhoneNum;
    @BindView(R.id.edit_name)
    EditText editName;
    private String id;
    private List<Persons> list;
    private Persons persons;
    private Map map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_inviste);
        ButterKnife.bind(this);
        presenter = new BookInvitePresenter(this);
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("orderId");
        map = new HashMap();
        list = new ArrayList<Persons>();
        persons = new Persons();
    }

    @OnClick({R.id.back, R.id.confrim_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confrim_rl:
                String name = editName.getText().toString().trim();
                String phone = editPhoneNum.getText().toString().trim();
                // Name is checked before phone, so with both blank only the name prompt shows.
                // Inputs are trimmed, and no other format check is made here.
                if(StringUtil.isNullOrEmpty(name)){
                    ToastUtils.showToast(context,"请填写姓名");
                }else if(StringUtil.isNullOrEmpty(phone)){
                    ToastUtils.showToast(context,"请填写手机号");
                }else{
                    persons.setVisitorName(name);
                    persons.setVisitorMobile(phone);
                    // The same Persons object and list are reused. Clearing first keeps the list
                    // at one entry however many times confirm is pressed.
                    list.clear();
                    list.add(persons);
                    map.put("orderId",id);
                    map.put("persons",list);
                    // Produces an object with the keys orderId and persons, where persons is an
                    // array holding the single visitor.
                    String json = new Gson().toJson(map);
                    presenter.bookInvite(json);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String str) {
        ToastUtils.showToast(context,str);
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context,msg);
    }
}
