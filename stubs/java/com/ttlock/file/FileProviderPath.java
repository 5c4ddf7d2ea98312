/*
 * Stand-in for the lock/meter SDK's FileProviderPath (com.ttlock.file, no registry serves it): a
 * content URI for a file, through the host app's FileProvider (authority "<package>.fileprovider").
 */
package com.ttlock.file;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderPath {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
