/*
 * Drives a screen that switches its header between a logged-in layout and a logged-out one on each
 * resume and, when logged in, asks the presenter for the user. return_NewsData is a
 * PersonalContract.View callback. It saves the received user as JSON and fills the avatar, name
 * and signature. Taps on the entries go through one handler, which opens a screen directly, opens
 * it only after an AppTools.isLogin check, or shows a login dialog. The wodeqiye and wodechanpin
 * entries instead query the server through getWhether and pick a screen or dialog from the
 * returned code. Login state is read fresh from AppTools at every check and is never cached in the
 * fragment.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseFragment;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.modelbean.RenZhengBean;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.main.LoginActivity;
import com.veldara.vegetables.ui.personal.contract.PersonalContract;
import com.veldara.vegetables.ui.personal.presenter.PersonalPresenter;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.JsonUtils;
import com.veni.tools.util.SPUtils;
import com.veni.tools.widget.TitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalFragment extends BaseFragment<PersonalPresenter>
    implements PersonalContract.View {


    /**
     * ButterKnife fills each of these fields from the fragment_personal layout, and each stays
     * null until binding has run, so onResume and return_NewsData must only run after that.
     */
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    @BindView(R.id.toolbar_title_ll)
    LinearLayout toolbarTitleLl;
    @BindView(R.id.qianmingtupain)
    ImageView qianmingtupain;
    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.qianming)
    TextView qianming;
    @BindView(R.id.daizhifu)
    TextView daizhifu;
    @BindView(R.id.daifahuo)
    TextView daifahuo;
    @BindView(R.id.daishouhuo)
    TextView daishouhuo;
    @BindView(R.id.yiwancheng)
    TextView yiwancheng;
    @BindView(R.id.tuikuan)
    TextView tuikuan;
    @BindView(R.id.wodeguanzhu)
    RelativeLayout wodeguanzhu;
    @BindView(R.id.wodefensi)
    RelativeLayout wodefensi;
    @BindView(R.id.wodeshoucang)
    RelativeLayout wodeshoucang;
    @BindView(R.id.gerenjianjie)
    RelativeLayout gerenjianjie;
    @BindView(R.id.wodehetong)
    RelativeLayout wodehetong;
    @BindView(R.id.wodeqiye)
    RelativeLayout wodeqiye;
    @BindView(R.id.set)
    RelativeLayout set;
    @BindView(R.id.wodechanpin)
    RelativeLayout wodechanpin;
    @BindView(R.id.wodehetong_t)
    TextView wodehetongT;
    @BindView(R.id.personal_head_layout)
    FrameLayout personalHeadLayout;
    @BindView(R.id.personal_shoucang)
    TextView personalShoucang;
    @BindView(R.id.personal_setting)
    LinearLayout personalSetting;
    @BindView(R.id.personal_renzheng)
    TextView personalRenzheng;
    @BindView(R.id.personal_qiye)
    TextView personalQiye;
    @BindView(R.id.personal_lishi)
    TextView personalLishi;
    @BindView(R.id.personal_xinxi)
    TextView personalXinxi;
    /**
     * Shown only while logged out, in place of name; the click handler opens the login screen from
     * it only in that state.
     */
    @BindView(R.id.weidengluname)
    TextView weidengluname;
    @BindView(R.id.personal_bg_view)
    ImageView personalBgView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initPresenter() {
        // Hands this fragment to the presenter as its view; onResume calls mPresenter.getUserBean,
        // so the presenter must be set up before the fragment first resumes.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {

    }

    @Override
    public void onResume() {
        // Runs on every return to the fragment, so a login or logout done on another screen shows
        // up here; the two branches toggle the same four views in opposite directions.
        super.onResume();
        if (AppTools.isLogin()) {
            qianmingtupain.setVisibility(View.VISIBLE);
            qianming.setVisibility(View.VISIBLE);
            weidengluname.setVisibility(View.GONE);
            name.setVisibility(View.VISIBLE);
            // The user is requested again on every resume while logged in rather than kept from
            // last time; the avatar, name and signature are filled in return_NewsData, not here.
            mPresenter.getUserBean();
        } else {
            qianmingtupain.setVisibility(View.GONE);
            qianming.setVisibility(View.GONE);
            weidengluname.setVisibility(View.VISIBLE);
            name.setVisibility(View.GONE);
            // Logged out, the avatar shows the weidenglu image; placeholder and error use that
            // same image, so it looks identical while loading or after a failure, and CircleCrop
            // crops it to a circle.
            Glide.with(context)
                    .load(R.mipmap.weidenglu)
                    .apply(new RequestOptions().error(R.mipmap.weidenglu).placeholder(R.mipmap.weidenglu).fitCenter())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(touxiang);
        }
        // Applied after either branch, once the header views are updated.
        StatusBarUtil.setDarkMode(getActivity());
    }

    @Override
    public void return_NewsData(List<CaiTunUserBean> newsDataList) {
        // Only the first element is read; the list must hold at least one entry, since get(0) on
        // an empty list throws IndexOutOfBoundsException.
        CaiTunUserBean bean = newsDataList.get(0);
        // The whole bean is stored as JSON through AppTools.saveUserBean before any view is
        // touched, so the stored copy is written even if a later view update throws.
        AppTools.saveUserBean(context, JsonUtils.toJson(bean));
        // The avatar loads from the bean's path with the same placeholder, error image and circle
        // crop as the logged-out case, so a failed load falls back to weidenglu.
        Glide.with(context)
                .load(bean.getPath())
                .apply(new RequestOptions().error(R.mipmap.weidenglu).placeholder(R.mipmap.weidenglu).fitCenter())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(touxiang);
        // A null or empty name leaves the label unchanged, so it keeps whatever text it already
        // had.
        if (!TextUtils.isEmpty(bean.getName())) {
            name.setText(bean.getName());
        }
        // Unlike the name, an empty signature is replaced by a fixed default text instead of being
        // left as it was.
        if (!TextUtils.isEmpty(bean.getSign())) {
            qianming.setText(bean.getSign());
        } else {
            qianming.setText("您还没有填写签名");
        }
    }

    /**
     * A click whose id has no case below does nothing.
     */
    @OnClick({R.id.ssss, R.id.qianming, R.id.wodehetong, R.id.gerenjianjie, R.id.wodeqiye,
            R.id.wodechanpin, R.id.wodeshoucang, R.id.wodefensi, R.id.wodeguanzhu, R.id.set,
            R.id.touxiang, R.id.weidengluname, R.id.daizhifu, R.id.daifahuo, R.id.daishouhuo,
            R.id.yiwancheng, R.id.tuikuan})
    public void onViewClicked(View view) {
        // Used by the cases that build an Intent before starting it; the cases that start an
        // inline new Intent or use the base-class startActivity(Class) never touch it.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ssss:
                // Logged out, a tap on this id does nothing at all: no dialog and no navigation.
                if (AppTools.isLogin()) {
                    startActivity(new Intent(getActivity(), ChangeDataActivity.class));
                }
                break;
            case R.id.weidengluname:
                // Opens login only while logged out; onResume sets this view to GONE once logged
                // in, so it gets no taps then.
                if (!AppTools.isLogin()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.set:
                // set, tuikuan and wodehetong open their screens without any login check.
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.daizhifu:
                if (AppTools.isLogin()) {
                    // The four order entries differ only in the position extra sent to
                    // MyOrderActivity: 1 for daizhifu, 2 for daifahuo, 3 for daishouhuo and 4 for
                    // yiwancheng.
                    intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                } else {
                    // Logged out, a dialog appears whose left button opens LoginActivity; the
                    // right button gets a label but no listener in this code. Every login-guarded
                    // entry below repeats this same dialog.
                    creatDialogBuilder().setDialog_title("立即登录")
                            .setDialog_message("登录以后才能进一步操作")
                            .setDialog_Left("确定")
                            .setLeftlistener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // This local intent shadows the outer variable, which the
                                    // dialog leaves unchanged.
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setDialog_Right("取消")
                            .builder().show();
                }
                break;
            case R.id.daifahuo:
                if (AppTools.isLogin()) {
                    intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("position", 2);
                    startActivity(intent);
                } else {
                    creatDialogBuilder().setDialog_title("立即登录")
                            .setDialog_message("登录以后才能进一步操作")
                            .setDialog_Left("确定")
                            .setLeftlistener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setDialog_Right("取消")
                            .builder().show();
                }
                break;
            case R.id.daishouhuo:
                if (AppTools.isLogin()) {
                    intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("position", 3);
                    startActivity(intent);
                } else {
                    creatDialogBuilder().setDialog_title("立即登录")
                            .setDialog_message("登录以后才能进一步操作")
                            .setDialog_Left("确定")
                            .setLeftlistener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setDialog_Right("取消")
                            .builder().show();
                }
                break;
            case R.id.yiwancheng:
                if (AppTools.isLogin()) {
                    intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("position", 4);
                    startActivity(intent);
                } else {
                    creatDialogBuilder().setDialog_title("立即登录")
                            .setDialog_message("登录以后才能进一步操作")
                            .setDialog_Left("确定")
                            .setLeftlistener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setDialog_Right("取消")
                            .builder().show();
                }
                break;
            case R.id.tuikuan:
                intent = new Intent(getActivity(), RefundActivity.class);
                startActivity(intent);
                break;
            case R.id.wodeguanzhu:
                // wodeguanzhu, wodefensi, wodeshoucang and gerenjianjie follow one pattern: open
                // their screen when logged in, otherwise show the login dialog.
                if (AppTools.isLogin()) {
                    startActivity(new Intent(getActivity(), MyFocusActivity.class));
                } else {
                    creatDialogBuilder().setDialog_title("立即登录")
                            .setDialog_message("登录以后才能进一步操作")
                            .setDialog_Left("确定")
                            .setLeftlistener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setDialog_Right("取消")
                            .builder().show();
                }
                break;
            case R.id.wodefensi:
                if (AppTools.isLogin()) {
                    startActivity(new Intent(getActivity(), MyFansActivity.class));
                } else {
                    creatDialogBuilder().setDialog_title("立即登录")
                            .setDialog_message("登录以后才能进一步操作")
                            .setDialog_Left("确定")
                            .setLeftlistener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setDialog_Right("取消")
                            .builder().show();
                }
                break;
            case R.id.wodeshoucang:
                if (AppTools.isLogin()) {
                    startActivity(new Intent(getActivity(), MyCollectActivity.class));
                } else {
                    creatDialogBuilder().setDialog_title("立即登录")
                            .setDialog_message("登录以后才能进一步操作")
                            .setDialog_Left("确定")
                            .setLeftlistener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setDialog_Right("取消")
                            .builder().show();
                }

                break;
            case R.id.gerenjianjie:
                if (AppTools.isLogin()) {
                    startActivity(new Intent(getActivity(), GeRenJianJieActivity.class));
                } else {
                    creatDialogBuilder().setDialog_title("立即登录")
                            .setDialog_message("登录以后才能进一步操作")
                            .setDialog_Left("确定")
                            .setLeftlistener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setDialog_Right("取消")
                            .builder().show();
                }
                break;
            case R.id.wodehetong:
                startActivity(new Intent(getActivity(), WoDeHeTongActivity.class));
                break;
            case R.id.wodeqiye:
                // wodeqiye and wodechanpin make no login check before the request; they ask the
                // server through getWhether first and decide in the callback.
                checkMyCompany();
                break;
            case R.id.wodechanpin:
                checkMyProduct();
                break;
        }
    }

    /**
     * Sends an empty parameter map to getWhether and branches on the returned code: code 1 opens a
     * screen, codes 0 and 2 show dialogs, and any other code does nothing. The login check comes
     * only after a code of 1, so a logged-out user still reaches the request first.
     */
    void checkMyProduct() {
        Map<String, String> map = new HashMap<>();
        HttpManager.getInstance().getOkHttpUrlService().getWhether(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<RenZhengBean>(mPresenter) {
                    @Override
                    public void _onNext(RenZhengBean bean) {
                        // The bean's code picks the branch; for example, code 1 while
                        // AppTools.isLogin() is false opens LoginActivity instead of
                        // MyChanPinActivity.
                        int status = bean.getCode();
                        if (status == 1) {
                            if(!AppTools.isLogin()){
                                Intent intent  = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), MyChanPinActivity.class);
                                startActivity(intent);
                            }
                        } else if (status == 0) {
                            // Code 0: the left button writes empty strings to TU_WEN_CONTENT and
                            // TU_WEN_IMG through SPUtils, and it does so before it starts
                            // RenZhengActivity.
                            creatDialogBuilder().setDialog_title("")
                                    .setDialog_message("暂未认证企业,请先认证")
                                    .setDialog_Left("确定")
                                    .setLeftlistener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SPUtils.put(context, "TU_WEN_CONTENT", "");
                                            SPUtils.put(context, "TU_WEN_IMG", "");
                                            startActivity(RenZhengActivity.class);
                                        }
                                    })
                                    .setDialog_Right("取消")
                                    .builder().show();
                        } else if (status == 2) {
                            // Code 2: a single-button dialog whose listener is empty; no right
                            // button is set here.
                            creatDialogBuilder().setDialog_title("")
                                    .setDialog_message("企业认证正在审核中...")
                                    .setDialog_Left("确定")
                                    .setLeftlistener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .builder().show();
                        }

                    }

                    // msg must be non-null here, because contains is called on it directly.
                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // Only an error message containing this text is treated as a login failure
                        // and leads to the login prompt; every other error is dropped silently.
                        if (msg.contains("运行时错误")) {
                            creatDialogBuilder().setDialog_title("立即登录")
                                    .setDialog_message("登录以后才能进一步操作")
                                    .setDialog_Left("确定")
                                    .setLeftlistener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                                    .setDialog_Right("取消")
                                    .builder().show();
                        }

                    }
                });
    }

    /**
     * Same request and branching as checkMyProduct; only the code-1 destination differs. That
     * destination is WoDeQiYeActivity, opened through the base-class startActivity(Class)
     * overload.
     */
    void checkMyCompany() {
        Map<String, String> map = new HashMap<>();
        HttpManager.getInstance().getOkHttpUrlService().getWhether(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<RenZhengBean>(mPresenter) {
                    @Override
                    public void _onNext(RenZhengBean bean) {
                        // Code 1 still requires AppTools.isLogin(); when logged out it opens
                        // LoginActivity instead.
                        int status = bean.getCode();
                        if (status == 1) {
                            if (!AppTools.isLogin()) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                startActivity(WoDeQiYeActivity.class);
                            }
                        } else if (status == 0) {
                            // The code 0 and code 2 dialogs match those in checkMyProduct,
                            // including the reset of TU_WEN_CONTENT and TU_WEN_IMG before
                            // RenZhengActivity opens.
                            creatDialogBuilder().setDialog_title("")
                                    .setDialog_message("暂未认证企业,请先认证")
                                    .setDialog_Left("确定")
                                    .setLeftlistener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SPUtils.put(context, "TU_WEN_CONTENT", "");
                                            SPUtils.put(context, "TU_WEN_IMG", "");
                                            startActivity(RenZhengActivity.class);
                                        }
                                    })
                                    .setDialog_Right("取消")
                                    .builder().show();
                        } else if (status == 2) {
                            creatDialogBuilder().setDialog_title("")
                                    .setDialog_message("企业认证正在审核中...")
                                    .setDialog_Left("确定")
                                    .setLeftlistener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .builder().show();
                        }

                    }

                    // As in checkMyProduct, msg is used without a null check, and a matching
                    // message shows the same login dialog that onViewClicked uses.
                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // Only this message text leads to the login prompt; other errors are
                        // ignored.
                        if (msg.contains("运行时错误")) {
                            creatDialogBuilder().setDialog_title("立即登录")
                                    .setDialog_message("登录以后才能进一步操作")
                                    .setDialog_Left("确定")
                                    .setLeftlistener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                                    .setDialog_Right("取消")
                                    .builder().show();
                        }

                    }
                });
    }


}
