/*
 * Binds the itemview_received_files layout to its root ConstraintLayout, a Button, an ImageView
 * and a TextView. Each inflate call builds a new tree and passes it to bind, which checks the
 * three ids in order and, before building any object, throws a NullPointerException naming the
 * first one missing.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class ItemviewReceivedFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button installBtn;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final TextView tvReceivedName;

  private ItemviewReceivedFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button installBtn, @NonNull ImageView ivData, @NonNull TextView tvReceivedName) {
    this.rootView = rootView;
    this.installBtn = installBtn;
    this.ivData = ivData;
    this.tvReceivedName = tvReceivedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewReceivedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false resolves the root's layout parameters against that
   * parent without adding the root to it; passing true adds the root at once and needs a non-null
   * parent.
   */
  @NonNull
  public static ItemviewReceivedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_received_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewReceivedFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.install_btn;
      Button installBtn = rootView.findViewById(id);
      if (installBtn == null) {
        break missingId;
      }

      id = R.id.iv_data;
      ImageView ivData = rootView.findViewById(id);
      if (ivData == null) {
        break missingId;
      }

      id = R.id.tv_received_name;
      TextView tvReceivedName = rootView.findViewById(id);
      if (tvReceivedName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; it is checked only here, after all
      // three lookups have passed.
      return new ItemviewReceivedFilesBinding((ConstraintLayout) rootView, installBtn, ivData,
          tvReceivedName);
    }
    // Example: with install_btn present but iv_data absent, the second break leaves id at
    // R.id.iv_data, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
