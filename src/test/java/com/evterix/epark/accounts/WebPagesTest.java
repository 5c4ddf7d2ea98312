/*
 * Opens web screens the way users reach them: from the signed-in home page's service grid and from
 * the visitor screen's matters list. It then checks each page's loaded address and what passes
 * between the app and the page's JavaScript. Robolectric's WebView loads nothing, so the tests
 * call the web view client and the evaluateJavascript callback by hand to play the page's side.
 * openFromServiceGrid holds the shared setup: it signs in, builds MainActivity and clicks one grid
 * entry.
 */
package com.evterix.epark.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.VisitorActivity;
import com.evterix.epark.ui.activities.WebCommunityGuideActivity;
import com.evterix.epark.ui.activities.WebCompanyBankActivity;
import com.evterix.epark.ui.activities.WebShareActivity;
import com.evterix.epark.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The web pages opened from the home page's service grid and from an invitation, with their share. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends AccountsTesting {

    /** The page that the signed-in main screen's home page opens from its service grid entry at position. */
    private static <T extends Activity> T openFromServiceGrid(int position, Class<T> page) {
        // Sign-in and the agreement time are stored before MainActivity is built, so the main
        // screen starts in that state.
        signIn("13800000001");
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycler_mainFunction);
        // The grid's items are bound after setup, so the holder at position may be null at first;
        // the click waits until it exists.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container).performClick();
        // The screen the click started is taken as page through LoginTest.next.
        return LoginTest.next(main, page);
    }

    @Test
    public void theCommunityGuideOpensFromTheHomeGridWithTheSessionToken() {
        WebCommunityGuideActivity guide = openFromServiceGrid(4, WebCommunityGuideActivity.class);
        WebView web = guide.findViewById(R.id.webview_community);
        assertEquals(Constans.USER_ZHINAN, shadowOf(web).getLastLoadedUrl());
        // onPageFinished is called by hand because no page load runs; the token script is checked
        // only after it.
        shadowOf(web).getWebViewClient().onPageFinished(web, Constans.USER_ZHINAN);
        // The signed-in number's token reaches the page as a quoted string literal.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"token-13800000001\""));
    }

    @Test
    public void theCompanyServicesPageOpensFromTheHomeGridAndSharesItsAddress() {
        WebCompanyBankActivity bank = openFromServiceGrid(5, WebCompanyBankActivity.class);
        WebView web = bank.findViewById(R.id.webview);
        assertEquals(Constans.COMPANY, shadowOf(web).getLastLoadedUrl());
        click(bank, R.id.share);
        // Sharing asks the page for its texts by evaluating getShareData().
        assertEquals("getShareData()", shadowOf(web).getLastEvaluatedJavascript());
        // the page answers with its share texts
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "{\"mainTitle\":\"企业服务\",\"subTitle\":\"园区企业服务\",\"img\":\"\",\"shareUrl\":\"https://page.example/company\"}");
        // The share popup's copy row copies a text and shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.clipboard_ll).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) bank.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the page's own address, Constans.COMPANY, not the shareUrl from the
        // page's reply.
        assertEquals(Constans.COMPANY, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anInvitationOpensFromTheVisitorsMattersWithItsShareTexts() {
        signIn("13800000001");
        JsonObject texts = new JsonObject();
        texts.addProperty("id", "501");
        texts.addProperty("title", "来访邀请");
        texts.addProperty("content", "请于约定时间来访");
        texts.addProperty("inviteXcxUrl", "pages/invite/index?id=501");
        // The share row's id 501 is what the matter list shows and what the invitation page is
        // opened with.
        server().store.insert("share", texts);
        VisitorActivity visitors = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        click(visitors, R.id.visitor_matter_tv);
        // The list view may not exist until the matters tab is shown, hence the null check before
        // counting rows.
        idleUntil(() -> visitors.findViewById(R.id.visitor_matter_lv) != null
                && ((ListView) visitors.findViewById(R.id.visitor_matter_lv)).getCount() == 1);
        ListView matters = visitors.findViewById(R.id.visitor_matter_lv);
        // A row view is made from the adapter to pass to performItemClick for position 0.
        matters.performItemClick(matters.getAdapter().getView(0, null, matters), 0, 0);
        WebShareActivity page = LoginTest.next(visitors, WebShareActivity.class);
        // The invitation page loads the server's invite path ending in the row's id, here
        // invite/501.
        assertEquals(server().url() + "invite/501", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // The share texts are fetched by a separate request; the test waits until the one for id
        // 501 reaches the server.
        idleUntil(() -> server().last("api/invite/share") != null && "501".equals(server().last("api/invite/share").param("id")));
    }
}
