/*
 * Shows a list backed by BookAllAdapter inside a pull-to-refresh frame, with two toggle text views
 * above it. onCreateView inflates the layout, binds the annotated fields through ButterKnife and
 * keeps the Unbinder, caches the host activity, and then calls initView, which needs the bound
 * list and frame. Taps on either toggle reach onClick through the listeners that
 * BookAllFragment_ViewBinding attaches. The tag field records which toggle is selected, so a tap
 * on the already selected one does nothing. onDestroyView releases the bindings.
 */
package com.evterix.epark.ui.fragments.bookfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.ui.adapters.BookAllAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

public class BookAllFragment extends Fragment {

    @BindView(R.id.book_all_book_tv)
    TextView bookAllBookTv;
    @BindView(R.id.book_all_time_tv)
    TextView bookAllTimeTv;
    @BindView(R.id.book_all_lv)
    MyListView bookAllLv;
    @BindView(R.id.book_ptr)
    PtrClassicFrameLayout bookPtr;

    Activity context;

    private BookAllAdapter allAdapter;

    private Unbinder unbinder;

    /**
     * Starts true, so the time toggle counts as selected until the first tap on the book toggle;
     * goBook and goTime are the only methods that write it.
     */
    private boolean tag=true;       //true代表按时间，false代表按预约

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_all_fragment_layout, null);
        // The Unbinder is kept so onDestroyView can null the bound fields and detach the click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // initView must run after bind, since it dereferences bookAllLv and bookPtr.
        initView();
        return view;
    }

    private void initView() {
        // The adapter receives the activity and 0, while BookEndFragment builds the same adapter
        // class with 1.
        allAdapter = new BookAllAdapter(context,0);
        bookAllLv.setAdapter(allAdapter);
        CommonUtil.setPtrStyle(context, bookPtr);//样式
        bookPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
    }

    /**
     * Each toggle acts only when it is not already selected. With tag true, a tap on the time view
     * is ignored and a tap on the book view calls goBook. After that, tag is false and only the
     * time view responds.
     */
    @OnClick({R.id.book_all_book_tv, R.id.book_all_time_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.book_all_book_tv:
                if(tag){
                    goBook();
                }
                break;
            case R.id.book_all_time_tv:
                if(!tag){
                    goTime();
                }
                break;
        }
    }

    /**
     * Gives the time toggle white text on the button shape and the book toggle black text on the
     * edit shape; goBook is the exact mirror, so the two must be changed together.
     */
    private void goTime() {
        tag=true;
        bookAllTimeTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
        bookAllTimeTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_common_shape));
        bookAllBookTv.setTextColor(CommonUtil.getColor(R.color.text_black));
        bookAllBookTv.setBackground(CommonUtil.getDrawable(R.drawable.forget_edit_shape));
    }

    private void goBook() {
        tag=false;
        bookAllBookTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
        bookAllBookTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_common_shape));
        bookAllTimeTv.setTextColor(CommonUtil.getColor(R.color.text_black));
        bookAllTimeTv.setBackground(CommonUtil.getDrawable(R.drawable.forget_edit_shape));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same Unbinder throws IllegalStateException, because the binding
        // clears its target on the first call.
        unbinder.unbind();
    }
}
