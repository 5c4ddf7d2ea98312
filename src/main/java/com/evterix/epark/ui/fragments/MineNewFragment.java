/*
 * Shows the signed-in user's profile screen and acts as the entry point to many other activities.
 * On each resume it reads the stored user id, sends the user to login when it is "-1", and
 * otherwise asks MinePresenter for account info; showUserDto, the MineView callback that takes a
 * UserDto, writes it into the bound views, caches it in userDto and saves it to SharedPreferences.
 * One ButterKnife click handler routes the screen's rows to activities, gating them on login, on
 * fields of the cached userDto (company membership, role codes "2", "3" or "4") or on verification
 * flags read from SharedPreferences. A team grid turns module code strings from the user data into
 * the same kind of navigation through initCode. Scrolling swaps two top bars and fades in a white
 * background, and tapping the avatar opens a full-screen image popup.
 */
package com.evterix.epark.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.bean.HomeBannerDto;
import com.evterix.epark.bean.SitCardDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MineContract;
import com.evterix.epark.mvp.presenters.MinePresenter;
import com.evterix.epark.ui.activities.CompanyDetailActivity;
import com.evterix.epark.ui.activities.DailyTimeActivity;
import com.evterix.epark.ui.activities.InverstActivity;
import com.evterix.epark.ui.activities.LoginActivity;
import com.evterix.epark.ui.activities.MemberCardBindActivity;
import com.evterix.epark.ui.activities.MemberPerssionActivity;
import com.evterix.epark.ui.activities.MyNewOrdersActivity;
import com.evterix.epark.ui.activities.MyPartysActivity;
import com.evterix.epark.ui.activities.MyPrintyActivity;
import com.evterix.epark.ui.activities.OnlineWorkOrderActivity;
import com.evterix.epark.ui.activities.PersonApplyCompanyActivity;
import com.evterix.epark.ui.activities.PersonalDataActivity;
import com.evterix.epark.ui.activities.SettingActivity;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.evterix.epark.ui.activities.card.NfcCardActivity;
import com.evterix.epark.ui.activities.carmanage.CarSpaceListActivity;
import com.evterix.epark.ui.activities.communityenergy.CommunityEnergyListActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyEAccountActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMeetActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberPerssionActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerTeamActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyPrintyActivity;
import com.evterix.epark.ui.activities.energymanage.EnergyManageListActivity;
import com.evterix.epark.ui.activities.face.HomeFaceActivity;
import com.evterix.epark.ui.activities.invite.InviteHistoryMineActivity;
import com.evterix.epark.ui.activities.invoices.InvoiceHeaderActivity;
import com.evterix.epark.ui.activities.kotlinactivity.InformKotlin;
import com.evterix.epark.ui.activities.rentalInfo.RentalInfoListActivity;
import com.evterix.epark.ui.activities.sit.SitCardListActivity;
import com.evterix.epark.ui.activities.teamclock.TeamClockHomeActivity;
import com.evterix.epark.ui.adapters.ImageScaleAdapter;
import com.evterix.epark.ui.adapters.MineTeamAdapter;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StatusBarUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.CircleImageView;
import com.evterix.epark.widget.dialogs.AddCompanyNotifyDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.dialogs.VerifyNotifyDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to MinePresenter as the view in onCreateView, so the presenter reports progress,
 * errors and user data back through the MineView methods below.
 */
public class MineNewFragment extends Fragment implements MineContract.MineView {
    @BindView(R.id.mine_phone_num)
    TextView minePhoneNumTv;
    @BindView(R.id.mine_nickname_tv)
    TextView mineNicknameTv;
    @BindView(R.id.mine_company_name_tv)
    TextView mineCompanyNameTv;
    @BindView(R.id.mine_member_img)
    ImageView mineMemberImg;
    @BindView(R.id.mine_card_num_tv)
    TextView mineCardNumTv;
    @BindView(R.id.mine_circle_img)
    CircleImageView mineCircleImg;


    @BindView(R.id.mine_bianji_ll)
    LinearLayout mineBianjiLl;
    @BindView(R.id.mine_tianjia_ll)
    LinearLayout mineTianJiaLl;
    @BindView(R.id.mine_company_ll)
    LinearLayout mineCompanyLl;
    @BindView(R.id.mine_fangke_ll)
    RelativeLayout mineFangkeLl;
    @BindView(R.id.mine_scroll)
    ScrollView mineScroll;
    @BindView(R.id.mine_xiaoxi_num)
    TextView mineXiaoXiNum;
    @BindView(R.id.mine_guide_num)
    TextView mineGuideNum;

    @BindView(R.id.mine_oder_num)
    TextView mineOderNum;
    @BindView(R.id.mine_order_ll)
    RelativeLayout mineOrderLl;

