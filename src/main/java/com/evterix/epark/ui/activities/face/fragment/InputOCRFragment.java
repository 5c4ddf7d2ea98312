/*
 * Start screen of ID entry, with back, a manual entry link, an FAQ dialog and an OCR button. The
 * OCR button first asks the OCR SDK for an access token, and either outcome switches the hosting
 * InputActivity to the edit fragment for a mainland ID card. Every switch casts the host to
 * InputActivity, so this fragment works only inside that activity.
 */
package com.evterix.epark.ui.activities.face.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.evterix.epark.R;
import com.evterix.epark.ui.activities.face.InputActivity;

/**
 * Reads the mainland ID card with the OCR SDK; without the OCR licence the card is typed in by
 * hand on the edit fragment.
 */
public class InputOCRFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_ocr, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back to the host's back handling instead of finishing, so the activity
                // decides what leaving this screen does.
                getActivity().onBackPressed();
            }
        });
        view.findViewById(R.id.tv_manual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputActivity) getActivity()).showEditFrag(BaseFragment.CARD_TYPE_MAINLAND_ID_CARD, false);
            }
        });
        view.findViewById(R.id.tv_faq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FAQDialog().show(getChildFragmentManager(), "faq");
            }
        });
        view.findViewById(R.id.btn_ocr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token request is asynchronous, and its outcome only picks the second
                // argument of the switch: false when a token arrives, true on error.
                OCR.getInstance(getContext()).initAccessToken(new OnResultListener<AccessToken>() {
                    @Override
                    public void onResult(AccessToken result) {
                        ((InputActivity) getActivity()).showEditFrag(BaseFragment.CARD_TYPE_MAINLAND_ID_CARD, false);
                    }

                    @Override
                    public void onError(OCRError error) {
                        ((InputActivity) getActivity()).showEditFrag(BaseFragment.CARD_TYPE_MAINLAND_ID_CARD, true);
                    }
                }, getContext().getApplicationContext());
            }
        });
    }
}
