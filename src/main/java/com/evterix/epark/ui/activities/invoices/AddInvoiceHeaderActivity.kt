/*
 * Drives a form screen that creates or edits an invoice header of either a company type or a
 * personal type, with an optional single picture. When the launching intent carries "invoiceId",
 * the presenter is asked for that header and showHeaderDetials fills the form. Each toggle click
 * only updates headerType or receiveType and then calls changeViewUIHideen, which redraws all
 * dependent views from those two fields. A picture goes through a popup, a permission request,
 * PictureSelector, compression and a multipart upload, and showImgUrl adds the resulting URLs to
 * the grid list. Saving validates the fields, serializes them to JSON for the presenter, and
 * showCommit closes the screen.
 */
package com.evterix.epark.ui.activities.invoices

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.InvoiceHeaderListDto
import com.evterix.epark.bean.InvoiceListDto
import com.evterix.epark.mvp.contracts.InvoiceAddContract
import com.evterix.epark.mvp.presenters.InvoiceAddPresenter
import com.evterix.epark.ui.activities.companymanager.PlusPictrueActivity
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.CompressHelper
import com.evterix.epark.utils.DensityUtil
import com.evterix.epark.utils.FileUtil
import com.evterix.epark.utils.GlideEngine
import com.evterix.epark.utils.PopupUtils
import com.evterix.epark.utils.SnackBarUtil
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

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as its own click listener and as the presenter's view, so results from InvoiceAddPresenter
 * arrive through the overridden show* callbacks.
 */
class AddInvoiceHeaderActivity :BaseActivity(),View.OnClickListener,InvoiceAddContract.InvoiceAddView{

    /**
     * -1 marks a new header; any other value is sent as "id" on save so the presenter call edits
     * that header.
     */
    private var invoiceId=-1
    private lateinit var invoice_commit_tv:TextView             //提交按钮
    private lateinit var navigation_title:TextView              //标题
    private lateinit var picture_recycler:RecyclerView          //照片列表
    private lateinit var back:RelativeLayout                    //头部返回
    private lateinit var invoice_header_left_rl:LinearLayout    //发票抬头公司
    private lateinit var invoice_header_right_rl:LinearLayout   //发票抬头个人
    private lateinit var invoice_type_left_rl:LinearLayout      //发票内容-左侧选项
    private lateinit var invoice_type_right_rl:LinearLayout      //发票内容-右侧选项
    private lateinit var invoice_receiver_left_rl:LinearLayout  //接收方式-邮件
    private lateinit var invoice_receiver_right_rl:LinearLayout  //接受方式-邮寄


    private lateinit var company_name_edit:EditText             //发票抬头名称
    private lateinit var invoiceType_rl:RelativeLayout          //选择发票内容
    private lateinit var right_top_invoice_rl:RelativeLayout         //右上角发票 标示
    private lateinit var company_name_rv:RelativeLayout         //公司抬头
    private lateinit var total_money_rl:RelativeLayout          //总金额
    private lateinit var bottom_invoive_receiver_ll:LinearLayout  //发票接受方式
    private lateinit var company_phone_edit:EditText            //企业电话信息的

    private lateinit var invoice_header_left_img:ImageView      //发票抬头公司-是否选择
    private lateinit var invoice_header_right_img:ImageView     //发票抬头个人-是否选择

    private lateinit var invoice_receiver_left_img:ImageView    //接受方式-邮件
    private lateinit var invoice_receiver_right_img:ImageView   //接受方式-邮寄

    private lateinit var receive_mail_rl:RelativeLayout         //电子邮箱
    private lateinit var receive_adress_rl:RelativeLayout       //详细地址
    private lateinit var  receive_mail_et:EditText              //填写你邮箱
    private lateinit var receive_adress_et:EditText             //填写详细地址

    private lateinit var company_taxnumber_rl:RelativeLayout     //企业税号
    private lateinit var company_bank_rl:RelativeLayout          //开户银行
    private lateinit var company_bankaccount_rl:RelativeLayout   //开户银行账户
    private lateinit var company_adress_rl:RelativeLayout        //企业注册地址
    private lateinit var company_phone_rl:RelativeLayout         //企业电话
    private lateinit var picture_recycler_rl:RelativeLayout     //相册

