/*
 * Stand-in for the Matisse picture picker (not served): forResult opens the system's picker for
 * the chosen kinds; obtainPathResult copies what was picked into the app's cache and returns the
 * files that pass the filters, at most maxSelectable of them. The look settings are kept only as
 * the calls that take them.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private static SelectionCreator current;
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * mediaTypeExclusive is ignored. In Matisse it decides whether images and videos may be picked
     * together.
     */
    public SelectionCreator choose(Set<MimeType> types, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, types);
    }

    /** The picked files of the latest pick, as paths in the app's cache. */
    public static List<String> obtainPathResult(Intent data) {
        // Matisse reads paths that its own picker put into the result Intent. Here each returned
        // Uri is copied into the cache, and the filters and the maxSelectable cap apply only now,
        // after the pick. Matisse applies them while the user chooses.
        List<String> paths = new ArrayList<>();
        SelectionCreator spec = current;
        if (data == null || spec == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<Uri> kept = new ArrayList<>();
        for (Uri uri : uris) {
            if (kept.size() >= spec.maxSelectable) break;
            boolean ok = true;
            for (Filter f : spec.filters) ok &= f.accept(spec.activity, uri);
            String path = ok ? copy(spec.activity, uri) : null;
            if (path != null) {
                kept.add(uri);
                paths.add(path);
            }
        }
        // The listener runs once, here, with the final result. Matisse calls it each time the user
        // selects or unselects something in its picker.
        if (spec.listener != null) spec.listener.onSelected(kept, paths);
        return paths;
    }

    private static String copy(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File out = new File(activity.getCacheDir(), "pick_" + System.nanoTime());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static final class SelectionCreator {
        final Activity activity;
        final Set<MimeType> types;
        final List<Filter> filters = new ArrayList<>();
        int maxSelectable = 1;
        OnSelectedListener listener;

        SelectionCreator(Activity activity, Set<MimeType> types) {
            this.activity = activity;
            this.types = types;
        }

        /**
         * Each of these ignores its argument. In Matisse they configure its picker screen.
         */
        public SelectionCreator showSingleMediaType(boolean single) { return this; }
        public SelectionCreator countable(boolean countable) { return this; }
        public SelectionCreator gridExpectedSize(int size) { return this; }
        public SelectionCreator restrictOrientation(int orientation) { return this; }
        public SelectionCreator originalEnable(boolean enable) { return this; }
        public SelectionCreator maxOriginalSize(int size) { return this; }
        public SelectionCreator thumbnailScale(float scale) { return this; }
        public SelectionCreator imageEngine(GlideEngine engine) { return this; }

        public SelectionCreator maxSelectable(int max) {
            maxSelectable = max;
            return this;
        }

        public SelectionCreator addFilter(Filter filter) {
            filters.add(filter);
            return this;
        }

        public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Matisse opens its own picker screen, but this opens the system's content picker. Because
         * it stores itself in the static current, obtainPathResult uses the settings of the latest
         * forResult call.
         */
        public void forResult(int requestCode) {
            current = this;
            List<String> mimes = new ArrayList<>();
            for (MimeType t : types) mimes.add(t.type);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, mimes.toArray(new String[0]))
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
