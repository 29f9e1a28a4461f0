/*
 * Binds the four required views of the activity_display_received_files layout to public final
 * fields. inflate inflates that layout and calls bind. bind finds banner_layout, recyclerView, tv
 * and view1 under the root in that order and throws a NullPointerException naming the first absent
 * id; otherwise it builds a binding whose getRoot returns the root as a ConstraintLayout.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class ActivityDisplayReceivedFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View view1;

  private ActivityDisplayReceivedFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tv,
      @NonNull View view1) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayReceivedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayReceivedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that the layout root, not parent, is returned. An
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_display_received_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayReceivedFilesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Assigning to a RecyclerView local casts the found view, so a view of another type with
      // this id throws ClassCastException rather than being reported as missing.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast needs the root passed in to be a ConstraintLayout; a root of another type fails
      // here after every lookup has succeeded.
      return new ActivityDisplayReceivedFilesBinding((ConstraintLayout) rootView, bannerLayout,
          recyclerView, tv, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
