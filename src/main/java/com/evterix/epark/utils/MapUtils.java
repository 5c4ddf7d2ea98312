package com.evterix.epark.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Hands a route to the Baidu or Amap navigation app. */
public class MapUtils {
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A driving route to (dlat, dlon) in Baidu Map, from the user's own place. */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        open(context, "baidumap://map/direction?destination=latlng:" + dlat + "," + dlon
                + "|name:" + Uri.encode(dname) + "&coord_type=gcj02&mode=driving", "com.baidu.BaiduMap");
    }

    /** A driving route to (dlat, dlon) in Amap, from the user's own place. */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        open(context, "amapuri://route/plan/?dlat=" + dlat + "&dlon=" + dlon + "&dname="
                + Uri.encode(dname) + "&dev=0&t=0", "com.autonavi.minimap");
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
