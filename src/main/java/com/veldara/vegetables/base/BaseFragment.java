/*
 * Builds each fragment's view in onCreateView. It inflates the layout, binds the views, then
 * creates the presenter from the subclass's type argument through BaseActivity.createPresenter and
 * gives it the host activity as context, before initPresenter() and initView() run. Presenter and
 * context are set again each time the view is recreated.
 */
package com.veldara.vegetables.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.ui.AlertDialogBuilder;

/**
 * Base of every tab and page fragment: inflates the layout, binds the views, creates the
 * presenter named by the generic argument, then calls initPresenter() and initView().
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;
    protected Context context;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false because the fragment manager attaches the returned view itself. Attaching
        // it here as well would give the view a second parent.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Null when the subclass extends BaseFragment raw; initPresenter() and initView() then
        // must not use mPresenter.
        mPresenter = BaseActivity.createPresenter(getClass(), BaseFragment.class);
        if (mPresenter != null) {
            mPresenter.mContext = context;
        }
        initPresenter();
        initView(savedInstanceState);
        return view;
    }

    public AlertDialogBuilder creatDialogBuilder() {
        return new AlertDialogBuilder(getActivity());
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
