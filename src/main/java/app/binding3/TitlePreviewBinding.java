/*
 * Inflates the title_preview layout into a given AccessoryView, attaches it there, and binds four
 * required children. parent is non-null and receives the new root, so the caller gets a binding
 * whose getRoot is already a child of that AccessoryView.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.expandabletextview.ExpandableTextView;
import co.jaltavo.app.core.ui.titlepreview.TitlePreviewAddedBy;
import co.jaltavo.app.core.ui.titlepreview.TitlePreviewCommunityComments;
import co.jaltavo.app.feature.updates.R;
import co.jaltavo.app.feature.updates.ui.views.AccessoryView;

public final class TitlePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitlePreviewAddedBy addedBy;

  @NonNull
  public final TitlePreviewCommunityComments communityComments;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandableTextView expandableTextView;

  private TitlePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitlePreviewAddedBy addedBy,
      @NonNull TitlePreviewCommunityComments communityComments, @NonNull View divider,
      @NonNull ExpandableTextView expandableTextView) {
    this.rootView = rootView;
    this.addedBy = addedBy;
    this.communityComments = communityComments;
    this.divider = divider;
    this.expandableTextView = expandableTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull AccessoryView parent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters of
    // parent's type for the root, while still returning the root itself rather than parent.
    View rootView = inflater.inflate(R.layout.title_preview, parent, false);
    // Attaching happens before the lookups, so if a lookup fails the exception is thrown with the
    // new root already inside parent.
    parent.addView(rootView);
    int id;
    missingId: {
      id = R.id.added_by;
      TitlePreviewAddedBy addedBy = ViewBindings.findChildViewById(rootView, id);
      if (addedBy == null) {
        break missingId;
      }

      // Each lookup assigns id first, so after a break id names the view that was not found, for
      // example community_comments if only that view is absent.
      id = R.id.community_comments;
      TitlePreviewCommunityComments communityComments = ViewBindings.findChildViewById(rootView, id);
      if (communityComments == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandable_text_view;
      ExpandableTextView expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a different root type in the layout throws
      // ClassCastException here.
      return new TitlePreviewBinding((ConstraintLayout) rootView, addedBy, communityComments,
          divider, expandableTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
