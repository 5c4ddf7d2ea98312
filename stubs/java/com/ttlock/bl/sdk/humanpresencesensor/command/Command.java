/*
 * Stand-in for the lock/meter SDK's presence sensor Command (no registry serves it): the same
 * frame as the multi-function keypad's Command, whose default key is the one made from the MAC.
 */
package com.ttlock.bl.sdk.humanpresencesensor.command;

public class Command extends com.ttlock.bl.sdk.mulfunkeypad.command.Command {

    public Command(byte command) {
        super(command);
    }

    public Command(byte[] rawData) {
        super(rawData);
    }

    public boolean isValidData() {
        return isChecksumValid();
    }

    public byte[] getDefaultAesKey() {
        return getAeskey();
    }
}
