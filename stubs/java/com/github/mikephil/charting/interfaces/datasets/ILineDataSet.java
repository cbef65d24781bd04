/*
 * Stand-in for part of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves. Only what the app calls, in the library's packages and with its callers' signatures, so
 * the real library can replace stubs/. A plain renderer: no animation.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * A line's entries and looks, as LineData and the chart read them.
 */
public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    boolean addEntry(Entry entry);

    void notifyDataSetChanged();

    float getYMin();

    float getYMax();

    void setVisible(boolean visible);

    boolean isVisible();

    int getColor();

    float getLineWidth();

    int getCircleColor();

    float getCircleRadius();

    float getValueTextSize();
}
