/*
 * Binds the Wi-Fi Direct connection screen: a banner container, a floating refresh button, a
 * RecyclerView and a plain view. The inflate path loads R.layout.activity_connection_wifi_direct
 * and calls bind, which resolves the four children by ID. bind constructs the holder only when
 * every one is found; otherwise it throws with the missing ID's resource name.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityConnectionWifiDirectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final FloatingActionButton btnRefresh;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvWifiDirect;

  @NonNull
  public final View view1;

  private ActivityConnectionWifiDirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull FloatingActionButton btnRefresh,
      @NonNull RecyclerView rvWifiDirect, @NonNull View view1) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnRefresh = btnRefresh;
    this.rvWifiDirect = rvWifiDirect;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionWifiDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionWifiDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the root's layout attributes against
    // the parent's type. attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.activity_connection_wifi_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionWifiDirectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block gives every failed lookup one shared error path. Order matters only for
    // which ID is reported when several are missing: the first in this sequence wins.
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      FloatingActionButton btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.rv_wifi_direct;
      RecyclerView rvWifiDirect = rootView.findViewById(id);
      if (rvWifiDirect == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws and the constructor is
      // never reached.
      return new ActivityConnectionWifiDirectBinding((ConstraintLayout) rootView, bannerLayout,
          btnRefresh, rvWifiDirect, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
