/*
 * Sends a legacy user ID and password as a signed JSON POST to a credential-encryption endpoint
 * and decodes the reply into a CredentialEncryptionResponse. encryptCredentials moves the work
 * onto the IO dispatcher and calls requestEncryption, which resolves the endpoint, builds the
 * body, signs it with EphemeralKey and posts it. A null result means no endpoint could be
 * resolved, while HTTP error responses surface as ServerError.
 */
package r10.one.auth

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.ServiceConfigurationDocumentModel
import r10.one.auth.network.throwIfError

class LegacyCredentialEncryptionService(
    private val serviceConfiguration: ServiceConfiguration,
    private val clientId: String,
    private val httpClient: HttpClient,
) {
    private fun getCredentialEncryptionEndPoint() : String? {
        // Document-model configurations take the endpoint from catConfiguration, so a missing
        // catConfiguration or endpoint yields null; any other configuration derives it from
        // tokenAuthority, so an authority T gives T/api/v1/encrypt_credential.
        return when (val config = serviceConfiguration) {
            is ServiceConfigurationDocumentModel -> {
               config.catConfiguration?.credentialEncryptionEndpoint
            }
            else -> {
                "${serviceConfiguration.tokenAuthority}/api/v1/encrypt_credential"
            }
        }
    }

    private suspend fun requestEncryption(
        legacyCredential: LegacyCredential,
        ed25519KeyPair: Ed25519KeyPair
    ): CredentialEncryptionResponse? {
        // With no endpoint, the method returns null before anything is built or sent.
        val endPoint = getCredentialEncryptionEndPoint() ?: return null
        try {
            val bodyContent = buildJsonObject {
                put("username", legacyCredential.userId)
                put("password", legacyCredential.password)
            }.toString()

            // The signature covers the exact body string and endpoint that are sent, so neither
            // may change after this point without recomputing it.
            val requestSignature = EphemeralKey.getSignature(
                clientId,
                ed25519KeyPair,
                "application/json",
                bodyContent,
                endPoint,
            )

            val request = HttpRequestBuilder().apply {
                url(endPoint)
                header(HttpHeaders.Authorization, requestSignature)
                contentType(ContentType.Application.Json)
                setBody(bodyContent)
                method = HttpMethod.Post
            }
            val result = HttpStatement(request, httpClient).execute()
            val responseText = result.throwIfError().bodyAsText()
            return Json.decodeFromString(CredentialEncryptionResponse.serializer(), responseText)
        } catch (e: Exception) {
            // A Ktor ResponseException becomes a ServerError carrying the HTTP status code; every
            // other exception, including a JSON decoding failure, is rethrown unchanged.
            when (e) {
                is ResponseException -> throw ServerError(
                    e.response.status.value,
                    error = "Failed to process legacy credential request"
                )
                else -> throw e
            }
        }
    }

    suspend fun encryptCredentials(
        credential: LegacyCredential,
        keyPair: Ed25519KeyPair
    ): CredentialEncryptionResponse? {
        // The request runs on Dispatchers.IO, so callers may invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            return@withContext requestEncryption(
                credential,
                keyPair
            )
        }
    }
}
