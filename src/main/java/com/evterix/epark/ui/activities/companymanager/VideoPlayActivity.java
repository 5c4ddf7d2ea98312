/*
 * Plays a video from the video_url extra, which may be a remote address or a local file path.
 * onCreate picks the URI, starts a background thread to fetch a cover frame, and hands the URI to
 * the VideoView. The prepared listener then hides the spinner, fades out the cover and starts
 * playback, while the error listener only hides the spinner and shows a toast.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;

import java.io.File;
import java.util.HashMap;

/**
 * 视频播放页面（支持远程URL和本地路径）
 */
public class VideoPlayActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.cover_image)
    ImageView coverImage;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;

    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);

        videoUrl = getIntent().getStringExtra("video_url");
        if (TextUtils.isEmpty(videoUrl)) {
            Toast.makeText(this, "视频地址为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 判断是远程URL还是本地文件路径
        final Uri videoUri;
        // Any string starting with http, https included, is treated as remote; everything else is
        // taken as a file path.
        if (videoUrl.startsWith("http")) {
            // 远程URL，直接使用
            videoUri = Uri.parse(videoUrl);
        } else {
            // 本地文件路径，转成Uri
            videoUri = getLocalVideoUri(videoUrl);
        }

        // 在后台线程加载封面帧
        new Thread(() -> {
            // Frame extraction can block on file or network I/O, so only the ImageView update is
            // posted back to the UI thread; a null frame leaves the cover unchanged.
            Bitmap frame = getVideoThumbnail(videoUrl);
            runOnUiThread(() -> {
                if (frame != null) {
                    coverImage.setImageBitmap(frame);
                }
            });
        }).start();

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(videoUri);

        // 视频准备好后隐藏封面和loading，开始播放
        videoView.setOnPreparedListener(mp -> {
            loadingProgress.setVisibility(View.GONE);
            // The cover fades over 400 ms and is set GONE only at the end, so it does not vanish
            // abruptly over the first frames.
            coverImage.animate().alpha(0f).setDuration(400).withEndAction(() ->
                    coverImage.setVisibility(View.GONE)).start();
            videoView.start();
        });

        videoView.setOnCompletionListener(mp -> {
        });

        // 错误处理
        videoView.setOnErrorListener((mp, what, extra) -> {
            loadingProgress.setVisibility(View.GONE);
            Toast.makeText(VideoPlayActivity.this, "视频加载失败", Toast.LENGTH_SHORT).show();
            // Returning true marks the error as handled, so VideoView does not run its own error
            // handling or call the completion listener.
            return true;
        });
    }

    /**
     * 获取视频第一帧作为封面
     */
    private Bitmap getVideoThumbnail(String videoPath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Remote sources get an empty header map; local ones use the raw path, not the
                // FileProvider URI built for playback.
                if (videoPath.startsWith("http")) {
                    retriever.setDataSource(videoPath, new HashMap<>());
                } else {
                    retriever.setDataSource(videoPath);
                }
                // 获取第一帧（微秒）
                return retriever.getFrameAtTime(0);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                retriever.release();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 本地文件路径转Uri（兼容 Android 7.0+ FileProvider）
     */
    private Uri getLocalVideoUri(String path) {
        File file = new File(path);
        // Android 7.0+ 必须用 FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .fileprovider, which must match a provider
            // declared for this app, or getUriForFile throws.
            return FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    @OnClick(R.id.backup)
    @Override
    public void onClick(View v) {
        // Reached through the binding's click listener; only the backup id closes the screen.
        if (v.getId() == R.id.backup) {
            finish();
        }
    }

    // 不经声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
