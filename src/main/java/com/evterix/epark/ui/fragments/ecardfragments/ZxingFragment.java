/*
 * Lets the user start a QR scan by tapping an image, then shows the scanned text in a short toast.
 * onCreateView binds the views through ButterKnife and caches the host activity. The click handler
 * launches the scanner activity with request code 1, and onActivityResult checks for that same
 * code before it reads the result. The binding made in onCreateView is released in onDestroyView,
 * which also removes the tap listener.
 */
package com.evterix.epark.ui.fragments.ecardfragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.skateboard.zxinglib.CaptureActivity;

public class ZxingFragment extends Fragment {

    @BindView(R.id.ecard_zxing_img)
    ImageView ecardZxingImg;
    Unbinder unbinder;
    Activity context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ecard_zxing_layout, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }


    @OnClick(R.id.ecard_zxing_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ecard_zxing_img:
                //扫码的请求码
                int REQUEST_CODE_SCAN = 1;
                // The request code 1 used here must match the literal checked in onActivityResult;
                // if one changes without the other, scan results are ignored.
                startActivityForResult(new Intent(context, CaptureActivity.class), REQUEST_CODE_SCAN);
                break;

            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            // The scanner returns its decoded text under its own KEY_DATA extra. A cancelled scan
            // fails the RESULT_OK check, so no toast appears.
            String result = data.getStringExtra(com.skateboard.zxinglib.CaptureActivity.KEY_DATA);
            Toast.makeText(context,"qrcode result is " + result, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
