/*
 * Connects QRCodeActivity's fields to views in its layout and sends clicks on three views to the
 * activity's onViewClicked. unbind reverses this. The constructor fills five typed fields and
 * attaches a debounced listener to each clickable view. It keeps those views in fields so that
 * unbind can later detach the listeners. unbind may run only once per binding: a second call
 * throws.
 */
package com.veldara.vegetables.ui.zxing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;
import com.veni.tools.widget.ticker.TickerView;

public class QRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Holds the activity until unbind runs; null afterwards marks the bindings as cleared.
	 */
	private QRCodeActivity target;

	/**
	 * These views are kept only so unbind can remove the listeners set on them.
	 */
	private View view2131231368;
	private View view2131231139;
	private View view2131231138;

	@UiThread
	public QRCodeActivity_ViewBinding(QRCodeActivity target) {
		// Uses the window's decor view as the search root, so any view in the activity's layout
		// can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
		// The base binding handles its own views before this class binds the QR screen's views.
		super(target, source);

		this.target = target;

		View view;
		target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
		target.qrcodeCreateCount = Utils.findRequiredViewAsType(source, R.id.qrcode_create_count, "field 'qrcodeCreateCount'", TickerView.class);
		target.qrcodeScanerCount = Utils.findRequiredViewAsType(source, R.id.qrcode_scaner_count, "field 'qrcodeScanerCount'", TickerView.class);
		target.qrcodeCreateCodeiv = Utils.findRequiredViewAsType(source, R.id.qrcode_create_codeiv, "field 'qrcodeCreateCodeiv'", ImageView.class);
		target.qrcodeCreateCodetip = Utils.findRequiredViewAsType(source, R.id.qrcode_create_codetip, "field 'qrcodeCreateCodetip'", TextView.class);
		// All three clickable views call the same onViewClicked with the clicked view, so the
		// activity must tell them apart by that view.
		view = Utils.findRequiredView(source, R.id.qrcode_scaner_ll, "method 'onViewClicked'");
		view2131231368 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.qrcode_create_qr, "method 'onViewClicked'");
		view2131231139 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.qrcode_create_bar, "method 'onViewClicked'");
		view2131231138 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		QRCodeActivity target = this.target;
		// Checking before clearing makes a repeated unbind fail loudly instead of touching fields
		// that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbarTitleView = null;
		target.qrcodeCreateCount = null;
		target.qrcodeScanerCount = null;
		target.qrcodeCreateCodeiv = null;
		target.qrcodeCreateCodetip = null;

		// Each listener captures target, so clearing it stops the views from keeping the activity
		// reachable.
		view2131231368.setOnClickListener(null);
		view2131231368 = null;
		view2131231139.setOnClickListener(null);
		view2131231139 = null;
		view2131231138.setOnClickListener(null);
		view2131231138 = null;

		// The base binding is cleared last, reversing the order used in the constructor.
		super.unbind();
	}
}
