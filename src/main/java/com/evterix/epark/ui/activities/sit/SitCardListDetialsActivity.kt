/*
 * Shows the details of one membership order and sends the user to related screens. onCreate binds
 * the views and creates the presenter. loadSitDetialsData then reads orderId, spaceId and cardType
 * from the launching intent, picks the card label and function panel, asks the presenter for order
 * details and interests, and sets up the interest grid. The presenter answers through the view
 * callbacks: showInfo fills the order text, showInterestList appends to the list shared with the
 * adapter, and showSuccessInfo decides where a refund tap leads. Clicks are wired only after
 * loadSitDetialsData, so the intent values are already set when any click handler reads them.
 */
package com.evterix.epark.ui.activities.sit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.MemberDetialsInterestDto
import com.evterix.epark.bean.MoblieMemberRefundMoneyDto
import com.evterix.epark.bean.MyMemberOrderDetialsDto
import com.evterix.epark.https.Constans
import com.evterix.epark.mvp.contracts.SitCardListDetialsContract
import com.evterix.epark.mvp.presenters.SitCardListDetialsPresenter
import com.evterix.epark.ui.activities.WebAllActivity
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberRefundMoneyAcitivity
import com.evterix.epark.ui.adapters.kotlinadapter.MemberInterestAdapter
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.ToastUtils

class SitCardListDetialsActivity : BaseActivity(), View.OnClickListener, SitCardListDetialsContract.SitCardListDetialsView{
    /**
     * Created in onCreate after the views are bound; it is nullable, so every call goes through
     * safe access.
     */
    var presenter : SitCardListDetialsPresenter? = null

    /**
     * Read from the launching intent; sent with the order-detail and refund requests and forwarded
     * to the refund screen.
     */
    public var orderId : String? = null
    /**
     * The values "1" and "2" choose their own layouts, and anything else, including a missing
     * extra, gets the third. Only "3" selects the fixed-member protocol URL.
     */
    public var cardType : String? = null
    public var spaceId : String? = null

