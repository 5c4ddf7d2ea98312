/*
 * Detail screen for one visit record whose id comes from the "id" extra. On creation it asks the
 * presenter for the record, and showHistoryInfo then fills the text views and replaces the visitor
 * list shown by the adapter. "Invite again" passes the visitors to InviteGuideActivity, and
 * "remark" opens RemarkActivity. "Share" asks the presenter for share data, and showMsg then opens
 * a WeChat share of the record's URL with a mini-program path. A HistoryRemarkEvent arriving on
 * RxBus updates the held record; that subscription is disposed in onDestroy. The remark and share
 * buttons read visiteHistoryDto, which only showHistoryInfo sets.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.InvestGuideNewDto;
import com.evterix.epark.bean.SpaceInfo;
import com.evterix.epark.bean.VisiteHistoryDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.HistoryRemarkEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.VisiteHistoryContract;
import com.evterix.epark.mvp.presenters.VisiteHistoryPresenter;
import com.evterix.epark.ui.activities.invite.InviteGuideActivity;
import com.evterix.epark.ui.adapters.VisiteHistoryAdapter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VisiteHistoryActivity extends BaseActivity implements VisiteHistoryContract.VisiteHistoryView {
    @BindView(R.id.visite_remark_tv)
    TextView visiteRemarkTv;
    @BindView(R.id.visite_share)
    RelativeLayout visiteShare;
    @BindView(R.id.visite_again_tv)
    TextView visiteAgainTv;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.visite_theme_tv)
    TextView visiteThemeTv;
    @BindView(R.id.visite_time_tv)
    TextView visiteTimeTv;
    @BindView(R.id.visite_location_tv)
    TextView visiteLocationTv;
    @BindView(R.id.visite_title_tv)
    TextView visiteTitleTv;
    @BindView(R.id.visite_date_tv)
    TextView visiteDateTv;
    @BindView(R.id.visite_lv)
    MyListView visiteLv;

    private VisiteHistoryPresenter historyPresenter;
    /**
     * Set from the record's visitor URL in showHistoryInfo and used as the share link.
     */
    private String url;
    private VisiteHistoryDto visiteHistoryDto;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then followed
     * by notifyDataSetChanged.
     */
    private List<InvestGuideNewDto> list;
    private SpaceInfo spaceInfo;
    VisiteHistoryAdapter adapter;
    private Disposable remarkDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visite_history_activity);
        ButterKnife.bind(this);
        historyPresenter = new VisiteHistoryPresenter(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (remarkDisposable != null) {
            remarkDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        initList();
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        historyPresenter.getVisiteInfo(id, "");
        // The subscription is kept so onDestroy can dispose it and stop events reaching this
        // activity.
        remarkDisposable = RxBus.getInstance().register(HistoryRemarkEvent.class).subscribe(new Consumer<HistoryRemarkEvent>() {
            @Override
            public void accept(HistoryRemarkEvent historyRemarkEvent) throws Exception {
                // Only stores the new visitor remark on the held record; no view is refreshed
                // here.
                visiteHistoryDto.setVisitorRemark(historyRemarkEvent.getRemark());
            }
        });
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new VisiteHistoryAdapter(context,list);
        visiteLv.setAdapter(adapter);
    }


    @OnClick({R.id.back, R.id.visite_again_tv, R.id.visite_remark_tv, R.id.visite_share})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.visite_again_tv:
                MobclickAgent.onEvent(context, Constans.MINE_VISITOR_RECORD_AGAIN);
                Intent intentAgain = new Intent(context,InviteGuideActivity.class);
                // Passes the visitor list as currently loaded; before showHistoryInfo runs it is
                // still empty.
                intentAgain.putExtra("list", (Serializable) list);
                startActivity(intentAgain);
                break;
            case R.id.visite_remark_tv:
                Intent intent = new Intent(context,RemarkActivity.class);
                intent.putExtra("id",visiteHistoryDto.getId());
                intent.putExtra("remark",visiteHistoryDto.getRemark());
                intent.putExtra("updateType",0);
                startActivity(intent);
                break;
            case R.id.visite_share:
                // The record id string is parsed to an int for the presenter; a non-numeric id
                // throws NumberFormatException.
                historyPresenter.getShare(Integer.parseInt(visiteHistoryDto.getId()));
                break;
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtils.showToast(context,message);
    }

    @Override
    public void showHistoryInfo(VisiteHistoryDto dto) {
        if(dto != null){
            url = dto.getVisitorUrl();
            visiteHistoryDto = dto;
            visiteThemeTv.setText(dto.getReasons());
            visiteTimeTv.setText(dto.getInviteTime());
            visiteLocationTv.setText(dto.getAddress());
            spaceInfo = dto.getSpaceInfo();
            // The space name comes from the nested SpaceInfo, which is also kept in spaceInfo.
            visiteTitleTv.setText(spaceInfo.getSpaceName());
            // Shows the creation time followed by the suffix "邀约".
            visiteDateTv.setText(dto.getCreateTime()+"邀约");

            // A null or empty invite list leaves the visitors already shown unchanged; otherwise
            // the list is replaced as a whole.
            if(dto.getInviteUsers() != null && dto.getInviteUsers().size() > 0){
                list.clear();
                list.addAll(dto.getInviteUsers());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMsg(String path,String title,String content) {
        MobclickAgent.onEvent(context, Constans.MINE_VISITOR_RECORD_SHARE);
        LogUtil.logI("title = " +title+" centent = "+ content+"url = "+ url);
        // Always shares to the WeChat platform, using the path, title and content supplied by the
        // presenter.
        showShare(Wechat.NAME,path,title,content);
    }

    private void showShare(String platform,String path, String title, String content) {
        OnekeyShare share = new OnekeyShare();
        //指定具体的平台显示
        if (platform != null) {
            share.setPlatform(platform);
        }
        // 关闭sso授权
        share.disableSSOWhenAuthorize();
        share.setTitle(title);
        share.setText(content);
        share.setUrl(url);
        share.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // The mini-program fields are filled only when the target platform's name is
                // "Wechat"; other platforms keep the plain title, text and URL.
                if (platform.getName().equals("Wechat")) {
                    //微信分享
                    paramsToShare.setShareType(11);
                    paramsToShare.setWxUserName("YOUR_MINIPROGRAM_ID");//填写小程序原始ID
                    paramsToShare.setWxPath(path);//填写小程序路径
                }
            }

        });
        // 回调信息，可以在这里获取详细的分享结果
        share.setCallback(new PlatformActionListener() {
            // Only a completed share shows a toast; errors and cancels are just logged.
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtil.logI("success");
                ToastUtils.showToast(context,"分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtil.logI("error");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtil.logI("cancel");
            }
        });
        share.show(context);
    }

}
