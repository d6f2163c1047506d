/*
 * Binds a ConstraintLayout screen holding a toolbar and a WebView. bind looks up the two children
 * by id, toolbar first, and keeps both as fields along with the root. If either is absent, it
 * throws a NullPointerException carrying the missing id's full resource name.
 */
package app.ui.binding3;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.view.QueueToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final QueueToolbarView toolbar;

  @NonNull
  public final WebView webView;

  private WebViewScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull QueueToolbarView toolbar, @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout whose descendants include a toolbar view
   * and a WebView under these two ids.
   */
  @NonNull
  public static WebViewScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363262;
      QueueToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363354;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewScreenBinding((ConstraintLayout) rootView, toolbar, webView);
    }
    // If the toolbar is missing, the WebView is never looked up, and the message names the
    // toolbar's id, 2131363262.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
