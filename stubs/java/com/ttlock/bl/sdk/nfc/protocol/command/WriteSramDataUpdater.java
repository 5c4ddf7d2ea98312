/*
 * Stand-in for the lock/meter SDK's WriteSramDataUpdater (no registry serves it): takes the frame
 * to write to the tag next.
 */
package com.ttlock.bl.sdk.nfc.protocol.command;

public interface WriteSramDataUpdater {
    void setWriteSramData(byte[] writeSramData);
}
