/*
 * Tests the company E-account screen and the account tab of company management, using the sign-in,
 * open, click and toast helpers of AccountTesting and the store it resets before each test. Record
 * lists are checked through the texts helper, which lays out the whole list and collects only the
 * labels that are shown. Claiming a coin and filtering by type are checked both on screen and in
 * the server's recorded requests and store.
 */
package com.evterix.epark.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.CompanyManagerActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyEAccountActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The company account: records by month with the E-coin summary, claiming an issued E-coin, the
 * account filter; company management's account tab with its E-coin and fund pages.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyAccountTest extends AccountTesting {

    /**
     * Collects in child order the text of the given view in each row, skipping rows without it and
     * views that are not shown.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Zero specs are UNSPECIFIED, so the list measures at its natural size; the
        // 5000-pixel-tall layout then binds every row as a child.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    @Test
    public void claimingAnIssuedCoinMarksItClaimedAndAddsItToTheCompany() {
        CompanyEAccountActivity screen = open(CompanyEAccountActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler);
        idleUntil(() -> texts(list, R.id.group_time_tv).size() == 2);
        // Month groups come newest first.
        assertEquals(List.of("2026-12", "2026-11"), texts(list, R.id.group_time_tv));
        assertEquals(List.of("100"), texts(list, R.id.item_e_now_tv));
        // Before claiming, four status labels are shown across both months.
        assertEquals(List.of("已过期", "资金账户", "E币账户", "已领取"), texts(list, R.id.invest_status_tv));

        // If several claim buttons are visible the last one wins; if none is visible, claim stays
        // null and the click throws.
        View claim = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(R.id.invest_get_tv);
            if (v != null && v.getVisibility() == View.VISIBLE) claim = v;
        }
        claim.performClick();
        idleUntil(() -> "领取成功".equals(toast()));
        assertEquals("E-1201", server().last("api/team/saveCoin").param("issueId"));
        // The company's coin balance in the store becomes 70 after the claim.
        assertEquals("70", user().get("companyCoin").getAsString());
        // A fifth label appears next to the claimed issue, in second place.
        assertEquals(List.of("已过期", "已领取", "资金账户", "E币账户", "已领取"), texts(list, R.id.invest_status_tv));
    }

    @Test
    public void theFundFilterListsOnlyFundRecords() {
        CompanyEAccountActivity screen = open(CompanyEAccountActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler);
        idleUntil(() -> texts(list, R.id.group_time_tv).size() == 2);
        // Opens the account-type popup, which lives outside the activity's views.
        click(screen, R.id.print_time_ll);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView types = pop.findViewById(R.id.schedule_remind_pop_lv);
        // Position 2 is sent as type "2" in the next list request.
        types.performItemClick(null, 2, 2);
        idleUntil(() -> texts(list, R.id.group_time_tv).size() == 1);
        assertEquals("2", server().last("api/team/listCoinAcc").param("type"));
        assertEquals(List.of("2026-11"), texts(list, R.id.group_time_tv));
        assertEquals(List.of("资金账户"), texts(list, R.id.invest_status_tv));
    }

    @Test
    public void companyManagementsBillAndAccountTabsShowTheCompanyPages() {
        CompanyManagerActivity manager = open(CompanyManagerActivity.class, new Intent());
        TabLayout tabs = manager.findViewById(R.id.company_manager_tablayout);
        View root = manager.getWindow().getDecorView();
        tabs.getTabAt(2).select();
        // Lets the pager settle before views on the new page are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shownText(root, "公司账号"));
        tabs.getTabAt(3).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("企业账户", tabs.getTabAt(3).getText().toString());
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) manager.findViewById(R.id.viewpager)).getCurrentItem());
        View coin = manager.findViewById(R.id.cpmpany_e_canuse_tv);
        assertTrue(coin.isShown());
        // The fund page stays hidden until its switch is tapped; tapping it hides the coin text
        // and shows the fund page.
        assertFalse(shownText(root, "资金账户"));
        click(manager, R.id.company_invest_money_tv);
        assertFalse(coin.isShown());
        assertTrue(shownText(root, "资金账户"));
    }

    /**
     * Recursive check that a TextView with exactly this text is on screen; isShown also needs
     * every ancestor visible, and contentEquals compares styled text without converting it.
     */
    private static boolean shownText(View v, String text) {
        if (v instanceof TextView) return v.isShown() && text.contentEquals(((TextView) v).getText());
        if (!(v instanceof android.view.ViewGroup)) return false;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) if (shownText(g.getChildAt(i), text)) return true;
        return false;
    }
}
