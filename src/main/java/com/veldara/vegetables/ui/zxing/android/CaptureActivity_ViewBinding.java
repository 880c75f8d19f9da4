/*
 * Binds CaptureActivity's fields to its preview surface, viewfinder, toolbar pieces and bottom
 * controls, and routes clicks on the flash-light and album areas to onViewClicked. The constructor
 * fills nine fields. Two of them, the clickable RelativeLayouts, also get debounced click
 * listeners and are kept in separate fields. unbind nulls every activity field, removes both
 * listeners and then clears the base binding. It throws if it is called a second time.
 */
package com.veldara.vegetables.ui.zxing.android;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veldara.vegetables.ui.zxing.view.ViewfinderView;
import com.veni.tools.widget.TitleView;

public class CaptureActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
	 */
	private CaptureActivity target;

	/**
	 * Kept only so unbind can detach the click listeners from these two views.
	 */
	private View view2131231213;
	private View view2131231211;

	@UiThread
	public CaptureActivity_ViewBinding(CaptureActivity target) {
		// Searches from the decor view, so every view in the activity's window can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
		// The base binding binds its views first, and unbind clears it last.
		super(target, source);

		this.target = target;

		View view;
		target.scanerCodePreview = Utils.findRequiredViewAsType(source, R.id.scaner_code_preview, "field 'scanerCodePreview'", SurfaceView.class);
		target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
		target.toolbarLine = Utils.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
		target.toolbarTitleLl = Utils.findRequiredViewAsType(source, R.id.toolbar_title_ll, "field 'toolbarTitleLl'", LinearLayout.class);
		target.scanerCodeScanerview = Utils.findRequiredViewAsType(source, R.id.scaner_code_scanerview, "field 'scanerCodeScanerview'", ViewfinderView.class);
		target.scanerCodeFlashLightTv = Utils.findRequiredViewAsType(source, R.id.scaner_code_flash_light_tv, "field 'scanerCodeFlashLightTv'", TextView.class);
		// This view is both a field and a click target: it is found untyped once, then castView
		// checks that it is a RelativeLayout before assigning it.
		view = Utils.findRequiredView(source, R.id.scaner_code_flash_light_rl, "field 'scanerCodeFlashLightRl' and method 'onViewClicked'");
		target.scanerCodeFlashLightRl = Utils.castView(view, R.id.scaner_code_flash_light_rl, "field 'scanerCodeFlashLightRl'", RelativeLayout.class);
		view2131231213 = view;
		// The listener captures target and forwards the clicked view, so onViewClicked must tell
		// flash-light and album clicks apart by that view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// Bound the same way as the flash-light area: it is stored in a field, cast-checked as a
		// RelativeLayout, and routed to the same handler.
		view = Utils.findRequiredView(source, R.id.scaner_code_album_rl, "field 'scanerCodeAlbumRl' and method 'onViewClicked'");
		target.scanerCodeAlbumRl = Utils.castView(view, R.id.scaner_code_album_rl, "field 'scanerCodeAlbumRl'", RelativeLayout.class);
		view2131231211 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.scanerCodeBottomLl = Utils.findRequiredViewAsType(source, R.id.scaner_code_bottom_ll, "field 'scanerCodeBottomLl'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		CaptureActivity target = this.target;
		// Fails on a second unbind instead of silently running on fields that are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.scanerCodePreview = null;
		target.toolbarTitleView = null;
		target.toolbarLine = null;
		target.toolbarTitleLl = null;
		target.scanerCodeScanerview = null;
		target.scanerCodeFlashLightTv = null;
		target.scanerCodeFlashLightRl = null;
		target.scanerCodeAlbumRl = null;
		target.scanerCodeBottomLl = null;

		// Removing the listeners drops their captured reference to the activity, so the views no
		// longer keep it reachable.
		view2131231213.setOnClickListener(null);
		view2131231213 = null;
		view2131231211.setOnClickListener(null);
		view2131231211 = null;

		super.unbind();
	}
}
