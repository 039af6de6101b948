/*
 * Turns a backend JSON reply into an ArtifactResponse. The text is first decoded into the
 * serializable JsonModel. toArtifactResponse then copies the artifacts, backend response and
 * subjects, and attaches the ArtifactRequest that produced the reply.
 */
package r10.one.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import r10.one.auth.internal.JsonKeys

data class ArtifactResponse(
    internal val artifacts: JsonObject,
    internal val backendResponse: JsonObject?,
    internal val subjects: List<String>?,
    internal val artifactRequest: ArtifactRequest,
) {

    companion object {
        fun fromJson(
            json: String,
            artifactRequest: ArtifactRequest,
        ): ArtifactResponse =
            JsonKeys.ignoreUnknownKeys.decodeFromString(JsonModel.serializer(), json)
                .toArtifactResponse(artifactRequest)
    }

    /**
     * backend_response and subjects default to null when absent, so artifacts is the only key the
     * input must contain.
     */
    @Serializable
    data class JsonModel(
        @SerialName("artifacts")
        val artifacts: JsonObject,
        @SerialName("backend_response")
        val backendResponse: JsonObject? = null,
        @SerialName("subjects")
        val subjects: List<String>? = null,
    ) {
        fun toArtifactResponse(artifactRequest: ArtifactRequest) = ArtifactResponse(
            artifacts,
            backendResponse,
            subjects,
            artifactRequest
        )
    }
}
