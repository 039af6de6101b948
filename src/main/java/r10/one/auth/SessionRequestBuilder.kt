package r10.one.auth

@SessionRequestDsl
class SessionRequestBuilder {
    private var clientAssertionProvider: ClientAssertionProvider? = null

    var requiredUserInfo: Set<String>? = null

    fun clientAssertionProvider(block: ClientAssertionProviderBuilder.() -> Unit) {
        clientAssertionProvider = ClientAssertionProviderBuilder().apply(block).build()
    }

    fun build() = SessionRequest(
        clientAssertionProvider = clientAssertionProvider,
        requiredUserInfo = requiredUserInfo,
    )
}

fun sessionRequest(block: SessionRequestBuilder.() -> Unit): SessionRequest =
    SessionRequestBuilder().apply(block).build()
