/*
 * Binds the custom_scan_qr_error_toast layout, giving typed access to its LinearLayout root and
 * the TextView with id text. bind looks up the text view by id and reuses the root itself as
 * toastLayoutRoot, so both root fields refer to one object. The inflate overloads only create the
 * tree and pass it to bind.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class CustomScanQrErrorToastBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView text;

	/**
	 * Not found by id: bind stores the root here as well, the same object getRoot returns.
	 */
	@NonNull
	public final LinearLayout toastLayoutRoot;

	private CustomScanQrErrorToastBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
			@NonNull LinearLayout toastLayoutRoot) {
		this.rootView = rootView;
		this.text = text;
		this.toastLayoutRoot = toastLayoutRoot;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static CustomScanQrErrorToastBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CustomScanQrErrorToastBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent only supplies layout params; with attachToParent true, parent must be non-null or
		// addView throws.
		View root = inflater.inflate(R.layout.custom_scan_qr_error_toast, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CustomScanQrErrorToastBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one is reported by name.
		int id;
		missingId: {
			id = R.id.text;
			TextView text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}

			// Taken from the root rather than searched, so only the text view can be reported
			// missing; because the text lookup runs first, a missing text view is reported even
			// when the root is not a LinearLayout.
			LinearLayout toastLayoutRoot = (LinearLayout) rootView;

			return new CustomScanQrErrorToastBinding((LinearLayout) rootView, text, toastLayoutRoot);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
