/*
 * Runs one background computation as a coroutine: onPreExecute2 on the main dispatcher, then
 * doInBackground2 on the default dispatcher, then onPostExecute2 back on main with its result.
 * Both execute methods store the launched job in coroutineTask, which isRunning and cancel read. A
 * second execute replaces the stored job without stopping the earlier one.
 */
package coroutine.task

import androidx.annotation.RestrictTo
import com.welvador.passivesdk.service.SdkLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@RestrictTo(RestrictTo.Scope.LIBRARY)
abstract class CoroutineTask2<Params, Progress, Result> {

    private var coroutineTask: Job? = null
    private var tag: String = "CoroutineTask"

    abstract fun doInBackground2(vararg params: Params): Result?

    fun cancel() {
        try {
            // Before any execute, both isRunning and the check below hit the null job. Each logs
            // the error, and onCancelled is not called.
            if (isRunning)
                coroutineTask!!.cancel()

            val isCancelled: Boolean = try {
                coroutineTask!!.isCancelled
            } catch (e: Exception) {
                SdkLogger.logError(tag, "Exception in isCancelled : " + e.message)
                false
            }

            // A job that has already finished normally does not become cancelled, so onCancelled
            // runs only when cancellation actually took effect.
            if (isCancelled) onCancelled()
        } catch (e: Exception) {
            SdkLogger.logError(tag, "Exception in cancel : " + e.message)
        }
    }

    open fun onPreExecute2() {}

    open fun onCancelled() {}

    open fun onPostExecute2(result: Result?) {
    }

    fun executeSerially(vararg params: Params) {
        try {
            // runBlocking only waits for the launch call itself and hands back the started job
            coroutineTask = runBlocking {
                GlobalScope.launch(Dispatchers.Default) {
                    withContext(Dispatchers.Main) {
                        onPreExecute2()
                    }
                    // This call does not suspend, so cancelling the job does not stop it. The next
                    // withContext sees the cancelled job and skips onPostExecute2.
                    val result = doInBackground2(*params)
                    withContext(Dispatchers.Main) {
                        onPostExecute2(result)
                    }
                }

            }
        } catch (e: Exception) {
            SdkLogger.logError(tag, "Exception in executeSerially : " + e.message)
        }
    }

    fun executeThreadPool(vararg params: Params) {
        try {
            // Unlike executeSerially, launch is called directly and returns at once.
            coroutineTask = GlobalScope.launch(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    onPreExecute2()
                }
                val result = doInBackground2(*params)
                withContext(Dispatchers.Main) {
                    onPostExecute2(result)
                }
            }
        } catch (e: Exception) {
            SdkLogger.logError(tag, "Exception in executeThreadPool : " + e.message)
        }
    }

    val isRunning: Boolean
        get() = try {
            // Reports false before any execute, and again once the job has completed or been
            // cancelled.
            coroutineTask!!.isActive
        } catch (e: Exception) {
            SdkLogger.logError(tag, "Exception in isActive : " + e.message)
            false
        }
}
