/*
 * Debounces text changes: each edit restarts a timer, and the wrapped watcher's afterTextChanged
 * fires only after typing has paused for delay milliseconds. Only afterTextChanged is forwarded;
 * the other callbacks do nothing.
 */
package com.ixnonix.ihfeducation.utils.custom_views

import android.text.Editable
import android.text.TextWatcher
import java.util.Timer
import java.util.TimerTask

class SearchViewTextChangedListener(
    var delay: Int,
    val textWatcher: TextWatcher
) : TextWatcher {

    private var timer = Timer()

    private fun validateString(query: Editable?) {
        textWatcher.afterTextChanged(query)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Cancelling the old Timer drops its pending task. With delay 500 and edits at 0 and 300
        // ms, the callback fires once, at 800 ms, on the Timer's background thread, which then
        // cancels its own Timer.
        timer.cancel()
        timer = Timer()
        val current = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                validateString(s)
                current.cancel()
            }
        }, delay.toLong())
    }
}
