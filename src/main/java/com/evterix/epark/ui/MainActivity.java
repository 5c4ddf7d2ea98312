/*
 * Runs the app's main screen: a bottom tab bar that swaps between home, community, discovery, an
 * optional AI assistant, and a personal tab, all hosted in one container. Taps, bus events, launch
 * extras and restored links all go through switchFragment, which shows one cached fragment and
 * hides the rest. Whether the AI tab exists depends on the login user, the login session number
 * and privacy consent. syncAILoginState tracks these, and the presenter's answer comes back
 * through showChannelAvailability. Fragment changes that arrive after state has been saved are
 * stored in pending fields and replayed in onResumeFragments. On the home tab, touch handling also
 * hides and shows a floating image over the bus.
 */
package com.evterix.epark.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.framwork.event.GoPartyEvent;
import com.evterix.epark.framwork.event.LoginSessionChangedEvent;
import com.evterix.epark.framwork.event.MainJumbEvent;
import com.evterix.epark.framwork.event.OpenEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.AIAssistantContract;
import com.evterix.epark.mvp.presenters.AIAssistantPresenter;
import com.evterix.epark.mvp.presenters.UpdataVersionPresenter;
import com.evterix.epark.ui.activities.FeedBackDetailActivity;
import com.evterix.epark.ui.activities.LoginActivity;
import com.evterix.epark.ui.activities.OnlineWorkOrderActivity;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity;
import com.evterix.epark.ui.activities.kotlinactivity.InformDetailActivity;
import com.evterix.epark.ui.activities.kotlinactivity.InformKotlin;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberOrderDetialsActivity;
import com.evterix.epark.ui.fragments.AIAssistantFragment;
import com.evterix.epark.ui.fragments.HomeNewFragment;
import com.evterix.epark.ui.fragments.MineNewFragment;
import com.evterix.epark.ui.fragments.ProductsFragment;
import com.evterix.epark.ui.fragments.SocialFragment;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StatusBarUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.UpdataVersionDialog;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements com.mob.moblink.SceneRestorable,
        AIAssistantContract.AvailabilityView {
    /**
     * Bundle key under which onSaveInstanceState stores currentTab and onCreate reads it back.
     */
    private static final String SAVED_TAB = "selectedMainTab";
    /**
     * Serves both as the key in tabs and as the fragment manager tag, so initTabs can find an AI
     * fragment restored by the system.
     */
    private static final String AI_TAB = "aiFragment";

    @BindView(R.id.main_notify)
    View mainNotify;
    @BindView(R.id.party_tv_tab_ll)
    LinearLayout partyTvTabLl;
    @BindView(R.id.home_tab_ll)
    LinearLayout homeTabLl;
    @BindView(R.id.discovery_tv_tab_ll)
    LinearLayout discoveryTvTabLl;
    @BindView(R.id.ai_tab_ll)
    LinearLayout aiTabLl;
    @BindView(R.id.mine_tab_ll)
    LinearLayout mineTabLl;

    @BindView(R.id.home_iv)
    ImageView homeIv;
    @BindView(R.id.party_iv)
    ImageView partyIv;
    @BindView(R.id.ai_iv)
    ImageView aiIv;
    @BindView(R.id.discovery_iv)
    ImageView discoveryIv;
    @BindView(R.id.mine_iv)
    ImageView mineIv;

    @BindView(R.id.home_tv)
    TextView homeTv;
    @BindView(R.id.party_tv)
    TextView partyTv;
    @BindView(R.id.ai_tv)
    TextView aiTv;
    @BindView(R.id.discovery_tv)
    TextView discoveryTv;
    @BindView(R.id.mine_text)
    TextView mineText;

    @BindView(R.id.tab_content)
    FrameLayout tabContent;

    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.bottom_tab)
    LinearLayout bottomTab;


    private long agreeTime;
    private String uid;
    private float startY;
    private boolean notify;

    /**
     * Time of the last finger-up that scheduled a FloatTask; a new touch within 1000 ms of it
     * cancels that task.
     */
    private long upTime;
    private Timer timer;

    private final CompositeDisposable mainSubscriptions = new CompositeDisposable();

    /**
     * The fragment switchFragment last showed; compared by identity to tell whether a tab really
     * changed.
     */
    private Fragment mContent;
    ScaleAnimation mScaleAnimation;
    /**
     * Maps each tab key to its single fragment instance; the AI entry is present only while the AI
     * tab is available.
     */
    private HashMap<String, Fragment> tabs;
    private boolean destroyed;
    /**
     * Tab requested while the fragment manager had saved state; switched to in onResumeFragments.
     */
    private String pendingTab;
    /**
     * Null when nothing is pending; otherwise the AI visibility to apply once fragment
     * transactions are allowed again.
     */
    private Boolean pendingAIVisible;
    private AIAssistantPresenter aiPresenter;
    /**
     * With lastAIUser and lastAIPrivacy, the snapshot syncAILoginState compares against; -1 and
     * null make the first check always count as a change.
     */
    private long lastAISession = -1L;
    private String lastAIUser;
    private boolean lastAIPrivacy;
    /**
     * Set when a hidden AI fragment has released its session and must be removed and dropped from
     * tabs before it can be shown again.
     */
    private boolean aiSessionReleased;
    /**
     * Window soft-input mode from the layout, captured so non-AI tabs can restore it after the AI
     * tab forces resize.
     */
    private int originalSoftInputMode;

    private String currentTab = "homeFragment";
    /**
     * Whether the floating image is currently shown; flips to false on a scroll and back to true
     * when FloatTask runs.
     */
    private boolean isShowFloatImage = true;
    /**
     * A single event object reused for both hide (type 1) and show (type 2) posts.
     */
    OpenEvent openEvent = new OpenEvent();
    private UpdataVersionDialog updataVersionDialog ;
    private UpdataVersionPresenter updataVersionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Read before any switchFragment call, because switching to the AI tab rewrites the
        // window's soft-input mode.
        originalSoftInputMode = getWindow().getAttributes().softInputMode;
        LogUtil.logI("dpWidth = "+ DensityUtil.getScreenWidthDp(context));
        ButterKnife.bind(this);
        // Grows the selected tab icon to 1.2 times its size around its centre, then reverses once.
        // With a 60 ms duration, one tap animates for about 120 ms.
        mScaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(60);//执行时间
        mScaleAnimation.setRepeatCount(1);
        mScaleAnimation.setRepeatMode(Animation.REVERSE);
        // tabs must be built before the saved tab is checked. A saved key not in tabs falls back
        // to home, for example the AI key, which initTabs never adds, or the community key on
        // devices below API 23.
        initTabs();
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getString(SAVED_TAB, "homeFragment");
        }
        if (!tabs.containsKey(currentTab)) {
            currentTab = "homeFragment";
        }
        switchFragment(currentTab);
        // The presenter is created only after the first switchFragment. The guard in
        // syncAILoginState returns early while aiPresenter is still null.
        aiPresenter = new AIAssistantPresenter(this, this);
        mainSubscriptions.add(RxBus.getInstance().register(LoginSessionChangedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> syncAILoginState()));
        // Runs one check right away, so the AI tab and the home lock entry start hidden and
        // availability is requested if the user qualifies.
        syncAILoginState();

        //按类型跳转 0 首页 1 社区 2 发现 3 我的
        mainSubscriptions.add(RxBus.getInstance().register(MainJumbEvent.class).subscribe(new Consumer<MainJumbEvent>() {
            @Override
            public void accept(MainJumbEvent mainJumbEvent) throws Exception {
                // Any type other than 0 to 3 is ignored.
                if (mainJumbEvent.getType()==0){
                    goHomeFragment();
                }else if (mainJumbEvent.getType()==1){
                    goPartyListFragment();
                }else if (mainJumbEvent.getType()==2){
                    goDiscoveryFragment();
                }else if (mainJumbEvent.getType()==3){
                    goMineFragment();
                }
            }
        }));

        mainSubscriptions.add(RxBus.getInstance().register(GoPartyEvent.class).subscribe(new Consumer<GoPartyEvent>() {
            @Override
            public void accept(GoPartyEvent goPartyEvent) throws Exception {
                // A type of "1" opens the community tab; any other type, including null, falls
                // back to home.
                if (goPartyEvent!=null) {
                    if ("1".equals(goPartyEvent.getType())){
                        goPartyListFragment();
                    }else {
                        goHomeFragment();
                    }

                }
            }
        }));


        Intent intent = getIntent();
        // Only a launch intent carrying a "json" extra is routed to a detail screen; onNewIntent
        // does not pass through this path.
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("json")) {
                String json = intent.getStringExtra("json");
                initMsgIntent(json);
            }
        }
    }

    /**
     * 处理启动参数中的消息 json
     * type       消息类型
     * id         消息id
     * skipFlag   跳转方式
     * htmlUrl    跳转链接
     *
     * @param json
     */

    private void initMsgIntent(String json) {
        // A null or empty string does nothing. Malformed JSON is caught and printed, so the main
        // screen still opens.
        if (!StringUtil.isNullOrEmpty(json)) {
            try {
                LogUtil.logI("json = " + json);
                JSONObject objectJson = new JSONObject(json);
                // All three keys are required; a payload missing any of them opens the message
                // list instead of a detail screen.
                if (objectJson.has("type") && objectJson.has("id") && objectJson.has("skipFlag")) {
                    String type = objectJson.getString("type");
                    String id = objectJson.getString("id");
                    String skipFlag = objectJson.getString("skipFlag");
                    // optString returns an empty string when htmlUrl is absent, so the url extra
                    // is never null.
                    String url = objectJson.optString("htmlUrl");
                    // With skipFlag 2, type M7 opens the work order screen without an id. Every
                    // other type opens the web page from htmlUrl.
                    if ("2".equals(skipFlag)) { //跳转H5
                        if ("M7".equals(type)) { //工单详情
                            Intent intentWorkOrderDetialt = new Intent(context, OnlineWorkOrderActivity.class);
                            startActivity(intentWorkOrderDetialt);
                        } else {
                            Intent intentWebView = new Intent(context, WebAllActivity.class);
                            intentWebView.putExtra("url", url);
                            startActivity(intentWebView);
                        }

                    } else if ("3".equals(skipFlag)) { //跳转原生
                        if ("M1".equals(type)) { //场地预定详情
                            Intent intentPlaceDetial = new Intent(context, MyBookDetailActivity.class);
                            // For M1 the id is parsed to an int for orderId, so it must hold
                            // digits. M9 and M7 pass the id as a string.
                            intentPlaceDetial.putExtra("orderId", Integer.parseInt(id));
                            intentPlaceDetial.putExtra("url", url);
                            startActivity(intentPlaceDetial);
                        } else if ("M9".equals(type)) { //会员权益详情
                            Intent intentmobileDetial = new Intent(context, MoblieMemberOrderDetialsActivity.class);
                            intentmobileDetial.putExtra("orderId", id);
                            startActivity(intentmobileDetial);
                        } else if ("M7".equals(type)) { //工单详情
                            Intent intentWorkOrderDetialt = new Intent(context, FeedBackDetailActivity.class);
                            intentWorkOrderDetialt.putExtra("id", id);
                            intentWorkOrderDetialt.putExtra("index", 1);
                            startActivity(intentWorkOrderDetialt);
                        }
                    } else {
                        Intent intent = new Intent(context, com.evterix.epark.ui.activities.kotlinactivity.InformDetailActivity.class);
                        intent.putExtra("msgType", type);
                        if ("M1".equals(type)) {
                            intent.putExtra("msgTypeName", "会议消息");
                        } else if ("M2".equals(type)) {
                            intent.putExtra("msgTypeName", "访客消息");
                        } else if ("M3".equals(type)) {
                            intent.putExtra("msgTypeName", "活动消息");
                        } else if ("M4".equals(type)) {
                            intent.putExtra("msgTypeName", "日程消息");
                        } else if ("M5".equals(type)) {
                            intent.putExtra("msgTypeName", "社区通知");
                        } else if ("M6".equals(type)) {
                            intent.putExtra("msgTypeName", "系统消息");
                        } else if ("M7".equals(type)) {
                            intent.putExtra("msgTypeName", "工单消息");
                        } else {
                            intent.putExtra("msgTypeName", "其他消息");
                        }
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent1 = new Intent(context, com.evterix.epark.ui.activities.kotlinactivity.InformKotlin.class);
                    startActivity(intent1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Rebuilds the tab map from scratch. After a recreation this reuses the fragments the system
     * restored instead of adding duplicates into tab_content.
     */
    private void initTabs() {
        tabs = new HashMap<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A restored AI fragment is not trusted: its session is released and it is removed at
        // once. The AI tab only returns after a fresh availability answer.
        Fragment legacyAIFragment = fragmentManager.findFragmentByTag(AI_TAB);
        if (legacyAIFragment != null) {
            if (legacyAIFragment instanceof AIAssistantFragment) {
                ((AIAssistantFragment) legacyAIFragment).releaseSession();
            }
            fragmentManager.beginTransaction().remove(legacyAIFragment).commitNow();
        }
        putBaseTab("homeFragment", HomeNewFragment.class);
        // The community tab is registered only on API 23 and above. On older devices, switches to
        // it return early because the key is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            putBaseTab("partyListFragment", SocialFragment.class);
        }
        putBaseTab("discoveryFragment", ProductsFragment.class);
        putBaseTab("mineFragment", MineNewFragment.class);
    }

    /**
     * Looks up the fragment by tag first. If none is found, it takes the first attached fragment
     * of the same class. A fragment added under another tag is still reused rather than
     * duplicated.
     */
    private void putBaseTab(String key, Class<? extends Fragment> fragmentClass) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(key);
        if (fragment == null) {
            for (Fragment candidate : getSupportFragmentManager().getFragments()) {
                if (fragmentClass.isInstance(candidate)) {
                    fragment = candidate;
                    break;
                }
            }
        }
        if (fragment == null) {
            // Only a new instance is created when nothing matches. Any class other than the first
            // three yields MineNewFragment.
            fragment = fragmentClass == HomeNewFragment.class ? new HomeNewFragment() :
                    fragmentClass == SocialFragment.class ? new SocialFragment() :
                            fragmentClass == ProductsFragment.class ? new ProductsFragment() : new MineNewFragment();
        }
        tabs.put(key, fragment);
    }

    @OnClick({R.id.home_tab_ll, R.id.party_tv_tab_ll, R.id.discovery_tv_tab_ll, R.id.mine_tab_ll, R.id.ai_tab_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_tab_ll:
                goHomeFragment();
                break;
            case R.id.party_tv_tab_ll:
                goPartyListFragment();
                break;
            case R.id.discovery_tv_tab_ll:
                // Records an analytics click event before the discovery tab opens.
                MobclickAgent.onEvent(context, Constans.NAVI_SPACE_CLICK);
                goDiscoveryFragment();
                break;
            case R.id.ai_tab_ll:
                // Re-checks login state first. If that hides the AI tab, the tap does nothing.
                syncAILoginState();
                if (aiTabLl.getVisibility() == View.VISIBLE) {
                    switchFragment(AI_TAB);
                }
                break;
            case R.id.mine_tab_ll:
                // Without a stored user id (default "-1") the personal tab is not shown; the login
                // screen opens and the current tab stays.
                if ("-1".equals(SharePrefUtil.getString(context, Constans.USERID, "-1"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    break;
                }
                goMineFragment();
                break;
            default:
                break;
        }
    }

    private void goMineFragment() {
        switchFragment("mineFragment");
    }

    private void goPartyListFragment() {
        switchFragment("partyListFragment");
    }

    private void goDiscoveryFragment() {
        switchFragment("discoveryFragment");
    }

    private void goHomeFragment() {
        switchFragment("homeFragment");
    }

    /**
     * Ignored after destroy, for unknown keys, and for the AI key while its tab is hidden.
     */
    public void switchFragment(String flagName) {
        if (destroyed || !tabs.containsKey(flagName)
                || (AI_TAB.equals(flagName) && aiTabLl.getVisibility() != View.VISIBLE)) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Transactions are not allowed after state is saved, so the request is kept and replayed
        // by onResumeFragments.
        if (fragmentManager.isStateSaved()) {
            pendingTab = flagName;
            return;
        }
        // For the AI tab, the adjust bits of the original mode are cleared and resize is set. For
        // example, pan (0x20) plus state hidden (0x02) is 0x22; masking 0xf0 leaves 0x02, and
        // OR-ing resize (0x10) gives 0x12. Other tabs get the original mode back.
        int softInputMode = AI_TAB.equals(flagName)
                ? (originalSoftInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : originalSoftInputMode;
        getWindow().setSoftInputMode(softInputMode);

        Fragment to = tabs.get(flagName);
        boolean tabChanged = mContent != to;
        // Re-selecting the tab already shown is a no-op. A non-added current fragment still goes
        // through the add path.
        if (!tabChanged && to.isAdded()) {
            return;
        }
        // Hiding a fragment does not change its lifecycle state, so the outgoing tab is told
        // directly that it is paused.
        if (tabChanged && mContent != null && mContent.isResumed()) {
            mContent.onPause();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean added = to.isAdded();
        // The fragment is added with its key as tag, which lets putBaseTab find it after
        // recreation.
        if (!added) {
            transaction.add(R.id.tab_content, to, flagName);
        }
        // Only fragments already added are hidden. A tab never opened stays out of the container
        // until first selected.
        for (Fragment fm : tabs.values()) {
            if (fm == to) {
                transaction.show(fm);
            } else if (fm.isAdded()) {
                transaction.hide(fm);
            }
        }
        // commitNow applies the change before the isResumed check and the tab bar update below.
        transaction.commitNow();
        mContent = to;
        currentTab = flagName;
        updateTabSelection(tabChanged);
        // Only fragments that were already added get the direct onResume. A freshly added fragment
        // reaches resume through its own lifecycle.
        if (tabChanged && added && mContent.isResumed()) {
            mContent.onResume();
        }

        // Any tab but home switches the status bar to dark icons; home leaves the bar as its
        // fragment set it.
        if (!"homeFragment".equals(flagName)) {
            StatusBarUtil.setStatusBarFontIconDark(this, 3, true);
        }
    }

    /**
     * flags, icons and labels are parallel arrays, so entry i of each belongs to the same tab. The
     * tab that matches currentTab gets the dark colour and the selected state.
     */
    private void updateTabSelection(boolean animateHome) {
        String[] flags = {"homeFragment", "partyListFragment", AI_TAB, "discoveryFragment", "mineFragment"};
        ImageView[] icons = {homeIv, partyIv, aiIv, discoveryIv, mineIv};
        TextView[] labels = {homeTv, partyTv, aiTv, discoveryTv, mineText};
        for (int i = 0; i < flags.length; i++) {
            boolean selected = flags[i].equals(currentTab);
            int color = CommonUtil.getColor(selected ? R.color.color_1a1a1a : R.color.text_white_gray);
            icons[i].setSelected(selected);
            labels[i].setTextColor(color);
            // Only the AI icon is tinted with the label colour through a colour filter; the others
            // rely on their selected state.
            if (icons[i] == aiIv) {
                icons[i].setColorFilter(color);
            }
            // Despite the parameter name, it animates whichever tab is selected, and only when
            // switchFragment reports a real change.
            if (selected && animateHome) {
                icons[i].startAnimation(mScaleAnimation);
            }
        }
    }

    /**
     * Returns true only when the user id, session number or privacy consent changed since the last
     * call. Each change cancels the pending request and hides the AI tab and the home lock entry.
     * A new availability request is sent only for a logged-in user, meaning an id that is neither
     * "-1" nor empty, who has a nonzero agree time.
     */
    private boolean syncAILoginState() {
        if (destroyed || aiPresenter == null) {
            return false;
        }
        String userId = SharePrefUtil.getString(this, Constans.USERID, "-1");
        long session = SharePrefUtil.getLoginSessionGeneration();
        boolean privacy = SharePrefUtil.getLong(this, Constans.AGREETIME, 0L) != 0L;
        if (userId.equals(lastAIUser) && session == lastAISession && privacy == lastAIPrivacy) {
            return false;
        }
        lastAIUser = userId;
        lastAISession = session;
        lastAIPrivacy = privacy;
        // The old request is cancelled first, so an answer for the previous user cannot reveal
        // tabs for the new one.
        aiPresenter.cancel();
        setAIAssistantVisible(false);
        setHomeTTLockEntryVisible(false);
        if (!"-1".equals(userId) && !userId.isEmpty() && privacy) {
            aiPresenter.getAvailability();
        }
        return true;
    }

    @Override
    public void showChannelAvailability(boolean aiAvailable, boolean ttLockAvailable) {
        if (destroyed) return;
        setAIAssistantVisible(aiAvailable);
        setHomeTTLockEntryVisible(ttLockAvailable);
    }

    @Override
    public void showErrorMsg(String msg) {
    }

    /**
     * Has no effect unless the home entry in tabs is a HomeNewFragment.
     */
    private void setHomeTTLockEntryVisible(boolean visible) {
        Fragment fragment = tabs.get("homeFragment");
        if (fragment instanceof HomeNewFragment) {
            ((HomeNewFragment) fragment).setTTLockEntryVisible(visible);
        }
    }

    /**
     * Hiding takes effect on the bar at once and releases the AI session even when transactions
     * must wait. For example, after logout on the AI tab, the tab disappears, home is shown, and
     * the old fragment is removed and dropped from tabs. A later true result puts a fresh fragment
     * in tabs, which is added only when the tab is tapped.
     */
    private void setAIAssistantVisible(boolean visible) {
        if (destroyed) {
            return;
        }
        Fragment fragment = tabs.get(AI_TAB);
        if (!visible) {
            aiTabLl.setVisibility(View.GONE);
            if (fragment instanceof AIAssistantFragment) {
                ((AIAssistantFragment) fragment).releaseSession();
            }
            if (fragment != null) {
                aiSessionReleased = true;
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            // Availability can return while the activity is stopped; apply it after onResumeFragments().
            pendingAIVisible = visible;
            return;
        }
        pendingAIVisible = null;
        // A released fragment is never shown again. Home is switched in before removal so the
        // container is not left empty.
        if (fragment != null && aiSessionReleased) {
            if (AI_TAB.equals(currentTab)) {
                goHomeFragment();
            }
            if (fragment.isAdded()) {
                fragmentManager.beginTransaction().remove(fragment).commitNow();
            }
            tabs.remove(AI_TAB);
            fragment = null;
            aiSessionReleased = false;
        }
        // An existing, unreleased AI fragment is kept when visibility is confirmed again, so an
        // open conversation survives repeated checks.
        if (visible) {
            if (fragment == null) {
                tabs.put(AI_TAB, new AIAssistantFragment());
            }
            aiTabLl.setVisibility(View.VISIBLE);
        }
        updateTabSelection(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!syncAILoginState() && aiPresenter != null && lastAIPrivacy
                && !"-1".equals(lastAIUser) && !StringUtil.isNullOrEmpty(lastAIUser)) {
            aiPresenter.getAvailability();
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        syncAILoginState();
        if (pendingAIVisible != null) {
            setAIAssistantVisible(pendingAIVisible);
        }
        if (pendingTab != null) {
            String tab = pendingTab;
            pendingTab = null;
            switchFragment(tab);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the visible tab key so onCreate can restore it after recreation.
        outState.putString(SAVED_TAB, currentTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Set first, so callbacks arriving during teardown hit the destroyed guards in
        // switchFragment, syncAILoginState and the presenter callbacks.
        destroyed = true;
        if (aiPresenter != null) {
            aiPresenter.cancel();
        }
        mainSubscriptions.dispose();
        // tabs can be null if the activity is destroyed before initTabs ran.
        Fragment aiFragment = tabs == null ? null : tabs.get(AI_TAB);
        if (aiFragment instanceof AIAssistantFragment) {
            ((AIAssistantFragment) aiFragment).releaseSession();
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns null if currentTab has no entry in tabs.
     */
    public Fragment getCurrentFragment() {
        return tabs.get(currentTab);
    }

    public String getCurrentTab() {
        return currentTab;
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Fragment currentFragment = getCurrentFragment();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never goes to the default handler. A press more than 800 ms after the last one
            // shows a toast and restarts the window; a press within it pops every activity.
            // Presses at 0 ms and 500 ms exit, while presses at 0 ms and 1000 ms only toast twice.
            if ((System.currentTimeMillis() - exitTime) > 800) {
                ToastUtils.showToast(context, "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityStackMgr.getInstance().popAllActivity();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Float-image handling applies only on the home tab, and every event is still passed on to
        // the default dispatch.
        if ("homeFragment".equals(currentTab)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LogUtil.logI("手指按下");
                    // A new touch within one second of the last scheduled finger-up cancels the
                    // pending show, so the image stays hidden while the user keeps scrolling.
                    if (System.currentTimeMillis() - upTime < 1000) {
                        timer.cancel();
                    }
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    LogUtil.logI("手指抬起");
                    // A show is scheduled only when the image was hidden. Any earlier timer is
                    // cancelled so at most one FloatTask is pending.
                    if (!isShowFloatImage) {
                        upTime = System.currentTimeMillis();
                        //800毫秒后执行run方法
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        timer.schedule(new FloatTask(), 800);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // startY is reset on every move, so the 20-pixel threshold applies between
                    // consecutive move events. The hide event is posted once per hide because of
                    // the isShowFloatImage check.
                    if (Math.abs(startY - ev.getY()) > 20) {//滑动的阈值
                        if (isShowFloatImage) {
                            isShowFloatImage = false;
                            openEvent.setOpenType(1);
                            LogUtil.logI("发送隐藏");
                            RxBus.getInstance().post(openEvent);
                        }
                    }
                    startY = ev.getY();
                    break;
            }
            return super.dispatchTouchEvent(ev);

        } else {
            return super.dispatchTouchEvent(ev);

        }
    }

    /**
     * The Timer runs on a background thread, so the flag update and the show event are posted to
     * the UI thread. There they cannot interleave with dispatchTouchEvent.
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            //开启UI线程执行操作
            runOnUiThread(new Runnable() {
                public void run() {
                    isShowFloatImage = true;
                    LogUtil.logI("发送展开");
                    openEvent.setOpenType(2);
                    RxBus.getInstance().post(openEvent);
                }
            });
        }
    }

    /**
     * scene       信息实体
     */
    @Override
    public void onReturnSceneData(Scene scene) {
        if (scene != null) {
            LogUtil.logI("scene = " + scene.toString() + ">>>path = " + scene.path + "... params = " + scene.params.get("key1") + "  key2  =  " + scene.params.get("key2") + "  startPage  =  " + scene.params.get("startPage"));
            // Only the homePage path is handled; other paths are logged and ignored. key1 holds
            // the page to open.
            if ("homePage".equals(scene.path)) {
                //首页
                uid = SharePrefUtil.getString(context, Constans.USERID, "-1");
                if (!"-1".equals(uid)) {
                    Intent intent = new Intent(context, WebAllActivity.class);
                    intent.putExtra("canShare", true);
                    String page = String.valueOf(scene.params.get("key1"));
                    // The login token is appended only when isOwnPage accepts the page; any other
                    // page is opened with its address unchanged.
                    intent.putExtra("url", isOwnPage(page) ? page + "?token=" + SharePrefUtil.getString(context, Constans.TOKEN, "") : page);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        }
    }

    /** The token goes only to the app's own pages: https on epark.com or one of its subdomains. */
    private static boolean isOwnPage(String url) {
        // A missing host becomes an empty string, which fails both host tests. Both https and a
        // matching host are required: a host like shop.epark.com passes through endsWith, while
        // one ending in epark.com without a dot before it does not.
        Uri uri = Uri.parse(url);
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
        return "https".equalsIgnoreCase(uri.getScheme()) && (host.equals("epark.com") || host.endsWith(".epark.com"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so getIntent returns the new intent. MobLink then reads it and
        // reports any linked scene through onReturnSceneData.
        setIntent(intent);
        MobLink.updateNewIntent(this.getIntent(), this);
    }



}
