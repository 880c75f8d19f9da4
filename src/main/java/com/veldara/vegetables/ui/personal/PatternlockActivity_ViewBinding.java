/*
 * Looks up the profile image, name label and pattern lock view by id inside the given root view
 * and stores them into the activity's fields, then sets those fields back to null on unbind. The
 * base class binds first in the constructor and is unbound last, so its own bindings stay live
 * while these three fields are set.
 */
package com.veldara.vegetables.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;

public class PatternlockActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PatternlockActivity target;

  @UiThread
  public PatternlockActivity_ViewBinding(PatternlockActivity target) {
    // The one-argument form searches the window's decor view, so all three ids must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatternlockActivity_ViewBinding(PatternlockActivity target, View source) {
    super(target, source);

    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.patterLockView = Utils.findRequiredViewAsType(source, R.id.patter_lock_view, "field 'patterLockView'", PatternLockView.class);
  }

  @Override
  public void unbind() {
    PatternlockActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.profileName = null;
    target.patterLockView = null;

    super.unbind();
  }
}
