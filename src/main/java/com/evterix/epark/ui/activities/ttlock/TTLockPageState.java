/*
 * Display states for the lock page, from scanning through empty.
 */
package com.evterix.epark.ui.activities.ttlock;

enum TTLockPageState {

    //扫描中状态
    SCANNING,
    FOUND,
    UNLOCKING,
    SUCCESS,
    //什么都没有的状态
    EMPTY

}
