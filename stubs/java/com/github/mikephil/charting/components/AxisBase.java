/*
 * Stand-in for part of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves. Only what the app calls, in the library's packages and with its callers' signatures, so
 * the real library can replace stubs/. A plain renderer: no animation.
 */
package com.github.mikephil.charting.components;

/**
 * An axis' range and labelling. A range end left unset (NaN) is taken from the data.
 */
public abstract class AxisBase extends ComponentBase {

    protected float mAxisMinimum = Float.NaN;
    protected float mAxisMaximum = Float.NaN;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /**
     * The count is stored as given here, while MPAndroidChart clamps it to between 2 and 25.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }
}
