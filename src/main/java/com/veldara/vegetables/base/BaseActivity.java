package com.veldara.vegetables.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.ui.AlertDialogBuilder;
import com.veni.tools.baserx.RxManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every screen: sets the layout, binds the views, creates the presenter named by the
 * generic argument (null for raw subclasses), then calls initPresenter() and initView().
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;
    protected Context context;
    /**
     * Cleared in onDestroy, before super.onDestroy().
     */
    protected RxManager mRxManager = new RxManager();
    protected PermissionTools permissionTools;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Built before the layout, so views bound in initView can use it.
        permissionTools = new PermissionTools(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Views are bound before the presenter is made, so initPresenter and initView see both.
        mPresenter = createPresenter(getClass(), BaseActivity.class);
        if (mPresenter != null) {
            // The presenter gets its context before initPresenter runs.
            mPresenter.mContext = this;
        }
        initPresenter();
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mRxManager.clear();
        super.onDestroy();
    }

    /**
     * Walks up from cls to base and instantiates the presenter type given as base's type
     * argument; null when the subclass uses base raw.
     */
    @SuppressWarnings("unchecked")
    static <T> T createPresenter(Class<?> cls, Class<?> base) {
        // Stops at base; a class that never reaches base gives null.
        while (cls != null && cls != base) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                // Only the first type argument is used. A type variable, as in class X<P> extends
                // BaseActivity<P>, gives null.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(arg instanceof Class)) {
                    return null;
                }
                try {
                    // The presenter class needs an accessible no-argument constructor; otherwise
                    // the screen fails in onCreate.
                    return (T) ((Class<?>) arg).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException("Cannot create presenter " + arg, e);
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    public AlertDialogBuilder creatDialogBuilder() {
        return new AlertDialogBuilder(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivityFinish(Class<?> cls) {
        startActivity(cls);
        finish();
    }

    public String getResString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    /**
     * Swipe-to-close is not offered; the screen closes with the back key.
     */
    public void swipeDragToClose() {
    }
}
