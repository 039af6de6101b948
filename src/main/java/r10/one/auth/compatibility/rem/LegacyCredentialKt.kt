/*
 * Migrates a credential from older login state. It reads a login flag and user ID from shared
 * preferences, then reads a stored user ID and token from EncryptedDataStore. It returns them only
 * if both are present and the IDs match. After a call that completes, both stores are cleared, so
 * later calls return null. A GeneralSecurityException yields null rather than an error.
 */
@file:JvmName("LegacyCredentialKt")

package r10.one.auth.compatibility.rem

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import r10.one.auth.LegacyCredential
import java.security.GeneralSecurityException

const val PREFS_FILE = "jp.co.valvilio.sdtd.user.login_state"
const val PROPERTY_USERID = "userId"
const val PROPERTY_LOGGEDIN = "loggedIn"
const val USER_ID = "u"
const val PASSWORD = "p"

suspend fun extractLegacyCredentials(context: Context): LegacyCredential? =
    withContext(Dispatchers.IO) {
        try {
            val prefs = context
                .getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

            val username = prefs.getString(PROPERTY_USERID, null)

            val credential = if (
                prefs.getBoolean(PROPERTY_LOGGEDIN, false)
                && !username.isNullOrEmpty()
            ) {
                val datastore = EncryptedDataStore(context, "user")

                val deviceUsername = datastore.get(USER_ID, null)
                val deviceToken = datastore.get(PASSWORD, null)

                val p = if (
                    deviceUsername != null
                    && deviceToken != null
                    && (deviceUsername == username)
                ) LegacyCredential(deviceUsername, deviceToken)
                else null

                // The datastore is cleared whether or not the IDs matched.
                datastore.clear()
                p
            } else null

            // Preferences are cleared even when no credential was found, which resets the
            // logged-in flag.
            prefs.edit().clear().apply()

            credential
        } catch (_: GeneralSecurityException) {
            null
        }
    }

suspend fun LegacyCredential.Companion.reap(context: Context): LegacyCredential? =
    extractLegacyCredentials(context)
