/*
 * Signs the user in through the r10.one.auth client and then opens DashBoardActivity. onCreate
 * builds a Play Integrity session request and a client, then tries to read a session without user
 * interaction. When the user is needed, the proceed button or a registration error starts an
 * interactive flow whose completion intent returns here and becomes a saved session in
 * onNewIntent. When the SDK demands user presence, a BiometricPrompt resumes a continuation held
 * in a field, and the failed call is then retried. All work runs in coroutines on the main thread
 * under one job that onDestroy cancels.
 */
package com.welvador.casa.activity

import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import com.welvador.casa.utils.AppHelper
import com.welvador.casa.utils.Logger
import com.welvador.casa.utils.PreferenceHelper
import com.welvador.casa.utils.dialog.DialogLoding
import jp.co.valvilio.mobile.R
import jp.co.valvilio.mobile.databinding.ActivityIdsdkBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import r10.one.auth.ArtifactResponse
import r10.one.auth.Client
import r10.one.auth.ExchangeTokenConfiguration
import r10.one.auth.MediationRequiredError
import r10.one.auth.NetworkError
import r10.one.auth.PendingSession
import r10.one.auth.RequestError
import r10.one.auth.Session
import r10.one.auth.SessionRequest
import r10.one.auth.UserInfoRegistrationRequiredError
import r10.one.auth.UserPresenceRequiredError
import r10.one.auth.artifacts
import r10.one.auth.assertions.playintegrity.usePlayIntegrity
import r10.one.auth.defaultClient
import r10.one.auth.exchangeToken
import r10.one.auth.error
import r10.one.auth.pendingSession
import r10.one.auth.session
import r10.one.auth.sessionRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.typeOf

class LoginActivity : AppCompatActivity(), CoroutineScope {

    private val TAG: String = LoginActivity::class.java.simpleName
    private val logger = Logger.withTag(TAG)
    private lateinit var binding: ActivityIdsdkBinding
    private lateinit var job: Job
    /**
     * Main dispatcher plus the activity's job: every launch here runs on the main thread, and
     * cancelling the job in onDestroy cancels all of them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private var preferenceHelper: PreferenceHelper? = null
    private var dialogLoding = DialogLoding(this)
    /**
     * Serves as the BiometricPrompt executor, so its callbacks, and the continuation resumes they
     * perform, run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var keyguardManager: KeyguardManager
    /**
     * Set by checkUserPresence before the prompt is shown. A successful authentication resumes
     * it, and an authentication error resumes it with an exception. A continuation from
     * suspendCoroutine may be resumed once only.
     */
    private lateinit var pendingUserPresence: Continuation<Int>
    private lateinit var client: Client
    private var currentSession: Session? = null
    private lateinit var sessionRequest: SessionRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdsdkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        job = Job()
        preferenceHelper = PreferenceHelper(this)
        dialogLoding = DialogLoding(this)
        dialogLoding.showDialog()
        keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        // sessionRequest and client are lateinit and are assigned only by the coroutine launched
        // below. readSessionThenMakeRequest enables this button in its finally block, after both
        // have been set.
        binding.tvProceedToLogin.setOnClickListener {

            launch {
                authenticateSession(sessionRequest)
            }
        }

        launch {
            sessionRequest = sessionRequest {
                usePlayIntegrity(packageName)
            }
            client = defaultClient(this@LoginActivity) {
                // The service URL and client id come from the private "idsdkPref" preferences,
                // with the given defaults when a key is absent.
                val settings = getSharedPreferences("idsdkPref", MODE_PRIVATE)
                serviceUrl = settings.getString("service_url", "https://login.account.example")
                clientId = settings.getString("client_id", "YOUR_CLIENT_ID")!!
            }
            readSessionThenMakeRequestWithExtraHandling(client, sessionRequest)
        }