    private lateinit var company_taxnumber_edit:EditText             //企业税号
    private lateinit var company_bank_edit:EditText          //开户银行
    private lateinit var company_bankaccount_edit:EditText   //开户银行账户
    private lateinit var company_adress_edit:EditText        //企业注册地址

    /**
     * 1 is the company layout (tax, bank, address, phone and picture rows shown); 2 is the
     * personal layout (name only).
     */
    private var headerType=1                                      //抬头类型
    /**
     * 0 until the user taps a receiver option; 1 is the email option, 2 is the postal option, and
     * 0 is drawn like 2 because changeViewUIHideen only tests for 1.
     */
    private var receiveType=0                                    //发票接收
    private lateinit var root:LinearLayout                       //根布局

    private var headerDto:InvoiceListDto?=null                    //抬头数据

    /**
     * Created in initView; the grid's add cell opens the picture popup and other cells open the
     * full-screen viewer.
     */
    private var mAdapter        : GridImageAdapter?                                   = null//相册adapter
    /**
     * Image URLs shown in the grid and sent as signUrl; filled by showHeaderDetials and
     * showImgUrl, and only the first entry is uploaded with the form.
     */
    private var list            : MutableList<String>                                         = ArrayList()    //处理后图片地址
    /**
     * Passed to the adapter as its selection limit, so the grid offers one picture.
     */
    private val maxTotal        : Int                                                 = 1                     //最大选择图片数量
    /**
     * Multipart parts of the latest pick; cleared at the start of each picker result so only that
     * batch is uploaded.
     */
    private var listPart        : MutableList<MultipartBody.Part>                                     = ArrayList()
    private var presenter:InvoiceAddPresenter?=null

