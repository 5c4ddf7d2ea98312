/*
 * Shows one energy delivery record for new entry or for review, depending on the launch extras.
 * With no record id, the user picks a type, a company and a meter, enters a number and adds at
 * most one photo, and the add button sends these to the presenter as JSON. With an id, the inputs
 * are locked and showDetialsInfo fills them from the loaded record. A photo goes from the popup
 * through a permission request, the gallery or camera picker, compression and multipart upload,
 * and showImgUrl then appends the returned URLs to imageList, which feeds both the grid adapter
 * and the fileUrl key. checkCurrentStatus runs once in onCreate and again when details arrive,
 * because the status is only known after that.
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
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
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
 * @Description: 能源交割登记详情页
 */
class AddCompanyRecoardActivity : BaseActivity(), View.OnClickListener, AddCompanyRecoardInfoContract.AddCompanyRecoardView {

    /**
     * Every lateinit view below is bound in onCreate right after setContentView; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var meter_new_name_rl: RelativeLayout
    private lateinit var bottom_rl: RelativeLayout
    private lateinit var add_meter_btn: TextView
    private lateinit var delete_meter_btn: TextView
    private lateinit var agree_meter_btn: TextView
    private lateinit var back_button: RelativeLayout
    private lateinit var write_in_ll: LinearLayout
    private lateinit var write_out_ll: LinearLayout
    private lateinit var select_company_rl: RelativeLayout
    private lateinit var select_meter_rl: RelativeLayout
    private lateinit var select_write_type_tv: TextView
    private lateinit var write_number_tv: EditText
    private lateinit var meter_new_name_tv: EditText
    private lateinit var recycler_img: RecyclerView
    private lateinit var write_left_img: ImageView
    private lateinit var write_right_img: ImageView
    /**
     * Both pickers open EnergyeMeterListActivity, so onActivityResult needs these two codes to
     * tell the meter result from the company result.
     */
    private val REQUEST_CODE_SELECT_METER = 1001
    private val REQUEST_CODE_SELECT_COMPANY = 1002

    private lateinit var select_company_tv: TextView
    private lateinit var select_meter_tv: TextView

    private lateinit var root_ll: LinearLayout

    @JvmField
    var presenter: AddCompanyRecoardInfoPresenter? = null

    /**
     * Empty means a new registration; non-empty means an existing record is shown read-only. It is
     * set from the launch intent, and a missing extra becomes empty.
     */
    var recoard_Id = ""

    private var isCommunity = false
    /**
     * Starts empty and is set only from a loaded record, so the status branch of
     * checkCurrentStatus cannot match on its first pass in onCreate.
     */
    private var current_status = ""


    /**
     * Order matters here: views are bound, then the presenter is created, then the load step sets
     * recoard_Id and isCommunity, and only then does initClick read those two fields to lock
     * inputs and configure the grid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_company_info_detials_activity_layout)

        meter_new_name_rl = findViewById<RelativeLayout>(R.id.meter_new_name_rl)
        bottom_rl = findViewById<RelativeLayout>(R.id.bottom_rl)

        add_meter_btn = findViewById<TextView>(R.id.add_meter_btn)
        delete_meter_btn = findViewById<TextView>(R.id.delete_meter_btn)
        agree_meter_btn = findViewById<TextView>(R.id.agree_meter_btn)

        back_button = findViewById<RelativeLayout>(R.id.back_button)
        write_in_ll = findViewById<LinearLayout>(R.id.write_in_ll)
        write_out_ll = findViewById<LinearLayout>(R.id.write_out_ll)
        select_company_rl = findViewById<RelativeLayout>(R.id.select_company_rl)
        select_meter_rl = findViewById<RelativeLayout>(R.id.select_meter_rl)
        select_write_type_tv = findViewById<TextView>(R.id.select_write_type_tv)
        write_number_tv = findViewById<EditText>(R.id.write_number_tv)
        meter_new_name_tv = findViewById<EditText>(R.id.meter_new_name_tv)
        recycler_img = findViewById<RecyclerView>(R.id.recycler_img)

        write_left_img = findViewById<ImageView>(R.id.write_left_img)
        write_right_img = findViewById<ImageView>(R.id.write_right_img)

        select_company_tv = findViewById<TextView>(R.id.select_company_tv)
        select_meter_tv = findViewById<TextView>(R.id.select_meter_tv)
        root_ll = findViewById<LinearLayout>(R.id.root_ll)

        presenter = AddCompanyRecoardInfoPresenter(this)

        loadGetRecoardDetialsData()
        initClick()
    }

    /**
     * 接收上一个页面传来的Id，加载数据
     */
    private fun loadGetRecoardDetialsData() {
        // The elvis fallback turns a missing extra into an empty id, which every later check
        // treats as a new registration.
        recoard_Id = intent.getStringExtra("recoard_Id") ?: ""
        isCommunity = intent.getBooleanExtra("isCommunity", false)

        // Example: isCommunity true with id "12" shows the name row, and isCommunity false with an
        // empty id also shows it. Otherwise the row keeps its layout visibility.
        if (isCommunity || recoard_Id.isEmpty()) {
            //1、科委登记 直接展示可以输入的界面。
            //2、园区登记   可交割的设备 直接展示界面。
            meter_new_name_rl.visibility = View.VISIBLE

        }

        // The detail request is made only for an existing record. showDetialsInfo is the view
        // callback that puts a record on screen.
        if (recoard_Id.length > 0) {
            presenter?.getMeterAdjustInfoData(recoard_Id)
        }

        checkCurrentStatus()

    }

