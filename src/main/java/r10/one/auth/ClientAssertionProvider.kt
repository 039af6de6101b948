/*
 * Holds a package and class name, a string config map and four key names, and can be serialized
 * with kotlinx.serialization or passed in Android parcels.
 */
package r10.one.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ClientAssertionProvider(
  val pkg: String,
  val cls: String,
  val config: Map<String, String>,
  val reqKey: String,
  val resKey: String,
  val configExtraKey: String,
  val clientAssertionExtraKey: String
) : Parcelable
