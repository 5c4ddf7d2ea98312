/*
 * Handles entry and review of a monthly reading for an ordinary energy meter. Without a
 * "recoard_Id" extra the screen is in entry mode: the user picks a month in a wheel popup, picks a
 * meter through EnergyeMeterListActivity, types the reading and amount, and may upload one photo,
 * and the fields are then sent as JSON through the presenter. With an id, the presenter loads the
 * record and the inputs are locked. If the loaded status is "0", the void and approve buttons
 * appear. All server work goes through AddCompanyRecoardInfoPresenter, which reports back through
 * showDetialsInfo, showImgUrl, showSuccess and showErrorMsg.
 */
package com.evterix.epark.ui.activities.communityenergy

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.DeliveryRecordListDto
import com.evterix.epark.mvp.contracts.AddCompanyRecoardInfoContract
import com.evterix.epark.mvp.presenters.AddCompanyRecoardInfoPresenter
import com.evterix.epark.ui.activities.companymanager.PlusPictrueActivity
import com.evterix.epark.utils.CompressHelper
import com.evterix.epark.utils.DensityUtil
import com.evterix.epark.utils.FileUtil
import com.evterix.epark.utils.GlideEngine
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.PopupUtils
import com.evterix.epark.utils.SnackBarUtil
import com.evterix.epark.utils.StringUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.DeleteDialog
import com.evterix.epark.widget.dialogs.DialogNotify
import com.evterix.epark.widget.gridehelp.FullyGridLayoutManager
import com.evterix.epark.widget.gridehelp.GridImageAdapter
import com.evterix.epark.widget.wheelview.Wheel3DView
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.Arrays
import java.util.Calendar

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Serves as the click listener for the six views wired in initClick and as the view that the
 * presenter created in onCreate reports to, so presenter callbacks drive the screen's later state.
 */
