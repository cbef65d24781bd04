/*
 * Stand-in for part of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves. Only what the app calls, in the library's packages and with its callers' signatures, so
 * the real library can replace stubs/. A plain renderer: no animation.
 */
package com.github.mikephil.charting.components;

/**
 * What the chart's parts share: whether they are enabled and their text size.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Kept as given here, while MPAndroidChart clamps it to 6–24 and converts dp to pixels.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }
}
