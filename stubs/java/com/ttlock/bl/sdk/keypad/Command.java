/*
 * Stand-in for the lock/meter SDK's keypad Command (no registry serves it): the same frame as the
 * multi-function keypad's Command.
 */
package com.ttlock.bl.sdk.keypad;

public class Command extends com.ttlock.bl.sdk.mulfunkeypad.command.Command {

    public Command(byte command) {
        super(command);
    }

    public Command(byte[] rawData) {
        super(rawData);
    }
}
