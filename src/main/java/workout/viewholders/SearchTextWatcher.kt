/*
 * Debounces a search field. Every text change cancels the holder's pending timer, and
 * afterTextChanged starts a new Timer. When its 2000 ms delay passes, the timer hides the keyboard
 * and sends the text to listener.onSearch.
 */
package workout.viewholders

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager

import java.util.Timer
import java.util.TimerTask

import callbacks.ExerciseListener

class SearchTextWatcher(
   val holder: ExerciseViewHolder,
   val listener: ExerciseListener
) : TextWatcher {
   override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

   override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      holder.debounceTimer?.cancel()
   }

   override fun afterTextChanged(editable: Editable?) {
      holder.debounceTimer?.cancel()
      // Run the search once typing has paused for two seconds
      holder.debounceTimer = Timer()
      holder.debounceTimer?.schedule(SearchDebounceTask(holder, listener, editable), 2000)
   }

   class SearchDebounceTask(
      val holder: ExerciseViewHolder,
      val listener: ExerciseListener,
      val editable: Editable?
   ) : TimerTask() {
      /**
       * Runs on the Timer's own thread, not the main thread. It reads the Editable only when it
       * fires, so the text sent is whatever the field holds at that moment.
       */
      override fun run() {
         val imm = holder.binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE)  as InputMethodManager
         imm.hideSoftInputFromWindow(holder.binding.root.windowToken, 0)
         val newText = editable?.toString()
         listener.onSearch(newText)
      }
   }
}
