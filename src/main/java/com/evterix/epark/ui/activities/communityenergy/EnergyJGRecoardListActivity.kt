/*
 * Shows a paged, searchable list of energy meter records, loaded through a presenter and shown in
 * a RecyclerView. The intent extras isCommunity and normal_meter decide the title, which add
 * button appears, whether search is visible, which presenter request is sent, and which screen
 * opens when a row is tapped. In the shown code every load goes through requestRecoardListData,
 * which builds a JSON body from page, the search text and the meter type. Results come back to
 * showList, which replaces the list for page 1 and appends for later pages. Refresh, load-more,
 * resume and search each set the shared page field before requesting, and hideProgress ends any
 * pull gesture held in frame.
 */
package com.evterix.epark.ui.activities.communityenergy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.DeliveryRecordListDto
import com.evterix.epark.mvp.contracts.CommunityEnergyRecoardListContract
import com.evterix.epark.mvp.presenters.CommunityEnergyRecoardListPresenter
import com.evterix.epark.ui.adapters.communityenergyadapter.EnergyRecoardAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.ClearableEditText
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

class EnergyJGRecoardListActivity : BaseActivity(), View.OnClickListener, CommunityEnergyRecoardListContract.CommunityEnergyRecoardListView, TextWatcher, TextView.OnEditorActionListener, EnergyRecoardAdapter.EnergyRecoardListProtocol {
    private lateinit var top_title_tv: TextView
    private lateinit var write_rl: RelativeLayout
    private lateinit var search_view_rl: RelativeLayout
    private lateinit var luru_rl: RelativeLayout
    private lateinit var back_page: RelativeLayout
    /**
     * One-based page number, sent as "current". Refresh, resume and search reset it to 1, and
     * load-more increments it.
     */
    private var page = 1
    /**
     * Both flags are nullable and are always compared with == true, so null behaves like false.
     */
    private var isCommunity: Boolean? = false
    private var normal_meter: Boolean? = false


    /**
     * Handed to the adapter at construction. The code changes it in place and then calls
     * notifyDataSetChanged.
     */
    private  var energyRecoardList  = mutableListOf<DeliveryRecordListDto>()
    private lateinit var energy_search:ClearableEditText
    private lateinit var ptr:PtrClassicFrameLayout
    private lateinit var recycler_jg:RecyclerView
    /**
     * Set only by the pull-to-refresh callbacks. It stays null until the first pull, so
     * hideProgress ends no gesture for loads started from onCreate, onResume or search.
     */
    private  var frame: PtrFrameLayout?=null
    private var contentAdapter:EnergyRecoardAdapter?=null
    private lateinit var empty_root:LinearLayout
    private lateinit var empty_img:ImageView
    private lateinit var empty_msg:TextView

    private var presenter: CommunityEnergyRecoardListPresenter?=null
    /**
     * While this is true, requestRecoardListData sends meterName and forces page back to 1.
     */
    private  var isSearch = false
    private var searchText: String = ""
    /**
     * Bound to the main looper, so the debounced search runnable runs on the UI thread.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    private var searchRunnable: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comuntiy_energy_recoard_list_activity_layout)
        top_title_tv = findViewById(R.id.top_title_tv)
        luru_rl = findViewById(R.id.luru_rl)
        write_rl = findViewById(R.id.write_rl)
        search_view_rl = findViewById(R.id.search_view_rl)
        back_page = findViewById(R.id.back_page)
        empty_msg = findViewById(R.id.empty_msg)
        empty_img = findViewById(R.id.empty_img)
        recycler_jg = findViewById(R.id.recycler_jg)
        energy_search = findViewById(R.id.energy_search)
        ptr = findViewById(R.id.ptr)
        empty_root = findViewById(R.id.empty_root)
        presenter=CommunityEnergyRecoardListPresenter(this)
        isCommunity = intent.getBooleanExtra("isCommunity",false)
        normal_meter = intent.getBooleanExtra("normal_meter",false)
        // The title changes only for a community normal-meter screen. A community screen otherwise
        // shows write_rl, and a non-community screen shows neither add button nor search.
        if (isCommunity == true){

            if (normal_meter == true){
                top_title_tv.text="抄表记录"
                luru_rl.visibility= View.VISIBLE
            }else{
                write_rl.visibility= View.VISIBLE
            }
        }
        if (isCommunity == true){
            search_view_rl.visibility= View.VISIBLE
        }
        // onResume runs right after onCreate and asks for page 1 again. Because showList clears on
        // page 1, the two responses do not double the list.
        requestRecoardListData()
        back_page.setOnClickListener(this)
        write_rl.setOnClickListener(this)
        luru_rl.setOnClickListener(this)
        initRecycler()
        initPtr()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 every time the screen returns, so records added or edited in the
        // screens opened here appear in the list.
        energyRecoardList.clear()
        contentAdapter?.notifyDataSetChanged()
        page=1
        requestRecoardListData()
    }

    private fun initRecycler() {
        empty_msg.text = "暂无数据"
        empty_img.background = CommonUtil.getDrawable(R.mipmap.noorder)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation =LinearLayoutManager.VERTICAL
        recycler_jg.layoutManager = layoutManager
        contentAdapter= EnergyRecoardAdapter(context, energyRecoardList)
        contentAdapter!!.setProtocol(this)
        recycler_jg.adapter = contentAdapter
        energy_search.addTextChangedListener(this)
        energy_search.setOnEditorActionListener(this)
    }
    private fun initPtr() {
        CommonUtil.setPtrStyle(context,ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler2() {
               override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                   this@EnergyJGRecoardListActivity.frame = frame
                   // The page is bumped before the request. For example, after pages 1 and 2 have
                   // loaded, pulling up sends current=3.
                   page+=1
                   requestRecoardListData()
               }
               override fun onRefreshBegin(frame: PtrFrameLayout) {
                this@EnergyJGRecoardListActivity.frame = frame
                   energyRecoardList.clear()
                   contentAdapter?.notifyDataSetChanged()
                   page=1
                   requestRecoardListData()
               }
           })
    }

     /**
      * For a community normal-meter screen on page 2 with no search, the body holds bussType "1",
      * current 2 and size 10, and it goes to the community request.
      */
     fun requestRecoardListData() {
         val params = HashMap<String, Any>()
         if (isSearch){
             params["meterName"]=searchText
             // This writes the field itself, so the page-1 reset also decides how showList treats
             // the response.
             page=1
         }
         if (normal_meter == true){
             params["bussType"]="1"
         }
         params["current"] = page
         params["size"] = 10
         val json = Gson().toJson(params)
         if (isCommunity == true){
             presenter?.requestCommunityRecoardListData(json)
         }else{
             presenter?.requestCompanyRecoardListData(json)
         }
       }

