package com.evterix.epark.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the tab pages: initView makes the page, initEvent binds it, and onLazyLoad runs once,
 * the first time the page is both made and shown.
 */
public abstract class BaseFragment extends Fragment {
    private boolean prepared;
    private boolean loaded;

    public abstract View initView(LayoutInflater inflater, ViewGroup container);

    public abstract void initEvent(View view);

    public abstract void onLazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container);
        initEvent(view);
        prepared = true;
        loaded = false;
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        prepared = false;
        super.onDestroyView();
    }

    private void lazyLoad() {
        if (prepared && getUserVisibleHint() && !loaded) {
            loaded = true;
            onLazyLoad();
        }
    }
}
