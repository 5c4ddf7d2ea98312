/*
 * Stand-in for the lock/meter SDK's remote ConnectStateHandler (no registry serves it): once the
 * remote is connected, asks for its feature value.
 */
package com.ttlock.bl.sdk.remote.api;

import com.ttlock.bl.sdk.device.Remote;
import com.ttlock.bl.sdk.mulfunkeypad.command.Command;

class ConnectStateHandler {

    void handleConnected(Remote remote) {
        Command command = new Command(Command.COMM_READ_FEATURE);
        command.setMac(remote.getAddress());
        GattCallbackHelper.getInstance().sendCommand(command.buildCommand());
    }
}
