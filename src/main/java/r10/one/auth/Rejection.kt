/*
 * Lists required claim sets; uses RejectionSerializer instead of a generated serializer.
 */
package r10.one.auth

import kotlinx.serialization.Serializable

@PublicApi
@Serializable(with = RejectionSerializer::class)
class Rejection(
    val require: List<Require>? = null
)
