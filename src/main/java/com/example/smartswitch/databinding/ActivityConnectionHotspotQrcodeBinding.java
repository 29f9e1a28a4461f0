/*
 * Gives typed access to the views of the hotspot QR-code screen: a banner container, an image
 * view, three text views and a plain view. The inflate overloads create the view tree from
 * R.layout.activity_connection_hotspot_qrcode and delegate to bind. bind resolves all six children
 * by ID and only then builds the holder around the root ConstraintLayout, which getRoot returns.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class ActivityConnectionHotspotQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  /**
   * This field is declared as a plain View, so only View methods are available on it. bind accepts
   * whatever view type carries R.id.view1.
   */
  @NonNull
  public final View view1;

  private ActivityConnectionHotspotQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull ImageView ivCode, @NonNull TextView textView,
      @NonNull TextView tvBottom, @NonNull TextView tvTop, @NonNull View view1) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.ivCode = ivCode;
    this.textView = textView;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionHotspotQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_
    // attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionHotspotQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connection_hotspot_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionHotspotQrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each break jumps past the return to the error path below, with id still naming the lookup
    // that failed. Control reaches the constructor only when all six lookups succeed.
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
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

      // If the layout's top element is not a ConstraintLayout, this throws ClassCastException
      // rather than the missing-view error.
      return new ActivityConnectionHotspotQrcodeBinding((ConstraintLayout) rootView, bannerLayout,
          ivCode, textView, tvBottom, tvTop, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
