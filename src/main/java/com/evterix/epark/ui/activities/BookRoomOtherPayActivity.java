/*
 * Shows a horizontal, scrolling row of images on a payment-option screen. onCreate sets the
 * layout, binds bookRecyclerView through ButterKnife and only then calls initView, which fills a
 * fixed array of drawable ids and hands it to a BookRecyclerImgAdapter with a horizontal
 * LinearLayoutManager.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.adapters.BookRecyclerImgAdapter;

public class BookRoomOtherPayActivity extends BaseActivity{

    @BindView(R.id.book_recyclerView)
    RecyclerView bookRecyclerView;

    /**
     * Drawable resource ids given to the adapter in display order; the same drawables appear
     * several times.
     */
    private int[] mImgIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_room_other_pay_layout);
        // Must come before initView, because bookRecyclerView stays null until binding assigns it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // Thirteen entries: the first drawable appears once, then a run of four drawables is
        // listed three times.
        mImgIds =new int[]{R.drawable.zidiac_byz_bg,R.drawable.zidiac_cnz_bg,R.drawable.zidiac_jnz_bg,R.drawable.zidiac_mjz_bg,R.drawable.zidiac_jxz_bg,
                R.drawable.zidiac_cnz_bg,R.drawable.zidiac_jnz_bg,R.drawable.zidiac_mjz_bg,R.drawable.zidiac_jxz_bg,
                R.drawable.zidiac_cnz_bg,R.drawable.zidiac_jnz_bg,R.drawable.zidiac_mjz_bg,R.drawable.zidiac_jxz_bg};
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bookRecyclerView.setLayoutManager(layoutManager);
        // The click listener given to the adapter has an empty body, so any tap the adapter
        // reports does nothing on this screen.
        BookRecyclerImgAdapter recyclerImgAdter = new BookRecyclerImgAdapter(context, mImgIds, new BookRecyclerImgAdapter.MyClickListener() {
            @Override
            public void clickListener(View view) {
            }
        });
        bookRecyclerView.setAdapter(recyclerImgAdter);

    }

}
