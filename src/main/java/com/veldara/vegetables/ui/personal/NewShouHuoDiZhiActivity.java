/*
 * Saves a delivery address. initView chooses add or edit from the "id" extra and, when editing,
 * fills the three fields from the server's address list. The save button checks that name, phone
 * and address are not empty, then sends them to addAdd, or to editAdd with the id added, and
 * closes the screen on success. The id field is the only state that loading and saving share.
 */
package com.veldara.vegetables.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.ShouDiZhi;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * New delivery address (addAdd), or, with the String extra "id" from ShouHuoDiZhiActivity, edits
 * that address (editAdd) after filling the form from getAdd. The list reloads itself on return.
 */
public class NewShouHuoDiZhiActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.dizhi_name)
    EditText dizhiName;
    @BindView(R.id.dizhi_phone)
    EditText dizhiPhone;
    @BindView(R.id.dizhi_address)
    EditText dizhiAddress;
    @BindView(R.id.dizhi_save_btn)
    Button dizhiSaveBtn;

    /**
     * Id of the address being edited; empty for a new one.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_shou_huo_di_zhi;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getStringExtra gives null when the extra is missing. TextUtils.isEmpty treats null and
        // "" alike, so both mean a new address.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            toolbarTitleView.setTitle("新增收货地址");
        } else {
            toolbarTitleView.setTitle("编辑收货地址");
            loadAddress();
        }
    }

    /**
     * getAdd answers the whole list; the form takes the entry whose id was passed.
     */
    private void loadAddress() {
        // Sent with no parameters, so the whole list comes back.
        HashMap<String, Object> map = new HashMap<>();
        HttpManager.getInstance().getOkHttpUrlService()
                .getAdd(map)
                .compose(RxSchedulers.<List<ShouDiZhi>>io_main())
                .subscribe(new RxSubscriber<List<ShouDiZhi>>(mPresenter) {
                    @Override
                    public void _onNext(List<ShouDiZhi> data) {
                        for (ShouDiZhi item : data) {
                            // The extra is a String, so each item id is turned into text before
                            // comparing. The first match fills the form and ends the loop; with no
                            // match the fields stay blank.
                            if (id.equals(item.getId() + "")) {
                                dizhiName.setText(item.getName());
                                dizhiPhone.setText(item.getPhone());
                                dizhiAddress.setText(item.getAddress());
                                return;
                            }
                        }
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // Only a failed call shows its message.
                        if (!isSuccess) {
                            ToastTool.error(msg);
                        }
                    }
                });
    }

    @OnClick(R.id.dizhi_save_btn)
    public void onViewClicked(View view) {
        // Values are trimmed, so input of spaces alone counts as empty. The checks run name, then
        // phone, then address, and the first empty one stops the save with its message.
        String name = dizhiName.getText().toString().trim();
        String phone = dizhiPhone.getText().toString().trim();
        String address = dizhiAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastTool.error("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastTool.error("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastTool.error("请输入详细地址");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);
        // One flag picks both the endpoint and whether id is sent. Example: the extra "12" gives a
        // map of name, phone, address and id=12, sent to editAdd; no extra gives the three fields,
        // sent to addAdd.
        boolean isNew = TextUtils.isEmpty(id);
        if (!isNew) {
            map.put("id", id);
        }
        Observable<List<Object>> call = isNew
                ? HttpManager.getInstance().getOkHttpUrlService().addAdd(map)
                : HttpManager.getInstance().getOkHttpUrlService().editAdd(map);
        call.compose(RxSchedulers.<List<Object>>io_main())
                .subscribe(new RxSubscriber<List<Object>>(mPresenter) {
                    @Override
                    public void _onNext(List<Object> data) {
                        // The screen closes only after the server accepts the save.
                        ToastTool.info("保存成功");
                        finish();
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // On failure the form stays open with its input, so the user can retry.
                        if (!isSuccess) {
                            ToastTool.error(msg);
                        }
                    }
                });
    }
}
