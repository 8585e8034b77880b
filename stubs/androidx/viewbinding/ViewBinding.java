// Stand-in for AndroidX View Binding's androidx.viewbinding.ViewBinding (not served by the registry).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
