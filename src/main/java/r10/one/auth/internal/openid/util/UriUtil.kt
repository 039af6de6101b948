package r10.one.auth.internal.openid.util

import android.net.Uri
import java.net.URLEncoder

object UriUtil {
  /**
   * Null and empty text give null.
   */
  fun parseUriIfAvailable(uri: String?): Uri? = if (uri.isNullOrEmpty()) null else Uri.parse(uri)

  fun formUrlEncode(parameters: Map<String, String>): String =
      parameters.entries.joinToString("&") {
        URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
      }
}
