package com.evterix.epark.partf;

import static com.evterix.epark.partf.VisitorHistoryTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evterix.epark.R;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.activities.BookInviteActivity;
import com.evterix.epark.ui.activities.MyQRCodeAcitivty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My visitors: the visitor tabs, one visitor's invitations and remarks, the older form and list, SMS invitations, my QR code. */
@RunWith(RobolectricTestRunner.class)
public class MyVisitorsTest extends ServerTest {

    @Before
    public void reset() throws Exception {
        server().store.reset();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMeetingVisitorIsInvitedBySms() {
        BookInviteActivity invite = Robolectric.buildActivity(BookInviteActivity.class,
                new Intent().putExtra("orderId", "88")).setup().get();
        click(invite, R.id.confrim_rl);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) invite.findViewById(R.id.edit_name)).setText("赵敏");
        ((EditText) invite.findViewById(R.id.edit_phoneNum)).setText("13600002222");
        click(invite, R.id.confrim_rl);
        idleUntil(invite::isFinishing);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("88", server().store.find("meetingVisitors", "visitorName", "赵敏").get("orderId").getAsString());
    }

    @Test
    public void myQrCodeScreenShowsTheCodeAndGoesBack() {
        MyQRCodeAcitivty qr = Robolectric.buildActivity(MyQRCodeAcitivty.class).setup().get();
        assertEquals(View.VISIBLE, qr.findViewById(R.id.qr_code_img).getVisibility());
        click(qr, R.id.back);
        assertTrue(qr.isFinishing());
    }
}
