/*
 * A Bluetooth water meter found in a scan, extending TTDevice with status decoded from its
 * advertising data and carried through Android Parcels. The ScanResult constructor runs initial(),
 * which walks the scan record's length-type structures. A manufacturer-specific structure fills
 * the switch, billing, fault, usage, battery and setting-mode fields, and a complete-local-name
 * structure supplies the name. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order after the superclass data.
 */
package com.ttlock.bl.sdk.watermeter.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import com.ttlock.bl.sdk.device.TTDevice;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.util.Arrays;

public class WaterMeter extends TTDevice {
    public static final Parcelable.Creator<WaterMeter> CREATOR = new Parcelable.Creator<WaterMeter>() {
        @Override
        public WaterMeter createFromParcel(Parcel in) {
            return new WaterMeter(in);
        }

        @Override
        public WaterMeter[] newArray(int size) {
            return new WaterMeter[size];
        }
    };
    private int type; /*1广播,2响应*/
    private int onOff; /*0开，1关*/
    private int magneticInterference; /*0无磁干扰，1有磁干扰*/
    private int waterValveMalfunction; /*0表阀无故障，1表阀故障*/
    private double totalM3; /*总用量，2位小数*/
    private double remainderM3;  /*剩余水量，2位小数*/
    private int payMode; /*计费模式，0-能量计费，1-预付费*/
    private int electricQuantity; /*电池电量*/
    private String executeResponse; /*执行命令返回*/
    public static final int ENERGY_METERING_MODE = 0; //能量计费
    public static final int PREPAID_MODE = 1;//预付费

    public WaterMeter() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. type and executeResponse
     * are not parcelled, so a copy made this way has them as 0 and null.
     */
    protected WaterMeter(Parcel in) {
        super(in);
        onOff = in.readInt();
        payMode = in.readInt();
        waterValveMalfunction = in.readInt();
        magneticInterference = in.readInt();
        electricQuantity = in.readInt();
        totalM3 = in.readDouble();
        remainderM3 = in.readDouble();
    }

    /**
     * Does not decode any advertising data, so every status field keeps its default.
     */
    public WaterMeter(BluetoothDevice bluetoothDevice) {
        super(bluetoothDevice);
    }

    /**
     * initial() reads the inherited scanRecord, and it runs only after the superclass constructor
     * returns.
     */
    public WaterMeter(ScanResult scanResult) {
        super(scanResult);
        initial();
    }

    public int getElectricQuantity() {
        return electricQuantity;
    }

    public String getExecuteResponse() {
        return executeResponse;
    }

    public int getMagneticInterference() {
        return magneticInterference;
    }

    public int getOnOff() {
        return onOff;
    }

    public int getPayMode() {
        return payMode;
    }

    public double getRemainderM3() {
        return remainderM3;
    }

    public double getTotalM3() {
        return totalM3;
    }

    public int getType() {
        return type;
    }

    public int getWaterValveMalfunction() {
        return waterValveMalfunction;
    }

    /**
     * Each structure is a length byte L followed by L bytes: one type byte, then data. The loop
     * moves on by 1 + L. For example, a name structure at index 0 with L = 5 sends the next read
     * to index 6.
     */
    @Override
    protected void initial() {
        int index = 0;
        int len = scanRecord.length;
        while (index < len) {
            int length = scanRecord[index];
            // Stops when the length is 0 or negative, since a byte above 0x7F reads as negative.
            // It also stops when the structure would reach the record end: with len 20, index 15
            // and length 5, 20 >= 20 breaks.
            if (length <= 0 || index + length >= len) {
                break;
            }
            // The type byte widens to a signed int, so 0xFF arrives as -1, and case (byte) 0xFF is
            // also -1, so they match.
            int type = scanRecord[index + 1];
            switch (type) {
                case (byte) 0xFF: {
                    if (length >= 4 && scanRecord[index + 2] == 0x11 && scanRecord[index + 3] == 0x14) {
                        // Whatever this type value is, not only 1 or 2, the code still stores
                        // bytes index+2 through index+length, the payload after the type byte, in
                        // executeResponse as uppercase hex.
                        this.type = scanRecord[index + 4];
                        // Broadcast layout: flags at +5, usage at +6..+9, remainder at +10..+12,
                        // setting bit at +13, battery at +17. Requiring length >= 17 keeps every
                        // read inside the structure.
                        if (this.type == 1 && length >= 17) {//广播
                            // Example flag byte 0x05: bit 0 is set, so onOff is 0. Bit 1 is clear,
                            // so no interference. Bit 2 is set, so PREPAID_MODE. Bit 3 is clear,
                            // so no valve fault.
                            this.onOff = (scanRecord[index + 5] & 0x01) == 0x01 ? 0 : 1;
                            this.magneticInterference = (scanRecord[index + 5] & 0x02) != 0x00 ? 1 : 0;
                            this.payMode = (scanRecord[index + 5] & 0x04) != 0x00 ? PREPAID_MODE : ENERGY_METERING_MODE;
                            this.waterValveMalfunction = (scanRecord[index + 5] & 0x08) != 0x00 ? 1 : 0;
                            // The value DigitUtil.bytesToLong builds from four bytes is divided by
                            // 100, so a raw 12345 becomes 123.45. The remainder below does the
                            // same with three bytes.
                            this.totalM3 = DigitUtil.bytesToLong(Arrays.copyOfRange(scanRecord, index + 6, index + 10))/100.0D;
                            this.remainderM3 = DigitUtil.bytesToLong(Arrays.copyOfRange(scanRecord, index + 10, index + 13))/100.0D;
                            // isSettingMode is inherited from TTDevice and is true when bit 0 of
                            // this byte is clear.
                            isSettingMode = (scanRecord[index + 13] & 0x01) == 0x00;
                            this.electricQuantity = scanRecord[index + 17];
                        } else if (this.type == 2 && length >= 13) {//响应
                            // A response structure carries only the setting-mode bit, so the other
                            // status fields keep their previous values.
                            isSettingMode = (scanRecord[index + 13] & 0x01) == 0x00;
                        }
                        //响应广播更新
                        executeResponse = DigitUtil.byteArrayToUpperHexString(Arrays.copyOfRange(scanRecord, index + 2, index + 1 + length));
                    }
                    break;
                }
                case 9: {
                    // Copies the L - 1 name bytes after the type byte. The name is set only if
                    // none exists yet, decoded with the platform default charset.
                    byte[] barr = new byte[length - 1];
                    System.arraycopy(scanRecord, index + 2, barr, 0, length - 1);
                    if (name == null || name.length() == 0) {
                        setName(new String(barr));
                    }
                    break;
                }
            }
            index += 1 + length;
        }
    }

    public void setElectricQuantity(int electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public void setMagneticInterference(int magneticInterference) {
        this.magneticInterference = magneticInterference;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setRemainderM3(double remainderM3) {
        this.remainderM3 = remainderM3;
    }

    public void setTotalM3(double totalM3) {
        this.totalM3 = totalM3;
    }

    public void setWaterValveMalfunction(int waterValveMalfunction) {
        this.waterValveMalfunction = waterValveMalfunction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the superclass data first, then the seven fields, matching the Parcel constructor's
     * read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(onOff);
        dest.writeInt(payMode);
        dest.writeInt(waterValveMalfunction);
        dest.writeInt(magneticInterference);
        dest.writeInt(electricQuantity);
        dest.writeDouble(totalM3);
        dest.writeDouble(remainderM3);
    }
}
