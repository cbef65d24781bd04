/*
 * Connects WifiAndBloothActivity's view fields and its onClick handler to views found by id inside
 * a source view, which defaults to the window's decor view. Each of the five fields and the three
 * clickable views must exist with the right type, or the Utils lookups throw. All three click
 * listeners forward to the one target.onClick, which branches on the view id. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.obsanix.camera.detector;

import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WifiAndBloothActivity_ViewBinding implements Unbinder {
    private WifiAndBloothActivity target;

    /**
     * Kept so unbind can remove their click listeners.
     */
    private View ivReturnView;
    private View llWifiView;
    private View llBluetoothView;

    public WifiAndBloothActivity_ViewBinding(WifiAndBloothActivity target) {
        // Searches the decor view, so it must be called after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public WifiAndBloothActivity_ViewBinding(final WifiAndBloothActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.switch_wifi = Utils.findRequiredViewAsType(source, R.id.switch_wifi, "field 'switch_wifi'", Switch.class);
        target.switch_bluetooth = Utils.findRequiredViewAsType(source, R.id.switch_bluetooth, "field 'switch_bluetooth'", Switch.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
        target.lv_mydevice = Utils.findRequiredViewAsType(source, R.id.lv_mydevice, "field 'lv_mydevice'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        ivReturnView = view;
        // DebouncingOnClickListener drops a click that follows the previous one too closely, so a
        // double tap cannot toggle a radio twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wifi, "method 'onClick'");
        llWifiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bluetooth, "method 'onClick'");
        llBluetoothView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WifiAndBloothActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.switch_wifi = null;
        target.switch_bluetooth = null;
        target.swipeRefreshView = null;
        target.lv_mydevice = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        llWifiView.setOnClickListener(null);
        llWifiView = null;
        llBluetoothView.setOnClickListener(null);
        llBluetoothView = null;
    }
}