    override fun onClick(view: View) {
        // Runs for every click, so the keyboard closes before navigating or finishing.
        hideKeyboard(view)
        when(view.id){
            R.id.back_page->{
                finish()
            }
           R.id.write_rl->{
               val intent = Intent(context, AddCompanyRecoardActivity::class.java)
               // Passes the community flag on so the add screen knows which kind of record to
               // create.
               intent.putExtra("isCommunity",isCommunity)
               startActivity(intent)
           }

            R.id.luru_rl->{
                val intent = Intent(context, AddNormalEnergyMeterActivity::class.java)
                startActivity(intent)
            }
        }

    }

    override fun showProgress() {
    }

    /**
     * Always called when a load ends. refreshComplete stops the pull animation if a gesture
     * started the load.
     */
    override fun hideProgress() {
        LoadingDialog.dissmiss()
         frame?.refreshComplete()
    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context,msg)
    }

    override fun showList(listDtos: MutableList<DeliveryRecordListDto>?) {
        super.showList(listDtos)
        // Page 1 replaces the list, so items from an earlier query or refresh do not stay.
        if (page==1){
            energyRecoardList.clear()
        }
        if (listDtos!=null&&listDtos.size>0){
            // The empty view is swapped back to the list only if it is currently showing.
            if (empty_root.visibility==View.VISIBLE){
                empty_root.visibility=View.GONE
                recycler_jg.visibility= View.VISIBLE
            }
            for (item in listDtos) {
                // Each item is stamped with this screen's normal_meter flag before it is added.
                item.normal_meter = normal_meter
            }
            energyRecoardList.addAll(listDtos)
            contentAdapter?.notifyDataSetChanged()
        }else{
            // An empty or null page with existing items means the end of the data, so only a toast
            // is shown. With no items at all, the empty view replaces the list.
            if (energyRecoardList.size>0){
                ToastUtils.showToast(context,"没有更多了")
            }else{
                empty_root.visibility=View.VISIBLE
                recycler_jg.visibility= View.GONE
            }
            contentAdapter?.notifyDataSetChanged()
            }
        }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The text is stored at once, but the request waits for the debounce below.
        searchText = s?.toString() ?: ""
        // Debounce: only search once typing has paused for 300 ms
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        // Clearing the field sets isSearch to false, so the unfiltered list reloads from page 1.
        // If two characters are typed within 300 ms, the first runnable is removed and only one
        // request is sent.
        searchRunnable = Runnable {
            isSearch = searchText.isNotEmpty()
            page = 1
            requestRecoardListData()
        }
        searchHandler.postDelayed(searchRunnable!!, 300)
    }

    override fun onDestroy() {
        // Drops any pending debounced search so no request fires after the activity is destroyed.
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        super.onDestroy()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Search and Done skip the debounce. They cancel the pending runnable, read the field directly
     * and request at once, returning true to consume the action. Other actions return false.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId== EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(energy_search)
            searchRunnable?.let { searchHandler.removeCallbacks(it) }
            searchText = energy_search.text.toString()
            isSearch = searchText.isNotEmpty()
            requestRecoardListData()
            return true
        }

        return false
    }

    private fun hideKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * A tap opens the edit screen for that record's id. Normal-meter screens use
     * AddNormalEnergyMeterActivity, and others use AddCompanyRecoardActivity with the community
     * flag. A null dto puts a null id in the intent.
     */
    override fun clickEnergyRecoardAction(dto: DeliveryRecordListDto?) {
        if (normal_meter == true){
            val intent = Intent(context, AddNormalEnergyMeterActivity::class.java)
            intent.putExtra("recoard_Id",dto?.id)
            startActivity(intent)
        }else{
            val intent = Intent(context, AddCompanyRecoardActivity::class.java)
            intent.putExtra("isCommunity",isCommunity)
            intent.putExtra("recoard_Id",dto?.id)
            startActivity(intent)
        }
    }
}
