/*
 * Inflates a detached layout whose root is a LinearLayout and binds two required children: a
 * nested ImageTextBinding built from the include view and a LinearLayout named content. inflate
 * looks them up in order, and the first missing one ends it with a NullPointerException naming
 * that resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageTextBinding include;

  @NonNull
  public final LinearLayout content;

  private ContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageTextBinding include,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.include = include;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, unattached, so the
    // caller has to add getRoot() to a hierarchy.
    View rootView = inflater.inflate(2131558475, null, false);
    int id;
    missingId: {
      id = 2131362177;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is passed to ImageTextBinding.bind, which does its own lookups inside
      // that view.
      ImageTextBinding binding_include = ImageTextBinding.bind(include);

      id = 2131362913;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new ContainerBinding((LinearLayout) rootView, binding_include, content);
    }
    // id still holds the value set before the failed lookup: if include is found but content is
    // not, it is 2131362913, so the message names content's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
