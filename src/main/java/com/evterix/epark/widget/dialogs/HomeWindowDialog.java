/*
 * Shows a centered image popup, loaded with Glide from imgUrl. Tapping the image opens a web page,
 * opens a detail screen for the HomeWindowDto, or just closes, depending on the DTO's skip flag. A
 * close icon, visible only when and_cancel is "0", reports the stored index to an OnCancelClick
 * listener before dismissing. Clicks arrive through the binding's debounced listeners because
 * onClick carries @OnClick. Back presses and outside touches are blocked, and a cancel finishes
 * the host activity.
 */
package com.evterix.epark.widget.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.bean.HomeWindowDto;
import com.evterix.epark.ui.activities.MyInformDetailActivity;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.evterix.epark.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeWindowDialog extends AlertDialog implements View.OnClickListener {

    @BindView(R.id.round_img)
    RoundedImageView roundImg;
    @BindView(R.id.iv_close)
    ImageView closeUpdata;
    /**
     * Held as an Activity, so the width lookup, activity launches and finish need no cast.
     */
    private final Activity context;
    private String url;
    /**
     * Passed back unchanged to the OnCancelClick listener when the close icon is tapped.
     */
    private int index;
    private String imgUrl;
    private String and_cancel;
    private OnCancelClick onCancelClick;
    private HomeWindowDto homeWindowDto;

    public HomeWindowDialog(Activity context, HomeWindowDto homeWindowDto, String url, String and_cancel, String imgUrl, int index) {
        super(context, R.style.xg_dialog);
        this.context = context;
        this.url = url;
        this.imgUrl = imgUrl;
        this.and_cancel = and_cancel;
        this.index = index;
        this.homeWindowDto = homeWindowDto;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_window_dialog);

        ButterKnife.bind(this);
        // Runs after binding, since roundImg is null before ButterKnife.bind.
        Glide.with(context).load(imgUrl).into(roundImg);
        // Only the exact string "0" shows the close icon; null or any other value hides it, and
        // INVISIBLE still keeps the icon's space in the layout.
        if ("0".equals(this.and_cancel)) {
            closeUpdata.setVisibility(View.VISIBLE);
        } else {
            closeUpdata.setVisibility(View.INVISIBLE);
        }
        setCanceledOnTouchOutside(false);

        // Back is consumed on press and release, so the popup cannot be left with the back key.
        DisDialog disDialog = new DisDialog();
        setOnKeyListener(disDialog);
        setOnCancelListener(disDialog);

        Window window = getWindow();
        int screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();

        // set the dimensions of the dialog
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // On a 1080-pixel screen this is 1080 * 0.8 = 864 pixels.
        lp.width = (int) (screenWidth * 0.8);
        window.setAttributes(lp);

    }

    @OnClick({R.id.iv_close, R.id.round_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // The listener is told before dismissal; without one the icon only dismisses.
                if (onCancelClick != null) {
                    onCancelClick.onCancel(index);
                }
                dismiss();
                break;
            case R.id.round_img:
                // Flag "2" opens the web page only when url is non-empty, and flag "1" passes the
                // whole DTO as an extra. A null DTO or any other flag opens nothing, and every
                // path still dismisses.
                if (homeWindowDto != null) {
                    if ("2".equals(homeWindowDto.getSkipFlag())) {
                        if (!StringUtil.isNullOrEmpty(url)) {
                            Intent intent = new Intent(context, WebAllActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("tokenMode", 1);
                            context.startActivity(intent);
                        }
                    } else if ("1".equals(homeWindowDto.getSkipFlag())) {
                        Intent intent = new Intent(context, MyInformDetailActivity.class);
                        intent.putExtra("homeWindowDto", homeWindowDto);
                        context.startActivity(intent);
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * May be set after show, because onClick reads the field at tap time.
     */
    public void setOnCancel(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public interface OnCancelClick {
        void onCancel(int index);
    }

    class DisDialog implements DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Finishes the host activity whenever the dialog is cancelled.
            context.finish();
        }
    }
}
