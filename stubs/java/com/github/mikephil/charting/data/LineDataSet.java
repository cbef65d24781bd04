/*
 * Stand-in for part of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves. Only what the app calls, in the library's packages and with its callers' signatures, so
 * the real library can replace stubs/. A plain renderer: no animation.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * One line: its entries, kept in the list handed in, and how it is drawn.
 */
public class LineDataSet implements ILineDataSet {

    public enum Mode {
        CUBIC_BEZIER
    }

    private final List<Entry> mEntries;
    private final String mLabel;
    private float mYMin = Float.MAX_VALUE;
    private float mYMax = -Float.MAX_VALUE;
    private boolean mVisible = true;
    private int mColor = Color.BLUE;
    private int mCircleColor = Color.BLUE;
    private boolean mDrawCircleHole = true;
    /**
     * MPAndroidChart starts with line width 2.5, circle radius 8 and value text size 17, so this
     * stub draws thinner and smaller by default.
     */
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private float mValueTextSize = 10f;
    private boolean mDrawFilled;
    private float mFormLineWidth = 1f;
    private float mFormSize = 8f;
    private Mode mMode;

    public LineDataSet(List<Entry> entries, String label) {
        // A null list makes this constructor throw, while MPAndroidChart starts an empty list
        // instead.
        mEntries = entries;
        mLabel = label;
        notifyDataSetChanged();
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public boolean addEntry(Entry entry) {
        mEntries.add(entry);
        include(entry);
        return true;
    }

    private void include(Entry entry) {
        mYMin = Math.min(mYMin, entry.getY());
        mYMax = Math.max(mYMax, entry.getY());
    }

    /** Works out the value range again from the entries. */
    @Override
    public void notifyDataSetChanged() {
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (Entry entry : mEntries) {
            include(entry);
        }
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    public void setDrawCircleHole(boolean drawHole) {
        mDrawCircleHole = drawHole;
    }

    /**
     * Kept as given here, while MPAndroidChart clamps the width to 0.2–10 and converts dp to
     * pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setFormLineWidth(float width) {
        mFormLineWidth = width;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }
}
