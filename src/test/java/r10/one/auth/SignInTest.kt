package r10.one.auth

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.browser.customtabs.CustomTabsService
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import devices.keystore.AndroidKeyStoreStandIn
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.Base64
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.AndroidKeystore
import r10.one.auth.internal.openid.authorization.AuthorizationException
import r10.one.auth.internal.openid.authorization.AuthorizationManagementActivity
import r10.one.auth.internal.openid.authorization.AuthorizationRequest
import r10.one.auth.internal.openid.authorization.AuthorizationResponse
import r10.one.auth.internal.openid.authorization.AuthorizationServiceConfiguration
import r10.one.auth.internal.openid.authorization.RedirectUriReceiverActivity
import r10.one.auth.network.throwIfError
import server.signin.SignInServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: SignInServer
    private lateinit var client: Client

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = SignInServer.start(0)
        client = newClient()
    }

    @After
    fun tearDown() = server.stop()

    private fun newClient() = defaultClient(context) {
        serviceUrl = server.baseUrl()
        clientId = CLIENT
    }

    private fun <T> expect(type: Class<out Throwable>, block: suspend () -> T) {
        try {
            runBlocking { block() }
        } catch (e: Throwable) {
            assertTrue("$e", type.isInstance(e))
            return
        }
        throw AssertionError("expected ${type.simpleName}")
    }

    /**
     * Goes through the sign-in page as the browser would (the stand-in redirects at once) and
     * returns the redirect as the SDK hands it to its token request service.
     */
    private fun authorize(responseType: String = "code"): Intent {
        val config = runBlocking { ServiceConfiguration.from(server.baseUrl()) }
        val request = AuthorizationRequest.Builder(
            AuthorizationServiceConfiguration(Uri.parse(config.authorizationEndpoint), Uri.parse(config.tokenEndpoint)),
            CLIENT, responseType, Uri.parse("${context.packageName}://localhost/oauth-callback")
        ).build()
        val connection = URL(request.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        if (redirect.getQueryParameter("error") != null) return AuthorizationException.fromOAuthRedirect(redirect).toIntent()
        return AuthorizationResponse.Builder(request).fromUri(redirect).build().toIntent()
    }

    /**
     * Runs TokenRequestService on a redirect and returns the reply it sends to the app.
     */
    private fun tokenRequest(redirect: Intent, kid: String = AndroidKeystore.createEd25519KeyPair(context).kid): Intent {
        val complete = PendingIntent.getActivity(context, 0, Intent(context, Activity::class.java), PendingIntent.FLAG_MUTABLE)
        val intent = Intent(context, TokenRequestService::class.java).putExtras(redirect)
            .putExtra(TokenRequestService.KEY_CLIENT_ID, CLIENT)
            .putExtra(TokenRequestService.KEY_EPHEMERAL_KID, kid)
            .putExtra(TokenRequestService.KEY_PENDING_INTENT, complete)
            .putExtra("json", Json.encodeToString(SessionRequest.serializer(), SessionRequest()))
        return reply(intent)
    }

    private fun reply(serviceIntent: Intent): Intent {
        Robolectric.buildService(TokenRequestService::class.java, serviceIntent).create().startCommand(0, 1)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(context as Application).nextStartedActivity?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("the token request service sent no reply")
    }

    private fun signIn(): PendingSession = tokenRequest(authorize()).pendingSession!!

    @Test
    fun browserSignInCompletesThroughThePendingSession() = runBlocking {
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        val packages = shadowOf(context.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = browser.packageName; versionName = "1" })
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("https")
        })
        shadowOf(context as Application).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        expect(MediationRequiredError::class.java) { client.session(SessionRequest()) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        client.session(SessionRequest(), activity) {
            complete = PendingIntent.getActivity(context, 0, Intent(context, Activity::class.java), PendingIntent.FLAG_MUTABLE)
        }
        val management = Robolectric.buildActivity(
            AuthorizationManagementActivity::class.java, shadowOf(activity).nextStartedActivity
        ).setup()
        val page = shadowOf(management.get()).nextStartedActivity
        assertEquals(browser.packageName, page.`package`)
        val connection = URL(page.dataString).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = Robolectric.buildActivity(
            RedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")))
        ).create().get()
        management.pause().newIntent(shadowOf(redirect).nextStartedActivity).resume()
        val pending = reply(shadowOf(context as Application).nextStartedService).pendingSession!!

        val session = client.session(pending)
        assertEquals("user", session.idToken.claims["sub"])
        val storage = (client as DefaultClient).storage
        assertEquals(4, storage.keys().size)
        val stored = context.getSharedPreferences("r10.one.auth.session", Context.MODE_PRIVATE).all.values.joinToString()
        assertTrue(pending.refreshToken.value !in stored && pending.idToken !in stored)
    }

    @Test
    fun silentSessionRefreshesTheStoredToken() = runBlocking {
        expect(MediationRequiredError::class.java) { client.session(SessionRequest()) }
        val pending = signIn()
        client.session(pending)
        val silent = newClient().session(SessionRequest()) as SessionImpl
        assertNotEquals(pending.refreshToken.value, silent.refreshToken().value)
        val again = newClient().session(SessionRequest()) as SessionImpl
        assertEquals(pending.idToken, again.idToken.raw)
        assertNotEquals(silent.refreshToken().value, again.refreshToken().value)
    }

    @Test
    fun storedSessionIsNotReusedForAnotherFederatedIdentity() = runBlocking {
        val pending = signIn()
        client.session(pending)
        val other = listOf("""{"alg":"none"}""", """{"iss":"https://idp.example","sub":"someone-else","aud":"$CLIENT"}""")
            .joinToString(".", postfix = ".c2ln") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        expect(MediationRequiredError::class.java) {
            newClient().session(SessionRequest(idToken = IDToken(pending.idToken), federatedToken = IDToken(other)))
        }
    }

    @Test
    fun exchangeTokenIsIssuedForItsAudience() = runBlocking {
        val session = client.session(signIn())
        val response = session.artifacts {
            add(exchangeToken {
                audience = "apic_idsdk"
                scope = setOf("5minutes@Access", "memberinfo_read_name")
            })
        }
        assertNotNull(response.exchangeToken("apic_idsdk"))
        assertNull(response.exchangeToken("other"))
    }

    @Test
    fun logoutRevokesAndClearsTheSession() = runBlocking {
        val pending = signIn()
        val first = client.session(pending)
        val second = client.session(pending)
        first.logout()
        expect(MediationRequiredError::class.java) { client.session(SessionRequest()) }
        expect(InvalidSessionError::class.java) { first.logout() }
        expect(InvalidSessionError::class.java) { second.artifacts { add(exchangeToken { audience = "apic_idsdk" }) } }
    }

    @Test
    fun serverRepliesMapToErrors() {
        val redirect = authorize()
        assertNotNull(tokenRequest(redirect).pendingSession)
        assertTrue(tokenRequest(redirect).error is InvalidSessionError)
        assertTrue(tokenRequest(authorize("token")).error is InvalidParameterError)
        mapOf(
            "access_denied" to RequestDeniedError::class.java,
            "login_required" to MediationRequiredError::class.java,
            "temporarily_unavailable" to ServerError::class.java,
            "something_else" to InvalidServerResponseError::class.java,
        ).forEach { (error, type) ->
            val reply = tokenRequest(AuthorizationException.fromOAuthRedirect(Uri.parse("app://cb?error=$error")).toIntent())
            assertTrue(error, type.isInstance(reply.error))
        }
        val cancel = AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.exception.toIntent()
        assertTrue(tokenRequest(cancel).error is UserCancelledError)

        val statuses = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        statuses.createContext("/") { it.sendResponseHeaders(it.requestURI.path.drop(1).toInt(), -1); it.close() }
        statuses.start()
        try {
            mapOf(
                401 to InvalidSessionError::class.java,
                408 to TimeoutError::class.java,
                429 to TooManyAttemptsError::class.java,
                503 to ServerError::class.java,
            ).forEach { (status, type) ->
                expect(type) {
                    try {
                        DefaultClientBuilder.defaultHttpClient.get("http://127.0.0.1:${statuses.address.port}/$status").throwIfError()
                    } catch (e: ResponseException) {
                        throw e.fromKtorError()
                    }
                }
            }
        } finally {
            statuses.stop(0)
        }
    }

    private companion object {
        const val CLIENT = "casa-test"
    }
}
