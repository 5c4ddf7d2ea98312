/*
 * Shows one room's meter header (usage, spend, balance and balance status) from an EnergyListDto
 * passed in the intent, and lets the user file a top-up request with an amount, a payment method
 * and up to three payment screenshots. Screenshots are picked from the gallery or camera after a
 * runtime permission check. Each batch is compressed, wrapped as multipart parts and handed to the
 * presenter. The presenter returns the uploaded URLs through showImgUrl, which appends them to
 * imageList; the grid adapter shares that same list. On confirm, submit sends roomId,
 * personPayType, imageList and the amount as JSON, and showInfo then opens the request list and
 * closes this screen.
 */
package com.evterix.epark.ui.activities.energymanage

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

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.EnergyListDto
import com.evterix.epark.mvp.contracts.EnergyListContract
import com.evterix.epark.mvp.presenters.EnergyListPresenter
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
import com.evterix.epark.widget.dialogs.DeleteDialog
import com.evterix.epark.widget.dialogs.LoadingDialog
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

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 用量、充值申请
 */
class EnergyCZActivity : BaseActivity(), View.OnClickListener, EnergyListContract.EnergyListView{
    /**
     * Created in onCreate with this activity as its view; results come back through showImgUrl,
     * showInfo, showErrorMsg and the progress callbacks below.
     */
    private var presenter: EnergyListPresenter? = null
    /**
     * Read from the "roomId" extra and sent in the submit JSON, where it is dereferenced with !!,
     * so it must be present by the time the request is confirmed; the list screen is opened with
     * energyDto's roomId instead.
     */
    private var roomId: String? = null
    /**
     * Optional header data; when the extra is absent it stays null and the header views keep their
     * layout defaults.
     */
    private var energyDto: EnergyListDto?=null
    /**
     * Value sent as payType: starts as "BANK" and becomes "BANK", "WXPAY" or "ALIPAY" when the
     * matching payment row is tapped.
     */
    private var personPayType = "BANK"
    /**
     * Holds uploaded screenshot URLs, not local paths: only showImgUrl adds to it, the grid
     * adapter reads the same instance, and submit sends it as attachments.
     */
    private var imageList: MutableList<String> = mutableListOf()
    //选择图片
    private var mAdapter: GridImageAdapter? = null
    /**
     * Screenshot cap, used both as the adapter's select max and to size each gallery pick; with
     * one URL already uploaded the gallery allows 3 - 1 = 2 more.
     */
    private val maxTotal = 3
    /**
     * Parts of the current pick only; each picker result clears it first, so earlier batches are
     * not uploaded again.
     */
    private var listPart: MutableList<MultipartBody.Part> = mutableListOf()
    //获取信息
    private lateinit var energy_img: ImageView
    private lateinit var room_name_tv:TextView
    private lateinit var current_amount_tv:TextView
    private lateinit var balance_tv:TextView
    private lateinit var lastmonth_amount_tv:TextView
    private lateinit var currentmonth_amount_tv:TextView
    private lateinit var lastmonth_money_tv:TextView
    private lateinit var currentmonth_money_tv:TextView
    private lateinit var balance_status_tv:TextView
    private lateinit var back:RelativeLayout
    private lateinit var cz_apply_rl:RelativeLayout
    private lateinit var body_bank_pay_rl:RelativeLayout
    private lateinit var body_wx_rl:RelativeLayout
    private lateinit var body_zfb_pay_rl:RelativeLayout
    private lateinit var cz_apply_tv:TextView
    private lateinit var recycler_img:RecyclerView
    private lateinit var body_bank_img: ImageView
    private lateinit var body_zfb_img: ImageView
    private lateinit var body_wx_img: ImageView
    private lateinit var pay_money_num_et: EditText
    private lateinit var root_cz: LinearLayout
    /**
     * Binds views, fills the header from the intent DTO, registers click handlers and builds the
     * screenshot grid; the grid must be built after imageList is reassigned so both point at one
     * list.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.energy_cz_activity_layout)
        energy_img = this.findViewById(R.id.energy_img)
        room_name_tv =this.findViewById(R.id.room_name_tv)
        current_amount_tv=this.findViewById(R.id.current_amount_tv)
        balance_tv=this.findViewById(R.id.balance_tv)
        lastmonth_amount_tv=this.findViewById(R.id.lastmonth_amount_tv)
        currentmonth_amount_tv=this.findViewById(R.id.currentmonth_amount_tv)
        lastmonth_money_tv=this.findViewById(R.id.lastmonth_money_tv)
        currentmonth_money_tv=this.findViewById(R.id.currentmonth_money_tv)
        balance_status_tv=this.findViewById(R.id.balance_status_tv)
        back=this.findViewById(R.id.back)
        cz_apply_rl=this.findViewById(R.id.cz_apply_rl)
        body_bank_pay_rl=this.findViewById(R.id.body_bank_pay_rl)
        body_wx_rl=this.findViewById(R.id.body_wx_rl)
        body_zfb_pay_rl=this.findViewById(R.id.body_zfb_pay_rl)
        cz_apply_tv=this.findViewById(R.id.cz_apply_tv)
        recycler_img=this.findViewById(R.id.recycler_img)
        body_bank_img=this.findViewById(R.id.body_bank_img)
        body_zfb_img=this.findViewById(R.id.body_zfb_img)
        body_wx_img=this.findViewById(R.id.body_wx_img)
        pay_money_num_et=this.findViewById(R.id.pay_money_num_et)
        root_cz=this.findViewById(R.id.root_cz)
        presenter = EnergyListPresenter(this)
        roomId =  getIntent().getStringExtra("roomId")
        // The cast is to a nullable type, so a missing extra yields null instead of throwing.
        energyDto =getIntent().getSerializableExtra("EnergyListDto") as EnergyListDto?
        if(energyDto!=null){
            // Type "AM" shows R.mipmap.dianbiao; any other type, null included, shows
            // R.mipmap.shuibiao.
            if(energyDto?.type=="AM"){
                energy_img?.setImageResource(R.mipmap.dianbiao)
            }else{
                energy_img?.setImageResource(R.mipmap.shuibiao)
            }
            room_name_tv?.setText(energyDto?.roomName)
            current_amount_tv?.setText("总体用量："+energyDto?.currentAmount)
            balance_tv?.setText(energyDto?.balance)
            lastmonth_amount_tv?.setText("上月用量："+energyDto?.lastMonthAmountStr)
            currentmonth_amount_tv?.setText("本月用量："+energyDto?.currentMonthAmountStr)
            lastmonth_money_tv?.setText("上月花费："+energyDto?.lastMonthMoneyStr)
            currentmonth_money_tv?.setText("本月花费："+energyDto?.currentMonthMoneyStr)
            balance_status_tv?.setText(energyDto?.balanceStatusStr)
            // Only "NOT_ENOUGH" and "OWE" recolor the status text and balance, each with its own
            // color; any other status keeps the layout colors.
            when(energyDto?.balanceStatus){
                "NOT_ENOUGH"->{
                    balance_status_tv.setTextColor(CommonUtil.getColor(R.color.color_F77802));
                    balance_tv?.setTextColor(CommonUtil.getColor(R.color.color_F77802))
                }
                "OWE"->{
                    balance_status_tv.setTextColor(CommonUtil.getColor(R.color.cal_color_red));
                    balance_tv?.setTextColor(CommonUtil.getColor(R.color.cal_color_red))
                }
                else->{

                }
            }
        }
        back.setOnClickListener(this)
        cz_apply_rl.setOnClickListener(this)
        body_bank_pay_rl.setOnClickListener(this)
        body_wx_rl.setOnClickListener(this)
        body_zfb_pay_rl.setOnClickListener(this)
        cz_apply_tv.setOnClickListener(this)
        // Fresh lists are made before the adapter is created so the adapter holds this exact
        // imageList; reassigning imageList later would detach the grid from the URLs that
        // showImgUrl appends.
        listPart = mutableListOf()
        imageList= mutableListOf()
        // Three-column vertical grid with zero spacing between tiles.
        val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recycler_img.setLayoutManager(manager)
        recycler_img.addItemDecoration(GridSpacingItemDecoration(3, DensityUtil.dip2px(this,0F), false))
        mAdapter = GridImageAdapter(context, imageList)
        mAdapter?.setSelectMax(maxTotal)
        recycler_img.setAdapter(mAdapter)
        // Tapping an existing tile opens the viewer at that index; tapping the add tile opens the
        // gallery/camera popup.
        mAdapter?.setOnItemClickListener(object :GridImageAdapter.OnItemClickListener{
            override fun onItemClick(v: View?, position: Int) {
                //查看已经选择的图片
                viewPluImg(position)
            }
        }
        )
        mAdapter?.setItemAddListener(object: GridImageAdapter.onItemAddListener {
            override fun onItemAdd(v: View?, position: Int) {
                initHeadPop()
            }
        })
    }
    /**
     * Handles back, the request-list link, the three payment rows and the submit button.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back->{
                this.finish()
            }
            R.id.cz_apply_rl->{
                // Opens the request list for energyDto's roomId; without a DTO the extra is null.
                var i= Intent(context,EnergyCZListActivity::class.java)
                i.putExtra("roomId", energyDto?.roomId)
                startActivity(i)
            }
            // Each payment row first resets all three icons through initSelectImg and then marks
            // its own, so only one shows as selected.
            R.id.body_bank_pay_rl->{//银行卡缴费
                personPayType = "BANK"
                initSelectImg()
                body_bank_img.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            }
            R.id.body_wx_rl->{//微信缴费
                personPayType = "WXPAY"
                initSelectImg()
                body_wx_img.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            }
            R.id.body_zfb_pay_rl->{//支付宝缴费
                personPayType = "ALIPAY"
                initSelectImg()
                body_zfb_img.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select))
            }
            // Checks run in order: an amount must be entered, then at least one screenshot URL
            // must exist; the amount is sent as the raw entered text with no numeric check here.
            R.id.cz_apply_tv->{
                if(StringUtil.isNullOrEmpty(pay_money_num_et.text)){
                    ToastUtils.showToast(context,"请输入充值金额")
                    return
                }
                if(imageList.size==0){
                    ToastUtils.showToast(context,"请上传支付截图")
                    return
                }
                // The payload is built inside the confirm listener, so payType, attachments and
                // amount are read at confirm time, not when the button was pressed.
                var deleteDialog= DeleteDialog(context, "确定发起充值申请吗？")
                deleteDialog.show()
                deleteDialog.setListener {
                        // LinkedHashMap keeps insertion order in the JSON, e.g.
                        // {"roomId":"r1","payType":"WXPAY","attachments":["u1","u2"],"money":"50"}.
                        val dataMap = java.util.LinkedHashMap<String, Any>()
                        dataMap["roomId"] = roomId!!
                        dataMap["payType"] = personPayType
                        dataMap["attachments"] = imageList
                        dataMap["money"] = pay_money_num_et.text.toString()
                        val json = Gson().toJson(dataMap)
                        presenter?.requestCZApplyData(json)
                }
            }
        }
    }
    //查看图片
    private fun viewPluImg(position: Int) {
        // Passes the whole URL list plus the tapped index; the cast works because mutableListOf
        // creates a java.util.ArrayList.
        val intent = Intent(context, PlusPictrueActivity::class.java)
        intent.putStringArrayListExtra("img_list", imageList as ArrayList<String>?)
        intent.putExtra("position", position)
        startActivity(intent)
    }
    /**
     * Shows a bottom, full-width popup anchored to root_cz offering camera, gallery or cancel.
     */
    private fun initHeadPop() {
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.edit_img_pop_layout, null)
        val edit_pop_photo = contentView.findViewById<TextView>(R.id.edit_pop_photo)
        val edit_pop_picture = contentView.findViewById<TextView>(R.id.edit_pop_picture)
        val edit_pop_cancel = contentView.findViewById<TextView>(R.id.edit_pop_cancel)
        val popWindow = PopupUtils.showWindow(context, contentView, root_cz, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        edit_pop_picture.setOnClickListener {
            // The explanatory snackbar appears only when read permission is not yet granted; the
            // request runs either way, and the popup is dismissed only on grant, so on denial it
            // stays open with a toast.
            val permissions = RxPermissions(context!!)
            val permission = permissions.isGranted("android.permission.READ_EXTERNAL_STORAGE")
            if (!permission) {
                SnackBarUtil.show(context, window.decorView, "相册权限说明：", "用于上传对公转账凭证")
            }
            permissions.request("android.permission.READ_EXTERNAL_STORAGE").subscribe(object : io.reactivex.Observer<Boolean>{
                override fun onSubscribe(d: Disposable) {

                }
                override fun onNext(it: Boolean) {
                    if (it) {
                        getPicFromAlbum()
                        popWindow.dismiss()
                    } else {
                        ToastUtils.showToast(context, "未开启相册权限，无法执行相关操作")
                    }
                }
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })

        }
        //相机
        edit_pop_photo.setOnClickListener {
            // The camera path needs both write storage and camera; RxPermissions emits one Boolean
            // for a multi-permission request, true only when all are granted.
            val permissions = RxPermissions(context!!)
            val writePermission = permissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")
            val cameraPermission = permissions.isGranted("android.permission.CAMERA")
            if (!cameraPermission || !writePermission) {
                SnackBarUtil.show(context, window.decorView, "相机、相册权限说明：", "用于上传对公转账凭证")
            }
            permissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").subscribe(object : io.reactivex.Observer<Boolean>{
                override fun onSubscribe(d: Disposable) {

                }
                override fun onNext(it: Boolean) {
                    if (it) {
                        getPicFromCamera()
                        popWindow.dismiss()
                    } else {
                        ToastUtils.showToast(context, "未开启相机、相册权限，无法执行相关操作")
                    }
                }
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }
            })

        }
        edit_pop_cancel.setOnClickListener { popWindow.dismiss() }
    }
    /**
     * Opens a multi-select image gallery, without a camera tile, limited to the slots still free
     * under maxTotal.
     */
    fun getPicFromAlbum() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                .setMaxSelectNum(maxTotal - imageList.size) // 最大图
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .forResult(object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        // For each pick: fill in a missing width or height from the file, take the
                        // cropped path when there is one, compress, and wrap the file as a "file"
                        // form part; the whole batch then goes to the presenter in one call.
                        listPart.clear()
                        for (localMedia in result!!) {
                            if (localMedia.width == 0 || localMedia.height == 0) {
                                if (PictureMimeType.isHasImage(localMedia.mimeType)) {
                                    val imageExtraInfo = MediaUtils.getImageSize(this@EnergyCZActivity, localMedia.path)
                                    localMedia.width = imageExtraInfo.width
                                    localMedia.height = imageExtraInfo.height
                                } else if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
                                    val videoExtraInfo = MediaUtils.getVideoSize(this@EnergyCZActivity, localMedia.path)
                                    localMedia.width = videoExtraInfo.width
                                    localMedia.height = videoExtraInfo.height
                                }
                            }
                            // cutPath is used only when non-empty; otherwise realPath is the
                            // source file.
                            var file = FileUtil.getFileByPath(if (StringUtil.isNullOrEmpty(localMedia.cutPath)) localMedia.realPath else localMedia.cutPath)
                            file = CompressHelper.getDefault(context).compressToFile(file)
                            // The part body's media type comes from MultipartBody.FORM, that is
                            // multipart/form-data.
                            val photoRequestBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file)
                            val body = MultipartBody.Part.createFormData("file", file.name, photoRequestBody)
                            listPart.add(body)
                        }
                        // The upload is asynchronous; the resulting URLs arrive later in
                        // showImgUrl, not here.
                        presenter?.batFileUploadJson(listPart)
                    }

                    override fun onCancel() {
                    }

                })
    }

    /**
     * Single camera capture with the same compress-and-upload steps as the gallery path, except
     * that the file is always taken from realPath.
     */
    fun getPicFromCamera() {
        PictureSelector.create(this@EnergyCZActivity)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        listPart.clear()
                        for (localMedia in result!!) {
                            if (localMedia.width == 0 || localMedia.height == 0) {
                                if (PictureMimeType.isHasImage(localMedia.mimeType)) {
                                    val imageExtraInfo = MediaUtils.getImageSize(this@EnergyCZActivity, localMedia.path)
                                    localMedia.width = imageExtraInfo.width
                                    localMedia.height = imageExtraInfo.height
                                } else if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
                                    val videoExtraInfo = MediaUtils.getVideoSize(this@EnergyCZActivity, localMedia.path)
                                    localMedia.width = videoExtraInfo.width
                                    localMedia.height = videoExtraInfo.height
                                }
                            }
                            var file =FileUtil.getFileByPath(localMedia.realPath)
                            file = CompressHelper.getDefault(context).compressToFile(file)
                            val photoRequestBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file)
                            val body = MultipartBody.Part.createFormData("file", file.name, photoRequestBody)
                            listPart.add(body)
                        }
                        presenter?.batFileUploadJson(listPart)
                    }

                    override fun onCancel() {
                    }

                })
    }
    /**
     * Appends rather than replaces, so successive uploads accumulate toward maxTotal; a null or
     * empty result leaves the list and grid untouched.
     */
    override fun showImgUrl(imageList: MutableList<String>?) {
        super.showImgUrl(imageList)
        if(!imageList.isNullOrEmpty())   {
            this.imageList.addAll(imageList!!)
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Treated as successful submission: toast the message, open the request list for this room and
     * finish, so back does not return to the filled form.
     */
    override fun showInfo(message: String) {
        super.showInfo(message)
        ToastUtils.showToast(context,message)
        var i= Intent(context,EnergyCZListActivity::class.java)
        i.putExtra("roomId", energyDto?.roomId)
        startActivity(i)
        this.finish()
    }

    /**
     * Resets all three payment icons to the unselected drawable; callers then mark the chosen one.
     */
    private fun initSelectImg() {
        body_bank_img.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal))
        body_zfb_img.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal))
        body_wx_img.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal))
    }

    /**
     * Loading dialog the presenter shows and hides around its requests.
     */
    override fun showProgress() {
        LoadingDialog.show(context);
    }

    override fun hideProgress() {
        LoadingDialog.dissmiss()
    }
    /**
     * Errors only toast; imageList and the form are kept, so the user can retry.
     */
    override fun showErrorMsg(msg: String) {
        ToastUtils.showToast(context,msg)
    }

}
