/*
 * Plots a stream of float readings as a scrolling, smoothed line chart, and manages a looping
 * alert sound and a sensor listener across the activity lifecycle. initData builds the handler,
 * the reading list, the sensor helper, the player and the chart in that order, because the chart's
 * first line is built from the list. New readings reach the chart only through the handler.
 * UpdateLine or sendAddEntry posts a message, and DemoHandler calls addLine1Data, which appends
 * the point to dataset 0 and scrolls the viewport. onResume and onPause register and unregister
 * the sensor listener, and onDestroy releases the player and drops queued messages.
 */
package com.obsanix.camera.detector;

import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.obsanix.camera.detector.sensor.SensorManagerUtil;
import com.obsanix.camera.detector.view.ButtomYxMessageView;
import com.obsanix.camera.detector.view.LineChartMarkViewDemo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 有线摄像头检测
 */
public class DetectWiredActivity extends BaseActivity {
    private static String TAG = "DetectWiredActivity";

    private final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private static final int REQUEST_PERMISSION = 1;

    /**
     * The helper is also the listener passed to registerListener in onResume, so its sensorManager
     * and sensor fields decide whether it is registered or initialised.
     */
    SensorManagerUtil sensorManagerUtil;
    @BindView(R.id.iv_warn)
    public ImageView iv_warn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cili)
    public TextView tv_cili;
    @BindView(R.id.tv_msg)
    public TextView tv_msg;
    @BindView(R.id.linechart)
    public LineChart mLineChart;


    XAxis mXAxis;                //X轴
    YAxis mLeftYAxis;            //左侧Y轴
    YAxis mRightYAxis;           //右侧Y轴
    Legend mLegend;              //图例
    LimitLine mLimitline;        //限制线
    /**
     * UpdateLine logs every value in this list but charts only the last one. initLine seeds the
     * line from it, and it is still empty at that point.
     */
    public List<Float> mList;

    private MediaPlayer mediaPlayer;

    ButtomYxMessageView view;

    @Override
    public int getLayoutRes() {
        return R.layout.act_detectwired;
    }

    @Override
    protected void initData() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mDemoHandler = new DemoHandler(this);
        tv_title.setText("检测有线摄像头");

        mList = new ArrayList<>();
        sensorManagerUtil = new SensorManagerUtil(this);


        initMediaPlayer();
        initLineChart();
    }

    @Override
    protected void isFull() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Creates a fresh ButtomYxMessageView on each call and shows it; the field keeps only the
     * latest one.
     */
    public void ShowInfo(View v) {
        view= new ButtomYxMessageView(this);
        view.show();

    }

    @OnClick({R.id.iv_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
        }
    }

    // ---------------------------------------------   磁场   ---------------------------------------------
    //更新曲线
    public void UpdateLine() {
        // A null list returns at once and an empty one sends nothing. With 5 values, all 5 are
        // logged but only the fifth is sent to the chart.
        if (mList == null) return;
        for (int i = 0; i < mList.size(); i++) {
            Log.e(TAG, mList.get(i) + "");
        }

        if(mList.size()>0){
            sendAddEntry(mList.get(mList.size() - 1));
        }

        Log.e(TAG, "**********" + mList.size());
    }

    // ---------------------------------------------   磁场   ---------------------------------------------

    private void initMediaPlayer() {
        try {
            // Any exception from creating or configuring the player is caught and printed so the
            // screen still opens. mediaPlayer can then be null, which pauseMediaPlayer checks for.
            mediaPlayer = MediaPlayer.create(this, R.raw.dididi);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void startMediaPlayer() {
        // Starting only when not already playing keeps repeated calls from disturbing the looping
        // sound. It assumes initMediaPlayer produced a player.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        // Dropping every queued message stops pending readings from reaching addEntry after
        // teardown.
        mDemoHandler.removeCallbacksAndMessages(null);
        mDemoHandler = null;
        mLineChart.clearAllViewportJobs();
        mLineChart.removeAllViewsInLayout();
        mLineChart.removeAllViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for events only when both the manager and the sensor exist; otherwise the
        // helper's init() is called and nothing is registered here.
        if (sensorManagerUtil.sensorManager != null//SensorManager不为空
                && sensorManagerUtil.sensor != null) {//Sensor不为空
            //Activity恢复时继续启动传感器
            sensorManagerUtil.sensorManager.registerListener(sensorManagerUtil,
                    sensorManagerUtil.sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            sensorManagerUtil.init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering while paused stops sensor callbacks, and the same null checks skip this
        // when nothing was registered.
        if (sensorManagerUtil.sensorManager != null//SensorManager不为空
                && sensorManagerUtil.sensor != null) {//Sensor不为空
            //Activity暂停时取消传感器的注册
            sensorManagerUtil.sensorManager.unregisterListener(sensorManagerUtil);
        }
    }




    //--------------------------

    //数据集
    List<Entry> mEntries1 = new ArrayList<>();
    /**
     * This is the single line shown on the chart, built over mEntries1 and added as dataset 0 by
     * createLine.
     */
    LineDataSet mLineDataSet1 = new LineDataSet(mEntries1, "有线摄像头检测");
    LineData mLineData;
    //窗口容量
    private static final int CHART_VIEW_MAX_VISIBLE_COUNT = 8;


    /**
     * 初始化并开始运行折线图
     */
    public void initLineChart() {
        mXAxis = mLineChart.getXAxis();
        mLeftYAxis = mLineChart.getAxisLeft();
        mRightYAxis = mLineChart.getAxisRight();
        mLegend = mLineChart.getLegend();
        mLineData = new LineData();
        // The empty LineData is attached before initLine, so createLine takes its non-null branch
        // and adds the dataset to this object.
        mLineChart.setData(mLineData);

        setChartBasicAttr(mLineChart);

        setXYAxis(mLineChart, mXAxis, mLeftYAxis, mRightYAxis);
        initLine();
        createLegend(mLegend);
        setMarkerView(mLineChart);
    }

    /**
     * mLineChart基本属性
     */
    void setChartBasicAttr(LineChart lineChart) {
        //设置是否显示背景颜色
        lineChart.setDrawGridBackground(false);
        //不显示边框
        lineChart.setDrawBorders(false);
        //是否可以拖动.
        lineChart.setDragEnabled(true);
        //是否可以缩放 x和y轴, 默认是true
        lineChart.setScaleEnabled(true);
        //触摸
        lineChart.setTouchEnabled(true);
        //动画
        lineChart.animateX(1500);

        //不显示描述
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);
    }

    /**
     * 初始化x、y轴
     *
     * @param lineChart
     */
    void setXYAxis(LineChart lineChart, XAxis xAxis, YAxis leftYAxis, YAxis rightYAxis) {
        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis spans sample indices 0 to 20000, while the visible range below limits the
        // window to CHART_VIEW_MAX_VISIBLE_COUNT (8) indices, so the chart scrolls instead of
        // compressing.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(20000f);
        xAxis.setLabelCount(20, false);
        xAxis.setGranularity(1f);
        //设置窗口容量为CHART_VIEW_MAX_VISIBLE_COUNT
        lineChart.setVisibleXRangeMaximum(CHART_VIEW_MAX_VISIBLE_COUNT);
        //Y轴初始化
        leftYAxis.setAxisMinimum(0f);
        rightYAxis.setAxisMinimum(0f);
        leftYAxis.setAxisMaximum(10000);
        rightYAxis.setAxisMaximum(10000);
        leftYAxis.setGranularity(1f);
        rightYAxis.setGranularity(1f);
        leftYAxis.setLabelCount(20);
        // Only 30 units of the 0 to 10000 y range show at once, which is why addEntry recentres y
        // on each new value.
        lineChart.setVisibleYRangeMaximum(30f, YAxis.AxisDependency.LEFT);
        lineChart.setVisibleYRangeMaximum(30f, YAxis.AxisDependency.RIGHT);
        lineChart.setMaxVisibleValueCount(10000);
        //不显示Y轴
        leftYAxis.setEnabled(false);
        rightYAxis.setEnabled(false);
        //不显示X轴
        xAxis.setEnabled(false);
    }

    private void initLine() {
        createLine(mList,
                mEntries1,
                mLineDataSet1,
                getResources().getColor(R.color.run_line_color),
                mLineData,
                mLineChart);
        // Every dataset is hidden, then showLine re-enables only the first, so dataset 0 ends up
        // visible.
        for (int i = 0; i < mLineData.getDataSetCount(); i++) {
            mLineChart.getLineData().getDataSets().get(i).setVisible(false);
        }
        showLine();
    }

    /**
     * 显示数据曲线
     */
    public void showLine() {
        // The bound of 1 makes only dataset 0 visible, and it requires that at least one dataset
        // exists.
        for (int i = 0; i < 1; i++) {
            mLineChart.getLineData().getDataSets().get(i).setVisible(true);
        }
        mLineChart.invalidate();
    }

    /**
     * @param lineChart
     * @param entries
     * @param lineDataSet
     * @param lineColor
     */
    private void createLine(List<Float> list, List<Entry> entries, LineDataSet lineDataSet, int lineColor,
                            LineData lineData, LineChart lineChart) {
        // Each value's x is its list index, so [2.5, 3.0] gives (0, 2.5) and (1, 3.0), matching
        // the count-based x used by addEntry.
        for (int i = 0; i < list.size(); i++) {
            Entry entry = new Entry(i, list.get(i));
            entries.add(entry);
        }
        initLineDataSet(lineDataSet, lineColor, LineDataSet.Mode.CUBIC_BEZIER);

        if (lineData == null) {
            lineData = new LineData();
            lineData.addDataSet(lineDataSet);
            lineChart.setData(lineData);
        } else {
            lineChart.getLineData().addDataSet(lineDataSet);
        }
        lineChart.invalidate();
    }

    /**
     * @param lineDataSet 为line设置属性
     * @param lineColor   线条颜色
     * @param mode
     */
    private void initLineDataSet(LineDataSet lineDataSet, int lineColor, LineDataSet.Mode mode) {
        lineDataSet.setColor(lineColor);
        lineDataSet.setCircleColor(lineColor);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setValueTextSize(10f);
        //设置折线图填充
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        if (mode == null) {
            //设置曲线展示为圆滑曲线
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }

    /**
     * 图例的基本设置
     *
     * @param legend
     */
    private void createLegend(Legend legend) {
        //图例形状为圆形
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(12f);

        //显示位置 左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);
        //设置图例是否启用，如果为false图表中将不出现图例
        legend.setEnabled(true);
    }

    /**
     * 标记视图初始化
     *
     * @param lineChart
     */
    public void setMarkerView(LineChart lineChart) {

        LineChartMarkViewDemo mv = new LineChartMarkViewDemo(this);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }

    /**
     * 加入一个新的值
     *
     * @param data
     * @param chart
     * @param value
     * @param i     表示第几个曲线
     */
    public void addEntry(LineData data, LineChart chart, float value, int i) {
        // The new x is the dataset's current entry count, so points sit at consecutive integers 0,
        // 1, 2 and so on.
        int lineDataSetxCount = data.getDataSetByIndex(i).getEntryCount();

        data.addEntry(new Entry(lineDataSetxCount, value), i);
        // The data and the chart are both notified so that ranges are recomputed before the
        // viewport moves.
        data.notifyDataChanged();

        chart.notifyDataSetChanged();
        // Moves the left edge to half a window (4) behind the new point and centres y on its
        // value. With 10 entries the point lands at x=10 and the view spans 6 to 14, keeping it
        // mid-screen.
        chart.moveViewToAnimated(lineDataSetxCount - CHART_VIEW_MAX_VISIBLE_COUNT / 2, value,
                YAxis.AxisDependency.LEFT, 1000);
        chart.invalidate();
    }

    /**
     * 加入一个新的值
     *
     * @param value
     */
    public void addLine1Data(float value) {
        addEntry(mLineData, mLineChart, value, 0);
    }


    /**
     * Holds the activity weakly so that queued messages do not keep a finished activity alive;
     * messages that arrive after it is collected are ignored.
     */
    private static class DemoHandler extends Handler {
        WeakReference<DetectWiredActivity> mReference;

        DemoHandler(DetectWiredActivity reference) {
            mReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DetectWiredActivity act = mReference.get();
            if (act == null) {
                return;
            }
            // Every message must carry a Float in obj, because it is unboxed before what is
            // checked; sendAddEntry supplies one.
            float value = (float) msg.obj;
            switch (msg.what) {
                case MSG_START:
                    act.addLine1Data(value);
                    break;
            }
        }
    }

    private DemoHandler mDemoHandler;
    public static final int MSG_START = 1;

    void sendStartAddEntry() {
        // Posts MSG_START one second later only when none is queued, so repeated calls do not
        // stack up.
        if (!mDemoHandler.hasMessages(MSG_START)) {
            mDemoHandler.sendEmptyMessageDelayed(MSG_START, 1000);
        }
    }

    /**
     * 发送一个新的值
     *
     * @param value
     */
    public void sendAddEntry(float value) {
        // Readings are posted rather than drawn directly, so chart updates run on the handler's
        // thread in arrival order.
        Message msg = new Message();
        msg.what = MSG_START;
        msg.obj = value;
        mDemoHandler.sendMessage(msg);
    }
}
