/*
 * Lets one callback handle text events from several EditTexts. registerEditText() adds a
 * TextWatcher per field that forwards each event, plus the field itself, to whatever callback is
 * set at that moment.
 */
package com.welvador.casa.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MultiTextWatcher {
    public interface TextWatcherWithInstance {
        void beforeTextChanged(EditText editText, CharSequence s, int start, int count, int after);
        void onTextChanged(EditText editText, CharSequence s, int start, int before, int count);
        void afterTextChanged(EditText editText, Editable s);
    }
    private TextWatcherWithInstance callback;

    public static TextWatcherWithInstance getCallback(MultiTextWatcher that) {
        return that.callback;
    }

    /**
     * The callback is looked up on each event, so it may be set before or after registering, but a
     * text change while none is set throws. Registering one field twice forwards each event twice.
     */
    public MultiTextWatcher registerEditText(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                MultiTextWatcher.getCallback(MultiTextWatcher.this).beforeTextChanged(editText, s, start, count, after);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MultiTextWatcher.getCallback(MultiTextWatcher.this).onTextChanged(editText, s, start, before, count);
            }
            @Override
            public void afterTextChanged(Editable s) {
                MultiTextWatcher.getCallback(MultiTextWatcher.this).afterTextChanged(editText, s);
            }
        });
        return this;
    }
    /**
     * Returns this so calls can be chained.
     */
    public MultiTextWatcher setCallback(TextWatcherWithInstance callback) {
        this.callback = callback;
        return this;
    }
}
