/*
 * Holds typed references to the views of the activity_display_data_main_screen layout, so callers
 * use fields instead of repeated findViewById calls. A caller either inflates the layout through
 * one of the inflate overloads, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up every required id under the root in a fixed order. It stops at the first
 * id that is absent and throws a NullPointerException naming it. When every id is present, it
 * calls the private constructor, which stores the views in public final fields, and getRoot
 * returns the same root typed as ConstraintLayout.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

/**
 * Instances exist only through bind, since the constructor is private, so every public field of a
 * returned object refers to a view that was found under the root. The fields are final and never
 * change after construction.
 */
public final class ActivityDisplayDataMainScreenBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; it is the same object passed to bind, narrowed to
   * ConstraintLayout by the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final CheckBox checkBoxApps;

  @NonNull
  public final CheckBox checkBoxAudios;

  @NonNull
  public final CheckBox checkBoxContacts;

  @NonNull
  public final CheckBox checkBoxFiles;

  @NonNull
  public final CheckBox checkBoxImages;

  /**
   * Unlike the other CheckBox fields, checkBoxMain has no ImageView, ConstraintLayout or TextView
   * fields with the same suffix.
   */
  @NonNull
  public final CheckBox checkBoxMain;

  @NonNull
  public final CheckBox checkBoxVideos;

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
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvApps;

  @NonNull
  public final TextView tvAppsSize;

  @NonNull
  public final TextView tvAudios;

  @NonNull
  public final TextView tvAudiosSize;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvContactsSize;

  @NonNull
  public final TextView tvFiles;

  @NonNull
  public final TextView tvFilesSize;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvImagesSize;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvVideos;

  @NonNull
  public final TextView tvVideosSize;

  /**
   * Bound to R.id.view. View fields follow for the apps, audios, contacts, files and videos
   * suffixes, but there is no viewImages, so code that walks the six suffixes cannot expect a View
   * for images.
   */
  @NonNull
  public final View view;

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
   * Performs no checks of its own and relies on bind having verified each lookup. The parameter
   * order must match the argument order of the single call in bind, because many parameters share
   * a type and a swap would still compile.
   */
  private ActivityDisplayDataMainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull Button btnTransfer,
      @NonNull CheckBox checkBoxApps, @NonNull CheckBox checkBoxAudios,
      @NonNull CheckBox checkBoxContacts, @NonNull CheckBox checkBoxFiles,
      @NonNull CheckBox checkBoxImages, @NonNull CheckBox checkBoxMain,
      @NonNull CheckBox checkBoxVideos, @NonNull ImageView ivApps, @NonNull ImageView ivAudios,
      @NonNull ImageView ivContacts, @NonNull ImageView ivFiles, @NonNull ImageView ivImages,
      @NonNull ImageView ivVideos, @NonNull ConstraintLayout layoutApps,
      @NonNull ConstraintLayout layoutAudios, @NonNull ConstraintLayout layoutContacts,
      @NonNull ConstraintLayout layoutFiles, @NonNull ConstraintLayout layoutImages,
      @NonNull ConstraintLayout layoutVideos, @NonNull ScrollView scrollView2, @NonNull TextView tvApps,
      @NonNull TextView tvAppsSize, @NonNull TextView tvAudios, @NonNull TextView tvAudiosSize,
      @NonNull TextView tvContacts, @NonNull TextView tvContactsSize, @NonNull TextView tvFiles,
      @NonNull TextView tvFilesSize, @NonNull TextView tvImages, @NonNull TextView tvImagesSize,
      @NonNull TextView tvTop, @NonNull TextView tvVideos, @NonNull TextView tvVideosSize,
      @NonNull View view, @NonNull View viewApps, @NonNull View viewAudios,
      @NonNull View viewContacts, @NonNull View viewFiles, @NonNull View viewVideos) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnTransfer = btnTransfer;
    this.checkBoxApps = checkBoxApps;
    this.checkBoxAudios = checkBoxAudios;
    this.checkBoxContacts = checkBoxContacts;
    this.checkBoxFiles = checkBoxFiles;
    this.checkBoxImages = checkBoxImages;
    this.checkBoxMain = checkBoxMain;
    this.checkBoxVideos = checkBoxVideos;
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
    this.scrollView2 = scrollView2;
    this.tvApps = tvApps;
    this.tvAppsSize = tvAppsSize;
    this.tvAudios = tvAudios;
    this.tvAudiosSize = tvAudiosSize;
    this.tvContacts = tvContacts;
    this.tvContactsSize = tvContactsSize;
    this.tvFiles = tvFiles;
    this.tvFilesSize = tvFilesSize;
    this.tvImages = tvImages;
    this.tvImagesSize = tvImagesSize;
    this.tvTop = tvTop;
    this.tvVideos = tvVideos;
    this.tvVideosSize = tvVideosSize;
    this.view = view;
    this.viewApps = viewApps;
    this.viewAudios = viewAudios;
    this.viewContacts = viewContacts;
    this.viewFiles = viewFiles;
    this.viewVideos = viewVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction; every public field is that root or one of its
    // descendants, since bind searched only under it.
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root has no parent to build layout parameters from,
   * and the result is left detached for the caller to add.
   */
  @NonNull
  public static ActivityDisplayDataMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayDataMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always false here, so inflate returns the layout root rather than the parent, and attachment
    // is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_display_data_main_screen, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView is called on null and
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a layout missing an id has already been added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere. It searches rootView and its descendants with
   * findViewById, which returns the first matching view, and returns a binding only when all
   * lookups succeed.
   */
  @NonNull
  public static ActivityDisplayDataMainScreenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // The return inside the block is the only normal exit; reaching the code after the block means
    // a break fired, and id then holds the absent id.
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      // Ids are checked in this fixed order, so only the first absent one is reported. For
      // example, if banner_layout is found but btn_transfer is not, the block exits here with id
      // equal to R.id.btn_transfer, and later ids such as checkBox_apps are never looked up.
      id = R.id.btn_transfer;
      Button btnTransfer = rootView.findViewById(id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.checkBox_apps;
      CheckBox checkBoxApps = rootView.findViewById(id);
      if (checkBoxApps == null) {
        break missingId;
      }

      id = R.id.checkBox_audios;
      CheckBox checkBoxAudios = rootView.findViewById(id);
      if (checkBoxAudios == null) {
        break missingId;
      }

      id = R.id.checkBox_contacts;
      CheckBox checkBoxContacts = rootView.findViewById(id);
      if (checkBoxContacts == null) {
        break missingId;
      }

      id = R.id.checkBox_files;
      CheckBox checkBoxFiles = rootView.findViewById(id);
      if (checkBoxFiles == null) {
        break missingId;
      }

      id = R.id.checkBox_images;
      CheckBox checkBoxImages = rootView.findViewById(id);
      if (checkBoxImages == null) {
        break missingId;
      }

      id = R.id.checkBox_main;
      CheckBox checkBoxMain = rootView.findViewById(id);
      if (checkBoxMain == null) {
        break missingId;
      }

      id = R.id.checkBox_videos;
      CheckBox checkBoxVideos = rootView.findViewById(id);
      if (checkBoxVideos == null) {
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

      // findViewById's generic result is cast to this ScrollView local, so a view of another type
      // carrying this id raises ClassCastException instead of the missing-id error.
      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_apps;
      TextView tvApps = rootView.findViewById(id);
      if (tvApps == null) {
        break missingId;
      }

      id = R.id.tv_apps_size;
      TextView tvAppsSize = rootView.findViewById(id);
      if (tvAppsSize == null) {
        break missingId;
      }

      id = R.id.tv_audios;
      TextView tvAudios = rootView.findViewById(id);
      if (tvAudios == null) {
        break missingId;
      }

      id = R.id.tv_audios_size;
      TextView tvAudiosSize = rootView.findViewById(id);
      if (tvAudiosSize == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = rootView.findViewById(id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_contacts_size;
      TextView tvContactsSize = rootView.findViewById(id);
      if (tvContactsSize == null) {
        break missingId;
      }

      id = R.id.tv_files;
      TextView tvFiles = rootView.findViewById(id);
      if (tvFiles == null) {
        break missingId;
      }

      id = R.id.tv_files_size;
      TextView tvFilesSize = rootView.findViewById(id);
      if (tvFilesSize == null) {
        break missingId;
      }

      id = R.id.tv_images;
      TextView tvImages = rootView.findViewById(id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tv_images_size;
      TextView tvImagesSize = rootView.findViewById(id);
      if (tvImagesSize == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_videos;
      TextView tvVideos = rootView.findViewById(id);
      if (tvVideos == null) {
        break missingId;
      }

      id = R.id.tv_videos_size;
      TextView tvVideosSize = rootView.findViewById(id);
      if (tvVideosSize == null) {
        break missingId;
      }

      // Plain View locals accept any view type with the id, so these last six lookups fail only
      // when the id is absent.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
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

      // Only reached when all lookups succeeded. The cast requires rootView itself to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown rather than the missing-id
      // error.
      return new ActivityDisplayDataMainScreenBinding((ConstraintLayout) rootView, bannerLayout,
          btnTransfer, checkBoxApps, checkBoxAudios, checkBoxContacts, checkBoxFiles,
          checkBoxImages, checkBoxMain, checkBoxVideos, ivApps, ivAudios, ivContacts, ivFiles,
          ivImages, ivVideos, layoutApps, layoutAudios, layoutContacts, layoutFiles, layoutImages,
          layoutVideos, scrollView2, tvApps, tvAppsSize, tvAudios, tvAudiosSize, tvContacts,
          tvContactsSize, tvFiles, tvFilesSize, tvImages, tvImagesSize, tvTop, tvVideos,
          tvVideosSize, view, viewApps, viewAudios, viewContacts, viewFiles, viewVideos);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching only a resource or inflation exception will not catch this
    // NullPointerException, which also propagates out of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
