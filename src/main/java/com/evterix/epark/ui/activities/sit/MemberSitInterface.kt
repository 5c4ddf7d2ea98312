/*
 * Callback interface for clicks on a list item and on its button.
 */
package com.evterix.epark.ui.activities.sit

/**
 * 列表项与按钮点击事件的回调接口
 */
interface MemberSitInterface {
    fun onItemClick(position: Int,view:android.view.View)
    fun onBtnClick(position: Int)
}
