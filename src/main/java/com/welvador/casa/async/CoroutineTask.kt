/*
 * Follows the AsyncTask pattern with coroutines: a subclass supplies doInBackground, and either
 * execute method runs onPreExecute on the main dispatcher, then doInBackground on
 * Dispatchers.Default, then onPostExecute on main with the result. The launched Job is kept in one
 * field that cancel and the status queries read, so those throw if called before an execute
 * method.
 */
package com.welvador.casa.async

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@OptIn(DelicateCoroutinesApi::class)
abstract class CoroutineTask<Params, Progress, Result> {
    private var coroutineTask: Job? = null
    open fun onPreExecute() {}

    fun executeSerially(vararg params: Params) {
        // The launched job is not a child of runBlocking, so this returns once the job starts, not
        // after onPostExecute.
        coroutineTask = runBlocking {
            GlobalScope.launch(Dispatchers.Default){
                withContext(Dispatchers.Main) {
                    onPreExecute()
                }
                val result: Result? = doInBackground(*params)
                withContext(Dispatchers.Main) {
                    onPostExecute(result)
                }
            }
        }
    }

    /**
     * Runs the same sequence as executeSerially without runBlocking; neither method waits for
     * earlier tasks, so tasks may overlap.
     */
    fun executeThreadPool(vararg params: Params) {
            coroutineTask = GlobalScope.launch(Dispatchers.Default){
                withContext(Dispatchers.Main) {
                    onPreExecute()
                }
                val result: Result? = doInBackground(*params)
                withContext(Dispatchers.Main) {
                    onPostExecute(result)
                }
            }
    }

    abstract fun doInBackground(vararg params: Params): Result?

    open fun onPostExecute(result: Result?) {}
    fun publishProgress(vararg progress: Progress) {}

    open fun onCancelled(result: Result?,) {}

    /**
     * Cancels only a still-active job, then calls onCancelled with null whenever the job reports
     * cancelled, so a second call runs onCancelled again.
     */
    fun cancel() {
        if (isActive()) coroutineTask!!.cancel()
        if (isCancelled()) onCancelled(null)
    }

    fun isActive(): Boolean {
        return coroutineTask!!.isActive
    }

    fun isCancelled(): Boolean {
        return coroutineTask!!.isCancelled
    }

    fun isCompleted(): Boolean {
        return coroutineTask!!.isCompleted
    }

}
