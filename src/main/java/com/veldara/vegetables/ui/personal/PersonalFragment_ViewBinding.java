/*
 * Connects a PersonalFragment to its inflated layout. The constructor finds each view by id in
 * source and stores it in the matching fragment field. Each clickable view also gets a debouncing
 * listener that passes the click to target.onViewClicked. This class keeps its own reference to
 * every view that has a listener, so unbind can remove the listeners later. unbind may run only
 * once after construction: it nulls the fragment's view fields, clears the listeners, and then
 * hands off to the base binding.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment_ViewBinding;
import com.veni.tools.widget.TitleView;

public class PersonalFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private PersonalFragment target;

  /**
   * Each ...View field below keeps a view that was given a click listener, so unbind can still
   * remove the listener after the fragment's own field is nulled. ssssView is the only one with no
   * matching fragment field.
   */
  private View setView;

  private View touxiangView;

  private View qianmingView;

  private View daizhifuView;

  private View daifahuoView;

  private View daishouhuoView;

  private View yiwanchengView;

  private View tuikuanView;

  private View wodeguanzhuView;

  private View wodefensiView;

  private View wodeshoucangView;

  private View wodechanpinView;

  private View wodeqiyeView;

  private View gerenjianjieView;

  private View weidengluView;

  private View wodehetongView;

  private View ssssView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    // The base binding receives the same target and root first. This class adds only the views
    // declared on PersonalFragment.
    super(target, source);

    this.target = target;

    // Reused scratch reference. Each clickable view is found once, cast into its fragment field,
    // kept in its own field here, and then given a listener.
    View view;
    // findRequiredViewAsType throws, quoting the description string, when the id is absent from
    // source or the view is not of the given class. A layout missing any of these ids therefore
    // cannot be bound.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    target.toolbarTitleLl = Utils.findRequiredViewAsType(source, R.id.toolbar_title_ll, "field 'toolbarTitleLl'", LinearLayout.class);
    target.personalBgView = Utils.findRequiredViewAsType(source, R.id.personal_bg_view, "field 'personalBgView'", ImageView.class);
    // For clickable views the lookup and the cast are split. findRequiredView gets the raw view,
    // castView narrows it for the fragment field, and the raw reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.set, "field 'set' and method 'onViewClicked'");
    target.set = Utils.castView(view, R.id.set, "field 'set'", RelativeLayout.class);
    setView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable. A rapid double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked has to tell
        // the sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onViewClicked'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
    touxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields, like name here, get no listener and no entry among this class's
    // ...View fields.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.qianmingtupain = Utils.findRequiredViewAsType(source, R.id.qianmingtupain, "field 'qianmingtupain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qianming, "field 'qianming' and method 'onViewClicked'");
    target.qianming = Utils.castView(view, R.id.qianming, "field 'qianming'", TextView.class);
    qianmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // personalHeadLayout is bound as a FrameLayout, so the layout must declare that id with a
    // compatible class.
    target.personalHeadLayout = Utils.findRequiredViewAsType(source, R.id.personal_head_layout, "field 'personalHeadLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.daizhifu, "field 'daizhifu' and method 'onViewClicked'");
    target.daizhifu = Utils.castView(view, R.id.daizhifu, "field 'daizhifu'", TextView.class);
    daizhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifahuo, "field 'daifahuo' and method 'onViewClicked'");
    target.daifahuo = Utils.castView(view, R.id.daifahuo, "field 'daifahuo'", TextView.class);
    daifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daishouhuo, "field 'daishouhuo' and method 'onViewClicked'");
    target.daishouhuo = Utils.castView(view, R.id.daishouhuo, "field 'daishouhuo'", TextView.class);
    daishouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiwancheng, "field 'yiwancheng' and method 'onViewClicked'");
    target.yiwancheng = Utils.castView(view, R.id.yiwancheng, "field 'yiwancheng'", TextView.class);
    yiwanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuikuan, "field 'tuikuan' and method 'onViewClicked'");
    target.tuikuan = Utils.castView(view, R.id.tuikuan, "field 'tuikuan'", TextView.class);
    tuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // personalSetting is looked up in the same pass but only stored. Nothing here reacts to taps
    // on it.
    target.personalSetting = Utils.findRequiredViewAsType(source, R.id.personal_setting, "field 'personalSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wodeguanzhu, "field 'wodeguanzhu' and method 'onViewClicked'");
    target.wodeguanzhu = Utils.castView(view, R.id.wodeguanzhu, "field 'wodeguanzhu'", RelativeLayout.class);
    wodeguanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalXinxi = Utils.findRequiredViewAsType(source, R.id.personal_xinxi, "field 'personalXinxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wodefensi, "field 'wodefensi' and method 'onViewClicked'");
    target.wodefensi = Utils.castView(view, R.id.wodefensi, "field 'wodefensi'", RelativeLayout.class);
    wodefensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalShoucang = Utils.findRequiredViewAsType(source, R.id.personal_shoucang, "field 'personalShoucang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wodeshoucang, "field 'wodeshoucang' and method 'onViewClicked'");
    target.wodeshoucang = Utils.castView(view, R.id.wodeshoucang, "field 'wodeshoucang'", RelativeLayout.class);
    wodeshoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalRenzheng = Utils.findRequiredViewAsType(source, R.id.personal_renzheng, "field 'personalRenzheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wodechanpin, "field 'wodechanpin' and method 'onViewClicked'");
    target.wodechanpin = Utils.castView(view, R.id.wodechanpin, "field 'wodechanpin'", RelativeLayout.class);
    wodechanpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalQiye = Utils.findRequiredViewAsType(source, R.id.personal_qiye, "field 'personalQiye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wodeqiye, "field 'wodeqiye' and method 'onViewClicked'");
    target.wodeqiye = Utils.castView(view, R.id.wodeqiye, "field 'wodeqiye'", RelativeLayout.class);
    wodeqiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalLishi = Utils.findRequiredViewAsType(source, R.id.personal_lishi, "field 'personalLishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gerenjianjie, "field 'gerenjianjie' and method 'onViewClicked'");
    target.gerenjianjie = Utils.castView(view, R.id.gerenjianjie, "field 'gerenjianjie'", RelativeLayout.class);
    gerenjianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view behind weidengluname is kept as weidengluView, and unbind clears its listener under
    // that name.
    view = Utils.findRequiredView(source, R.id.weidengluname, "field 'weidengluname' and method 'onViewClicked'");
    target.weidengluname = Utils.castView(view, R.id.weidengluname, "field 'weidengluname'", TextView.class);
    weidengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wodehetongT = Utils.findRequiredViewAsType(source, R.id.wodehetong_t, "field 'wodehetongT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wodehetong, "field 'wodehetong' and method 'onViewClicked'");
    target.wodehetong = Utils.castView(view, R.id.wodehetong, "field 'wodehetong'", RelativeLayout.class);
    wodehetongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ssss is bound only for its click. No fragment field is written, so after this the view is
    // reachable only through ssssView.
    view = Utils.findRequiredView(source, R.id.ssss, "method 'onViewClicked'");
    ssssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The binding reads target into a local before nulling the field. The rest of the method can
    // then clear the fragment while this binding already counts as unbound.
    PersonalFragment target = this.target;
    // A second call finds target null and throws. Each binding must therefore be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy. Fragment
    // code that runs after this sees null in each of these fields.
    target.toolbarTitleView = null;
    target.toolbarLine = null;
    target.toolbarTitleLl = null;
    target.personalBgView = null;
    target.set = null;
    target.touxiang = null;
    target.name = null;
    target.qianmingtupain = null;
    target.qianming = null;
    target.personalHeadLayout = null;
    target.daizhifu = null;
    target.daifahuo = null;
    target.daishouhuo = null;
    target.yiwancheng = null;
    target.tuikuan = null;
    target.personalSetting = null;
    target.wodeguanzhu = null;
    target.personalXinxi = null;
    target.wodefensi = null;
    target.personalShoucang = null;
    target.wodeshoucang = null;
    target.personalRenzheng = null;
    target.wodechanpin = null;
    target.personalQiye = null;
    target.wodeqiye = null;
    target.personalLishi = null;
    target.gerenjianjie = null;
    target.weidengluname = null;
    target.wodehetongT = null;
    target.wodehetong = null;

    // The anonymous listeners capture target. Removing them breaks the path from these views back
    // to the fragment.
    setView.setOnClickListener(null);
    setView = null;
    touxiangView.setOnClickListener(null);
    touxiangView = null;
    qianmingView.setOnClickListener(null);
    qianmingView = null;
    daizhifuView.setOnClickListener(null);
    daizhifuView = null;
    daifahuoView.setOnClickListener(null);
    daifahuoView = null;
    daishouhuoView.setOnClickListener(null);
    daishouhuoView = null;
    yiwanchengView.setOnClickListener(null);
    yiwanchengView = null;
    tuikuanView.setOnClickListener(null);
    tuikuanView = null;
    wodeguanzhuView.setOnClickListener(null);
    wodeguanzhuView = null;
    wodefensiView.setOnClickListener(null);
    wodefensiView = null;
    wodeshoucangView.setOnClickListener(null);
    wodeshoucangView = null;
    wodechanpinView.setOnClickListener(null);
    wodechanpinView = null;
    wodeqiyeView.setOnClickListener(null);
    wodeqiyeView = null;
    gerenjianjieView.setOnClickListener(null);
    gerenjianjieView = null;
    weidengluView.setOnClickListener(null);
    weidengluView = null;
    wodehetongView.setOnClickListener(null);
    wodehetongView = null;
    ssssView.setOnClickListener(null);
    ssssView = null;

    // The base binding is released last, after this subclass has cleared its own references.
    super.unbind();
  }
}
