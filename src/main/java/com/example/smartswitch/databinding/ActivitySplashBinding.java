/*
 * Binds the activity_splash layout to its root ConstraintLayout and seven typed child views: a
 * LinearLayout, a Button, an ImageView, a ProgressBar and three TextViews. Callers either call
 * inflate, which creates the tree and passes its root to bind, or call bind on a tree that already
 * exists. bind resolves each id in order and builds the object only if every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Private, with bind as its only caller; the views are passed positionally, so tv1, tv2 and
   * tvPrivacyPolicy, all TextViews, must stay in the same order here and in that call.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull Button btnStart, @NonNull ImageView imageView,
      @NonNull ProgressBar progress, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnStart = btnStart;
    this.imageView = imageView;
    this.progress = progress;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Passing true requires a non-null parent, because the root is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      // The local's type fixes the cast of the lookup result, so a view under this id that is not
      // an ImageView throws ClassCastException rather than NullPointerException.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so this mixed-case id must match the layout exactly.
      id = R.id.tv_privacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, bannerLayout, btnStart,
          imageView, progress, tv1, tv2, tvPrivacyPolicy);
    }
    // Reachable only through a break; id still holds the failed lookup, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
