package app.binding.base;

import androidx.viewbinding.ViewBinding;

/**
 * The interface the binding classes implement: gives the root view of the inflated layout.
 */
public interface c_2 extends ViewBinding {
}
