/*
 * Hosts the identity input steps as fragments in R.id.fl_root. With the isMatchFace extra true it
 * adds only the upload fragment. Otherwise it adds the OCR and edit fragments together and hides
 * OCR, so the edit form shows first. showOcrFrag and showEditFrag switch between those two by hide
 * and show rather than replace, so both fragments keep their state.
 */
package com.evterix.epark.ui.activities.face;

import android.os.Bundle;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.activities.face.fragment.InputEditFragment;
import com.evterix.epark.ui.activities.face.fragment.InputOCRFragment;
import com.evterix.epark.ui.activities.face.fragment.UploudPicFragment;
import com.evterix.epark.ui.activities.face.utils.StatusBarUtils;

public class InputActivity extends BaseActivity {
    InputOCRFragment ocrFragment;
    UploudPicFragment uploudPicFragment;
    InputEditFragment editFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        // Defaults to false, so a launch without the extra, such as the one from HomeFaceActivity,
        // takes the OCR and edit path.
        boolean isMatchFace = getIntent().getBooleanExtra("isMatchFace" , false);
        ExampleApplication.addDestroyActivity(this, getClass().getName());
        StatusBarUtils.setWindowStatusBarColor(this, R.color.background);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
        ocrFragment = new InputOCRFragment();
        editFragment = new InputEditFragment();
        uploudPicFragment = new UploudPicFragment();
        // After recreation the fragment manager has already re-added the tagged fragments, so the
        // new instances are swapped for the restored ones and no transaction runs. A tag never
        // added, such as "uploud" on the OCR path, finds null and keeps the unattached new
        // instance.
        if (savedInstanceState != null) {
            InputOCRFragment restoredOcr = (InputOCRFragment) getSupportFragmentManager().findFragmentByTag("ocr");
            InputEditFragment restoredEdit = (InputEditFragment) getSupportFragmentManager().findFragmentByTag("edit");
            UploudPicFragment restoredUploud = (UploudPicFragment) getSupportFragmentManager().findFragmentByTag("uploud");
            if (restoredOcr != null) ocrFragment = restoredOcr;
            if (restoredEdit != null) editFragment = restoredEdit;
            if (restoredUploud != null) uploudPicFragment = restoredUploud;
            return;
        }
        if(isMatchFace)
        {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_root, uploudPicFragment, "uploud").commit();
        }else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_root, ocrFragment, "ocr").add(R.id.fl_root, editFragment, "edit")
                    .hide(ocrFragment).commit();
        }

    }

    public void showOcrFrag() {
        getSupportFragmentManager().beginTransaction().hide(editFragment).show(ocrFragment).commit();
    }

    public void showEditFrag(int type, boolean showToast) {
        getSupportFragmentManager().beginTransaction().hide(ocrFragment).show(editFragment).commit();
        // commit is asynchronous, so updateTile reaches the edit fragment before the show
        // transaction has run.
        editFragment.updateTile(type, showToast);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
