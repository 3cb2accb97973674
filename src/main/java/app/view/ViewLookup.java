/*
 * Java wrapper around ViewBindings.findChildViewById, used by binding classes to find views inside
 * a layout.
 */
package app.view;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id below root, or null.
 */
public final class ViewLookup {
  public static View findChildView(View root, int id) {
    return ViewBindings.findChildViewById(root, id);
  }
}
