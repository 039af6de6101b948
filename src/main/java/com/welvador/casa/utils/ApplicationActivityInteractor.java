/*
 * A click listener that can also be asked to end its activity.
 */
package com.welvador.casa.utils;

import android.view.View;

public interface ApplicationActivityInteractor extends View.OnClickListener {
    void finishActivity();
}
