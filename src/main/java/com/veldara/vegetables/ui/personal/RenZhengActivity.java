/*
 * Collects a company's details for verification and sends them through RenZhengPresenter. The
 * description row opens TuWenJieShaoActivity for a result, and onActivityResult stores what it
 * returns in detail and image. The submit button checks the three required fields, then sends
 * every field plus those two values in one map. The presenter's reply comes back to
 * return_NewsData, which closes the screen, or to onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.ui.personal.contract.RenZhengContract;
import com.veldara.vegetables.ui.personal.presenter.RenZhengPresenter;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.HashMap;
import java.util.List;

/**
 * 企业认证: the company form sent to attestation. The description and pictures come from
 * TuWenJieShaoActivity, which answers result code 1 with the extras "content" and "img" (picture
 * names joined with commas); they are sent as "detail" and "image".
 */
public class RenZhengActivity extends BaseActivity<RenZhengPresenter> implements RenZhengContract.View {

    /**
     * Request code for TuWenJieShaoActivity.
     */
    private static final int REQUEST_TU_WEN = 1001;

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.renzheng_company)
    EditText renzhengCompany;
    @BindView(R.id.renzheng_person)
    EditText renzhengPerson;
    @BindView(R.id.renzheng_tel)
    EditText renzhengTel;
    @BindView(R.id.renzheng_email)
    EditText renzhengEmail;
    @BindView(R.id.renzheng_registered)
    EditText renzhengRegistered;
    @BindView(R.id.renzheng_professional)
    EditText renzhengProfessional;
    @BindView(R.id.renzheng_address)
    EditText renzhengAddress;
    @BindView(R.id.renzheng_tuwen_rl)
    RelativeLayout renzhengTuwenRl;
    @BindView(R.id.renzheng_tuwen_tv)
    TextView renzhengTuwenTv;
    @BindView(R.id.renzheng_submit_btn)
    Button renzhengSubmitBtn;

    /**
     * Text and comma-joined picture names last returned by TuWenJieShaoActivity.
     */
    private String detail = "";
    /**
     * Both start as empty strings, so a form submitted without a description sends "" for detail
     * and image rather than leaving them out.
     */
    private String image = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_ren_zheng;
    }

    @Override
    public void initPresenter() {
        // Makes this activity the presenter's view, so the presenter's replies reach
        // return_NewsData and onErrorSuccess.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("企业认证");
    }

    @OnClick({R.id.renzheng_tuwen_rl, R.id.renzheng_submit_btn})
    public void onViewClicked(View view) {
        // Both bound views share this handler, which tells them apart by id.
        switch (view.getId()) {
            case R.id.renzheng_tuwen_rl:
                // TuWenJieShaoActivity restores its own draft (TU_WEN_CONTENT / TU_WEN_IMG).
                startActivityForResult(new Intent(this, TuWenJieShaoActivity.class), REQUEST_TU_WEN);
                break;
            case R.id.renzheng_submit_btn:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request with result code 1 updates the fields. Any other code, such as
        // RESULT_CANCELED (0), keeps the previous values.
        if (requestCode == REQUEST_TU_WEN && resultCode == 1 && data != null) {
            detail = nonNull(data.getStringExtra("content"));
            image = nonNull(data.getStringExtra("img"));
            // Example: content "" and img "a.jpg" still count as filled.
            boolean filled = !TextUtils.isEmpty(detail) || !TextUtils.isEmpty(image);
            renzhengTuwenTv.setText(filled ? "已填写 >" : "未填写 >");
        }
    }

    private void submit() {
        // Only company, legal person and phone are required; the other four fields are sent even
        // when empty.
        String company = renzhengCompany.getText().toString().trim();
        String person = renzhengPerson.getText().toString().trim();
        String tel = renzhengTel.getText().toString().trim();
        // Checked in order; the first empty one shows its message and nothing is sent.
        if (TextUtils.isEmpty(company)) {
            ToastTool.error("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(person)) {
            ToastTool.error("请输入法人姓名");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            ToastTool.error("请输入联系电话");
            return;
        }
        // The keys follow the form's field names, and the values are trimmed text.
        HashMap<String, Object> map = new HashMap<>();
        map.put("company", company);
        map.put("person", person);
        map.put("tel", tel);
        map.put("email", renzhengEmail.getText().toString().trim());
        map.put("registered", renzhengRegistered.getText().toString().trim());
        map.put("professional", renzhengProfessional.getText().toString().trim());
        map.put("address", renzhengAddress.getText().toString().trim());
        map.put("detail", detail);
        map.put("image", image);
        mPresenter.getWangYiNews(map);
    }

    private static String nonNull(String s) {
        // Turns a missing extra into "", so detail and image are never null.
        return s == null ? "" : s;
    }

    @Override
    public void return_NewsData(List<Object> data) {
        // The request is now under review; PersonalFragment tells the user so on the next tap.
        ToastTool.info("提交成功，请等待审核");
        // Closes the form only after the server has accepted it.
        finish();
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // An error message is shown only for a failed call that asks for a toast.
        if (showToast && !isSuccess) {
            ToastTool.error(msg);
        }
    }
}
