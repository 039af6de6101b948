package r10.one.auth

@SessionRequestDsl
class ClientAssertionBuilder {
    lateinit var type: String
    lateinit var value: String

    fun build() = ClientAssertion(type, value)
}
