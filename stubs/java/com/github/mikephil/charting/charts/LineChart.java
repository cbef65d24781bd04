/*
 * Stand-in for part of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves. Only what the app calls, in the library's packages and with its callers' signatures, so
 * the real library can replace stubs/. A plain renderer: no animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each visible data set as a line over a window of x values: the window is
 * setVisibleXRangeMaximum wide and its left edge is where moveViewToAnimated put it. Vertically
 * it shows the y axis' range, or a span of setVisibleYRangeMaximum centred on the value that
 * moveViewToAnimated gave. A tap highlights the nearest entry and draws the marker above it.
 */
public class LineChart extends ViewGroup {

    private static final float CONTENT_OFFSET = 20f;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private LineData mData;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mTouchEnabled = true;
    private int mMaxVisibleCount = 100;
    private float mVisibleXRange = Float.NaN;
    private float mVisibleYRangeLeft = Float.NaN;
    private float mVisibleYRangeRight = Float.NaN;
    private float mViewX = Float.NaN;
    private float mViewY = Float.NaN;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public LineData getLineData() {
        return mData;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /**
     * onDraw in this stub never paints a grid background or borders, so this setter and
     * setDrawBorders have no effect, unlike MPAndroidChart, which draws both when asked.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * This stub stores the flag, but onTouchEvent never pans. In MPAndroidChart an enabled chart
     * scrolls with a drag.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /**
     * This flag is likewise stored and unused: the stub has no pinch or double-tap zoom, which
     * MPAndroidChart allows when scaling is enabled.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Value labels are drawn only while fewer entries than this are in the window. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRange = range;
    }

    /**
     * yWindow uses only the left range, so a right-axis range is kept but ignored in this stub,
     * unlike MPAndroidChart.
     */
    public void setVisibleYRangeMaximum(float range, YAxis.AxisDependency axis) {
        if (axis == YAxis.AxisDependency.LEFT) {
            mVisibleYRangeLeft = range;
        } else {
            mVisibleYRangeRight = range;
        }
    }

    /** No animation here: the chart is just drawn again. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** The data changed: a highlight may point at an entry that moved, so it is dropped. */
    public void notifyDataSetChanged() {
        mHighlight = null;
        invalidate();
    }

    /** Puts the window's left edge at xValue and centres it on yValue, at once. */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        mViewX = xValue;
        mViewY = yValue;
        invalidate();
    }

    /** Moves are done at once, so none is ever waiting. */
    public void clearAllViewportJobs() {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    private float left() {
        float min = Float.isNaN(mXAxis.getAxisMinimum()) ? 0f : mXAxis.getAxisMinimum();
        return Float.isNaN(mViewX) ? min : Math.max(mViewX, min);
    }

    private float xRange() {
        if (!Float.isNaN(mVisibleXRange)) {
            return mVisibleXRange;
        }
        float max = mXAxis.getAxisMaximum();
        return Float.isNaN(max) ? 10f : max - left();
    }

    /** The lowest and highest value shown, of the left axis. */
    private float[] yWindow() {
        float min = Float.isNaN(mAxisLeft.getAxisMinimum()) ? mData.getYMin() : mAxisLeft.getAxisMinimum();
        float max = Float.isNaN(mAxisLeft.getAxisMaximum()) ? mData.getYMax() : mAxisLeft.getAxisMaximum();
        if (!Float.isNaN(mVisibleYRangeLeft) && mVisibleYRangeLeft < max - min) {
            float centre = Float.isNaN(mViewY) ? (min + max) / 2f : mViewY;
            return new float[]{centre - mVisibleYRangeLeft / 2f, centre + mVisibleYRangeLeft / 2f};
        }
        return max > min ? new float[]{min, max} : new float[]{min - 1f, min + 1f};
    }

    private float pixelX(float x) {
        return CONTENT_OFFSET + (x - left()) / xRange() * (getWidth() - 2 * CONTENT_OFFSET);
    }

    private float pixelY(float y, float[] window) {
        return getHeight() - CONTENT_OFFSET
                - (y - window[0]) / (window[1] - window[0]) * (getHeight() - 2 * CONTENT_OFFSET);
    }

    private boolean inWindow(Entry e) {
        return e.getX() >= left() && e.getX() <= left() + xRange();
    }

    /**
     * This stub draws no axes, axis labels, legend or description, though MPAndroidChart draws
     * them from the objects that its getters return.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float[] window = yWindow();
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            int shown = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                shown += inWindow(set.getEntryForIndex(i)) ? 1 : 0;
            }
            Entry previous = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!inWindow(e)) {
                    continue;
                }
                float x = pixelX(e.getX());
                float y = pixelY(e.getY(), window);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(set.getColor());
                mPaint.setStrokeWidth(set.getLineWidth());
                if (previous != null) {
                    canvas.drawLine(pixelX(previous.getX()), pixelY(previous.getY(), window), x, y, mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius(), mPaint);
                if (shown < mMaxVisibleCount) {
                    mPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(e.getY()), x, y - set.getCircleRadius() - 4f, mPaint);
                }
                previous = e;
            }
        }
        if (mHighlight != null) {
            float x = pixelX(mHighlight.getX());
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(1f);
            canvas.drawLine(x, CONTENT_OFFSET, x, getHeight() - CONTENT_OFFSET, mPaint);
            if (mMarker != null) {
                mMarker.draw(canvas, x, pixelY(mHighlight.getY(), window));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlightNearest(event.getX());
        }
        return true;
    }

    /** Highlights the visible entry in the window whose x lies nearest the tapped pixel. */
    private void highlightNearest(float touchX) {
        float xValue = left() + (touchX - CONTENT_OFFSET) / (getWidth() - 2 * CONTENT_OFFSET) * xRange();
        Entry nearest = null;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; set.isVisible() && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (inWindow(e) && (nearest == null
                        || Math.abs(e.getX() - xValue) < Math.abs(nearest.getX() - xValue))) {
                    nearest = e;
                }
            }
        }
        mHighlight = nearest == null ? null : new Highlight(nearest.getX(), nearest.getY());
        if (mHighlight != null && mMarker != null) {
            mMarker.refreshContent(nearest, mHighlight);
        }
        invalidate();
    }
}
