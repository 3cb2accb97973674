/*
 * Text watcher that reruns MainActivity.filterItems with the field's whole text after each edit.
 * The before-change and on-change callbacks do nothing.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import kr.ralnevio.app.znpasswordmanager.ui.MainActivity;

public final class SearchTextWatcher
  implements TextWatcher
{
  public final MainActivity activity;
  
  public SearchTextWatcher(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public final void afterTextChanged(Editable text)
  {
    // A null Editable is ignored. A field cleared to empty still calls filterItems with "".
    if (text != null) {
      this.activity.filterItems(text.toString());
    }
  }
  
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  public final void onTextChanged(CharSequence text, int start, int before, int count) {}
}
