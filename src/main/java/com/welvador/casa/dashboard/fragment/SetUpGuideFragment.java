/*
 * Shows a setup guide screen whose diagram and first text line depend on a device name passed in
 * the fragment arguments. onCreate reads that name once. onCreateView sets a titled back-button
 * toolbar that pops the fragment back stack, picks the image and texts, and wires a view that
 * opens one of two PDF guides through an ACTION_VIEW intent. The same case-insensitive name
 * comparison chooses both the on-screen content and the guide address, so the two always agree.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

/**
 * This class is used for Setup GuideFragment
 */
public class SetUpGuideFragment extends Fragment {

    private static final String TAG = SetUpGuideFragment.class.getSimpleName();
    private View rootView;
    private Context mContext;
    private Logger logger = Logger.withTag(TAG);
    /**
     * Stays null when there are no arguments or no "device_name" entry, and null falls through to
     * the default branch in both checks.
     */
    private String deviceName;

    public SetUpGuideFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        if (getArguments() != null) {
            deviceName = getArguments().getString("device_name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setup_guide, container, false);
        AppHelper appHelper = new AppHelper(mContext);

        // setBackButtonWithTitle returns the toolbar whose navigation click is set here. Popping
        // the back stack returns to whatever fragment was shown before this one.
        appHelper.setBackButtonWithTitle(mContext.getResources().getString(R.string.Setup_Guide)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
            }
        });

        ImageView imgSetupDiagram = rootView.findViewById(R.id.imgProductSetupGuide);

        TextView tvSetupGuideText1 = rootView.findViewById(R.id.tvSetupGuideText1);
        TextView tvSetupGuideText2 = rootView.findViewById(R.id.tvSetupGuideText2);
        TextView tvSetupGuideText3 = rootView.findViewById(R.id.tvSetupGuideText3);
        TextView tvSetupCompleted = rootView.findViewById(R.id.tvSetupCompleted);

        // Only a case-insensitive match on this exact name selects the alternate diagram and first
        // line. The second and third lines use the same strings in both branches, and the
        // completion text is hidden either way.
        if (deviceName != null && deviceName.equalsIgnoreCase("Home Hub 6")) {
            imgSetupDiagram.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_setup_guide_diagram));
            tvSetupGuideText1.setText(mContext.getString(R.string.setup_guide_casa6_text_one));
            tvSetupGuideText2.setText(mContext.getString(R.string.setup_guide_casa6_text_two));
            tvSetupGuideText3.setText(mContext.getString(R.string.setup_guide_casa6_text_three));
            tvSetupCompleted.setVisibility(View.GONE);
        } else {
            imgSetupDiagram.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.setup_guide));
            tvSetupGuideText1.setText(mContext.getString(R.string.txt_setup_guide_txt_one));
            tvSetupGuideText2.setText(mContext.getString(R.string.setup_guide_casa6_text_two));
            tvSetupGuideText3.setText(mContext.getString(R.string.setup_guide_casa6_text_three));
            tvSetupCompleted.setVisibility(View.GONE);
        }

        rootView.findViewById(R.id.neo_view_setup_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked again at click time, but it is only assigned in onCreate, so
                // it always picks the guide that matches the content chosen above.
                if (deviceName != null && deviceName.equalsIgnoreCase("Home Hub 6")) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://network.mobile.example/terms/pdf/casa-6_startguide.pdf"));
                    startActivity(intent);
                } else {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://network.mobile.example/pdf/terms/casa_startguide.pdf"));
                    startActivity(intent);
                }

            }
        });

        return rootView;
    }
}
