/*
 * Lists nearby Wi-Fi access points and discoverable Bluetooth devices in one ListView, and tags
 * each row whose name contains a key from keyiStr as suspicious. initData shows the connected
 * network through getInfo, then, once coarse location is granted, getWiFiList starts MyThread and
 * calls init. MyThread posts obtainWifiInfo to the UI thread every 2000 ms, and init turns
 * Bluetooth on and starts discovery. Wi-Fi rows collect in mRoundList and Bluetooth rows in
 * mBluetoothList, and both are merged into mList, which the adapter holds by reference, so mList
 * is only cleared and refilled, never replaced. Pull-to-refresh and onDestroy stop the poller
 * through its isRefresh flag.
 */
package com.obsanix.camera.detector;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.camera.detector.bean.WirlessBean;
import com.obsanix.camera.detector.view.ButtomMessageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class WifiAndBloothActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.switch_wifi)
    Switch switch_wifi;
    @BindView(R.id.switch_bluetooth)
    Switch switch_bluetooth;

    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;

    private static final String TAG = "MainActivity";

    /**
     * Request code for the system prompt that turns Bluetooth on; onActivityResult matches it to
     * start discovery only after the user agreed.
     */
    private static final int SEARCH_CODE = 0x123;

    private WifiManager wifi;

    /**
     * Rows shown in the list. It is built once in initData and shared with MyAdapater, so a new
     * assignment would leave the adapter showing a stale list.
     */
    private List<WirlessBean> mList;
    /**
     * Latest Wi-Fi rows. It starts as just the connected network from getInfo and is replaced by
     * obtainWifiInfo whenever a scan returns at least one result.
     */
    private List<WirlessBean> mRoundList;
    /**
     * Named Bluetooth devices from the current discovery. init and startDiscovery reset it, and
     * the receiver appends to it. It is null until init runs, which obtainWifiInfo checks.
     */
    private List<WirlessBean> mBluetoothList;

    /**
     * Row for the currently connected network, built by getInfo with type 0.
     */
    private WirlessBean localBean;

    /**
     * Null on a device without Bluetooth. Each public path checks it before use, and
     * startScanBluth is reached only through startDiscovery's check.
     */
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Every unbonded device seen, kept once each by the contains check. It only feeds the log
     * count and is not shown in the list.
     */
    private List<BluetoothDevice> mBlueList = new ArrayList<>();

    @BindView(R.id.lv_mydevice)
    ListView lv_mydevice;

    private MyAdapater myAdapater;

    /**
     * Polling thread. onRefresh sets it to null before calling getWiFiList so that a new thread is
     * built, as a Thread object can be started only once.
     */
    private MyThread myThread;

    /**
     * Set once the receiver is registered for both actions, so later discoveries reuse the same
     * registration.
     */
    private boolean receiverRegistered;

    /**
     * Bottom message view, created by the first ShowInfo call and reused after that.
     */
    ButtomMessageView view;

    /**
     * 蓝牙相关广播
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 搜索到蓝牙设备
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // For ACTION_FOUND the device travels in the EXTRA_DEVICE extra.
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Paired devices are skipped, so only unpaired nearby devices are listed.
                if (bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                    if (!mBlueList.contains(bluetoothDevice))
                        mBlueList.add(bluetoothDevice);
                    WirlessBean bean = new WirlessBean();
                    bean.setSsid(bluetoothDevice.getName());
                    bean.setAdress(bluetoothDevice.getAddress());
                    // Type 1 makes getView show the Bluetooth icon; Wi-Fi rows use 0.
                    bean.setType(1);
                    // Devices without a name are left out, which also keeps getView's toLowerCase
                    // on the name from receiving null.
                    if (bluetoothDevice.getName() != null) {
                        mBluetoothList.add(bean);
                    }
                    Log.e(TAG, "onReceive: " + mBlueList.size());
                    Log.e(TAG, "onReceive: " + bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress() + " ：m\n");
                }
                // 搜索结束
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // The list is rebuilt only when at least one named device was found, with
                // Bluetooth rows first and then Wi-Fi. For example, 2 devices and 3 networks give
                // 5 rows with the 2 Bluetooth rows on top. With no devices found, mList stays as
                // the poller last left it.
                if (mBluetoothList.size() > 0) {
                    if (mList != null) {
                        mList.clear();
                    }
                    mList.addAll(mBluetoothList);
                    if (mRoundList != null) {
                        mList.addAll(mRoundList);
                    }
                }
                setMyAdapater();
                Log.e(TAG, "onReceive: 搜索完成");
            }
        }
    };


    @Override
    public int getLayoutRes() {
        return R.layout.act_wifiblooth;
    }

    @Override
    protected void initData() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mList = new ArrayList<>();

        tv_title.setText("检测无线摄像头");
        getInfo();
        myThread = new MyThread(true);

        // From API 23 on, scan results need coarse location granted at run time. Request code 100
        // is matched in onRequestPermissionsResult, which calls getWiFiList once the permission is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            } else {
                getWiFiList();
            }
        } else {
            getWiFiList();
        }

        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置下拉进度的主题颜色
        swipeRefreshView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // Ending the loop lets the old thread exit after its current 2000 ms sleep, so two
                // pollers never run together.
                if (myThread != null) {
                    myThread.setRefresh(false);
                }

                //延时进行数据加载
                swipeRefreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A screen closed during the delay must not start a polling
                                // thread that nothing would stop.
                                if (isDestroyed()) {
                                    return;
                                }
                                myThread = null;
                                swipeRefreshView.setRefreshing(false);
                                getWiFiList();
                            }
                        });
                    }
                }, 2100);
            }
        });
    }

    @Override
    protected void isFull() {

    }

    @Override
    protected void initListener() {

        switch_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wifi != null) {
                    // Turning Wi-Fi on also restarts Bluetooth discovery. Turning it off stops
                    // neither the poller nor discovery.
                    if (!wifi.isWifiEnabled()) { //此处会获取到wifi的开启状态，若wifi开启则返回true，反之返回false
                        // wifi is set by getInfo during initData; before that this handler does
                        // nothing.
                        wifi.setWifiEnabled(true);
                        switch_wifi.setChecked(true);
                        startDiscovery();
                    } else {
                        wifi.setWifiEnabled(false);
                        switch_wifi.setChecked(false);
                    }
                }
            }
        });

        switch_bluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBluetoothAdapter != null) {
                    // Unlike the Wi-Fi switch, enabling Bluetooth here does not start discovery.
                    if (!mBluetoothAdapter.isEnabled()) { //此处会获取到蓝牙的开启状态，若蓝牙开启则返回true，反之返回false
                        mBluetoothAdapter.enable();
                        switch_bluetooth.setChecked(true);
                    } else {
                        mBluetoothAdapter.disable();
                        switch_bluetooth.setChecked(false);
                    }
                } else {
                    switch_bluetooth.setChecked(false);
                }
            }
        });

    }


    /**
     * The whole Wi-Fi and Bluetooth rows repeat the switch handlers, so a tap on the row acts the
     * same as a tap on the switch. The listeners are attached by
     * WifiAndBloothActivity_ViewBinding.
     */
    @OnClick({R.id.iv_return, R.id.ll_wifi, R.id.ll_bluetooth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_wifi:
                if (wifi != null) {
                    if (!wifi.isWifiEnabled()) { //此处会获取到wifi的开启状态，若wifi开启则返回true，反之返回false
                        wifi.setWifiEnabled(true);
                        switch_wifi.setChecked(true);
                        startDiscovery();
                    } else {
                        wifi.setWifiEnabled(false);
                        switch_wifi.setChecked(false);
                    }
                }
                break;
            case R.id.ll_bluetooth:
                if (mBluetoothAdapter != null) {
                    if (!mBluetoothAdapter.isEnabled()) { //此处会获取到蓝牙的开启状态，若蓝牙开启则返回true，反之返回false
                        mBluetoothAdapter.enable();
                        switch_bluetooth.setChecked(true);
                    } else {
                        mBluetoothAdapter.disable();
                        switch_bluetooth.setChecked(false);
                    }
                } else {
                    switch_bluetooth.setChecked(false);
                }

                break;
        }
    }

    public void ShowInfo(View view) {
        if (this.view == null) {
            this.view = new ButtomMessageView(this);
        }
        this.view.show();
    }

    /**
     * Starts the 2-second Wi-Fi poll and the Bluetooth side. Precondition: myThread is null or has
     * not been started yet, as initData and onRefresh arrange.
     */
    public void getWiFiList() {
        if (myThread != null) {
            myThread.setRefresh(true);
        } else {
            myThread = new MyThread(true);
        }
        myThread.start();
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            int flag = 0;
            // Counts the granted entries. For a single denied permission, flag is 0, which is not
            // equal to 1, so the dialog appears. An empty result array gives 0 == 0 and is treated
            // as granted.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    flag++;
                }
            }
            if (flag != grantResults.length) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Not cancelable, so the user must either open this app's settings page,
                        // which leaves the screen open without scanning, or leave the screen.
                        new AlertDialog.Builder(WifiAndBloothActivity.this).setTitle("温馨提示").setMessage("应用需要粗略位置权限，否则无法获取附近WIFI热度，请前往应用设置进行授权或返回上一页面。").setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setCancelable(false).create().show();
                    }
                });
            } else {
                getWiFiList();
            }
        }
    }

    /**
     * 取得GPS状态
     *
     * @param context
     * @return
     */
    public static final boolean isGpsEnable(final Context context) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        final boolean network = locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }


    /**
     * 开启蓝牙
     */
    private void init() {

        // Reset before the early returns, so the list is non-null and empty even without an
        // adapter.
        mBluetoothList = new ArrayList<>();

        //查看本机蓝牙是否开启
        //未开启就请求开启
        if (mBluetoothAdapter == null) {
            switch_bluetooth.setChecked(false);
            return;
        }
        // When Bluetooth is off, the system prompt is shown and scanning waits for its result.
        if (!mBluetoothAdapter.isEnabled()) {
            // Discovery starts in onActivityResult once the user has turned Bluetooth on.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), SEARCH_CODE);
            return;
        } else {
            mBluetoothAdapter.enable();
        }
        switch_bluetooth.setChecked(true);
        startDiscovery();
        Log.e(TAG, "startDiscovery: 开启蓝牙");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_CODE) {
            // The switch follows the user's answer: checked only when the prompt returned
            // RESULT_OK.
            switch_bluetooth.setChecked(resultCode == RESULT_OK);
            if (resultCode == RESULT_OK) {
                startDiscovery();
            }
        }
    }

    /**
     * 注册广播
     */
    private void startDiscovery() {
        // The Wi-Fi switch and row call here too, also on a device without Bluetooth.
        if (mBluetoothAdapter == null) {
            return;
        }

        // Each discovery starts from an empty Bluetooth list. Every poll that rebuilds mList
        // appends whatever this list holds, so Bluetooth rows disappear after the reset and come
        // back as devices are found again.
        mBluetoothList = new ArrayList<>();

        // Registered once: each further registration would deliver every broadcast once more.
        if (!receiverRegistered) {
            // The same receiver is registered twice, once per action, so each filter is matched on
            // its own.
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            registerReceiver(receiver, filter);

            filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            this.registerReceiver(receiver, filter);
            receiverRegistered = true;
            Log.e(TAG, "startDiscovery: 注册广播");
        }

        startScanBluth();
    }

    /**
     * 扫描蓝牙
     */
    private void startScanBluth() {
        // 如果正在搜索，就先取消搜索
        if (mBluetoothAdapter.isDiscovering()) {
            // A running discovery is cancelled first, so the new discovery starts over instead of
            // the call being folded into the old one.
            mBluetoothAdapter.cancelDiscovery();
        }
        // 开始搜索
        mBluetoothAdapter.startDiscovery();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when nothing was registered, as when
        // the device has no Bluetooth adapter or Bluetooth was never turned on.
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // receiver was never registered
            }
        }
        // Ends the poller loop within one 2000 ms sleep, so it stops posting obtainWifiInfo after
        // the screen is gone.
        if (myThread != null) {
            myThread.setRefresh(false);
        }
    }

    /**
     * Loops while isRefresh is true and hands each poll to the UI thread, because obtainWifiInfo
     * changes mList and the adapter, which the ListView reads on that thread.
     */
    private class MyThread extends Thread {

        boolean isRefresh;

        public MyThread(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        public void setRefresh(boolean refresh) {
            isRefresh = refresh;
        }

        public boolean getRefresh() {
            return isRefresh;
        }

        @Override
        public void run() {
            super.run();
            while (isRefresh) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        obtainWifiInfo();
                    }
                });
                try {
                    // Poll interval. An interrupt is only logged, and the loop goes on as long as
                    // the flag stays set.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /* 获取本地蓝牙mac地址*/
    private String getBluetoothAddress() {
        String bluetoothMac = null;
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Field mServiceField = bluetoothAdapter.getClass().getDeclaredField("mService");
            mServiceField.setAccessible(true);

            Object btManagerService = mServiceField.get(bluetoothAdapter);

            if (btManagerService != null) {
                Object address = btManagerService.getClass().getMethod("getAddress").invoke(btManagerService);
                if (address instanceof String) {
                    bluetoothMac = (String) address;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            bluetoothMac = null;
        }
        return bluetoothMac;
    }

    /**
     * Sets the Wi-Fi switch, adds the connected network as the first row, and makes mRoundList
     * hold it, so the list shows something before the first scan. It returns a text summary of the
     * connection, with "\n\r" between fields.
     */
    private String getInfo() {

        // This is where wifi is first assigned; the switch handlers depend on it.
        wifi = (WifiManager) this.getSystemService(WIFI_SERVICE);
        switch_wifi.setChecked(wifi.isWifiEnabled());

        WifiInfo wifiinfo = wifi.getConnectionInfo();
        String mac = wifiinfo.getMacAddress();
        String strip = intToIp(wifiinfo.getIpAddress());
        String wifiStatus = "";
        if (wifi.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            wifiStatus = "WIFI_STATE_ENABLED";

        }
        String ssid = wifiinfo.getSSID();
        int netid = wifiinfo.getNetworkId();
        int speed = wifiinfo.getLinkSpeed();
        String bssid = wifiinfo.getBSSID();

        localBean = new WirlessBean();
        // A null or empty SSID is replaced by a placeholder label, so the row always has a
        // non-null name.
        if (ssid != null && !ssid.equals("")) {
            localBean.setSsid(ssid);
        } else {
            localBean.setSsid("未获取到设备名");
        }
        localBean.setAdress(bssid);
        localBean.setType(0);

        mList.add(localBean);

        mRoundList = new ArrayList<>();
        mRoundList.add(localBean);

        setMyAdapater();

        StringBuilder sb = new StringBuilder();
        sb.append("mac：" + mac).append("\n\r")
                .append("ip：" + strip).append("\n\r")
                .append("wifi status :" + wifiStatus).append("\n\r")
                .append("ssid :" + ssid).append("\n\r")
                .append("net work id :" + netid).append("\n\r")
                .append("connection speed:" + speed).append("\n\r")
                .append("BSSID:" + bssid).append("\n\r");
        return sb.toString();
    }

    private String intToIp(int i) {
        // Takes the lowest byte as the first octet. For example, 0x0100A8C0 gives 0xC0, 0xA8,
        // 0x00, 0x01, that is 192.168.0.1.
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }


    /**
     * 获取热点信息
     */
    private void obtainWifiInfo() {
        wifi = (WifiManager) this.getSystemService(WIFI_SERVICE);
        // When Wi-Fi is not enabled, the poll changes nothing and the list keeps its last rows.
        if (wifi.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            StringBuilder sb = new StringBuilder();
            List<ScanResult> scanResults = wifi.getScanResults();
            //获取扫描结果，简单的说就是获取当前区域可用wifi。
            if (scanResults.size() > 0) {
                mRoundList = new ArrayList<>();
            }
            for (ScanResult result : scanResults) {
                //SSID 设备名称
                //BSSID 地址
                //level 信号强度
                WirlessBean bean = new WirlessBean();
                if (result.SSID != null && !result.SSID.equals("")) {
                    bean.setSsid(result.SSID);
                } else {
                    bean.setSsid("未获取到设备名");
                }
                bean.setAdress(result.BSSID);
                bean.setType(0);
                mRoundList.add(bean);
                // calculateSignalLevel with 1001 levels maps the RSSI onto 0 to 1000.
                sb.append("\n设备名：" + result.SSID + "\n信号强度：" + WifiManager.calculateSignalLevel(result.level, 1001) + "\nBSSID:" + result.BSSID);
            }
            // Wi-Fi rows go first here, while the receiver puts Bluetooth first. The order on
            // screen therefore depends on which one ran last: a poll within 2 s after discovery
            // ends puts Wi-Fi back on top.
            if (mRoundList != null && mRoundList.size() > 0) {
                if (mList != null) {
                    mList.clear();
                }
                mList.addAll(mRoundList);
                if (mBluetoothList != null) {
                    mList.addAll(mBluetoothList);
                }
            }
            setMyAdapater();
        }
    }

    /**
     * The adapter is built once around mList. Later calls only notify it, which works because
     * mList is the same object the adapter holds.
     */
    private void setMyAdapater() {
        if (myAdapater == null) {
            myAdapater = new MyAdapater(this, mList);
            lv_mydevice.setAdapter(myAdapater);
        } else {
            myAdapater.notifyDataSetChanged();
        }
    }

    /**
     * Its mList field is the activity's list, passed by reference, so it sees every clear and
     * refill.
     */
    private class MyAdapater extends BaseAdapter {

        Context mCtx;
        List<WirlessBean> mList;

        public MyAdapater(Context mCtx, List<WirlessBean> mList) {
            this.mCtx = mCtx;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are reused through the ViewHolder stored in the view's tag. A new row is inflated
         * only when there is no convertView.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = null;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_wifiandbluetooth, null);
                holder.tv_name = view.findViewById(R.id.tv_name);
                holder.tv_adress = view.findViewById(R.id.tv_adress);
                holder.tv_iskeyi = view.findViewById(R.id.tv_iskeyi);
                holder.iv_type = view.findViewById(R.id.iv_type);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            WirlessBean bean = mList.get(position);
            holder.tv_name.setText(bean.getSsid());
            holder.tv_adress.setText(bean.getAdress());
            if (bean.getType() == 0) {
                holder.iv_type.setImageResource(R.mipmap.icon_wifi);
            } else {
                holder.iv_type.setImageResource(R.mipmap.icon_bluetooth);
            }
            // The name is lowercased before matching. For example, "HD_Cam" becomes "hd_cam",
            // which contains "cam", so the row is marked suspicious in red.
            if (isKeyi(bean.getSsid().toLowerCase())) {
                holder.tv_iskeyi.setText("可疑");
                holder.tv_iskeyi.setBackgroundResource(R.drawable.shape_red_bg);
            } else {
                holder.tv_iskeyi.setText("不可疑");
                holder.tv_iskeyi.setBackgroundResource(R.drawable.shape_green_bg);
            }
            return view;
        }

        /**
         * 判断设备名称是否可疑
         *
         * @param name
         * @return
         */
        private boolean isKeyi(String name) {
            if (name == null) {
                return false;
            }
            for (int i = 0; i < keyiStr.length; i++) {
                if (name.contains(keyiStr[i])) {
                    return true;
                }
            }
            return false;
        }


        /**
         * Holds a row's four views, so a reused row needs no findViewById.
         */
        class ViewHolder {
            public TextView tv_name;
            public TextView tv_adress;
            public TextView tv_iskeyi;
            public ImageView iv_type;
        }
    }

    /**
     * Keys must be lowercase, because names are lowercased before the match; a key with capitals
     * could never match.
     */
    public String[] keyiStr = {"cam", "ip", "hd", "1080", "720", "ir", "infrared", "snake", "360", "footage", "record", "video", "audio",
            "4k", "2k", "8k", "web", "x-", "lollipop"};


}
