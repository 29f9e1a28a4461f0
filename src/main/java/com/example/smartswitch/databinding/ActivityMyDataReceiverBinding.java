/*
 * Binds the seven required views of the activity_my_data_receiver layout, including a ProgressBar
 * and TextViews for percentage, files received and size received, to public final fields. Callers
 * either inflate the layout or pass an existing root to bind. bind looks up each id under the root
 * in declaration order and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it returns a binding whose getRoot is the root cast to ConstraintLayout.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

/**
 * The fields are set once by the private constructor and are never null on a returned instance,
 * since bind checks each lookup before constructing.
 */
public final class ActivityMyDataReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvFilesReceived;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvSizeReceived;

  @NonNull
  public final View view1;

  private ActivityMyDataReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView textView3, @NonNull TextView tvFilesReceived,
      @NonNull TextView tvPercentage, @NonNull TextView tvSizeReceived, @NonNull View view1) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.progressBar = progressBar;
    this.textView3 = textView3;
    this.tvFilesReceived = tvFilesReceived;
    this.tvPercentage = tvPercentage;
    this.tvSizeReceived = tvSizeReceived;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDataReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDataReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the inflated layout itself.
    // parent only shapes its LayoutParams, and attachToParent then adds it explicitly, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_data_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDataReceiverBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      // The ProgressBar local casts whatever view carries progress_bar, so a different widget type
      // with that id throws ClassCastException here instead of the missing-id error.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_files_received;
      TextView tvFilesReceived = rootView.findViewById(id);
      if (tvFilesReceived == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_size_received;
      TextView tvSizeReceived = rootView.findViewById(id);
      if (tvSizeReceived == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new ActivityMyDataReceiverBinding((ConstraintLayout) rootView, bannerLayout,
          progressBar, textView3, tvFilesReceived, tvPercentage, tvSizeReceived, view1);
    }
    // Reached only by a break, with id naming the first absent view. For example, a layout lacking
    // tv_percentage is reported under that name even if tv_size_received and view1 are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
