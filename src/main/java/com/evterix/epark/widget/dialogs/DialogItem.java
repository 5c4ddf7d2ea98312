/*
 * Holds one dialog entry: its text, an image given as a resource id or a drawable, and a click
 * listener.
 */
package com.evterix.epark.widget.dialogs;

import android.graphics.drawable.Drawable;
import android.view.View;

public class DialogItem {
    //item文本内容
    public CharSequence text;
    //item图片资源
    public int resourceId;
    //item图片drawable
    public Drawable drawable;
    //item监听器
    public View.OnClickListener listener;
}
