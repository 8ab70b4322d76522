/*
 * Contract for objects that expose one non-null root View.
 */
package app.binding.base;

import android.view.View;

import androidx.annotation.NonNull;

public interface HasRootView {

    @NonNull
    View getRoot();
}
