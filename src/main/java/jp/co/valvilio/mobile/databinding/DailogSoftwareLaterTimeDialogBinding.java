/*
 * Binds the dailog_software_later_time_dialog layout, exposing its LinearLayout root and
 * twenty-three required children as typed fields. These are a title, a message, and seven
 * LinearLayouts, seven TextViews and seven ProgressBars whose names share the suffixes Cancel and
 * One through Six. The inflate overloads create the tree and hand it to bind, which resolves each
 * child by id in a fixed order and passes them all positionally to the private constructor. If any
 * lookup returns null, no binding is built and a NullPointerException names the first absent id.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class DailogSoftwareLaterTimeDialogBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView dialogMessage;

	/**
	 * The ProgressBar fields carry the bare suffix (Five, One and so on) while the LinearLayout
	 * and TextView fields add Hour, and llfiveHour, llfourHour and llthreeHour start lower-case;
	 * each id in bind uses exactly the same spelling.
	 */
	@NonNull
	public final ProgressBar dialogProgressBarCancel;

	@NonNull
	public final ProgressBar dialogProgressBarFive;

	@NonNull
	public final ProgressBar dialogProgressBarFour;

	@NonNull
	public final ProgressBar dialogProgressBarOne;

	@NonNull
	public final ProgressBar dialogProgressBarSix;

	@NonNull
	public final ProgressBar dialogProgressBarThree;

	@NonNull
	public final ProgressBar dialogProgressBarTwo;

	@NonNull
	public final TextView dialogTitle;

	@NonNull
	public final LinearLayout llCancel;

	@NonNull
	public final LinearLayout llOneHour;

	@NonNull
	public final LinearLayout llSixHour;

	@NonNull
	public final LinearLayout llTwoHour;

	/**
	 * Spelled with a lower-case f, like its id R.id.llfiveHour; the other rows use OneHour,
	 * SixHour and TwoHour.
	 */
	@NonNull
	public final LinearLayout llfiveHour;

	@NonNull
	public final LinearLayout llfourHour;

	@NonNull
	public final LinearLayout llthreeHour;

	@NonNull
	public final TextView textCancel;

	@NonNull
	public final TextView textFiveHour;

	@NonNull
	public final TextView textFourHour;

	@NonNull
	public final TextView textOneHour;

	@NonNull
	public final TextView textSixHour;

	@NonNull
	public final TextView textThreeHour;

	@NonNull
	public final TextView textTwoHour;

	/**
	 * Arguments are positional and many share a type (seven ProgressBars, seven LinearLayouts,
	 * nine TextViews), so swapping two of the same type still compiles and wires the wrong view;
	 * the order here must match the call in bind.
	 */
	private DailogSoftwareLaterTimeDialogBinding(@NonNull LinearLayout rootView,
			@NonNull TextView dialogMessage, @NonNull ProgressBar dialogProgressBarCancel,
			@NonNull ProgressBar dialogProgressBarFive,
			@NonNull ProgressBar dialogProgressBarFour,
			@NonNull ProgressBar dialogProgressBarOne,
			@NonNull ProgressBar dialogProgressBarSix,
			@NonNull ProgressBar dialogProgressBarThree,
			@NonNull ProgressBar dialogProgressBarTwo, @NonNull TextView dialogTitle,
			@NonNull LinearLayout llCancel, @NonNull LinearLayout llOneHour,
			@NonNull LinearLayout llSixHour, @NonNull LinearLayout llTwoHour,
			@NonNull LinearLayout llfiveHour, @NonNull LinearLayout llfourHour,
			@NonNull LinearLayout llthreeHour, @NonNull TextView textCancel,
			@NonNull TextView textFiveHour, @NonNull TextView textFourHour,
			@NonNull TextView textOneHour, @NonNull TextView textSixHour,
			@NonNull TextView textThreeHour, @NonNull TextView textTwoHour) {
		this.rootView = rootView;
		this.dialogMessage = dialogMessage;
		this.dialogProgressBarCancel = dialogProgressBarCancel;
		this.dialogProgressBarFive = dialogProgressBarFive;
		this.dialogProgressBarFour = dialogProgressBarFour;
		this.dialogProgressBarOne = dialogProgressBarOne;
		this.dialogProgressBarSix = dialogProgressBarSix;
		this.dialogProgressBarThree = dialogProgressBarThree;
		this.dialogProgressBarTwo = dialogProgressBarTwo;
		this.dialogTitle = dialogTitle;
		this.llCancel = llCancel;
		this.llOneHour = llOneHour;
		this.llSixHour = llSixHour;
		this.llTwoHour = llTwoHour;
		this.llfiveHour = llfiveHour;
		this.llfourHour = llfourHour;
		this.llthreeHour = llthreeHour;
		this.textCancel = textCancel;
		this.textFiveHour = textFiveHour;
		this.textFourHour = textFourHour;
		this.textOneHour = textOneHour;
		this.textSixHour = textSixHour;
		this.textThreeHour = textThreeHour;
		this.textTwoHour = textTwoHour;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DailogSoftwareLaterTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DailogSoftwareLaterTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent only supplies layout params here; when attachToParent is true, parent must be
		// non-null or addView throws.
		View root = inflater.inflate(R.layout.dailog_software_later_time_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DailogSoftwareLaterTimeDialogBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one is reported by name.
		int id;
		// The labeled block stands in for twenty-three nested ifs: every break lands after the
		// block with id set to the lookup that failed, and only a full pass reaches the return.
		missingId: {
			id = R.id.dialogMessage;
			// findChildViewById searches the root's descendants; the result is cast to the
			// variable's type, so a view of another class under this id throws ClassCastException
			// instead of returning null.
			TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
			if (dialogMessage == null) {
				break missingId;
			}

			id = R.id.dialogProgressBarCancel;
			ProgressBar dialogProgressBarCancel = ViewBindings.findChildViewById(rootView, id);
			if (dialogProgressBarCancel == null) {
				break missingId;
			}

			id = R.id.dialogProgressBarFive;
			ProgressBar dialogProgressBarFive = ViewBindings.findChildViewById(rootView, id);
			if (dialogProgressBarFive == null) {
				break missingId;
			}

			id = R.id.dialogProgressBarFour;
			ProgressBar dialogProgressBarFour = ViewBindings.findChildViewById(rootView, id);
			if (dialogProgressBarFour == null) {
				break missingId;
			}

			id = R.id.dialogProgressBarOne;
			ProgressBar dialogProgressBarOne = ViewBindings.findChildViewById(rootView, id);
			if (dialogProgressBarOne == null) {
				break missingId;
			}

			id = R.id.dialogProgressBarSix;
			ProgressBar dialogProgressBarSix = ViewBindings.findChildViewById(rootView, id);
			if (dialogProgressBarSix == null) {
				break missingId;
			}

			id = R.id.dialogProgressBarThree;
			ProgressBar dialogProgressBarThree = ViewBindings.findChildViewById(rootView, id);
			if (dialogProgressBarThree == null) {
				break missingId;
			}

			id = R.id.dialogProgressBarTwo;
			ProgressBar dialogProgressBarTwo = ViewBindings.findChildViewById(rootView, id);
			if (dialogProgressBarTwo == null) {
				break missingId;
			}

			id = R.id.dialogTitle;
			TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
			if (dialogTitle == null) {
				break missingId;
			}

			// Lookups run in this fixed order, so when several children are absent only the
			// earliest is named; with both llCancel and textCancel missing, the message names
			// llCancel.
			id = R.id.llCancel;
			LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
			if (llCancel == null) {
				break missingId;
			}

			id = R.id.llOneHour;
			LinearLayout llOneHour = ViewBindings.findChildViewById(rootView, id);
			if (llOneHour == null) {
				break missingId;
			}

			id = R.id.llSixHour;
			LinearLayout llSixHour = ViewBindings.findChildViewById(rootView, id);
			if (llSixHour == null) {
				break missingId;
			}

			id = R.id.llTwoHour;
			LinearLayout llTwoHour = ViewBindings.findChildViewById(rootView, id);
			if (llTwoHour == null) {
				break missingId;
			}

			id = R.id.llfiveHour;
			LinearLayout llfiveHour = ViewBindings.findChildViewById(rootView, id);
			if (llfiveHour == null) {
				break missingId;
			}

			id = R.id.llfourHour;
			LinearLayout llfourHour = ViewBindings.findChildViewById(rootView, id);
			if (llfourHour == null) {
				break missingId;
			}

			id = R.id.llthreeHour;
			LinearLayout llthreeHour = ViewBindings.findChildViewById(rootView, id);
			if (llthreeHour == null) {
				break missingId;
			}

			id = R.id.textCancel;
			TextView textCancel = ViewBindings.findChildViewById(rootView, id);
			if (textCancel == null) {
				break missingId;
			}

			id = R.id.textFiveHour;
			TextView textFiveHour = ViewBindings.findChildViewById(rootView, id);
			if (textFiveHour == null) {
				break missingId;
			}

			id = R.id.textFourHour;
			TextView textFourHour = ViewBindings.findChildViewById(rootView, id);
			if (textFourHour == null) {
				break missingId;
			}

			id = R.id.textOneHour;
			TextView textOneHour = ViewBindings.findChildViewById(rootView, id);
			if (textOneHour == null) {
				break missingId;
			}

			id = R.id.textSixHour;
			TextView textSixHour = ViewBindings.findChildViewById(rootView, id);
			if (textSixHour == null) {
				break missingId;
			}

			id = R.id.textThreeHour;
			TextView textThreeHour = ViewBindings.findChildViewById(rootView, id);
			if (textThreeHour == null) {
				break missingId;
			}

			// Last lookup; once it succeeds every local is non-null, matching the @NonNull fields
			// they fill.
			id = R.id.textTwoHour;
			TextView textTwoHour = ViewBindings.findChildViewById(rootView, id);
			if (textTwoHour == null) {
				break missingId;
			}

			// The root is cast only after all children are found, so a wrong root type surfaces as
			// ClassCastException only when the tree is otherwise complete.
			return new DailogSoftwareLaterTimeDialogBinding((LinearLayout) rootView, dialogMessage,
					dialogProgressBarCancel, dialogProgressBarFive, dialogProgressBarFour,
					dialogProgressBarOne, dialogProgressBarSix, dialogProgressBarThree,
					dialogProgressBarTwo, dialogTitle, llCancel, llOneHour, llSixHour, llTwoHour,
					llfiveHour, llfourHour, llthreeHour, textCancel, textFiveHour, textFourHour,
					textOneHour, textSixHour, textThreeHour, textTwoHour);
		}
		// getResourceName turns the int id back into its full name, for instance one ending
		// id/textTwoHour when the final lookup fails, so the failure is readable in a stack trace.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
