/*
 * Static helpers for filling Android text widgets, turning nullable numbers and strings into
 * display text, mapping keys and values across paired string arrays, and formatting string
 * resources through the application instance. The resource-based lookups load both arrays into two
 * shared static fields, which every such call overwrites before reading. The array lookups match
 * entries with an offset of one between the key and value arrays, except for the first entry.
 */
package com.evterix.epark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.evterix.epark.application.EPApplication;

import java.math.BigDecimal;
import java.util.List;

public class CustomTextUtils {

    public static void setCustomHint(CharSequence hint,EditText editText){
        setCustomHint4Size(hint,editText,12);
    }

    /**
     * 设置指定字号(dip)的提示文字
     */
    public static void setCustomHint4Size(CharSequence hint, EditText editText,int size){
        // The size span covers the whole hint, so every character is drawn at the given size; the
        // true flag makes it dp rather than pixels, e.g. 12 from setCustomHint.
        SpannableString spannableString = new SpannableString(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        spannableString.setSpan(ass, 0, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        editText.setHint(spannableString);
    }

    /**
     * 空字符串 轉換為 0
     */
    public static String string2Zero(String s){
        // Null, empty, and the literal text "null" all map to "0"; any other string comes back
        // unchanged.
        return (s == null || s.length() == 0 || "null".equals(s) || "".equals(s) ) ? "0": s;
    }

    /**
     * BigDecimal 數據 為null 轉換為0.00
     */
    public static String string2Zero(BigDecimal s){
        return (s == null || "null".equals(s) ) ? "0.00": String.valueOf(s);
    }

    /**
     * Integer 數據 為null 轉換為0
     */
    public static String string2Zero(Integer s){
        return (s == null || s == 0 ) ? "0": String.valueOf(s);
    }

    /**
     * 數字轉字符串
     */
    public static String string2Zero(double s){
        // new BigDecimal(double) writes out the exact binary value, so 0.5 gives "0.5" but 0.1
        // gives "0.1000000000000000055511151231257827021181583404541015625".
        return (s == 0.0) ? "0": new BigDecimal(s).toString();
    }
    /**
     * 数字转字符串，其中数字为空：返回string 如果string等于null，默认返回“0.00”
     */
    public static String num2String(double s, String string){
        return (s == 0.0) ? (string == null ? "0.00" : string): String.valueOf(s);
    }

    /**
     * 数字转字符串，其中数字为空：返回string 如果string等于null，默认返回“0.00”
     */
    public static String num2String(BigDecimal s, String string){
        // intValue drops the fraction, so 3.7 gives "3"; the default is used only when the number
        // is null.
        return (s == null) ? (string == null ? "0.00" : string): String.valueOf(s.intValue());
    }

    /**
     * 数字转字符串，其中数字为空：返回“0”
     */
    public static String num2String(double s){
        // Truncates toward zero: 2.9 gives "2" and -2.9 gives "-2".
        return (s == 0.0) ? "0": String.valueOf((new Double(s)).intValue());
    }

    /**
     * 数字转字符串，其中数字为空：返回“0.00”
     */
    public static String num2String(int s){
        // Zero becomes "0.00" while any other value prints as a plain integer, e.g. 5 gives "5".
        return (s == 0 ) ? "0.00": String.valueOf(s);
    }

    public static String num2String(Integer s){
        return (s == null || s.intValue() == 0) ? "0.00": String.valueOf(s);
    }


    public static void setTextViewText(TextView view,CharSequence text){
        if (view == null)return;
        // A null text clears the view, unlike the HTML overload below, which leaves the view as it
        // was.
        if (text == null){
            view.setText("");
        }else {
            view.setText(text);
        }
    }

    public static void setTextViewText(TextView view,String text,boolean isHtml){
        if (view != null && text != null) {
            if (isHtml){
                view.setText(Html.fromHtml(text));
            }else {
                view.setText(text);
            }
        }
    }

    public static String formatEnter(String s){
        // Matches the four literal characters backslash, r, backslash, n, not a real line break; s
        // must not be null.
        if (s.contains("\\r\\n")){
            return  s.replace("\\r\\n","\n");
        }
        return  s;
    }

    public static void setTextfromHtmlById(int id,Activity activity,String value){
        if (id != 0 && value != null){
            setTextViewText((TextView)activity.findViewById(id),value,true);
        }
    }

    public static void setTextViewText(TextView view,int text){
        if (view == null)return;
        view.setText(String.valueOf(text));
    }

    private static String[] keyArray;
    private static String[] valueArray;
    /**
     * Returns s itself when no key matches; value is read through getEvaluete with offset -1.
     */
    public static String key2value(String[] key,String[] value,String s){
        for (int i=0;i<key.length;i++){
            if (key[i].equals(s)){
                return getEvaluete(value, i,-1);
            }
        }
        return s;
    }

    public static String key2value(String[] key,String[] value,String s,int i){
        for (int n=0;n<key.length;n++){
            if (key[n].equals(s)){
                return getEvaluete(value, n,i);
            }
        }
        return s;
    }


    /**
     * Reloads the shared arrays from the given array resource ids before each search, then applies
     * offset i to the matched index.
     */
    public static String key2value(Context context,int key,int value,String s,int i){
        keyArray = getArrayRes(context, key);
        valueArray = getArrayRes(context, value);
        for (int n=0;n<keyArray.length;n++){
            if (keyArray[n].equals(s)){
                return getEvaluete(valueArray, n, i);
            }
        }
        return s;
    }

    /**
     * For n above zero the value sits at n+i; index 0 is read directly. With i = -1, a match at
     * key index 2 gives value[1], and a match at index 0 gives value[0].
     */
    private static String getEvaluete(String[] value, int n,int i) {
        if (n > 0){
            return value[n + i];
        }else {
            return value[n];
        }
    }

    public static String key2value(int key,int value,String s,Context context){//传入id 查询键值对需上下文
        keyArray = getArrayRes(context, key);
        valueArray = getArrayRes(context, value);
        for (int i=0;i<keyArray.length;i++){
            if (keyArray[i].equals(s)){//找到了返回对应key的value值
                return getEvaluete(valueArray, i,-1);
            }
        }
        return s;
    }


    public static String[] getArrayRes(Context context,int id){
        return context.getResources().getStringArray(id);
    }

    public static String value2key(String[] key,String[] value,String s){
        for (int i=0;i<value.length;i++){
            if (value[i].equals(s)){
                // The reverse of key2value: a value at index i maps to the key one place later, so
                // value[1] gives key[2]. The last value has no key after it, so the array index is
                // out of range.
                return key[i + 1];
            }
        }
        return s;
    }

    /**
     * The list form has no offset: the value at index i maps to the key at the same index.
     */
    public static String value2key(List<String> key,List<String> value,String s){
        for (int i=0;i<value.size();i++){
            if (value.get(i).equals(s)){
                return key.get(i);
            }
        }
        return s;
    }

    public static String value2key(int key,int value,String s,Context context){
        keyArray = getArrayRes(context, key);
        valueArray = getArrayRes(context, value);
        for (int i=0;i<valueArray.length;i++){
            if (valueArray[i].equals(s)){
                // If the final value matches, i+1 is past the end of keyArray and the index is out
                // of range.
                return keyArray[i + 1];//对应的key取下一位置
            }
        }
        return s;
    }

    public static Integer formatNum(String num){
        if (num== null || num.isEmpty()){
            return null;
        }
        // Any text that is not a valid int makes Integer.valueOf throw NumberFormatException; only
        // null or empty gives null.
        return Integer.valueOf(num);
    }

    public static void setEdittextText(EditText edit, CharSequence text){
        if (text == null || edit == null)return;
        edit.setText(text);
    }

    public static String appendStr(int id,String str){
        // Formats the string resource with the argument through the application singleton's
        // resources, so it works without a Context parameter.
        return EPApplication.getInstance().getResources().getString(id,str);
    }

    public static String appendStr(int id,double num){
        return EPApplication.getInstance().getResources().getString(id,num);
    }

    public static String appendStr(int id,int num){
        return EPApplication.getInstance().getResources().getString(id,num);
    }
    public static String appendStr(int id,Object num){
        return EPApplication.getInstance().getResources().getString(id,num);
    }

    public static String appendStr(int id,Object num1,Object num2){
        return EPApplication.getInstance().getResources().getString(id,num1,num2);
    }

    public static String getViewText(TextView et){
        // Empty text yields null, not an empty string; et must not be null.
        if (TextUtils.isEmpty(et.getText()))return null;
        return String.valueOf(et.getText());
    }

    public static String checkStrNull(String num){
        return num == null ? "" : num;
    }

    public static String stringRemoveNull(String value) {
        return value == null ? "" : value;
    }

    private static SharedPreferences sp;

}
