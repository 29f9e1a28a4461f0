/*
 * Gives typed access to the inner data display screen: a banner container, a main check box, a
 * RecyclerView, a top text view and a plain view. Either inflate overload passes its result to
 * bind, which looks each view up under the root by ID. bind then passes them all to the private
 * constructor, and getRoot exposes that root ConstraintLayout.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class ActivityDisplayDataInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * The check box is only referenced here; this class sets no listener or checked state, so the
   * layout's initial state stands until a caller changes it.
   */
  @NonNull
  public final CheckBox checkBoxMain;

  @NonNull
  public final RecyclerView rvInnerScreen;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View view1;

  private ActivityDisplayDataInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull CheckBox checkBoxMain,
      @NonNull RecyclerView rvInnerScreen, @NonNull TextView tvTop, @NonNull View view1) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.checkBoxMain = checkBoxMain;
    this.rvInnerScreen = rvInnerScreen;
    this.tvTop = tvTop;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayDataInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayDataInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_display_data_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayDataInnerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.checkBox_main;
      CheckBox checkBoxMain = rootView.findViewById(id);
      if (checkBoxMain == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so each child may sit at any depth in
      // the layout, not only directly under the root.
      id = R.id.rv_inner_screen;
      RecyclerView rvInnerScreen = rootView.findViewById(id);
      if (rvInnerScreen == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new ActivityDisplayDataInnerBinding((ConstraintLayout) rootView, bannerLayout,
          checkBoxMain, rvInnerScreen, tvTop, view1);
    }
    // For example, with banner_layout and checkBox_main present but rv_inner_screen absent,
    // control breaks here with id equal to R.id.rv_inner_screen. That ID is turned into its name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
