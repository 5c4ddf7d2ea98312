/*
 * Lets the user review a set of parking spaces passed in through the Intent, change each one's
 * start and end date, and submit a lease order for them. On start, the `cardIdList` extra is sent
 * to the presenter as `{"detail": [...]}`. The reply in `showListDto` sets `moneyType` from the
 * total and the park type, and it rebuilds both the row list and the detail list. Each date change
 * edits the row, rebuilds the detail list and asks again. Submitting posts the detail list, plus
 * an uploaded transfer voucher when one is required, and `showInfo` routes the result by
 * `moneyType`. Voucher images come from the camera or the album; they are compressed, sent as
 * multipart parts, and the returned URLs are added to `imagesArray`.
 */
package com.evterix.epark.ui.activities.carmanage

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.EPCarParkListDto
import com.evterix.epark.mvp.contracts.CarSpaceApplyContract
import com.evterix.epark.mvp.presenters.CarSpaceApplyListPresenter
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailPayActivity
import com.evterix.epark.ui.activities.companymanager.PlusPictrueActivity
import com.evterix.epark.ui.adapters.caradapter.CarApplySpaceListAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.CompressHelper
import com.evterix.epark.utils.DensityUtil
import com.evterix.epark.utils.FileUtil
import com.evterix.epark.utils.GlideEngine
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.PopupUtils
import com.evterix.epark.utils.SnackBarUtil
import com.evterix.epark.utils.StringUtil
import com.evterix.epark.utils.ToastUtils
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
import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import top.defaults.view.DateTimePickerView

/**
 * 车辆套餐类型包月车位租约管理列表页面
 */
