/*
 * Shows a modal dialog that inflates its own layout and cannot be closed with the back key or an
 * outside touch. One onClick handles three views. The two buttons close the dialog and then call
 * the listener given to setDialogClickListener, so it has to be set before the user taps. The text
 * view opens WebviewActivity with a fixed page passed in the "url" extra and leaves the dialog
 * open.
 */
package com.obsanix.camera.detector.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obsanix.camera.detector.R;
import com.obsanix.camera.detector.WebviewActivity;

public class YingsizcDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private Button btn_cancel,btn_go;
    private TextView tv_ysxy;
    private OnDialogClickListener mOnDialogClickListener;
    public YingsizcDialog(Context context) {
        super(context, R.style.myDialog);
        mContext = context;
        initDialog();
    }

    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_yingzc,null);
        setContentView(view);
        // Together with setCancelable(false), this leaves the two buttons as the only way to close
        // the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        btn_go = view.findViewById(R.id.btn_go);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        tv_ysxy = view.findViewById(R.id.tv_ysxy);
        btn_go.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        tv_ysxy.setOnClickListener(this);
    }

    public void setDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id because this one listener is attached to all three views in
        // initDialog.
        switch (v.getId()){
            case R.id.btn_cancel:
                dismiss();
                mOnDialogClickListener.onCancelBtnClick();
                break;
            case R.id.btn_go:
                dismiss();
                mOnDialogClickListener.onGoBtnClick();
                break;
            case R.id.tv_ysxy:
                // mContext must be able to start an activity.
                Intent intent = new Intent(mContext, WebviewActivity.class);
                intent.putExtra("url", "http://www.app.example/yingsi.jsp");
                mContext.startActivity(intent);
                break;
        }
    }

    public void onClickYsxy(View v) {

    }

    /**
     * Each method is called after the dialog has already been dismissed.
     */
    public interface OnDialogClickListener {

        void onCancelBtnClick();
        void onGoBtnClick();
    }
}
