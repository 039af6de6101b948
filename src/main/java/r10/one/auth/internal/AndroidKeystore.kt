/*
 * Keeps secret byte keys for the SDK by encrypting each one under an AES-256 key that is imported
 * into the Android keystore. The ciphertext, the keystore alias and an authentication flag are
 * kept in a private preferences file. createKey writes all three, and byteArrayKey reads them back
 * and decrypts them with the keystore key. It also clears the master entries when the stored flag
 * no longer matches the requested one. The master key, the metadata key and the per-kid ephemeral
 * Ed25519 seeds all go through this pair, each under its own preference names, and the master and
 * metadata paths create a new key whenever none can be read.
 */
package r10.one.auth.internal

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import android.security.keystore.UserNotAuthenticatedException
import java.math.BigInteger
import java.security.Key
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal
import r10.one.auth.UserPresenceRequiredError
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.internal.base64.decodeBase64UrlSafe

internal object AndroidKeystore : SDKKeyStore {
    /**
     * Preference file that holds the aliases, ciphertexts and _require_auth flags; the four names
     * below are keys inside it.
     */
    private const val preferenceFileName = "r10.one.auth.master_key"
    private const val MasterKeyStoreEntryKey = "alias"
    private const val masterCryptoKey = "key"
    private const val metadataAlias = "metadata_alias"
    private const val metadataCryptoKey = "metadata_key"

    /**
     * The keystore is not loaded when it is created; each use calls load(null) first.
     */
    private val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")

    /**
     * Every cipher uses the same 12-byte IV and a 128-bit tag, so byteArrayKey can decrypt stored
     * ciphertext without an IV being stored beside it.
     */
    private val gcm = { mode: Int, key: Key ->
        val iv = ByteArray(12)
        iv.fill(9)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(mode, key, GCMParameterSpec(128, iv))
        cipher
    }

    private val ecb = { mode: Int, key: Key ->
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(mode, key)
        cipher
    }

    // Encrypts the secret with a fresh AES key kept in the Android keystore and stores the ciphertext in preferences
    val createKey = { c: Context, validityDuration: Int, timeoutActivated: Boolean,
                      keystoreEntryKey: String, cryptoKey: String, secretKey: SecretKey ->
        val sharedPreferences = c.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
        val cryptoBytes = secretKey.bytes
        val pk = base64UrlSafe(secretKey.pk.bytes)

        val keyGenerator = KeyGenerator.getInstance("AES")
        keyGenerator.init(256)
        val vaultKey = keyGenerator.generateKey()
        val encryptedCryptoKey = gcm(Cipher.ENCRYPT_MODE, vaultKey).doFinal(cryptoBytes)

        val keyProtection = KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)

        val keyguardManager = c.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        if (keyguardManager != null) {
            // Authentication rules are added only on a secure device; otherwise the key is
            // imported with no user-authentication requirement.
            if (keyguardManager.isDeviceSecure) {
                keyProtection.setUserAuthenticationRequired(timeoutActivated)

                // API 30 and above take the duration together with the allowed credential types;
                // older levels take only the duration in seconds.
                if (Build.VERSION.SDK_INT > 29) {
                    keyProtection
                        .setUserAuthenticationParameters(validityDuration, KeyProperties.AUTH_DEVICE_CREDENTIAL or KeyProperties.AUTH_BIOMETRIC_STRONG)
                } else
                    @Suppress("DEPRECATION")
                    keyProtection
                        .setUserAuthenticationValidityDurationSeconds(validityDuration)
            }

            // The alias is the base64url form of the public key bytes, so publicKey can recover
            // those bytes from the stored alias.
            val entry = KeyStore.SecretKeyEntry(vaultKey)

            with(keyStore) {
                load(null)
                setEntry(pk, entry, keyProtection.build())
            }

            // Writing happens only inside this branch. With no keyguard service nothing is stored
            // and the caller still gets the plaintext bytes, so masterKey then builds a new key on
            // every call.
            with(sharedPreferences.edit()) {
                putString(keystoreEntryKey, pk)
                putString(cryptoKey, base64UrlSafe(encryptedCryptoKey))
                // byteArrayKey compares this flag against the requested requirement on later
                // reads.
                putBoolean("${cryptoKey}_require_auth", timeoutActivated)
                apply()
            }
        }

