package com.evterix.epark.companies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.testing.ServerTest;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.utils.SharePrefUtil;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** The company tests' base: fresh server records, signed in as 张伟 (a manager of 星河科技, community 1). */
abstract class CompanyServerTest extends ServerTest {
    @Before
    public void signInAsManager() throws Exception {
        server().store.reset();
        signIn("7", "token-h7", "2");
    }

    /** Signs in a manager the app's user service knows (张三 of 星河科技) and opens the main screen's mine tab. */
    MainActivity mineTab() {
        JsonObject user = server().store.find("users", "mobile", "13800000001");
        user.addProperty("token", "token-13800000001");
        SharePrefUtil.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        SharePrefUtil.saveLong(RuntimeEnvironment.getApplication(), Constans.AGREETIME, 1L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine_tab_ll).performClick();
        idleUntil(() -> main.findViewById(R.id.mine_company_name_tv) != null
                && "星河科技".equals(((TextView) main.findViewById(R.id.mine_company_name_tv)).getText().toString()));
        return main;
    }

    /** The first of the screen's started intents that opens the given screen (the main screen starts others too). */
    static Intent next(Activity from, Class<?> screen) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (!screen.getName().equals(next.getComponent().getClassName()));
        return next;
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
