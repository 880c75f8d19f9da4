package com.veldara.vegetables.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.tools.AppTools;
import com.veni.tools.util.ACache;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

/**
 * Fingerprint check that MainActivity opens before the personal tab while "FingerprintKey"+uid is
 * set. A fingerprint sensor is a device, so this stand-in takes the button for a matching touch
 * while a fingerprint lock is set ("FingerprintKey"+uid); success writes "FingerprintOK"+uid, which
 * MainActivity reads as "verified".
 */
public class FingerprintLockActivity extends BaseActivity {

    /**
     * Mode that MainActivity passes: verify the user.
     */
    public static final String MODE_VERIFY = "YZFingerprint";
    /**
     * How long, in seconds, one verification is trusted before the lock asks again.
     */
    private static final int OK_SAVE_TIME = 30 * 60;

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.fingerprint_tip)
    TextView fingerprintTip;
    @BindView(R.id.fingerprint_verify_btn)
    Button fingerprintVerifyBtn;

    /**
     * Extras for startActivity(FingerprintLockActivity.class, bundle).
     */
    public static Bundle startJump(String mode) {
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fingerprint_lock;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("指纹验证");
    }

    @OnClick(R.id.fingerprint_verify_btn)
    public void onViewClicked(View view) {
        CaiTunUserBean userBean = AppTools.getUserBean(context);
        // The cache keys include the user id, so without a signed-in user there is nothing to
        // check or write.
        if (userBean == null) {
            ToastTool.error("请先登录");
            return;
        }
        ACache cache = ACache.get(context);
        // If no lock is set for this user, nothing is written and the screen stays open.
        if (cache.getAsString("FingerprintKey" + userBean.getId()) == null) {
            ToastTool.error("未开启指纹锁");
            return;
        }
        // The entry is stored as "1" with a lifetime of 30 × 60 = 1800 seconds. After that, ACache
        // no longer returns it.
        cache.put("FingerprintOK" + userBean.getId(), "1", OK_SAVE_TIME);
        ToastTool.info("验证成功");
        finish();
    }
}
