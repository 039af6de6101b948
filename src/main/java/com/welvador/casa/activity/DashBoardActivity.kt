/*
 * Hosts the dashboard screen: it builds a view and presenter pair around the inflated binding,
 * starts location updates, a connectivity receiver and an update check, then reads an
 * authentication session in a main-thread coroutine. When no easy id is stored yet, the id token's
 * "sub" claim is passed through AppHelper.getMd5HashValue and saved in preferences, with a
 * biometric or device-credential prompt when the library demands user presence. The client,
 * sessionRequest and currentSession fields are shared by session reading, artifact requests and
 * logout, so they must be set in manageOnCreate before any of those run. pendingUserPresence turns
 * BiometricPrompt callbacks back into a suspended call, and fragments receive activity callbacks
 * through ListenFromActivity.
 */
package com.welvador.casa.activity

import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import com.welvador.casa.constant.ConfigConstant
import com.welvador.casa.dashboard.fragment.HomeFragment
import com.welvador.casa.dashboard.fragment.SoftwareUpgradeFragment
import com.welvador.casa.dashboard.interfaces.DashBoardActivityPresenter
import com.welvador.casa.dashboard.interfaces.DashBoardActivityView
import com.welvador.casa.dashboard.presenter.DashBoardActivityPresenterImpl
import com.welvador.casa.dashboard.view.DashBoardActivityViewImpl
import com.welvador.casa.receiver.ConnectivityActionReceiver
import com.welvador.casa.services.LocationUpdater
import com.welvador.casa.async.CheckForAPPUpdates
import com.welvador.casa.utils.AppHelper
import com.welvador.casa.utils.Logger
import com.welvador.casa.utils.MdnsHelper
import com.welvador.casa.utils.PreferenceHelper
import com.welvador.casa.utils.dialog.DialogLoding
import jp.co.valvilio.mobile.R
import jp.co.valvilio.mobile.databinding.ActivityDashBoardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import r10.one.auth.Client
import r10.one.auth.Error
import r10.one.auth.MediationRequiredError
import r10.one.auth.NetworkError
import r10.one.auth.RequestError
import r10.one.auth.Session
import r10.one.auth.SessionRequest
import r10.one.auth.UserInfoRegistrationRequiredError
import r10.one.auth.UserPresenceRequiredError
import r10.one.auth.artifacts
import r10.one.auth.assertions.safetynet.useSafetyNet
import r10.one.auth.defaultClient
import r10.one.auth.exchangeToken
import r10.one.auth.session
import r10.one.auth.sessionRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Acts as its own CoroutineScope, so each launch here uses coroutineContext and is cancelled with
 * job in onDestroy.
 */
class DashBoardActivity : AppCompatActivity(), CoroutineScope {
    private val TAG = DashBoardActivity::class.java.simpleName
    private val logger = Logger.withTag(TAG)
    var dashBoardActivityPresenter: DashBoardActivityPresenter? = null
    var dashBoardActivityView: DashBoardActivityView? = null
    private var activityDashBoardBinding: ActivityDashBoardBinding? = null
    /**
     * Loading dialog shown while session work runs; each coroutine path below hides it again on
     * success or failure.
     */
    private var dialogLoding=DialogLoding(this)
    private var mContext: Context? = null
    /**
     * Holds at most one listener; setActivityListener replaces any earlier one.
     */
    private var activityListener: ListenFromActivity? = null
    private var connectivityActionReceiver: ConnectivityActionReceiver? = null
    private lateinit var job: Job
    private lateinit var sessionRequest: SessionRequest
    private lateinit var client: Client
    /**
     * Continuation of the checkUserPresence call now waiting; the BiometricPrompt callbacks resume
     * it with 0 or an error code.
     */
    private lateinit var pendingUserPresence: Continuation<Int>
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var keyguardManager: KeyguardManager
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set after each successful session read and cleared to null after logout.
     */
    private var currentSession: Session? = null;
    private var preferenceHelper: PreferenceHelper? = null

