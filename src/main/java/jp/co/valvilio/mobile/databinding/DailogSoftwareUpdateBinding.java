/*
 * Binds the dailog_software_update layout, a LinearLayout root with ten required children exposed
 * as public fields: six TextViews and four LinearLayouts. The inflate overloads create the tree
 * and pass it to bind, which resolves each child by id and then calls the private constructor. A
 * missing child aborts the whole binding with a NullPointerException naming its id, so callers
 * never receive a partly filled binding.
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

public final class DailogSoftwareUpdateBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView details;

	@NonNull
	public final TextView dialogMessage;

	@NonNull
	public final TextView dialogTitle;

	@NonNull
	public final TextView leftText;

	@NonNull
	public final LinearLayout llDetails;

	@NonNull
	public final LinearLayout llLater;

	@NonNull
	public final LinearLayout llNo;

	@NonNull
	public final LinearLayout llYes;

	@NonNull
	public final TextView rightText;

	@NonNull
	public final TextView tvNo;

	/**
	 * Arguments are positional, and six share the TextView type and four the LinearLayout type, so
	 * swapping two of one type compiles and silently wires the wrong view; keep this order in step
	 * with the call in bind.
	 */
	private DailogSoftwareUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView details,
			@NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
			@NonNull TextView leftText, @NonNull LinearLayout llDetails,
			@NonNull LinearLayout llLater, @NonNull LinearLayout llNo,
			@NonNull LinearLayout llYes, @NonNull TextView rightText, @NonNull TextView tvNo) {
		this.rootView = rootView;
		this.details = details;
		this.dialogMessage = dialogMessage;
		this.dialogTitle = dialogTitle;
		this.leftText = leftText;
		this.llDetails = llDetails;
		this.llLater = llLater;
		this.llNo = llNo;
		this.llYes = llYes;
		this.rightText = rightText;
		this.tvNo = tvNo;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DailogSoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DailogSoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent only lends its layout params; attaching is a separate step, so attachToParent
		// true needs a non-null parent.
		View root = inflater.inflate(R.layout.dailog_software_update, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DailogSoftwareUpdateBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one is reported by name.
		int id;
		// Each break jumps past the return with id still set to the failed lookup, which the code
		// after the block turns into the error message.
		missingId: {
			id = R.id.details;
			// findChildViewById searches the root's descendants and casts the result to the
			// variable's type, so a view of the wrong class under this id throws
			// ClassCastException rather than yielding null.
			TextView details = ViewBindings.findChildViewById(rootView, id);
			if (details == null) {
				break missingId;
			}

			id = R.id.dialogMessage;
			TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
			if (dialogMessage == null) {
				break missingId;
			}

			id = R.id.dialogTitle;
			TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
			if (dialogTitle == null) {
				break missingId;
			}

			id = R.id.leftText;
			TextView leftText = ViewBindings.findChildViewById(rootView, id);
			if (leftText == null) {
				break missingId;
			}

			id = R.id.llDetails;
			LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
			if (llDetails == null) {
				break missingId;
			}

			id = R.id.llLater;
			LinearLayout llLater = ViewBindings.findChildViewById(rootView, id);
			if (llLater == null) {
				break missingId;
			}

			// If llNo is absent, the six lookups above succeed, the break leaves id at R.id.llNo,
			// and the thrown message names it; llYes, rightText and tvNo are then never searched.
			id = R.id.llNo;
			LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
			if (llNo == null) {
				break missingId;
			}

			id = R.id.llYes;
			LinearLayout llYes = ViewBindings.findChildViewById(rootView, id);
			if (llYes == null) {
				break missingId;
			}

			id = R.id.rightText;
			TextView rightText = ViewBindings.findChildViewById(rootView, id);
			if (rightText == null) {
				break missingId;
			}

			id = R.id.tvNo;
			TextView tvNo = ViewBindings.findChildViewById(rootView, id);
			if (tvNo == null) {
				break missingId;
			}

			// The root is cast only here, after every child was found, so a root that is not a
			// LinearLayout fails with ClassCastException only when all ten children exist.
			return new DailogSoftwareUpdateBinding((LinearLayout) rootView, details, dialogMessage,
					dialogTitle, leftText, llDetails, llLater, llNo, llYes, rightText, tvNo);
		}
		// Turns the int id into its full resource name, for instance one ending id/tvNo when the
		// last lookup fails, so the exception says which view the layout lacks.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
