package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import kr.ralnevio.app.znpasswordmanager.ui.MainActivity;

/**
 * Re-filters MainActivity's items with the full current text after every edit. The other two
 * callbacks do nothing.
 */
public final class SearchTextWatcher
  implements TextWatcher
{
  public final MainActivity activity;
  
  public SearchTextWatcher(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  public final void afterTextChanged(Editable paramEditable)
  {
    // A null Editable is ignored, and the filter is left as it was.
    if (paramEditable != null) {
      this.activity.filterItems(paramEditable.toString());
    }
  }
  
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
