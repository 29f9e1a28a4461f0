/*
 * Holds typed references to the root ConstraintLayout of the activity_my_data_sending layout and
 * to 33 of its descendant views, so callers read fields instead of calling findViewById
 * themselves. A caller gets an instance from inflate, which builds the view tree and then
 * delegates to bind, or from bind alone when the tree already exists. bind looks up each view by
 * its R.id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Every field is final, so an instance never changes after construction.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class ActivityMyDataSendingBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the view it receives to this type, so
   * the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivApps;

  @NonNull
  public final ImageView ivAudios;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivFiles;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final ImageView ivVideos;

  @NonNull
  public final ConstraintLayout layoutApps;

  @NonNull
  public final ConstraintLayout layoutAudios;

  @NonNull
  public final ConstraintLayout layoutContacts;

  @NonNull
  public final ConstraintLayout layoutFiles;

  @NonNull
  public final ConstraintLayout layoutImages;

  @NonNull
  public final ConstraintLayout layoutVideos;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvApps;

  @NonNull
  public final TextView tvAudios;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvFiles;

  @NonNull
  public final TextView tvFilesSent;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvTotalDataSend;

  @NonNull
  public final TextView tvVideos;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewApps;

  @NonNull
  public final View viewAudios;

  @NonNull
  public final View viewContacts;

  @NonNull
  public final View viewFiles;

  @NonNull
  public final View viewVideos;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every view
   * has been found. Arguments are positional and many share a type, so swapping two TextViews or
   * Views in the call from bind would still compile and point fields at the wrong widgets.
   */
  private ActivityMyDataSendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull Button btnCancel, @NonNull ImageView ivApps,
      @NonNull ImageView ivAudios, @NonNull ImageView ivContacts, @NonNull ImageView ivFiles,
      @NonNull ImageView ivImages, @NonNull ImageView ivVideos,
      @NonNull ConstraintLayout layoutApps, @NonNull ConstraintLayout layoutAudios,
      @NonNull ConstraintLayout layoutContacts, @NonNull ConstraintLayout layoutFiles,
      @NonNull ConstraintLayout layoutImages, @NonNull ConstraintLayout layoutVideos,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView2, @NonNull TextView textView3,
      @NonNull TextView tvApps, @NonNull TextView tvAudios, @NonNull TextView tvContacts,
      @NonNull TextView tvFiles, @NonNull TextView tvFilesSent, @NonNull TextView tvImages,
      @NonNull TextView tvPercentage, @NonNull TextView tvTotalDataSend,
      @NonNull TextView tvVideos, @NonNull View view, @NonNull View view1,
      @NonNull View viewApps, @NonNull View viewAudios, @NonNull View viewContacts,
      @NonNull View viewFiles, @NonNull View viewVideos) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnCancel = btnCancel;
    this.ivApps = ivApps;
    this.ivAudios = ivAudios;
    this.ivContacts = ivContacts;
    this.ivFiles = ivFiles;
    this.ivImages = ivImages;
    this.ivVideos = ivVideos;
    this.layoutApps = layoutApps;
    this.layoutAudios = layoutAudios;
    this.layoutContacts = layoutContacts;
    this.layoutFiles = layoutFiles;
    this.layoutImages = layoutImages;
    this.layoutVideos = layoutVideos;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.textView3 = textView3;
    this.tvApps = tvApps;
    this.tvAudios = tvAudios;
    this.tvContacts = tvContacts;
    this.tvFiles = tvFiles;
    this.tvFilesSent = tvFilesSent;
    this.tvImages = tvImages;
    this.tvPercentage = tvPercentage;
    this.tvTotalDataSend = tvTotalDataSend;
    this.tvVideos = tvVideos;
    this.view = view;
    this.view1 = view1;
    this.viewApps = viewApps;
    this.viewAudios = viewAudios;
    this.viewContacts = viewContacts;
    this.viewFiles = viewFiles;
    this.viewVideos = viewVideos;
  }

  /**
   * Returns the same view passed to bind; attach this to the screen rather than inflating the
   * layout again, because the fields point only into this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so LayoutInflater has
   * no container to build layout parameters for the root until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMyDataSendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDataSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies layout parameters, and attaching is done by hand
    // below so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_my_data_sending, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyDataSendingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup for the message below.
    int id;
    // Each step sets id before its lookup and breaks out of this block on null; the block ends in
    // a return, so the throw below is reached only through a break. When several views are
    // missing, only the first one in this order is reported.
    missingId: {
      id = R.id.banner_layout;
      // findViewById searches rootView and all its descendants; its generic result is cast to the
      // declared local type, so a view of another class under this id throws ClassCastException
      // instead of reaching the null check.
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_apps;
      ImageView ivApps = rootView.findViewById(id);
      if (ivApps == null) {
        break missingId;
      }

      id = R.id.iv_audios;
      ImageView ivAudios = rootView.findViewById(id);
      if (ivAudios == null) {
        break missingId;
      }

      id = R.id.iv_contacts;
      ImageView ivContacts = rootView.findViewById(id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_files;
      ImageView ivFiles = rootView.findViewById(id);
      if (ivFiles == null) {
        break missingId;
      }

      id = R.id.iv_images;
      ImageView ivImages = rootView.findViewById(id);
      if (ivImages == null) {
        break missingId;
      }

      id = R.id.iv_videos;
      ImageView ivVideos = rootView.findViewById(id);
      if (ivVideos == null) {
        break missingId;
      }

      id = R.id.layout_apps;
      ConstraintLayout layoutApps = rootView.findViewById(id);
      if (layoutApps == null) {
        break missingId;
      }

      id = R.id.layout_audios;
      ConstraintLayout layoutAudios = rootView.findViewById(id);
      if (layoutAudios == null) {
        break missingId;
      }

      id = R.id.layout_contacts;
      ConstraintLayout layoutContacts = rootView.findViewById(id);
      if (layoutContacts == null) {
        break missingId;
      }

      id = R.id.layout_files;
      ConstraintLayout layoutFiles = rootView.findViewById(id);
      if (layoutFiles == null) {
        break missingId;
      }

      id = R.id.layout_images;
      ConstraintLayout layoutImages = rootView.findViewById(id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layout_videos;
      ConstraintLayout layoutVideos = rootView.findViewById(id);
      if (layoutVideos == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_apps;
      TextView tvApps = rootView.findViewById(id);
      if (tvApps == null) {
        break missingId;
      }

      id = R.id.tv_audios;
      TextView tvAudios = rootView.findViewById(id);
      if (tvAudios == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = rootView.findViewById(id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_files;
      TextView tvFiles = rootView.findViewById(id);
      if (tvFiles == null) {
        break missingId;
      }

      id = R.id.tv_files_sent;
      TextView tvFilesSent = rootView.findViewById(id);
      if (tvFilesSent == null) {
        break missingId;
      }

      id = R.id.tv_images;
      TextView tvImages = rootView.findViewById(id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so this mixed-case id must match the layout exactly.
      id = R.id.tv_totalData_send;
      TextView tvTotalDataSend = rootView.findViewById(id);
      if (tvTotalDataSend == null) {
        break missingId;
      }

      id = R.id.tv_videos;
      TextView tvVideos = rootView.findViewById(id);
      if (tvVideos == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_apps;
      View viewApps = rootView.findViewById(id);
      if (viewApps == null) {
        break missingId;
      }

      id = R.id.view_audios;
      View viewAudios = rootView.findViewById(id);
      if (viewAudios == null) {
        break missingId;
      }

      id = R.id.view_contacts;
      View viewContacts = rootView.findViewById(id);
      if (viewContacts == null) {
        break missingId;
      }

      id = R.id.view_files;
      View viewFiles = rootView.findViewById(id);
      if (viewFiles == null) {
        break missingId;
      }

      id = R.id.view_videos;
      View viewVideos = rootView.findViewById(id);
      if (viewVideos == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeed; the cast of rootView is checked only here, so a
      // root of another type passes every lookup and then fails with ClassCastException.
      return new ActivityMyDataSendingBinding((ConstraintLayout) rootView, bannerLayout, btnCancel,
          ivApps, ivAudios, ivContacts, ivFiles, ivImages, ivVideos, layoutApps, layoutAudios,
          layoutContacts, layoutFiles, layoutImages, layoutVideos, progressBar, scrollView2,
          textView3, tvApps, tvAudios, tvContacts, tvFiles, tvFilesSent, tvImages, tvPercentage,
          tvTotalDataSend, tvVideos, view, view1, viewApps, viewAudios, viewContacts, viewFiles,
          viewVideos);
    }
    // Turns the numeric id into its full resource name (package:id/entry); for example, a layout
    // lacking btn_cancel stops at the second lookup and reports that name. This local shares its
    // name with the label, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced, so callers that want to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