    /**
     * Binds every view before initView runs, because initView and changeViewUIHideen touch the
     * lateinit fields and would throw if any were still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.addinvoice_acticty_layout)
        invoice_commit_tv=findViewById(R.id.invoice_commit_tv)
        navigation_title=findViewById(R.id.navigation_title)
        picture_recycler=findViewById(R.id.picture_recycler)
        back=findViewById(R.id.back)
        invoice_header_left_rl=findViewById(R.id.invoice_header_left_rl)
        invoice_header_right_rl=findViewById(R.id.invoice_header_right_rl)
        invoice_type_left_rl=findViewById(R.id.invoice_type_left_rl)
        invoice_type_right_rl=findViewById(R.id.invoice_type_right_rl)
        invoice_receiver_left_rl=findViewById(R.id.invoice_receiver_left_rl)
        invoice_receiver_right_rl=findViewById(R.id.invoice_receiver_right_rl)
        company_name_edit=findViewById(R.id.company_name_edit)
        invoiceType_rl=findViewById(R.id.invoiceType_rl)
        right_top_invoice_rl=findViewById(R.id.right_top_invoice_rl)
        company_name_rv=findViewById(R.id.company_name_rv)
        total_money_rl=findViewById(R.id.total_money_rl)
        bottom_invoive_receiver_ll=findViewById(R.id.bottom_invoive_receiver_ll)
        company_phone_edit=findViewById(R.id.company_phone_edit)
        invoice_header_left_img=findViewById(R.id.invoice_header_left_img)
        invoice_header_right_img=findViewById(R.id.invoice_header_right_img)
        invoice_receiver_left_img=findViewById(R.id.invoice_receiver_left_img)
        invoice_receiver_right_img=findViewById(R.id.invoice_receiver_right_img)
        receive_mail_rl=findViewById(R.id.receive_mail_rl)
        receive_adress_rl=findViewById(R.id.receive_adress_rl)
        receive_mail_et=findViewById(R.id.receive_mail_et)
        receive_adress_et=findViewById(R.id.receive_adress_et)
        company_taxnumber_rl=findViewById(R.id.company_taxnumber_rl)
        company_bank_rl=findViewById(R.id.company_bank_rl)
        company_bankaccount_rl=findViewById(R.id.company_bankaccount_rl)
        company_adress_rl=findViewById(R.id.company_adress_rl)
        company_phone_rl=findViewById(R.id.company_phone_rl)
        picture_recycler_rl=findViewById(R.id.picture_recycler_rl)

        company_taxnumber_edit=findViewById(R.id.company_taxnumber_edit)
        company_bank_edit=findViewById(R.id.company_bank_edit)
        company_bankaccount_edit=findViewById(R.id.company_bankaccount_edit)
        company_adress_edit=findViewById(R.id.company_adress_edit)

        root=findViewById(R.id.root)
        // The presenter needs this view before initView, which may already request header details.
        presenter= InvoiceAddPresenter(this)

        initView()
    }

    /**
     * Sets the title by mode, starts loading when editing, draws the default layout, builds the
     * picture grid and installs the listeners.
     */
    private fun initView(){
        invoice_commit_tv.setText("保存")
        if(intent.extras!=null){
            if(intent.extras!=null){
                // Only the key's presence selects edit mode; getIntExtra falls back to 0 if the
                // key exists without an int value.
                if(intent.extras!!.containsKey("invoiceId")){
                    navigation_title.setText("编辑发票抬头")
                    invoiceId = intent.getIntExtra("invoiceId", 0)
                    presenter?.getHeaderDetialsData(invoiceId)
                }else{
                    navigation_title.setText("填写发票信息")
                }
            }
        }else{
            navigation_title.setText("填写发票信息")
        }

        // Draws the initial state: headerType 1 and receiveType 0 give the company layout with the
        // postal option selected.
        changeViewUIHideen()

        // Three-column grid with 8dp spacing converted to pixels for this screen's density.
        picture_recycler.setLayoutManager(FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false))
        picture_recycler.addItemDecoration(GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 8f), false))
        mAdapter                            = GridImageAdapter(context,list).apply {
            this!!.setSelectMax(maxTotal)
        }
        mAdapter!!.setAddImageType(2)
        picture_recycler.setAdapter(mAdapter)
        // Taps on an existing picture open the viewer at that index; taps on the add cell open the
        // camera/album popup.
        mAdapter!!.setOnItemClickListener { view, position -> viewPluImg(position) }
        mAdapter!!.setItemAddListener { view, position -> initHeadPop() }

        back.setOnClickListener(this)
        invoice_header_left_rl.setOnClickListener(this)
        invoice_header_right_rl.setOnClickListener(this)
        invoice_type_left_rl.setOnClickListener(this)
        invoice_type_right_rl.setOnClickListener(this)
        invoice_receiver_left_rl.setOnClickListener(this)
        invoice_receiver_right_rl.setOnClickListener(this)
        invoice_commit_tv.setOnClickListener(this)
        // Keeps the header name on one line by removing a newline the moment it is typed.
        company_name_edit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if(p0==null){
                    return
                }
                // p1 is the start and p3 the count of inserted characters, so this is exactly the
                // newly typed text; typing Enter after "ABC" gives newStr "\n".
                val newStr = p0.toString().substring(p1, p1 + p3)
                if ("\n" == newStr) {
                    //输入了换行符时将其去掉
                    val  str = p0!!.toString().replaceFirst("\n","")
                    company_name_edit.setText(str)
                    // Puts the cursor back at the end, since setText would otherwise move it to
                    // the start.
                    company_name_edit.setSelection(str.length)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    /**
     * Maps each clickable view to an action; the six option rows become numeric tags handled by
     * invoiceButtonClick.
     */
    override fun onClick(v: View) {
        when(v.getId()){
            R.id.back            ->finish()
            R.id.invoice_commit_tv  ->checkCurrentEditTextView()
            R.id.invoice_header_left_rl->invoiceButtonClick(1000)
            R.id.invoice_header_right_rl->invoiceButtonClick(1001)
            R.id.invoice_type_left_rl->invoiceButtonClick(1002)
            R.id.invoice_type_right_rl->invoiceButtonClick(1003)
            R.id.invoice_receiver_left_rl->invoiceButtonClick(1004)
            R.id.invoice_receiver_right_rl->invoiceButtonClick(1005)
        }
    }

    /**
     * 1000/1001 set the header type and 1004/1005 set the receiver type; a tag without a branch
     * changes neither and only redraws.
     */
    private fun invoiceButtonClick(tag:Int?){
        when (tag) {
            1004 ->{
                //邮箱接受方式
                receiveType=1
            }
            1005 ->{
                receiveType=2
            }
            1000->{
                headerType=1
            }
            1001->{
                headerType=2
            }
        }
        changeViewUIHideen()
    }

    /**
     * Rebuilds the whole visible state from headerType and receiveType, so it can be called any
     * number of times and in any order after a field change.
     */
    private fun changeViewUIHideen(){
        // These five views are hidden in every state this method produces.
        invoiceType_rl.setVisibility(GONE)
        right_top_invoice_rl.setVisibility(GONE)
        company_name_rv.setVisibility(GONE)
        total_money_rl.setVisibility(GONE)
        bottom_invoive_receiver_ll.setVisibility(GONE)
        company_phone_edit.setHint("请填写公司电话（必填）")
        if(headerType==1){
            invoice_header_left_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            invoice_header_right_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal))
            company_name_edit.setHint("请填写公司名称（必填）")
        }else{
            invoice_header_right_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            invoice_header_left_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal))
            company_name_edit.setHint("请填写姓名（必填）")
        }
        // Email mode shows the email row and makes email required; every other value shows the
        // address row and makes the address required.
        if(receiveType==1){
            invoice_receiver_left_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            invoice_receiver_right_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal))
            receive_mail_rl.setVisibility(VISIBLE)
            receive_adress_rl.setVisibility(GONE)
            receive_mail_et.setHint("电子邮箱（必填）")
            receive_adress_et.setHint("详细地址（选填）")
        }else {
            invoice_receiver_right_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            invoice_receiver_left_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal))
            receive_adress_rl.setVisibility(VISIBLE)
            receive_mail_rl.setVisibility(GONE)
            receive_mail_et.setHint("电子邮箱（选填）")
            receive_adress_et.setHint("详细地址（必填）")

        }

        // The company-only rows, including the picture grid, are shown only for type 1; switching
        // to personal hides them but keeps their typed text.
        if(headerType==1){
            company_taxnumber_rl.setVisibility(VISIBLE)
            company_bank_rl.setVisibility(VISIBLE)
            company_bankaccount_rl.setVisibility(VISIBLE)
            company_adress_rl.setVisibility(VISIBLE)
            company_phone_rl.setVisibility(VISIBLE)
            picture_recycler_rl.setVisibility(VISIBLE)
        }else{
            company_taxnumber_rl.setVisibility(GONE)
            company_bank_rl.setVisibility(GONE)
            company_bankaccount_rl.setVisibility(GONE)
            company_adress_rl.setVisibility(GONE)
            company_phone_rl.setVisibility(GONE)
            picture_recycler_rl.setVisibility(GONE)
        }

    }

    /**
     * Validates the fields required for the current header type, stopping at the first empty one
     * with a toast, then builds the request body and hands it to the presenter.
     */
    private fun checkCurrentEditTextView(){
        // Company checks run in form order: name, tax number, bank, account, registered address,
        // phone; only the first missing field is reported.
        if(headerType==1){
            if(StringUtil.isNullOrEmpty(company_name_edit.text)){
                ToastUtils.showToast(context,"请填写公司名称")
                return
            }
            if(StringUtil.isNullOrEmpty(company_taxnumber_edit.text)){
                ToastUtils.showToast(context,"请填写公司税号")
                return
            }
            if(StringUtil.isNullOrEmpty(company_bank_edit.text)){
                ToastUtils.showToast(context,"请填写公司开户行")
                return
            }
            if(StringUtil.isNullOrEmpty(company_bankaccount_edit.text)){
                ToastUtils.showToast(context,"请填写公司开户行账号")
                return
            }
            if(StringUtil.isNullOrEmpty(company_adress_edit.text)){
                ToastUtils.showToast(context,"请填写公司注册地址")
                return
            }
            if(StringUtil.isNullOrEmpty(company_phone_edit.text)){
                ToastUtils.showToast(context,"请填写公司电话")
                return
            }
        }else{
            if(StringUtil.isNullOrEmpty(company_name_edit.text)){
                ToastUtils.showToast(context,"请填写公司名称")
                return
            }
        }
        // LinkedHashMap keeps insertion order, so the JSON keys come out as id (when editing),
        // type, then the name and company fields.
        val uploadMap=LinkedHashMap<String,Any>()
        // Example: editing header 7 as a personal header produces
        // {"id":7,"type":"2","name":"..."}; id is an Int while type is sent as the string "1" or
        // "2".
        if(invoiceId!=-1){
            uploadMap.put("id",invoiceId)
        }

        if(headerType==1){
            uploadMap.put("type","1")

            uploadMap.put("name",company_name_edit.text.toString())
            uploadMap.put("dutyParagraph",company_taxnumber_edit.text.toString())
            uploadMap.put("bankInfo",company_bank_edit.text.toString())
            uploadMap.put("cardNo",company_bankaccount_edit.text.toString())
            uploadMap.put("regAddr",company_adress_edit.text.toString())
            uploadMap.put("phone",company_phone_edit.text.toString())
            // Only the first URL is sent; a header with no picture omits signUrl entirely instead
            // of sending an empty value.
            if(list.size>0){
                uploadMap.put("signUrl",list.first().toString())
            }
        }else{
            uploadMap.put("type","2")


            uploadMap.put("name",company_name_edit.text.toString())
        }
        val gson= Gson().toJson(uploadMap)
        presenter?.editHeaderInvoiceData(gson)
    }


    /**
     * Opens PlusPictrueActivity with the full URL list and the tapped index; the cast holds
     * because list is created as an ArrayList.
     */
    private fun viewPluImg(position:Int){
        val intent= Intent(context, PlusPictrueActivity::class.java)
        intent.putStringArrayListExtra("img_list",list as ArrayList<String>)
        intent.putExtra("position",position)
        startActivity(intent)
    }
    /**
     * 绘制pop
     */
    private fun initHeadPop() {
        // Inflated without a parent, then shown through PopupUtils anchored to root at the bottom
        // edge, full width and wrap-content height.
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.edit_img_pop_layout, null)
        val photoTv = layout.findViewById<TextView>(R.id.edit_pop_photo)       //拍照
        val pictureTv = layout.findViewById<TextView>(R.id.edit_pop_picture)     //相册
        val cancelTv = layout.findViewById<TextView>(R.id.edit_pop_cancel)      //取消

        val window =     PopupUtils.showWindow(context,layout,root,Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //相册
        pictureTv.setOnClickListener {
            // A new RxPermissions instance per tap; the snackbar explanation appears only while
            // the permission is still missing, before the system request.
            val rxPer = RxPermissions(context)
            //判断是否获取权限
            if (!rxPer.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                SnackBarUtil.show(context, this@AddInvoiceHeaderActivity.window.decorView,"相册权限说明：", "epark将申请相册权限用于上传一般纳税人证明")       //提示弹框
            }
            // Emits a single Boolean; true opens the album and closes the popup, false leaves the
            // popup open and shows a toast.
            rxPer.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                    }
                    override fun onNext(aBoolean: Boolean) {
                        if (aBoolean) {
                            //申请的权限全部允许
                            getPicFromAlbum()
                            window.dismiss()
                        } else {
                            ToastUtils.showToast(context,"未开启相册权限，无法执行相关操作")
                        }
                    }
                    override fun onError(e: Throwable) {
                    }
                    override fun onComplete() {
                    }
                })

        }
        //拍照
        photoTv.setOnClickListener {
            // Asks for storage and camera together; RxPermissions request with several permissions
            // emits true only when all of them are granted.
            val rxPer = RxPermissions(context)
            //判断是否获取权限
            if (!rxPer.isGranted(Manifest.permission.CAMERA) || !rxPer.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                SnackBarUtil.show(context,  this@AddInvoiceHeaderActivity.window.decorView, "相机、相册权限说明：", "epark将申请相册权限用于拍摄一般纳税人证明及照片存储")       //提示弹框
            }
            rxPer.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                }
                override fun onError(e: Throwable) {
                }
                override fun onComplete() {
                }
                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        //申请的权限全部允许
                        getPicFromCamera()
                        window.dismiss()
                    } else {
                        ToastUtils.showToast(context,"未开启相机、相册权限，无法执行相关操作")
                    }
                }
            })


        }
        //取消
        cancelTv.setOnClickListener{
            window.dismiss()
        }

    }

    /**
     * 相册调用
     */
    fun getPicFromAlbum() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .isDirectReturnSingle(true)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    listPart.clear()
                    for (media in result) {
                        // Fills a missing width or height by reading the file, for an image or a
                        // video by MIME type, so the media item has real dimensions.
                        if (media != null && (media.width == 0 || media.height == 0)) {
                            if (PictureMimeType.isHasImage(media.mimeType)) {
                                val imageSize = MediaUtils.getImageSize(this@AddInvoiceHeaderActivity, media.path)
                                media.width = imageSize.width
                                media.height = imageSize.height
                            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                                val videoSize = MediaUtils.getVideoSize(this@AddInvoiceHeaderActivity, media.path)
                                media.width = videoSize.width
                                media.height = videoSize.height
                            }
                        }

                        // Prefers the cropped file when cutPath is set, otherwise the real path.
                        val file = FileUtil.getFileByPath(if (StringUtil.isNullOrEmpty(media!!.cutPath)) media.realPath else media.cutPath)
                        val compressedFile = CompressHelper.getDefault(context).compressToFile(file)
                        // The compressed file is sent under the form field "file" with its own
                        // name, so the server sees the compressed file name, not the original.
                        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);
                        val filename=compressedFile.name  // 上传使用压缩后文件名
                         val imageFile = MultipartBody.Part.createFormData("file", filename, requestFile)
                        listPart.add(imageFile)
                    }
                    // Uploads all parts of this pick in one call; the presenter's result is
                    // expected back through showImgUrl.
                    presenter!!.batFileUploadJson(listPart)
                }

                override fun onCancel() {

                }
            })
    }
    /**
     * 相机调用
     */
    fun getPicFromCamera(){
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    listPart.clear()
                for (media in result) {
                    if (media.width == 0 || media.height == 0) {
                        if (PictureMimeType.isHasImage(media.mimeType)) {
                            val imageSize = MediaUtils.getImageSize(this@AddInvoiceHeaderActivity, media.path)
                            media.width = imageSize.width
                            media.height = imageSize.height
                        } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                            val videoSize = MediaUtils.getVideoSize(this@AddInvoiceHeaderActivity, media.path)
                            media.width = videoSize.width
                            media.height = videoSize.height
                        }
                    }
                    val file = FileUtil.getFileByPath(media.realPath)
                    val compressedFile = CompressHelper.getDefault(context).compressToFile(file)
                    val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);
                    val filename=compressedFile.name  // 上传使用压缩后文件名
                    val imageFile = MultipartBody.Part.createFormData("file",filename, requestFile)
                    listPart.add(imageFile)
                }
                    presenter!!.batFileUploadJson(listPart)
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * Any successful save closes the screen; the returned id is not used.
     */
    override fun showCommit(id: String) {
        finish()
    }

    /**
     * Sets headerType from the fetched type, where "1" means company and anything else, including
     * a null dto, means personal, and redraws before filling the fields.
     */
    override fun showHeaderDetials(dto: InvoiceHeaderListDto?) {
        super.showHeaderDetials(dto)
        if(dto?.type =="1"){
            headerType=1
        }else{
            headerType=2
        }
        changeViewUIHideen()
        // A null field from the dto reaches setText as null, which an EditText shows as empty
        // text.
        company_name_edit.setText(dto?.name)
        company_taxnumber_edit.setText(dto?.dutyParagraph)
        company_bank_edit.setText(dto?.bankInfo)
        company_bankaccount_edit.setText(dto?.cardNo)
        company_adress_edit.setText(dto?.regAddr)
        company_phone_edit.setText(dto?.phone)
        // A non-empty signUrl is added to the grid list, so saving unchanged resends the same URL
        // as signUrl.
        if(dto?.signUrl!= null&&dto?.signUrl!!.length>0){
            list.add(dto?.signUrl!!)
            mAdapter?.notifyDataSetChanged()
        }


    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context,msg)
    }

    /**
     * Appends the URLs the presenter delivers and refreshes the grid; an empty list changes
     * nothing.
     */
    override fun showImgUrl(imageList: List<String>) {
        if(imageList.isNotEmpty()){
            list.addAll(imageList)
            mAdapter?.notifyDataSetChanged()
        }
    }


}