    /**
     * Only ever sets views to VISIBLE and never hides them, so running it again after details load
     * can only add controls. Example: status "0" with isCommunity true shows the bottom bar and
     * the delete button; with isCommunity false it shows the agree button instead.
     */
    private fun checkCurrentStatus() {
        if (recoard_Id.isEmpty()) {
            //园区 点击进来的的登记界面
            bottom_rl.visibility = View.VISIBLE
            add_meter_btn.visibility = View.VISIBLE
        }
        if (current_status == "0") {
            //state状态为0的时候可以操作删除或者同意
            bottom_rl.visibility = View.VISIBLE
            if (isCommunity) {
                //1、科委登记 删除。
                delete_meter_btn.visibility = View.VISIBLE
            } else {
                //  2、园区 点击进去可操作。
                agree_meter_btn.visibility = View.VISIBLE
            }

        }
    }

    /**
     * @MethodName：initClick
     * @Description：初始化点击事件
     */
    fun initClick() {
        // All eight controls share this activity as their listener, and onClick dispatches on the
        // view id.
        back_button.setOnClickListener(this)
        write_in_ll.setOnClickListener(this)
        write_out_ll.setOnClickListener(this)
        select_company_rl.setOnClickListener(this)
        select_meter_rl.setOnClickListener(this)
        add_meter_btn.setOnClickListener(this)
        delete_meter_btn.setOnClickListener(this)
        agree_meter_btn.setOnClickListener(this)

        // For an existing record, the two type rows give way to a read-only type label, and the
        // pickers and text inputs are switched off.
        if (recoard_Id.length > 0) {
            //隐藏登记类型选择项目
            write_in_ll.visibility = View.GONE
            write_out_ll.visibility = View.GONE
            select_write_type_tv.visibility = View.VISIBLE
            //不可选中操作
            select_meter_rl.isClickable = false
            select_company_rl.isClickable = false

            write_number_tv.isEnabled = false
            meter_new_name_tv.isEnabled = false
        }

        if (recoard_Id.isEmpty() || isCommunity) {
            meter_new_name_tv.visibility = View.VISIBLE
        }


        //图片
        listPart = ArrayList()
        imageList = ArrayList()
        // Three columns with zero spacing between cells.
        val manager = FullyGridLayoutManager(this, 3, GridLayout.VERTICAL, false)
        recycler_img.layoutManager = manager
        recycler_img.addItemDecoration(GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 0f), false))
        mAdapter = GridImageAdapter(this.context, imageList)
        // maxTotal is 1, so the grid offers room for a single picture.
        mAdapter?.setSelectMax(maxTotal)
        if (recoard_Id.length > 0) {
            // Existing records keep their picture but hide its delete control.
            mAdapter?.setHiddenDelete(true)
        }
        recycler_img.adapter = mAdapter

        mAdapter?.setOnItemClickListener { v, position ->
            viewPluImg(position)
        }

        // The add cell hides the keyboard first, so the bottom popup is not drawn behind it.
        mAdapter?.setItemAddListener { v, position ->
            hideKeyboard(this)
            initHeadPop()
        }
    }

    /**
     * @MethodName：viewPluImg  查看图片
     */
    private fun viewPluImg(position: Int) {
        // Passes the whole URL list and the tapped index to the viewer. The cast holds because
        // imageList is always assigned an ArrayList in this class.
        var intent = Intent(context, PlusPictrueActivity::class.java)
        intent.putStringArrayListExtra("img_list", imageList as ArrayList<String>)
        intent.putExtra("position", position)
        startActivity(intent)
    }


    override fun onClick(v: View?) {
        // Runs before every branch, so any tap also closes the soft keyboard.
        hideKeyboard(this)
        when (v?.id) {
            R.id.back_button -> {
                finish()
            }
            R.id.write_in_ll -> {
                // Write-in sets type "0" and write-out sets type "1", and the two indicator images
                // are toggled so that only one appears selected.
                addType = "0"
                write_left_img.isSelected = true
                write_right_img.isSelected = false
            }
            R.id.write_out_ll -> {
                addType = "1"
                write_left_img.isSelected = false
                write_right_img.isSelected = true
            }
            R.id.select_company_rl -> {
                //选择登记公司的时候 是登记登出的公司
                var intent = Intent(context, EnergyeMeterListActivity::class.java)
                intent.putExtra("select_Id", select_com_Id)
                intent.putExtra("isCompany", true)
                startActivityForResult(intent, REQUEST_CODE_SELECT_COMPANY)
            }
            R.id.select_meter_rl -> {
                // Sends the current meter id as select_Id; the chosen meter comes back in
                // onActivityResult under REQUEST_CODE_SELECT_METER.
                var intent = Intent(this, EnergyeMeterListActivity::class.java)
                intent.putExtra("select_Id", select_sb_Id)
                startActivityForResult(intent, REQUEST_CODE_SELECT_METER)
            }
            R.id.add_meter_btn -> {
                // Checks run in a fixed order and the first gap stops the submit with a toast.
                // Example: if a type is chosen but the company label is empty, only the company
                // toast appears and the meter is not checked. Company and meter are checked by
                // their displayed labels, not by the stored ids.
                if (addType.isEmpty()) {
                    ToastUtils.showToast(context, "请选择登记类型")
                    return
                }
                if (select_company_tv.text?.isEmpty() == true) {
                    ToastUtils.showToast(context, "请选择登记公司")
                    return
                }
                if (select_meter_tv.text?.isEmpty() == true) {
                    ToastUtils.showToast(context, "请选择能源设备")
                    return
                }
                if (write_number_tv.text?.isEmpty() == true) {
                    ToastUtils.showToast(context, "请输入登记数值")
                    return
                }
                // mapPre is a field, so it keeps its keys between taps. Each submit adds or
                // overwrites keys, and drops the name and fileUrl keys when they have no value.
                mapPre.put("type", addType)
                mapPre.put("companyId", select_com_Id)
                mapPre.put("meterId", select_sb_Id)
                mapPre.put("meterName", select_meter_tv.text.toString())
                mapPre.put("num", write_number_tv.text.toString())
                if (meter_new_name_tv.text.length > 0) {
                    mapPre.put("name", meter_new_name_tv.text.toString())
                } else {
                    mapPre.remove("name")
                }
                if (imageList.size > 0) {
                    // Only the first uploaded URL is sent as fileUrl.
                    mapPre.put("fileUrl", imageList.first())
                } else {
                    mapPre.remove("fileUrl")
                }
                // mapPre is a LinkedHashMap, so the JSON keys come out in insertion order, and a
                // key that is removed and added again moves to the end.
                var json = Gson().toJson(mapPre)

                presenter?.postAddInfoData(json)
            }
            R.id.delete_meter_btn -> {
                //  作废登记信息
                val notifyDialog = DeleteDialog(context, "是否确认作废")
                notifyDialog.show()
                notifyDialog.setListener {

                    presenter?.getAdjustPassData(recoard_Id, "3")
                    finish()
                }
            }
            R.id.agree_meter_btn -> {
                //  审批调整信息
                val notifyDialog = DialogNotify(context, "提示", "是否同意进行能源交割", "不同意", "同意")

                notifyDialog.show()
                notifyDialog.setOnClickButton(object : DialogNotify.OnClickButton {
                    override fun onConfirm() {
                        notifyDialog.dismiss()
                        presenter?.getAdjustPassData(recoard_Id, "1")
                        finish()
                    }

                    override fun onCancel() {
                        notifyDialog.dismiss()
                        presenter?.getAdjustPassData(recoard_Id, "2")
                        finish()
                    }
                })
            }
        }
    }

    /**
     * 操作成功 关闭页面
     */
    override fun showSuccess(info: String?) {
        // Shows the message from the presenter and closes the screen after a successful operation.
        ToastUtils.showToast(context, info)
        finish()
    }

    private var mAdapter: GridImageAdapter? = null
    /**
     * Caps the photo count; the gallery picker subtracts the current image count from it.
     */
    private val maxTotal = 1

    /**
     * Both ids stay empty until a picker returns RESULT_OK with an id extra.
     */
    private var select_sb_Id = ""
    private var select_com_Id = ""
    /**
     * Empty means no type has been chosen yet; the add button refuses to submit in that state.
     */
    private var addType = ""
    private var imageList: MutableList<String> = ArrayList()
    /**
     * Rebuilt on every picker result, so each upload holds only the latest selection.
     */
    private var listPart: MutableList<MultipartBody.Part> = ArrayList()

    private val mapPre: MutableMap<String, Any> = LinkedHashMap()

    /**
     * Both progress callbacks do nothing, so no loading indicator appears during presenter calls.
     */
    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    /**
     * 详情数据赋值到控件上
     */
    override fun showDetialsInfo(recordListDto: DeliveryRecordListDto?) {
        super.showDetialsInfo(recordListDto)
        // A null record is ignored and leaves the screen as it was.
        if (recordListDto != null) {
            select_write_type_tv.visibility = View.VISIBLE
            // Type "0" gets one label, and every other value, null included, gets the other.
            if (recordListDto.type == "0") {
                select_write_type_tv.text = "登入"
            } else {
                select_write_type_tv.text = "登出"
            }
            select_company_tv.text = recordListDto.companyName
            select_meter_tv.text = recordListDto.meterName
            write_number_tv.setText(recordListDto.num)
            meter_new_name_tv.setText(recordListDto.name)
            // The status is stored before checkCurrentStatus runs again, so the delete or agree
            // button can now appear.
            current_status = recordListDto.status
            var img_url = recordListDto.fileUrl
            // A non-empty fileUrl is appended to imageList rather than replacing it, and the grid
            // is refreshed.
            if (img_url.length > 0) {
                imageList.add(recordListDto.fileUrl)
                mAdapter?.notifyDataSetChanged()
            }
            checkCurrentStatus()
        }

    }

    /**
     * 添加图片弹出框
     */
    private fun initHeadPop() {
        val inflater = LayoutInflater.from(this.context)
        // The layout is inflated with no parent because PopupUtils shows it in a window anchored
        // at the bottom of root_ll, at full width and wrapped height.
        val layout = inflater.inflate(R.layout.edit_img_pop_layout, null)
        val photo = layout.findViewById<TextView>(R.id.edit_pop_photo)
        val picture = layout.findViewById<TextView>(R.id.edit_pop_picture)
        val cancel = layout.findViewById<TextView>(R.id.edit_pop_cancel)
        val popupWindow = PopupUtils.showWindow(this.context, layout, root_ll, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        //从相册获取图片
        picture.setOnClickListener {
            val permissions = RxPermissions(this.context)
            // The explanation snackbar appears only when the permission is not yet granted, but
            // the request below runs either way.
            if (!permissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                SnackBarUtil.show(this.context, this.window.decorView,
                        "相册权限说明：", "用于上传图片")
            }

            permissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(object : Observer<Any> {
                        override fun onComplete() {

                        }

                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(value: Any) {
                            // RxPermissions request emits a Boolean, true only when every
                            // requested permission is granted. The popup closes only on success,
                            // so after a refusal the user can choose again.
                            if (value as Boolean) {
                                getPicFromAlbum()
                                popupWindow.dismiss()
                            } else {
                                //用户拒绝了该权限
                                ToastUtils.showToast(context, "未开启相册权限，无法执行相关操作")
                            }
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
        }

        //从相机获取图片
        photo.setOnClickListener {
            val permissions = RxPermissions(this.context)
            // The snackbar shows if either permission is missing, and the single request below
            // asks for both together.
            if (!permissions.isGranted(Manifest.permission.CAMERA) || !permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                SnackBarUtil.show(this.context, this.window.decorView,
                        "相机、相册权限说明：", "用于上传图片")
            }

            permissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(object : Observer<Any> {
                        override fun onComplete() {

                        }

                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(value: Any) {
                            // True only if both the camera and storage permissions are granted; a
                            // refusal of either leaves the popup open.
                            if (value as Boolean) {
                                getPicFromCamera()
                                popupWindow.dismiss()
                            } else {
                                //用户拒绝了该权限
                                ToastUtils.showToast(context, "未开启相机、相册权限，无法执行相关操作")
                            }
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
        }

        cancel.setOnClickListener { popupWindow.dismiss() }
    }

    /**
     * @MethodName：getPicFromAlbum 多选从相册获取图片
     */
    fun getPicFromAlbum() {
        // The selection limit is what remains of maxTotal. Example: with maxTotal 1 and an empty
        // imageList the user may pick 1 image.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxTotal - imageList.size)
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    // Clearing first means only this result's files go into the upload below.
                    listPart.clear()
                    for (media in result) {
                        // Some results come back with a zero width or height, and these are read
                        // from the file by mime type before upload.
                        if (media.width == 0 || media.height == 0) {
                            if (PictureMimeType.isHasImage(media.mimeType)) {
                                val imageSize = MediaUtils.getImageSize(this@AddCompanyRecoardActivity, media.path)
                                media.width = imageSize.width
                                media.height = imageSize.height
                            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                                val videoSize = MediaUtils.getVideoSize(this@AddCompanyRecoardActivity, media.path)
                                media.width = videoSize.width
                                media.height = videoSize.height
                            }
                        }
                        // A cropped copy is used when cutPath is non-empty; otherwise the real
                        // path is used.
                        val file = FileUtil.getFileByPath(if (StringUtil.isNullOrEmpty(media.cutPath)) media.realPath else media.cutPath)
                        val compressedImageFile = CompressHelper.getDefault(context).compressToFile(file)
                        // The compressed file is wrapped as a multipart form field named "file"
                        // under its own file name.
                        val rbFileToken = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile)
                        val requestBody = MultipartBody.Part.createFormData("file", compressedImageFile.name, rbFileToken)
                        listPart.add(requestBody)
                    }
                    // The whole batch goes up in one call, and the returned URLs arrive through
                    // showImgUrl.
                    presenter?.batFileUploadJson(listPart)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * @MethodName：getPicFromCamera  拍摄获取图片
     */
    fun getPicFromCamera() {
        // Same pipeline as the gallery path, but it opens the camera and always reads
        // media.realPath with no crop check.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    listPart.clear()
                    for (media in result) {
                        if (media.width == 0 || media.height == 0) {
                            if (PictureMimeType.isHasImage(media.mimeType)) {
                                val imageSize = MediaUtils.getImageSize(this@AddCompanyRecoardActivity, media.path)
                                media.width = imageSize.width
                                media.height = imageSize.height
                            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                                val videoSize = MediaUtils.getVideoSize(this@AddCompanyRecoardActivity, media.path)
                                media.width = videoSize.width
                                media.height = videoSize.height
                            }
                        }
                        // The camera result has no crop step here, so the real path is the only
                        // source.
                        val file = FileUtil.getFileByPath(media.realPath)
                        val compressedImageFile = CompressHelper.getDefault(context).compressToFile(file)
                        val rbFileToken = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile)
                        val requestBody = MultipartBody.Part.createFormData("file", compressedImageFile.name, rbFileToken)
                        listPart.add(requestBody)
                    }
                    presenter?.batFileUploadJson(listPart)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 上传后返回的图片地址
     * 图片列表，显示在界面上
     */
    override fun showImgUrl(imageList: MutableList<String>?) {
        // The parameter shadows the field, hence this.imageList. New URLs are appended, and a null
        // or empty list is ignored.
        super.showImgUrl(imageList)
        if (imageList != null && imageList.isNotEmpty()) {
            this.imageList.addAll(imageList)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun showErrorMsg(msg: String?) {
        // Errors only show a toast; the screen stays open and the entered values remain.
        ToastUtils.showToast(context, msg)
    }

    /**
     * 收起键盘
     */
    fun hideKeyboard(activity: Activity) {
        // 获取当前Activity上的焦点（可能有多个，但最多只有一个获得焦点）
        val focusedView = activity.currentFocus
        // With no focused view there is no window token to pass, so nothing happens.
        if (focusedView != null) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(focusedView.windowToken, 0) // 0表示非强制性隐藏，即不强行隐藏软键盘
            focusedView.clearFocus() // 清除焦点
        }
    }


    /**
     * Each picker result counts only with its matching request code and RESULT_OK, so a cancelled
     * picker keeps the earlier choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_SELECT_METER && resultCode == Activity.RESULT_OK) {
            var id = data?.getStringExtra("meter_id")
            var name = data?.getStringExtra("meter_name")
            // The id and the name are applied separately, so a result carrying only one of them
            // updates only that one.
            if (id != null) {
                select_sb_Id = id
                LogUtil.logD("设备ID = " + select_sb_Id)
            }
            if (name != null) {
                select_meter_tv.text = name
            }

        }

        // The company picker returns its values under company_id and company_name, not the meter
        // keys.
        if (requestCode == REQUEST_CODE_SELECT_COMPANY && resultCode == Activity.RESULT_OK) {
            var id = data?.getStringExtra("company_id")
            var name = data?.getStringExtra("company_name")
            if (id != null) {
                select_com_Id = id
                LogUtil.logD("公司ID = " + select_com_Id)
            }
            if (name != null) {
                select_company_tv.text = name
            }

        }
    }

}
