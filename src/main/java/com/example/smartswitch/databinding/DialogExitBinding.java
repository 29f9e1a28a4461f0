/*
 * Binds the dialog_exit layout to its root ConstraintLayout and five children, three Buttons and
 * two TextViews, found under the ids no, rate, textView, textView2 and yes. inflate creates the
 * tree and defers to bind, while bind can also wrap a tree inflated elsewhere. The object is
 * constructed only after every id resolves; otherwise the first one missing, in the order bind
 * checks them, is named in a NullPointerException.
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

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button no;

  @NonNull
  public final Button rate;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Button yes;

  /**
   * The three Button parameters are interleaved with the TextViews, so the positional call in bind
   * must keep this exact order or each Button field would reference a different button.
   */
  private DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull Button no,
      @NonNull Button rate, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.no = no;
    this.rate = rate;
    this.textView = textView;
    this.textView2 = textView2;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root itself; a non-null parent only
    // supplies layout parameters unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no;
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.rate;
      Button rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new DialogExitBinding((ConstraintLayout) rootView, no, rate, textView, textView2, yes);
    }
    // Example: a layout lacking rate stops at the second step, leaving id at R.id.rate for this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
