/*
 * Binds the dialog_received layout: a root ConstraintLayout holding two Buttons and two TextViews
 * looked up by id. Instances come from bind, called directly or through inflate, and bind returns
 * only when all four views are present; otherwise it throws a NullPointerException carrying the
 * resource name of the first id not found.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class DialogReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogBtnDismiss;

  @NonNull
  public final Button dialogBtnYes;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTopText;

  /**
   * Both pairs share a type, dialogBtnDismiss with dialogBtnYes and dialogText with dialogTopText,
   * so only the argument order in bind keeps each field on the view found under its own id.
   */
  private DialogReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogBtnDismiss, @NonNull Button dialogBtnYes, @NonNull TextView dialogText,
      @NonNull TextView dialogTopText) {
    this.rootView = rootView;
    this.dialogBtnDismiss = dialogBtnDismiss;
    this.dialogBtnYes = dialogBtnYes;
    this.dialogText = dialogText;
    this.dialogTopText = dialogTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false; the caller must
    // place getRoot in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceivedBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip past the constructor call straight to the throw, with
    // id still set to the view being sought.
    missingId: {
      id = R.id.dialog_btn_dismiss;
      Button dialogBtnDismiss = rootView.findViewById(id);
      if (dialogBtnDismiss == null) {
        break missingId;
      }

      id = R.id.dialog_btn_yes;
      Button dialogBtnYes = rootView.findViewById(id);
      if (dialogBtnYes == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = rootView.findViewById(id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialog_top_text;
      TextView dialogTopText = rootView.findViewById(id);
      if (dialogTopText == null) {
        break missingId;
      }

      return new DialogReceivedBinding((ConstraintLayout) rootView, dialogBtnDismiss, dialogBtnYes,
          dialogText, dialogTopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