        cryptoBytes
    }

    /**
     * The flag passed on is true only when the device is secure and timeoutActivated is false.
     * Example: on a secure device, a call with false reads a key stored with flag true. A later
     * call with true requests false, so the mismatch clears the master entries and a new SecretKey
     * replaces the old bytes.
     */
    override val masterKey = { c: Context, validityDuration: Int, timeoutActivated: Boolean ->
        val timeoutAuthenticationRequired = isDeviceSecured(c) && !timeoutActivated
        val secretKey = SecretKey()
        val bytes = byteArrayKey(
            c,
            MasterKeyStoreEntryKey,
            masterCryptoKey,
            timeoutAuthenticationRequired
        ) ?: createKey(
            c,
            validityDuration,
            timeoutAuthenticationRequired,
            MasterKeyStoreEntryKey,
            masterCryptoKey,
            secretKey
        )
        SecretKey(bytes)
    }

    /**
     * Returns null until a master key has been stored; otherwise it decodes the stored alias back
     * to the public key bytes it came from.
     */
    override val publicKey = { c: Context ->
        c.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).getString(MasterKeyStoreEntryKey, null)?.let {
            PublicKey(decodeBase64UrlSafe(it))
        }
    }

    /**
     * Returns null when the alias, the keystore key or the ciphertext is missing, when the flag
     * mismatches, or when the key was permanently invalidated. masterKey and getMetadataKey treat
     * null as a cue to create a new key.
     */
    private fun byteArrayKey(c: Context, keystoreEntryKey: String, cryptoKey: String, requireAuthentication: Boolean = false): ByteArray? {
        val sharedPreferences = c.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
        // A stored authentication requirement that differs from the requested one discards the keys
        if (sharedPreferences.contains("${cryptoKey}_require_auth")) {
            // invalidateKeys removes only the master alias and ciphertext, whichever cryptoKey was
            // checked, and the flag stays until createKey rewrites it.
            if (sharedPreferences.getBoolean("${cryptoKey}_require_auth", false) != requireAuthentication) {
                invalidateKeys(c)
                return null
            }
        }
        return try {
            sharedPreferences
                .getString(keystoreEntryKey, null)?.let {
                    keyStore.load(null)
                    val key = keyStore.getKey(it, null)

                    val encryptedKeyBytes = key?.let { k ->
                        sharedPreferences.getString(cryptoKey, null)?.let { s ->
                            decodeBase64UrlSafe(s)
                        }?.let { bytes ->
                            gcm(Cipher.DECRYPT_MODE, k).doFinal(bytes)
                        }
                    }
                    // This is a non-local return from byteArrayKey; when getString gives null, the
                    // let is skipped and the try yields null.
                    return encryptedKeyBytes
                }
        } catch (e: UserNotAuthenticatedException) {
            // A time-bound key used outside its validity window is rethrown as
            // UserPresenceRequiredError wrapping the cause, not reported as a missing key.
            throw UserPresenceRequiredError(e)
        } catch (e: KeyPermanentlyInvalidatedException) {
            // A key made unusable, for example by lock-screen changes, is treated as absent.
            null
        }
    }

    @Suppress("deprecation")
    private fun createKeyPairGeneratorSpec(context: Context, @Suppress("SameParameterValue") alias: String): KeyPairGeneratorSpec {
        val cal = Calendar.getInstance()
        val end = Calendar.getInstance()
        // Field 1 is Calendar.YEAR, so the end date is 100 years from now.
        end.add(1, 100)

        return KeyPairGeneratorSpec.Builder(context)
            .setAlias(alias)
            .setSubject(X500Principal(java.lang.String.format("CN=%s", alias)))
            .setSerialNumber(BigInteger.valueOf(1000000))
            .setStartDate(cal.time)
            .setEndDate(end.time)
            .build()
    }

    /**
     * The metadata key is stored with no authentication requirement and a zero validity duration.
     */
    private fun createMetadataKey(c: Context): ByteArray {
        val keyBytes = random(ByteArray(32))
        val secretKey = SecretKey(keyBytes)
        createKey(c, 0, false, metadataAlias, metadataCryptoKey, secretKey)
        return keyBytes
    }

    /**
     * False when the keyguard service is unavailable.
     */
    private fun isDeviceSecured(context: Context) = (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)?.isDeviceSecure == true

    /**
     * The 32-byte seed is what gets stored, not the key pair, under names built from the pair's
     * kid.
     */
    override fun createEd25519KeyPair(context: Context): Ed25519KeyPair {
        val secretKey = random(ByteArray(32))
        val keyPair = Ed25519KeyPair.generate(secretKey)
        createKey(context, 0, false, "alias_ephemeral_${keyPair.kid}", "key_ephemeral_${keyPair.kid}", SecretKey(secretKey))
        return keyPair
    }

    /**
     * Rebuilds the pair from the stored seed, reading with requireAuthentication false to match
     * how createEd25519KeyPair stored it.
     */
    override fun getEphemeralKey(kid: String, context: Context): Ed25519KeyPair? {
        val keyBytes = byteArrayKey(context, "alias_ephemeral_$kid", "key_ephemeral_$kid")
        return if (keyBytes != null) {
            Ed25519KeyPair.generate(keyBytes)
        } else {
            null
        }
    }

    /**
     * Uses the stored bytes or, when they are null, creates and stores a new 32-byte key.
     */
    override fun getMetadataKey(context: Context): Key {
        val bytes = byteArrayKey(context, metadataAlias, metadataCryptoKey) ?: createMetadataKey(context)
        return SecretKeySpec(bytes, "AES")
    }

    /**
     * Drops only the preference entries; the keystore entry and flag remain, but without the alias
     * getEphemeralKey returns null.
     */
    override fun invalidateEphemeralKey(context: Context, kid: String) {
        context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
            .edit()
            .remove("alias_ephemeral_$kid")
            .remove("key_ephemeral_$kid")
            .apply()
    }

    /**
     * Clears the master alias and ciphertext, so the next masterKey call creates and stores a new
     * key.
     */
    override fun invalidateKeys(context: Context) {
        context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
            .edit()
            .remove(MasterKeyStoreEntryKey)
            .remove(masterCryptoKey)
            .apply()
    }
}
