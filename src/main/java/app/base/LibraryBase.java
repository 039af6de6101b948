/*
 * Empty abstract base type whose annotation limits its use to its own library.
 */
package app.base;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class LibraryBase {
}
