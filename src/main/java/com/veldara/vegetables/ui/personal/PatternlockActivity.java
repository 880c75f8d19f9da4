/*
 * Checks a drawn pattern against the one cached for the logged-in user. initView loads the user
 * for the header and registers checkPattern as the completion callback. checkPattern reads the
 * stored pattern from ACache and, on a match, caches a short-lived marker and finishes.
 */
package com.veldara.vegetables.ui.personal;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andrognito.patternlockview.PatternLockView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.tools.AppTools;
import com.veni.tools.util.ACache;
import com.veni.tools.util.ToastTool;

/**
 * Pattern check that MainActivity opens before the personal tab while "Patternlock"+uid holds a
 * pattern. The drawn pattern is compared with it; a match writes "Patternlock_ok"+uid, which
 * MainActivity reads as "verified", and closes the screen.
 */
public class PatternlockActivity extends BaseActivity {

    /**
     * Mode that MainActivity passes: verify the user.
     */
    public static final String MODE_VERIFY = "YZPatternlock";
    /**
     * How long, in seconds, one verification is trusted before the lock asks again.
     */
    private static final int OK_SAVE_TIME = 30 * 60;

    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.profile_name)
    TextView profileName;
    @BindView(R.id.patter_lock_view)
    PatternLockView patterLockView;

    private CaiTunUserBean userBean;

    /**
     * Extras for startActivity(PatternlockActivity.class, bundle).
     */
    public static Bundle startJump(String mode) {
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patternlock;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Null when no user is stored; the header then keeps its layout defaults and checkPattern
        // refuses every attempt.
        userBean = AppTools.getUserBean(context);
        if (userBean != null) {
            Glide.with(context)
                    .load(userBean.getPath())
                    .apply(new RequestOptions().error(R.mipmap.weidenglu).placeholder(R.mipmap.weidenglu).fitCenter())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(profileImage);
            profileName.setText(userBean.getName());
        }
        patterLockView.setOnPatternListener(new PatternLockView.OnPatternListener() {
            @Override
            public void onComplete(String pattern) {
                checkPattern(pattern);
            }
        });
    }

    private void checkPattern(String pattern) {
        // Without a user there is no id to build the cache keys from.
        if (userBean == null) {
            ToastTool.error("请先登录");
            patterLockView.clearPattern();
            return;
        }
        ACache cache = ACache.get(context);
        // The keys carry the user id, so each account on the device has its own pattern and
        // marker. A missing entry gives null.
        String saved = cache.getAsString("Patternlock" + userBean.getId());
        // Null is checked first, so with no saved pattern every drawing is rejected.
        if (saved != null && saved.equals(pattern)) {
            // The marker expires after OK_SAVE_TIME seconds: 30 × 60 = 1800, so a check made now
            // is trusted for half an hour.
            cache.put("Patternlock_ok" + userBean.getId(), "1", OK_SAVE_TIME);
            ToastTool.info("验证成功");
            finish();
        } else {
            ToastTool.error("图案错误，请重试");
            // Clearing lets the user draw again at once.
            patterLockView.clearPattern();
        }
    }
}
