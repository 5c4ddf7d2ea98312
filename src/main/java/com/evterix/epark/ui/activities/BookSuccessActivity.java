/*
 * Shows the result after a meeting room has been booked and offers follow-up actions. onCreate
 * reads the booking details from the launching Intent, creates a MyOderDetailPresenter and then
 * calls initView, which asks the presenter for the order's details and fills two text views from
 * the extras. The presenter reports back through the MyOderDetailView methods, and only showOder
 * does anything: it replaces the cached status. onClick then uses the order id and that status to
 * open the invite or detail screen, go home, or close.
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

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.MyOderDetailDto;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.mvp.contracts.MyOderDetailContract;
import com.evterix.epark.mvp.presenters.MyOderDetailPresenter;
import com.evterix.epark.utils.LogUtil;

public class BookSuccessActivity extends BaseActivity implements MyOderDetailContract.MyOderDetailView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.book_result_tv)
    TextView bookResultTv;
    @BindView(R.id.book_result_location)
    TextView bookResultLocation;
    @BindView(R.id.book_result_time)
    TextView bookResultTime;
    @BindView(R.id.book_result_message)
    TextView bookResultMessage;
    @BindView(R.id.book_result_yq_btn)
    TextView bookResultYqBtn;
    @BindView(R.id.book_result_look_btn)
    TextView bookResultLookBtn;

    private String floor;
    private String meetingType;
    private String address;
    private String amount;
    private String roomName;
    private String id;
    /**
     * Starts as "8" and changes only when showOder receives a non-null order; a tap on the look
     * button before that reply arrives passes "8" on.
     */
    private String status = "8";
    private MyOderDetailPresenter myOderDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_success_layout);
        ButterKnife.bind(this);
        myOderDetailPresenter = new MyOderDetailPresenter(this);
        Intent intent = getIntent();
        address = intent.getStringExtra("address");
        amount = intent.getStringExtra("amount");
        floor = intent.getStringExtra("floor");
        meetingType = intent.getStringExtra("meetingType");
        roomName = intent.getStringExtra("roomName");
        // The order id comes in as a string under the key "oderId" and is kept as text; it is
        // parsed to an int where an int is needed.
        id = intent.getStringExtra("oderId");
        initView();
    }

    private void initView() {
        LogUtil.logI(address);
        // Integer.parseInt throws NumberFormatException if the "oderId" extra is missing or not a
        // whole number, which ends initView before any text is set.
        myOderDetailPresenter.getOrderDetails(Integer.parseInt(id));
        // For example, amount "120" gives "订单金额:120元"; a missing extra is joined as the text
        // "null".
        bookResultLocation.setText("订单金额:" + amount + "元");
        // For example, address "A", roomName "R1" and floor "3" give "会议地点:A R1|3层".
        bookResultTime.setText("会议地点:" + address + " " + roomName + "|" + floor + "层");
    }

    @OnClick({R.id.back, R.id.book_result_yq_btn, R.id.book_result_look_btn, R.id.book_result_home_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.book_result_yq_btn:
                //邀请
                Intent intentMy = new Intent(context, MyMeetVisitorActivity.class);
                // The invite screen gets the id as a string under "oderId", with type and from
                // both set to 0.
                intentMy.putExtra("oderId", id);
                intentMy.putExtra("type", 0);
                intentMy.putExtra("from",0);
                startActivity(intentMy);
                // This screen finishes after opening the invite screen, so going back does not
                // return here.
                finish();
                break;
            case R.id.book_result_look_btn:
                //查看
                Intent intentOder = new Intent(context, MyOderDetailActivity.class);
                // The detail screen gets the id parsed to an int under "orderId" together with the
                // latest status, and this screen stays open underneath.
                intentOder.putExtra("orderId", Integer.parseInt(id));
                intentOder.putExtra("status",status);
                startActivity(intentOder);
                break;
            case R.id.book_result_home_btn:
                //返回主页
                ActivityStackMgr.getInstance().popActivity(BookBoardroomActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showEvaluate(String msg) {

    }

    @Override
    public void showReTreatMsg(String msg) {

    }

    /**
     * Called by the presenter with the loaded order; a null order leaves the current status
     * unchanged.
     */
    @Override
    public void showOder(MyOderDetailDto oderDetailDto) {
        if(oderDetailDto !=null){
            LogUtil.logI("status = "+oderDetailDto.getOrderStatus());
            status = oderDetailDto.getOrderStatus();
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
