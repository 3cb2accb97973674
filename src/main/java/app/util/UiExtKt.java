/*
 * Static helpers for Android views and contexts. They append an input filter to a text field, show
 * OK/Cancel or OK-only dialogs, wrap a string as an Editable, raise the soft keyboard after a
 * delay and show short toasts. Each method stands alone, and none keeps state between calls.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

public final class UiExtKt {
    public static final void addCharFilter(TextInputEditText textInputEditText) {
        InputFilter[] filters = textInputEditText.getFilters();
        Intrinsics.checkNotNullExpressionValue(filters, "filters");
        // Copies the current filters into a list so the existing ones keep their order and
        // CharFilter comes after them; setFilters then replaces the whole array.
        ArrayList filterList = new ArrayList(Arrays.asList(filters));
        filterList.add(new CharFilter());
        Object[] array = filterList.toArray(new InputFilter[0]);
        textInputEditText.setFilters((InputFilter[]) array);
    }

    public static final void showDialog(Context context, String title, String message, DialogInterface.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null title leaves the dialog untitled, and the message is set either way.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // Both buttons share one listener, which gets DialogInterface.BUTTON_POSITIVE or
        // BUTTON_NEGATIVE as its which argument to tell them apart.
        builder.setPositiveButton(android.R.string.ok, onClickListener);
        builder.setNegativeButton(android.R.string.cancel, onClickListener);
        builder.create().show();
    }

    /**
     * Like showDialog but with no title and only the positive button, with a null listener.
     */
    public static void showAlert(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }

    public static final Editable toEditable(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return Editable.Factory.getInstance().newEditable(text);
    }

    public static final void showKeyboard(EditText editText) {
        // Runs 300 ms later on the view's message queue. Focus is requested first because
        // showSoftInput acts on the focused view.
        editText.postDelayed(() -> {
            editText.requestFocus();
            ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
        }, 300L);
    }

    public static final void showToast(Context context, int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
    }
}
