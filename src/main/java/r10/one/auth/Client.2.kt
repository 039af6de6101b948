package r10.one.auth

import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.security.Key
import r10.one.auth.idtoken.IDToken
import r10.one.auth.idtoken.StandardClaim
import r10.one.auth.internal.HmacSha512
import r10.one.auth.internal.base64.base64UrlSafe

fun defaultClient(context: Context, block: DefaultClientBuilder.() -> Unit): Client =
  DefaultClientBuilder().apply { block() }.build(context)

// HMAC-SHA512 over "[claim:value,...]" of the selected claims, encoded as URL-safe base64.
fun IDToken.identifier(claims: Set<StandardClaim>, metadataKey: Key): String {
  // A claim that is absent or not a String becomes "name:null". The set's iteration order fixes
  // the text, so reordering changes every identifier.
  val concat = claims.joinToString(",") { "$it:${this.claims[it.toString()] as? String}" }
  val mac = HmacSha512(metadataKey).sign("[$concat]".toByteArray()).base64UrlSafe()
  return mac
}

/**
 * Builds the options once, then calls the member session with them.
 */
suspend fun Client.session(request: SessionRequest, activity: FragmentActivity, block: MediationOptionsBuilder.() -> Unit) {
  val mediationOptions = MediationOptionsBuilder().apply { block() }.build()
  this.session(request, activity, mediationOptions)
}
