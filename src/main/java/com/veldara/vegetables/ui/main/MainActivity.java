/*
 * Hosts the app's main screen: a five-tab EasyNavigationBar whose tab positions map by index onto
 * tabText, the two icon arrays and the fragments list, plus a side drawer and a back-press exit
 * guard. initView builds the tabs, shows a one-time policy dialog, and asks MainPresenter for user
 * data and a version check. The presenter answers through the MainContract.View callbacks below. A
 * version answer leads to a storage permission check and an update dialog, then to download
 * callbacks that drive a ProgressDialog and finally install the downloaded file. A second,
 * title-driven tab path (initBottomNavigation, SwitchTo, hideFragments) swaps fragments by hand
 * and puts the personal tab behind a pending fingerprint or pattern lock.
 */
package com.veldara.vegetables.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.jaeger.library.StatusBarUtil;
import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.modelbean.CheckVersionBean;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.home.HomeFragment;
import com.veldara.vegetables.ui.main.contract.MainContract;
import com.veldara.vegetables.ui.main.presenter.MainPresenter;
import com.veldara.vegetables.ui.personal.FingerprintLockActivity;
import com.veldara.vegetables.ui.personal.PatternlockActivity;
import com.veldara.vegetables.ui.personal.PersonalFragment;
import com.veldara.vegetables.ui.product.ProductFragment;
import com.veldara.vegetables.ui.subject.SubjectFragment;
import com.veldara.vegetables.ui.trade.TradeFragment;
import com.veldara.vegetables.widget.ProgressDialog;
import com.next.easynavigation.view.EasyNavigationBar;
import com.veni.tools.LogUtils;
import com.veni.tools.util.ACache;
import com.veni.tools.util.ActivityTManager;
import com.veni.tools.util.DataUtils;
import com.veni.tools.util.JsonUtils;
import com.veni.tools.util.PermissionsUtils;
import com.veni.tools.util.SPUtils;
import com.veni.tools.util.ToastTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.main_bottom_navigation)
    AHBottomNavigation mainBottomNavigation;
    @BindView(R.id.main_nav_view)
    FrameLayout mainNavView;
    @BindView(R.id.main_drawer)
    DrawerLayout mainDrawer;
    /**
     * Fragment fields for the title-driven tab path. Each stays null until SwitchTo first selects
     * its tab, except tradeFragment, which initView also sets and hands to the navigation bar.
     */
    private HomeFragment homeFragment;
    private TradeFragment tradeFragment;
    private PersonalFragment personalFragment;
    private ProductFragment productFragment;
    private SubjectFragment subjectFragment;
    /**
     * Fragments for EasyNavigationBar in tab order: home, product, subject, trade, personal.
     * Position 3 is tradeFragment, so the click listener can call ShowLogin on that same instance.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ProgressDialog progressDialog;
    private CheckVersionBean versionBean;
    /**
     * Set by the first back press and cleared by a 2000 ms RxJava timer that fires off the main
     * thread, hence volatile.
     */
    private volatile boolean isExit = false;

    private PersonalFragment personalNav;
    /**
     * Position of the tab the bottom-navigation listener last switched to. -1 means none yet, so
     * the first selection always switches.
     */
    private int mainposition = -1;
    /**
     * Current user, whose id keys the lock entries read by chickFingerprintLockKey and
     * chickPatternLockKey. It is loaded from storage in initView and replaced by return_UserData.
     */
    private CaiTunUserBean userBean;


    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view so that its replies reach the
        // MainContract.View methods here.
        mPresenter.setVM(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen gives light status-bar mode even if
        // tab 0 or 4 had switched it to dark.
        StatusBarUtil.setLightMode(this);

    }

    @BindView(R.id.main_framelayout)
    FrameLayout mainFramelayout;
    @BindView(R.id.rbb_1)
    RadioButton rbb1;
    @BindView(R.id.rbb_2)
    RadioButton rbb2;
    @BindView(R.id.rbb_3)
    RadioButton rbb3;
    @BindView(R.id.rbb_4)
    RadioButton rbb4;
    @BindView(R.id.rbb_5)
    RadioButton rbb5;
    @BindView(R.id.rg_tab_bar)
    RadioGroup rgTabBar;


    @Override
    public int getLayoutId() {

        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through MainActivity_ViewBinding; they are null before this
        // call.
        ButterKnife.bind(this);
    }

    /**
     * Tab titles. Index i pairs with normalIcon[i], selectIcon[i] and fragments.get(i), so all
     * four must keep the same length and order.
     */
    private String[] tabText = {"首页", "产品", "专题", "购物车", "个人中心"};
    private int[] normalIcon = {R.drawable.shouyeno, R.drawable.chanpinno, R.drawable.zhutino,
            R.drawable.gouwucheno, R.drawable.gerenzhongxinno};
    private int[] selectIcon = {R.drawable.shouyes, R.drawable.chanpins, R.drawable.zhuantis,
            R.drawable.gouwuches, R.drawable.gerenzhongxins};

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    private View alert_view;
    private AlertDialog alert;

    @Override
    public void initView(Bundle savedInstanceState) {
        swipeDragToClose();
        userBean = AppTools.getUserBean(context);
        // Kept in a field as well as in the list so the tab listener can reach this exact
        // instance.
        tradeFragment = new TradeFragment();
        fragments.add(new HomeFragment());
        fragments.add(new ProductFragment());
        fragments.add(new SubjectFragment());
        fragments.add(tradeFragment);
        fragments.add(new PersonalFragment());
        alert = new AlertDialog.Builder(this, R.style.Dialog_FS)
                .create();

        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        Log.e("ddddddddddd", "ddddddddddd" + position);
                        if (position == 1) {
                            StatusBarUtil.setLightMode(MainActivity.this);
                        }
                        if (position == 2) {
                            StatusBarUtil.setLightMode(MainActivity.this);
                        }
                        if (position == 3) {
                            StatusBarUtil.setLightMode(MainActivity.this);
                            tradeFragment.ShowLogin();
                        }
                        if (position == 4) {
                            StatusBarUtil.setDarkMode(MainActivity.this);
                        }

                        if (position == 0) {
                            StatusBarUtil.setDarkMode(MainActivity.this);
                        }
                        return false;
                    }
                }).build();
        // isFirst clears the stored flag as a side effect, so the policy dialog appears only on
        // the first launch unless its tv_1 button sets the flag back.
        if (isFirst()) {
            showDialog();
        }
        // Both requests go to the presenter, and their results come back later via return_UserData
        // and returnVersionData. If the package lookup throws, no version check is sent.
        mPresenter.getUserData();
        try {
            mPresenter.checkVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }


    private boolean isFirst() {

        // Reads the stored flag with a default of true, so a fresh install counts as first. A true
        // result also writes false, which makes the next call return false.
        boolean firstLaunch = (boolean) SPUtils.get(context, "ALERT_IS_FIRST", true);
        if (firstLaunch) {
            SPUtils.put(context, "ALERT_IS_FIRST", false);
            return true;
        }
        return false;
    }

    public void showDialog() {
        // The dialog is shown before its window gets the custom view, because AlertDialog installs
        // its own content when first shown. The view set afterwards replaces that content.
        alert.show();
        alert_view = View.inflate(this, R.layout.layout_alert_policy, null);
        alert.setMessage("");
        alert_view.findViewById(R.id.tv_user_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, FuWuXieYiActivity.class);
                startActivity(intent);
            }
        });
        alert_view.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, YinSiXieYiActivityActivity.class);
                startActivity(intent);
            }
        });
        // Writing true restores the value isFirst overwrote, so isFirst returns true again. tv_2
        // below only dismisses.
        alert_view.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 下次启动时再次显示
                SPUtils.put(context, "ALERT_IS_FIRST", true);
                alert.dismiss();
            }
        });
        alert_view.findViewById(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        alert.getWindow().setContentView(alert_view);
        alert.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = alert.getWindow().getAttributes();
        // Stretches the dialog to the full display width once the custom view is in place.
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        alert.getWindow().setAttributes(params);
    }


    /**
     * Adds five items in the order home, product, subject, trade, personal (item1, item2, item4,
     * item5, item3), then styles the bar. It then installs a listener that routes each selection
     * by the item's title.
     */
    private void initBottomNavigation() {


        /* - AHBottomNavigationItem.setColorTemplateResource(@ColorRes int selectedColorRes,@ColorRes int disabledColorRes)
         * - AHBottomNavigationItem.setColorTemplate(int selectedColor, int disabledColor)
         * - AHBottomNavigation.setAccentColor(@ColorInt int accentColor)
         * - AHBottomNavigation.setInactiveColor(@ColorInt int inactiveColor) */
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.homepage, R.drawable.shouye, 0);
        mainBottomNavigation.addItem(item1);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.product, R.drawable.chanpin, android.R.color.black);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.personal, R.drawable.gerenzhongxin, android.R.color.black);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(R.string.subject, R.drawable.zhuanti, android.R.color.black);
        AHBottomNavigationItem item5 = new AHBottomNavigationItem(R.string.trade, R.drawable.gouwuche, android.R.color.black);
        //添加底部的tab
        mainBottomNavigation.addItem(item2);
        mainBottomNavigation.addItem(item4);

        mainBottomNavigation.addItem(item5);
        mainBottomNavigation.addItem(item3);

        mainBottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(context, R.color.white));
        mainBottomNavigation.setAccentColor(ContextCompat.getColor(context, android.R.color.black));
        mainBottomNavigation.setInactiveColor(ContextCompat.getColor(context, R.color.black));
        mainBottomNavigation.setBehaviorTranslationEnabled(false);
        mainBottomNavigation.setForceTint(true);
        // 是否总是显示Title
        mainBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        mainBottomNavigation.setColored(true);

        mainBottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                AHBottomNavigationItem item = mainBottomNavigation.getItem(position);
                // The personal tab is matched by its title string. When chickLockKey finds a
                // pending lock, it has already launched the lock screen, so the selection is
                // reverted to mainposition and rejected.
                if (item.getTitle(context).equals(getResString(R.string.personal))) {//个人中心
                    if (!chickLockKey()) {
                        mainBottomNavigation.setCurrentItem(mainposition);
                        return false;
                    }
                }
                // Reselecting the current tab does nothing; only a new position triggers SwitchTo.
                if (mainposition != position) {
                    mainposition = position;
                    SwitchTo(item);
                }
                return true;
            }
        });


    }

    /**
     * Checks fingerprint before pattern, so when both are pending only the fingerprint screen
     * opens. Returns true only when neither lock is pending; a false result means a verify
     * activity was started.
     */
    private boolean chickLockKey() {

        if (chickFingerprintLockKey()) {
            startActivity(FingerprintLockActivity.class, FingerprintLockActivity.startJump(FingerprintLockActivity.MODE_VERIFY));
            return false;
        } else if (chickPatternLockKey()) {
            startActivity(PatternlockActivity.class, PatternlockActivity.startJump(PatternlockActivity.MODE_VERIFY));
            return false;
        } else {
            return true;
        }
    }


    /**
     * A fingerprint lock counts as pending when the "FingerprintKey" entry for the user id exists
     * and the "FingerprintOK" entry does not. For user id 7, for example, both keys end in 7.
     * userBean must not be null.
     */
    private boolean chickFingerprintLockKey() {

        String fingerprintKey = ACache.get(context).getAsString("FingerprintKey" + userBean.getId());
        String okFingerprintKey = ACache.get(context).getAsString("FingerprintOK" + userBean.getId());
        if (fingerprintKey != null && okFingerprintKey == null) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as the fingerprint check, using the "Patternlock" and "Patternlock_ok" entries for
     * the current user id.
     */
    private boolean chickPatternLockKey() {

        String patternKey = ACache.get(context).getAsString("Patternlock" + userBean.getId());
        String okPatternKey = ACache.get(context).getAsString("Patternlock_ok" + userBean.getId());
        if (patternKey != null && okPatternKey == null) {
            return true;
        }
        return false;
    }


    /**
     * Hides every fragment created so far, then adds the chosen one on its first selection or
     * shows the existing instance, so each fragment keeps its state across switches. The branch is
     * picked by comparing the item title with string resources, so the titles must match those
     * resources.
     */
    private void SwitchTo(AHBottomNavigationItem item) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 开启动画效果
        transaction.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out);
        // 隐藏fragment(不同于移除)
        hideFragments(transaction);
        String title = item.getTitle(context);
        if (getResString(R.string.homepage).equals(title)) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.main_framelayout, homeFragment);
            } else {
                transaction.show(homeFragment);
            }
        } else if (getResString(R.string.trade).equals(title)) {
            if (tradeFragment == null) {
                tradeFragment = new TradeFragment();
                transaction.add(R.id.main_framelayout, tradeFragment);
            } else {
                transaction.show(tradeFragment);
            }
        } else if (getResString(R.string.personal).equals(title)) {
            if (personalFragment == null) {
                personalFragment = new PersonalFragment();
                Bundle bundle = new Bundle();
                bundle.putString("data_type", "111");
                personalFragment.setArguments(bundle);
                transaction.add(R.id.main_framelayout, personalFragment);
            } else {
                transaction.show(personalFragment);
            }
        } else if (getResString(R.string.product).equals(title)) {
            if (productFragment == null) {
                productFragment = new ProductFragment();
                Bundle bundle = new Bundle();
                bundle.putString("data_type", "111");
                productFragment.setArguments(bundle);
                transaction.add(R.id.main_framelayout, productFragment);
            } else {
                transaction.show(productFragment);
            }
        } else if (getResString(R.string.subject).equals(title)) {
            if (subjectFragment == null) {
                subjectFragment = new SubjectFragment();
                Bundle bundle = new Bundle();
                bundle.putString("data_type", "111");
                subjectFragment.setArguments(bundle);
                transaction.add(R.id.main_framelayout, subjectFragment);
            } else {
                transaction.show(subjectFragment);
            }
        }
        // Commits even after the activity state has been saved, avoiding the exception that
        // commit() would throw there. Such a change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }


    //打开或关闭侧拉栏
    public void onOffNavView() {
        // Toggles the drawer: closes it when it is open, otherwise opens it.
        if (mainDrawer.isDrawerOpen(mainNavView)) {
            mainDrawer.closeDrawer(mainNavView);
        } else {
            mainDrawer.openDrawer(mainNavView);
        }
    }


    // 隐藏全部fragment
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks are needed because fragments are created only on their first selection.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (tradeFragment != null) {
            transaction.hide(tradeFragment);
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment);
        }
        if (subjectFragment != null) {
            transaction.hide(subjectFragment);
        }
        if (productFragment != null) {
            transaction.hide(productFragment);
        }


    }

    /**
     * Shows nothing when hasPermission is false. Otherwise versionBean must already be set by
     * returnVersionData; its description is rendered as HTML. The left button asks the presenter
     * to download from the bean's URL, which leads to the onStartDownload callbacks.
     */
    private void showUpdateDialog(boolean hasPermission) {
        if (hasPermission) {
            creatDialogBuilder()
                    .setDialog_title("更新提示")
                    .setDialog_message(Html.fromHtml(versionBean.getDesc()))
                    .setDialog_Left("更新")
                    .setLeftlistener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.download(versionBean.getAppDownUrl());
                        }
                    })
                    .setDialog_Right("取消")
                    .builder()
                    .show();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 1 and finds the storage permission by name, since the result
        // arrays need not list it first. The index check guards against a grantResults array
        // shorter than permissions.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 判断权限是否已经授予
                    if (i < grantResults.length) {
                        showUpdateDialog(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    }
                }
            }

        }
    }

    @Override
    public void return_UserData(List<CaiTunUserBean> beans) {
        // Takes the first user, so the list must not be empty; the whole list is saved as JSON.
        userBean = beans.get(0);
        AppTools.saveUserBean(context, JsonUtils.toJson(beans));
    }

    @Override
    public void returnVersionData(CheckVersionBean bean) {
        this.versionBean = bean;
        //检查权限
        List<String> permissions = PermissionsUtils.with(context).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();
        boolean hasPermission = DataUtils.isEmpty(permissions) || !permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        showUpdateDialog(hasPermission);
    }

    @Override
    public void onStartDownload(long length) {
        // The length only triggers the chain. observeOn moves dialog creation to the main thread
        // whatever thread the presenter calls from, and mRxManager tracks the subscription.
        mRxManager.add(Observable
                .just(length)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        progressDialog = new ProgressDialog(context);
                        progressDialog.show();
                    }
                }));

    }

    @Override
    public void onDownLoadProgress(int progress) {
        // For example, progress 42 gives "42%". The null check drops updates that arrive before
        // the dialog has been created on the main thread.
        String info = progress + "%";
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
            progressDialog.setPrecentdes(info);
        }
    }

    @Override
    public void onDownLoadCompleted(File file) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Installation runs even if no progress dialog was ever created.
        AppTools.installApp(context, file);
    }

    @Override
    public void onDownLoadError(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Shows a toast only for a failure that asks for one; successes and silent failures are
        // ignored.
        if (showToast && !isSuccess) {
            LogUtils.eTag("======111======", msg);
            ToastTool.error(msg);
        }
    }


    @Override
    public void onBackPressed() {
        // Three cases. An open drawer is closed and the exit guard reset. A first press arms the
        // guard, shows a toast and starts a 2000 ms timer that disarms it. A second press before
        // the timer fires exits through ActivityTManager.
        if (mainDrawer.isDrawerOpen(mainNavView)) {
            isExit = false;
            mainDrawer.closeDrawer(mainNavView);
        } else if (!isExit) {
            isExit = true;
            ToastTool.normal("再按一次退出程序");
            mRxManager.add(Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            isExit = false;
                        }
                    }));
        } else {
            ActivityTManager.get().AppExit(context, false);
        }
    }
}
