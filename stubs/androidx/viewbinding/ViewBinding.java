// Stand-in for androidx.databinding:viewbinding, which no registry here serves: the members the generated bindings use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
