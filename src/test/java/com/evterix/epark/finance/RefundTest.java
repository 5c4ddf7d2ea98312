/*
 * Covers the balance refund flow. An application through AccountRecoardMoneyAcitivity deducts the
 * amount from the user's balance, and the refund then appears in AccountRecoardListActivity with a
 * pending status. Cancelling it there puts the amount back. A refund larger than the balance
 * passed in is refused and no refundApplies row is written.
 */
package com.evterix.epark.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.AccountRecoardListActivity;
import com.evterix.epark.ui.activities.AccountRecoardMoneyAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Refunds of the balance: applied for (the amount is held), listed, cancelled (the amount comes back). */
@RunWith(RobolectricTestRunner.class)
public class RefundTest extends AccountTesting {

    @Test
    public void anAppliedRefundIsListedAndCanBeCancelled() {
        // The amount extra is the balance the screen may refund, here 100.00.
        AccountRecoardMoneyAcitivity apply = open(AccountRecoardMoneyAcitivity.class, new Intent().putExtra("amount", "100.00"));
        type(apply, R.id.amount_tf, "30");
        type(apply, R.id.account_name_tf, "张三");
        click(apply, R.id.refund_money_tv);
        // The bank account is the only empty field at this point, so validation names it, and it
        // does so before any dialog opens.
        assertEquals("请输入银行账号", toast());
        type(apply, R.id.bank_account_tf, "6222000011113333");
        type(apply, R.id.bank_name_tv, "星河银行");
        click(apply, R.id.refund_money_tv);
        // The dialog's call button confirms the application.
        ShadowDialog.getLatestDialog().findViewById(R.id.call).performClick();
        idleUntil(apply::isFinishing);
        // 100.00 minus the refunded 30 leaves 70.00, so the amount is held as soon as the refund
        // is applied for.
        assertEquals("70.00", user().get("balance").getAsString());

        AccountRecoardListActivity list = open(AccountRecoardListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycler);
        idleUntil(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("申请审核中", ((TextView) row.findViewById(R.id.status_tv)).getText().toString());
        row.findViewById(R.id.cancle_recoard_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.call).performClick();
        // The list reloads after a cancel, so both the row count and the new status are awaited
        // together.
        idleUntil(() -> rows.getChildCount() == 1
                && "取消退款".equals(((TextView) rows.getChildAt(0).findViewById(R.id.status_tv)).getText().toString()));
        // Cancelling returns the held 30, which brings the balance back to 100.00.
        assertEquals("100.00", user().get("balance").getAsString());
    }

    @Test
    public void aRefundAboveTheBalanceIsRefused() {
        AccountRecoardMoneyAcitivity apply = open(AccountRecoardMoneyAcitivity.class, new Intent().putExtra("amount", "100.00"));
        type(apply, R.id.amount_tf, "150");
        type(apply, R.id.account_name_tf, "张三");
        type(apply, R.id.bank_account_tf, "6222000011113333");
        type(apply, R.id.bank_name_tv, "星河银行");
        click(apply, R.id.refund_money_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.call).performClick();
        // The refusal happens after the dialog is confirmed, and it ends in a toast rather than a
        // stored row.
        idleUntil(() -> "退款金额不能大于账户余额".equals(toast()));
        assertNull(server().store.find("refundApplies", "userId", "101"));
    }
}
