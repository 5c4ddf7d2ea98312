/*
 * Lets a meeting order category page be marked as selected or not selected.
 */
package com.evterix.epark.ui.fragments.odersfragment

interface MeetingOrderCategoryPage {

    fun setCategorySelected(value: Boolean)
}
