// Stand-in for androidx.viewbinding's ViewBinding (not served): what every binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding holds the views of one layout; getRoot() is the top view of that layout. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
