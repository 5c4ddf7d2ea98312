package com.evterix.epark.ui.activities;

import com.evterix.epark.ui.activities.invite.InviteContactsActivity;

/**
 * 通讯录选择访客(不在运行时申请权限的系统版本): 与 InviteContactsActivity 相同。
 */
public class ContactsActivity extends InviteContactsActivity {
}
