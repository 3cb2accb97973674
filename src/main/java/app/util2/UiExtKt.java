package app.util2;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.b_2;

import com.google.android.material.textfield.TextInputEditText;

import i6.h_2;

import java.util.ArrayList;

import app.collect.c;

public final class UiExtKt {
    public static final void addCharFilter(TextInputEditText textInputEditText) {
        InputFilter[] filters = textInputEditText.getFilters();
        h_2.d(filters, "filters");
        // Existing filters are kept and CharFilter goes last; each call appends another
        // CharFilter.
        ArrayList filterList = new ArrayList(new c(filters));
        filterList.add(new CharFilter());
        Object[] array = filterList.toArray(new InputFilter[0]);
        // setFilters replaces the whole array, hence the rebuilt list.
        textInputEditText.setFilters((InputFilter[]) array);
    }

    public static final void showDialog(Context context, String title, String message, DialogInterface.OnClickListener onClickListener) {
        h_2.e(context, "<this>");
        b_2.a_2 builder = new b_2.a_2(context);
        AlertController.b_2 alertParams = builder.a;
        // With a null title the field is left unset.
        if (title != null) {
            alertParams.d = title;
        }
        alertParams.f = message;
        builder.c(onClickListener);
        builder.b(onClickListener);
        builder.a().show();
    }

    /**
     * Like showDialog but with no title and only c given, with a null listener.
     */
    public static void showAlert(Context context, String message) {
        h_2.e(context, "<this>");
        b_2.a_2 builder = new b_2.a_2(context);
        builder.a.f = message;
        builder.c(null);
        builder.a().show();
    }

    public static final Editable toEditable(String str) {
        h_2.e(str, "<this>");
        Editable editable = Editable.Factory.getInstance().newEditable(str);
        return editable;
    }

    public static final void showKeyboard(EditText editText) {
        // Posted, not run at once: the runnable runs on the view's queue 300 ms later.
        editText.postDelayed(new androidx.activity.k_2(9, editText), 300L);
    }

    public static final void showToast(Context context, int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
    }
}
