package kr.ralnevio.app.znpasswordmanager.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import h6.l;

import i6.h_2;
import i6.i_2;

import model.PasswordItem;

import app.util.f_2;

/**
 * Opens ModifyItemActivity for the item given at construction. The argument is only checked, and
 * this.item is what gets sent. The result returns through MainActivity's resultLauncher.
 */
public final class OpenItemAction extends i_2 implements l {
    public final MainActivity activity;
    public final PasswordItem item;

    @Override
    public final Object k(Object it) {
        h_2.e((PasswordItem) it, "it");
        MainActivity mainActivity = this.activity;
        ActivityResultLauncher<Intent> result = mainActivity.resultLauncher;
        Intent intent = new Intent(mainActivity, ModifyItemActivity.class);
        // The key "item" must match the one ModifyItemActivity.onCreate reads.
        Intent modifyIntent = intent.putExtra("item", this.item);
        result.launch(modifyIntent);
        return f_2.a;
    }

    public OpenItemAction(MainActivity activity, PasswordItem item) {
        super(1);
        this.activity = activity;
        this.item = item;
    }
}
