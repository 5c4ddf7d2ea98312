/*
 * Shows a paged, month-filtered list of fund records with person and company totals, fetched
 * through the presenter behind a pull-to-refresh frame. A refresh clears the list and resets page
 * to 1, while load-more sends the current page. Each non-empty reply to showInvest appends its
 * rows and advances page. The chosen month is kept in intYear/intMonth and in printDate
 * ("yyyy-MM"), which goes with every request. The wheel popup edits the scratch mYear/mMonth, and
 * these replace the chosen month only on confirm, which then triggers a fresh refresh.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.InvestListDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.mvp.contracts.InvestContract;
import com.evterix.epark.mvp.presenters.InvestPresenter;
import com.evterix.epark.ui.adapters.InvestAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.evterix.epark.widget.wheelview.OnWheelChangedListener;
import com.evterix.epark.widget.wheelview.WheelView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInvestDetailActivity extends BaseActivity implements InvestContract.InvestView {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.inverst_recycler)
    MyListView inverstRecycler;
    @BindView(R.id.invest_ptr)
    PtrClassicFrameLayout investPtr;

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.person_money_tv)
    TextView personMoneyTv;
    @BindView(R.id.company_money_tv)
    TextView companyMoneyTv;
    @BindView(R.id.list_root)
    LinearLayout listRoot;
    @BindView(R.id.printy_time_tv)
    TextView printyTimeTv;
    @BindView(R.id.print_time_ll)
    LinearLayout printTimeLl;

    private InvestAdapter adapter;
    private List<InvestListDto> list;

    /**
     * The frame that started the latest refresh or load; hideProgress calls refreshComplete on it,
     * so it must be set before the presenter first calls hideProgress.
     */
    private PtrFrameLayout frame;
    /**
     * Next page to request: starts at 1, is reset by refresh and is incremented only when
     * showInvest receives a non-empty batch.
     */
    private int page = 1;
    private InvestPresenter investPresenter;

    /**
     * curYear/curMonth hold today's year and month, fixed in initView; intYear/intMonth hold the
     * confirmed filter month, with months 1-based.
     */
    private int curYear;
    private int curMonth;
    private int intYear;
    private int intMonth;
    private String printDate;//yyyy-mm

    private Calendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_invest_detail_activity);
        ButterKnife.bind(this);
        investPresenter = new InvestPresenter(this);
        initView();

    }


    private void initView() {
        emptyMsg.setText("暂无交易");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.noacc));
        calendar = Calendar.getInstance();//获取日历
        curYear = calendar.get(Calendar.YEAR);//获取当前年份
        intYear = calendar.get(Calendar.YEAR);//获取当前年份
        intMonth = calendar.get(Calendar.MONTH) + 1;//获取当前月份

        // Seed the wheel scratch values so that confirming without scrolling keeps the current
        // month.
        mYear = intYear;
        mMonth = intMonth;
        curMonth = intMonth;//获取当前月份

        // Zero-pad single-digit months to keep the yyyy-MM form, so month 3 gives "yyyy-03" and
        // month 11 gives "yyyy-11".
        if (intMonth < 10) {
            printDate = intYear + "-0" + intMonth;
        } else {
            printDate = intYear + "-" + intMonth;
        }
        list = new ArrayList<>();
        adapter = new InvestAdapter(context, list);
        inverstRecycler.setAdapter(adapter);

        // Both callbacks share one map; each call overwrites page, rows and date before
        // serializing it to JSON, and rows is fixed at 10 per page.
        final Map map = new HashMap();
        CommonUtil.setPtrStyle(context, investPtr);
        investPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                MyInvestDetailActivity.this.frame = frame;
                // Load-more sends page as it stands, which already points past the last loaded
                // batch because showInvest increments it.
                map.put("page", page);
                map.put("rows", 10);
                map.put("date", printDate);
                investPresenter.listFundRecord(new Gson().toJson(map));

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MyInvestDetailActivity.this.frame = frame;
                // Clearing before the request means an empty reply leaves the list empty, so
                // showInvest shows the empty view instead of the "no more" toast.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("page", page);
                map.put("rows", 10);
                map.put("date", printDate);
                investPresenter.listFundRecord(new Gson().toJson(map));

            }
        });
        investPtr.autoRefresh();//自动刷新

        inverstRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, MyInvestDetailsActivity.class);
                // position indexes straight into list, the same list the adapter was built with,
                // so its order must match the rows shown.
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("type",list.get(position).getType());
                intent.putExtra("payType",list.get(position).getPayType());
                startActivity(intent);
            }
        });
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.print_time_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.print_time_ll:
                View view2 = LayoutInflater.from(context).inflate(R.layout.print_pop_layout, null);
                // The popup layout is inflated anew on each tap, so initWheelView re-creates the
                // wheel listeners and re-syncs the wheels to the confirmed month every time.
                final PopupWindow popupWindow = PopupUtils.showWindow(context, view2, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                initWheelView(view2);
                view2.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                view2.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The wheel picks take effect only here; closing with the dismiss view
                        // leaves intYear, intMonth and printDate unchanged.
                        intYear = mYear;
                        intMonth = mMonth;

                        if (intMonth < 10) {
                            printDate = intYear + "-0" + intMonth;
                        } else {
                            printDate = intYear + "-" + intMonth;
                        }

                        // The label reads "本月" for the current month and shows the yyyy-MM string
                        // for any other month.
                        if (intYear == curYear && intMonth == curMonth) {
                            printyTimeTv.setText("本月");
                        } else {
                            printyTimeTv.setText(printDate);
                        }
                        // Reload with the new printDate; the refresh path clears the old rows and
                        // resets page.
                        investPtr.autoRefresh();
                        popupWindow.dismiss();
                    }
                });


                break;

        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
        // Ends the pull-to-refresh or load-more indicator on the frame recorded by the handler
        // callbacks.
        frame.refreshComplete();
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showUserDto(UserDto userDto) {

    }

    @Override
    public void showInvest(String personMoney, String companyMoney, String companyCoin, List<InvestListDto> investListDto) {
        // For a non-empty batch, switch from the empty view to the list, overwrite both totals,
        // append the rows and advance page.
        if (investListDto != null && investListDto.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                listRoot.setVisibility(View.VISIBLE);
            }
            personMoneyTv.setText(personMoney + "元");
            companyMoneyTv.setText(companyMoney + "元 " + companyCoin + "E币");

            page++;
            list.addAll(investListDto);
            adapter.notifyDataSetChanged();
        } else {
            // An empty batch while rows exist means paging has reached the end; an empty batch
            // with no rows shows the empty view.
            if (list != null && list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                listRoot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wheel views and their scratch picks; mYear/mMonth follow the wheels and are copied into
     * intYear/intMonth only on confirm.
     */
    WheelView wvYear;
    WheelView wvMonth;
    int mYear;
    int mMonth;

    private void initWheelView(View view) {
        // Years run newest first: index 0 is curYear, 1 is curYear-1 and 2 is curYear-2, so the
        // selected index is curYear - intYear, e.g. 1 when the chosen year is last year.
        String[] arrayyear = new String[3];//最近三年


        for (int i = 0; i < 3; i++) {
            arrayyear[i] = (curYear - i) + "年";
        }

        String[] arraymonth = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};


        wvYear = view.findViewById(R.id.wv_year);

        wvMonth = view.findViewById(R.id.wv_month);


        wvYear.setEntries(arrayyear);
        // This index is only in range while intYear is at most two years back, which holds because
        // intYear only ever comes from these three entries.
        wvYear.setCurrentIndex(curYear - intYear);//定位到已选年份
        wvMonth.setEntries(arraymonth);
        wvMonth.setCurrentIndex(intMonth - 1);//定位到已选月份
        mYear = intYear;
        mMonth = intMonth;

        wvYear.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int i, int i1) {
                String year = (String) wvYear.getItem(i1);
                LogUtil.logI("year =" + year);
                // Drop the one-character "年" suffix and parse the rest as the year number.
                mYear = Integer.parseInt(year.substring(0, year.length() - 1));
            }
        });
        wvMonth.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int i, int i1) {
                String month = (String) wvMonth.getItem(i1);
                LogUtil.logI("month =" + month);
                // Drop the "月" suffix, so "3月" becomes 3, which matches the 1-based intMonth.
                mMonth = Integer.parseInt(month.substring(0, month.length() - 1));
            }
        });
    }
}
