/*
 * Lets a meeting organizer invite people to a meeting whose order id arrives in the "oderId"
 * extra, either by sharing an invite to WeChat or by picking coworkers. Two lists share the same
 * WorkerChildBean objects: workerChildBeans feeds the recent-contacts list, and listGrid feeds the
 * grid of chosen invitees. A recent contact's showDelete flag marks it as chosen, so every change
 * to listGrid is mirrored on that flag, followed by adapter refreshes, changeHeight and
 * initConfirmTv. The presenter fills the recent contacts and the share fields through the view
 * callbacks, and the confirm button sends the chosen user ids to the presenter.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.evterix.epark.bean.VisitorDto;
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.framwork.event.MyWorkerEvent;
import com.evterix.epark.mvp.contracts.MyVisitorContract;
import com.evterix.epark.mvp.presenters.MyVisitorPresenter;
import com.evterix.epark.ui.adapters.MyMeetVisitorGridAdapter;
import com.evterix.epark.ui.adapters.MyWorkerGridAdapter;
import com.evterix.epark.ui.adapters.RecentContactsAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.NotifyDialog;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMeetVisitorActivity extends BaseActivity implements MyVisitorContract.MyVisitorView {
	@BindView(R.id.my_meet_visitor_wx_ll)
	LinearLayout myMeetVisitorWxLl;
	@BindView(R.id.my_meet_visitor_worker_ll)
	LinearLayout myMeetVisitorWorkerLl;
	@BindView(R.id.my_meet_visitor_msg_ll)
	LinearLayout myMeetVisitorMsgLl;
	@BindView(R.id.my_meet_visitor_notify_ll)
	LinearLayout myMeetVisitorNotifyLl;
	/**
	 * Filled by showList and wrapped by gridAdapter; the grid on screen is backed by listGrid
	 * through myWorkerGridAdapter instead.
	 */
	private List<VisitorDto> list;
	@BindView(R.id.gridView)
	GridView gridView;
	private MyMeetVisitorGridAdapter gridAdapter;
	private MyWorkerGridAdapter myWorkerGridAdapter;
	@BindView(R.id.grid_content)
	LinearLayout gridContent;
	@BindView(R.id.confirm_rl)
	RelativeLayout confirmRl;
	@BindView(R.id.confirm_tv)
	TextView confirmTv;
	@BindView(R.id.rencent_contract_lv)
	ListView rencentContractLv;
	@BindView(R.id.my_meet_grid_ll)
	LinearLayout myMeetGridLl;
	@BindView(R.id.my_meet_empty_rl)
	RelativeLayout myMeetEmptyRl;
	private RecentContactsAdapter recentContactsAdapter;
	private List<WorkerChildBean> workerChildBeans;
	private MyVisitorPresenter myVisitorPresenter;
	private String id;
	private List<WorkerChildBean> listGrid;
	@BindView(R.id.back)
	RelativeLayout back;
	/**
	 * Minimum gap in milliseconds between two accepted taps on the confirm button, compared
	 * against mLastClickTime.
	 */
	public static final long TIME_INTERVAL = 1000L;
	private long mLastClickTime = 0;
	@BindView(R.id.my_meet_visitor_worker_img)
	ImageView myMeetVisitorWorkerImg;
	@BindView(R.id.my_meet_visitor_worker_tv)
	TextView myMeetVisitorWorkerTv;
	@BindView(R.id.my_meet_visitor_msg_img)
	ImageView myMeetVisitorMsgImg;
	@BindView(R.id.my_meet_visitor_msg_tv)
	TextView myMeetVisitorMsgTv;
	@BindView(R.id.my_meet_visitor_wx_img)
	ImageView myMeetVisitorWxImg;
	@BindView(R.id.my_meet_visitor_wx_tv)
	TextView myMeetVisitorWxTv;
	@BindView(R.id.my_meet_visitor_notify_tv)
	TextView myMeetVisitorNotifyTv;
	/**
	 * Share fields stay null until the presenter calls showMsg, and showShare reads them as they
	 * are at tap time.
	 */
	private String title;
	private String content;
	private String url;
	private String inviteXcxUrl;
	private String shareImg;
	private Disposable workerEventDisposable;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_meet_visitor_activity);
		ButterKnife.bind(this);
		id = getIntent().getStringExtra("oderId");
		// The presenter must exist before initView, because initRecentList calls getRecentContacts
		// on it.
		myVisitorPresenter = new MyVisitorPresenter(this);
		myVisitorPresenter.getMeetShare(id);
		initView();
	}



	/**
	 * 初始化界面控件
	 */
	private void initView() {
		// initGridView runs before initRecentList and before the RxBus subscription, so listGrid,
		// workerChildBeans and both adapters exist before any click or event handler can touch
		// them.
		list = new ArrayList<>();
		gridAdapter = new MyMeetVisitorGridAdapter(context, list);
		initGridView();

		initRecentList();
		// A MyWorkerEvent replaces the whole selection with the event's list, then marks each
		// recent contact whose userId matches a chosen user as selected.
		workerEventDisposable = RxBus.getInstance().register(MyWorkerEvent.class).subscribe(new Consumer<MyWorkerEvent>() {
			@Override
			public void accept(MyWorkerEvent myEvent) throws Exception {
				if (myEvent != null) {
					listGrid.clear();
					listGrid.addAll(myEvent.getList());
					for (int i = 0; i < listGrid.size(); i++) {
						for (int j = 0; j < workerChildBeans.size(); j++) {
							if (listGrid.get(i).getUserId().equals(workerChildBeans.get(j).getUserId())) {
								workerChildBeans.get(j).setShowDelete(true);
							}
						}
					}
					myWorkerGridAdapter.notifyDataSetChanged();
					recentContactsAdapter.notifyDataSetChanged();
					initConfirmTv();
					changeHeight();
				}
			}
		});
	}
	/**
	 * 按钮的显示状态
	 */
	private void initConfirmTv() {
		// For example, three chosen invitees give the label "确认邀请(3)" in the dark colour and a
		// clickable button; an empty selection greys it out and stops clicks.
		if (listGrid != null && listGrid.size() > 0) {
			confirmTv.setText("确认邀请(" + listGrid.size() + ")");
			confirmRl.setClickable(true);
			confirmTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
		} else {
			confirmTv.setText("确认邀请");
			confirmRl.setClickable(false);
			confirmTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
		}
	}

 

	private void initRecentList() {
		workerChildBeans = new ArrayList<>();
		recentContactsAdapter = new RecentContactsAdapter(context, workerChildBeans);
		rencentContractLv.setAdapter(recentContactsAdapter);
		myVisitorPresenter.getRecentContacts(id);
		rencentContractLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Contacts flagged oldSelected ignore taps. Otherwise a tap toggles showDelete,
				// which adds the contact to listGrid or removes it.
				if (!workerChildBeans.get(position).getOldSelected()) {
					if (workerChildBeans.get(position).getShowDelete()) {
						workerChildBeans.get(position).setShowDelete(false);
						// Walking backwards keeps the remaining indexes valid while removing, so
						// every entry with the same userId is dropped, duplicates included.
						for (int i = listGrid.size() - 1; i >= 0; i--) {
							if (workerChildBeans.get(position).getUserId().equals(listGrid.get(i).getUserId())) {
								listGrid.remove(i);
							}
						}
					} else {
						workerChildBeans.get(position).setShowDelete(true);
						listGrid.add(workerChildBeans.get(position));
					}
					myWorkerGridAdapter.notifyDataSetChanged();
					recentContactsAdapter.notifyDataSetChanged();
					changeHeight();
					initConfirmTv();
				}
			}
		});
	}
	private void initGridView() {
		listGrid = new ArrayList<>();
		myWorkerGridAdapter = new MyWorkerGridAdapter(context, listGrid);
		gridView.setAdapter(myWorkerGridAdapter);
		changeHeight();
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping a grid tile deselects that person: the matching recent contact's flag is
				// cleared first, while listGrid.get(position) still refers to the tapped entry,
				// and only then is it removed.
				for (int i = 0; i < workerChildBeans.size(); i++) {
					if (workerChildBeans.get(i).getUserId().equals(listGrid.get(position).getUserId())) {
						workerChildBeans.get(i).setShowDelete(false);
					}
				}
				listGrid.remove(position);
				recentContactsAdapter.notifyDataSetChanged();
				myWorkerGridAdapter.notifyDataSetChanged();
				changeHeight();
				initConfirmTv();
			}
		});

	}

	@OnClick({R.id.my_meet_visitor_wx_ll, R.id.my_meet_visitor_msg_ll, R.id.my_meet_visitor_worker_ll, R.id.notify_img, R.id.confirm_rl,R.id.back})
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.my_meet_visitor_wx_ll:
				showShare(Wechat.NAME);
				break;
			case R.id.my_meet_visitor_msg_ll:
				intent = new Intent(context, BookInviteActivity.class);
				intent.putExtra("orderId", id);
				startActivity(intent);
				break;
			case R.id.my_meet_visitor_worker_ll:
				intent = new Intent(context, MyWorkerActivity.class);
				// Hands the current selection to MyWorkerActivity as a Serializable extra along
				// with the order id.
				intent.putExtra("list", (Serializable) listGrid);
				intent.putExtra("oderId", id);
				startActivity(intent);
				break;
			case R.id.notify_img:
				new NotifyDialog(context,
						"1、通过“邀请同事”方式邀请的人员，可在会议室开始前15分钟，扫码或刷卡进入会议室；\n2、微信、短信方式邀请的用户，暂不支持会议室门禁").show();
				break;
			case R.id.confirm_rl:
				// Taps that come within TIME_INTERVAL of the last accepted tap are ignored,
				// including for the empty-selection toast.
				long currentTime = System.currentTimeMillis();
				if (currentTime - mLastClickTime > TIME_INTERVAL) {
					mLastClickTime = currentTime;
					if (listGrid != null && listGrid.size() > 0) {
						// Builds a body of the form {"orderId": id, "invitedUserList": [userId,
						// ...]}, with each userId turned into a string by concatenating it onto
						// "". Gson does not keep a fixed key order for a HashMap.
						Map<String, Object> map = new HashMap<>();
						map.put("orderId", id);
						List<String> eList = new ArrayList<>();
						for (int i = 0; i < listGrid.size(); i++) {
							eList.add("" + listGrid.get(i).getUserId());
						}
						map.put("invitedUserList", eList);
						String jsonString = new Gson().toJson(map);
						LogUtil.logD(map.toString());
						LogUtil.logD(jsonString);
						myVisitorPresenter.addMeetingInvite(jsonString);
						// This break skips the toast below, which is shown only when nothing is
						// selected.
						break;
					}
					ToastUtils.showToast(context, "请添加参会人");
				}
				break;
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Disposing the subscription stops MyWorkerEvent from reaching this activity's views and
		// lists after it is destroyed.
		if (workerEventDisposable != null && !workerEventDisposable.isDisposed()) {
			workerEventDisposable.dispose();
		}
		super.onDestroy();
	}
 
	@Override
	public void showErrorMsg(String msg) {
		ToastUtils.showToast(context, msg);
	}
 

	/**
	 * Called after an invite succeeds. It asks ActivityStackMgr to pop MyWorkerSuccessActivity,
	 * opens a new one with the same order id, and closes this screen.
	 */
	@Override
	public void showInfo(String info) {
		ToastUtils.showToast(context, info);
		ActivityStackMgr.getInstance().popActivity(MyWorkerSuccessActivity.class);
		Intent intent = new Intent(context, MyWorkerSuccessActivity.class);
		intent.putExtra("oderId", id);
		startActivity(intent);
		finish();
	}

	@Override
	public void showList(List<VisitorDto> list) {
		// Null or empty results are ignored, so existing entries stay. Non-empty results are
		// appended, not swapped in.
		if (list != null && list.size() > 0) {
			this.list.addAll(list);
			gridAdapter.notifyDataSetChanged();
			changeHeight();
		}
	}

	@Override
	public void showMsg(String title, String content, String url, String xcx, String iconUrl) {
		this.title=title;
		this.content=content;
		this.url=url;
		this.inviteXcxUrl=xcx;
		this.shareImg=iconUrl;
	}

	@Override
	public void showRecent(List<WorkerChildBean> list) {
		// Appends to the list the adapter already holds, so the adapter keeps its reference and
		// only needs a refresh.
		if (list != null && list.size() > 0) {
			workerChildBeans.addAll(list);
			recentContactsAdapter.notifyDataSetChanged();
		}
	}

	//修改gridview的高度
	private void changeHeight() {
		// The grid height follows the selection size. More than five invitees, for example six,
		// give a 240dp grid; one to five give 130dp; none keeps 130dp but shows the empty
		// placeholder instead of the grid.
		if (listGrid.size() > 5) {
			myMeetEmptyRl.setVisibility(View.GONE);
			myMeetGridLl.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridContent.getLayoutParams();
			layoutParams.height = DensityUtil.dpToPx(context, 240);
			gridContent.setLayoutParams(layoutParams);
		} else if (listGrid.size() > 0 && listGrid.size() <= 5) {
			myMeetEmptyRl.setVisibility(View.GONE);
			myMeetGridLl.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridContent.getLayoutParams();
			layoutParams.height = DensityUtil.dpToPx(context, 130);
			gridContent.setLayoutParams(layoutParams);
		} else {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridContent.getLayoutParams();
			layoutParams.height = DensityUtil.dpToPx(context, 130);
			gridContent.setLayoutParams(layoutParams);
			myMeetEmptyRl.setVisibility(View.VISIBLE);
			myMeetGridLl.setVisibility(View.GONE);
		}
	}


	@Override
	public void showProgress() {
 
	}

	@Override
	public void hideProgress() {
	
	}

	@Override
	public void showDelete() {
 
	}

	/**
	 * Builds and shows a ShareSDK one-key share with the fields saved in showMsg. When platform is
	 * null the platform picker is shown instead.
	 */
	private void showShare(String platform) {
		final OnekeyShare oks = new OnekeyShare();
		//指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.disableSSOWhenAuthorize();
		oks.setTitle(title);
		oks.setText(content);
		// A null or empty icon from the presenter falls back to a fixed logo image.
		if (StringUtil.isNullOrEmpty(shareImg)) {
			oks.setImageUrl("https://static.example/upload/web/logo.png");
		} else {
			oks.setImageUrl(shareImg);
		}

		oks.setUrl(url);
		// The callback runs per platform just before sharing. Only a platform named "Wechat" is
		// switched to mini-program form, using inviteXcxUrl as the page path.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				if (platform.getName().equals("Wechat")) {
					// 以微信小程序形式分享
					paramsToShare.setShareType(11);
					paramsToShare.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
					paramsToShare.setWxPath(inviteXcxUrl);
				}
			}
		});
		// 设置分享回调监听
		oks.setCallback(new PlatformActionListener() {
			// Only success gives user feedback. Errors and cancels are only logged.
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
		oks.show(context);
	}
}
