/*
 * Connects FaHuoActivity's view fields to its content. Each findRequiredViewAsType call looks up
 * one id in source, checks the view's type and stores it in the field of the same name. unbind
 * sets every field back to null before the base class clears its own bindings. The activity's
 * fields and its layout must keep these ids and types in step, because a missing or mismatched
 * view makes the constructor throw instead of leaving the field null.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;

public class FaHuoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FaHuoActivity target;

    @UiThread
    public FaHuoActivity_ViewBinding(FaHuoActivity target) {
        // With no root given, the window's decor view is searched, so this form only finds the
        // views after the activity's content has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaHuoActivity_ViewBinding(FaHuoActivity target, View source) {
        // The base class binds its part of the activity before the fields below are filled in.
        super(target, source);

        this.target = target;

        // The quoted field name goes into the exception message when a lookup fails.
        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        target.shouhuoren = Utils.findRequiredViewAsType(source, R.id.shouhuoren, "field 'shouhuoren'", TextView.class);
        target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.dizhistring = Utils.findRequiredViewAsType(source, R.id.dizhistring, "field 'dizhistring'", TextView.class);
        target.er = Utils.findRequiredViewAsType(source, R.id.er, "field 'er'", RelativeLayout.class);
        target.eeer = Utils.findRequiredViewAsType(source, R.id.eeer, "field 'eeer'", RelativeLayout.class);
        // Both contact inputs must be ClearableEditText in the layout; any other view type fails
        // here.
        target.jingyingyewu = Utils.findRequiredViewAsType(source, R.id.jingyingyewu, "field 'jingyingyewu'", ClearableEditText.class);
        target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", ClearableEditText.class);
        target.sansan = Utils.findRequiredViewAsType(source, R.id.sansan, "field 'sansan'", LinearLayout.class);
        // In this layout hezuoshe_tupian is a TextView, while the order-list row layout uses the
        // same id for an ImageView; each layout decides the type.
        target.hezuosheTupian = Utils.findRequiredViewAsType(source, R.id.hezuoshe_tupian, "field 'hezuosheTupian'", TextView.class);
        target.hezuosheName = Utils.findRequiredViewAsType(source, R.id.hezuoshe_name, "field 'hezuosheName'", TextView.class);
        target.homeItemIv = Utils.findRequiredViewAsType(source, R.id.home_item_iv, "field 'homeItemIv'", ImageView.class);
        target.homeItemTitle = Utils.findRequiredViewAsType(source, R.id.home_item_title, "field 'homeItemTitle'", TextView.class);
        target.homeItemGongneng = Utils.findRequiredViewAsType(source, R.id.home_item_gongneng, "field 'homeItemGongneng'", TextView.class);
        target.homeItemDizhi = Utils.findRequiredViewAsType(source, R.id.home_item_dizhi, "field 'homeItemDizhi'", TextView.class);
        target.shangpin = Utils.findRequiredViewAsType(source, R.id.shangpin, "field 'shangpin'", LinearLayout.class);
        target.registBtn = Utils.findRequiredViewAsType(source, R.id.regist_btn, "field 'registBtn'", Button.class);
    }

    @Override
    public void unbind() {
        FaHuoActivity target = this.target;
        // Reading target into a local first lets the guard reject a second unbind before anything
        // is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views after unbinding.
        target.toolbarTitleView = null;
        target.toolbarLine = null;
        target.shouhuoren = null;
        target.dizhi = null;
        target.name = null;
        target.phone = null;
        target.dizhistring = null;
        target.er = null;
        target.eeer = null;
        target.jingyingyewu = null;
        target.lianxidianhua = null;
        target.sansan = null;
        target.hezuosheTupian = null;
        target.hezuosheName = null;
        target.homeItemIv = null;
        target.homeItemTitle = null;
        target.homeItemGongneng = null;
        target.homeItemDizhi = null;
        target.shangpin = null;
        target.registBtn = null;

        // The base class is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}
