// Stands in for androidx.viewbinding.ViewBinding (the view-binding runtime interface, not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    /** The root view of the bound layout. */
    @NonNull
    View getRoot();
}
