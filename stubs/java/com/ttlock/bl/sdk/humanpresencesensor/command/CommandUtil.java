/*
 * Stand-in for the lock/meter SDK's presence sensor CommandUtil (no registry serves it): builds
 * each request and writes it to the sensor. Command 1 asks for the session key under the MAC's
 * key; the others go under the session key: 2 sets the sensitivity, 3 the LED, 4 reads the
 * sensitivity, 5 enters upgrade mode.
 */
package com.ttlock.bl.sdk.humanpresencesensor.command;

import com.ttlock.bl.sdk.humanpresencesensor.GattCallbackHelper;
import com.ttlock.bl.sdk.humanpresencesensor.model.ConnectParam;

public class CommandUtil {

    public static void getTempKey(String mac) {
        Command command = new Command((byte) 1);
        command.setMac(mac);
        command.setData(new byte[0], command.getDefaultAesKey());
        GattCallbackHelper.getInstance().sendCommand(command.buildCommand());
    }

    public static void setSensitivity(ConnectParam param) {
        send((byte) 2, param, new byte[]{(byte) param.sensitivityValue});
    }

    public static void setLedLight(ConnectParam param) {
        send((byte) 3, param, new byte[]{(byte) param.ledLightValue});
    }

    public static void querySensitivity(ConnectParam param) {
        send((byte) 4, param, new byte[0]);
    }

    public static void enterUpgradeMode(ConnectParam param) {
        send((byte) 5, param, new byte[0]);
    }

    private static void send(byte code, ConnectParam param, byte[] plain) {
        Command command = new Command(code);
        command.setMac(param.sensorMac);
        command.setData(plain, param.tempKey);
        GattCallbackHelper.getInstance().sendCommand(command.buildCommand());
    }
}
