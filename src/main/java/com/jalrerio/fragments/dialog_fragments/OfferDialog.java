package com.jalrerio.fragments.dialog_fragments;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.jalrerio.R;
import com.jalrerio.databinding.DialogOfferBinding;
import com.jalrerio.utils.DeviceUtil;

public class OfferDialog extends DialogFragment {
    DialogOfferBinding binding;
    String name, contact, address, address2, city, state, zipcode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
        // Back press and outside touches do not close this dialog; only the submit and close
        // buttons dismiss it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_offer, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart because the dialog window and its parent views exist by then.
        if (binding.addressRoot != null) {
            forceWrapContent(binding.addressRoot);
        }

    }

    /**
     * Walks from the view up to the window root. Each parent gets wrap-content height and the
     * width from DeviceUtil, so the dialog fits its content.
     */
    protected void forceWrapContent(View v) {
        // Start with the provided view
        View current = v;

        // Travel up the tree until fail, modifying the LayoutParams
        do {
            // Get the parent
            ViewParent parent = current.getParent();

            // Check if the parent exists
            if (parent != null) {
                // Get the view
                try {
                    current = (View) parent;
                } catch (ClassCastException e) {
                    // This will happen when at the top view, it cannot be cast to a View
                    break;
                }

                // Recomputed for each parent, so every level receives the same width.
                Point p = DeviceUtil.getOtherDialogDimensions(getActivity());

                // Modify the layout
                current.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                current.getLayoutParams().width = p.x;
            }
            // Continue until you reach the parent Window
        }
        while (current.getParent() != null);

        // Request a layout to be re-done
        current.requestLayout();
    }

}
