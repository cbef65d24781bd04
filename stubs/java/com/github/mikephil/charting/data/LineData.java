/*
 * Stand-in for part of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves. Only what the app calls, in the library's packages and with its callers' signatures, so
 * the real library can replace stubs/. A plain renderer: no animation.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart's lines, and the value range over all of them.
 */
public class LineData {

    private final List<ILineDataSet> mDataSets = new ArrayList<>();
    private float mYMin = Float.MAX_VALUE;
    private float mYMax = -Float.MAX_VALUE;

    public void addDataSet(ILineDataSet dataSet) {
        mDataSets.add(dataSet);
        include(dataSet);
    }

    private void include(ILineDataSet dataSet) {
        mYMin = Math.min(mYMin, dataSet.getYMin());
        mYMax = Math.max(mYMax, dataSet.getYMax());
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /** Adds the entry to the data set at that index; an index with no data set adds nothing. */
    public void addEntry(Entry entry, int dataSetIndex) {
        if (dataSetIndex < 0 || dataSetIndex >= mDataSets.size()) {
            return;
        }
        // MPAndroidChart widens the overall range when an entry is added, while here getYMin and
        // getYMax stay stale until notifyDataChanged.
        mDataSets.get(dataSetIndex).addEntry(entry);
    }

    /** Works out every data set's value range again, then the whole range. */
    public void notifyDataChanged() {
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (ILineDataSet dataSet : mDataSets) {
            dataSet.notifyDataSetChanged();
            include(dataSet);
        }
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }
}
