/*
 * Opt-in marker annotation: code that uses a property or class marked with it must opt in, and the
 * annotation is kept in compiled binaries but is not visible to reflection.
 */
package r10.one.auth

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.RequiresOptIn

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.CLASS)
@RequiresOptIn(message = "This API is internal. It may be changed in the future without notice.")
annotation class KtorClient