    /**
     * This same list instance is handed to MemberInterestAdapter, so appending here and notifying
     * the adapter is how new interests reach the grid.
     */
    public var interestList: MutableList<MemberDetialsInterestDto> = java.util.ArrayList<MemberDetialsInterestDto>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sit_card_list_detials_layout)
        bottom_rl = findViewById(R.id.bottom_rl)
        card_type_tv = findViewById(R.id.card_type_tv)
        member_month_function_ll = findViewById(R.id.member_month_function_ll)
        member_once_function_ll = findViewById(R.id.member_once_function_ll)
        member_fix_function_ll = findViewById(R.id.member_fix_function_ll)


        sit_detials_interests_recyclerview = findViewById(R.id.sit_detials_interests_recyclerview)
        back = findViewById(R.id.back)
        sit_member_protocol_rl = findViewById(R.id.sit_member_protocol_rl)
        detail_call_manager_rl = findViewById(R.id.detail_call_manager_rl)
        refund_recoard_tv = findViewById(R.id.refund_recoard_tv)
        refund_money_tv = findViewById(R.id.refund_money_tv)
        sit_community_tv = findViewById(R.id.sit_community_tv)
        sit_time_tv = findViewById(R.id.sit_time_tv)
        sit_timelong_tv = findViewById(R.id.sit_timelong_tv)
        // The presenter must exist before loadSitDetialsData, which sends its requests through it.
        presenter = SitCardListDetialsPresenter(this)
        loadSitDetialsData()
        initClick()
    }

    fun loadSitDetialsData() {
        orderId = intent.getStringExtra("orderId")
        spaceId = intent.getStringExtra("spaceId")

        cardType = intent.getStringExtra("cardType");
        // Example: cardType "2" hides the bottom bar and shows the once-card panel. A missing
        // extra is null and falls into the last branch, which shows the bottom bar and the fixed
        // panel. Only one panel is made visible here; the others keep their layout visibility.
        if (cardType == "1") {
            bottom_rl.visibility = View.VISIBLE
            card_type_tv.text = "公区移动会员"
            member_month_function_ll.visibility = View.VISIBLE
        } else if (cardType == "2") {
            bottom_rl.visibility = View.GONE
            card_type_tv.text = "预约次卡"
            member_once_function_ll.visibility = View.VISIBLE
        } else {
            bottom_rl.visibility = View.VISIBLE
            card_type_tv.text = "固定工位会员"
            member_fix_function_ll.visibility = View.VISIBLE
        }

        presenter?.getMebOrderDetails(orderId)
        presenter?.memberInterest(spaceId);
        interestAdapter = MemberInterestAdapter(context,interestList)
        // The grid shows four interest items per row.
        val manager = GridLayoutManager(context, 4)
        sit_detials_interests_recyclerview?.layoutManager = manager
        sit_detials_interests_recyclerview?.adapter = interestAdapter
    }

    private lateinit var bottom_rl : RelativeLayout
    private lateinit var card_type_tv : TextView
    private lateinit var member_month_function_ll : LinearLayout
    private lateinit var member_once_function_ll : LinearLayout
    private lateinit var member_fix_function_ll : LinearLayout

    private lateinit var sit_detials_interests_recyclerview : RecyclerView
    private lateinit var back : RelativeLayout
    private lateinit var sit_member_protocol_rl : RelativeLayout
    private lateinit var detail_call_manager_rl : RelativeLayout
    private lateinit var refund_recoard_tv : TextView
    private lateinit var refund_money_tv : TextView
    private lateinit var sit_community_tv : TextView
    private lateinit var sit_time_tv : TextView
    private lateinit var sit_timelong_tv : TextView

    fun initClick() {
        back.setOnClickListener(this)
        sit_member_protocol_rl.setOnClickListener(this)
        detail_call_manager_rl.setOnClickListener(this)
        refund_recoard_tv.setOnClickListener(this)
        refund_money_tv.setOnClickListener(this)
    }

    /**
     * The two refund buttons don't open screens directly. They request refund details with a type
     * tag, "1" for applying and "2" for the record, and showSuccessInfo acts on the reply.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            R.id.sit_member_protocol_rl -> {
                val intent = Intent(context, WebAllActivity::class.java)
                intent.putExtra("tokenMode", 2)
                // Any other value, including "1" and "2", loads the mobile-member protocol.
                if (cardType == "3") {
                    intent.putExtra("url", Constans.COMMUNITY_FIX_MEMBER)
                } else {
                    intent.putExtra("url",Constans.COMMUNITY_MOVE_MEMMBER)
                }
                startActivity(intent)
            }
            R.id.detail_call_manager_rl -> {
                val intent = Intent(context, CompanyManagersActivity::class.java)
                // spaceId is passed as read from the intent, so it may be null.
                intent.putExtra("spaceId",spaceId)
                startActivity(intent)
            }
            R.id.refund_recoard_tv -> {
               presenter?.getMebRefundMoneyDetails(orderId,"2");

            }
            R.id.refund_money_tv -> {
                presenter?.getMebRefundMoneyDetails(orderId,"1");
            }
        }
    }
    /**
     * type echoes the tag sent from onClick, which decides between the apply check and the record
     * view.
     */
    override fun showSuccessInfo(refundMoneyDto: MoblieMemberRefundMoneyDto?,type : String?) {
        if (type.equals("1")) {
            // The refund form opens only when the status is empty, "1" or "3". Any other status
            // shows the duplicate-application toast, and so does a null status or a null dto,
            // because a null string is not equal to "". Example: status "2" gives the toast.
            if (refundMoneyDto?.status.equals("") || refundMoneyDto?.status.equals("1") || refundMoneyDto?.status.equals("3")) {
                val intent = Intent(context, MoblieMemberRefundMoneyAcitivity::class.java)
                intent.putExtra("orderId",orderId)
                intent.putExtra("spaceId",spaceId)
                startActivity(intent)
            } else {
                ToastUtils.showToast(context, "已存在申请记录，请勿重复提交");
            }
        } else {
            // Any type other than "1", including null, opens the same screen in record mode
            // through the isRecoard flag.
            val intent = Intent(context, MoblieMemberRefundMoneyAcitivity::class.java)
            intent.putExtra("orderId",orderId)
            intent.putExtra("spaceId",spaceId)
            intent.putExtra("isRecoard",true)
            startActivity(intent)
        }

    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context,msg)
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    /**
     * A null dto leaves the fields unchanged. The time text is the start and end strings joined
     * with " ~ ".
     */
    override fun showInfo(gDto: MyMemberOrderDetialsDto?) {
        if(gDto != null){
            sit_community_tv.text = gDto.spaceName
            sit_time_tv.text = gDto.startTimeStr + " ~ " + gDto.endTimeStr
            sit_timelong_tv.text = gDto.rateStr
        }
    }

    var interestAdapter : MemberInterestAdapter? = null;

    /**
     * Items are appended, not replaced, so each reply adds to what earlier replies put in; a null
     * list is ignored.
     */
    override fun showInterestList(ilist: MutableList<MemberDetialsInterestDto>?) {
        if(ilist != null){
            interestList.addAll(ilist)
            interestAdapter?.notifyDataSetChanged()
            LogUtil.logD(interestList.size.toString())
        }
    }
}