        // Only success and error are handled. A rejected fingerprint or face calls neither of
        // them, so the suspended checkUserPresence keeps waiting while the prompt stays open.
        // Pressing the cancel button ends in onAuthenticationError, which resumes the continuation
        // with an exception.
        biometricPrompt = BiometricPrompt(
            this, { runnable -> handler.post(runnable) },
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    pendingUserPresence.resume(0)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    pendingUserPresence.resumeWithException(Exception(errString.toString()))
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * Any exception that escapes readSessionThenMakeRequest lands here. One example is a biometric
     * error thrown by checkUserPresence from inside that method's user presence handler.
     */
    private suspend fun readSessionThenMakeRequestWithExtraHandling(
        client: Client,
        request: SessionRequest
    ) {
        try {
            showLog("readSessionThenMakeRequestWithExtraHandling", "NO")
            readSessionThenMakeRequest(client, request)
        } catch (e: Exception) {
            when (e) {
                is UserInfoRegistrationRequiredError -> {
                    // The replacement request is built fresh with only requiredUserInfo set. It
                    // overwrites the field, so later presses of the proceed button also use it.
                    sessionRequest = sessionRequest {
                        requiredUserInfo = e.requiredUserInfo
                    }
                    showLog(getString(R.string.to_register) + " " + e.requiredUserInfo, "YES")
                    authenticateSession(sessionRequest)
                }
                else -> {
                    showLog("Error:++ " + e.message, "YES")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showLog("resume", "NO")
    }

    /**
     * This is the completion path of authenticateSession. The intent that arrives here carries
     * either an error or a pending session.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showLog("onNewIntent", "NO")
        launch{
            dialogLoding.showDialog()
            // A MediationRequiredError is only logged, and any other error is logged before the
            // dialog is hidden. In both cases the intent is not checked for a pending session.
            val error = intent?.error
            if (error != null) {
                if (error is MediationRequiredError) {
                    showLog("intent 1", "NO")
                    showLog(getString(R.string.to_authenticate), "NO")
                } else {
                    showLog(error.message ?: "Unknown error", "NO")
                    dialogLoding.hideDialog()
                }
                return@launch
            }

            // Errors from saveSession, including a biometric error from checkUserPresence, are
            // logged here and not rethrown.
            val pendingSession = intent?.pendingSession
            if (pendingSession != null) {
                showLog("intent 2","NO")
                dialogLoding.showDialog()
                try {
                    saveSession(client, pendingSession)
                } catch (e: Exception) {
                    showLog("Error: ${e.message}", "YES")
                }
                return@launch

            }
        }
    }

    /**
     * Exchanges the pending session for a session and stores an MD5 hash of the id token's sub
     * claim as the user id. It then passes two non-null strings to showLoginInfo, which marks the
     * user logged in and opens the dashboard.
     */
    private suspend fun saveSession(client: Client, pendingSession: PendingSession) {
        showLog("saveSession","NO")
        dialogLoding.hideDialog()
        try {
            currentSession = client.session(pendingSession)
            // The id token claims are read from a second session lookup
            val sub = client.session(pendingSession).idToken.claims["sub"]
            showLog("EasyId or sub: $sub","NO")
            preferenceHelper!!.setLoginUserEasyId(AppHelper(this).getMd5HashValue(sub.toString()))
            showLog(getString(R.string.user_is_authenticated),"NO")
            showLoginInfo("id token is protected", "refresh token is protected")
        } catch (e: UserPresenceRequiredError) {
            showLog("saveSession_" + getString(R.string.user_presence_required), "YES")
            checkUserPresence()
            saveSession(client, pendingSession)
        }
    }

    /**
     * Starts the interactive sign-in. Network, request and other errors are only logged, so the
     * proceed button can be pressed again.
     */
    private suspend fun authenticateSession(sessionRequest: SessionRequest) {
        showLog("authenticateSession","NO")
        try {
            showLog("client___$client","NO")
            showLog("sessionRequest___$sessionRequest","NO")
            client.session(sessionRequest, this@LoginActivity) {
                // The completion PendingIntent targets this activity, and onNewIntent reads the
                // result from it. FLAG_MUTABLE lets extras be filled in when the intent is sent.
                val pendingIntent = PendingIntent.getActivity(
                    this@LoginActivity,
                    0,
                    Intent(this@LoginActivity, LoginActivity::class.java),
                    PendingIntent.FLAG_MUTABLE
                )
                complete = pendingIntent
            }
        } catch (e: NetworkError) {
            showLog("NetworkError: ${e.message}", "YES")
        } catch (e: RequestError) {
            showLog("RequestError: ${e.message}", "YES")
        } catch (error:Exception){
            showLog("Error: ${error.message}", "YES")
        }
    }


    /**
     * Suspends until the BiometricPrompt callbacks resume the stored continuation. It returns 0 on
     * success and throws on an authentication error or cancel.
     */
    private suspend fun checkUserPresence(): Int {
        return suspendCoroutine {
            pendingUserPresence = it
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.user_login))
                .setDescription(getString(R.string.verification_message))
            // With a secure lock screen, the device PIN, pattern or password is offered as a
            // fallback. Without one, the prompt needs a negative button, because BiometricPrompt
            // rejects prompt info that has neither.
            val canBiometricsBeUsed = keyguardManager.isKeyguardSecure
            promptInfo.setDeviceCredentialAllowed(canBiometricsBeUsed)

            if (!canBiometricsBeUsed) {
                promptInfo.setNegativeButtonText(getString(R.string.cancel))
            }

            val `when` = promptInfo.build()
            biometricPrompt.authenticate(`when`)
        }
    }

    /**
     * Reads a stored session without user interaction. On success, showLoginInfo gets two non-null
     * strings and finishes toward the dashboard, and then an exchange token is requested. A
     * MediationRequiredError marks the user logged out and leaves the proceed button for an
     * interactive sign-in.
     */
    private suspend fun readSessionThenMakeRequest(
        client: Client,
        sessionRequest: SessionRequest
    ) {
        showLog("readSessionThenMakeRequest","NO")
        try {
            showLog("__client_____$client","NO")
            showLog("__sessionRequest_____$sessionRequest","NO")
            val session = client.session(sessionRequest)
            showLog("session______$session","NO")
            currentSession = session
            showLog("currentSession______$currentSession","NO")
            showLoginInfo("id token is protected", "refresh token is protected")
            val scopeSet = setOf("5minutes@Access", "memberinfo_read_name", "memberinfo_read_point")
            requestArtifacts(session, "apic_idsdk", scopeSet)
        } catch (e: UserPresenceRequiredError) {
            showLog(getString(R.string.user_presence_required), "YES")
            checkUserPresence()
            readSessionThenMakeRequest(client, sessionRequest)
            dialogLoding.hideDialog()
            dialogLoding.hideDialog()
        } catch (e: MediationRequiredError) {
            showLog(getString(R.string.to_authenticate), "YES")
            showLoginInfo(null, null)
            dialogLoding.hideDialog()
        } catch (e: NetworkError) {
            showLog("NetworkError: ${e.message}", "YES")
            dialogLoding.hideDialog()
        } catch (e: Exception) {
            showLog("Error: 111 ${e.message}", "YES")
            dialogLoding.hideDialog()
        } finally {
            binding.tvProceedToLogin.isEnabled = true
            dialogLoding.hideDialog()
        }
    }

    /**
     * Asks the session for one exchange token for audience aud with the given scopes. For the call
     * above, that is audience "apic_idsdk" with three scopes. The token is then read back from the
     * response by the same audience.
     */
    private suspend fun requestArtifacts(session: Session, aud: String, scopeSet: Set<String>) {
        val artifactResponse: ArtifactResponse = session.artifacts {
            val specification = exchangeToken {
                audience = aud
                scope = scopeSet
            }
            // Fall back to the generated serializer when the specification has none
            val serializer = specification.serializer
                ?: serializer(typeOf<ExchangeTokenConfiguration>()) as KSerializer<ExchangeTokenConfiguration>
            add(serializer, specification)
        }

        val accessToken = artifactResponse.exchangeToken(aud)
        showLog(getString(R.string.exchange_token_received),"NO")

    }

    /**
     * from is compared only with "YES". "YES" logs the message under an error marker, and any
     * other text logs it normally; for example, showLog("resume", "NO") logs
     * "LoginActivity_________resume". Every call also hides the loading dialog.
     */
    private fun showLog(msg: String, from: String) {
        if (from == "YES") {
            logger.i(TAG + "____from error_____" + msg)
        } else {
            logger.i(TAG + "_________" + msg)
        }
        dialogLoding.hideDialog()
    }


    /**
     * When both arguments are non-null, it stores the user as logged in, opens DashBoardActivity
     * and finishes this activity. When either is null, it stores the user as logged out and stays.
     * Only nullness decides the branch; the text itself is just logged.
     */
    private fun showLoginInfo(idTokenString: String?, refreshTokenString: String?) {
        showLog("showLoginInfo","NO")
        showLog("showLoginInfo___idtoken___" + idTokenString + "___refresh token___" + refreshTokenString,"NO")
        if (idTokenString != null && refreshTokenString != null) {
            preferenceHelper!!.setIsUserLoggedIn(true)
            startActivity(Intent(this, DashBoardActivity::class.java))
            finish()
            dialogLoding.hideDialog()
        } else {
            preferenceHelper!!.setIsUserLoggedIn(false)
        }
    }

}
