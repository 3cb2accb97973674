/*
 * Lets Java code show a message in an alert through UiExtKt.showAlert.
 */
package app.helper;

import android.content.Context;

import app.util.UiExtKt;

public final class MessageUtils {
  public static void show(Context context, String message) {
    UiExtKt.showAlert(context, message);
  }
}