    // Reads the current session, shows its easy id and requests an exchange
    // token. If user presence is required, asks for it and tries again.
    private suspend fun readSessionThenMakeRequest(
        client: Client,
        sessionRequest: SessionRequest
    ) {
        try {

            // Error here is a throw: any auth failure jumps to the catch before the session is
            // stored or any artifact is requested.
            val session = client.session(sessionRequest)
            currentSession = session
            toast("EasyId at dashboard: " + client.session(sessionRequest).idToken.claims["sub"].toString());

            // Asks for an exchange token for audience "apic_idsdk" with three scopes, using the
            // session just read.
            requestArtifacts(
                session,
                "apic_idsdk"
                , setOf<String>("5minutes@Access", "memberinfo_read_name", "memberinfo_read_point")
            )
        } catch (exception: Exception) {
            when (exception) {

                is UserPresenceRequiredError -> {

                    toast(getString(R.string.user_presence_required))
                    // Retries the whole read only when the prompt resumed with 0; any non-zero
                    // error code ends the attempt with no retry.
                    if (checkUserPresence() == 0) readSessionThenMakeRequest(client, sessionRequest)
                    dialogLoding.hideDialog()
                }
                is MediationRequiredError -> {
                    toast(getString(R.string.to_authenticate))
                }

                is NetworkError -> {
                    toast("NetworkError: ${exception.message}")
                }
                else -> {
                    toast("Error: ${exception.message}")
                }
            }
            dialogLoding.hideDialog()
        }finally {
            // Runs on every exit, so the dialog is hidden even when the catch returns early or the
            // retry throws.
            dialogLoding.hideDialog()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toast("onCreate")
        // The executor posts each callback to the main looper, so resume runs on the main thread
        // where the suspended coroutine was dispatched.
        biometricPrompt = BiometricPrompt(
            this, { r ->

                handler.post(r)
            },
            object : BiometricPrompt.AuthenticationCallback() {

                // Success resumes the waiting coroutine with 0 as the result of
                // checkUserPresence. An error resumes it with the non-zero error code.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    pendingUserPresence.resume(0)

                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    pendingUserPresence.resume(errorCode)
                }
            })
        manageOnCreate()


    }

