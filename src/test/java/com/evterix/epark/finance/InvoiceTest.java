/*
 * Tests the invoice flow from ticked orders to history and detail, and the adding and editing of
 * invoice headers. The list helper finds the ListView inside whichever fragment page is asked for.
 * The row helper gets a row straight from the adapter. Screens are chained with follow, which
 * asserts the started class before opening it. Stored invoices, stored headers and recorded
 * requests confirm what each form sent.
 */
package com.evterix.epark.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.invoices.AddInvoiceActivity;
import com.evterix.epark.ui.activities.invoices.AddInvoiceHeaderActivity;
import com.evterix.epark.ui.activities.invoices.InvoiceActivty;
import com.evterix.epark.ui.activities.invoices.InvoiceDetialsActivity;
import com.evterix.epark.ui.activities.invoices.InvoiceHeaderActivity;
import com.evterix.epark.ui.fragments.invoicefragments.HistoryInvoicelistFragment;
import com.evterix.epark.ui.fragments.invoicefragments.NotInvoiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Invoices: ticked orders invoiced under a picked header, then listed in the history with their detail; headers added and listed. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends AccountTesting {

    /**
     * Throws AssertionError naming the page when no such fragment is attached; a fragment without
     * a view fails with NullPointerException instead.
     */
    private static ListView list(InvoiceActivty screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.oder_all_lv);
        }
        throw new AssertionError(page + " not shown");
    }

    /**
     * Asks the adapter for a new row with no recycled view, so the row is detached from the list
     * but keeps the adapter's click handlers.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void tickedOrdersInvoicedShowInTheHistoryAndLeaveTheList() throws Exception {
        // The controller is kept so the screen can be paused and resumed at the end.
        ActivityController<InvoiceActivty> shown = Robolectric.buildActivity(InvoiceActivty.class).setup();
        InvoiceActivty screen = shown.get();
        idleUntil(() -> list(screen, NotInvoiceFragment.class).getAdapter().getCount() == 2);
        ListView orders = list(screen, NotInvoiceFragment.class);
        row(orders, 0).findViewById(R.id.item_root).performClick();
        row(orders, 1).findViewById(R.id.item_root).performClick();
        // Ticking both orders shows a count of 2 before submitting.
        assertEquals("2", ((TextView) screen.findViewById(R.id.noinvoice_orders_count_tv)).getText().toString());
        click(screen, R.id.noinvoice_commit_tv);

        AddInvoiceActivity form = follow(screen, AddInvoiceActivity.class);
        // The form shows the sum of the two ticked orders.
        assertEquals("135.50元", ((TextView) form.findViewById(R.id.total_money_tv)).getText().toString());
        click(form, R.id.company_rl);
        InvoiceHeaderActivity pick = follow(form, InvoiceHeaderActivity.class);
        RecyclerView headers = pick.findViewById(R.id.recycler_header);
        idleUntil(() -> headers.getChildCount() == 1);
        // Picking the header fills the form's company name and finishes the picker.
        headers.getChildAt(0).findViewById(R.id.back_root).performClick();
        idleUntil(() -> "星河科技".equals(((TextView) form.findViewById(R.id.company_name_edit)).getText().toString()));
        assertEquals(true, pick.isFinishing());
        click(form, R.id.invoice_type_right_rl);
        type(form, R.id.company_bank_edit, "星河银行");
        type(form, R.id.company_bankaccount_edit, "6222000011110000");
        type(form, R.id.company_adress_edit, "星河园区 A座");
        type(form, R.id.company_phone_edit, "021-55551111");
        // The uploaded licence URL is kept to compare with the signUrl sent in the apply request.
        String licence = pickPhoto(form);
        click(form, R.id.invoice_commit_tv);
        // With no email the form is refused by a toast and no apply request is sent.
        assertEquals("请填写邮箱地址", toast());
        assertNull(server().last("api/memberInvoice/apply"));
        type(form, R.id.receive_mail_et, "finance@example.com");
        click(form, R.id.invoice_commit_tv);
        idleUntil(form::isFinishing);
        // Order ids are comma-joined in the order the rows were ticked.
        assertEquals("9001,9002", server().last("api/memberInvoice/apply").param("bussIds"));
        assertEquals(licence, server().last("api/memberInvoice/apply").param("signUrl"));
        // The stored invoice carries the tax number of the picked header.
        assertEquals("91310000MA1K000001", server().store.table("invoices").get(0).get("dutyParagraph").getAsString());

        // The history page may not have a view or an adapter yet, so all three conditions are part
        // of the wait.
        idleUntil(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HistoryInvoicelistFragment && f.getView() != null)
                && list(screen, HistoryInvoicelistFragment.class).getAdapter() != null
                && list(screen, HistoryInvoicelistFragment.class).getAdapter().getCount() == 1);
        View history = row(list(screen, HistoryInvoicelistFragment.class), 0);
        assertEquals("135.50元", ((TextView) history.findViewById(R.id.ordercode_adapter_tv)).getText().toString());
        history.performClick();
        InvoiceDetialsActivity detail = follow(screen, InvoiceDetialsActivity.class);
        RecyclerView lines = detail.findViewById(R.id.recycler_order);
        // The detail screen lists the two invoiced orders.
        idleUntil(() -> lines.getChildCount() == 2);
        assertEquals("finance@example.com", ((TextView) detail.findViewById(R.id.invoice_type_right_tv)).getText().toString());
        assertEquals("企业单位", ((TextView) detail.findViewById(R.id.header_invoice_tv)).getText().toString());

        InvoiceActivty again = open(InvoiceActivty.class, new Intent());
        // A second unInvoiced request means the new screen has asked; idling then binds its reply,
        // which must be empty.
        idleUntil(() -> server().received().stream().filter(r -> r.path.equals("/api/memberInvoice/listUnInvoiced")).count() >= 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, list(again, NotInvoiceFragment.class).getAdapter().getCount());

        // Pausing and resuming makes the first screen reload; its count drops to 0 and the commit
        // button stops being clickable.
        shown.pause().resume();
        idleUntil(() -> "0".equals(((TextView) screen.findViewById(R.id.noinvoice_orders_count_tv)).getText().toString()));
        assertFalse(screen.findViewById(R.id.noinvoice_commit_tv).isClickable());
    }

    @Test
    public void headersAddedOrEditedAreListedAndACompanyOneNeedsItsFields() throws Exception {
        InvoiceHeaderActivity headers = open(InvoiceHeaderActivity.class, new Intent());
        RecyclerView shown = headers.findViewById(R.id.recycler_header);
        // One header is seeded.
        idleUntil(() -> shown.getAdapter().getItemCount() == 1);
        click(headers, R.id.add_invoivce_header_tv);

        AddInvoiceHeaderActivity add = follow(headers, AddInvoiceHeaderActivity.class);
        type(add, R.id.company_name_edit, "银河商贸");
        type(add, R.id.company_taxnumber_edit, "91310000MA1K000002");
        click(add, R.id.invoice_commit_tv);
        // A company header with only a name and tax number is refused, and the toast names the
        // bank field first.
        assertEquals("请填写公司开户行", toast());
        type(add, R.id.company_bank_edit, "星河银行");
        type(add, R.id.company_bankaccount_edit, "6222000011112222");
        type(add, R.id.company_adress_edit, "星河园区 B座");
        type(add, R.id.company_phone_edit, "021-55550000");
        String licence = pickPhoto(add);
        click(add, R.id.invoice_commit_tv);
        idleUntil(add::isFinishing);

        InvoiceHeaderActivity back = open(InvoiceHeaderActivity.class, new Intent());
        RecyclerView again = back.findViewById(R.id.recycler_header);
        // Reopening lists the seeded header plus the new one.
        idleUntil(() -> again.getAdapter().getItemCount() == 2);
        // The bank name is stored as bankInfo, and the licence URL as signUrl.
        assertEquals("星河银行", server().store.find("invoiceHeaders", "name", "银河商贸").get("bankInfo").getAsString());
        assertEquals(licence, server().store.find("invoiceHeaders", "name", "银河商贸").get("signUrl").getAsString());

        // The first row is the seeded header, whose tax number appears once the edit form has
        // loaded it.
        again.getChildAt(0).findViewById(R.id.back_root).performClick();
        AddInvoiceHeaderActivity edit = follow(back, AddInvoiceHeaderActivity.class);
        idleUntil(() -> "91310000MA1K000001".equals(((TextView) edit.findViewById(R.id.company_taxnumber_edit)).getText().toString()));
        type(edit, R.id.company_bank_edit, "星河银行");
        type(edit, R.id.company_bankaccount_edit, "6222000011110000");
        type(edit, R.id.company_adress_edit, "星河园区 A座");
        type(edit, R.id.company_phone_edit, "021-55551111");
        click(edit, R.id.invoice_commit_tv);
        idleUntil(edit::isFinishing);
        assertEquals("6222000011110000", server().store.find("invoiceHeaders", "name", "星河科技").get("cardNo").getAsString());
        // Editing updates the existing header's cardNo, and the count stays at 2, so no header is
        // added.
        assertEquals(2, server().store.table("invoiceHeaders").size());
    }
}
