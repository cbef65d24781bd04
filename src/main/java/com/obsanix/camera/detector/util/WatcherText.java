/*
 * Limits the text in an EditText by its GB2312 byte length and, on every change, shows half that
 * byte count against 140 in a TextView. When the count passes maxLen it shows a toast, cuts the
 * encoded bytes to the first maxLen, decodes them, drops the last character unless it is a Chinese
 * ideograph or an ASCII letter, writes the result back and puts the cursor back, clamped to the
 * new length. Only onTextChanged does any work.
 */
package com.obsanix.camera.detector.util;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WatcherText implements TextWatcher {
    private int maxLen = 0;
    private EditText editText = null;
    Context ctx;
    TextView textView;

    public WatcherText(int maxLen, EditText editText, Context ctx, TextView textView) {
        super();
        this.maxLen = maxLen;
        this.editText = editText;
        this.ctx = ctx;
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        try {
            Editable editable = editText.getText();
            // GB2312 uses one byte for ASCII and two for a Chinese character, so "ab中" gives 4
            // bytes and the counter shows 4/2 = 2.
            int len = editable.toString().getBytes("gb2312").length;
            textView.setText(len / 2 + "/140");

            // 最大输入长度
            if (len > maxLen) {
                Toast.makeText(ctx, "输入字符数超过限制", Toast.LENGTH_SHORT).show();

                // Read before setText, which replaces the content and would lose the old cursor
                // position.
                int selEndIndex = Selection.getSelectionEnd(editable);
                // 新字符串
                String str = editable.toString();

                // Example with maxLen 6: typing "c" after "中文ab" gives 7 bytes, which are cut to 6
                // and decode back to "中文ab".
                byte[] newBytes = subBytes(str.getBytes("gb2312"), 0, maxLen);
                String rs = gbToString(newBytes);
                String s = rs.charAt(rs.length() - 1) + "";
                boolean isChinese = isContainChinese(s);
                boolean isLetter = isContainLetters(s);
                // A digit, a symbol or whatever a half-cut two-byte character decodes to is
                // dropped when it ends the cut text.
                if (!isChinese && !isLetter) {
                    String s2 = rs.substring(0, rs.length() - 1);
                    // setText calls onTextChanged again, but the shorter text is within maxLen, so
                    // that nested call only refreshes the counter.
                    editText.setText(s2);
                } else {
                    editText.setText(rs);
                }
                // 新字符串长度
                editable = editText.getText();
                int newLen = editable.length();
                // The old cursor can lie past the end of the shortened text, and Selection needs
                // an index within it.
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable text) {


    }

    /**
     * Copies count bytes starting at begin; here len > maxLen ensures the source holds at least
     * maxLen bytes.
     */
    private byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    /**
     * Returns null if the charset is not supported.
     */
    private String gbToString(byte[] bs) {
        String st = null;
        try {
            st = new String(bs, "gb2312");
        } catch (UnsupportedEncodingException e) {

        }
        return st;
    }

    /**
     * True as soon as any character from A–Z or a–z appears anywhere in str.
     */
    public static boolean isContainLetters(String str) {
        for (char c = 'A'; c <= 'Z'; c++) {
            if (str.contains(String.valueOf(c))) {
                return true;
            }
        }
        for (char c = 'a'; c <= 'z'; c++) {
            if (str.contains(String.valueOf(c))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isContainChinese(String str) {
        // Matches one character from U+4E00 to U+9FA5, the common CJK ideograph range; find() is
        // true if any such character appears.
        String regex = "[\u4e00-\u9fa5]";
        Matcher m = Pattern.compile(regex).matcher(str);
        return m.find();
    }

}
