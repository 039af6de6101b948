/*
 * Decodes a service configuration document with kotlinx.serialization, mapping its snake_case JSON
 * keys onto the ServiceConfiguration properties; issuer and the three endpoints are required,
 * while every other field defaults to null when its key is absent.
 */
package r10.one.auth.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import r10.one.auth.CatConfiguration
import r10.one.auth.ServiceConfiguration

/**
 * tokenAuthority and catConfiguration are var, so they can be set after decoding; catConfiguration
 * has no SerialName, so it is read and written under its own property name.
 */
@Serializable
data class ServiceConfigurationDocumentModel(
    @SerialName("issuer")
    override val issuer: String,

    @SerialName("authorization_endpoint")
    override val authorizationEndpoint: String,

    @SerialName("token_endpoint")
    override val tokenEndpoint: String,

    @SerialName("revocation_endpoint")
    override val revocationEndpoint: String,

    @SerialName("token_authority_uri")
    override var tokenAuthority: String? = null,

    internal var catConfiguration: CatConfiguration? = null,

    @SerialName("scopes_supported")
    override val supportedScopes: Set<String>? = null,

    @SerialName("claims_supported")
    override val supportedClaims: Set<String>? = null,

    @SerialName("ui_locales_supported")
    override val supportedUILocales: Set<String>? = null
) : ServiceConfiguration
