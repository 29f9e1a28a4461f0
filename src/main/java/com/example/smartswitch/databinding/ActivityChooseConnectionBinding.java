/*
 * Wraps the choose-connection layout so its views are reached through typed fields. Either inflate
 * overload builds the view tree from R.layout.activity_choose_connection and passes it to bind.
 * bind looks up the banner, both icons and the text view, and only then does the private
 * constructor store them. getRoot hands back the top ConstraintLayout.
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

public final class ActivityChooseConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field, this is set once in the constructor and is never null, because bind
   * refuses to construct an instance while any lookup fails.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final ImageView ivHotspot;

  @NonNull
  public final ImageView ivWifiDirect;

  @NonNull
  public final TextView tv;

  private ActivityChooseConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull ImageView ivHotspot,
      @NonNull ImageView ivWifiDirect, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.ivHotspot = ivHotspot;
    this.ivWifiDirect = ivWifiDirect;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params. Attaching is done by hand
    // below, so the root is added once when attachToParent is true and not at all otherwise.
    View root = inflater.inflate(R.layout.activity_choose_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseConnectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.iv_hotspot;
      ImageView ivHotspot = rootView.findViewById(id);
      if (ivHotspot == null) {
        break missingId;
      }

      id = R.id.iv_wifiDirect;
      ImageView ivWifiDirect = rootView.findViewById(id);
      if (ivWifiDirect == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ActivityChooseConnectionBinding((ConstraintLayout) rootView, bannerLayout,
          ivHotspot, ivWifiDirect, tv);
    }
    // id was set just before the failed lookup, so it names that view. If only iv_wifiDirect is
    // absent, the message ends with a resource name of the form package:id/iv_wifiDirect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
