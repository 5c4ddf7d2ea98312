/*
 * Lets the user pick an image from any content provider and keeps it in a static field. Because
 * the field is static, bitmapBase64 can read the picture without a fragment instance, and the
 * picture outlives this fragment.
 */
package com.evterix.epark.ui.activities.face.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evterix.epark.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The picture to match the face against: picked from the gallery, sent as Base64 by the base
 * fragment's Next.
 */
public class UploudPicFragment extends BaseFragment {
    private static final int PICK_PICTURE = 1;
    /**
     * Keeps the last picked picture across fragment instances until another pick replaces it.
     */
    private static Bitmap picture;
    private ImageView ivPic;

    /** The picked picture as Base64 JPEG; empty while none is picked. */
    public static String bitmapBase64() {
        if (picture == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encoded as JPEG at quality 80 on every call; NO_WRAP keeps the Base64 text on one
        // line.
        picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upload_pic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivPic = view.findViewById(R.id.iv_pic);
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancellations, other request codes and results without a URI are ignored.
        if (requestCode == PICK_PICTURE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
                // decodeStream returns null for data it cannot decode, which leaves picture null,
                // so bitmapBase64 then returns an empty string.
                picture = BitmapFactory.decodeStream(in);
                ivPic.setImageBitmap(picture);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