    /**
     * Order matters: the binding must exist before setContentView and the view, the view before
     * the presenter, and preferenceHelper and job before the coroutine that reads them.
     */
    private fun manageOnCreate() {
        activityDashBoardBinding = ActivityDashBoardBinding.inflate(layoutInflater)
        setContentView(activityDashBoardBinding!!.root)
        mContext = this
        // mContext is set on the line above so the location updater gets this activity as its
        // context.
        LocationUpdater.getInstance().initializeLocationUpdater(mContext)
        registerReceiver()
        CheckForAPPUpdates(this).checkIsUpdateAvailable()
        dashBoardActivityView = DashBoardActivityViewImpl(mContext, activityDashBoardBinding,this)
        dashBoardActivityPresenter = DashBoardActivityPresenterImpl(mContext, dashBoardActivityView as DashBoardActivityViewImpl)
        (dashBoardActivityView as DashBoardActivityViewImpl).initializeViews()
        setSupportActionBar(activityDashBoardBinding!!.appBarMain.toolbar)
        preferenceHelper=PreferenceHelper(this)
        // Must be assigned before launch, because coroutineContext reads job and would fail on an
        // uninitialized lateinit.
        job = Job()
        dialogLoding.showDialog()

        keyguardManager = this.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        launch {
            // Builds the shared session request with SafetyNet, using this app's package name and
            // the configured API key.
            sessionRequest = sessionRequest {

                toast("______inside sessionRequest")
                useSafetyNet(this@DashBoardActivity.packageName, ConfigConstant.ID_SDK_API_KEY)

            }
            // Service URL and client id come from the "idsdkPref" preferences; when a key is
            // absent getString returns the given default.
            client = defaultClient(this@DashBoardActivity) {

                toast("______inside defaultClient")
                val settings = getSharedPreferences("idsdkPref", MODE_PRIVATE)
                serviceUrl = settings.getString("service_url", "https://login.account.example")
                clientId = settings.getString("client_id", "YOUR_CLIENT_ID")!!

            }
            // A stored easy id means the session is not read here at all; only a null value leads
            // to the fetch below.
            if (preferenceHelper!!.loginUserEasyId!=null){
                toast("______inside else")
            }else {

                try {
                    toast("______inside if")
                    toast("______client " + client)
                    toast("______ sessionRequest " + sessionRequest)
                    val session = client.session(sessionRequest)
                    toast("______ session " + session)
                    currentSession = session
                    // The claim is taken from a second client.session call, not from the session
                    // stored above; toString turns a missing claim into the text "null" before
                    // hashing.
                    val easyIdClaim = client.session(sessionRequest).idToken.claims["sub"]
                    toast(
                        "EasyId at dashboard: " + easyIdClaim.toString()
                    );
                    val easyId = AppHelper(mContext).getMd5HashValue(
                        easyIdClaim.toString()
                    )
                    toast("EasyId Hash dashboard" + easyId);
                    // Once stored, later launches take the branch above and skip this read.
                    preferenceHelper!!.setLoginUserEasyId(easyId)
                } catch (ex: Error) {
                    dialogLoding.hideDialog()
                    when (ex) {

                        is UserPresenceRequiredError -> {

                            toast(getString(R.string.user_presence_required))
                            // The returned code is discarded; success and failure both continue to
                            // the null check below.
                            checkUserPresence()
                        }
                        is MediationRequiredError -> {
                            toast(getString(R.string.to_authenticate))
                        }

                        is NetworkError -> {
                            toast("NetworkError: ${ex.message}")
                        }
                        else -> {
                            toast("Error: ${ex.message}")
                        }
                    }
                }
            }
            // The id is still null here only if the block above threw. After checkUserPresence
            // returns, this is the retry. Its errors are logged.
            if (preferenceHelper!!.loginUserEasyId==null) try {
                val session = client.session(sessionRequest)
                toast("______ session " + session)
                currentSession = session
                val easyIdClaim = client.session(sessionRequest).idToken.claims["sub"]
                toast(
                    "EasyId at dashboard: " + easyIdClaim.toString()
                );
                val easyId = AppHelper(mContext).getMd5HashValue(
                    easyIdClaim.toString()
                )
                toast("EasyId Hash dashboard" + easyId);
                preferenceHelper!!.setLoginUserEasyId(easyId)
            } catch (ex: Error) {
                toast("Error: ${ex.message}")
            }

            (dashBoardActivityPresenter as DashBoardActivityPresenterImpl).handleIntent()
            dialogLoding.hideDialog()
        }

    }


    /**
     * Adds handling for a registration-required error that escapes readSessionThenMakeRequest,
     * then re-authenticates.
     */
    private suspend fun readSessionThenMakeRequestWithExtraHandling(
        client: Client,
        request: SessionRequest
    ) {
        try {
            readSessionThenMakeRequest(client, request)
        } catch (exception: Exception) {
            when(exception) {

                // Re-create the session request with the required user
                // information and authenticate again.
                is UserInfoRegistrationRequiredError -> {
                    // Replaces the shared field, so later logout and reads use this request; this
                    // builder sets only requiredUserInfo and not the SafetyNet setting from
                    // manageOnCreate.
                    sessionRequest = sessionRequest {
                        requiredUserInfo = exception.requiredUserInfo
                    }

                    toast(getString(R.string.to_register) + " ${exception.requiredUserInfo}")

                    authenticateSession(sessionRequest)
                }

                else -> {
                    toast("Error: ${exception.message}")
                }
            }
        }
    }

    // Starts a session for the given request, with a pending intent to
    // LoginActivity passed as the completion intent.
    private suspend fun authenticateSession(sessionRequest: SessionRequest) {
        try {
            // Passes this activity to the library so it can run its interactive flow; failures are
            // only logged by the catch below.
            client.session(sessionRequest, this@DashBoardActivity) {
                val cancelIntent =
                    Intent(this@DashBoardActivity, LoginActivity::class.java)
                // Request code 0 and FLAG_MUTABLE; Android 12 and later require an explicit
                // mutability flag on every PendingIntent.
                val pendingCancelIntent = PendingIntent.getActivity(
                    this@DashBoardActivity,
                    0,
                    cancelIntent,
                    PendingIntent.FLAG_MUTABLE
                )
                complete = pendingCancelIntent
            }

        } catch (exception: Exception) {
            when (exception) {
                is NetworkError -> {
                    toast("NetworkError: ${exception.message}")
                }
                is RequestError -> {
                    toast("RequestError: ${exception.message}")
                }
                else -> {
                    toast("Error: ${exception.message}")
                }
            }
        }
    }


