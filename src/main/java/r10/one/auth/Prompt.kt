package r10.one.auth

/**
 * An OpenID Connect prompt value; toString gives the value sent in the prompt parameter.
 */
enum class Prompt(private val value: String) {
    NONE("none");

    override fun toString() = value
}
