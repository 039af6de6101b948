/*
 * Binds the content_main layout, a ConstraintLayout root whose only required child is the
 * FrameLayout container. The inflate overloads build the tree and defer to bind, which looks the
 * container up and throws a NullPointerException naming its id if it is absent.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class ContentMainBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final FrameLayout container;

	private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
		this.rootView = rootView;
		this.container = container;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent only supplies layout params here; passing attachToParent true with a null parent
		// throws at addView.
		View root = inflater.inflate(R.layout.content_main, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ContentMainBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one is reported by name.
		int id;
		missingId: {
			id = R.id.container;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			// The root is cast only after the container was found, so a root of another class
			// surfaces as ClassCastException rather than a missing-view error.
			return new ContentMainBinding((ConstraintLayout) rootView, container);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
