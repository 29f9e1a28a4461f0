/*
 * Holds typed references to the hotspot scanner screen's views: the banner container, a
 * ZXingScannerView from the me.dm7 scanner package, and a plain view. inflate builds the tree from
 * R.layout.activity_connection_hotspot_scanner and passes it to bind. bind checks the three IDs in
 * order before constructing the holder around the root ConstraintLayout.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityConnectionHotspotScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * The lookup result is assigned to this type without a check, so a view with R.id.scanner of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final ZXingScannerView scanner;

  @NonNull
  public final View view1;

  private ActivityConnectionHotspotScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull ZXingScannerView scanner,
      @NonNull View view1) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.scanner = scanner;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionHotspotScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionHotspotScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the parent's layout params
    // on the root. It also leaves a single place where the root gets attached.
    View root = inflater.inflate(R.layout.activity_connection_hotspot_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionHotspotScannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.scanner;
      ZXingScannerView scanner = rootView.findViewById(id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new ActivityConnectionHotspotScannerBinding((ConstraintLayout) rootView, bannerLayout,
          scanner, view1);
    }
    // This line is reached only through a break. If the banner and scanner exist but view1 does
    // not, id still equals R.id.view1 and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