class AddNormalEnergyMeterActivity : BaseActivity(), View.OnClickListener,
    AddCompanyRecoardInfoContract.AddCompanyRecoardView {
    //普通智能表添加登记
    private lateinit var back_button: RelativeLayout
    private lateinit var root_ll: LinearLayout
    private lateinit var select_time_rl: RelativeLayout
    private lateinit var select_meter_rl: RelativeLayout
    private lateinit var write_number_tv: EditText //填字表读数
    private lateinit var meter_amout_tv: EditText//度数
    private lateinit var select_time_tv: TextView //时间（月份）
    private lateinit var select_meter_tv: TextView //能源设备
    private lateinit var recycler_img: RecyclerView//照片
    private lateinit var delete_meter_btn: TextView //作废按钮
    private lateinit var agree_meter_btn: TextView //确认按钮
    private lateinit var add_meter_btn: TextView //提交按钮
    /**
     * checkCurrentStatus only ever sets bottom_rl and its children to VISIBLE and never hides
     * them, so their starting visibility comes from the layout.
     */
    private lateinit var bottom_rl: RelativeLayout //底部布局
    private lateinit var two_button_ll: LinearLayout//两个按钮ll

    /**
     * onActivityResult ignores any result that lacks this code or RESULT_OK.
     */
    private val REQUEST_CODE_SELECT_NORMAL_METER = 1003


    /**
     * Empty means a new record. A non-empty value from the intent switches the screen to locked
     * review mode and is passed to the presenter for loading, approving and voiding.
     */
    internal var recoard_Id = ""
    /**
     * Filled only from the loaded record's status. It stays empty in entry mode, so the review
     * buttons stay hidden there.
     */
    private var current_status = ""



    internal var presenter: AddCompanyRecoardInfoPresenter? = null
    /**
     * A LinkedHashMap keeps keys in insertion order in the JSON. It lives across presses, so a key
     * set on an earlier submit stays unless overwritten or removed.
     */
    private val mapPre = LinkedHashMap<String, Any>()
    /**
     * Meter id from the picker. It is sent as meterId and handed back to the picker as select_Id
     * when the picker is opened again.
     */
    private var select_sb_Id = "" //选择设备Id

    /**
     * Holds the uploaded image URLs or the loaded record's fileUrl. It is changed in place and the
     * adapter is then notified, and only its first entry is submitted.
     */
    private var imageList: MutableList<String> = ArrayList() //图片路径
    private var mAdapter: GridImageAdapter? = null

    /**
     * The album picker is limited to maxTotal - imageList.size, so with a limit of 1 it allows one
     * pick while the list is empty and zero after that.
     */
    private val maxTotal = 1 //相册选择多个图片的数量
    /**
     * Multipart parts built from one picker result. The list is cleared at the start of each
     * result, so each upload carries only that batch.
     */
    private var listPart: MutableList<MultipartBody.Part> = ArrayList()

    //选择年/月取值
    private val calendar = Calendar.getInstance()
    /**
     * The month is kept 1-based because Calendar.MONTH is 0-based, so January is 1. Both values
     * start at the current year and month, change as the wheels turn, and set the wheel positions
     * when the popup reopens.
     */
    private var selectedYear = calendar[Calendar.YEAR]
    private var selectedMonth = calendar[Calendar.MONTH] + 1

    /**
     * Views must be bound and the presenter created before loading starts. Loading must also come
     * before initClick, because initClick reads recoard_Id to lock the inputs and hide photo
     * deletion.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_normal_meter_detials_activity_layout)

        bottom_rl = findViewById(R.id.bottom_rl)
        add_meter_btn = findViewById(R.id.add_meter_btn)
        two_button_ll = findViewById(R.id.two_button_ll)
        delete_meter_btn = findViewById(R.id.delete_meter_btn)
        agree_meter_btn = findViewById(R.id.agree_meter_btn)

        back_button = findViewById(R.id.back_button)
        select_time_rl = findViewById(R.id.select_time_rl)
        select_meter_rl = findViewById(R.id.select_meter_rl)
        write_number_tv = findViewById(R.id.write_number_tv) //填字表读数
        meter_amout_tv = findViewById(R.id.meter_amout_tv) //度数
        recycler_img = findViewById(R.id.recycler_img)
        select_time_tv = findViewById(R.id.select_time_tv) //时间（月份）
        select_meter_tv = findViewById(R.id.select_meter_tv) //能源设备
        root_ll = findViewById(R.id.root_ll)

        presenter = AddCompanyRecoardInfoPresenter(this)

        hideKeyboard(this)
        loadGetRecoardDetialsData()
        initClick()
    }

    /**
     * 获取记录详情
     * */
    private fun loadGetRecoardDetialsData() {
        // A missing extra becomes an empty string, which selects entry mode.
        recoard_Id = intent.getStringExtra("recoard_Id") ?: ""
        if(recoard_Id.isNotEmpty()){
            //记录详情
            presenter?.getMeterAdjustInfoData(recoard_Id)
        }
        // This first call runs before any details arrive, so only the entry-mode branch can apply
        // here. showDetialsInfo calls it again once the status is known.
        checkCurrentStatus()
    }

    /**
     * 检查当前记录状态
     * */
    private fun checkCurrentStatus() {
        // The two branches are independent: an empty id shows the submit button, and a status of
        // "0" shows the void and approve pair. Neither branch hides anything, so visibility set
        // earlier stays.
        if (recoard_Id.isEmpty()) {
            bottom_rl.visibility = View.VISIBLE
            add_meter_btn.visibility = View.VISIBLE
        }
        if (current_status == "0") {
            bottom_rl.visibility = View.VISIBLE
            two_button_ll.visibility = View.VISIBLE
            delete_meter_btn.visibility = View.VISIBLE
            agree_meter_btn.visibility = View.VISIBLE
        }
    }

    /**
     * Wires the six clickable views, locks the inputs in review mode, and builds a three-column
     * photo grid. Tapping the grid's add slot opens the photo source popup, and tapping an item
     * opens the full-screen viewer.
     */
    fun initClick() {
        back_button.setOnClickListener(this)
        select_time_rl.setOnClickListener(this)
        select_meter_rl.setOnClickListener(this)
        add_meter_btn.setOnClickListener(this)
        delete_meter_btn.setOnClickListener(this)
        agree_meter_btn.setOnClickListener(this)
        // In review mode the pickers stop responding through isClickable and the text fields
        // through isEnabled, so the loaded values cannot be changed.
        if (recoard_Id.isNotEmpty()) {
            select_meter_rl.isClickable = false
            select_time_rl.isClickable = false
            write_number_tv.isEnabled = false //填字表读数
            meter_amout_tv.isEnabled = false
        }
        //相册照片
        listPart = ArrayList()
        imageList = ArrayList()
        val manager: FullyGridLayoutManager =
            FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recycler_img?.layoutManager = manager
        recycler_img?.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtil.dip2px(this, 0f),
                false
            )
        )
        mAdapter = GridImageAdapter(context, imageList)
        mAdapter?.setSelectMax(maxTotal)
        // Hides the delete control on photos while reviewing an existing record.
        if (recoard_Id.isNotEmpty()) {
            mAdapter?.setHiddenDelete(true)
        }
        recycler_img?.adapter = mAdapter
        mAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                viewPluImg(position)
            }
        })
        mAdapter?.setItemAddListener(object : GridImageAdapter.ItemAddClickListener {
            override fun onAddClick(v: View, position: Int) {
                hideKeyboard(this@AddNormalEnergyMeterActivity)
                initHeadPop()
            }
        })
    }

    /**
     * Opens the viewer on the whole image list, starting at the tapped position. The cast holds
     * because imageList is always assigned an ArrayList.
     */
    private fun viewPluImg(position: Int) {
        val intent = Intent(context, PlusPictrueActivity::class.java)
        intent.putStringArrayListExtra("img_list", imageList as ArrayList<String>)
        intent.putExtra("position", position)
        startActivity(intent)
    }

    /**
     * The keyboard is dismissed before any click is handled.
     */
    override fun onClick(v: View?) {
        hideKeyboard(this@AddNormalEnergyMeterActivity)
        when (v?.id) {
            R.id.back_button -> finish()
            R.id.select_time_rl -> initTimePop()
            R.id.select_meter_rl -> { //选择能源设备
                // The current selection and a normal_meter flag go to the list screen, and the
                // chosen meter comes back through onActivityResult.
                val intent = Intent(this@AddNormalEnergyMeterActivity, EnergyeMeterListActivity::class.java)
                intent.putExtra("select_Id",select_sb_Id)
                intent.putExtra("normal_meter",true)
                startActivityForResult(intent, REQUEST_CODE_SELECT_NORMAL_METER)
            }
            R.id.add_meter_btn -> { //提交登记录入
                // Required fields are checked in screen order, and the first empty one stops the
                // submit with its own toast. The two number fields share one message.
                if (select_time_tv.text?.isEmpty() == true) {
                    ToastUtils.showToast(context,"请选择录入月份")
                    return
                }
                if (select_meter_tv.text?.isEmpty() == true){
                    ToastUtils.showToast(context,"请选择能源设备")
                    return
                }
                if (write_number_tv.text?.isEmpty() == true) {
                    ToastUtils.showToast(context,"请输入登记数值")
                    return
                }
                if (meter_amout_tv.text?.isEmpty() == true) {
                    ToastUtils.showToast(context,"请输入登记数值")
                    return
                }
                // These keys are written on every press and overwrite values from an earlier
                // press. bussType is always "1" from this screen.
                mapPre["monthStr"] = select_time_tv.text.toString()
                mapPre["meterId"] = select_sb_Id
                mapPre["meterName"] = select_meter_tv.text.toString()
                mapPre["num"] = write_number_tv.text.toString()
                mapPre["amount"] = meter_amout_tv.text.toString()
                mapPre["bussType"] = "1"

                // Only the first URL is sent. Removing the key when the list is empty keeps a URL
                // from an earlier press out of the JSON.
                if (imageList.size > 0) {
                    mapPre["fileUrl"] = imageList.first()
                } else {
                    mapPre.remove("fileUrl")
                }

                // For example, with no photo the JSON holds monthStr, meterId, meterName, num,
                // amount and bussType in that order, such as "monthStr":"Y-03" for the third month
                // of year Y.
                val gson = Gson()
                val jsonString = gson.toJson(mapPre)
                presenter?.postAddInfoData(jsonString)
            }
            R.id.delete_meter_btn -> {
                // Voiding sends "3" and closes the screen as soon as the request starts, without
                // waiting for the presenter's answer.
                val dialog = DeleteDialog(context, "是否确认作废")
                dialog.show()
                dialog.setListener(object : DeleteDialog.DeleteClickLisenter {
                    override fun click() {
                        presenter?.getAdjustPassData(recoard_Id, "3")
                        finish()
                    }
                })
            }
            R.id.agree_meter_btn -> {
                // The dialog's confirm button sends "1" and its cancel button sends "2". Both
                // dismiss the dialog and close the screen right after the request starts.
                val dialogNotify = DialogNotify(context, "提示", "是否确认", "不同意", "同意")
                dialogNotify.show()
                dialogNotify.setOnClickButton(object : DialogNotify.OnClickButton {
                    override fun onConfirm() {
                        dialogNotify.dismiss()
                        presenter?.getAdjustPassData(recoard_Id, "1")
                        finish()
                    }

                    override fun onCancel() {
                        dialogNotify.dismiss()
                        presenter?.getAdjustPassData(recoard_Id, "2")
                        finish()
                    }

                })
            }
        }

    }


    /**
     * 选择时间段
     */
    private fun initTimePop() {
        // The popup is anchored at the bottom of root_ll. The wheels update selectedYear and
        // selectedMonth as they turn, but the month text changes only when the confirm button is
        // pressed.
        val inflater = LayoutInflater.from(context)
        val view = inflater!!.inflate(R.layout.print_pop_layout, null)
        val popdow = PopupUtils.showWindow(context, view, root_ll, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initWheelView(view)
        val dissmiss = view.findViewById<View>(R.id.dissmiss)
        dissmiss.setOnClickListener { v -> popdow.dismiss() }
        val btn_confirm = view.findViewById<View>(R.id.btn_confirm)
        btn_confirm.setOnClickListener { v ->
            if (selectedMonth < 10) {
                select_time_tv.text = "${selectedYear}-0$selectedMonth"
            } else {
                select_time_tv.text = "${selectedYear}-$selectedMonth"
            }
            popdow.dismiss()
        }
    }


    /**
     * 初始化WheelView
     */
    private fun initWheelView(popView: View) {
        // currentYear anchors the five-entry year list, which runs newest first.
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH]

        //年列表（当前年份起往前5年）
        val yearList: Array<String?> = arrayOfNulls<String>(5)
        for (i in yearList.indices) {
            yearList[i] = "${(currentYear - i)}年"
        }
        //月列表
        val monthList =
            arrayOf("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月")
        val wv_year: Wheel3DView = popView.findViewById(R.id.wv_year)
        val wv_month: Wheel3DView = popView.findViewById(R.id.wv_month)
        //设置年字段
        wv_year.setEntries(*Arrays.copyOf(yearList, yearList.size))
        // The year index is how far selectedYear lies before the current year. A selectedYear two
        // years back gives index 2, which matches the descending list.
        wv_year.currentIndex = calendar[Calendar.YEAR] - selectedYear
        //设置月字段
        wv_month.setEntries(*Arrays.copyOf(monthList, monthList.size))
        // The month list starts at "1月", so 1-based month 3 maps to index 2.
        wv_month.currentIndex = selectedMonth - 1
        wv_year.setOnWheelChangedListener { view, oldIndex, index ->
            val currentText = yearList[index]!!
            // Dropping the last character removes the year suffix, so an entry "Y年" becomes "Y"
            // and is parsed to an Int.
            val year = currentText.substring(0, currentText.length - 1)
            selectedYear = year.toInt()
        }
        wv_month.setOnWheelChangedListener { view, oldIndex, index ->
            val currentText = monthList[index]
            // For "12月" the substring keeps "12", so selectedMonth becomes 12.
            val month = currentText.substring(0, currentText.length - 1)
            selectedMonth = month.toInt()
        }

    }

    /**
     * Shows the presenter's message and closes the screen.
     */
    override fun showSuccess(info: String) {
        ToastUtils.showToast(context,info)
        finish()
    }

    /**
     * Fills the locked fields from the loaded record, stores its status, adds its photo URL to the
     * grid, and then rechecks which buttons to show.
     */
    override fun showDetialsInfo(recordListDto: DeliveryRecordListDto?) {
        super.showDetialsInfo(recordListDto)
        if (recordListDto != null) {
            select_time_tv.text = recordListDto.monthStr
            select_meter_tv.text = recordListDto.meterName
            write_number_tv.setText(recordListDto.num)
            meter_amout_tv.setText(recordListDto.amount)

            current_status = recordListDto.status
            val file_url = recordListDto.fileUrl
            // An empty fileUrl adds nothing, so the grid keeps only what it already held.
            if (file_url.isNotEmpty()) {
                imageList.add(file_url)
                mAdapter?.notifyDataSetChanged()
            }
            checkCurrentStatus()
        }
    }


    /**
     * Photo source popup. Each option first shows a permission explanation if the permission is
     * not yet granted, then requests it. The popup closes only when the request is granted, and a
     * refusal leaves it open with a toast.
     */
    private fun initHeadPop() {
        val inflater = LayoutInflater.from(context)
        val view = inflater!!.inflate(R.layout.edit_img_pop_layout, null)
        val edit_pop_photo = view.findViewById<TextView>(R.id.edit_pop_photo)
        val edit_pop_picture = view.findViewById<TextView>(R.id.edit_pop_picture)
        val edit_pop_cancel = view.findViewById<TextView>(R.id.edit_pop_cancel)
        val popdow: PopupWindow =
            PopupUtils.showWindow(context, view, root_ll, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        edit_pop_picture.setOnClickListener {
            val rxPermission = RxPermissions(context)
            if (!rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                SnackBarUtil.show(
                    context,
                    window.decorView,
                    "相册权限说明：",
                    "用于上传图片"
                )
            }
            rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(o: Any) {
                        // RxPermissions' request emits one Boolean, which is true only when every
                        // requested permission is granted.
                        if (o as Boolean) {
                            getPicFromAlbum()
                            popdow.dismiss()
                        } else {
                            ToastUtils.showToast(context, "未开启相册权限，无法执行相关操作")
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        }
        edit_pop_photo.setOnClickListener {
            val rxPermission = RxPermissions(context)
            // The explanation appears if either the camera or the storage permission is missing.
            if (!rxPermission.isGranted(Manifest.permission.CAMERA) || !rxPermission.isGranted(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                SnackBarUtil.show(
                    context,
                    window.decorView,
                    "相机、相册权限说明：",
                    "用于上传图片"
                )
            }
            rxPermission.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
                .subscribe(object : Observer<Any> {
                    override fun onError(e: Throwable) {}
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(o: Any) {
                        if (o as Boolean) {
                            getPicFromCamera()
                            popdow.dismiss()
                        } else {
                            ToastUtils.showToast(context, "未开启相机、相册权限，无法执行相关操作")
                        }
                    }

                    override fun onComplete() {}
                })
        }
        edit_pop_cancel.setOnClickListener { popdow.dismiss() }
    }


    /**
     * 从相册选择照片
     */
    internal fun getPicFromAlbum() {
        // The picked images are compressed and uploaded through the presenter, and the returned
        // URLs arrive through showImgUrl rather than being added here.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxTotal - imageList.size) // 最大图片选择数量
            .isDisplayCamera(false).setSelectionMode(2)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    // Clearing drops the parts from the previous pick, so each upload carries only
                    // this result.
                    listPart.clear()
                    for (media in result) {
                        // A missing width or height is read from the file itself, using the image
                        // or video reader that matches the mime type.
                        if (media?.width == 0 || media?.height == 0) {
                            if (PictureMimeType.isHasImage(media?.mimeType)) {
                                val imageExtraInfo: MediaExtraInfo =
                                    MediaUtils.getImageSize(
                                        this@AddNormalEnergyMeterActivity,
                                        media?.path
                                    )
                                media?.width = imageExtraInfo.width
                                media?.height = imageExtraInfo.height
                            } else if (PictureMimeType.isHasVideo(media?.mimeType)) {
                                val imageExtraInfo: MediaExtraInfo =
                                    MediaUtils.getVideoSize(
                                        this@AddNormalEnergyMeterActivity,
                                        media?.path
                                    )
                                media?.width = imageExtraInfo.width
                                media?.height = imageExtraInfo.height
                            }
                        }
                        // Uses the cropped copy when cutPath is set, and otherwise the real path.
                        val file = FileUtil.getFileByPath(
                            if (StringUtil.isNullOrEmpty(media?.cutPath)) media?.realPath else media?.cutPath
                        )
                        // Each file is compressed before it is wrapped as a multipart part under
                        // the form name "file".
                        val newFile = CompressHelper.getDefault(context).compressToFile(file)
                        val requestFile: RequestBody = RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            newFile
                        )
                        val part: MultipartBody.Part =
                            MultipartBody.Part.createFormData("file", newFile.name, requestFile)
                        listPart.add(part)
                    }
                    //上传图片
                    presenter?.batFileUploadJson(listPart)
                }

                override fun onCancel() {}
            })
    }

    /**
     * 从相机获取照片
     */
    internal fun getPicFromCamera() {
        // Follows the same flow as the album path for a camera shot, except that it always uses
        // realPath and never checks cutPath.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    listPart.clear()
                    for (media in result) {
                        if (media?.width == 0 || media?.height == 0) {
                            if (PictureMimeType.isHasImage(media?.mimeType)) {
                                val imageExtraInfo: MediaExtraInfo =
                                    MediaUtils.getImageSize(
                                        this@AddNormalEnergyMeterActivity,
                                        media?.path
                                    )
                                media?.width = imageExtraInfo.width
                                media?.height = imageExtraInfo.height
                            } else if (PictureMimeType.isHasVideo(media?.mimeType)) {
                                val imageExtraInfo: MediaExtraInfo =
                                    MediaUtils.getVideoSize(
                                        this@AddNormalEnergyMeterActivity,
                                        media?.path
                                    )
                                media?.width = imageExtraInfo.width
                                media?.height = imageExtraInfo.height
                            }
                        }
                        val file = FileUtil.getFileByPath(media?.realPath)
                        val newFile = CompressHelper.getDefault(context).compressToFile(file)
                        val requestFile: RequestBody = RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            newFile
                        )
                        val part: MultipartBody.Part =
                            MultipartBody.Part.createFormData("file", newFile.name, requestFile)
                        listPart.add(part)
                    }
                    //上传图片
                    presenter?.batFileUploadJson(listPart)
                }

                override fun onCancel() {}
            })
    }

    /**
     * Returned URLs are appended to the grid's list. A null or empty list changes nothing.
     */
    override fun showImgUrl(imageList: MutableList<String>?) {
        super.showImgUrl(imageList)
        if (!imageList.isNullOrEmpty()) {
            // The qualified name is needed because the parameter shadows the field of the same
            // name.
            this@AddNormalEnergyMeterActivity.imageList.addAll(imageList)
            mAdapter?.notifyDataSetChanged()
        }

    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }


    override fun showProgress() {}

    override fun hideProgress() {}

    /**
     * Does nothing when no view has focus. Otherwise it hides the soft keyboard for that view and
     * clears its focus.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            val imm: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for the meter picker request is handled. The id and the name
        // are applied separately, each only if present.
        if (requestCode == REQUEST_CODE_SELECT_NORMAL_METER && resultCode == RESULT_OK) {
            // 处理选择设备请求的返回结果
            val meterId = data?.getStringExtra("meter_id")
            val meterName = data?.getStringExtra("meter_name")
            if (meterId != null) {
                select_sb_Id = meterId
                LogUtil.logD("设备ID = $select_sb_Id")
            }
            if (meterName != null) { // 更新TextView显示设备名称
                select_meter_tv.text = meterName
            }
        }
    }


}
