package com.evterix.epark.parth;

import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.utils.SharePrefUtil;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Part H's tests: fresh server records, signed in as 张伟 (a manager of 星河科技, community 1). */
abstract class CompanyServerTest extends ServerTest {
    @Before
    public void signInAsManager() throws Exception {
        server().store.reset();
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
