/*
 * Stand-ins for the BLE devices at the other end of BaseGattCallbackHelper's link (the devices
 * cannot be had under Robolectric), one for each service UUID the SDK's helpers connect to:
 * - meters (electric 0x1410, water 0x1411) answer each command frame by echoing it, which the
 *   command server checks;
 * - the presence sensor (0x1310) hands out a session key (command 1, under the key of its MAC),
 *   then keeps its sensitivity (2 sets, 4 reads) and LED (3) and takes upgrade mode (5);
 * - the wireless keypad (0x1911) and the remote (0x1912) report their feature value (command 1),
 *   and the keypad takes its lock (command 111).
 * A sensor answer starts with its result code, 0 for success.
 */
package com.ttlock.bl.sdk.base;

import com.ttlock.bl.sdk.entity.FirmwareInfo;
import com.ttlock.bl.sdk.humanpresencesensor.command.Command;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class StandInPeripheral {
    private static final Map<String, StandInPeripheral> BY_SERVICE = new HashMap<>();

    static {
        BY_SERVICE.put("00001410-0000-1000-8000-00805f9b34fb", new Meter("EM-1"));
        BY_SERVICE.put("00001411-0000-1000-8000-00805f9b34fb", new Meter("WM-1"));
        BY_SERVICE.put("00001310-0000-1000-8000-00805f9b34fb", new Sensor());
        BY_SERVICE.put("00001911-0000-1000-8000-00805f9b34fb", new Accessory("KP-1", "0003", true));
        BY_SERVICE.put("00001912-0000-1000-8000-00805f9b34fb", new Accessory("RC-1", "0001", false));
    }

    public static StandInPeripheral forService(String serviceUuid) {
        return BY_SERVICE.get(serviceUuid);
    }

    public abstract FirmwareInfo firmwareInfo();

    /** The notification the device answers a written command with, or null for none. */
    public abstract byte[] onWrite(String mac, byte[] written);

    private static byte[] withoutCrLf(byte[] frame) {
        return Arrays.copyOf(frame, Math.max(frame.length - 2, 0));
    }

    static final class Meter extends StandInPeripheral {
        private final String model;

        Meter(String model) {
            this.model = model;
        }

        @Override
        public FirmwareInfo firmwareInfo() {
            return new FirmwareInfo(model, "1.0", "1.0.0");
        }

        @Override
        public byte[] onWrite(String mac, byte[] written) {
            return written;
        }
    }

    static final class Sensor extends StandInPeripheral {
        private final Map<String, byte[]> keys = new HashMap<>();
        private final Map<String, Integer> sensitivity = new HashMap<>();

        @Override
        public FirmwareInfo firmwareInfo() {
            return new FirmwareInfo("HS-1", "1.0", "1.0.0");
        }

        @Override
        public synchronized byte[] onWrite(String mac, byte[] written) {
            Command request = new Command(withoutCrLf(written));
            request.setMac(mac);
            if (!request.isValidData()) {
                return null;
            }
            byte command = request.getCommand();
            byte[] key = command == 1 ? request.getDefaultAesKey() : keys.get(mac);
            byte[] plain = key == null ? null : request.getData(key);
            byte[] answer;
            if (plain == null) {
                answer = new byte[]{5, 0};
            } else if (command == 1) {
                byte[] tempKey = new byte[16];
                new SecureRandom().nextBytes(tempKey);
                keys.put(mac, tempKey);
                answer = new byte[18];
                System.arraycopy(tempKey, 0, answer, 2, 16);
            } else if (command == 2 && plain.length > 0) {
                sensitivity.put(mac, (int) plain[0]);
                answer = new byte[]{0, 0};
            } else if (command == 3 || command == 5) {
                answer = new byte[]{0, 0};
            } else if (command == 4) {
                answer = new byte[]{0, 0, (byte) (int) sensitivity.getOrDefault(mac, 3)};
            } else {
                answer = new byte[]{3, 0};
            }
            Command reply = new Command(command);
            reply.setMac(mac);
            reply.setData(answer, key != null ? key : request.getDefaultAesKey());
            return reply.buildCommand();
        }
    }

    static final class Accessory extends StandInPeripheral {
        private final String model;
        private final String featureValue;
        private final boolean takesLock;

        Accessory(String model, String featureValue, boolean takesLock) {
            this.model = model;
            this.featureValue = featureValue;
            this.takesLock = takesLock;
        }

        @Override
        public FirmwareInfo firmwareInfo() {
            return new FirmwareInfo(model, "1.0", "1.0.0");
        }

        @Override
        public byte[] onWrite(String mac, byte[] written) {
            com.ttlock.bl.sdk.mulfunkeypad.command.Command request =
                    new com.ttlock.bl.sdk.mulfunkeypad.command.Command(withoutCrLf(written));
            request.setMac(mac);
            if (!request.isChecksumValid()) {
                return null;
            }
            byte[] answer;
            if (request.getCommand() == 1) {
                answer = new byte[]{0, (byte) Integer.parseInt(featureValue.substring(0, 2), 16),
                        (byte) Integer.parseInt(featureValue.substring(2), 16)};
            } else if (request.getCommand() == 111 && takesLock) {
                answer = new byte[]{0};
            } else {
                answer = new byte[]{1};
            }
            com.ttlock.bl.sdk.mulfunkeypad.command.Command reply =
                    new com.ttlock.bl.sdk.mulfunkeypad.command.Command(request.getCommand());
            reply.setMac(mac);
            reply.setData(answer);
            return reply.buildCommand();
        }
    }
}
