/*
 * Shows one order's details with a horizontal strip of images, and keeps a list of invited
 * visitors. The strip adapter calls back into clickListener, which reopens AddInvitorActivity with
 * the current list for editing; the add image opens it with no list. Both launches use request
 * code 0, and onActivityResult swaps the returned visitors into listResult. The confirm button
 * opens a bottom popup whose WeChat row starts a share and then closes the popup.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.AddInvitorDto;
import com.evterix.epark.ui.adapters.BookRecyclerImgAdapter;
import com.evterix.epark.utils.PopupUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OderDetailActivity extends BaseActivity implements BookRecyclerImgAdapter.MyClickListener {
    @BindView(R.id.oder_detail_confirm_tv)
    TextView oderDetailConfirmTv;
    @BindView(R.id.oder_detail_cancel_tv)
    TextView oderDetailCancelTv;
    @BindView(R.id.bianhao)
    TextView bianhao;
    @BindView(R.id.oder_detail_bianhao_tv)
    TextView oderDetailBianhaoTv;
    @BindView(R.id.oder_detail_oder_time_tv)
    TextView oderDetailOderTimeTv;
    @BindView(R.id.oder_detail_yqxq_tv)
    TextView oderDetailYqxqTv;
    @BindView(R.id.oder_detail_yqxq_ll)
    LinearLayout oderDetailYqxqLl;
    @BindView(R.id.book_recyclerView)
    RecyclerView bookRecyclerView;
    @BindView(R.id.book_room_add_guide_img)
    ImageView bookRoomAddGuideImg;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.oder_detail_visit_ll)
    LinearLayout oderDetailVisitLl;
    @BindView(R.id.oder_unpaid_img)
    ImageView oderUnpaidImg;
    @BindView(R.id.oder_item_time_long_tv)
    TextView oderItemTimeLongTv;
    @BindView(R.id.xiadan_time)
    TextView xiadanTime;
    @BindView(R.id.oder_item_price_tv)
    TextView oderItemPriceTv;
    @BindView(R.id.oder_item_time_tv)
    TextView oderItemTimeTv;
    @BindView(R.id.oder_item_location_tv)
    TextView oderItemLocationTv;
    @BindView(R.id.oder_item_huiyishi)
    TextView oderItemHuiyishi;
    @BindView(R.id.bianhao_rl)
    RelativeLayout bianhaoRl;
    @BindView(R.id.book_delete_rl)
    RelativeLayout bookDeleteRl;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Created in initView with mImgIds and this activity as its click listener.
     */
    BookRecyclerImgAdapter adapter;
    /**
     * Visitors returned by AddInvitorActivity. Created in initView and only refilled in place,
     * never replaced.
     */
    List<AddInvitorDto> listResult;
    /**
     * Fixed at 1, so initView always builds the image strip.
     */
    private int oderType = 1;

    /**
     * Thirteen drawable ids, some repeated, handed to the strip adapter.
     */
    private int[] mImgIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oder_detail_layout);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.back, R.id.book_room_add_guide_img, R.id.oder_detail_confirm_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oder_detail_confirm_tv:
                // showWindow receives root, Gravity.BOTTOM, full width and wrap-content height. It
                // returns the PopupWindow so the row handler below can dismiss it.
                final View popupView = LayoutInflater.from(context).inflate(R.layout.oder_detail_paied_popup_layout, null);
                final PopupWindow popupWindow = PopupUtils.showWindow(context, popupView, root, Gravity.BOTTOM, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                popupView.findViewById(R.id.oder_detail_pop_wx_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares to the Wechat platform and then dismisses the popup.
                        showShare(Wechat.NAME);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.back:
                finish();
                break;
            case R.id.book_room_add_guide_img:
                Intent intent = new Intent(context, AddInvitorActivity.class);
                // Type 0 asks AddInvitorActivity for a new list. clickListener sends type 1
                // together with the current list.
                intent.putExtra("type", 0);
                startActivityForResult(intent, 0);
                break;
        }
    }


    private void initView() {
        if (oderType == 1) {
            mImgIds = new int[]{R.drawable.zidiac_byz_bg, R.drawable.zidiac_cnz_bg,
                    R.drawable.zidiac_jnz_bg, R.drawable.zidiac_mjz_bg, R.drawable.zidiac_jxz_bg,
                    R.drawable.zidiac_cnz_bg, R.drawable.zidiac_jnz_bg, R.drawable.zidiac_mjz_bg,
                    R.drawable.zidiac_jxz_bg, R.drawable.zidiac_cnz_bg, R.drawable.zidiac_jnz_bg,
                    R.drawable.zidiac_mjz_bg, R.drawable.zidiac_jxz_bg
            };
            listResult = new ArrayList<>();
            // Horizontal orientation makes the images scroll sideways.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            bookRecyclerView.setLayoutManager(manager);
            adapter = new BookRecyclerImgAdapter(context, mImgIds, this);
            bookRecyclerView.setAdapter(adapter);

        }
    }

    /**
     * A null platform leaves the platform unset, so the share screen offers the choice. The title,
     * text, links and image are fixed values.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("标题");
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("我是分享文本");
        oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://sharesdk.cn");

// 启动分享GUI
        oks.show(this);

    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("SSS");
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("我是分享文本");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://sharesdk.cn");
// 启动分享GUI
        oks.show(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 equals Activity.RESULT_CANCELED, so AddInvitorActivity must finish with
        // code 0 and put the list under "result". A null data Intent is ignored.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            ArrayList<AddInvitorDto> list = (ArrayList<AddInvitorDto>) data.getSerializableExtra("result");
            // The contents are replaced, not appended, so listResult always holds the set most
            // recently returned.
            if (listResult != null) {
                listResult.clear();
            }
            listResult.addAll(list);
        }
    }

    @Override
    public void clickListener(View view) {
        // Does nothing until at least one visitor has been returned, so an empty list never opens
        // the editor.
        if (listResult != null && listResult.size() > 0) {
            Intent intent = new Intent(context, AddInvitorActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("list", (Serializable) listResult);
            startActivityForResult(intent, 0);
        }
    }
}
