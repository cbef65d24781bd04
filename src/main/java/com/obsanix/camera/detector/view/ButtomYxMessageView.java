/*
 * Reuses the sheet and close button of ButtomMessageView and changes only the text, which tells
 * the user to sweep the phone past suspect objects.
 */
package com.obsanix.camera.detector.view;

import android.content.Context;

/**
 * The bottom sheet telling how to look for a wired camera with the magnetometer.
 */
public class ButtomYxMessageView extends ButtomMessageView {

    public ButtomYxMessageView(Context context) {
        super(context, "有线摄像头通电工作时会产生磁场。\n请将手机缓慢移过插座、充电器、烟雾报警器、电视机顶盒等可疑物品，磁场明显增强时手机会发出警报。");
    }
}
