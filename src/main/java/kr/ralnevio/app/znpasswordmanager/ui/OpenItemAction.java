/*
 * Click action that opens ModifyItemActivity for the PasswordItem captured at construction. It
 * launches through MainActivity's resultLauncher, so the edit screen's result returns to that
 * launcher.
 */
package kr.ralnevio.app.znpasswordmanager.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.PasswordItem;


public final class OpenItemAction extends Lambda implements Function1 {
    public final MainActivity activity;
    public final PasswordItem item;

    /**
     * The argument is only cast and null-checked; the extra always carries this.item under "item",
     * the key ModifyItemActivity.onCreate reads.
     */
    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((PasswordItem) it, "it");
        MainActivity mainActivity = this.activity;
        ActivityResultLauncher<Intent> launcher = mainActivity.resultLauncher;
        Intent intent = new Intent(mainActivity, ModifyItemActivity.class);
        Intent modifyIntent = intent.putExtra("item", this.item);
        launcher.launch(modifyIntent);
        return Unit.INSTANCE;
    }

    public OpenItemAction(MainActivity activity, PasswordItem item) {
        super(1);
        this.activity = activity;
        this.item = item;
    }
}
