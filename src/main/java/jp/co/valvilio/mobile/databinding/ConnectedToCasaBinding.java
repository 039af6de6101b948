/*
 * Wraps the connected_to_casa layout so callers reach its root and six required children as typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each child by id, casts it to the field's type and passes them all to the
 * private constructor. bind can also be called directly on a tree that already exists; it either
 * returns a complete binding or throws.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class ConnectedToCasaBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Same object as rootView: bind takes it straight from the root rather than by an id lookup,
	 * so it can never be reported missing.
	 */
	@NonNull
	public final ConstraintLayout clConnectedToCasa;

	@NonNull
	public final ImageView tvConnctedToCasaImg;

	@NonNull
	public final AppCompatTextView tvConnectedToCasaSubTitle;

	@NonNull
	public final AppCompatTextView tvConnectedToCasaTitle;

	@NonNull
	public final AppCompatTextView tvGotoHome;

	@NonNull
	public final AppCompatTextView tvResponse;

	@NonNull
	public final AppCompatTextView tvViewResponse;

	private ConnectedToCasaBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout clConnectedToCasa, @NonNull ImageView tvConnctedToCasaImg,
			@NonNull AppCompatTextView tvConnectedToCasaSubTitle,
			@NonNull AppCompatTextView tvConnectedToCasaTitle,
			@NonNull AppCompatTextView tvGotoHome, @NonNull AppCompatTextView tvResponse,
			@NonNull AppCompatTextView tvViewResponse) {
		this.rootView = rootView;
		this.clConnectedToCasa = clConnectedToCasa;
		this.tvConnctedToCasaImg = tvConnctedToCasaImg;
		this.tvConnectedToCasaSubTitle = tvConnectedToCasaSubTitle;
		this.tvConnectedToCasaTitle = tvConnectedToCasaTitle;
		this.tvGotoHome = tvGotoHome;
		this.tvResponse = tvResponse;
		this.tvViewResponse = tvViewResponse;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ConnectedToCasaBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ConnectedToCasaBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against parent without attaching lets the parent's layout params shape the
		// root; attaching happens separately below, so parent must be non-null whenever
		// attachToParent is true.
		View root = inflater.inflate(R.layout.connected_to_casa, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ConnectedToCasaBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one is reported by name.
		int id;
		missingId: {
			// Cast rather than looked up; a root that is not a ConstraintLayout throws
			// ClassCastException here, before any child is searched.
			ConstraintLayout clConnectedToCasa = (ConstraintLayout) rootView;

			id = R.id.tv_conncted_to_casa_img;
			// findChildViewById searches the root's descendants, and the result's type is inferred
			// from the variable, so a view of another class under this id fails with
			// ClassCastException rather than returning null.
			ImageView tvConnctedToCasaImg = ViewBindings.findChildViewById(rootView, id);
			if (tvConnctedToCasaImg == null) {
				break missingId;
			}

			id = R.id.tv_connected_to_casa_sub_title;
			AppCompatTextView tvConnectedToCasaSubTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvConnectedToCasaSubTitle == null) {
				break missingId;
			}

			id = R.id.tv_connected_to_casa_title;
			AppCompatTextView tvConnectedToCasaTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvConnectedToCasaTitle == null) {
				break missingId;
			}

			id = R.id.tv_goto_home;
			AppCompatTextView tvGotoHome = ViewBindings.findChildViewById(rootView, id);
			if (tvGotoHome == null) {
				break missingId;
			}

			id = R.id.tv_response;
			AppCompatTextView tvResponse = ViewBindings.findChildViewById(rootView, id);
			if (tvResponse == null) {
				break missingId;
			}

			id = R.id.tv_view_response;
			AppCompatTextView tvViewResponse = ViewBindings.findChildViewById(rootView, id);
			if (tvViewResponse == null) {
				break missingId;
			}

			return new ConnectedToCasaBinding((ConstraintLayout) rootView, clConnectedToCasa,
					tvConnctedToCasaImg, tvConnectedToCasaSubTitle, tvConnectedToCasaTitle,
					tvGotoHome, tvResponse, tvViewResponse);
		}
		// Reached only through a break, so id holds the first absent view; if tv_goto_home were
		// missing, the three earlier lookups succeed, id stays R.id.tv_goto_home, and the message
		// ends with id/tv_goto_home.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
