/*
 * Connects SettingActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the
 * activity. For the ten clickable rows it also keeps its own reference and sets a listener that
 * forwards to onViewClicked. unbind() reverses this once: it nulls the activity's fields, removes
 * the listeners, then passes control to the parent binding. A missing or wrongly typed view makes
 * the lookup throw, and the description string names the field in that error.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound. unbind() sets it to null, which is how a second unbind() is detected.
     */
    private SettingActivity target;

    /**
     * Row views are kept apart from the activity's fields, so unbind() can still reach them to
     * remove listeners after those fields are nulled.
     */
    private View ziliaoxiugaiView;
    private View genghuanshoujiView;
    private View xiugaimimaView;
    private View shenjiguanliView;
    private View dizhiguanliView;
    private View outView;
    private View yinsiView;
    private View fuwuxieyiView;
    private View yijianView;
    private View closeView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Binds against the window's decor view, so lookups cover the whole window, including the
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // The parent binding runs first and covers any views BaseActivity declares, before this
        // class fills its own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TitleView; the
        // string names the field for that error.
        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        target.shoujihao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'shoujihao'", TextView.class);
        // Clickable rows are fetched in two steps: findRequiredView gets the raw view (its
        // description also names the handler), then castView converts it to the field type.
        View ziliaoxiugai = Utils.findRequiredView(source, R.id.ziliaoxiugai, "field 'ziliaoxiugai' and method 'onViewClicked'");
        target.ziliaoxiugai = Utils.castView(ziliaoxiugai, R.id.ziliaoxiugai, "field 'ziliaoxiugai'", RelativeLayout.class);
        ziliaoxiugaiView = ziliaoxiugai;
        // DebouncingOnClickListener drops further clicks until it has re-armed after the current
        // one, so a quick double tap does not open two screens or dialogs.
        ziliaoxiugai.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the activity's switch can tell the rows
                // apart by id.
                target.onViewClicked(p0);
            }
        });
        // Like shoujihao, name and sex get no listener; they are display fields only.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        View genghuanshouji = Utils.findRequiredView(source, R.id.genghuanshouji, "field 'genghuanshouji' and method 'onViewClicked'");
        target.genghuanshouji = Utils.castView(genghuanshouji, R.id.genghuanshouji, "field 'genghuanshouji'", RelativeLayout.class);
        genghuanshoujiView = genghuanshouji;
        genghuanshouji.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View xiugaimima = Utils.findRequiredView(source, R.id.xiugaimima, "field 'xiugaimima' and method 'onViewClicked'");
        target.xiugaimima = Utils.castView(xiugaimima, R.id.xiugaimima, "field 'xiugaimima'", RelativeLayout.class);
        xiugaimimaView = xiugaimima;
        xiugaimima.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        View shenjiguanli = Utils.findRequiredView(source, R.id.shenjiguanli, "field 'shenjiguanli' and method 'onViewClicked'");
        target.shenjiguanli = Utils.castView(shenjiguanli, R.id.shenjiguanli, "field 'shenjiguanli'", RelativeLayout.class);
        shenjiguanliView = shenjiguanli;
        shenjiguanli.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View dizhiguanli = Utils.findRequiredView(source, R.id.dizhiguanli, "field 'dizhiguanli' and method 'onViewClicked'");
        target.dizhiguanli = Utils.castView(dizhiguanli, R.id.dizhiguanli, "field 'dizhiguanli'", RelativeLayout.class);
        dizhiguanliView = dizhiguanli;
        dizhiguanli.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View out = Utils.findRequiredView(source, R.id.out, "field 'out' and method 'onViewClicked'");
        target.out = Utils.castView(out, R.id.out, "field 'out'", RelativeLayout.class);
        outView = out;
        out.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View yinsi = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onViewClicked'");
        target.yinsi = Utils.castView(yinsi, R.id.yinsi, "field 'yinsi'", RelativeLayout.class);
        yinsiView = yinsi;
        yinsi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View fuwuxieyi = Utils.findRequiredView(source, R.id.fuwuxieyi, "field 'fuwuxieyi' and method 'onViewClicked'");
        target.fuwuxieyi = Utils.castView(fuwuxieyi, R.id.fuwuxieyi, "field 'fuwuxieyi'", RelativeLayout.class);
        fuwuxieyiView = fuwuxieyi;
        fuwuxieyi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View yijian = Utils.findRequiredView(source, R.id.yijian, "field 'yijian' and method 'onViewClicked'");
        target.yijian = Utils.castView(yijian, R.id.yijian, "field 'yijian'", RelativeLayout.class);
        yijianView = yijian;
        yijian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close row is wired last; its click reaches the account-cancel dialog through
        // onViewClicked.
        View close = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(close, R.id.close, "field 'close'", RelativeLayout.class);
        closeView = close;
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the method null this.target first and still clear the activity's
        // fields through it.
        SettingActivity target = this.target;
        // A second unbind() fails here at once instead of dereferencing the already-nulled views
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbarTitleView = null;
        target.toolbarLine = null;
        target.shoujihao = null;
        target.ziliaoxiugai = null;
        target.name = null;
        target.genghuanshouji = null;
        target.xiugaimima = null;
        target.sex = null;
        target.shenjiguanli = null;
        target.dizhiguanli = null;
        target.out = null;
        target.yinsi = null;
        target.fuwuxieyi = null;
        target.yijian = null;
        target.close = null;

        // Removing each listener drops the anonymous class that holds target, so a view that
        // outlives the activity does not keep it reachable.
        ziliaoxiugaiView.setOnClickListener(null);
        ziliaoxiugaiView = null;
        genghuanshoujiView.setOnClickListener(null);
        genghuanshoujiView = null;
        xiugaimimaView.setOnClickListener(null);
        xiugaimimaView = null;
        shenjiguanliView.setOnClickListener(null);
        shenjiguanliView = null;
        dizhiguanliView.setOnClickListener(null);
        dizhiguanliView = null;
        outView.setOnClickListener(null);
        outView = null;
        yinsiView.setOnClickListener(null);
        yinsiView = null;
        fuwuxieyiView.setOnClickListener(null);
        fuwuxieyiView = null;
        yijianView.setOnClickListener(null);
        yijianView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        // The parent unbind comes last, after this class's own references are cleared.
        super.unbind();
    }
}
