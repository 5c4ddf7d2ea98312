/*
 * Collects an invoice request for the orders passed in through the intent extras and submits it as
 * a JSON string through InvoiceAddPresenter.requestAddInvoiceData. Three integer flags (header
 * type, invoice type and delivery method) drive both which form rows are visible and which fields
 * are checked and sent, so changeViewUIHideen and checkCurrentEditTextView must agree on them. An
 * HeaderInvoiceEevent arriving on RxBusX can overwrite the whole form. The single supporting image
 * is picked by camera or gallery, compressed, and uploaded as multipart parts through the
 * presenter. The returned URLs land in the shared list that feeds both the image grid and the
 * signUrl parameter.
 */
package com.evterix.epark.ui.activities.invoices

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.InvoiceListDto
import com.evterix.epark.datas.rxbus.RxBusX
import com.evterix.epark.framwork.event.HeaderInvoiceEevent
import com.evterix.epark.mvp.contracts.InvoiceAddContract
import com.evterix.epark.mvp.presenters.InvoiceAddPresenter
import com.evterix.epark.ui.activities.companymanager.PlusPictrueActivity
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.CompressHelper
import com.evterix.epark.utils.DensityUtil
import com.evterix.epark.utils.FileUtil
import com.evterix.epark.utils.GlideEngine
import com.evterix.epark.utils.PopupUtils
import com.evterix.epark.utils.StringUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.gridehelp.FullyGridLayoutManager
import com.evterix.epark.widget.gridehelp.GridImageAdapter
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as its own click listener for every tappable row and as the view side of
 * InvoiceAddContract, receiving the commit result, error messages and uploaded image URLs from the
 * presenter.
 */
