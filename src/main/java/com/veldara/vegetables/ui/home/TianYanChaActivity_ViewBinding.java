/*
 * Binds the views of a TianYanChaActivity layout to the activity's fields, and later clears them.
 * It extends the base binding, so the inherited views are bound and released as well. The
 * one-argument constructor uses the window's decor view as the search root and hands off to the
 * two-argument constructor. That constructor runs the base constructor first, then looks up each
 * view by id and expected type. unbind reverses the process: it may succeed only once per binding,
 * nulls every field the constructor set, and then lets the base class release its own.
 */
package com.veldara.vegetables.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;

public class TianYanChaActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind; a null value marks a binding that has already
     * been released.
     */
    private TianYanChaActivity target;

    @UiThread
    public TianYanChaActivity_ViewBinding(TianYanChaActivity target) {
        // The decor view is the root of the whole window, so every view in the activity's content
        // can be found under it. The content view must already be set, or the required lookups
        // below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TianYanChaActivity_ViewBinding(TianYanChaActivity target, View source) {
        // The base binding runs first, so the inherited fields are bound before this class adds
        // its own.
        super(target, source);

        this.target = target;

        // Utils.findRequiredViewAsType throws an IllegalStateException if the id is absent or the
        // view has another class. The quoted field text is used in that message. The layout must
        // therefore hold each of these ids with a matching widget class.
        target.personalBgView = Utils.findRequiredViewAsType(source, R.id.personal_bg_view, "field 'personalBgView'", ImageView.class);
        target.personalHeadLayout = Utils.findRequiredViewAsType(source, R.id.personal_head_layout, "field 'personalHeadLayout'", FrameLayout.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
        target.gongsiming = Utils.findRequiredViewAsType(source, R.id.gongsiming, "field 'gongsiming'", TextView.class);
        target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
        target.dianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'dianhua'", TextView.class);
        target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", TextView.class);
        target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
        // The Class argument must follow the layout. If a widget such as this RelativeLayout
        // changes type in the XML, the lookup fails at construction instead of later.
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", RelativeLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.zhuceziben = Utils.findRequiredViewAsType(source, R.id.zhuceziben, "field 'zhuceziben'", TextView.class);
        target.chengliriqi = Utils.findRequiredViewAsType(source, R.id.chengliriqi, "field 'chengliriqi'", TextView.class);
        target.xinyongma = Utils.findRequiredViewAsType(source, R.id.xinyongma, "field 'xinyongma'", TextView.class);
        target.shibiehao = Utils.findRequiredViewAsType(source, R.id.shibiehao, "field 'shibiehao'", TextView.class);
        target.gongsileixing = Utils.findRequiredViewAsType(source, R.id.gongsileixing, "field 'gongsileixing'", TextView.class);
        target.hezhunriqi = Utils.findRequiredViewAsType(source, R.id.hezhunriqi, "field 'hezhunriqi'", TextView.class);
        target.yingyeqixian = Utils.findRequiredViewAsType(source, R.id.yingyeqixian, "field 'yingyeqixian'", TextView.class);
        target.renyuanguimo = Utils.findRequiredViewAsType(source, R.id.renyuanguimo, "field 'renyuanguimo'", TextView.class);
        target.cengyongming = Utils.findRequiredViewAsType(source, R.id.cengyongming, "field 'cengyongming'", TextView.class);
        target.zhucedizhi = Utils.findRequiredViewAsType(source, R.id.zhucedizhi, "field 'zhucedizhi'", TextView.class);
        target.jingyingfanwei = Utils.findRequiredViewAsType(source, R.id.jingyingfanwei, "field 'jingyingfanwei'", TextView.class);
        target.shijiaoziben = Utils.findRequiredViewAsType(source, R.id.shijiaoziben, "field 'shijiaoziben'", TextView.class);
        target.jingyingzhuangtai = Utils.findRequiredViewAsType(source, R.id.jingyingzhuangtai, "field 'jingyingzhuangtai'", TextView.class);
        target.gongshangzhucehao = Utils.findRequiredViewAsType(source, R.id.gongshangzhucehao, "field 'gongshangzhucehao'", TextView.class);
        target.jigoudaima = Utils.findRequiredViewAsType(source, R.id.jigoudaima, "field 'jigoudaima'", TextView.class);
        target.hangye = Utils.findRequiredViewAsType(source, R.id.hangye, "field 'hangye'", TextView.class);
        target.dengjijiguan = Utils.findRequiredViewAsType(source, R.id.dengjijiguan, "field 'dengjijiguan'", TextView.class);
        target.nashuirenzizhi = Utils.findRequiredViewAsType(source, R.id.nashuirenzizhi, "field 'nashuirenzizhi'", TextView.class);
        target.canbaorenshu = Utils.findRequiredViewAsType(source, R.id.canbaorenshu, "field 'canbaorenshu'", TextView.class);
        target.yingwenmingcheng = Utils.findRequiredViewAsType(source, R.id.yingwenmingcheng, "field 'yingwenmingcheng'", TextView.class);
        target.guanbi = Utils.findRequiredViewAsType(source, R.id.guanbi, "field 'guanbi'", ImageView.class);
    }

    @Override
    public void unbind() {
        TianYanChaActivity target = this.target;
        // A second call finds target already null and fails here, so callers must unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this binding no longer keeps the activity reachable.
        this.target = null;

        // After these assignments, activity code must not use these fields. Each one is null until
        // a new binding is made.
        target.personalBgView = null;
        target.personalHeadLayout = null;
        target.photo = null;
        target.gongsiming = null;
        target.jianjie = null;
        target.dianhua = null;
        target.youxiang = null;
        target.dizhi = null;
        target.one = null;
        target.name = null;
        target.zhuceziben = null;
        target.chengliriqi = null;
        target.xinyongma = null;
        target.shibiehao = null;
        target.gongsileixing = null;
        target.hezhunriqi = null;
        target.yingyeqixian = null;
        target.renyuanguimo = null;
        target.cengyongming = null;
        target.zhucedizhi = null;
        target.jingyingfanwei = null;
        target.shijiaoziben = null;
        target.jingyingzhuangtai = null;
        target.gongshangzhucehao = null;
        target.jigoudaima = null;
        target.hangye = null;
        target.dengjijiguan = null;
        target.nashuirenzizhi = null;
        target.canbaorenshu = null;
        target.yingwenmingcheng = null;
        target.guanbi = null;

        // The base class clears its bindings last, reversing the order used in the constructor.
        super.unbind();
    }
}
