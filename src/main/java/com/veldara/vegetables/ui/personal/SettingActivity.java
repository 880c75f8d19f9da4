/*
 * Settings screen that sends each tapped row to another activity, to a toast, or through a confirm
 * dialog to one of two server calls. The logout and account-cancel paths each post an empty query
 * map. On success they reset the stored login flag and token before opening LoginActivity; on a
 * reported error they show the message instead. Views and the click handler are attached by
 * SettingActivity_ViewBinding, so every id in the @OnClick list must exist in activity_setting or
 * binding throws.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.UserBean;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.main.FuWuXieYiActivity;
import com.veldara.vegetables.ui.main.LoginActivity;
import com.veldara.vegetables.ui.main.YinSiXieYiActivityActivity;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.shoujihao)
    TextView shoujihao;
    @BindView(R.id.ziliaoxiugai)
    RelativeLayout ziliaoxiugai;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.genghuanshouji)
    RelativeLayout genghuanshouji;
    @BindView(R.id.xiugaimima)
    RelativeLayout xiugaimima;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.shenjiguanli)
    RelativeLayout shenjiguanli;
    @BindView(R.id.dizhiguanli)
    RelativeLayout dizhiguanli;
    @BindView(R.id.out)
    RelativeLayout out;
    @BindView(R.id.yinsi)
    RelativeLayout yinsi;
    @BindView(R.id.fuwuxieyi)
    RelativeLayout fuwuxieyi;
    @BindView(R.id.yijian)
    RelativeLayout yijian;
    @BindView(R.id.close)
    RelativeLayout close;
    private String codeHead;
    private boolean ispermissionstorage = false;

    private UserBean userBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        toolbarTitleView.setTitle(R.string.show_setting);

    }


    /**
     * One handler serves all ten rows, and the switch on the clicked view's id picks the action.
     * An id outside the list does nothing, since there is no default branch.
     */
    @OnClick({R.id.close, R.id.dizhiguanli, R.id.yinsi, R.id.ziliaoxiugai, R.id.genghuanshouji, R.id.xiugaimima, R.id.out, R.id.fuwuxieyi, R.id.shenjiguanli, R.id.yijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                // Account cancellation runs only from the dialog's left button; no listener is set
                // here for the right one.
                creatDialogBuilder().setDialog_title("确定注销账号").setDialog_message("").setDialog_Left("确定").setLeftlistener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAccount();
                    }
                }).setDialog_Right("取消").builder().show();
                break;
            case R.id.ziliaoxiugai:
                startActivity(new Intent(this, ChangeDataActivity.class));
                break;
            case R.id.genghuanshouji:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.xiugaimima:
                startActivity(new Intent(this, ChangePasswerActivity.class));
                break;
            case R.id.shenjiguanli:
                // This row makes no request; it only shows a fixed toast.
                ToastTool.info("当前已是最新版本");
                break;
            case R.id.dizhiguanli:
                // Uses the base class's startActivity(Class) overload instead of building an
                // Intent.
                startActivity(ShouHuoDiZhiActivity.class);
                break;
            case R.id.out:
                // Logout follows the same confirm-dialog pattern as the close row and runs
                // logout() only from the left button.
                creatDialogBuilder().setDialog_title("确定退出登录").setDialog_message(Html.fromHtml("")).setDialog_Left("确定").setLeftlistener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logout();
                    }
                }).setDialog_Right("取消").builder().show();
                break;
            case R.id.fuwuxieyi:
                startActivity(new Intent(this, FuWuXieYiActivity.class));
                break;
            case R.id.yinsi:
                startActivity(new Intent(this, YinSiXieYiActivityActivity.class));
                break;
            case R.id.yijian:
                startActivity(new Intent(this, YiJianFanKuiActivity.class));
                break;
        }
    }

    /**
     * 退出登录
     */
    void logout() {
        // The request carries no parameters; the map is sent empty.
        Map<String, String> queryMap = new HashMap<>();
        HttpManager.getInstance().getOkHttpUrlService()
                .out(queryMap)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<Object>>(mPresenter) {
                    @Override
                    public void _onNext(List<Object> data) {
                        // Clears the login flag, the token and the saved user bean before opening
                        // LoginActivity, so that screen starts with no stored session.
                        AppTools.setLogin(SettingActivity.this, false);
                        AppTools.saveToken(context, "");
                        AppTools.saveUserBean(context, "");
                        startActivityFinish(LoginActivity.class);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        ToastTool.info(msg);
                    }
                });


    }

    /**
     * Calls unsubscribe with an empty map. The success type is a plain Object because the returned
     * data is never read.
     */
    private void cancelAccount() {
        Map<String, String> queryMap = new HashMap<>();
        HttpManager.getInstance().getOkHttpUrlService()
                .unsubscribe(queryMap)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<Object>(mPresenter) {
                    @Override
                    public void _onNext(Object data) {
                        ToastTool.info("注销成功");
                        // After the success toast, resets the login flag and token and then opens
                        // LoginActivity.
                        AppTools.setLogin(SettingActivity.this, false);
                        AppTools.saveToken(context, "");
                        startActivityFinish(LoginActivity.class);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        ToastTool.info(msg);
                    }
                });


    }

}
