package com.evterix.epark.ui.activities.face.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.face.InputActivity;
import com.evterix.epark.ui.activities.face.utils.SimpleCallBack;
import com.evterix.epark.ui.activities.face.utils.ToastUtils;

/**
 * Name and ID number typed by hand, for the certificate type picked in CardTypeFragmentDialog.
 */
public class InputEditFragment extends BaseFragment {
    // Titles of the types 0-3, as CardTypeFragmentDialog lists them.
    private static final String[] TYPE_TITLES = {"中国大陆居民身份证", "香港永久性居民身份证", "外国人永久居留证", "中国护照"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_edit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTile(currentType, false);
        view.findViewById(R.id.rl_select_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardTypeFragmentDialog.newInstance(new SimpleCallBack<Integer>() {
                    @Override
                    public void onResult(Integer type) {
                        updateTile(type, false);
                    }
                }).show(getChildFragmentManager(), "cardType");
            }
        });
        view.findViewById(R.id.iv_ocr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputActivity) getActivity()).showOcrFrag();
            }
        });
    }

    /**
     * Sets the certificate type the fields are checked against; showToast tells that the card
     * could not be read and must be typed in.
     */
    public void updateTile(int type, boolean showToast) {
        currentType = type;
        cardType = type;
        tvTitle.setText(TYPE_TITLES[type]);
        if (showToast) {
            ToastUtils.showCustomToast(getActivity(), "未能识别证件，请手动输入");
        }
    }
}
