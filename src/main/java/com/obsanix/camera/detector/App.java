/*
 * Holds process-wide state and helpers for the app. onCreate stores the application as a static
 * instance and context, and decides once whether isShowAd is on by comparing the current time with
 * a fixed cutoff. The static helpers build storage paths, show toasts, and read or write values in
 * the default shared preferences under the key constants here. getDownloadDir and both showToast
 * overloads use mCtx, so they depend on onCreate having already run.
 */
package com.obsanix.camera.detector;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class App extends Application {

    private static App instance;
    private static Context mCtx;
    /**
     * Set only in onCreate: true once the current time reaches the cutoff, false before it.
     */
    public static boolean isShowAd;
    public static final String BDYX = "https://m.baidu.com/s?wd=";
    public static final String HISTORY_WORD = "histroyword";
    public static final String HISTORY_CHENGYU = "histroychengyu";
    public static final String PDF_ZHUANHUAN_URL = "pdf_zhuanhuan_url";
    public static final String LZ_MODE = "lzMode";
    public static final String IS_OPEN = "isOpenXF";
    public static final String APPID = "appId";
    public static final String IS_SHOW_HAOP = "is_show_haoping";
    public static final String TOKEN = "token";
    public static final String url = "http://media-bucket.example/videoxml/qngjx.txt";
    public static final String IS_YHXY = "isYHXY";
    /**
     * 用于刷新采集资料
     */
    public static final String REFRESH_COLLECT_DATA = "com.obsanix.tool.refrecollectdata";
    public static final String KJFS_DATA = "com.obsanix.tool.kjfs";


    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mCtx = this;

        // Formatting now with the same pattern as the cutoff lets between compare the two as
        // equal-length digit strings.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        boolean is = between(format, "2021-04-02 20:00:00");
        if (is) {
            isShowAd = true;
        } else {
            isShowAd = false;
        }
    }

    /**
     * Strips dashes, whitespace and colons, so a yyyy-MM-dd HH:mm:ss value becomes a 14-digit
     * number whose numeric order matches time order. It returns true when the first value is at or
     * after the second, equal included. Both arguments must follow that pattern, because text that
     * is not all digits after stripping makes Long.valueOf throw NumberFormatException.
     */
    public static boolean between(String firstDate, String endDate) {
        boolean result = false;
        long firstLong = Long.valueOf(firstDate.replaceAll("[-\\s:]", ""));
        long endLong = Long.valueOf(endDate.replaceAll("[-\\s:]", ""));
        result = firstLong >= endLong;
        return result;
    }

    /**
     * Returns a folder path ending in a separator. The path is the SXTJC folder, plus type as a
     * subfolder when type is non-empty. It sits under the external app files directory when
     * external storage is mounted, or the internal files directory otherwise. With type "abc" the
     * result ends in /SXTJC/abc/, and with null or "" it ends in /SXTJC/. Missing folders are
     * created before returning.
     */
    public static String getDownloadDir(String type) {
        String dingzi_download_dir = File.separator + "SXTJC" + File.separator;
        String appIds = "";
        if (type != null && !type.equals("")) {
            appIds = type + File.separator;
        }
        String filepath;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            filepath = mCtx.getExternalFilesDir(null) + dingzi_download_dir
                    + appIds;
        } else
            filepath = mCtx.getFilesDir() + dingzi_download_dir + appIds;
        File f = new File(filepath);
        if (!f.exists()) {
            f.mkdirs();
        }
        return filepath;
    }

    public static void showToast(String msg) {
        Toast.makeText(mCtx.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The flag only selects this overload, and any value gives the long duration.
     */
    public static void showToast(String msg, boolean type) {
        Toast.makeText(mCtx.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void ToastShow(Context context, int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void ToastShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every getter and setter below shares this one default preferences file, so the key constants
     * must stay distinct.
     */
    public static SharedPreferences getSharedPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getYHXY(Context context) {
        boolean isYHXY = getSharedPrefs(context).getBoolean(IS_YHXY, false);
        return isYHXY;
    }

    public static void setYHXY(Context context, boolean isYHXY) {
        // commit writes to storage before returning, on the calling thread.
        getSharedPrefs(context).edit().putBoolean(IS_YHXY, isYHXY).commit();
    }

    public static String getTXToken(Context context) {
        String token = getSharedPrefs(context).getString(TOKEN, "");
        return token;
    }

    public static void setTXToken(Context context, String token) {
        getSharedPrefs(context).edit().putString(TOKEN, token).commit();
    }

    public static boolean getIsopenXF(Context context) {
        // Defaults to true when never set, unlike the other boolean key, which defaults to false.
        boolean flag = getSharedPrefs(context).getBoolean(IS_OPEN, true);
        return flag;
    }

    public static void setIsopenXF(Context context, boolean isOpen) {
        getSharedPrefs(context).edit().putBoolean(IS_OPEN, isOpen).commit();
    }

    public static int getLzMode(Context context) {
        // An unset mode reads as 1.
        int lzMode = getSharedPrefs(context).getInt(LZ_MODE, 1);
        return lzMode;
    }

    public static void setLzMode(Context context, int mode) {
        getSharedPrefs(context).edit().putInt(LZ_MODE, mode).commit();
    }

    public static String getHistoryWord(Context context) {
        String historyWord = getSharedPrefs(context).getString(HISTORY_WORD, "");
        return historyWord;
    }

    public static void setHistoryWord(Context context, String history) {
        getSharedPrefs(context).edit().putString(HISTORY_WORD, history).commit();
    }

    public static String getHistoryChengyu(Context context) {
        String historyChengyu = getSharedPrefs(context).getString(HISTORY_CHENGYU, "");
        return historyChengyu;
    }

    public static void setHistoryChengyu(Context context, String history) {
        getSharedPrefs(context).edit().putString(HISTORY_CHENGYU, history).commit();
    }

    public static String getPDFZhuanHuanUrl(Context context) {
        String pdf_zhuanhuan_url = getSharedPrefs(context).getString(PDF_ZHUANHUAN_URL, "");
        return pdf_zhuanhuan_url;
    }

    public static void setPDFZhuanHuanUrl(Context context, String zhuanhuan_url) {
        getSharedPrefs(context).edit().putString(PDF_ZHUANHUAN_URL, zhuanhuan_url).commit();
    }

    public static int getHaopingFlag(Context context) {
        // An unset flag reads as 1.
        int haopingFlag = getSharedPrefs(context).getInt(IS_SHOW_HAOP, 1);
        return haopingFlag;
    }

    public static void setHaopingFlag(Context context, int haopingFlag) {
        getSharedPrefs(context).edit().putInt(IS_SHOW_HAOP, haopingFlag).commit();
    }
}
