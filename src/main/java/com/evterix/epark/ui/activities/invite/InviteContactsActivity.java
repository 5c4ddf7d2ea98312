/*
 * Lists every phone entry from the device contacts, sorted by display name, in a multiple-choice
 * list. Confirming gathers the checked rows into a ContacsEvent posted on RxBus and closes the
 * screen. contacts and the shown rows are filled in the same loop, so a row's position is also its
 * index in contacts.
 */
package com.evterix.epark.ui.activities.invite;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.SortModel;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.ContacsEvent;
import com.evterix.epark.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 从手机通讯录多选访客; 确定后以 ContacsEvent 发出所选联系人并关闭。
 */
public class InviteContactsActivity extends BaseActivity {
    private ListView contactsLv;

    private final List<SortModel> contacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_contacts_layout);
        contactsLv = findViewById(R.id.contacts_lv);
        // Both buttons share onClick, which tells them apart by view id.
        findViewById(R.id.back).setOnClickListener(this::onClick);
        findViewById(R.id.confirm_tv).setOnClickListener(this::onClick);
        List<String> rows = new ArrayList<>();
        // Each phone number is its own row, so a contact with two numbers appears twice; reading
        // this provider needs the contacts read permission.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // If the query returns null, the list stays empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Spaces and dashes are stripped, so 138-0000 0000 becomes 13800000000, and a null
                // number becomes empty.
                String number = cursor.getString(1) == null ? "" : cursor.getString(1).replace(" ", "").replace("-", "");
                contacts.add(new SortModel(cursor.getString(0), number));
                rows.add(cursor.getString(0) + "  " + number);
            }
            cursor.close();
        }
        contactsLv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, rows));
    }

    private void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
            return;
        }
        List<SortModel> selected = new ArrayList<>();
        // Positions that were never checked read as false from the sparse array.
        SparseBooleanArray checked = contactsLv.getCheckedItemPositions();
        for (int i = 0; i < contacts.size(); i++) {
            if (checked.get(i)) {
                selected.add(contacts.get(i));
            }
        }
        // With nothing checked, no event is posted; a toast asks for a choice and the screen stays
        // open.
        if (selected.isEmpty()) {
            ToastUtils.showToast(context, "请选择联系人");
            return;
        }
        ContacsEvent event = new ContacsEvent();
        event.setSelctedContacts(selected);
        RxBus.getInstance().post(event);
        finish();
    }
}
