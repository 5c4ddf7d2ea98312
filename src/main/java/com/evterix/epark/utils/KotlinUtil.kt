package com.evterix.epark.utils

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.evterix.epark.https.Constans

/** 字体: the GoodSans faces of assets/font, type 1 thin, 2 regular, 3 medium. */
class KotlinUtil {

    fun onlyChangeZiti(context: Context?, type: Int): Typeface {
        if (context == null) return Typeface.DEFAULT
        val path = when (type) {
            1 -> Constans.GS_FONT_Thin
            2 -> Constans.GS_FONT_Regular
            else -> Constans.GS_FONT_Medium
        }
        return Typeface.createFromAsset(context.assets, path)
    }

    /** Shows text in view in the face of type. */
    fun changeTextTypeface(context: Context?, type: Int, text: String?, view: TextView) {
        view.typeface = onlyChangeZiti(context, type)
        view.text = text
    }

    /**
     * When text holds key, keyView shows key in the face of type and the rest of text is returned;
     * otherwise keyView is hidden and text is returned whole.
     */
    fun checkCurrentStringContiansEpark(context: Context?, text: String?, key: String, type: Int, keyView: TextView): String {
        val s = text ?: ""
        val i = s.indexOf(key, ignoreCase = true)
        if (i < 0) {
            keyView.visibility = View.GONE
            return s
        }
        keyView.visibility = View.VISIBLE
        changeTextTypeface(context, type, s.substring(i, i + key.length), keyView)
        return (s.substring(0, i) + s.substring(i + key.length)).trim()
    }
}