    @BindView(R.id.mine_top_rl)
    LinearLayout mineTopRl;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.mine_tianxie_img)
    ImageView mineTianxieImg;

    @BindView(R.id.mine_team_rl)
    RelativeLayout mineTeamRl;
    @BindView(R.id.recycler_team)
    RecyclerView recyclerTeam;

    @BindView(R.id.ll_main_mine)
    LinearLayout llMainMine;

    private MinePresenter minePresenter;
    /**
     * Stored user id re-read in every onResume; "-1" is the default when nothing is stored, and
     * every login check in onClick compares against it.
     */
    private String uid;
    private Context context;
    /**
     * Copy of the stored company-user flag, refreshed in onResume and used only to show or hide
     * the member badge image.
     */
    private boolean isCompanyUser;
    private boolean isAddCompany = false;
    /**
     * Set by the popup's touch interceptor when a finger moves more than 70 px sideways, so the
     * following ACTION_UP is treated as a swipe and does not close the popup.
     */
    private boolean isClick;
    private boolean isClick2;
    /**
     * Status bar height in pixels, used in initView as the top margin of both navigation bars.
     */
    private int statusBarHeight;


    @BindView(R.id.home_notify_tv)
    TextView mineNotifyTv;
    @BindView(R.id.home_notify_tv_second)
    TextView homeSecondNotifyTv;
    @BindView(R.id.card_time)
    TextView card_time;
    @BindView(R.id.card_num)
    TextView card_num;
    /**
     * Last user data received in showUserDto; it stays null until the first response, and several
     * click branches do nothing while it is null.
     */
    UserDto userDto;
    private MineTeamAdapter teamAdapter;
    /**
     * Team module code strings shown by the grid; showUserDto refills this same list object in
     * place, and the grid click handler reads codes from it by position.
     */
    private List<String> list;

    /**
     * Holds the single avatar URL shown in the image popup; it is cleared and refilled on each
     * avatar tap.
     */
    private ArrayList<String> listUrl = new ArrayList<>();
    private ImageScaleAdapter imageScaleAdapter;
    /**
     * The currently shown image popup, or null once a tap has dismissed it.
     */
    private PopupWindow mPopupWindow;
    private ViewPager viewPager;
    @BindView(R.id.home_top_first_nav)
    RelativeLayout topFirstNav;
    @BindView(R.id.home_top_second_nav)
    RelativeLayout topSecondNav;
    @BindView(R.id.navtionBar_view)
    RelativeLayout topnavgationBar;
    @BindView(R.id.navgationBar_view_second)
    RelativeLayout topnavgationBar_second;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.go_verify_tv)
    TextView goVerifyTv;
    @BindView(R.id.mine_sit_card_rl)
    RelativeLayout mine_sit_card_rl;
    @BindView(R.id.mine_carspace_rl)
    RelativeLayout mine_carspace_rl;
    @BindView(R.id.mine_community_energy_rl)
    RelativeLayout mine_community_energy_rl;

    /**
     * Runs the setup steps in a fixed order: views must be bound and context set before initView,
     * because initView and the team grid setup use both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the container passed by the fragment manager is not used
        // here.
        View view = inflater.inflate(R.layout.minefrg, null);
        ButterKnife.bind(this, view);
        // Creates the presenter with this fragment as its view, before any request can be made
        // from onResume.
        minePresenter = new MinePresenter(this);
        context = getActivity();
        initView();
        return view;
    }

    /**
     * Builds the team grid, pushes both top navigation bars down below the status bar, and on API
     * 23 and later links scrolling to the bars' look.
     */
    private void initView() {
        initTeamRecycler();
        statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // Measuring with UNSPECIFIED specs gives the bar its natural height before layout has run,
        // so the new LayoutParams can keep that height while only the top margin changes.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        topnavgationBar.measure(w, h);
        // The replacement params use MATCH_PARENT width and the measured height, then add the
        // status bar height as a top margin so the bar content starts below the status bar.
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topnavgationBar.getMeasuredHeight());
        l.setMargins(0, statusBarHeight, 0, 0);
        topnavgationBar.setLayoutParams(l);

        // Same measure-and-offset step for the second bar, which is the one shown once the content
        // has scrolled.
        int w2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        topnavgationBar_second.measure(w2, h2);
        RelativeLayout.LayoutParams l2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topnavgationBar_second.getMeasuredHeight());
        l2.setMargins(0, statusBarHeight, 0, 0);
        topnavgationBar_second.setLayoutParams(l2);

        // Fade distance of 64 dp converted to pixels; the second bar's background reaches full
        // white at this scroll offset.
        int navHieght = DensityUtil.dip2px(context, 64.0F);
        // View.setOnScrollChangeListener needs API 23, so on older devices the bars keep their
        // initial look and never swap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mineScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Background alpha follows the scroll offset: 0 at the top, a linear ramp up
                    // to navHieght, then fully opaque white.
                    if (scrollY <= 0) {   //设置标题的背景颜色
                        topSecondNav.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    } else if (scrollY > 0 && scrollY <= navHieght) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                        // Example: with navHieght of 192 px and scrollY of 96, scale is 0.5 and
                        // alpha is 127.5, truncated to 127 by the int cast.
                        float scale = (float) scrollY / navHieght;
                        float alpha = (255 * scale);
                        topSecondNav.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    } else {    //滑动到banner下面设置普通颜色
                        topSecondNav.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    }
                    // Any scroll away from the top hides the first bar and shows the second;
                    // returning to offset 0 or above reverses the swap.
                    if (scrollY > 0) {
                        topFirstNav.setVisibility(View.GONE);
                        topSecondNav.setVisibility(View.VISIBLE);
                    } else {
                        topFirstNav.setVisibility(View.VISIBLE);
                        topSecondNav.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Refreshes on every return to the screen, so data edited in activities launched from here is
     * reloaded when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause in onPause to record page time for analytics.
        MobclickAgent.onResume(getActivity());
        uid = SharePrefUtil.getString(context, Constans.USERID, "-1");
        // A stored id other than "-1" counts as logged in; the member badge follows the stored
        // company flag before fresh data arrives.
        if (!"-1".equals(uid)) {
            isCompanyUser = SharePrefUtil.getBoolean(context, Constans.ISCOMPANYUSER, false);
            if (isCompanyUser) {
                mineMemberImg.setVisibility(View.VISIBLE);
            } else {
                mineMemberImg.setVisibility(View.GONE);
            }
            // Requests account info from the presenter; the views are filled later in showUserDto,
            // not here.
            minePresenter.getUserAccountInfo();
        } else {
            // With no stored user, every resume opens the login screen again.
            goLogin();
        }
    }


    /**
     * Sets up a four-column grid over the team code list; a tap passes the code at the tapped
     * position to initCode.
     */
    private void initTeamRecycler() {
        list = new ArrayList<>();
        teamAdapter = new MineTeamAdapter(context, list);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerTeam.setLayoutManager(manager);
        recyclerTeam.setAdapter(teamAdapter);
        // Keeps the grid from taking focus, so the surrounding ScrollView is not scrolled to it
        // when the grid is laid out.
        recyclerTeam.setFocusable(false);
        teamAdapter.setListener(new MineTeamAdapter.TeamClickListener() {
            @Override
            public void onClick(int position) {
                // Reads the code from the list at click time, so it reflects the latest list that
                // showUserDto loaded.
                String teamCode = list.get(position);
                initCode(teamCode);
            }
        });
    }

    /**
     * Maps a team module code to its activity; codes other than "101" to "110" are ignored without
     * any message.
     */
    private void initCode(String code) {
        // Codes "101" to "106" also send an analytics event; "107", "109" and "110" only start
        // their activity.
        if ("101".equals(code)) {  //101-eAcount
            MobclickAgent.onEvent(context, Constans.MINE_TEAM_EACCOUNT);
            Intent intentEacout = new Intent(context, CompanyEAccountActivity.class);
            startActivity(intentEacout);
        } else if ("102".equals(code)) {  //102-成员
            MobclickAgent.onEvent(context, Constans.MINE_TEAM_MEMBER_CLICK);
            Intent intentMember = new Intent(context, CompanyManagerMemberActivity.class);
            startActivity(intentMember);
        } else if ("103".equals(code)) {  //103部门团队管理
            MobclickAgent.onEvent(context, Constans.MINE_TEAM_DATA_CLICK);
            Intent intentTeam = new Intent(context, CompanyManagerTeamActivity.class);
            startActivity(intentTeam);
        } else if ("104".equals(code)) { //104 门禁卡权限
            MobclickAgent.onEvent(context, Constans.MINE_TEAM_DOOR_PERMISSION_CLICK);
            Intent intentPerssion = new Intent(context, CompanyManagerMemberPerssionActivity.class);
            startActivity(intentPerssion);
        } else if ("105".equals(code)) { //105 预定明细
            MobclickAgent.onEvent(context, Constans.MINE_TEAM_MEETING_ORDER_LIST);
            Intent intentMeeting = new Intent(context, CompanyManagerMeetActivity.class);
            startActivity(intentMeeting);
        } else if ("106".equals(code)) { //106 打印历史
            MobclickAgent.onEvent(context, Constans.MINE_TEAM_PRINT_HISTORY_CLICK);
            Intent intentPrint = new Intent(context, CompanyPrintyActivity.class);
            startActivity(intentPrint);
        } else if ("107".equals(code)) { //107 考勤
            Intent intentTime = new Intent(context, TeamClockHomeActivity.class);
            startActivity(intentTime);
        } else if ("108".equals(code)) { //108 合同信息
            // Needs the cached user for its company id; before showUserDto has run, this tap does
            // nothing.
            if (userDto != null) {
                Intent intent = new Intent(context, RentalInfoListActivity.class);
                intent.putExtra("companyId", userDto.getCompanyId());
                startActivity(intent);
            }
        } else if ("109".equals(code)) {	//109 能耗管理
            Intent intent = new Intent(context, EnergyManageListActivity.class);
            startActivity(intent);
        } else if ("110".equals(code)) {  //110 车位租赁
            Intent intent = new Intent(context, CarSpaceListActivity.class);
            // Passes parkType "1" to CarSpaceListActivity, while the car space row in onClick
            // passes "2" to the same activity.
            intent.putExtra("parkType", "1");	//是否是车位购买 1：公司车位租赁 2：车位购买
            startActivity(intent);
        }

    }

    /**
     * Ends the analytics page session started by MobclickAgent.onResume in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    /**
     * One handler for every clickable row and icon listed here; an id must be both in this list
     * and in the switch to do anything.
     */
    @OnClick({R.id.mine_bianji_ll, R.id.mine_zhanghu_rl, R.id.mine_order_ll,
            R.id.mine_member_ll, R.id.mine_print_ll, R.id.mine_community_ll,
            R.id.add_company_ll, R.id.mine_fangke_ll,
            R.id.mine_card_num_ll, R.id.mine_card_ll,
            R.id.mine_invoice_rl, R.id.mine_sheet_rl, R.id.notify,
            R.id.setting, R.id.mine_circle_img, R.id.team_time_rl, R.id.company_e_rl,
            R.id.company_theme_rl, R.id.company_member_rl, R.id.company_team_rl,
            R.id.company_persion_rl, R.id.company_meeting_rl, R.id.company_print_rl,
            R.id.company_manager_rl, R.id.home_gengduo_rl_second, R.id.home_xiaoxi_rl_second,
            R.id.go_verify_tv, R.id.company_convention_rl, R.id.mine_mobliemeber_rl, R.id.mine_sit_card_rl
            ,R.id.mine_carspace_rl,R.id.mine_community_energy_rl})
    protected void onClick(View view) {
        // Branches that check uid send a logged-out user to login; branches that check userDto do
        // nothing until the first user data arrives.
        switch (view.getId()) {
            case R.id.mine_member_ll://经纪人考勤
                if (!"-1".equals(uid)) {
                    MobclickAgent.onEvent(context, Constans.MY_KAOQIN_CLICK);
                    Intent intentLogin = new Intent(context, DailyTimeActivity.class);
                    startActivity(intentLogin);
                } else {
                    goLogin();
                }
                break;
            case R.id.mine_order_ll:  //wode订单入口
                if (!"-1".equals(uid)) {
                    MobclickAgent.onEvent(context, Constans.MINE_MY_ORDER_CLICK);
                    Intent intentNewOrder = new Intent(context, MyNewOrdersActivity.class);
                    startActivity(intentNewOrder);
                } else {
                    goLogin();
                }
                break;
            case R.id.company_convention_rl:  //社区公约
                MobclickAgent.onEvent(context, Constans.MINE_HELP_COMMUNITY_CONVENTION_CLICK);
                Intent intentCompany = new Intent(context, WebAllActivity.class);
                intentCompany.putExtra("url", Constans.COMMUNITY_CONVENTION);
                startActivity(intentCompany);
                break;
            case R.id.mine_print_ll:  //打印
                if (!"-1".equals(uid)) {
                    MobclickAgent.onEvent(context, Constans.MINE_MY_PRINT_CLICK);
                    Intent intentPrint = new Intent(context, MyPrintyActivity.class);
                    startActivity(intentPrint);
                } else {
                    goLogin();
                }
                break;
            case R.id.mine_community_ll:   //社区活动
                MobclickAgent.onEvent(context, Constans.MINE_EVENT_CLICK);
                // Only starts the activity on API 23 and later; on older devices the analytics
                // event is still sent but nothing opens.
                if (!"-1".equals(uid)) {
                    Intent intentCommunity = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        intentCommunity = new Intent(context, MyPartysActivity.class);
                        startActivity(intentCommunity);
                    }
                } else {
                    goLogin();
                }
                break;
            case R.id.go_verify_tv:
                Intent intentGoVerify = new Intent(context, HomeFaceActivity.class);
                startActivity(intentGoVerify);
                break;
            case R.id.add_company_ll:
                // Without cached user data this row does nothing.
                if (userDto == null) {
                    break;
                }
                // Company users get no action here; others are either sent to verification first
                // or straight to the company application screen.
                if (userDto.isCompanyUser()) {
                    //已经是公司用户，不能申请啦~

                } else {
                    // Uses the verification fields of the cached userDto, while initVerify makes
                    // the same choice from flags stored in SharedPreferences.
                    if (userDto.isNeedVerify() && !userDto.isVerified()) {
                        final VerifyNotifyDialog dialog = new VerifyNotifyDialog(context,
                                "为保证您顺利加入公司，需要您提前完成实名认证");
                        dialog.show();
                        dialog.setOnClickApplyListener(new VerifyNotifyDialog.OnClickApplyListener() {
                            @Override
                            public void onApply() {
                                // Opens the verification screen with needApply set to true, passed
                                // only on the paths that lead on to joining a company.
                                Intent intent = new Intent(context, HomeFaceActivity.class);
                                intent.putExtra("needApply", true);
                                context.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Intent intentAdd = new Intent(context, PersonApplyCompanyActivity.class);
                        startActivity(intentAdd);
                    }
                }
                break;
            // Both message entries share one branch through case fall-through.
            case R.id.home_xiaoxi_rl_second:
            case R.id.notify:
                MobclickAgent.onEvent(context, Constans.HOME_MESSAGE_CLICK);
                if (!"-1".equals(uid)) {
                    Intent intent = new Intent(context, InformKotlin.class);
                    startActivity(intent);
                } else {
                    goLogin();
                }
                break;
            case R.id.mine_bianji_ll:  //编辑个人资料
                if (!"-1".equals(uid)) {
                    Intent intentEdit = new Intent(context, PersonalDataActivity.class);
                    // The user extra is attached only when data has already loaded; the profile
                    // screen opens either way.
                    if (userDto != null) {
                        intentEdit.putExtra("user", userDto);
                    }
                    startActivity(intentEdit);
                } else {
                    goLogin();
                }
                break;
            case R.id.mine_zhanghu_rl:  //投资账户 - 账户安全
                if (!"-1".equals(uid)) {
                    MobclickAgent.onEvent(context, Constans.MINE_MY_ACCOUNT_CLICK);
                    Intent intent = new Intent(context, InverstActivity.class);
                    startActivity(intent);
                } else {
                    goLogin();
                }
                break;
            case R.id.mine_fangke_ll:  // 我的访客
                if (!"-1".equals(uid)) {
                    MobclickAgent.onEvent(context, Constans.MINE_MY_VISITOR_CLICK);
                    Intent intentNotify = new Intent(context, InviteHistoryMineActivity.class);
                    startActivity(intentNotify);
                } else {
                    goLogin();
                }
                break;
            case R.id.mine_card_num_ll:  //我的会员卡
                MobclickAgent.onEvent(context, Constans.MY_CARD_CLICK);
                // Reads the stored card status rather than userDto: an empty status does nothing,
                // "-1" opens card binding, and any other value opens the card screen.
                String cardStatus = SharePrefUtil.getString(context, Constans.CARD_STATUS, "");
                if (!StringUtil.isNullOrEmpty(cardStatus)) {
                    if ("-1".equals(cardStatus)) {
                        Intent intentCard = new Intent(context, MemberCardBindActivity.class);   //去绑卡
                        startActivity(intentCard);
                    } else {
                        MobclickAgent.onEvent(context, Constans.MINE_VIP_CENTER_CLICK);
                        Intent intentCard = new Intent(context, NfcCardActivity.class);
                        startActivity(intentCard);
                    }
                }
                break;
            case R.id.mine_card_ll:   //我的权限
                // Company users open the access permission screen; other loaded users see a toast;
                // with no data the tap does nothing.
                if (userDto != null) {
                    if (userDto.isCompanyUser()) {
                        MobclickAgent.onEvent(context, Constans.MINE_ACCESSCONTROL);
                        Intent intenATicket = new Intent(context, MemberPerssionActivity.class);
                        startActivity(intenATicket);
                    } else {
                        ToastUtils.showToast(context,"您暂无权限");
                    }
                }
                break;
            case R.id.mine_invoice_rl:   //我的发票
                Intent intentHeader = new Intent(context, InvoiceHeaderActivity.class);
                startActivity(intentHeader);
                break;
            case R.id.mine_sheet_rl:  //在线提交工单
                MobclickAgent.onEvent(context, Constans.MY_FEEDBACK_CLICK);
                Intent intentOnline = new Intent(context, OnlineWorkOrderActivity.class);
                startActivity(intentOnline);
                break;
            case R.id.mine_circle_img:  //查看大头像
                // Requires loaded user data with a non-empty avatar URL; the URL becomes the only
                // entry of listUrl before the popup opens.
                if (userDto != null && !StringUtil.isNullOrEmpty(userDto.getAvatar())) {
                    listUrl.clear();
                    listUrl.add(userDto.getAvatar());
                    initPopuWindow(mineCircleImg, listUrl);
                }
                break;
            case R.id.team_time_rl: //团队考勤
                // Manager check shared by several company rows: the role list must be non-null,
                // non-empty and contain "2", "3" or "4". Example: roles ["1"] shows the toast,
                // ["3"] opens the screen, and an empty list does nothing at all.
                if (userDto != null) {
                    if (userDto.getUserRoleList() != null && userDto.getUserRoleList().size() > 0) {
                        if (userDto.getUserRoleList().contains("2") || userDto.getUserRoleList().contains("3") || userDto.getUserRoleList().contains("4")) {
                            Intent intentTime = new Intent(context, TeamClockHomeActivity.class);
                            startActivity(intentTime);
                        } else {
                            ToastUtils.showToast(context, "抱歉，只有公司管理者可以查看哦~");
                        }
                    }
                }
                break;
            case R.id.company_theme_rl://公司详情
                // Opens company details for the cached company id with from set to 1; there is no
                // role check here.
                if (userDto != null) {
                    MobclickAgent.onEvent(context, Constans.MINE_TEAM_COMPANY_DETAIL_CLICK);
                    Intent intent = new Intent(context, CompanyDetailActivity.class);
                    intent.putExtra("id", userDto.getCompanyId());
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
                break;

            case R.id.company_e_rl://公司电子账户
                if (userDto != null) {
                    if (userDto.getUserRoleList() != null && userDto.getUserRoleList().size() > 0) {
                        if (userDto.getUserRoleList().contains("2") || userDto.getUserRoleList().contains("3") || userDto.getUserRoleList().contains("4")) {
                            MobclickAgent.onEvent(context, Constans.MINE_TEAM_EACCOUNT);
                            Intent intent = new Intent(context, CompanyEAccountActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(context, "抱歉，只有公司管理者可以查看哦~");
                        }
                    }
                }
                break;
            case R.id.company_member_rl://eapk成员
                // Only needs loaded user data; unlike the neighbouring company rows it has no role
                // check.
                if (userDto != null) {
                    MobclickAgent.onEvent(context, Constans.MINE_TEAM_MEMBER_CLICK);
                    Intent intent = new Intent(context, CompanyManagerMemberActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.company_team_rl://部门团队管理
                if (userDto != null) {
                    // Same role test as the other manager rows, written with isEmpty instead of a
                    // size check.
                    if (userDto.getUserRoleList() != null && !userDto.getUserRoleList().isEmpty()) {
                        if (userDto.getUserRoleList().contains("2") || userDto.getUserRoleList().contains("3") || userDto.getUserRoleList().contains("4")) {
                            MobclickAgent.onEvent(context, Constans.MINE_TEAM_DATA_CLICK);
                            Intent intent = new Intent(context, CompanyManagerTeamActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(context, "抱歉，只有公司管理者可以查看哦~");
                        }
                    }
                }
                break;

            case R.id.company_persion_rl://门禁权限
                if (userDto != null) {
                    if (userDto.getUserRoleList() != null && userDto.getUserRoleList().size() > 0) {
                        if (userDto.getUserRoleList().contains("2") || userDto.getUserRoleList().contains("3") || userDto.getUserRoleList().contains("4")) {
                            MobclickAgent.onEvent(context, Constans.MINE_TEAM_DOOR_PERMISSION_CLICK);
                            Intent intent = new Intent(context, CompanyManagerMemberPerssionActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(context, "抱歉，只有公司管理者可以查看哦~");
                        }
                    }
                }
                break;
            case R.id.company_meeting_rl://公司会议室预定细节（包含团队的预定）
                if (userDto != null) {
                    if (userDto.getUserRoleList() != null && userDto.getUserRoleList().size() > 0) {
                        if (userDto.getUserRoleList().contains("2") || userDto.getUserRoleList().contains("3") || userDto.getUserRoleList().contains("4")) {
                            MobclickAgent.onEvent(context, Constans.MINE_TEAM_MEETING_ORDER_LIST);
                            Intent intent = new Intent(context, CompanyManagerMeetActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(context, "抱歉，只有公司管理者可以查看哦~");
                        }
                    }
                }
                break;
            case R.id.company_print_rl://打印历史
                if (userDto != null) {
                    if (userDto.getUserRoleList() != null && userDto.getUserRoleList().size() > 0) {
                        if (userDto.getUserRoleList().contains("2") || userDto.getUserRoleList().contains("3") || userDto.getUserRoleList().contains("4")) {
                            MobclickAgent.onEvent(context, Constans.MINE_TEAM_PRINT_HISTORY_CLICK);
                            Intent intent = new Intent(context, CompanyPrintyActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(context, "抱歉，只有公司管理者可以查看哦~");
                        }
                    }
                }
                break;
            // Opens the company management centre without any login or user data check.
            case R.id.company_manager_rl://公司管理中心
                MobclickAgent.onEvent(context, Constans.MINE_HELP_MANAGER_CLICK);
                Intent intentHulp = new Intent(context, CompanyManagersActivity.class);
                startActivity(intentHulp);
                break;

            case R.id.mine_mobliemeber_rl:
                // Opens the card list directly with from set to 1, skipping the company and
                // verification checks that mine_sit_card_rl goes through in initVerify.
                Intent intentSit = new Intent(context, SitCardListActivity.class);
                intentSit.putExtra("from", 1);
                startActivity(intentSit);
                break;
            case R.id.mine_sit_card_rl:   //工位卡
                // Card access goes through initVerify, which checks company membership and
                // verification before opening the card list.
                initVerify();
                break;
            // The gear icon and the second bar's icon share this branch through fall-through.
            case R.id.home_gengduo_rl_second:
            case R.id.setting: //点击齿轮设置
                if (!"-1".equals(uid)) {
                    Intent intentSuggest = new Intent(context, SettingActivity.class);
                    // Passes userDto as the user extra even when it is still null.
                    intentSuggest.putExtra("user", userDto);
                    startActivity(intentSuggest);
                } else {
                    goLogin();
                }
                break;
            case R.id.mine_community_energy_rl: //能耗报表
                Intent intentEnergy= new Intent(context, CommunityEnergyListActivity.class);
                startActivity(intentEnergy);
                break;
            case R.id.mine_carspace_rl: //购买车位
                Intent intentCarspace= new Intent(context, CarSpaceListActivity.class);
                // Opens the same list as team code "110" but with parkType "2".
                intentCarspace.putExtra("parkType", "2");	//是否是车位购买 1：公司车位租赁 2：车位购买
                startActivity(intentCarspace);
                break;
        }
    }


    /**
     * Opens the login screen without finishing anything, so the host activity stays underneath it.
     */
    private void goLogin() {
        LogUtil.logI("进入登录");
        Intent intentLogin = new Intent(context, LoginActivity.class);
        startActivity(intentLogin);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showInfo(String msg) {
    }

    /**
     * Uses the static LoadingDialog, so showing and hiding are not tied to one dialog instance
     * held by this fragment.
     */
    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    /**
     * Shows the presenter's error text as a toast; nothing on screen is cleared.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    /**
     * Applies fresh user data: saves it, caches it for click handling, then updates header text,
     * visible rows, the team grid, unread badges and the verification hint. A null dto leaves
     * everything unchanged.
     */
    @Override
    public void showUserDto(UserDto dto) {
        if (dto != null) {
            // Saved before the views are touched, so the SharedPreferences flags read elsewhere
            // track the latest response.
            SharePrefUtil.saveUserInfo(context, dto);
            userDto = dto;
            if (!StringUtil.isNullOrEmpty(dto.getAvatar())) {
                Glide.with(context).load(dto.getAvatar()).into(mineCircleImg);
            }
            // INVISIBLE rather than GONE keeps the space of these rows in the layout when they are
            // hidden.
            mine_carspace_rl.setVisibility(dto.isHasPark() ? View.VISIBLE : View.INVISIBLE);
            mine_community_energy_rl.setVisibility(dto.isCommunityManager() ?  View.VISIBLE : View.INVISIBLE);

            minePhoneNumTv.setText(dto.getUsername());
            // An empty company name shows the add-company row; a present name hides it and the
            // image beside it and shows the name.
            if (StringUtil.isNullOrEmpty(dto.getCompanyName())) {
                isAddCompany = true;
                mineTianJiaLl.setVisibility(View.VISIBLE);
            } else {
                isAddCompany = false;
                mineTianJiaLl.setVisibility(View.GONE);
                mineTianxieImg.setVisibility(View.GONE);
                mineCompanyNameTv.setText(dto.getCompanyName());
            }
            if (!StringUtil.isNullOrEmpty(dto.getCardNo())) {
                // A card number is shown with a "NO." prefix; otherwise the text prompts the user
                // to bind a card.
                mineCardNumTv.setText("NO." + dto.getCardNo());
            } else {
                mineCardNumTv.setText("去绑卡");
            }
            // Real name wins over nickname; when both are empty, the previous text stays.
            if (!StringUtil.isNullOrEmpty(dto.getName())) {
                mineNicknameTv.setText(dto.getName());
            } else {
                if (!StringUtil.isNullOrEmpty(dto.getNickname())) {
                    mineNicknameTv.setText(dto.getNickname());
                }
            }

            // The team section is shown only for company users with at least one module code; the
            // list is replaced in place and the adapter refreshed.
            if (dto.isCompanyUser()) {
                mineTeamRl.setVisibility(View.VISIBLE);
                if (dto.getTeamMoudles() != null && dto.getTeamMoudles().size() > 0) {
                    list.clear();
                    list.addAll(dto.getTeamMoudles());
                    teamAdapter.notifyDataSetChanged();
                } else {
                    mineTeamRl.setVisibility(View.GONE);
                }
            } else {
                mineTeamRl.setVisibility(View.GONE);
            }
            // Both adapter flags are set on every response, even when the team section is hidden.
            teamAdapter.setNewInfoFlag(dto.isNewInfoFlag());
            teamAdapter.setReceivedFlag(dto.isReceivedFlag());
            // Only a count of exactly zero hides the two unread badges; any other value shows
            // them.
            if (dto.getNotReadCount() == 0) {
                mineNotifyTv.setVisibility(View.GONE);
                homeSecondNotifyTv.setVisibility(View.GONE);
            } else {
                mineNotifyTv.setVisibility(View.VISIBLE);
                homeSecondNotifyTv.setVisibility(View.VISIBLE);
            }
            // The verification hint appears only when the user is unverified and the tip flag is
            // set.
            if (!dto.isVerified() && (dto.isNeedVerifyTip())) {
                goVerifyTv.setVisibility(View.VISIBLE);
            } else {
                goVerifyTv.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void showCardDto(SitCardDto msg) {
    }

    @Override
    public void showHomeBannerDto(HomeBannerDto dto) {
    }


    /**
     * Opens a full-screen, focusable popup with a ViewPager over listUrl, anchored centred on v; a
     * tap closes it while a sideways swipe keeps it open for paging.
     */
    protected void initPopuWindow(View v, ArrayList<String> listSrc) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_image_scale, null);
        try {
            viewPager = contentView.findViewById(R.id.viewPager);
            // The adapter is built from the listUrl field, which the avatar click has just filled.
            imageScaleAdapter = new ImageScaleAdapter(context, listUrl);
            viewPager.setAdapter(imageScaleAdapter);

            imageScaleAdapter.notifyDataSetChanged();
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mPopupWindow.setFocusable(true);
            //开启外部可touch
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable is set so that outside touches and Back can close the popup on
            // platform versions that need one for that.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

            mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
            // Attaches the Back key handler to the popup content.
            onkey(contentView);

            // Cleared before the interceptor is attached so a leftover swipe flag cannot block the
            // first tap.
            isClick = false;
            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                // x position of the last ACTION_DOWN, kept between events
                private int downX;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // Remembers where the touch began; the interceptor object keeps downX
                            // between events.
                            downX = (int) event.getX();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int moveX = (int) event.getX();
                            // Only horizontal distance counts: with downX 100 and moveX 180 the
                            // distance is 80, above 70, so the gesture is a swipe.
                            int x = Math.abs(moveX - downX);
                            if (x > 70) {
                                isClick = true;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // A touch that never moved more than 70 px sideways closes the popup;
                            // the field is nulled so later code sees no open popup.
                            if (!isClick) {
                                if (mPopupWindow != null) {
                                    mPopupWindow.dismiss();
                                    mPopupWindow = null;
                                }
                            }
                            isClick = false;
                            break;
                    }
                    // Returning false lets every event continue to the ViewPager, so swipes still
                    // page and taps still reach it.
                    return false;
                }
            });

            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Resets the second click flag whenever the popup closes, whatever closed it.
                    isClick2 = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back on the given view dismisses the popup if one is open; returning false leaves the key
     * event for other handlers too.
     */
    private void onkey(View view) {
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Gates the card list on stored flags: company users who need verification and lack it get a
     * verification prompt, other company users go to the card list, and non-company users are
     * offered to join a company first.
     */
    private void initVerify() {
        boolean isCompanyUser = SharePrefUtil.getBoolean(context, Constans.ISCOMPANYUSER, false);
        if (isCompanyUser) {
            // With no stored values, needVerify defaults to false and verify to true, so the card
            // list opens without a prompt.
            boolean needVerify = SharePrefUtil.getBoolean(context, Constans.ISNEEDVERIFY, false);
            boolean verify = SharePrefUtil.getBoolean(context, Constans.ISVERIFY, true);
            if (needVerify && !verify) {
                final VerifyNotifyDialog dialog = new VerifyNotifyDialog(context, "请先完成实名认证后使用该服务");
                dialog.show();
                dialog.setOnClickApplyListener(new VerifyNotifyDialog.OnClickApplyListener() {
                    @Override
                    public void onApply() {
                        Intent intent = new Intent(context, HomeFaceActivity.class);
                        intent.putExtra("needApply", true);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
            } else {
                //去客户卡首页
                Intent intent = new Intent(context, SitCardListActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        } else {
            // Non-company users see a join-company dialog; cancelling only closes it.
            final AddCompanyNotifyDialog dialog = new AddCompanyNotifyDialog(context);
            dialog.show();
            dialog.setOnClickListener(new AddCompanyNotifyDialog.OnClickListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // The verification flags are read again at confirm time, so a change made
                    // while the dialog was open is used.
                    boolean verify = SharePrefUtil.getBoolean(context, Constans.ISVERIFY, true);
                    boolean needVerify = SharePrefUtil.getBoolean(context, Constans.ISNEEDVERIFY, false);
                    if (needVerify && !verify) {
                        // This dialog shadows the outer one, so the apply handler below dismisses
                        // the verification prompt, not the join dialog closed above.
                        final VerifyNotifyDialog dialog = new VerifyNotifyDialog(context, "为保证您顺利加入公司，需要您提前完成实名认证");
                        dialog.show();
                        dialog.setOnClickApplyListener(new VerifyNotifyDialog.OnClickApplyListener() {
                            @Override
                            public void onApply() {
                                Intent intent = new Intent(context, HomeFaceActivity.class);
                                intent.putExtra("needApply", true);
                                context.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Verified users, or users who need no verification, go straight to the
                        // company application screen.
                        Intent intentAdd = new Intent(context, PersonApplyCompanyActivity.class);
                        startActivity(intentAdd);
                    }
                }
            });
        }
    }

}
