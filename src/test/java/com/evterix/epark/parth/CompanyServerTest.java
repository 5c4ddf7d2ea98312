package com.evterix.epark.parth;

import butterknife.internal.DebouncingOnClickListener;

import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.utils.SharePrefUtil;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Part H's tests: fresh server records, signed in as 张伟 (a manager of 星河科技, community 1). */
abstract class CompanyServerTest extends ServerTest {
    @Before
    public void signInAsManager() throws Exception {
        server().store.reset();
        // ButterKnife's click debouncing re-enables clicks from a main-looper task, which a test
        // that ends right after a click leaves unrun for the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        signIn("7", "token-h7", "2");
    }

    static void signIn(String id, String token, String... roles) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("token", token);
        user.put("communityId", 1);
        user.put("communityName", "星河园区");
        user.put("companyUser", true);
        user.put("userRoleList", Arrays.asList(roles));
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user);
    }
}
