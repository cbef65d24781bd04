/*
 * Builds a dialog from the view_bottom_message layout and puts the given text into it. The dialog
 * is pinned full width to the bottom of the window. show displays it and the close button
 * dismisses it. The public constructor supplies the wireless help text; subclasses pass their own
 * text through the protected constructor.
 */
package com.obsanix.camera.detector.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obsanix.camera.detector.R;

/**
 * A sheet at the bottom of the screen explaining the wireless list, closed by its button.
 * ButtomYxMessageView is the same sheet with the wired detection's text.
 */
public class ButtomMessageView {

    private final Dialog dialog;

    public ButtomMessageView(Context context) {
        this(context, "列表显示附近的WIFI和蓝牙设备。\n名称中含有摄像头常用字样的设备会标记为“可疑”，请留意。\n下拉列表可重新搜索。");
    }

    protected ButtomMessageView(Context context, String message) {
        dialog = new Dialog(context, R.style.myDialog);
        // The view is inflated with no parent, so the size attributes of the layout's root don't
        // apply; the window size set below decides the size.
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_message, null);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity with full width and content height makes the dialog sit as a sheet along
        // the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }
}