    // Shows the biometric prompt and suspends until authentication succeeds or ends with an error.
    private suspend fun checkUserPresence(): Int = suspendCoroutine { continuation ->
        pendingUserPresence = continuation

        //Here we are creating the Promptinfo first
        //then add its title & description
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.user_login))
            .setDescription(getString(R.string.verification_message))

        //now extract the credential status
        //and set device credential allowed
        val credentialAllowed = keyguardManager.isKeyguardSecure
        // With a secure lock screen the user may fall back to PIN, pattern or password; with none,
        // biometrics alone are offered.
        info.setDeviceCredentialAllowed(credentialAllowed)

        //if the credentials are not available
        //then display cancel button
        if (!credentialAllowed) {
            // BiometricPrompt's builder rejects a prompt that has neither device credential
            // allowed nor negative button text, so this branch keeps build from throwing.
            info.setNegativeButtonText(getString(R.string.cancel))
        }
        //now build the promptInfo
        //and authenticate
        val promptInfo = info.build()
        // The coroutine stays suspended until one of the callbacks in onCreate resumes
        // pendingUserPresence.
        biometricPrompt.authenticate(promptInfo)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }


    override fun onBackPressed() {
        // The superclass back handling is not called; all back handling rests with the presenter's
        // manageOnBackPressed.
        dashBoardActivityPresenter!!.manageOnBackPressed();

    }

    override fun onDestroy() {
        super.onDestroy()
        toast("onDestroy")
        // Cancels the coroutines started with launch, including a pending session read or logout.
        job.cancel()
        LocationUpdater.getInstance().removeLocationUpdates()
        // The null check skips unregistering when registerReceiver never ran.
        if (connectivityActionReceiver != null) {
            unregisterReceiver(connectivityActionReceiver);
        }

    }


    override fun onPause() {
        super.onPause()
        toast("onPause")
        // isFinishing tells a pause before destruction apart from one where the activity stays
        // alive; only a log line differs.
        if (isFinishing) {
            logger.i("activity finished______")
        } else {
            logger.i("activity not finished______")
        }

    }

    override fun onResume() {
        super.onResume()
        toast("onResume")
        (dashBoardActivityView as DashBoardActivityViewImpl).onResume()
    }

    override fun onStop() {
        super.onStop()
        toast("onStop")
        // A new MdnsHelper is created on each stop and stopListening is called on that instance.
        val mdnsHelper = MdnsHelper(this)
        mdnsHelper.stopListening()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        toast("onNewIntent")
        // Opens the upgrade screen only when the extra is present and equals "true" ignoring case,
        // for example "TRUE"; an absent extra or "false" only logs.
        if (intent != null && intent.getStringExtra("isFromNotification") != null && intent.getStringExtra(
                "isFromNotification"
            ).equals("true",ignoreCase = true)) {
            toast("not null intent")
            dashBoardActivityPresenter!!.openFragment(
                SoftwareUpgradeFragment(),
                SoftwareUpgradeFragment::class.java.simpleName
            )
        } else {
            toast("null intent")

        }
    }


    fun setToolbarTitle(toolbarTitle: String?) {
        dashBoardActivityView!!.updateToolTitle(toolbarTitle)


    }


    /**
     * Despite the name, writes the message only to the log with the tag prefix; nothing is shown
     * on screen.
     */
    fun toast(msg: String) {
       logger.i(TAG  + "_________" + msg)

    }


    override fun onUserInteraction() {
        super.onUserInteraction()
        // Forwards every touch, key or trackball interaction to the current listener, if one is
        // set.
        activityListener?.doSomethingInFragment()
    }

    fun setActivityListener(activityListener: ListenFromActivity?) {
        this.activityListener = activityListener
    }

    /**
     * Starts logout in this activity's scope, so it runs on the main dispatcher and stops if the
     * activity is destroyed.
     */
    fun callLogout() {

        launch {
            logout()
        }


    }

    private suspend fun logout() {
        dialogLoding.showDialog()
        try {

            logger.i("client________${client}")
            logger.i("sessionRequest____${sessionRequest}")
            // Uses the client and sessionRequest from manageOnCreate; calling this before that
            // coroutine assigned them throws for an uninitialized lateinit.
            var session=client.session(sessionRequest)
            logger.i("session____${session}")
            if(session==null)
            {
                logger.i("session__null_____")
                toast(getString(R.string.to_authenticate))
                dialogLoding.hideDialog()
            }
            else{
                logger.i("session__not__null_____")
                // currentSession is cleared only after the library's logout returns, and the view
                // is told of success last.
                session.logout()
                currentSession = null;
                dialogLoding.hideDialog()
                dashBoardActivityView!!.onLogoutSuccess();
            }

        } catch (exception: Error) {
            dialogLoding.hideDialog()
            when (exception) {

                is UserPresenceRequiredError -> {

                    toast(getString(R.string.user_presence_required))
                    // Logout is retried only when the prompt resumed with 0; an error code leaves
                    // the user logged in.
                    if (checkUserPresence() == 0) logout()
                }
                is MediationRequiredError -> {
                    toast(getString(R.string.to_authenticate))
                }
                is NetworkError -> {
                    toast("NetworkError: ${exception.message}")
                }
                else -> {
                    toast("Error: ${exception.message}")
                }
            }
        }

    }


    private fun registerReceiver() {
        connectivityActionReceiver = ConnectivityActionReceiver()
        val intentFilter = IntentFilter()
        // Listens for both connectivity and Wi-Fi state broadcasts through one receiver, which
        // onDestroy unregisters.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        intentFilter.addAction("android.net.wifi.STATE_CHANGE")
        registerReceiver(connectivityActionReceiver, intentFilter)

    }

    /**
     * Opens HomeFragment through the presenter reached via mContext, which manageOnCreate sets to
     * this activity.
     */
    fun setActionBar(drawable: Drawable?) {
        (mContext as DashBoardActivity).dashBoardActivityPresenter!!.openFragment(
            HomeFragment(),
            HomeFragment::class.java.simpleName
        )
    }


    fun showToolBar() {
        dashBoardActivityView!!.showToolBar();
    }

    fun hideToolBar() {
        dashBoardActivityView!!.hideToolBar();
    }

    fun finishActivity() {
        finish()
    }

    private suspend fun requestArtifacts(session: Session, aud: String, scope: Set<String>) {
        // Requests an exchange token for the given audience and scopes.
        val responses = session.artifacts {
            // Builds a single exchange-token request; the same aud value is used to look up its
            // response below.
            add(exchangeToken {
                audience = aud
                this.scope = scope
            })


        }


        // Reading the token for aud comes before the log line, so that line is written only if
        // this lookup does not throw.
        responses.exchangeToken(aud)
        toast(getString(R.string.exchange_token_received))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (activityListener != null) {
            // Permission results reach a fragment only through the listener; with none set they
            // are dropped.
            activityListener!!.onRequestPermissionResultCalled(requestCode, permissions, grantResults)
        }
    }

    /**
     * Main dispatcher plus job: coroutines update the UI directly and all share one cancellation
     * parent.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun changeDrawerIcon() {
        dashBoardActivityView!!.setDrawerIcon()
    }

    /**
     * Implemented by whichever fragment registers through setActivityListener to receive
     * activity-level callbacks.
     */
    interface ListenFromActivity {
        fun onRequestPermissionResultCalled(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
        fun doSomethingInFragment()
        fun onActivityResulCalled(requestCode: Int, resultCode: Int, data: Intent?)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Unlike the permission callback, this forwards with !!, so a listener must be set before
        // any activity result arrives.
        activityListener!!.onActivityResulCalled(requestCode, resultCode, data)

    }

}