class CarSelectTimeListActivity:BaseActivity(),View.OnClickListener ,CarSpaceApplyContract.CarApplySpaceListView,
    CarApplySpaceListAdapter.OnClickListner{

    /**
     * These views are bound in `onCreate`; they are `lateinit`, so reading them before those
     * `findViewById` calls throws.
     */
    private lateinit var apply_space_list:RecyclerView
    private lateinit var recycler_img_upload:RecyclerView
    private lateinit var back:RelativeLayout
    private lateinit var car_confirm_commit_tv:TextView
    private lateinit var root_carlist:LinearLayout
    /**
     * Shows `imagesArray` as the voucher grid; its add cell opens the camera/album popup.
     */
    private var imageAdapter: GridImageAdapter?=null

    /**
     * Backed by `carParkList` and reports start/end date taps through `onStartClick` and
     * `onEndClick`.
     */
    var adapter:CarApplySpaceListAdapter?=null

    var presenter:CarSpaceApplyListPresenter?=null
    /**
     * The rows on screen. `showListDto` replaces them all, and `splitCardIdList` swaps in a single
     * edited row.
     */
    private val carParkList=ArrayList<EPCarParkListDto>()

    //为 "1" 且需付费时需上传企业转账凭证
    private var parkType=""
    // 1 免费  2 需支付  3 需上传企业转账凭证
    private var moneyType=""

    val gson=Gson()
    /**
     * Reused for every list request; only the "detail" key is ever set, and it is overwritten each
     * time.
     */
    var params = HashMap<String, Any>()

    /**
     * Each map holds the keys "orderStart", "orderEnd" and "id". It starts from the Intent and is
     * rebuilt from the rows after every server reply or date edit.
     */
    private var cardIdList=ArrayList<HashMap<String, String>>()

    /**
     * URLs returned by the upload; the first one is sent as "payPhoto".
     */
    private val imagesArray=ArrayList<String>()
    /**
     * Shared buffer of multipart parts, cleared at the start of each picker result before it is
     * filled and uploaded.
     */
    private val listPart= ArrayList<MultipartBody.Part>()

    /**
     * The album picker asks for `maxTotal - imagesArray.size` images, so 1 before any upload and 0
     * after one.
     */
    private val maxTotal = 1//动态设置最大上传条数
    private val FREQUEST_CODE_CHOOSE=0x17
    private val CAMERA_REQUEST_CODE=0x02

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_apply_space_layout)
        apply_space_list=findViewById(R.id.apply_space_list)
        recycler_img_upload=findViewById(R.id.recycler_img_upload)
        back=findViewById(R.id.back)
        car_confirm_commit_tv=findViewById(R.id.car_confirm_commit_tv)
        root_carlist=findViewById(R.id.root_carlist)
        // The presenter must exist before `initView`, because `requestCarParkList` uses a safe
        // call; if it were still null, the first request would be skipped without any error.
        presenter=CarSpaceApplyListPresenter(this)
        initView()
    }
    @SuppressLint("SetTextI18n")
    fun initView(){
        if (intent.getSerializableExtra("cardIdList") != null){
            // `as?` checks only the `ArrayList` type at runtime; anything else falls back to an
            // empty list.
            cardIdList= intent.getSerializableExtra("cardIdList") as? ArrayList<HashMap<String, String>>?:ArrayList()
            LogUtil.logD(cardIdList.toString())
        }
        // If this extra is absent, `parkType` stays empty, so the `"1"` checks fail and
        // `moneyType` can never become "3".
        if(intent.getStringExtra("parkType")!=null){
            parkType=intent.getStringExtra("parkType").toString()
        }

        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        apply_space_list.layoutManager = manager
        adapter = CarApplySpaceListAdapter(context, carParkList)
        apply_space_list.adapter = adapter
        adapter?.setLIstHisLister(this)

        // The first quote request is sent with the Intent's detail list; the reply arrives in
        // `showListDto`.
        requestCarParkList()
        var manager1 = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recycler_img_upload.layoutManager = manager1
        var dip2px=DensityUtil.dip2px(this, 8f)
        // A three-column grid with about 8dp of spacing between cells.
        recycler_img_upload.addItemDecoration(GridSpacingItemDecoration(3, dip2px, false))
        imageAdapter = GridImageAdapter(context, imagesArray)
        imageAdapter!!.setSelectMax(maxTotal)//最大几张
        recycler_img_upload.adapter = imageAdapter
        recycler_img_upload.setNestedScrollingEnabled(false)
        // Tapping an image opens the full-screen preview at that index.
        imageAdapter?.setOnItemClickListener { _, position ->
            viewPluImg(position)
        }
        imageAdapter?.setItemAddListener { _, _ ->
            initHeadPop();
        }
        back.setOnClickListener(this)
        car_confirm_commit_tv.setOnClickListener(this)
    }

    /**
     * Serialises `{"detail": cardIdList}` and asks the presenter for the row list and total. It
     * runs once at start and again after every date edit.
     */
    private fun requestCarParkList() {
        params["detail"] = cardIdList
        val json=Gson().toJson(params)
        presenter?.listCarApplySpace(json)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> { // 返回键
                finish()
            }
            R.id.car_confirm_commit_tv -> { // 租约申请
                // Submission stops here when a voucher is required (`parkType` "1" and `moneyType`
                // "3") but nothing has been uploaded yet.
                if(parkType == "1"&&moneyType=="3"&&imagesArray.isEmpty()){
                    ToastUtils.showToast(context,"请上传企业转账凭证")
                    return
                }
                //data | { string(detail = list{ string(id, orderStart, orderEnd)}, payPhoto)}
                val map = mutableMapOf<String, Any>(
                    "detail" to cardIdList
                )
                // Under the same condition the guard above has already returned on an empty list,
                // so `first()` always has an element here.
                if(parkType == "1"&&moneyType=="3"){
                    map["payPhoto"] = imagesArray.first()
                }
                val json=Gson().toJson(map)
                // `showInfo` uses the string it receives as the order id.
                presenter?.postCreatOrderId(moneyType,json)
            }
        }
    }

    /**
     * Adds a loading dialog on top of the base progress handling; `hideProgress` dismisses it.
     */
    override fun showProgress() {
        super.showProgress()
        LoadingDialog.show(context)

    }

    override fun hideProgress() {
        LoadingDialog.dissmiss()
    }

    /**
     * Shows the message and closes the screen.
     */
    override fun showSuccessful(msg: String) {
        ToastUtils.showToast(context,msg)
        finish()
    }

    /**
     * With "1", the order needs no payment and the screen just closes. With "2", the pay screen
     * opens with this id and `orderType` 2. Any other value, including "3" or an empty `moneyType`
     * when no list reply has come, goes to `freePayOrderId`.
     */
    override fun showInfo(info: String) {
        if (moneyType == "1") {
            ToastUtils.showToast(context,"下单成功，车位已激活");
            finish();
        } else if (moneyType == "2") {
            var it = Intent(context, MyBookDetailPayActivity::class.java);
            it.putExtra("oderId", info);
            it.putExtra("orderType",2);
            startActivity(it);
            finish();
        } else {
            presenter?.freePayOrderId(info)
        }
    }

    /**
     * Appends the uploaded URLs and redraws the grid; a null or empty list changes nothing.
     */
    override fun showImgUrl(list: MutableList<String>?) {
        if (list != null && list.size>0) {
            imagesArray.addAll(list);
            imageAdapter?.notifyDataSetChanged();
            //上传成功
        }
    }

    override fun showErrorMsg(msg: String) {
        ToastUtils.showToast(context,msg)
    }

    @SuppressLint("SetTextI18n")
    override fun showListDto(listDtos: MutableList<EPCarParkListDto>?, totalAmount: Double) {
        // `totalAmount` must be exactly 0.0 for the order to count as free. For example, 0.0 gives
        // "1" and hides the grid. 150.0 with `parkType` "1" gives "3" and shows the grid. 150.0
        // with any other `parkType` gives "2" and hides it.
        if (totalAmount==0.0) {
            moneyType="1"
            recycler_img_upload.visibility=View.GONE
        } else {
            moneyType=if (parkType == "1") "3" else "2"
            recycler_img_upload.visibility=if (moneyType=="2") View.GONE else View.VISIBLE
        }
        // A null list leaves both lists as they were, but the adapter is still refreshed.
        listDtos?.let {
            carParkList.clear()
            carParkList.addAll(it)
            // Rebuilding from the server rows means a later submit sends the server's ids and
            // dates, with null values turned into empty strings.
            cardIdList.clear()
            it.forEach {
                cardIdList.add(
                    hashMapOf("orderStart" to (it.orderStart ?: ""), "orderEnd" to (it.orderEnd ?:""),"id" to (it.id ?: ""))
                )
            }
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * The picker opens preset to the row's current start date. On confirm it updates the label,
     * its background and the model, then asks for a new quote through `splitCardIdList`.
     */
    override fun onStartClick(model: EPCarParkListDto, tv: TextView) {
        val rootView = window.decorView
        showDatePicker(this, tv, rootView,model.orderStart) { selectedDate ->
            tv.text = selectedDate
            tv.background= CommonUtil.getDrawable(R.drawable.bg_circle_f6f6f6_radius8)
            model.orderStart=selectedDate
            splitCardIdList(model)
        }
    }

    /**
     * The same flow as `onStartClick`, but for the end date.
     */
    override fun onEndClick(model: EPCarParkListDto, tv: TextView) {
        val rootView = window.decorView
        showDatePicker(this, tv, rootView,model.orderEnd) { selectedDate ->
            tv.text = selectedDate
            tv.background= CommonUtil.getDrawable(R.drawable.bg_circle_f6f6f6_radius8)
            model.orderEnd=selectedDate
            splitCardIdList(model)
        }
    }

    /**
     * Replaces the first row whose id equals the model's id; two null ids also count as equal. It
     * then rebuilds the whole detail list from the rows and asks again, and that reply resets
     * `moneyType` and both lists.
     */
    fun splitCardIdList(model: EPCarParkListDto){
        // 替换
        val index = carParkList.indexOfFirst { it.id == model.id }
        if (index != -1) {
            carParkList[index] = model
        }
        cardIdList.clear()
        carParkList.forEach {
            val map = hashMapOf(
                "orderStart" to (it.orderStart ?: ""),
                "orderEnd" to (it.orderEnd ?: ""),
                "id" to (it.id ?: "")
            )
            cardIdList.add(map)
        }
        requestCarParkList()
    }


    /**
     * Shows a focusable full-width popup with a date picker. It reports the chosen date as
     * "yyyy-MM-dd" through `onDateSelected` only when the confirm button is pressed.
     */
    fun showDatePicker(
        context: Context,
        currenttv: TextView,
        anchorView: android.view.View,
        defaultDateStr: String?,
        onDateSelected: (String) -> Unit
    ) {
        val popupView = LayoutInflater.from(context).inflate(R.layout.car_pop_time_picker_layout, null)
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        val picker = popupView.findViewById<DateTimePickerView>(R.id.date_time_picker)
        val btnConfirm = popupView.findViewById<TextView>(R.id.btn_confirm)
        val bgDismiss = popupView.findViewById<View>(R.id.bg_dismiss)

        // 解析默认日期并设置为当前选中日期
        val cal = Calendar.getInstance()
        // An empty default, or one that fails to parse, leaves the calendar on the current date.
        if (!defaultDateStr.isNullOrEmpty()) {
            try {
                val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = sdf.parse(defaultDateStr)
                date?.let { cal.time = it }
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
            }
        }

        // 配置选择器
        val startDate = GregorianCalendar(cal.get(Calendar.YEAR) - 20, Calendar.JANUARY, 1) // 限制最小年
        val endDate = GregorianCalendar(cal.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31) // 限制最大年

        picker.setStartDate(startDate)
        picker.setEndDate(endDate)
        picker.setSelectedDate(cal)

        btnConfirm.setOnClickListener {
            val selectedDate = picker.selectedDate
            // `Calendar.MONTH` is zero-based, so it is shifted by one; March is 2 and becomes
            // "03".
            val dateStr = String.format(
                "%04d-%02d-%02d",
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH) + 1,
                selectedDate.get(Calendar.DAY_OF_MONTH)
            )
            onDateSelected(dateStr)
            popupWindow.dismiss()

        }

        // 点击背景关闭 PopupWindow
        bgDismiss.setOnClickListener {
            // Closing without a choice only restores the label's background; the model and the
            // quote stay unchanged.
            popupWindow.dismiss()
            currenttv.background= CommonUtil.getDrawable(R.drawable.bg_circle_f6f6f6_radius8)
        }

        // The popup is shown at the bottom of the anchor's window.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Opens the preview screen with every uploaded URL and the index that was tapped.
     */
    private fun viewPluImg(position: Int) {
        var intent = Intent(context, PlusPictrueActivity::class.java);
        intent.putStringArrayListExtra("img_list", imagesArray)
        intent.putExtra("position", position)
        startActivity(intent)
    }

    /**
     * Builds the camera/album/cancel popup anchored to `root_carlist`; each choice asks for
     * permission first and then opens its picker.
     */
    private fun initHeadPop() {
        //拍照或相册
        val factory:LayoutInflater = LayoutInflater.from(context)
        val headView:View = factory.inflate(R.layout.edit_img_pop_layout, null)
        val tv_pop_photo = headView.findViewById<TextView>(R.id.edit_pop_photo)
        val tv_pop_picture = headView.findViewById<TextView>(R.id.edit_pop_picture)
        val tv_pop_cancel = headView.findViewById<TextView>(R.id.edit_pop_cancel)
        val window = PopupUtils.showWindow(context, headView, root_carlist, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tv_pop_picture.setOnClickListener { //从相册选择
            val rxPermissions = RxPermissions(context)
            // The explanation snackbar appears only while permission is not yet granted; the
            // request below runs either way.
            if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                SnackBarUtil.show(context,this@CarSelectTimeListActivity.window.decorView,"相册权限说明：", "用于上传对公转账凭证")
            }
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(object :Observer<Boolean>{
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(aBoolean: Boolean) {
                    if(aBoolean) {//申请成功
                        getPicFromAlbum() //相册
                        // The popup closes only when access is granted; after a denial it stays
                        // open so the user can try again.
                        window.dismiss()
                    }else{
                        ToastUtils.showToast(context,"未开启相册权限，无法执行相关操作")
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })

        }
        tv_pop_photo.setOnClickListener { //打开照相机
            val rxPermissions = RxPermissions(context)
            // The camera path needs both camera and storage access. With several permissions,
            // RxPermissions emits one boolean that is true only when all are granted.
            if (!rxPermissions.isGranted(Manifest.permission.CAMERA) || !rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                SnackBarUtil.show(context,this@CarSelectTimeListActivity.window.decorView,"相机、相册权限说明：", "用于上传对公转账凭证")
            }
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA).subscribe(object :Observer<Boolean>{
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(aBoolean: Boolean) {
                    if(aBoolean) {//申请成功
                        getPicFromCamera() //拍照
                        window.dismiss()
                    }else{
                        ToastUtils.showToast(context,"未开启相机、相册权限，无法执行相关操作")
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })

        }
        tv_pop_cancel.setOnClickListener {
            window.dismiss()
        }
    }

    /**
     * 从相册中获取
     */
    fun getPicFromAlbum(){

        // Results come back through the listener, not through onActivityResult.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxTotal - imagesArray.size)
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Fills in a missing width or height, takes the cropped path when there is one and
                // the real path otherwise, and compresses the file. Each image becomes a "file"
                // multipart part, and the whole batch goes out in one upload call.
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    listPart.clear()
                    for (media in result) {
                        // Sizes are read from the file only when the picker reported a zero
                        // dimension.
                        if (media.width == 0 || media.height == 0) {
                            if (PictureMimeType.isHasImage(media.mimeType)) {
                                val imageExtraInfo: MediaExtraInfo = MediaUtils.getImageSize(this@CarSelectTimeListActivity, media.path)
                                media.width = imageExtraInfo.width
                                media.height = imageExtraInfo.height
                            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                                val videoExtraInfo: MediaExtraInfo = MediaUtils.getVideoSize(this@CarSelectTimeListActivity, media.path)
                                media.width = videoExtraInfo.width
                                media.height = videoExtraInfo.height
                            }
                        }
                        val originFile= FileUtil.getFileByPath(if (StringUtil.isNullOrEmpty(media.cutPath)) media.realPath else media.cutPath)
                        val file= CompressHelper.getDefault(context).compressToFile(originFile)
                        val requestBody: RequestBody = RequestBody
                            .create(
                                MediaType.parse("multipart/form-data"),
                                file
                            )
                        // 创建MultipartBody.Part
                        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                        listPart.add(part)
                    }
                    // The reply to this upload comes back through `showImgUrl`.
                    presenter?.batFileUploadJson(listPart)
                }

                override fun onCancel() {

                }

            })
    }


    /**
     * Opens the camera directly and uses the same pipeline as the album. The only difference is
     * that it always reads the real path, since there is no crop step here.
     */
    fun getPicFromCamera(){

        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    listPart.clear()
                    for (media in result) {
                        if (media.width == 0 || media.height == 0) {
                            if (PictureMimeType.isHasImage(media.mimeType)) {
                                val imageExtraInfo: MediaExtraInfo = MediaUtils.getImageSize(this@CarSelectTimeListActivity, media.path)
                                media.width = imageExtraInfo.width
                                media.height = imageExtraInfo.height
                            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                                val videoExtraInfo: MediaExtraInfo = MediaUtils.getVideoSize(this@CarSelectTimeListActivity, media.path)
                                media.width = videoExtraInfo.width
                                media.height = videoExtraInfo.height
                            }
                        }
                        // No crop step is set up here, so only the real path is used.
                        val originFile= FileUtil.getFileByPath(media.realPath)
                        val file= CompressHelper.getDefault(context).compressToFile(originFile)
                        val requestBody: RequestBody = RequestBody
                            .create(
                                MediaType.parse("multipart/form-data"),
                                file
                            )
                        // 创建MultipartBody.Part
                        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                        listPart.add(part)
                    }
                    // The reply to this upload comes back through `showImgUrl`.
                    presenter?.batFileUploadJson(listPart)
                }

                override fun onCancel() {

                }

            })
    }
}
