/*
 * Stand-in for the lock/meter SDK's device.TTDevice (no registry serves it): a BLE device as a
 * scan or an address gives it. Subclasses read their own fields from the scan record in initial().
 */
package com.ttlock.bl.sdk.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

public class TTDevice implements Parcelable {
    protected BluetoothDevice device;
    protected String name;
    protected String mAddress;
    protected int rssi;
    protected byte[] scanRecord = new byte[0];
    protected boolean isSettingMode;

    public TTDevice() {
    }

    public TTDevice(BluetoothDevice device) {
        this.device = device;
        this.mAddress = device.getAddress();
    }

    /** Keeps the scan's record and signal; subclasses parse the record themselves. */
    public TTDevice(ScanResult scanResult) {
        this(scanResult.getDevice());
        this.rssi = scanResult.getRssi();
        if (scanResult.getScanRecord() != null) {
            this.scanRecord = scanResult.getScanRecord().getBytes();
            this.name = scanResult.getScanRecord().getDeviceName();
        }
    }

    protected TTDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        name = in.readString();
        mAddress = in.readString();
        rssi = in.readInt();
        scanRecord = in.createByteArray();
        isSettingMode = in.readInt() != 0;
    }

    protected void initial() {
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isSettingMode() {
        return isSettingMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeString(name);
        dest.writeString(mAddress);
        dest.writeInt(rssi);
        dest.writeByteArray(scanRecord);
        dest.writeInt(isSettingMode ? 1 : 0);
    }
}
