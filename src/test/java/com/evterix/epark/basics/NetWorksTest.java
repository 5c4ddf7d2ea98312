/*
 * Sends one model request through the network layer to the test server and checks three things.
 * The reply body arrives parsed as a JSONObject, the success callback runs on the main looper, and
 * the token saved with the user info goes along with the request. The callback stores the reply
 * and its looper in fields that the test polls and then asserts on.
 */
package com.evterix.epark.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.mvp.models.MyInformModel;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.utils.SharePrefUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** A model's request through NetWorks: the reply body becomes a JSONObject on the main thread, the saved token goes along. */
@RunWith(RobolectricTestRunner.class)
public class NetWorksTest extends ServerTest {
    private JSONObject reply;
    private Looper replyLooper;

    @Test
    public void replyIsParsedOnTheMainThreadWithTheSavedToken() throws Exception {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", "7");
        user.put("token", "token-7");
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user);

        new MyInformModel().getMsgList(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The looper of the calling thread is kept so the test can tell which thread ran
                // the callback.
                replyLooper = Looper.myLooper();
                reply = jsonObject;
            }

            @Override
            public void onFaild(String msg) {
                // A failure reply fails the test at once with the server's message.
                throw new AssertionError(msg);
            }
        });
        idleUntil(() -> reply != null);

        assertEquals("200", reply.getString("code"));
        assertTrue(reply.has("data"));
        assertSame(Looper.getMainLooper(), replyLooper);
        assertEquals("token-7", server().last("api/msg/list").token);
    }
}
