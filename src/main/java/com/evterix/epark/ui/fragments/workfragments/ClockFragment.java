/*
 * Builds a weekly line chart inside a fragment. It binds the layout, applies general chart
 * styling, then sets up an x axis with seven day labels, a left y axis fixed from 0 to 960, and
 * one red data set of sample points. Order matters: the x-axis setup reads the formatter field,
 * which must be assigned first. All data is hard-coded in onCreateView, and nothing here loads or
 * refreshes it.
 */
package com.evterix.epark.ui.fragments.workfragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class ClockFragment extends Fragment {


    @BindView(R.id.clock_date_ll)
    LinearLayout clockDateLl;
    @BindView(R.id.clock_work_ll)
    LinearLayout clockWorkLl;
    @BindView(R.id.clock_line)
    LineChart mChart;

    private IAxisValueFormatter formatter;

    private String currentdate;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.clockfragment_layout,null);
        ButterKnife.bind(this,view);

        // Labels for x positions 0 through 6. The x formatter indexes this array with the
        // truncated axis value, so an x value outside 0 to 6 would throw.
        String s[] = new String[]{"周一","周二","周三","周四","周五","周六","周日"};

        // initChart needs mChart, which is only set by the bind call above.
        initChart();

        // Assigned before initX, which passes this field to the x axis. Calling initX earlier
        // would hand the axis null.
        formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return s[(int)value];
            }
        };
        initX();


        String s2[] = new String[]{"24:00", "21:00", "18:00", "15:00", "12:00", "9:00",  "6:00"};
        // This local formatter is for the y axis only, and it logs each value it is asked to
        // format.
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                Log.i("mkz", "valueY = "+value);
                return "";
            }
        };
        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setTextSize(10f);
        // With bounds 0 to 960 and seven forced labels, the labels fall every 160 units: 0, 160,
        // 320, 480, 640, 800, 960.
        yAxis.setAxisMaximum(960f);
        yAxis.setLabelCount(7,true);
        yAxis.setAxisMinimum(0f);
        yAxis.setValueFormatter(formatter);
        yAxis.enableGridDashedLine(10f,10f,0f);

        YAxis yAxisRight = mChart.getAxisRight();
        yAxisRight.setEnabled(false);

        // Points are keyed by day index. x = 3 has no entry, so the line joins day 2 directly to
        // day 4. The point at 960 sits on the top edge of the axis.
        List<Entry> entries = new ArrayList<>();

        entries.add(new Entry(0f,160));
        entries.add(new Entry(1f, 180));
        entries.add(new Entry(2f, 170));
        entries.add(new Entry(4f, 8));
        entries.add(new Entry(5f, 960));
        entries.add(new Entry(6f, 100));


        LineDataSet lineDataSet = new LineDataSet(entries, "红色");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawFilled(false);//不填充曲线下方区域
        lineDataSet.setLineWidth(2f);
        lineDataSet.setColor(Color.rgb(244, 117, 117));
        lineDataSet.setCubicIntensity(1f);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setCircleRadius(5f);//设置圆点大小
        lineDataSet.setCircleColor(Color.rgb(244, 117, 117));//圆点颜色
        lineDataSet.setCircleColorHole(Color.rgb(244, 117, 117));//空心颜色
        // Every point label shows the same fixed text whatever its y value; the y value is only
        // logged.
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                Log.i("mkz", "---"+entry.getY());

                return "5:00";
            }
        });
        lineDataSet.setDrawValues(true);
        List<ILineDataSet> setList = new ArrayList<>();
        setList.add(lineDataSet);

        LineData lineData = new LineData(setList);


        mChart.setData(lineData);

        // Both axes animate over 800 ms once the data is set.
        mChart.animateXY(800,800);
        mChart.setScaleMinima(1f,1f);

        return view;
    }

    /**
     * 初始化图表
     */
    private void initChart(){
        mChart.setDescription(null);//设置描述
        mChart.getLegend().setEnabled(false);//隐藏图例
        mChart.setAlpha(1f);//设置视图透明度
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setBorderColor(Color.rgb(0,0,0));//设置边框颜色
        mChart.setGridBackgroundColor(R.color.colorPrimary);//网格背景色
        mChart.setTouchEnabled(false);//设置是否可以触摸
        // 是否可以拖拽移动
        mChart.setDragEnabled(true);
        // 设置是否可以缩放
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(true);
    }

    private void initX() {
        // The x axis draws at the bottom with exactly seven labels, matching the seven entries of
        // the day label array.
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        //避免首尾标签被裁剪
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//取消设置X轴网格线
        xAxis.setLabelCount(7,true);
        xAxis.setTextSize(10);//设置字体大小
        // A granularity of 1 keeps labels on whole numbers, so the formatter's int cast lands on a
        // valid array index.
        xAxis.setGranularity(1f);//标签最小间隔
        xAxis.setValueFormatter(formatter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
