// Stand-in for androidx.core.os.BundleCompat (core 1.6.0, pinned by the API 29 resources, lacks it): the typed getSerializable.
package androidx.core.os;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public final class BundleCompat {

    private BundleCompat() {
    }

    /**
     * Returns the value under key when it is of the given class, else null. From API 34 the
     * platform's typed getter does the check; before that the untyped getter is checked here.
     */
    @Nullable
    @SuppressWarnings("deprecation")
    public static <T extends Serializable> T getSerializable(@NonNull Bundle in, @Nullable String key,
                                                             @NonNull Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return in.getSerializable(key, clazz);
        }
        Serializable value = in.getSerializable(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }
}
