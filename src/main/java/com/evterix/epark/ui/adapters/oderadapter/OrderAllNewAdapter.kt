/*
 * Shows a scrollable list of room-booking orders and turns each order's status into the buttons a
 * user may tap. Each row comes from one layout, and its ViewHolder looks up the row's views once.
 * On every bind, the ViewHolder first hides and resets the action views, then sets the status
 * label and buttons, then fills in the order details and loads the room image with Glide. Click
 * listeners are attached once per holder when it is created, and they look up the row's position
 * only at tap time. Taps are passed to the OnOrderListener registered through setOrderInterface,
 * and a tap on the row itself opens MyBookDetailActivity.
 */
package com.evterix.epark.ui.adapters.oderadapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evterix.epark.R
import com.evterix.epark.bean.OrderListDto
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity
import com.evterix.epark.utils.CommonUtil
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Rows are read from `list` by index, both when binding and when handling a tap, and the position
 * given to the listener is an index into this same list. If `list` is replaced, the adapter must
 * be notified before the next tap so those indices still match.
 */
class OrderAllNewAdapter(var context: Context, var list: List<OrderListDto>) :
    RecyclerView.Adapter<OrderAllNewAdapter.ViewHolder>() {
    /**
     * This stays null until setOrderInterface is called. While it is null, taps on delete, pay and
     * the reward view do nothing, but a tap on the row still opens the detail screen.
     */
    private var onOrderListener: OnOrderListener? = null

    /**
     * Listeners are set here and not in onBindViewHolder, so rebinding a recycled holder does not
     * set them again. Because of that, each listener must find the row's position through
     * currentPosition when tapped, not capture it here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.oder_unpaid_item_layout, parent, false)
        val holder = ViewHolder(view)
        bindClickListeners(holder)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], context)
    }

    /**
     * Three action buttons pass only a position to the listener, so the listener has to read the
     * order status from `list` to know what the tap means.
     */
    private fun bindClickListeners(holder: ViewHolder) {
        holder.sheet_eval_money_tv.setOnClickListener {
            val position = currentPosition(holder) ?: return@setOnClickListener
            // This repeats the check bindOrderStatus uses to show the unclaimed reward label. A
            // tap is passed on only when evalLottery is true and no evalLotteryId exists yet,
            // whatever the view's clickable flag says.
            if (list[position].evalLottery == true && list[position].evalLotteryId.isNullOrEmpty()) {
                onOrderListener?.getEvalMoney(position)
            }
        }
        // This button always calls onDelete, whatever label bindOrderStatus gave it. Only statuses
        // "0", "8" and "1" make it visible.
        holder.oder_item_cancel_tv.setOnClickListener {
            val position = currentPosition(holder) ?: return@setOnClickListener
            onOrderListener?.let {
                it.onDelete(position)
            }
        }
        // This one button shows different labels by status: pay, invite attendees, review, delete
        // or cancel booking. Every tap goes to onPay, so the listener must branch on
        // list[position].status.
        holder.oder_item_pay_tv.setOnClickListener {
            val position = currentPosition(holder) ?: return@setOnClickListener
            onOrderListener?.let {
                it.onPay(position)
            }
        }
        // The intent adds no new-task flag, so `context` has to be an Activity context for
        // startActivity to succeed.
        holder.item_root.setOnClickListener {
            val position = currentPosition(holder) ?: return@setOnClickListener
            val dto = list[position]
            // 创建意图，跳转到订单详情
            val intent = Intent(context, MyBookDetailActivity::class.java)
            intent.putExtra("orderId", dto.id)
            intent.putExtra("status", dto.status)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    /**
     * adapterPosition is NO_POSITION while a holder is being removed or before the layout settles.
     * The indices check also catches a list that shrank. For example, with a list of size 3 and a
     * position of 3, this returns null and the tap is ignored.
     */
    private fun currentPosition(holder: ViewHolder): Int? {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION || position !in list.indices) return null
        return position
    }

    override fun getItemCount(): Int = list.size

    /**
     * Passing null unregisters the listener, and later action taps are then dropped.
     */
    fun setOrderInterface(lister: OnOrderListener?) {
        onOrderListener = lister
    }

    /**
     * The views are found once per holder and reused on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // 1. 核心容器与按钮
        val sheet_eval_money_tv: TextView =itemView.findViewById(R.id.sheet_eval_money_tv)
        val oder_item_cancel_tv: TextView = itemView.findViewById(R.id.oder_item_cancel_tv)
        val oder_item_pay_tv: TextView = itemView.findViewById(R.id.oder_item_pay_tv)
        val item_root: LinearLayout = itemView.findViewById(R.id.item_root)
        val oder_add_guide_rl: RelativeLayout = itemView.findViewById(R.id.oder_add_guide_rl)
        // 2. 信息区
        // 订单状态 (待付款、待使用...)
        val oder_item_type: TextView = itemView.findViewById(R.id.oder_item_type)
        // 会议室名称
        val oder_item_huiyishi: TextView = itemView.findViewById(R.id.oder_item_huiyishi)
        // 会议类型
        val oder_item_seet_num: TextView = itemView.findViewById(R.id.oder_item_seet_num)
        // 楼层
        val oder_item_floor_num: TextView = itemView.findViewById(R.id.oder_item_floor_num)
        // 时间
        val oder_item_time_tv: TextView = itemView.findViewById(R.id.oder_item_time_tv)
        // 价格
        val oder_item_price_tv: TextView = itemView.findViewById(R.id.oder_item_price_tv)
        // 地址
        val oder_item_loca_tv: TextView = itemView.findViewById(R.id.oder_item_loca_tv)
        // 总时长
        val oder_item_all_time_tv: TextView = itemView.findViewById(R.id.oder_item_all_time_tv)
        // 3. 图片
        // 会议室图片
        val oder_unpaid_img: RoundedImageView = itemView.findViewById(R.id.oder_unpaid_img)

        fun bind(item: OrderListDto, context: Context) {
            // Reset has to run first because holders are recycled. Some status branches, such as
            // "9", never touch the buttons, so without a reset they would keep the previous row's
            // buttons.
            resetActionViews()
            bindOrderStatus(item)
            bindOrderInfo(item, context)
        }

        // 重置按钮与操作区
        private fun resetActionViews() {
            // Worked example: a holder last bound to status "6" with the reward view showing is
            // rebound to status "9". These resets are the only thing that hides the cancel, pay
            // and reward views for the new row.
            oder_item_cancel_tv.text = "取消预订"
            oder_item_cancel_tv.visibility = View.GONE
            oder_item_pay_tv.visibility = View.GONE
            oder_add_guide_rl.visibility = View.GONE
            // Some branches change the pay button's typeface to bold, so its background and
            // typeface go back to defaults here before any branch sets them.
            oder_item_pay_tv.background = CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape)
            oder_item_pay_tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            sheet_eval_money_tv.text = ""
            // Text and visibility are reset, but not the text colour. Every branch that shows this
            // view sets its colour itself.
            sheet_eval_money_tv.isClickable = false
            sheet_eval_money_tv.visibility = View.GONE
        }

        // 处理订单状态
        private fun bindOrderStatus(item: OrderListDto) {
            // A null status becomes "" and falls to the else branch. For example, an order with
            // status null is shown as cancelled with a delete button.
            val status = item.status ?: ""
            when (status) {
                "-1" -> {
                    oder_item_type.text = "待审核"
                    oder_item_type.setTextColor(CommonUtil.getColor(R.color.color_FFAC2A))
                    oder_item_cancel_tv.visibility = View.GONE
                    oder_item_pay_tv.visibility = View.VISIBLE
                    oder_add_guide_rl.visibility = View.VISIBLE
                    oder_item_pay_tv.text = "取消预订"
                }
                "0" -> {
                    oder_item_type.text = "待付款"
                    oder_item_type.setTextColor(CommonUtil.getColor(R.color.color_00b0a5))
                    oder_item_cancel_tv.visibility = View.VISIBLE
                    oder_item_pay_tv.visibility = View.VISIBLE
                    oder_add_guide_rl.visibility = View.VISIBLE
                    oder_item_pay_tv.text = "去支付"
                    oder_item_cancel_tv.text = "取消预订"
                    oder_item_pay_tv.background =
                        CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape)
                    oder_item_pay_tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                "8", "1" -> {
                    oder_item_type.text = "待使用"
                    oder_item_type.setTextColor(CommonUtil.getColor(R.color.text_gray))
                    oder_item_cancel_tv.visibility = View.VISIBLE
                    oder_item_pay_tv.visibility = View.VISIBLE
                    oder_add_guide_rl.visibility = View.VISIBLE
                    oder_item_pay_tv.text = "邀请参会人"
                    oder_item_cancel_tv.text = "取消预订"
                    oder_item_pay_tv.background =
                        CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape)
                    oder_item_pay_tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                "9" -> {
                    oder_item_type.text = "使用中"
                    oder_item_type.setTextColor(CommonUtil.getColor(R.color.text_gray))
                    oder_add_guide_rl.visibility = View.GONE
                }
                "6" -> {
                    oder_item_type.text = "已完成"
                    oder_item_type.setTextColor(CommonUtil.getColor(R.color.text_gray))
                    oder_item_cancel_tv.visibility = View.GONE
                    oder_item_pay_tv.visibility = View.VISIBLE
                    oder_add_guide_rl.visibility = View.VISIBLE
                    // The cancel button is relabelled here, but this branch keeps it hidden.
                    oder_item_cancel_tv.text = "删除订单"
                    // Only the exact string "0" counts as not yet reviewed. Any other value,
                    // including null, shows the reviewed label.
                    if ("0" == item.evaluateFlag) {
                        oder_item_pay_tv.text = "去评价"
                        sheet_eval_money_tv.visibility = View.GONE
                    } else {
                        oder_item_pay_tv.text = "已评价"
                        // The reward view appears only when evalLottery is true. Null or false
                        // leaves it hidden from the reset.
                        if (item.evalLottery == true) {
                            sheet_eval_money_tv.visibility = View.VISIBLE
                            // A non-empty evalLotteryId means the reward has been claimed. That
                            // shows a grey claimed label, and the click guard in
                            // bindClickListeners then blocks the tap.
                            if (!item.evalLotteryId.isNullOrEmpty()) {
                                sheet_eval_money_tv.text = "奖励已领"
                                sheet_eval_money_tv.setTextColor(
                                    CommonUtil.getColor(R.color.color_999999)
                                )
                                sheet_eval_money_tv.isClickable = false
                            } else {
                                sheet_eval_money_tv.text = "评价有礼"
                                sheet_eval_money_tv.setTextColor(
                                    CommonUtil.getColor(R.color.color_F77802)
                                )
                                sheet_eval_money_tv.isClickable = true
                            }
                        }
                    }
                    oder_item_pay_tv.background =
                        CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape)
                    oder_item_pay_tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                "2" -> {
                    oder_item_type.text = "交易失败"
                    oder_item_type.setTextColor(CommonUtil.getColor(R.color.text_gray))
                    oder_item_cancel_tv.visibility = View.GONE
                    oder_item_pay_tv.visibility = View.VISIBLE
                    oder_add_guide_rl.visibility = View.VISIBLE
                    oder_item_pay_tv.text = "删除订单"
                    oder_item_pay_tv.background =
                        CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape)
                    oder_item_pay_tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                "3" -> {
                    oder_item_type.text = "交易超时"
                    oder_item_type.setTextColor(CommonUtil.getColor(R.color.text_gray))
                    oder_item_cancel_tv.visibility = View.GONE
                    oder_item_pay_tv.visibility = View.VISIBLE
                    oder_add_guide_rl.visibility = View.VISIBLE
                    oder_item_pay_tv.text = "删除订单"
                    oder_item_pay_tv.background =
                        CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape)
                    oder_item_pay_tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                "5" -> {
                    oder_item_type.text = "交易关闭"
                    oder_item_type.setTextColor(CommonUtil.getColor(R.color.text_gray))
                    oder_item_cancel_tv.visibility = View.GONE
                    oder_item_pay_tv.visibility = View.VISIBLE
                    oder_add_guide_rl.visibility = View.VISIBLE
                    oder_item_pay_tv.text = "删除订单"
                    oder_item_pay_tv.background =
                        CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape)
                    oder_item_pay_tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                "4" -> {
                    oder_item_type.text = "已取消"
                    oder_item_type.setTextColor(CommonUtil.getColor(R.color.text_gray))
                    oder_item_cancel_tv.visibility = View.GONE
                    oder_item_pay_tv.visibility = View.VISIBLE
                    oder_add_guide_rl.visibility = View.VISIBLE
                    oder_item_pay_tv.text = "删除订单"
                    oder_item_pay_tv.background =
                        CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape)
                    oder_item_pay_tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                else -> {
                    oder_item_type.text = "已取消"
                    oder_item_type.setTextColor(CommonUtil.getColor(R.color.text_gray))
                    oder_item_cancel_tv.visibility = View.GONE
                    oder_item_pay_tv.visibility = View.VISIBLE
                    oder_add_guide_rl.visibility = View.VISIBLE
                    oder_item_pay_tv.text = "删除订单"
                    oder_item_pay_tv.background =
                        CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape)
                    oder_item_pay_tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }

        // 绑定订单信息
        private fun bindOrderInfo(item: OrderListDto, context: Context) {
            // 会议室名称
            oder_item_huiyishi.text = item.roomName
            // 会议类型
            oder_item_seet_num.text = item.meetingType
            // 楼层
            oder_item_floor_num.text = "${item.floor}层"
            // 时间
            oder_item_time_tv.text = item.meetingDateStr
            // 价格
            oder_item_price_tv.text = "￥" + item.totalAmount
            // 地址
            oder_item_loca_tv.text = item.address
            // 总时长
            oder_item_all_time_tv.text = "/" + item.allHours
            // 加载会议室图片
            Glide.with(context)
                .load(item.imageUrl)
                .into(oder_unpaid_img)
        }
    }

    /**
     * Every method receives an adapter position that has already been checked against
     * `list.indices` at tap time.
     */
    interface OnOrderListener {
        //删除订单
        fun onDelete(position: Int)

        //支付
        fun onPay(position: Int)

        /**
         * This is called only for a completed, reviewed order whose reward is enabled but not yet
         * claimed.
         */
        fun getEvalMoney(position: Int)
    }
}
