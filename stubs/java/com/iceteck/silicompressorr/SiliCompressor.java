/*
 * Stand-in for SiliCompressor (not served; a video encoder is not rebuilt here): compressVideo
 * copies the video unchanged into the output folder and returns the copy's path.
 */
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SiliCompressor {
    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    public String compressVideo(String videoPath, String outputDir) throws IOException {
        File source = new File(videoPath);
        File out = new File(outputDir, "VIDEO_" + System.currentTimeMillis() + "_" + source.getName());
        Files.copy(source.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return out.getAbsolutePath();
    }
}
