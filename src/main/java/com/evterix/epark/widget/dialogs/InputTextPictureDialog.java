/*
 * Lets the user write a reply and attach pictures. The grid's add cell opens the gallery, the
 * picked files are uploaded at once as one multipart request, and the returned urls join the urls
 * list that the grid adapter displays. The adapter holds that same list, so a delete in the grid
 * removes the url the dialog would send. Sending passes a copy of urls with the trimmed text, then
 * empties the field, the list and the grid so the dialog can be used again.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.https.Constans;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.utils.GlideEngine;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.gridehelp.GridImageAdapter;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A reply at the bottom of the screen: text and up to MAX_PICTURES pictures, each uploaded as it is
 * picked. Send hands the text and the pictures' urls to the listener, which closes the dialog;
 * empty text is not sent.
 */
public class InputTextPictureDialog extends Dialog {
    /**
     * Sets both the grid's column count and the adapter's limit, so the pictures fill one row and
     * the add cell disappears once three are attached.
     */
    static final int MAX_PICTURES = 3;

    private final Activity activity;
    /**
     * Shared by reference with the adapter; it gains entries only from a successful upload
     * response.
     */
    private final ArrayList<String> urls = new ArrayList<>();
    private GridImageAdapter adapter;
    private OnTextSendListener mOnTextSendListener;

    public InputTextPictureDialog(Context context, int theme, Activity activity) {
        super(context, theme);
        this.activity = activity;
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_text_picture_dialog);
        final EditText editText = findViewById(R.id.reply_edit);
        RecyclerView recycler = findViewById(R.id.picture_recycler);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), MAX_PICTURES));
        adapter = new GridImageAdapter(getContext(), urls);
        adapter.setSelectMax(MAX_PICTURES);
        // Only the add cell calls this listener, and the position it passes is ignored.
        adapter.setItemAddListener((v, position) -> pickPictures());
        recycler.setAdapter(adapter);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.send_tv).setOnClickListener(v -> {
            String msg = editText.getText().toString().trim();
            if (StringUtil.isNullOrEmpty(msg)) {
                ToastUtils.showToast(getContext(), "请输入回复内容");
            } else if (mOnTextSendListener != null) {
                // The copy keeps the listener's list intact when urls is cleared on the following
                // lines.
                mOnTextSendListener.onTextSend(msg, new ArrayList<>(urls));
                editText.setText("");
                urls.clear();
                adapter.notifyDataSetChanged();
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void pickPictures() {
        // The limit is what remains of MAX_PICTURES, so with one picture attached up to 2 can be
        // picked. The add cell shows only below the limit, so this is at least 1 when reached from
        // it.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(MAX_PICTURES - urls.size()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<MultipartBody.Part> parts = new ArrayList<>();
                        for (LocalMedia media : result) {
                            // Each pick is read from its real path and sent as a part named file
                            // with type image/jpeg, whatever its actual format.
                            File file = new File(media.getRealPath());
                            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                                    RequestBody.create(MediaType.parse("image/jpeg"), file)));
                        }
                        upload(parts);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /** Sends the pictures; the urls of the reply's data join the dialog's pictures. */
    private void upload(List<MultipartBody.Part> parts) {
        // Blocks the screen until the reply or error arrives; both onNext and onError close it.
        LoadingDialog.show(activity);
        NetWorks.setSubscribe(NetWorks.jsonService.batFileUploadJson(parts), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JSONObject object) {
                LoadingDialog.dissmiss();
                // On the success code, data is parsed as a JSON list of strings, appended in
                // order, and the grid redraws; any other code shows the server's msg and attaches
                // nothing.
                if (Constans.CODE.equals(object.optString("code"))) {
                    List<String> uploaded = JsonUtils.parseJsonToList(object.optString("data"), new TypeToken<List<String>>() {
                    }.getType());
                    urls.addAll(uploaded);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(getContext(), object.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.dissmiss();
                // A failed request leaves urls unchanged, so the picked pictures are not attached.
                ToastUtils.showToast(getContext(), Constans.ERROR_MSG);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, ArrayList<String> urls);
    }
}
