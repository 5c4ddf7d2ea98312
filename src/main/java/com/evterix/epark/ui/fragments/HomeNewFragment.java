/*
 * Drives the home screen by binding its layout, wiring a banner, a function grid and four lists,
 * and acting as the view for a home presenter and a version-update presenter whose results arrive
 * through the show callbacks. Loading starts in onCreateView: initView starts the update check and
 * an automatic pull-to-refresh that requests config, parties, the message count and schedules, and
 * onResume repeats those requests after the first resume. Startup dialogs run as a chain: the
 * privacy agreement, then the update prompt, then an account request for logged-in users, after
 * which showUserDto leads through the verification tip and community pact dialogs to the server
 * windows. Shared state sits in fields such as uid, where "-1" means nobody is logged in, and in
 * preference keys that cap how often prompts come back. Clicks, pushed page names and scanned
 * launch links mostly pass through initCode, initVerify or pushSomePage, which start activities or
 * post bus events.
 */
package com.evterix.epark.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.evterix.epark.R;
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.bean.HomeActivityDto;
import com.evterix.epark.bean.HomeImgDto;
import com.evterix.epark.bean.HomeNewsDto;
import com.evterix.epark.bean.HomePartyDto;
import com.evterix.epark.bean.HomePopDto;
import com.evterix.epark.bean.HomeScheduleBean;
import com.evterix.epark.bean.HomeSpaceDto;
import com.evterix.epark.bean.HomeWaitDto;
import com.evterix.epark.bean.HomeWindowDto;
import com.evterix.epark.bean.PartyItemDto;
import com.evterix.epark.bean.UpDateVersionDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.framwork.event.GoPartyEvent;
import com.evterix.epark.framwork.event.MainJumbEvent;
import com.evterix.epark.framwork.event.OpenEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.HomeContract;
import com.evterix.epark.mvp.contracts.UpdateVersionContract;
import com.evterix.epark.mvp.presenters.HomePresenter;
import com.evterix.epark.mvp.presenters.UpdataVersionPresenter;
import com.evterix.epark.payutil.PayCallBaceIntance;
import com.evterix.epark.payutil.PushCallBackListener;
import com.evterix.epark.ui.activities.AddScheNewActivity;
import com.evterix.epark.ui.activities.BookRoomActivity;
import com.evterix.epark.ui.activities.LoginActivity;
import com.evterix.epark.ui.activities.MyNewOrdersActivity;
import com.evterix.epark.ui.activities.OnlineWorkOrderActivity;
import com.evterix.epark.ui.activities.PartyCreateActivity;
import com.evterix.epark.ui.activities.PartyDetailActivity;
import com.evterix.epark.ui.activities.PersonApplyCompanyActivity;
import com.evterix.epark.ui.activities.ScanPayAcitivty;
import com.evterix.epark.ui.activities.ScheduleDetailActivity;
import com.evterix.epark.ui.activities.ScheduleNewActivity;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.evterix.epark.ui.activities.WebCommunityGuideActivity;
import com.evterix.epark.ui.activities.WebCompanyBankActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerAddMemberActivity;
import com.evterix.epark.ui.activities.face.HomeFaceActivity;
import com.evterix.epark.ui.activities.invite.InviteGuideActivity;
import com.evterix.epark.ui.activities.kotlinactivity.InformKotlin;
import com.evterix.epark.ui.activities.mobilemember.MoblieFixedMemberActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberAllActivity;
import com.evterix.epark.ui.activities.ttlock.TTLockActivity;
import com.evterix.epark.ui.adapters.HomeNewsAdapter;
import com.evterix.epark.ui.adapters.HomeRecyclerAdapter;
import com.evterix.epark.ui.adapters.HomeSpaceAdapter;
import com.evterix.epark.ui.adapters.HomeWaitAdapter;
import com.evterix.epark.ui.adapters.kotlinadapter.HomeMainFunctionAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.KotlinUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PermissionUtils;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.SnackBarUtil;
import com.evterix.epark.utils.StatusBarUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.LetterSpacingTextView;
import com.evterix.epark.widget.SpaceItemDecoration;
import com.evterix.epark.widget.SpacesItemDecoration;
import com.evterix.epark.widget.banner.Banner;
import com.evterix.epark.widget.banner.listener.OnBannerListener;
import com.evterix.epark.widget.banner.loader.GlideImageLoader;
import com.evterix.epark.widget.banner.transformer.DefaultTransformer;
import com.evterix.epark.widget.cardmanager.OverlayPageAdapter;
import com.evterix.epark.widget.dialogs.AddCompanyNotifyDialog;
import com.evterix.epark.widget.dialogs.CommunityNotifyDialog;
import com.evterix.epark.widget.dialogs.HomeWindowDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.dialogs.PermissionNotifyDialog;
import com.evterix.epark.widget.dialogs.PermissionWindowDialog;
import com.evterix.epark.widget.dialogs.UpdataVersionDialog;
import com.evterix.epark.widget.dialogs.VerifyDialog;
import com.evterix.epark.widget.dialogs.VerifyNotifyDialog;
import com.evterix.epark.widget.dialogs.YinSiDialog;
import com.evterix.epark.widget.mzbanner.MZBannerView;
import com.evterix.epark.widget.ptr.PtrClassicDefaultHeader;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.evterix.epark.widget.ptr.PtrHomeFrameLayout;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.skateboard.zxinglib.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeNewFragment extends Fragment implements OnBannerListener, HomeContract.HomeView, UpdateVersionContract.UpdataVersionView {

    /**
     * Host activity, captured in onCreateView. Every dialog, intent and preference call in this
     * class goes through it, so none of them may run before onCreateView has set it.
     */
    Activity context;
    @BindView(R.id.home_ptr)
    PtrHomeFrameLayout homePtr;
    @BindView(R.id.navtionBar_view)
    RelativeLayout topnavgationBar;
    @BindView(R.id.navgationBar_view_second)
    RelativeLayout topnavgationBar_second;

    @BindView(R.id.home_scroll)
    ScrollView homeScroll;
    @BindView(R.id.home_banner)
    Banner homeBanner;

    @BindView(R.id.home_schedule_num_tv)
    TextView homeScheduleNumTv;
    @BindView(R.id.home_more_schedule)
    RelativeLayout homeMoreSchedule;

    @BindView(R.id.home_party_more_rl)
    RelativeLayout homePartyMoreRl;
    @BindView(R.id.home_space_more_rl)
    RelativeLayout homeSpaceMoreRl;
    @BindView(R.id.home_gengduo_rl)
    RelativeLayout homeGengduoRl;
    @BindView(R.id.home_xiaoxi_rl)
    RelativeLayout homeXiaoxiRl;
    @BindView(R.id.home_xiaoxi_img)
    ImageView homeXiaoxiImg;
    @BindView(R.id.home_notify_tv)
    TextView homeNotifyTv;
    @BindView(R.id.home_notify_tv_second)
    TextView homeSecondNotifyTv;
    @BindView(R.id.richrng_title)
    TextView richrngTitle;

    @BindView(R.id.home_act_recycler)
    RecyclerView homeActRecycler;
    @BindView(R.id.home_space_recycler)
    RecyclerView homespaceRecycler;
    @BindView(R.id.home_recycler)
    RecyclerView homeRecycler;

    @BindView(R.id.home_schedule_empty_rl)
    LinearLayout homeScheduleEmptyRl;
    @BindView(R.id.home_schedule_only_rl)
    RelativeLayout homeScheduleOnlyRl;
    @BindView(R.id.home_schedule_only_parent_rl)
    RelativeLayout homeScheduleOnlyLl;

    @BindView(R.id.home_schedule_only_title_tv)
    TextView homeScheduleOnlyTitleTv;
    @BindView(R.id.home_schedule_only_time_tv)
    TextView homeScheduleOnlyTimeTv;
    @BindView(R.id.home_schedule_only_msg_tv)
    TextView homeScheduleOnlyMsgTv;
    @BindView(R.id.home_schedule_rv)
    RecyclerView homeScheduleRv;
    @BindView(R.id.home_schedule_empty_time_tv)
    TextView homeScheduleEmptyTimeTv;
    /**
     * Backing list shared with waitAdapter. showScheduleList refills it in place so the adapter
     * sees the change, and the single-card click reads its first item.
     */
    private List<HomeWaitDto> list;
    private HomeWaitAdapter waitAdapter;

    @BindView(R.id.open_img)
    ImageView openImg;
    @BindView(R.id.car_order_pay_rl)
    RelativeLayout car_order_pay_rl;

    @BindView(R.id.bottom_english_tv)
    LetterSpacingTextView bottom_english_tv;

    @BindView(R.id.home_top_first_nav)
    RelativeLayout topFirstNav;
    @BindView(R.id.home_top_second_nav)
    RelativeLayout topSecondNav;

    //滚动banner
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.home_sch_leftTips_v)
    View home_schleftTipsv;
    String bodyUpdate;


    private int statusBarHeight;
    private List<HomeImgDto> bannerList;
    private List<HomeActivityDto> introList;
    private HomeRecyclerAdapter recyclerAdapter;
    private List<HomeSpaceDto> spaceDtoList;
    private HomeSpaceAdapter spaceAdapter;
    private List<HomeNewsDto> homeNewsDtos;
    private HomeNewsAdapter newsAdapter;
    private HomePresenter homePresenter;
    /**
     * Cached user id from preferences. "-1" is the default when none is stored and is treated
     * everywhere as logged out. It is re-read on pull-to-refresh and on resume, while click
     * handlers test this cached value.
     */
    private String uid;
    private List<String> data = new ArrayList<>();
    private int total = 0;
    private PopupWindow mPopupWindow;
    /**
     * Formats today's date for the empty-schedule header as year, month and day followed by the
     * full weekday name, in the device's default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 EEEE");
    private UpdataVersionPresenter updataVersionPresenter;
    @BindView(R.id.recycler_mainFunction)
    RecyclerView mainFunctionRecycle;
    private HomeMainFunctionAdapter funcAdapter;
    /**
     * Tile codes in display order. A position in funcAdapter maps back to a code here, and
     * showBanner may append "108" after the first seven.
     */
    private List<String> mainfunctionList = new ArrayList<>();
    @BindView(R.id.ll_main_home)
    LinearLayout llMainHome;
    /**
     * True until the first onResume ends. That first resume skips reloading because initPtr's
     * autoRefresh has already requested the same data.
     */
    private boolean first = true;
    /**
     * Whether the scroll view is at its top. It decides which nav bar is shown and is passed
     * negated to setStatusBarFontIconDark.
     */
    private boolean isTopNow = true;
    private UserDto userDto;
    /**
     * Verification-tip dialog kept across showUserDto calls, so repeated account results reuse one
     * instance instead of stacking dialogs. It is dismissed in onDestroyView.
     */
    private VerifyDialog dialog;
    /**
     * Set from outside through setTTLockEntryVisible. It hides both lock entries and also turns
     * their click case into a no-op, so a hidden entry cannot open the lock screen.
     */
    private boolean ttLockEntryVisible;
    /**
     * Subscription to OpenEvent on the RxBus, made in initOpenImg. It is disposed in onDestroyView
     * so events stop animating views of a destroyed layout.
     */
    private Disposable openDisposable;
    
    /**
     * Replaces a section's items only when its new list is non-empty, so a null or empty list
     * leaves the previous items on screen. Each list is cleared and refilled in place because its
     * adapter holds that same list object.
     */
    @Override
    public void showSpace(List<HomeActivityDto> list, List<HomeSpaceDto> list1, List<HomeNewsDto> list2
    ) {
        if (list != null && list.size() > 0) {
            introList.clear();
            introList.addAll(list);
            recyclerAdapter.notifyDataSetChanged();
        }
        if (list1 != null && list1.size() > 0) {
            spaceDtoList.clear();
            spaceDtoList.addAll(list1);
            spaceAdapter.notifyDataSetChanged();
        }
        if (list2 != null && list2.size() > 0) {
            homeNewsDtos.clear();
            homeNewsDtos.addAll(list2);
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMsgNum(String msgNum) {
        // Null, empty and "0" hide the badge; any other value, including non-numeric text, shows
        // it. Each nav bar has its own badge, so both are toggled together.
        if (StringUtil.isNullOrEmpty(msgNum)||"0".equals(msgNum)){
            homeNotifyTv.setVisibility(View.GONE);
            homeSecondNotifyTv.setVisibility(View.GONE);
        }else {
            homeNotifyTv.setVisibility(View.VISIBLE);
            homeSecondNotifyTv.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Stores the account and picks the next step of the startup dialog chain. If a verification
     * tip is needed, the user is unverified and the tip text is non-empty, the first call creates
     * and shows the tip dialog, and its cancel moves on to initCommunityDialog. Later calls skip
     * straight on when the tip is closeable, or re-show the dialog if it is hidden. With an empty
     * tip nothing more happens in this call. Users who need no tip, or are already verified, go
     * directly to initCommunityDialog.
     */
    @Override
    public void showUserDto(UserDto userDto) {
        if (userDto != null) {
            this.userDto = userDto;
            // The account is saved before any dialog opens, so later code that reads USERINFO from
            // preferences sees this result.
            SharePrefUtil.saveUserInfo(context, userDto);
            if (userDto.isNeedVerifyTip()&&!userDto.isVerified()){
                if (!StringUtil.isNullOrEmpty(userDto.getVerifyTip())){
                    if (dialog == null) {
                        dialog = new VerifyDialog(context, userDto.getVerifyTip(), userDto.isVerifyTipCloseAble());
                        dialog.show();
                        // The listener is attached only when the dialog is first created; later
                        // calls rely on that same listener.
                        dialog.setOnCancelClick(new VerifyDialog.OnCancelClick() {
                            @Override
                            public void onCancel() {
                                initCommunityDialog(userDto);
                            }
                        });
                    }else {
                        if (userDto.isVerifyTipCloseAble()){
                            initCommunityDialog(userDto);
                        }else {
                            if (!dialog.isShowing())
                                dialog.show();
                        }
                    }
                }

            }else {
                initCommunityDialog(userDto);
            }
        }
    }
    /**
     * The verification dialog and the bus subscription are tied to the activity and would
     * otherwise outlive this view, so both are released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (openDisposable != null && !openDisposable.isDisposed())
            openDisposable.dispose();
    }

    /**
     * Shows the community pact dialog when the account's pact flag is false; otherwise it closes
     * any copy that is showing and requests the server windows. As with the verification dialog,
     * one instance is reused: on later calls a closeable pact skips ahead to showWindows and a
     * non-closeable one is shown again. The cancel listener is set on every pass, so cancelling
     * always continues to showWindows.
     */
    private void initCommunityDialog(UserDto dto){
        if (!dto.isCommunityPactTip()){
            if (communityDialog == null) {
                communityDialog = new CommunityNotifyDialog(context, dto.getCommunityPactNote(), dto.isCommPactCloseAble());
                communityDialog.show();
            }else {
                if (dto.isCommPactCloseAble()){
                    homePresenter.showWindows();
                }else {
                    if (!communityDialog.isShowing())
                        communityDialog.show();
                }

            }
            // Set after the dialog is created or reused, so the way out of the pact dialog is
            // always its cancel callback, which continues the chain.
            communityDialog.setOnCancelClick(new CommunityNotifyDialog.OnCancelClick() {
                @Override
                public void onCancel() {
                    homePresenter.showWindows();
                }
            });
        }else {
            if (communityDialog != null && communityDialog.isShowing()){
                communityDialog.dismiss();
            }
            homePresenter.showWindows();
        }
    }

    /**
     * Builds one HomeWindowDialog per server window and shows them one after another, but only on
     * the first call in this fragment's life. A per-day count in preferences limits how often the
     * chain may start: on a new date the count resets to 0, and while it is below 3 the first
     * dialog shows and count+1 is saved. Example: the fourth time home opens on the same day, it
     * reads count 3 and shows nothing.
     */
    @Override
    public void showWindowList(List<HomeWindowDto> list) {
        if (!isInitWindow) {
            if (list != null && list.size() > 0) {
                for (int i = 0;i<list.size();i++){
                    HomeWindowDto dto = list.get(i);
                    // Each dialog gets its list index so its cancel callback can tell which one
                    // closed.
                    listDialog.add(new HomeWindowDialog(context,dto,dto.getHtmlUrl(),dto.getCloseAble(),dto.getImgUrl(), i));
                }
                // Comparing the stored string with today's string from DateUtil.currentDaytime is
                // what resets the count once per day.
                String date = DateUtil.currentDaytime();
                String time = SharePrefUtil.getString(context, Constans.SHOWWINDOWTIME, "");
                int count = SharePrefUtil.getInt(context, Constans.SHOWWINDOWCOUNT, 0);
                if (!date.equals(time)){
                    SharePrefUtil.saveString(context,Constans.SHOWWINDOWTIME,date);
                    SharePrefUtil.saveInt(context,Constans.SHOWWINDOWCOUNT,0);
                    count = 0;
                }
                if (count<3){
                    if (listDialog.size()>0){
                        listDialog.get(0).show();
                        SharePrefUtil.saveInt(context,Constans.SHOWWINDOWCOUNT,count+1);
                    }
                }
                // Cancelling dialog i shows dialog i+1; for the last one index+1 equals the size,
                // so the chain stops. Example: with three windows, 0 then 1 then 2 are shown, then
                // nothing.
                for (int i = 0;i<listDialog.size();i++){
                    listDialog.get(i).setOnCancel(new HomeWindowDialog.OnCancelClick() {
                        @Override
                        public void onCancel(int index) {
                            if (index+1<listDialog.size()){
                                listDialog.get(index+1).show();
                            }
                        }
                    });
                }
            }
        }
        // Set even when the list is null or empty, so later showWindowList calls in this fragment
        // are ignored.
        isInitWindow = true;


    }


    /**
     * Single ButterKnife handler for the header, the section "more" links and the floating
     * buttons. The three scan entries (both nav bars and the floating open image) share one flow.
     * Offline taps only record the analytics event, and logged-out users go to login. Otherwise a
     * note appears if camera access is missing, the camera permission is requested, a grant leads
     * to initVerify(0), and a refusal shows PermissionWindowDialog type 1.
     */
    @OnClick({R.id.home_gengduo_rl, R.id.home_gengduo_rl_second, R.id.home_more_schedule, R.id.home_party_more_rl, R.id.home_space_more_rl,
            R.id.home_xiaoxi_rl, R.id.home_xiaoxi_rl_second,R.id.home_schedule_empty_rl, R.id.open_img, R.id.home_schedule_only_rl,R.id.car_order_pay_rl,
            R.id.home_act_more_rl, R.id.home_add_schedule_empty,R.id.home_ttlock_rl,R.id.home_ttlock_rl_second})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.home_gengduo_rl_second:
                MobclickAgent.onEvent(context,Constans.HOME_SCAN_CLICK);
                if (NetWorkManager.isConnection()) {
                    if (!"-1".equals(uid)){
                        RxPermissions rxPermissions = new RxPermissions(context);
                        // The explanation snack bar appears before the system prompt only while
                        // the permission is not yet granted, so users who already allowed it see
                        // nothing extra.
                        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)){
                            SnackBarUtil.show(context,view, "相机权限说明：", "用于扫码开门、打印等操作");
                        }
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe( new Observer<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // After a grant, PermissionUtils checks again; if that check
                                    // disagrees, the same refusal dialog is shown.
                                    if (PermissionUtils.hasCameraPermissions(context)) {
                                        initVerify(0);
                                    } else {
                                        new PermissionWindowDialog(context, 1).show();
                                    }
                                } else {
                                    new PermissionWindowDialog(context, 1).show();
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }else {
                        goLogin();
                    }
                }
                LogUtil.logD("secondNav");
                break;
            case R.id.car_order_pay_rl:
                Intent newOrdersIntent  = new Intent(context, MyNewOrdersActivity.class);
                // The pay button opens the orders screen with buttonType 2. This branch has no
                // network or login check.
                newOrdersIntent.putExtra("buttonType", 2);
                startActivity(newOrdersIntent);
                break;
            case R.id.home_gengduo_rl:
                MobclickAgent.onEvent(context,Constans.HOME_SCAN_CLICK);
                if (NetWorkManager.isConnection()) {
                    if (!"-1".equals(uid)){
                        RxPermissions rxPermissions = new RxPermissions(context);
                        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)){
                            SnackBarUtil.show(context,view, "相机权限说明：", "用于扫码开门、扫码打印等操作");
                        }
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe( new Observer<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (PermissionUtils.hasCameraPermissions(context)) {
                                        initVerify(0);
                                    } else {
                                        new PermissionWindowDialog(context, 1).show();
                                    }
                                } else {
                                    new PermissionWindowDialog(context, 1).show();
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }else {
                        goLogin();
                    }
                }
                break;
            case R.id.home_more_schedule:
                MobclickAgent.onEvent(context,Constans.HOME_CALENDAR_RIGHT_MORE_CLICK);
                 Intent intent = new Intent(context, ScheduleNewActivity.class);
                startActivity(intent);
                break;
            case R.id.home_act_more_rl:
                MobclickAgent.onEvent(context,Constans.HOME_ACTIVITY_LIST_CLICK);
                if (!"-1".equals(uid)) {
                    // The party list is not part of this fragment, so the request is posted on the
                    // RxBus as a GoPartyEvent of type "1". Each branch ends with its own break.
                    GoPartyEvent partyEvent = new GoPartyEvent();
                    partyEvent.setType("1");
                    RxBus.getInstance().post(partyEvent);
                    break;
                }else {
                    goLogin();
                    break;
                }
            case R.id.home_party_more_rl:
                MobclickAgent.onEvent(context,Constans.HOME_REALINFO_RIGHTMORE_CLICK);
                Intent intent1 = new Intent(context, WebAllActivity.class);
                intent1.putExtra("url", "https://www.portal.example/news?noHeader=1&type=NEWS");
                startActivity(intent1);
                break;
            case R.id.home_space_more_rl:
                // Posts MainJumbEvent type 2, the same value pushSomePage sends for "space", so
                // the switch happens through the bus.
                MainJumbEvent mainJumbEvent = new MainJumbEvent();
                mainJumbEvent.setType(2);
                RxBus.getInstance().post(mainJumbEvent);
                break;
            case R.id.home_schedule_empty_rl:
                initVerify(3);
                break;
            // Adding a schedule goes through initVerify(3), so company membership and verification
            // are checked before AddScheNewActivity opens.
            case R.id.home_add_schedule_empty:
                MobclickAgent.onEvent(context,Constans.HOME_SCHEDULE_ADD_CLICK);
                if (!"-1".equals(uid)) {
                    initVerify(3);
                    break;
                }else {
                    goLogin();
                    break;
                }
            case R.id.home_schedule_only_rl:
                MobclickAgent.onEvent(context,Constans.HOME_SCHEDULE_DETAIL_CLICK);
                Intent intent4 = new Intent(context, ScheduleDetailActivity.class);
                // This card is visible only after showScheduleList received exactly one item and
                // copied it into list, so index 0 exists whenever the card can be tapped.
                intent4.putExtra("id", list.get(0).getId());
                startActivity(intent4);
                break;
            case R.id.home_xiaoxi_rl_second:
                MobclickAgent.onEvent(context,Constans.HOME_MESSAGE_CLICK);
                if (!"-1".equals(uid)) {
                    Intent intent5 = new Intent(context, InformKotlin.class);
                    startActivity(intent5);
                } else {
                    goLogin();
                }
                LogUtil.logD("secondNav");
                break;
            case R.id.home_xiaoxi_rl:
                MobclickAgent.onEvent(context,Constans.HOME_MESSAGE_CLICK);
                if (!"-1".equals(uid)) {
                    Intent intent6 = new Intent(context, InformKotlin.class);
                    startActivity(intent6);
                } else {
                    goLogin();
                }
                break;
            case R.id.open_img:
                MobclickAgent.onEvent(context,Constans.HOME_SCAN_CLICK2);
                if (NetWorkManager.isConnection()) {
                    if (!"-1".equals(uid)) {
                        RxPermissions rxPermissions = new RxPermissions(context);
                        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)){
                            SnackBarUtil.show(context,view, "相机权限说明：", "用于扫码开门、打印等操作");
                        }
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe( new Observer<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (PermissionUtils.hasCameraPermissions(context)) {
                                        initVerify(0);
                                    } else {
                                        new PermissionWindowDialog(context, 1).show();
                                    }
                                } else {
                                    new PermissionWindowDialog(context, 1).show();
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }else {
                        goLogin();
                    }
                }
                break;

            case R.id.home_ttlock_rl:
            case R.id.home_ttlock_rl_second:
                // A hidden lock entry is ignored even if a click reaches it, matching the
                // visibility set by applyTTLockEntryVisibility.
                if (!ttLockEntryVisible) {
                    break;
                }
                if ("-1".equals(uid)) {
                    goLogin();
                } else {
                    startActivity(new Intent(context, TTLockActivity.class));
                }
                break;
            default:

                break;
        }
    }

    /**
     * Shared serializer for refresh request bodies. It is created in initView before initPtr runs,
     * and onResume relies on initView having run.
     */
    private Gson gson;
    /**
     * Pull-to-refresh frame captured when a refresh or load-more begins. hideProgress calls
     * refreshComplete on it to close the header.
     */
    private PtrFrameLayout frame;
    /**
     * Horizontal slide distances in pixels for the floating open image and the car-order pay
     * button. They are measured after layout in initOpenImg and showScheduleList and stay zero
     * until then, so an OpenEvent that arrives before layout moves nothing.
     */
    private int moveDistance;
    private int moveDistance1;
    /**
     * Guards showWindowList so the server windows are set up once per fragment instance.
     */
    private boolean isInitWindow = false;
    /**
     * Window dialogs in server order; cancelling index i opens index i+1.
     */
    private List<HomeWindowDialog> listDialog = new ArrayList<>();
    private int index = 0;


    /**
     * May be called before the view exists. The flag is stored, onCreateView applies it after
     * binding, and a live view is updated at once.
     */
    public void setTTLockEntryVisible(boolean ttLockEntryVisible) {
        this.ttLockEntryVisible = ttLockEntryVisible;
        if (getView() != null) {
            applyTTLockEntryVisibility(getView());
        }
    }

    //显示或隐藏两个导航栏中的门锁入口
    private void applyTTLockEntryVisibility(View view) {
        // GONE rather than INVISIBLE also removes the entries from layout, so the nav bars close
        // the gap they leave.
        int visibility = ttLockEntryVisible ? View.VISIBLE : View.GONE;
        view.findViewById(R.id.home_ttlock_rl).setVisibility(visibility);
        view.findViewById(R.id.home_ttlock_rl_second).setVisibility(visibility);
    }

    /**
     * Order matters here. ButterKnife must bind before applyTTLockEntryVisibility and initView
     * touch any view. The context and both presenters must exist before initView starts the update
     * check and the refresh. uid must be read before the refresh handler and the click cases test
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Inflating with a null parent gives the root default layout params; the fragment
        // framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.home_new_fragment_layout, null);
        ButterKnife.bind(this, view);
        applyTTLockEntryVisibility(view);
        context = getActivity();
        updataVersionPresenter = new UpdataVersionPresenter(this);
        homePresenter = new HomePresenter(this);
        uid = SharePrefUtil.getString(context, Constans.USERID, "-1");
        pageAdapter = new OverlayPageAdapter(context);

        initView();
        //验证是第几次弹出权限
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run(){
                // Runs one second after creation, and only while app notifications are disabled.
                // It decides whether to show the notification prompt (PermissionWindowDialog type
                // 2) on a widening schedule. NOTIFYTIME holds the start of the current cycle and
                // NOTIFYCOUNT the prompts shown in it. The thresholds are the start plus 9, 27 and
                // 81 in DateUtil.addTime's units. With no stored time or a zero count, a new cycle
                // starts now with count 1 and the prompt shows.
                if (!CommonUtil.isNotifyEnble(context)) {
                    String date = DateUtil.currentDaytime();
                    LogUtil.logI("mmmmmmmmmmmm = " + date);
                    int count = SharePrefUtil.getInt(context, Constans.NOTIFYCOUNT, 0);
                    String time = SharePrefUtil.getString(context, Constans.NOTIFYTIME, "");
                    if (!StringUtil.isNullOrEmpty(time) && count != 0) {
                        String secondTime = DateUtil.addTime(time, 9);
                        LogUtil.logI("secondTime" + secondTime);
                        String thirdTime = DateUtil.addTime(time, 27);
                        String fourthTime = DateUtil.addTime(time, 81);
                        // The checks run in order, and later saves overwrite earlier ones. Example
                        // with count 1: past only the 9 mark, the count becomes 2 and the prompt
                        // shows. If the date is also past the 81 mark, the same pass resets the
                        // count to 1 and restarts the cycle at today after the prompt has shown
                        // once.
                        if (count < 2) {
                            if ((DateUtil.isOneBigger(date, secondTime))) {
                                SharePrefUtil.saveInt(context, Constans.NOTIFYCOUNT,2);
                                PermissionWindowDialog dialog = new PermissionWindowDialog(context,2);
                                dialog.show();
                            }

                            if ((DateUtil.isOneBigger(date, thirdTime))) {
                                SharePrefUtil.saveInt(context, Constans.NOTIFYCOUNT,3);
                            }
                            if ((DateUtil.isOneBigger(date, fourthTime))) {
                                SharePrefUtil.saveInt(context, Constans.NOTIFYCOUNT,1);
                                SharePrefUtil.saveString(context, Constans.NOTIFYTIME,date);
                            }
                        } else if (count < 3 && count >= 2) {
                            if ((DateUtil.isOneBigger(date, thirdTime))) {
                                SharePrefUtil.saveInt(context, Constans.NOTIFYCOUNT,3);
                                PermissionWindowDialog dialog = new PermissionWindowDialog(context,2);
                                dialog.show();
                            }
                            if ((DateUtil.isOneBigger(date, fourthTime))) {
                                SharePrefUtil.saveInt(context, Constans.NOTIFYCOUNT,1);
                                SharePrefUtil.saveString(context, Constans.NOTIFYTIME,date);
                            }
                        } else if (count >= 3) {
                            if ((DateUtil.isOneBigger(date, fourthTime))) {
                                SharePrefUtil.saveInt(context, Constans.NOTIFYCOUNT,1);
                                SharePrefUtil.saveString(context, Constans.NOTIFYTIME,date);
                                PermissionWindowDialog dialog = new PermissionWindowDialog(context,2);
                                dialog.show();
                            }
                        }

                    } else {
                        SharePrefUtil.saveString(context, Constans.NOTIFYTIME, date);
                        SharePrefUtil.saveInt(context, Constans.NOTIFYCOUNT,1);
                        PermissionWindowDialog dialog = new PermissionWindowDialog(context,2);
                        dialog.show();
                    }
                }
            }
        }, 1000);
        return view;
    }

    /**
     * Time the user last accepted the privacy policy, loaded once in initUpdate. showUpdate
     * compares it with the server's policy update time.
     */
    private long agreeTime;
    /**
     * Builds the version-check body from the platform name and the running app version. It is kept
     * in bodyUpdate because onResume sends the same body on each resume.
     */
    private void initUpdate() {
        agreeTime = SharePrefUtil.getLong(context, Constans.AGREETIME, 0L);
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "ANDROID");
        map.put("version", EPApplication.appVersion());
        bodyUpdate = new Gson().toJson(map);
        updataVersionPresenter.getUpdate(bodyUpdate);
    }

    /**
     * Sets up everything the screen needs once per view. It starts the update check, makes the
     * status bar translucent, places both nav bars below it, and builds the banner, the function
     * grid and the four lists. It then configures pull-to-refresh, which auto-refreshes at once,
     * registers the push page callback, binds the floating buttons to OpenEvent and fills in
     * today's date. initPtr runs after the lists, so the first refresh results land in adapters
     * that already exist.
     */
    private void initView() {

        initUpdate();


        gson = new Gson();
        StatusBarUtil.setTranslucentStatus(getActivity());
        StatusBarUtil.setStatusBarColor(getActivity(), CommonUtil.getColor(R.color.touming));


        // Called once here with the initial isTopNow, and again on every scroll change.
        StatusBarUtil.setStatusBarFontIconDark(getActivity(), 3, !isTopNow);
        statusBarHeight = StatusBarUtil.getStatusBarHeight(context);

        // An UNSPECIFIED measure spec asks each nav bar for its natural height before layout has
        // run. That height is fixed in new params, and a top margin of statusBarHeight places the
        // bar below the translucent status bar.
        int w1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        topnavgationBar.measure(w1, h1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topnavgationBar.getMeasuredHeight());
        params.setMargins(0, statusBarHeight, 0, 0);
        topnavgationBar.setLayoutParams(params);

        int w2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        topnavgationBar_second.measure(w2, h2);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topnavgationBar_second.getMeasuredHeight());
        params2.setMargins(0, statusBarHeight, 0, 0);
        topnavgationBar_second.setLayoutParams(params2);

        initBanner();

        initMainFunciontView();

        initScheduleList();
        initPartList();
        initSpaceList();
        initNewsList();

        initPtr();

        // A push notification hands in a page name. It is opened only for a logged-in user who
        // either needs no verification or is verified. The defaults (ISNEEDVERIFY false, ISVERIFY
        // true) mean missing preferences never block the page. The uid tested here is the cached
        // field.
        PayCallBaceIntance.setPushCallBackListener(new PushCallBackListener() {
            @Override
            public void pushPageName(String pageName) {
                if (!"-1".equals(uid)) {
                    boolean isNeedVerify = SharePrefUtil.getBoolean(context, Constans.ISNEEDVERIFY, false);
                    boolean isVerify = SharePrefUtil.getBoolean(context, Constans.ISVERIFY, true);
                    if (isNeedVerify) {
                        if (isVerify) {
                            pushSomePage(pageName);
                        }
                    } else {
                        pushSomePage(pageName);
                    }
                }
            }
        });


        new KotlinUtil().changeTextTypeface(context, 1, "Connect the Infinite", bottom_english_tv);
        initOpenImg();
        //初始化当前的日期
        Calendar calendar = Calendar.getInstance();
        String todayStr = dateFormat.format(calendar.getTime());
        homeScheduleEmptyTimeTv.setText(todayStr);
        // Scroll range over which the second nav bar fades from transparent to opaque white: 88 dp
        // converted to pixels.
        final int scrollThanMax = DensityUtil.dip2px(context,44+44);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, so on older devices the nav
            // bars keep their first state.
            homeScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY <= 0) {   //设置标题的背景颜色
                        topSecondNav.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    } else if (scrollY > 0 && scrollY <= scrollThanMax) { //滑动距离在范围内时，背景透明度渐变
                        // Example: with scrollThanMax at 264 px, scrollY 132 gives scale 0.5 and
                        // an alpha of 127 after truncation. Any scroll beyond 264 px is fully
                        // opaque.
                        float scale = (float) scrollY / scrollThanMax;
                        float alpha = (255 * scale);
                        topSecondNav.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    } else {
                        topSecondNav.setBackgroundColor(Color.argb(255, 255, 255, 255));//超出范围后背景不透明
                    }

                    // Any scroll past the top swaps the first nav bar for the second, and
                    // returning to 0 swaps them back, so only one bar is visible at a time.
                    if (scrollY > 0) {
                        isTopNow = false;
                        topFirstNav.setVisibility(View.GONE);
                        topSecondNav.setVisibility(View.VISIBLE);
                    } else {
                        isTopNow = true;
                        topFirstNav.setVisibility(View.VISIBLE);
                        topSecondNav.setVisibility(View.GONE);
                    }
                    StatusBarUtil.setStatusBarFontIconDark(getActivity(), 3, !isTopNow);
                }
            });
        }
    }

    /**
     * Fills the grid with the seven fixed tile codes in four columns. Clearing first keeps codes
     * from doubling if the view is rebuilt while this fragment instance survives. A tap looks up
     * the code by position and hands it to initCode.
     */
    private void initMainFunciontView() {
        if (mainfunctionList!=null){
            mainfunctionList.clear();
        }
        mainfunctionList.add("101");
        mainfunctionList.add("102");
        mainfunctionList.add("103");
        mainfunctionList.add("104");
        mainfunctionList.add("105");
        mainfunctionList.add("106");
        mainfunctionList.add("107");
        funcAdapter = new HomeMainFunctionAdapter(context,mainfunctionList);
        GridLayoutManager manager = new GridLayoutManager(context,4);
        mainFunctionRecycle.setLayoutManager(manager);
        mainFunctionRecycle.setAdapter(funcAdapter);
        funcAdapter.setProtocol(new HomeMainFunctionAdapter.HomeMainFunctionListener() {
            @Override
            public void clickCurrentItem(int position) {
                String code = mainfunctionList.get(position);
                initCode(code);
            }
        });
        funcAdapter.notifyDataSetChanged();
    }
    /**
     * Maps a tile code to its action. Most codes need a login and send logged-out users to
     * goLogin; 106 opens the company service page without one. Codes 101, 103 and 104 check
     * real-name verification here, 102 and 107 go through initVerify (types 1 and 2), and 105 and
     * 108 open web pages with a token extra. Codes not listed do nothing.
     */
    private void initCode(String code) {
        switch (code){
            case "101"://会议预定
                MobclickAgent.onEvent(context, Constans.HOME_MEETTING_CLICK);
                if (!"-1".equals(uid)){
                    boolean isNeedVerify = SharePrefUtil.getBoolean(context,Constans.ISNEEDVERIFY,false);
                    boolean isVerify = SharePrefUtil.getBoolean(context, Constans.ISVERIFY,true);
                    // Unverified users who need verification get a prompt whose apply button opens
                    // face verification with needApply false; booking opens only otherwise.
                    if (isNeedVerify&&!isVerify){
                        final VerifyNotifyDialog dialog = new VerifyNotifyDialog(context,"请先完成实名认证后使用该服务");
                        dialog.setOnClickApplyListener(new VerifyNotifyDialog.OnClickApplyListener() {
                            @Override
                            public void onApply() {
                                Intent intent = new Intent(context, HomeFaceActivity.class);
                                intent.putExtra("needApply",false);
                                context.startActivity(intent);
                                dialog .dismiss();
                            }
                        });
                        dialog.show();
                    }else {
                        startActivity(new Intent(context, BookRoomActivity.class));
                    }
                } else {
                    goLogin();
                }
                break;
            case "102"://我要邀访
                MobclickAgent.onEvent(context, Constans.HOME_VISITOR_CLICK);
                if (!"-1".equals(uid)){
                    initVerify(1);
                } else {
                    goLogin();
                }
                break;
            case "103"://移动
                if (!"-1".equals(uid)){
                    boolean isNeedVerify = SharePrefUtil.getBoolean(context,Constans.ISNEEDVERIFY,false);
                    boolean isVerify = SharePrefUtil.getBoolean(context, Constans.ISVERIFY,true);
                    if (isNeedVerify&&!isVerify){
                        final VerifyNotifyDialog dialog = new VerifyNotifyDialog(context,"请先完成实名认证后使用该服务");
                        dialog.show();
                        dialog.setOnClickApplyListener(new VerifyNotifyDialog.OnClickApplyListener() {
                            @Override
                            public void onApply() {
                                Intent intent = new Intent(context, HomeFaceActivity.class);
                                intent.putExtra("needApply",true);
                                context.startActivity(intent);
                                dialog .dismiss();
                            }
                        });
                    }else {
                        // Both seat screens open only on API 23 or later; on older devices the tap
                        // does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            Intent intent1 = new Intent(context, MoblieMemberAllActivity.class);
                            // has_once_card is false when no account result has arrived yet, since
                            // userDto is still null.
                            intent1.putExtra("has_once_card", userDto != null && userDto.isHasCard());
                            startActivity(intent1);
                        }
                    }
                } else {
                    goLogin();
                }
                break;
            case "104"://固定
                if (!"-1".equals(uid)){
                    boolean isNeedVerify = SharePrefUtil.getBoolean(context,Constans.ISNEEDVERIFY,false);
                    boolean isVerify = SharePrefUtil.getBoolean(context, Constans.ISVERIFY,true);
                    if (isNeedVerify&&!isVerify){
                        final VerifyNotifyDialog dialog = new VerifyNotifyDialog(context,"请先完成实名认证后使用该服务");
                        dialog.show();
                        dialog.setOnClickApplyListener(new VerifyNotifyDialog.OnClickApplyListener() {
                            @Override
                            public void onApply() {
                                Intent intent = new Intent(context, HomeFaceActivity.class);
                                intent.putExtra("needApply",true);
                                context.startActivity(intent);
                                dialog .dismiss();
                            }
                        });
                    }else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            startActivity(new Intent(context, MoblieFixedMemberActivity.class));
                        }
                    }
                } else {
                    goLogin();
                }
                break;
            case "105"://便民服务
                MobclickAgent.onEvent(context, Constans.HOME_COMMUNITY_SERVICE_CLICK);
                if (!"-1".equals(uid)){
                    Intent in = new Intent(context, WebCommunityGuideActivity.class);
                    in.putExtra("url", Constans.USER_ZHINAN);
                    in.putExtra("token", 1);
                    startActivity(in);
                } else {
                    goLogin();
                }

                break;
            case "106"://企业服务
                MobclickAgent.onEvent(context, Constans.HOME_HELP_COMPANY_SERVICE_CLICK);
                Intent in = new Intent(context, WebCompanyBankActivity.class);
                in.putExtra("url", Constans.COMPANY);
                startActivity(in);
                break;
            case "107":
                //我要报修
                if (!"-1".equals(uid)){
                    initVerify(2);
                } else {
                    goLogin();
                }
                break;
            case "108":
                // Code 108 can be reached only after showBanner has added it to the grid, or
                // through a call to initCode with that code.
                if (!"-1".equals(uid)){
                    Intent webAllActivity = new Intent(context,WebAllActivity.class);
                    webAllActivity.putExtra("url", "https://app.portal.example/ai/chat");
                    webAllActivity.putExtra("tokenMode", 1);
                    startActivity(webAllActivity);
                } else {
                    goLogin();
                }
                break;
        }

    }

    @Override
    public void installApk(File file) {
        //申请读写内存卡内容的权限
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe( new Observer<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    if (file.exists()) {
                        Intent installApk = new Intent(Intent.ACTION_VIEW);
                        installApk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        installApk.addCategory(Intent.CATEGORY_DEFAULT);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The authority must match a FileProvider authority declared for the
                            // app, or getUriForFile throws.
                            uri = FileProvider.getUriForFile(context, "com.evterix.epark.fileprovider", file);
                            installApk.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            installApk.setDataAndType(uri, "application/vnd.android.package-archive");
                        } else {
                            uri = Uri.fromFile(file);
                            installApk.setDataAndType(uri, "application/vnd.android.package-archive");
                        }
                        context.startActivity(installApk);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // After a denial, a false rationale flag means the system will not ask
                        // again, so a dialog points the user to system settings. If the flag is
                        // true, a refusal shows nothing.
                        if (!context.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            PermissionNotifyDialog dialog = new PermissionNotifyDialog(context, true, true, false, "您已关闭存储数据的访问权限，为了保证功能的正常使用，请前往系统设置页面开启。", "取消", "设置");
                            dialog.show();
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    
    /**
     * The schedule strip scrolls horizontally with 12 spacing between items. Tapping an item opens
     * its detail by id from the shared list, and the adapter's "more" callback opens the full
     * schedule screen.
     */
    private void initScheduleList(){
        list = new ArrayList<>();
        waitAdapter = new HomeWaitAdapter(context,list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        homeScheduleRv.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeScheduleRv.addItemDecoration(new SpaceItemDecoration(context,12,0,0));
        homeScheduleRv.setAdapter(waitAdapter);
        waitAdapter.onHomeClick(new HomeWaitAdapter.OnHomeWaitClick() {
            @Override
            public void onClickMore() {
                Intent intent4 = new Intent(context, ScheduleNewActivity.class);
                startActivity(intent4);
            }

            @Override
            public void onClick(int position) {
                MobclickAgent.onEvent(context,Constans.HOME_SCHEDULE_DETAIL_CLICK);
                String id = list.get(position).getId();
                Intent intent5 = new Intent(context, ScheduleDetailActivity.class);
                intent5.putExtra("id", id);
                startActivity(intent5);
            }
        });
    }

    /**
     * Once the first layout is done, computes how far the open image should slide, and the
     * listener removes itself so this runs once. Example: screen width 1080, right edge 1040 and
     * width 120 give 1080 - 1040 + 60 = 100, so after sliding 100 px half the image is past the
     * right edge. OpenEvents then slide both floating buttons out (type 1) or back in (any other
     * type).
     */
    private void initOpenImg() {
        openImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取控件的右边坐标
                int left = openImg.getRight();
                moveDistance = getScreenWidth() - left + openImg.getWidth() / 2;//移动距离
                openImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        openDisposable = RxBus.getInstance().register(OpenEvent.class).subscribe(new Consumer<OpenEvent>() {
            @Override
            public void accept(OpenEvent event) throws Exception {
                if (event != null){
                    if (event.getOpenType() == 1){
                        applyAnimation(openImg,moveDistance,true);
                        applyAnimation(car_order_pay_rl,moveDistance1,true);
                    }else {
                        applyAnimation(openImg,moveDistance,false);
                        applyAnimation(car_order_pay_rl,moveDistance1,false);
                    }
                }
            }
        });
    }

    /**
     * Closing slides the view right by moveDistance while fading it to half opacity over 300 ms;
     * opening runs the reverse, from the offset back to 0 at full opacity. fillAfter keeps the end
     * state, but a view animation only changes drawing, so the view's layout position and touch
     * area stay where layout put them.
     */
    private void applyAnimation(View view,int moveDistance,boolean isClose) {
        TranslateAnimation translateAnimation;
        if (isClose){
            translateAnimation = new TranslateAnimation(0, moveDistance, 0, 0);
        }else {
            translateAnimation = new TranslateAnimation(moveDistance, 0, 0, 0);
        }
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation;
        if (isClose){
            alphaAnimation = new AlphaAnimation(1f,0.5f);
        }else {
            alphaAnimation = new AlphaAnimation(0.5f,1f);
        }
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);//true代表use the interpolator associated with AnimationSet.false if each animation should use its own interpolator

        animationSet.setFillAfter(true);//保持前后的状态

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        view.startAnimation(animationSet);
    }

    /**
     * Creates the banner's data list. Offline, the banner starts with a single empty image path so
     * it still renders, and OnBannerClick then finds bannerList empty and does nothing. Online,
     * the banner waits for showBanner.
     */
    private void initBanner() {
        bannerList = new ArrayList<>();

        if (!NetWorkManager.isConnection()) {
            //无网络时显示一张空图
            List<String> list = new ArrayList<>();
            list.add("");
            homeBanner.setImages(list).setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(this)
                    .setBannerAnimation(DefaultTransformer.class)
                    .start();
        }

    }

    /**
     * Party cards scroll horizontally; showSpace refills introList in place for this adapter.
     */
    private void initPartList(){
        introList = new ArrayList<>();
        recyclerAdapter = new HomeRecyclerAdapter(context,introList);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        homeActRecycler.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        homeActRecycler.addItemDecoration(new SpaceItemDecoration(context,12,0,0));
        homeActRecycler.setAdapter(recyclerAdapter);
    }

    private void initSpaceList(){
        spaceDtoList = new ArrayList<>();
        spaceAdapter = new HomeSpaceAdapter(context,spaceDtoList);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        homespaceRecycler.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        homespaceRecycler.addItemDecoration(new SpaceItemDecoration(context,12,0,0));
        homespaceRecycler.setAdapter(spaceAdapter);
    }

    /**
     * News is a vertical list inside the outer ScrollView. Nested scrolling is off so the scroll
     * view handles flings and the list moves as part of the page.
     */
    private void initNewsList(){
        homeNewsDtos = new ArrayList<>();
        newsAdapter = new HomeNewsAdapter(context,homeNewsDtos);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        homeRecycler.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        homeRecycler.addItemDecoration(new SpacesItemDecoration(context,0,0,9));
        homeRecycler.setNestedScrollingEnabled(false);

        homeRecycler.setAdapter(newsAdapter);

    }

    /**
     * Configures pull-to-refresh and starts it at once with autoRefresh, so onRefreshBegin
     * performs the first load. The banner's pager is handed to the frame. The mode is REFRESH
     * only, and load-more just stores the frame.
     */
    private void initPtr() {

        homePtr.setResistance(1.7f);
        homePtr.setRatioOfHeaderHeightToRefresh(1.2f);
        homePtr.setDurationToClose(200);
        homePtr.setDurationToCloseHeader(1000);
        homePtr.setPullToRefresh(true);
        homePtr.setKeepHeaderWhenRefresh(true);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        homePtr.setHeaderView(header);
        homePtr.addPtrUIHandler(header);
        homePtr.setViewPager(homeBanner.getBannerPager());
        homePtr.setMode(PtrFrameLayout.Mode.REFRESH);
        homePtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                HomeNewFragment.this.frame = frame;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The config and the party list load whatever the login or network state. The
                // message count and the first schedule page (8 rows) need both a connection and a
                // logged-in uid, and uid is read again here so a login made elsewhere takes
                // effect.
                HomeNewFragment.this.frame = frame;
                homePresenter.getMobileConfig();
                homePresenter.getPartyList();
                uid = SharePrefUtil.getString(context, Constans.USERID, "-1");
                if (NetWorkManager.isConnection()) {
                    if (!"-1".equals(uid)) {
                        homePresenter.getMsgNumber();
                        Map<String, Object> map = new HashMap<>();
                        map.put("page", 1);
                        map.put("rows", 8);
                        String body = gson.toJson(map);
                        homePresenter.getScheduleList(body);
                    }
                } else {
                    ToastUtils.showToast(context, Constans.NET_ERROR);
                }

            }
        });
        homePtr.autoRefresh();
    }


    /**
     * Every resume checks again for updates, using the body built in initUpdate. After the first
     * resume, it also repeats the refresh requests, so returning from another screen picks up a
     * new login, new messages and new schedules.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(getActivity());
        updataVersionPresenter.getUpdate(bodyUpdate);
        if (!first) {
            homePresenter.getMobileConfig();
            homePresenter.getPartyList();
            uid = SharePrefUtil.getString(context, Constans.USERID, "-1");
            if (NetWorkManager.isConnection()) {
                if (!"-1".equals(uid)) {
                    homePresenter.getMsgNumber();
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", 1);
                    map.put("rows", 8);
                    String body = gson.toJson(map);
                    homePresenter.getScheduleList(body);
                }
            } else {
                ToastUtils.showToast(context, Constans.NET_ERROR);
            }
        }
        first = false;

    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Routes a banner tap by its skip type. ACTIVITY opens the party detail with params as the id.
     * LOGIN and LOGIN1 need a logged-in user and append the stored token: a LOGIN link "x/page"
     * becomes "x/page?token=" plus the token, and a LOGIN1 link "x/page?a=1" becomes
     * "x/page?a=1&token=" plus the token. BANK opens the company page with sharing off, and any
     * other type opens the link as it is. Empty links do nothing. Logged-out taps open
     * LoginActivity directly, without goLogin's frommine extra.
     */
    @Override
    public void OnBannerClick(int position) {
        MobclickAgent.onEvent(context,Constans.HOME_BANNER_CLICK);
        if (bannerList != null && bannerList.size() > 0) {
            if ("ACTIVITY".equals(bannerList.get(position).getSkipType())) {
                Intent intent = new Intent(context, PartyDetailActivity.class);
                intent.putExtra("id", bannerList.get(position).getParams());
                startActivity(intent);
            } else if ("LOGIN".equals(bannerList.get(position).getSkipType())) {
                if (!"-1".equals(uid)) {
                    if (!StringUtil.isNullOrEmpty(bannerList.get(position).getLinkUrl())) {
                        Intent intent2 = new Intent(context, WebAllActivity.class);
                        intent2.putExtra("url", bannerList.get(position).getLinkUrl()+"?token="+SharePrefUtil.getString(context,Constans.TOKEN,""));
                        startActivity(intent2);
                    }
                } else {
                    Intent intent3 = new Intent(context, LoginActivity.class);
                    startActivity(intent3);
                }
            } else if ("LOGIN1".equals(bannerList.get(position).getSkipType())) {
                if (!"-1".equals(uid)) {
                    if (!StringUtil.isNullOrEmpty(bannerList.get(position).getLinkUrl())) {
                        Intent intent2 = new Intent(context, WebAllActivity.class);
                        intent2.putExtra("url", bannerList.get(position).getLinkUrl()+"&token="+SharePrefUtil.getString(context,Constans.TOKEN,""));
                        startActivity(intent2);
                    }
                } else {
                    Intent intent3 = new Intent(context, LoginActivity.class);
                    startActivity(intent3);
                }
            } else if ("BANK".equals(bannerList.get(position).getSkipType())) {
                if (!StringUtil.isNullOrEmpty(bannerList.get(position).getLinkUrl())) {
                    Intent intent2 = new Intent(context, WebCompanyBankActivity.class);
                    intent2.putExtra("web_allow_share",false);
                    intent2.putExtra("url", bannerList.get(position).getLinkUrl());
                    startActivity(intent2);
                }
            } else {
                if (!StringUtil.isNullOrEmpty(bannerList.get(position).getLinkUrl())) {
                    Intent intent3 = new Intent(context, WebAllActivity.class);
                    intent3.putExtra("url", bannerList.get(position).getLinkUrl());
                    startActivity(intent3);
                }
            }
        }

    }

    /**
     * Copies the DTOs into bannerList and the image URLs into images in the same order, so a click
     * position indexes the matching DTO.
     */
    private void initBanner(List<HomeImgDto> list) {
        bannerList.clear();
        bannerList.addAll(list);
        List<String> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String imgUrl = list.get(i).getImageUrl();
            images.add(imgUrl);
        }
        homeBanner.setImages(images).setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .setBannerAnimation(DefaultTransformer.class)
                .start();
    }


    @Override
    public void showActivity(List<HomePartyDto> list) {

    }

    @Override
    public void showMarks(List<String> list, String s) {

    }

    @Override
    public void showList(List<PartyItemDto> list) {

    }

    @Override
    public void showScheduleStatus(String status) {

    }

    @Override
    public void showMarksInfo(List<HomeScheduleBean> list) {

    }

    @Override
    public void showRemind(String status) {

    }

    @Override
    public void showIntro(List<HomeImgDto> list) {

    }

    @Override
    public void showPopDto(HomePopDto popDto) {

    }

    @Override
    public void showUpDateSchedule() {

    }

    /**
     * Gate for scan (0), invite (1), repair (2), add schedule (3) and create party (4); other
     * values open nothing. Company users who need verification but are unverified see the face
     * verification prompt. Other company users go to the screen for the type, and scan is launched
     * through activityResultLauncher so its result returns here. Non-company users get a
     * join-company dialog: cancel posts a default MainJumbEvent, and confirm checks verification
     * before opening the company application.
     */
    private void initVerify(int type){
        boolean isCompanyUser = SharePrefUtil.getBoolean(context,Constans.ISCOMPANYUSER,false);
        if (isCompanyUser){
            boolean isNeedVerify = SharePrefUtil.getBoolean(context,Constans.ISNEEDVERIFY,false);
            boolean isVerify = SharePrefUtil.getBoolean(context, Constans.ISVERIFY,true);
            if (isNeedVerify&&!isVerify){
                final VerifyNotifyDialog dialog = new VerifyNotifyDialog(context,"请先完成实名认证后使用该服务");
                dialog.show();
                dialog.setOnClickApplyListener(new VerifyNotifyDialog.OnClickApplyListener() {
                    @Override
                    public void onApply() {
                        Intent intent = new Intent(context, HomeFaceActivity.class);
                        context.startActivity(intent);
                        dialog .dismiss();
                    }
                });
            }else {
                if (type == 0){
                    //扫一扫
                    Intent intent = new Intent(context, CaptureActivity.class);
                    activityResultLauncher.launch(intent);
                }else if (type == 1){
                    //我要邀访
                    Intent intent1 = new Intent(context, InviteGuideActivity.class);
                    startActivity(intent1);
                }else if (type == 2){
                    //我要报修
                    Intent intent1 = new Intent(context, OnlineWorkOrderActivity.class);
                    startActivity(intent1);
                }else if (type == 3){
                    //添加日程
                    Intent intent3 = new Intent(context, AddScheNewActivity.class);
                    startActivity(intent3);
                }else if (type == 4){
                    //创建活动
                    Intent intent4 = new Intent(context, PartyCreateActivity.class);
                    startActivity(intent4);
                }

            }

        }else {
            AddCompanyNotifyDialog dialog = new AddCompanyNotifyDialog(context);
            dialog.show();
            dialog.setOnClickListener(new AddCompanyNotifyDialog.OnClickListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                    RxBus.getInstance().post(new MainJumbEvent());
                }

                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    boolean isNeedVerify = SharePrefUtil.getBoolean(context,Constans.ISNEEDVERIFY,false);
                    boolean isVerify = SharePrefUtil.getBoolean(context, Constans.ISVERIFY,true);
                    if (isNeedVerify&&!isVerify){
                        // This dialog shadows the outer one, which is already dismissed by this
                        // point.
                        final VerifyNotifyDialog dialog = new VerifyNotifyDialog(context,"为保证您顺利加入公司，需要您提前完成实名认证");
                        dialog.show();
                        dialog.setOnClickApplyListener(new VerifyNotifyDialog.OnClickApplyListener() {
                            @Override
                            public void onApply() {
                                Intent intent = new Intent(context, HomeFaceActivity.class);
                                intent.putExtra("needApply",true);
                                context.startActivity(intent);
                                dialog .dismiss();
                            }
                        });
                    }else {
                        Intent intent4 = new Intent(context, PersonApplyCompanyActivity.class);
                        startActivity(intent4);
                    }
                }
            });
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. Only RESULT_OK results are handled: the scanned text either names
     * an in-app page or is sent to the server.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();

                    LogUtil.logD("哈哈哈 - = "+data);

                    String scanResult = data.getStringExtra(CaptureActivity.KEY_DATA);
                    // Example: a launch link ending in "app/launch/home_meeting" splits into two
                    // parts, and the second, "home_meeting", maps to the meeting tile in
                    // pushSomePage. A link with nothing after the marker yields an empty name,
                    // which matches no page.
                    if (scanResult.contains("https://www.portal.example/app/launch")) {
                        String[] launchParts = scanResult.split("app/launch/");
                        String launchPage = launchParts.length > 1 ? launchParts[1] : "";
                        // The page opens 100 ms later through a Handler on the main thread, not
                        // inside the result callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pushSomePage(launchPage);
                            }
                        }, 100);

                    } else {
                        // Any other text goes to the presenter as {"qrData": text}.
                        Map<String, Object> map = new HashMap<>();
                        map.put("qrData", scanResult);
                        String json = new Gson().toJson(map);
                        LogUtil.logI("json " + json);
                        homePresenter.scan(json);
                    }

                }
            });

    /**
     * Turns a page name from a push or a scanned link into an action. Tile names reuse initCode,
     * so they keep its login and verification checks. "mine", "social" and "space" post
     * MainJumbEvent types 3, 1 and 2 on the bus, and "mine" also needs a login. Names that match
     * no case do nothing in the switch.
     */
    private void pushSomePage(String result) {
        switch (result) {
            case "home_fixed_seat":
                initCode("104");
                break;
            case "home_move_seat":
                initCode("103");

                break;
            case "home_meeting":
                //预约会议室
                initCode("101");
                break;
            case "home_work_order":
                initCode("107");

                break;
            case "home_community_service":
                //便民服务
                initCode("105");
                break;
            case "home_company_service":
                //企业服务
                initCode("106");
                break;
            case "mine":
                // Reads the user id again into a local, so this case uses the stored value rather
                // than the cached field.
                String uid = SharePrefUtil.getString(context, Constans.USERID, "-1");
                    if ("-1".equals(uid)) {
                        Intent intent1 = new Intent(context, LoginActivity.class);
                        startActivity(intent1);
                    } else {
                        MainJumbEvent mainEvent = new MainJumbEvent();
                        mainEvent.setType(3);
                        RxBus.getInstance().post(mainEvent);
                        //个人中心
                    }
                break;
            case "social":
                //社区
                MainJumbEvent mainEvent = new MainJumbEvent();
                mainEvent.setType(1);
                RxBus.getInstance().post(mainEvent);
                break;
            case "space":
                //空间
                MainJumbEvent mainEvent2 = new MainJumbEvent();
                mainEvent2.setType(2);
                RxBus.getInstance().post(mainEvent2);
                break;
            case "home_invite":
                //我要邀访
                initCode("102");
                break;
        }

        // Separate from the switch, any name containing "evaluation" opens a web page. Example:
        // "evaluation?id=42" splits on "id=" into "evaluation?" and "42", so the URL is HAOPINGKA
        // followed by "42". Without "id=", the id is empty.
        if (result.contains("evaluation")) {
            String[] split = result.split("id=");
            String id = "";
            if (split.length>1){
                id = split[1];
            }
            String url = Constans.HAOPINGKA+id;
            Intent intent7 = new Intent(context,WebAllActivity.class);
            intent7.putExtra("url", url);
            intent7.putExtra("tokenMode", 1);
            startActivity(intent7);
        }
    }

    @Override
    public void showScan(String scanResult) {
        ToastUtils.showToast(context, scanResult);
    }

    @Override
    public void showScanPay(String id) {
        Intent intent = new Intent(context,ScanPayAcitivty.class);
        intent.putExtra("merchantId",id);
        startActivity(intent);
    }

    /**
     * When needReport is false, tile "108" is appended once; the contains check stops later
     * refreshes from adding it again. A null banner list leaves the current banner as it is.
     */
    @Override
    public void showBanner(List<HomeImgDto> list, Boolean needReport) {
        if (!needReport&&!mainfunctionList.contains("108")){
            mainfunctionList.add("108");
            funcAdapter.notifyDataSetChanged();
        }
        //显示banner
        if (list!=null) {
            initBanner(list);
        }
    }

    /**
     * Updates the count label (0 shows nothing, 5 shows "(5)"), the car-order pay button and the
     * schedule area. One item fills the single detail card and hides the strip. Two or more fill
     * the horizontal strip and pass the total to the adapter. None shows the empty placeholder.
     */
    @Override
    public void showScheduleList(List<HomeWaitDto> list, int totalNum,boolean hasCarOrder) {
        if (totalNum == 0){
            homeScheduleNumTv.setText("");
        }else {
            homeScheduleNumTv.setText("(" + totalNum + ")");
        }
        if (hasCarOrder){
            car_order_pay_rl.setVisibility(View.VISIBLE);
            // After layout, the pay button's slide distance is its left edge minus half the open
            // image's width plus 5 dp. The listener removes itself, so each visible call measures
            // once.
            car_order_pay_rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //获取控件的左边坐标
                    int left = car_order_pay_rl.getLeft();
                    moveDistance1 = left-openImg.getWidth()/2+ CommonUtil.dpToPx(context,5);//移动距离
                    car_order_pay_rl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }else {
            car_order_pay_rl.setVisibility(View.GONE);
        }
        if (list != null && list.size() > 0) {
            homeScheduleEmptyRl.setVisibility(View.GONE);
            homeScheduleOnlyLl.setVisibility(View.VISIBLE);
            if (list.size() == 1) {
                this.list.clear();
                this.list.addAll(list);
                homeScheduleRv.setVisibility(View.GONE);
                homeScheduleOnlyRl.setVisibility(View.VISIBLE);
                homeScheduleOnlyTitleTv.setText(list.get(0).getTitle());
                homeScheduleOnlyTimeTv.setText(list.get(0).getDate());
                homeScheduleOnlyMsgTv.setText(list.get(0).getScheduleName());

                String type = list.get(0).getType();

                // Type codes choose the colored tip bar; an unknown type keeps the background the
                // bar already had.
                if ("M1".equals(type)) {
                    home_schleftTipsv.setBackground(CommonUtil.getDrawable(R.drawable.bg_app3_0_e78c50_radius6));
                } else if ("M2".equals(type)) {

                    home_schleftTipsv.setBackground(CommonUtil.getDrawable(R.drawable.bg_app3_0_b4c8d8_radius6));
                } else if ("M3".equals(type)) {

                    home_schleftTipsv.setBackground(CommonUtil.getDrawable(R.drawable.bg_app3_0_58999e_radius6));
                } else if ("M4".equals(type)) {

                    home_schleftTipsv.setBackground(CommonUtil.getDrawable(R.drawable.bg_app3_0_ebd178_radius6));
                } else if ("MA".equals(type)) {

                    home_schleftTipsv.setBackground(CommonUtil.getDrawable(R.drawable.bg_app3_0_b25379_radius6));
                }
                String remindWay = list.get(0).getRemindWay();

                "0".equals(remindWay);
            } else {
                homeScheduleRv.setVisibility(View.VISIBLE);
                homeScheduleOnlyRl.setVisibility(View.GONE);
                total = totalNum;
                waitAdapter.setTotal(totalNum);
                this.list.clear();
                this.list.addAll(list);
                waitAdapter.notifyDataSetChanged();
            }
        } else {
            homeScheduleOnlyLl.setVisibility(View.GONE);
            homeScheduleEmptyRl.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.example_vp)
    ViewPager exampleVp;

    private OverlayPageAdapter pageAdapter;


    /**
     * Opens login with frommine true. Most logged-out paths here use it; banner taps and the
     * "mine" page open LoginActivity without the extra.
     */
    private void goLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("frommine", true);
        startActivity(intent);
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    /**
     * Closes the pull-to-refresh header as well as the loading dialog, using the frame stored when
     * the refresh began.
     */
    @Override
    public void hideProgress() {
        frame.refreshComplete();
        LoadingDialog.dissmiss();
    }

    @Override
    public void onStart() {
        // Autoplay follows visibility: it starts in onStart and stops in onStop, so the banner
        // does not cycle while hidden.
        super.onStart();
        //开始轮播
        homeBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        homeBanner.stopAutoPlay();
    }

    /**
     * The pact and update dialogs are kept as single instances, so repeated results show the same
     * dialog again instead of stacking new ones.
     */
    private CommunityNotifyDialog communityDialog;
    private UpdataVersionDialog updataVersionDialog;
    /**
     * First step of the startup dialog chain. If the server's privacy update time is later than
     * the stored acceptance time, the policy dialog comes first. Accepting sets up push
     * notifications and the sharing SDK's policy grant, stores the current time as the new
     * acceptance time and continues to showUpdateDialog. Refusing closes every activity on the
     * stack. Otherwise the flow goes straight to showUpdateDialog.
     */
    @Override
    public void showUpdate(UpDateVersionDto dto) {
        if (dto != null) {
            LogUtil.logI(" Calendar.getInstance().getTimeInMillis() = " + Calendar.getInstance().getTimeInMillis());
            if (agreeTime < dto.getPrivacyUtime()) {
                YinSiDialog yinSiDialog = new YinSiDialog(context,"服务协议和隐私政策","");
                yinSiDialog.show();
                yinSiDialog.setListener(new YinSiDialog.OnBanClickLisenter() {
                    @Override
                    public void onConfirmClick() {
                        yinSiDialog.dismiss();
                        JPushInterface.setDebugMode(true);    //设置开启日志,发布时请关闭日志
                        JPushInterface.init(context.getApplicationContext());            // 初始化 JPush
                        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context.getApplicationContext());
                        builder.statusBarDrawable = R.mipmap.calendar_date_bg;
                        JPushInterface.setPushNotificationBuilder(1, builder);
                        SharePrefUtil.saveBoolean(context, "isAgree",false );
                        MobSDK.submitPolicyGrantResult(true, null);
                        long curtime = Calendar.getInstance().getTimeInMillis();
                        SharePrefUtil.saveLong(context,Constans.AGREETIME,curtime);
                        showUpdateDialog(dto);
                    }

                    @Override
                    public void onCancelClick() {
                        ActivityStackMgr.getInstance().popAllActivity();
                    }
                });
            } else {
                showUpdateDialog(dto);
            }
        }



    }

    /**
     * Decides whether to prompt for a new version, then in most branches continues the chain by
     * requesting account info for a logged-in user. Without promptUpdate "1", or when
     * compareVersion does not return 1, no dialog shows. A forced update (forcedUpdate other than
     * "0") shows or re-shows its dialog and does not continue the chain.
     */
    private void showUpdateDialog(UpDateVersionDto dto){
        LogUtil.logI("jin ru ");
        if ("1".equals(dto.getPromptUpdate())) {
            //比较版本，有新版本时显示升级弹窗
            int v = CommonUtil.compareVersion(dto.getVersion(), EPApplication.appVersion());
            LogUtil.logI("type = " + v + " version = " + dto.getVersion());
            if (1 == v) {
                // Optional updates are limited per day. The first check on a new date stores
                // today, sets the count to 1 and shows the dialog, whose cancel continues to the
                // account request. Later checks on the same day read count 1, skip the dialog and
                // continue at once.
                if ("0".equals(dto.getForcedUpdate())){
                    String time = SharePrefUtil.getString(context,Constans.UPDATATIME,"") ;
                    String todayTime = DateUtil.currentDaytime();

                    if (!todayTime.equals(time)){
                        SharePrefUtil.saveString(context,Constans.UPDATATIME,todayTime);
                        SharePrefUtil.saveInt(context, Constans.UPDATACOUNT, 1);

                        if (updataVersionDialog == null) {
                            // The server's update text holds literal backslash-n pairs; replacing
                            // them with real newlines lets the dialog show line breaks.
                            updataVersionDialog = new UpdataVersionDialog(context, dto.getUrlPath(), dto.getUpdateContent().replace("\\n", "\n"), dto.getVersion(), dto.getForcedUpdate(), updataVersionPresenter);
                            updataVersionDialog.show();
                        }
                        updataVersionDialog.setOnCancelClick(new UpdataVersionDialog.OnCancelClick() {
                            @Override
                            public void onCancel() {
                                if (!"-1".equals(uid)) {
                                    homePresenter.getUserAccountInfo();
                                }
                            }
                        });
                    } else {

                        int count = SharePrefUtil.getInt(context, Constans.UPDATACOUNT,0);
                        if (count<1){
                            if (updataVersionDialog == null) {
                                SharePrefUtil.saveInt(context, Constans.UPDATACOUNT,count+1);
                                updataVersionDialog = new UpdataVersionDialog(context, dto.getUrlPath(), dto.getUpdateContent().replace("\\n", "\n"), dto.getVersion(), dto.getForcedUpdate(), updataVersionPresenter);
                                updataVersionDialog.show();
                            }else {
                                if (!"-1".equals(uid)) {
                                    homePresenter.getUserAccountInfo();
                                }
                            }

                            updataVersionDialog.setOnCancelClick(new UpdataVersionDialog.OnCancelClick() {
                                @Override
                                public void onCancel() {
                                    if (!"-1".equals(uid)) {
                                        homePresenter.getUserAccountInfo();
                                    }
                                }
                            });
                        }else {
                            if (!"-1".equals(uid)) {
                                homePresenter.getUserAccountInfo();
                            }
                        }

                    }
                } else {

                    if (updataVersionDialog == null) {
                        updataVersionDialog = new UpdataVersionDialog(context, dto.getUrlPath(), dto.getUpdateContent().replace("\\n", "\n"), dto.getVersion(), dto.getForcedUpdate(), updataVersionPresenter);
                        updataVersionDialog.show();
                    }else if (!updataVersionDialog.isShowing()){
                        updataVersionDialog.show();
                    }
                }
            } else {
                final String token = SharePrefUtil.getString(EPApplication.getInstance(), Constans.TOKEN, "");
                Log.d("HomeNewFragment", "呜呜呜呜："+uid);
                Log.d("HomeNewFragment", "火火火火 token = ："+!StringUtil.isNullOrEmpty(token));
                if (!"-1".equals(uid)) {
                    homePresenter.getUserAccountInfo();

                }
            }
        } else {
            if (!"-1".equals(uid)) {
                homePresenter.getUserAccountInfo();
            }
        }
    }

    /**
     * 右边弹出
     */
    private void showRightPop() {
        mPopupWindow = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.frag_home_pop_right_layout, null);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true); // 设置弹窗内可点击
        mPopupWindow.setOutsideTouchable(true); // 设置弹窗外可点击
        mPopupWindow.showAsDropDown(homeGengduoRl, -150, 0);
        LinearLayout homePopSys = contentView.findViewById(R.id.home_pop_sys_ll);
        LinearLayout addMemberLl = contentView.findViewById(R.id.home_pop_add_member_ll);
        LinearLayout homePopParty = contentView.findViewById(R.id.home_pop_party_ll);

        UserDto dto = SharePrefUtil.getPrefObject(Constans.USERINFO, UserDto.class);
        List<String> roleList = dto.getUserRoleList();

        addMemberLl.setVisibility(View.GONE);

        homePopSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context,Constans.HOME_SCAN_CLICK);
                if (NetWorkManager.isConnection()) {
                    if (!"-1".equals(uid)){
                        //相机权限
                        RxPermissions rxPermissions = new RxPermissions(context);
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    //已获得权限
                                    if (PermissionUtils.hasCameraPermissions(context)) {
                                        initVerify(0);
                                    } else {
                                        new PermissionWindowDialog(context, 1).show();
                                    }
                                } else {
                                    //未获得权限
                                    new PermissionWindowDialog(context, 1).show();
                                }

                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }else {
                        goLogin();
                    }


                }

                mPopupWindow.dismiss();
            }
        });

        addMemberLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"-1".equals(uid)) {
                    UserDto dto = SharePrefUtil.getPrefObject(Constans.USERINFO, UserDto.class);
                    List<String> roleList = dto.getUserRoleList();
                    if (roleList.contains("2") || roleList.contains("3") || roleList.contains("4")) {
                        Intent intent = new Intent(context, CompanyManagerAddMemberActivity.class);
                        startActivity(intent);
                    }else {
                        ToastUtils.showToast(context,"您暂无添加员工权限");
                    }
                } else {
                    goLogin();
                }
                mPopupWindow.dismiss();
            }
        });

        homePopParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"-1".equals(uid)) {
                    initVerify(4);
                } else {
                    goLogin();
                }

                mPopupWindow.dismiss();
            }
        });
    }
    /**
     * Pixel width of the default display, used to work out the open image's slide distance.
     */
    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

}
