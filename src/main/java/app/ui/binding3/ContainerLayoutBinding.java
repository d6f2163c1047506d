/*
 * Inflates a layout resource and binds its root plus its one required child, a
 * FragmentContainerView exposed as navHostFragment; if that child is missing, inflate throws
 * NullPointerException naming its resource.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerLayoutBinding
  implements ViewBinding
{
  public final ConstraintLayout rootView;
  public final FragmentContainerView navHostFragment;

  public static ContainerLayoutBinding inflate(LayoutInflater paramLayoutInflater)
  {
    // With a null parent and attachToRoot false, the new tree stays detached and gets no layout
    // params from a parent, so the caller must add getRoot to a hierarchy itself.
    View localView = paramLayoutInflater.inflate(2131558435, null, false);

    int i = 2131362626;
    FragmentContainerView localFragmentContainerView = (FragmentContainerView)ViewBindings.findChildViewById(localView, i);
    if (localFragmentContainerView != null) {
      return new ContainerLayoutBinding((ConstraintLayout)localView, localFragmentContainerView);
    }
    String resourceName = localView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot()
  {
    return rootView;
  }

  private ContainerLayoutBinding(ConstraintLayout paramConstraintLayout, FragmentContainerView paramFragmentContainerView)
  {
    rootView = paramConstraintLayout;
    navHostFragment = paramFragmentContainerView;
  }
}
