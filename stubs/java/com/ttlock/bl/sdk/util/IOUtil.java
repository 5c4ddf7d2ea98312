/*
 * Stand-in for the lock/meter SDK's IOUtil (com.ttlock.bl.sdk.util, no registry serves it).
 */
package com.ttlock.bl.sdk.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class IOUtil {

    /** The whole file, or null when it is missing, empty or unreadable. */
    public static byte[] readFirmware(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