class AddInvoiceActivity : BaseActivity(), View.OnClickListener,
    InvoiceAddContract.InvoiceAddView {

    private lateinit var back: RelativeLayout


    private lateinit var total_money_tv: TextView
    private lateinit var right_top_invoice_rl: RelativeLayout    //发票抬头

    private lateinit var invoice_header_left_rl: LinearLayout    //左
    private lateinit var invoice_header_right_rl: LinearLayout   //右
    private lateinit var invoice_type_left_rl: LinearLayout      //左
    private lateinit var invoice_type_right_rl: LinearLayout     //右
    private lateinit var invoice_receiver_left_rl: LinearLayout  //左
    private lateinit var invoice_receiver_right_rl: LinearLayout //右

    private lateinit var invoice_header_left_img: ImageView     //左
    private lateinit var invoice_header_right_img: ImageView    //右
    private lateinit var invoice_type_left_img: ImageView       //左
    private lateinit var invoice_type_right_img: ImageView      //右
    private lateinit var invoice_receiver_left_img: ImageView   //左
    private lateinit var invoice_receiver_right_img: ImageView  //右

    private lateinit var receive_mail_rl: RelativeLayout
    private lateinit var receive_adress_rl: RelativeLayout
    private lateinit var receive_mail_et: EditText
    private lateinit var receive_adress_et: EditText
    private lateinit var invoiceType_rl: RelativeLayout
    private lateinit var company_taxnumber_rl: RelativeLayout   //公司税号
    private lateinit var company_bank_rl: RelativeLayout        //开户银行
    private lateinit var company_bankaccount_rl: RelativeLayout        //开户行账户

    private lateinit var company_adress_rl: RelativeLayout   //公司地址
    private lateinit var company_phone_rl: RelativeLayout    //公司电话
    private lateinit var picture_recycler_rl: RelativeLayout    //图片

    private lateinit var invoice_commit_tv: TextView
    private lateinit var company_name_rv: RelativeLayout
    private lateinit var company_rl: RelativeLayout
    private lateinit var company_name_edit: EditText
    private lateinit var company_taxnumber_edit: EditText
    private lateinit var company_bank_edit: EditText
    private lateinit var company_bankaccount_edit: EditText
    private lateinit var company_adress_edit: EditText
    private lateinit var company_phone_edit: EditText
    private lateinit var root: LinearLayout

    /**
     * Only displayed, with the 元 suffix; it is never added to the submitted parameters.
     */
    private var totalMoney: String? = null
    private lateinit var picture_recycler: RecyclerView
    /**
     * The three flags start at 1, so the first layout is company header, ordinary invoice and
     * email delivery; every branch tests for 1 and treats any other value as the second option.
     */
    private var headerType: Int = 1               //1公司 2个人（发票抬头）
    private var invoiceType: Int = 1            //1普票 2专票（发票类型）
    private var receiveType: Int = 1            //1电子邮箱，2 邮寄地址
    /**
     * The same instance is handed to GridImageAdapter, so any change here must be followed by
     * notifyDataSetChanged; its first element is sent as signUrl for a special invoice.
     */
    private val list = ArrayList<String>()
    private var mAdapter: GridImageAdapter? = null
    /**
     * Caps the grid and the gallery pick count, which is computed as maxTotal - list.size, e.g. 1
     * - 0 = 1 when no image is loaded yet.
     */
    private val maxTotal = 1
    private val REQUEST_CODE_CHOOSE = 23
    private val CAMERA_REQUEST_CODE = 0x02
    /**
     * Rebuilt on every camera or gallery result: cleared first, filled with one part per picked
     * file, then passed whole to batFileUploadJson.
     */
    private val listPart = ArrayList<MultipartBody.Part>()
    private var tempFile: File? = null
    /**
     * Filled from the "listSelect" extra; its orderId values are joined into the bussIds
     * parameter.
     */
    private var orders_list: List<InvoiceListDto> = ArrayList()
    /**
     * An empty string means no meterId key is put into the request.
     */
    private var meterId: String = ""

    private var presenter: InvoiceAddPresenter? = null

    /**
     * Every lateinit view is bound before initView runs, because initView calls
     * changeViewUIHideen, which touches most of them; reading a lateinit property before
     * assignment throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.addinvoice_acticty_layout)
        total_money_tv = findViewById(R.id.total_money_tv)
        picture_recycler = findViewById(R.id.picture_recycler)
        back = findViewById(R.id.back)
        right_top_invoice_rl = findViewById(R.id.right_top_invoice_rl)
        invoice_header_left_rl = findViewById(R.id.invoice_header_left_rl)    //左
        invoice_header_right_rl = findViewById(R.id.invoice_header_right_rl)   //右
        invoice_type_left_rl = findViewById(R.id.invoice_type_left_rl)      //左
        invoice_type_right_rl = findViewById(R.id.invoice_type_right_rl)     //右
        invoice_receiver_left_rl = findViewById(R.id.invoice_receiver_left_rl)  // 左
        invoice_receiver_right_rl = findViewById(R.id.invoice_receiver_right_rl)// 右
        invoice_commit_tv = findViewById(R.id.invoice_commit_tv)
        company_name_rv = findViewById(R.id.company_name_rv)
        company_rl = findViewById(R.id.company_rl)


        company_name_edit = findViewById(R.id.company_name_edit)

        company_taxnumber_edit = findViewById(R.id.company_taxnumber_edit)

        company_bank_edit = findViewById(R.id.company_bank_edit)

        company_bankaccount_edit = findViewById(R.id.company_bankaccount_edit)

        company_adress_edit = findViewById(R.id.company_adress_edit)

        company_phone_edit = findViewById(R.id.company_phone_edit)

        invoice_header_left_img = findViewById(R.id.invoice_header_left_img)    //左
        invoice_header_right_img = findViewById(R.id.invoice_header_right_img)  //右
        invoice_type_left_img = findViewById(R.id.invoice_type_left_img)        //左
        invoice_type_right_img = findViewById(R.id.invoice_type_right_img)      //右
        invoice_receiver_left_img = findViewById(R.id.invoice_receiver_left_img)//左
        invoice_receiver_right_img = findViewById(R.id.invoice_receiver_right_img)//右

        receive_mail_rl = findViewById(R.id.receive_mail_rl)//左 电子邮箱
        receive_adress_rl = findViewById(R.id.receive_adress_rl) //右 邮寄地址
        receive_mail_et = findViewById(R.id.receive_mail_et) //左 电子邮箱
        receive_adress_et = findViewById(R.id.receive_adress_et) //右 邮寄地址
        invoiceType_rl = findViewById(R.id.invoiceType_rl) //普票和专票
        company_taxnumber_rl = findViewById(R.id.company_taxnumber_rl) //公司税号
        company_bank_rl = findViewById(R.id.company_bank_rl) //开户行
        company_bankaccount_rl = findViewById(R.id.company_bankaccount_rl)  //开户行账户
        company_adress_rl = findViewById(R.id.company_adress_rl)   //注册地址
        company_phone_rl = findViewById(R.id.company_phone_rl) //注册电话
        picture_recycler_rl = findViewById(R.id.picture_recycler_rl) //图片switch
        root = findViewById(R.id.root)
        // Created before initView so the upload callbacks and the submit path, which go through
        // presenter, find it set.
        presenter = InvoiceAddPresenter(this)
        initView()
    }

    private fun initView() {
        // Expects a serializable ArrayList of InvoiceListDto under "listSelect"; the other two
        // extras are optional.
        orders_list = intent.extras?.getSerializable("listSelect") as ArrayList<InvoiceListDto>
        totalMoney = intent.extras?.getString("totalMoney")
        meterId = intent.extras?.getString("meterId") ?: ""

        // Without the extra the text view keeps its layout text; with "12.50" it shows "12.50元".
        if (totalMoney != null) {
            total_money_tv.text = "$totalMoney" + "元"
        }
        // Applies the default flags so the first frame already hides the rows that do not belong
        // to a company ordinary invoice.
        changeViewUIHideen()
        // Three columns, matching the span count given to the spacing decoration below so the 8dp
        // gaps line up.
        picture_recycler.layoutManager =
            FullyGridLayoutManager(
                this@AddInvoiceActivity,
                3,
                GridLayoutManager.VERTICAL,
                false
            )
        picture_recycler.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtil.dip2px(this@AddInvoiceActivity, 8f),
                false
            )
        )
        mAdapter = GridImageAdapter(context, list)
        mAdapter?.setSelectMax(maxTotal)
        mAdapter?.setAddImageType(2)
        picture_recycler.adapter = mAdapter
        // Tapping an existing image opens the full-screen viewer at that position; tapping the add
        // tile opens the camera/album popup.
        mAdapter?.setOnItemClickListener { _, position ->
            viewPluImg(position)
        }

        mAdapter?.setItemAddListener { _, _ ->
            initHeadPop()
        }
        back.setOnClickListener(this)
        right_top_invoice_rl.setOnClickListener(this)
        invoice_header_left_rl.setOnClickListener(this)   //左
        invoice_header_right_rl.setOnClickListener(this)  //右
        invoice_type_left_rl.setOnClickListener(this)     //左
        invoice_type_right_rl.setOnClickListener(this)    //右
        invoice_receiver_left_rl.setOnClickListener(this) //左
        invoice_receiver_right_rl.setOnClickListener(this)//右
        invoice_commit_tv.setOnClickListener(this)
        company_name_rv.setOnClickListener(this)
        company_rl.setOnClickListener(this)


        // The name field cannot be typed into, so it is only filled by a header event; this hint
        // replaces the one set by the changeViewUIHideen call above and lasts until the next
        // toggle or event calls it again.
        company_name_edit.hint = "请点击按钮选择公司"
        company_name_edit.isEnabled = false
        company_name_edit.isClickable = false
        company_name_edit.isFocusable = false
        company_name_edit.isFocusableInTouchMode = false
        company_name_edit.setOnClickListener(null)
        // Events whose headerDto is null are ignored. A non-null one sets headerType from its type
        // ("1" means company, anything else personal), refreshes visibility first, then fills
        // every field, including fields of rows that end up hidden.
        RxBusX.getInstance().toObservable(this, HeaderInvoiceEevent::class.java).subscribe {
            if (it.headerDto != null) {
                val dto = it.headerDto
                headerType = if (dto!!.type == "1") {
                    1
                } else
                    2
                changeViewUIHideen()
                company_name_edit.setText(dto!!.name)
                company_taxnumber_edit.setText(dto!!.dutyParagraph)
                company_bank_edit.setText(dto!!.bankInfo)
                company_bankaccount_edit.setText(dto!!.cardNo)
                company_adress_edit.setText(dto!!.regAddr)
                company_phone_edit.setText(dto!!.phone)
                // A non-empty signUrl replaces the current image instead of being appended,
                // keeping the list at one entry; an empty one leaves any earlier image in place.
                if (dto!!.signUrl!!.length > 0) {
                    list.clear()
                    list.add(dto!!.signUrl!!)
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()

            R.id.invoice_commit_tv -> {
                checkCurrentEditTextView()
            }
            // Opens the header list without "canSelected", while the company rows below pass true.
            R.id.right_top_invoice_rl -> {
                startActivity(Intent(context, InvoiceHeaderActivity::class.java))
            }
            R.id.company_name_rv,
            R.id.company_rl -> {
                val intent = Intent(context, InvoiceHeaderActivity::class.java)
                intent.putExtra("canSelected", true)
                startActivity(intent)
            }

            // The six toggle rows share one handler that sets the matching flag and redraws.
            R.id.invoice_header_left_rl,
            R.id.invoice_header_right_rl,
            R.id.invoice_type_left_rl,
            R.id.invoice_type_right_rl,
            R.id.invoice_receiver_left_rl,
            R.id.invoice_receiver_right_rl,
            -> {
                invoiceButtonClick(v.id)
            }
        }
    }

    private fun invoiceButtonClick(@IdRes invoiceId: Int?) {
        // Each id changes exactly one flag and leaves the other two as they are; an unknown id
        // changes nothing but still triggers the redraw.
        when (invoiceId) {
            R.id.invoice_header_left_rl -> {
                headerType = 1
            }

            R.id.invoice_header_right_rl -> {
                headerType = 2
            }

            R.id.invoice_type_left_rl -> {
                invoiceType = 1
            }

            R.id.invoice_type_right_rl -> {
                invoiceType = 2
            }

            R.id.invoice_receiver_left_rl -> {    //电子邮箱
                receiveType = 1
            }

            R.id.invoice_receiver_right_rl -> {    //邮寄地址
                receiveType = 2
            }
        }
        // Redraws after every tap, e.g. tapping invoice_type_right_rl with headerType 1 reveals
        // the bank, account, address, phone and image rows.
        changeViewUIHideen()
    }

    private fun changeViewUIHideen() {
        // Each pair of radio-style images is set together so exactly one side shows the selected
        // drawable.
        if (headerType == 1) {
            invoice_header_left_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            invoice_header_right_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal))
            company_name_edit.hint = "请填写公司名称（必填）"
        } else {
            invoice_header_right_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            invoice_header_left_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal))
            company_name_edit.hint = "请填写姓名（必填）"
        }
        if (invoiceType == 1) {
            invoice_type_left_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            invoice_type_right_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal))
        } else {
            invoice_type_right_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            invoice_type_left_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal))
        }

        // Only the chosen delivery row is visible; both hints are still rewritten so the required
        // marker moves with the choice.
        if (receiveType == 1) {
            invoice_receiver_left_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            invoice_receiver_right_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal))

            receive_mail_rl.visibility = View.VISIBLE
            receive_adress_rl.visibility = View.GONE

            receive_mail_et.hint = "电子邮箱（必填）"
            receive_adress_et.hint = "详细地址（选填）"
        } else {
            invoice_receiver_right_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            invoice_receiver_left_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal))

            receive_adress_rl.visibility = View.VISIBLE
            receive_mail_rl.visibility = View.GONE

            receive_mail_et.hint = "电子邮箱（选填）"
            receive_adress_et.hint = "详细地址（必填）"
        }
        // A personal header hides the invoice type row and all company extras regardless of
        // invoiceType, but invoiceType keeps its value, so switching back to company restores the
        // previous special or ordinary layout.
        if (headerType == 1) {
            invoiceType_rl.visibility = View.VISIBLE
            company_taxnumber_rl.visibility = View.VISIBLE
            if (invoiceType == 1) {
                company_bank_rl.visibility = View.GONE
                company_bankaccount_rl.visibility = View.GONE
                company_adress_rl.visibility = View.GONE
                company_phone_rl.visibility = View.GONE
                picture_recycler_rl.visibility = View.GONE
            } else {
                company_bank_rl.visibility = View.VISIBLE
                company_bankaccount_rl.visibility = View.VISIBLE
                company_adress_rl.visibility = View.VISIBLE
                company_phone_rl.visibility = View.VISIBLE
                picture_recycler_rl.visibility = View.VISIBLE
            }
        } else {
            invoiceType_rl.visibility = View.GONE
            company_taxnumber_rl.visibility = View.GONE

            company_bank_rl.visibility = View.GONE
            company_bankaccount_rl.visibility = View.GONE
            company_adress_rl.visibility = View.GONE
            company_phone_rl.visibility = View.GONE
            picture_recycler_rl.visibility = View.GONE
        }
    }

    private fun checkCurrentEditTextView() {
        // Checks run in display order and stop at the first empty field with a toast and an early
        // return, so nothing is sent until all required fields for the current flags are filled.
        if (headerType == 1) {
            if (invoiceType == 1) {
                if (StringUtil.isNullOrEmpty(company_name_edit.text)) {
                    ToastUtils.showToast(context, "请填写公司名称")
                    return
                }
                if (StringUtil.isNullOrEmpty(company_taxnumber_edit.text)) {
                    ToastUtils.showToast(context, "请填写公司税号")
                    return
                }
            } else {
                if (StringUtil.isNullOrEmpty(company_name_edit.text)) {
                    ToastUtils.showToast(context, "请填写公司名称")
                    return
                }
                if (StringUtil.isNullOrEmpty(company_taxnumber_edit.text)) {
                    ToastUtils.showToast(context, "请填写公司税号")
                    return
                }
                if (StringUtil.isNullOrEmpty(company_bank_edit.text)) {
                    ToastUtils.showToast(context, "请填写公司开户行")
                    return
                }
                if (StringUtil.isNullOrEmpty(company_bankaccount_edit.text)) {
                    ToastUtils.showToast(context, "请填写公司开户行账号")
                    return
                }
                if (StringUtil.isNullOrEmpty(company_adress_edit.text)) {
                    ToastUtils.showToast(context, "请填写公司注册地址")
                    return
                }
                if (StringUtil.isNullOrEmpty(company_phone_edit.text)) {
                    ToastUtils.showToast(context, "请填写公司电话")
                    return
                }
                // A special invoice also needs an uploaded image; list is only filled by
                // showImgUrl or a header event.
                if (list.size == 0) {
                    ToastUtils.showToast(context, "请上传一般纳税人证明")
                    return
                }
            }
        } else {
            if (StringUtil.isNullOrEmpty(company_name_edit.text)) {
                ToastUtils.showToast(context, "请填写公司名称")
                return
            }
        }
        if (receiveType == 1) {
            if (StringUtil.isNullOrEmpty(receive_mail_et.text)) {
                ToastUtils.showToast(context, "请填写邮箱地址")
                return
            }
        } else {
            if (StringUtil.isNullOrEmpty(receive_adress_et.text)) {
                ToastUtils.showToast(context, "请填写邮寄地址")
                return
            }
        }
        // LinkedHashMap keeps insertion order, so the JSON keys come out in the order they are put
        // here.
        val params = LinkedHashMap<String, String?>()
        var orderId = ""
        // Joins the order ids with commas, e.g. ids 7, 9, 12 give "7,9,12"; an empty orders_list
        // skips the loop, so first() is never called and bussIds is "".
        for (item in orders_list) {
            orderId += if (item.orderId == orders_list.first().orderId) {
                "${item.orderId}"
            } else {
                ",${item.orderId}"
            }
        }

        params["bussIds"] = orderId

        // Only the fields that belong to the visible rows are sent, so text left in hidden fields
        // by an earlier event or toggle is dropped.
        if (headerType == 1) {    // 公司
            params["type"] = "1"
            if (invoiceType == 1) {
                params["invoiceType"] = "1"
                params["name"] = company_name_edit.text.toString()
                params["dutyParagraph"] = company_taxnumber_edit.text.toString()
            } else {
                params["invoiceType"] = "2"
                params["name"] = company_name_edit.text.toString()
                params["dutyParagraph"] = company_taxnumber_edit.text.toString()
                params["bankInfo"] = company_bank_edit.text.toString()
                params["cardNo"] = company_bankaccount_edit.text.toString()
                params["regAddr"] = company_adress_edit.text.toString()
                params["phone"] = company_phone_edit.text.toString()
                if (list.size > 0) {
                    params["signUrl"] = list.first()
                }
            }
        } else { //个人
            params["type"] = "2"
            params["name"] = company_name_edit.text.toString()
        }
        // invoiceCarrier mirrors receiveType: 1 sends email, 2 sends sendAddr, never both.
        if (receiveType == 1) {
            params["invoiceCarrier"] = "1"
            params["email"] = receive_mail_et.text.toString()
        } else {
            params["invoiceCarrier"] = "2"
            params["sendAddr"] = receive_adress_et.text.toString()
        }

        if (meterId.isNotEmpty()) {
            params["meterId"] = meterId
        }

        // The whole map is serialized into one JSON object string, which is what the presenter
        // receives.
        val json = Gson().toJson(params)
        presenter?.requestAddInvoiceData(json)
    }

    /**
     * Hands the viewer the full URL list plus the tapped index, so it can page through all loaded
     * images.
     */
    private fun viewPluImg(position: Int) {
        val intent = Intent(context, PlusPictrueActivity::class.java)
        intent.putStringArrayListExtra("img_list", list)
        intent.putExtra("position", position)
        startActivity(intent)
    }

    /**
     * Builds the bottom popup anchored on root at full width; window is null only when context is
     * null.
     */
    @SuppressLint("InflateParams")
    private fun initHeadPop() {
        val inflater = LayoutInflater.from(context)
        val inflate = inflater.inflate(R.layout.edit_img_pop_layout, null)
        val photoTv = inflate.findViewById<TextView>(R.id.edit_pop_photo)
        val pictureTv = inflate.findViewById<TextView>(R.id.edit_pop_picture)
        val cancelTv = inflate.findViewById<TextView>(R.id.edit_pop_cancel)
        val window = context?.let { PopupUtils.showWindow(it, inflate, root,Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) }

        photoTv.setOnClickListener {
            // The popup closes only after permission is granted and the picker is launched; on
            // denial it stays open and shows a toast.
            RxPermissions(context)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}
                    // RxPermissions emits one Boolean per request, true only when every listed
                    // permission is granted; the cast routes it to the Boolean overload below,
                    // which Kotlin picks as the more specific match, so this does not recurse.
                    override fun onNext(o: Any) {
                        onNext(o as Boolean)
                    }
                    fun onNext(aBoolean: Boolean) {
                        if (aBoolean) {
                            getPicFromCamera()
                            window!!.dismiss()
                        } else {
                            ToastUtils.showToast(context, "请开启相机权限")
                        }
                    }
                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })

        }

        pictureTv.setOnClickListener {
            // Same permission pair as the camera button, so the album path also needs camera
            // permission to proceed.
            RxPermissions(context)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(o: Any) {
                        onNext(o as Boolean)
                    }

                    fun onNext(aBoolean: Boolean) {
                        if (aBoolean) {
                            getPicFromAlbum()
                            window!!.dismiss()
                        } else {
                            ToastUtils.showToast(context, "请开启相机权限")
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
        }

        // Dismisses without picking anything; list and listPart are untouched.
        cancelTv.setOnClickListener {
            window!!.dismiss()
        }
    }

    //相册
    fun getPicFromAlbum() {
        // Opens a single-image gallery without the in-grid camera tile and returns directly on the
        // first pick.
        PictureSelector.create(this@AddInvoiceActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxTotal - list.size)
            .isDisplayCamera(false)
            .isDirectReturnSingle(true)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    listPart.clear()
                    for (media in result) {

                        // Fills a zero width or height by reading the file, choosing the image or
                        // video probe by mime type.
                        if (media != null && (media.width == 0 || media.height == 0)) {
                            if (PictureMimeType.isHasImage(media.mimeType)) {
                                val imageExtraInfo =
                                    MediaUtils.getImageSize(
                                        this@AddInvoiceActivity,
                                        media.path
                                    )
                                media.width = imageExtraInfo.width
                                media.height = imageExtraInfo.height
                            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                                val videoExtraInfo =
                                    MediaUtils.getVideoSize(
                                        this@AddInvoiceActivity,
                                        media.path
                                    )
                                media.width = videoExtraInfo.width
                                media.height = videoExtraInfo.height
                            }
                        }

                        // Prefers the cropped file when a crop path exists, otherwise the real
                        // path of the original.
                        val str =
                            if (StringUtil.isNullOrEmpty(media!!.cutPath)) {
                                media.realPath
                            } else {
                                media.cutPath
                            }
                        val file = FileUtil.getFileByPath(str)
                        // Every file is compressed before upload, and each part uses the form
                        // field name "file" with the compressed file's name.
                        val resultFile = CompressHelper.getDefault(context).compressToFile(file)
                        val photoRequestBody = RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            resultFile
                        )
                        val photo = MultipartBody.Part.createFormData(
                            "file",
                            resultFile.name,
                            photoRequestBody
                        )
                        listPart.add(photo)
                    }
                    // One upload call per result, carrying all parts built in this callback; parts
                    // from earlier picks were cleared at the start.
                    presenter!!.batFileUploadJson(listPart)
                }
                override fun onCancel() {}
            })
    }

    // 照相机
    fun getPicFromCamera() {
        // Same pipeline as the album path but always reads realPath, with no crop path check.
        PictureSelector.create(this@AddInvoiceActivity)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    listPart.clear()
                    for (media in result) {
                        if (media.width == 0 || media.height == 0) {
                            if (PictureMimeType.isHasImage(media.mimeType)) {
                                val imageExtraInfo =
                                    MediaUtils.getImageSize(
                                        this@AddInvoiceActivity,
                                        media.path
                                    )
                                media.width = imageExtraInfo.width
                                media.height = imageExtraInfo.height
                            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                                val videoExtraInfo =
                                    MediaUtils.getVideoSize(
                                        this@AddInvoiceActivity,
                                        media.path
                                    )
                                media.width = videoExtraInfo.width
                                media.height = videoExtraInfo.height
                            }
                        }

                        val str = media.realPath
                        val file = FileUtil.getFileByPath(str)
                        val resultFile = CompressHelper.getDefault(context).compressToFile(file)
                        val photoRequestBody = RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            resultFile
                        )
                        val photo = MultipartBody.Part.createFormData(
                            "file",
                            resultFile.name,
                            photoRequestBody
                        )
                        listPart.add(photo)
                    }
                    presenter!!.batFileUploadJson(listPart)
                }

                override fun onCancel() {}
            })

    }


    /**
     * The returned id is not used; an event with selectIndex 1 is posted before the screen closes,
     * so subscribers get it while this activity is finishing.
     */
    override fun showCommit(id: String) {
        val rxBusEevent = HeaderInvoiceEevent()
        rxBusEevent.selectIndex = 1
        RxBusX.getInstance().post(rxBusEevent)
        finish()
    }

    override fun showErrorMsg(msg: String) {
        ToastUtils.showToast(context, msg)
    }

    /**
     * Appends rather than replaces, unlike the header event path, and an empty result leaves the
     * grid unchanged.
     */
    override fun showImgUrl(imageList: List<String>) {
        if (imageList.isNotEmpty()) {
            list.addAll(imageList)
            mAdapter!!.notifyDataSetChanged()
        }
    }

}
