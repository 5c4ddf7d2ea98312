/*
 * Shows a paged, searchable list of meters, or of companies when the launching intent sets
 * isCompany, and returns the tapped entry to the caller as an activity result. onCreate reads the
 * intent extras, then initRecycler ties the adapter to the shared energyMeterList, and initPtr
 * starts an automatic refresh. Pull-to-refresh, load-more, debounced typing and the keyboard
 * search action all lead to requestMemterListData, which turns the page, size and filters into
 * JSON for the presenter. Results come back through the view callbacks: showList replaces or
 * appends rows based on page, and hideProgress ends the pull animation on the frame saved by the
 * last pull callback.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.MeterListDto
import com.evterix.epark.mvp.contracts.EnergyMeterListContract
import com.evterix.epark.mvp.presenters.EnergyMeterLisPresenter
import com.evterix.epark.ui.adapters.communityenergyadapter.EnergyMeterAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.ClearableEditText
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

class EnergyeMeterListActivity : BaseActivity(), EnergyMeterListContract.EnergyMeterLisView, TextWatcher, TextView.OnEditorActionListener, View.OnClickListener, EnergyMeterAdapter.EnergyMeterListProtocol {

    /**
     * The adapter is given this same list instance, so rows are changed in place and followed by
     * notifyDataSetChanged; the list is never reassigned.
     */
    private var energyMeterList: MutableList<MeterListDto> = mutableListOf()
    lateinit private var meter_recycler: RecyclerView
    private var presenter: EnergyMeterLisPresenter? = null
    private var adapter: EnergyMeterAdapter? = null
    /**
     * Set only by the pull callbacks, so hideProgress does nothing while this is still null.
     */
    private var frame: PtrFrameLayout? = null
    var gson = Gson()
    private var isCompany: Boolean = false
    private var normal_meter: Boolean = false
    /**
     * Id from the caller; showList marks rows whose id equals it as selected.
     */
    private var select_meter_Id: String? = ""
    private var searchText = ""
    private var searchRunnable: Runnable? = null
    /**
     * True while a non-empty query is active; requestMemterListData then forces page to 1, so a
     * load-more during a search asks for the first page again.
     */
    private var isSearch = false
    /**
     * One-based page number, sent as "current".
     */
    private var page = 1

    /**
     * Main-looper handler, so the debounced request runs on the UI thread.
     */
    private val searchHandler = Handler(Looper.getMainLooper())

    lateinit private var search_rl: RelativeLayout
    lateinit private var top_title_tv: TextView
    lateinit private var back_button: RelativeLayout
    lateinit private var meter_search: ClearableEditText
    lateinit private var ptr: PtrClassicFrameLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_energy_meter_list_layout)
        meter_recycler = findViewById(R.id.meter_recycler)
        search_rl = findViewById(R.id.search_rl)
        top_title_tv = findViewById(R.id.top_title_tv)
        back_button = findViewById(R.id.back_button)
        meter_search = findViewById(R.id.meter_search)
        ptr = findViewById(R.id.ptr)

        ButterKnife.bind(this)
        presenter = EnergyMeterLisPresenter(this)

        // These extras must be read before initRecycler, because the adapter and the search bar
        // depend on isCompany.
        select_meter_Id = intent.getStringExtra("select_Id")
        isCompany = intent.getBooleanExtra("isCompany", false)
        normal_meter = intent.getBooleanExtra("normal_meter", false)

        initRecycler()
        initPtr()
    }

    private fun initRecycler() {
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        meter_recycler.layoutManager = mLayoutManager
        adapter = EnergyMeterAdapter(context, isCompany, energyMeterList)
        meter_recycler.adapter = adapter
        adapter?.setProtocol(this)

        // Company mode hides the search bar, and requestMemterListData also leaves out the name
        // filter.
        if (isCompany) {
            search_rl.visibility = View.GONE
            top_title_tv.text = "公司列表"
        }

        back_button.setOnClickListener(this)
        meter_search.addTextChangedListener(this)
        meter_search.setOnEditorActionListener(this)
    }

    private fun initPtr() {
        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler2() {
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                this@EnergyeMeterListActivity.frame = frame
                // Incremented before the request, so after page 1 a load-more asks for current 2
                // unless isSearch resets it.
                page++
                requestMemterListData()
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                this@EnergyeMeterListActivity.frame = frame
                // Clearing here removes the old rows at once, before the first page arrives.
                energyMeterList.clear()
                adapter?.notifyDataSetChanged()
                page = 1
                requestMemterListData()
            }
        })

        // This triggers the first load; onCreate makes no request itself.
        ptr.autoRefresh()
    }

    private fun requestMemterListData() {
        // Example: a normal-meter list with an empty query on page 2 sends name "", channel "1",
        // current 2 and size 10.
        val params: MutableMap<String, Any?> = HashMap()

        if (!this.isCompany) {
            params["name"] = searchText
        }

        // This overwrites the field itself, so showList also treats the reply as a first page and
        // replaces the rows.
        if (this.isSearch) {
            this.page = 1
        }

        if (this.normal_meter) {
            params["channel"] = "1"
        }

        params["current"] = this.page
        params["size"] = 10


        val paramStr = Gson().toJson(params)

        if (isCompany) {
            presenter?.getCompanyList(paramStr)
        } else {
            presenter?.getMeterList(paramStr)
        }
    }

    override fun showErrorMsg(msg: String?) {

    }

    override fun showProgress() {
    }

    override fun showList(listHis: List<MeterListDto>?) {
        LogUtil.logI("啦啦啦")
        // A first-page reply, including any search result, replaces the rows instead of appending.
        if (page == 1) {
            energyMeterList.clear()
        }

        // On a null or empty reply the toast shows only when rows already exist, that is, when
        // paging past the end; an empty first page just shows the cleared list.
        if (!listHis.isNullOrEmpty()) {

            for (meter in listHis) {
                // Selection is recomputed for each new batch by comparing ids.
                meter.isSelected = meter.id == select_meter_Id
            }

            energyMeterList.addAll(listHis)

            adapter?.notifyDataSetChanged()
        } else {
            if (energyMeterList.size > 0) {
                ToastUtils.showToast(context, "没有更多了")
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_button -> {
                hideKeyboard(v)
                finish()
            }
        }
    }

    override fun hideProgress() {
        // Ends the refresh or load-more animation on the frame saved by the last pull.
        frame?.refreshComplete()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each keystroke cancels the pending request, so typing "ab" quickly sends one request 300
        // ms after "b".
        searchText = s?.toString() ?: ""
        // Debounce: only search once typing pauses for 300 ms
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        searchRunnable = Runnable {
            // Decided when the runnable runs, from the latest text; clearing the box leaves search
            // mode and reloads page 1 with an empty name.
            isSearch = if (searchText.isEmpty()) {
                false
            } else {
                true
            }
            page = 1
            requestMemterListData()
        }
        searchHandler.postDelayed(searchRunnable!!, 300)
    }

    override fun onDestroy() {
        // Removes a pending search so it cannot fire after the activity is destroyed.
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        super.onDestroy()
    }

    private fun hideKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEARCH -> {
                hideKeyboard(meter_search)
                // Cancels the pending debounce so the same query is not sent twice; with an empty
                // box isSearch is false and the current page is requested again.
                searchRunnable?.let { searchHandler.removeCallbacks(it) }
                searchText = meter_search.text.toString()
                isSearch = searchText.isNotEmpty()
                requestMemterListData()
                return true
            }
            else -> return false
        }
    }

    /**
     * Company mode returns the id and name as company_id and company_name, otherwise as meter_id
     * and meter_name; a null dto puts null extras, and both cases finish the activity.
     */
    override fun selectEnergyMeterAction(dto: MeterListDto?) {
        if (isCompany) {
            val intent = Intent()
            intent.putExtra("company_id", dto?.id)
            intent.putExtra("company_name", dto?.name)
            setResult(RESULT_OK, intent)
        } else {
            val intent = Intent()
            intent.putExtra("meter_id", dto?.id)
            intent.putExtra("meter_name", dto?.name)
            setResult(RESULT_OK, intent)
        }

        finish()

    }
}
