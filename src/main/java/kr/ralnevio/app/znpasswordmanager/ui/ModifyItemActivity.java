/*
 * Edit screen for one PasswordItem passed in the intent extra "item". onCreate fills the name,
 * address, memo, user id and decrypted password fields, and shows the last update time.
 * buildItemFromInputs reverses that: it reads the fields back and encrypts the password into a new
 * PasswordItem that keeps the original id and updatedAt. onBackPressed compares that rebuilt item
 * with the stored one to decide between leaving silently and asking for confirmation. The menu
 * offers save, delete and password generation. binding and loginInfo are set in onCreate, and
 * every read throws UninitializedPropertyAccessException if they are still null.
 */
package kr.ralnevio.app.znpasswordmanager.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kr.ralnevio.app.znpasswordmanager.App;

import converter.Crypter;

import kr.ralnevio.app.znpasswordmanager.databinding.ModifyItemBinding;

import model.PasswordItem;

import app.coroutines.CoroutineLauncher;
import app.dialog.GeneratePasswordDialog;

import app.handlers.DialogClickListener;
import app.handlers.SaveItemCoroutine;
import app.handlers.SettingDialogClickListener;

import app.util.UiExtKt;

public final class ModifyItemActivity extends AppCompatActivity {
    /**
     * Set in onCreate after the item is found; stays null when onCreate finishes early because no
     * item was passed.
     */
    public ModifyItemBinding binding;
    /**
     * The item as it was when the screen opened; its password field holds the encrypted form.
     */
    public PasswordItem loginInfo;

    /**
     * Snapshots the current field contents as a PasswordItem. Text is taken as typed, without
     * trimming, and the password is encrypted again so the result has the same shape as loginInfo.
     * id and updatedAt are copied from loginInfo, so an edit here never changes them.
     */
    public final PasswordItem buildItemFromInputs() {
        PasswordItem info = this.loginInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginInfo");
            throw null;
        }
        ModifyItemBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String name = binding.etName.getText().toString();
        ModifyItemBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String address = binding2.etAddress.getText().toString();
        ModifyItemBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String userId = binding3.etId.getText().toString();
        ModifyItemBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String memo = binding4.etMemo.getText().toString();
        // Uses the shared Crypter from App.Providers, the same one onCreate uses to decrypt.
        Crypter crypto = App.Providers.getCrypto();
        ModifyItemBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String encryptedPassword = crypto.encrypt(binding5.etPassword.getText().toString());
        Integer id = info.id;
        Long updatedAt = info.updatedAt;
        return new PasswordItem(id, name, address, userId, memo, encryptedPassword, updatedAt);
    }

    /**
     * When PasswordItem.equals finds the stored item equal to the one rebuilt from the fields, the
     * screen closes with no prompt. Any difference shows the modify_cancel_agree dialog, and
     * DialogClickListener(this, 0) handles the answer.
     */
    @Override
    public final void onBackPressed() {
        PasswordItem info = this.loginInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginInfo");
            throw null;
        }
        if (Intrinsics.areEqual(info, buildItemFromInputs())) {
            finish();
            return;
        }
        String message = getString(kr.ralnevio.app.znpasswordmanager.R.string.modify_cancel_agree);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.modify_cancel_agree)");
        UiExtKt.showDialog(this, null, message, new DialogClickListener(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object found = null;
        // getSerializableExtra gives null when the key is absent, and the instanceof test rejects
        // a value of another type; both cases leave found null, so the screen finishes before any
        // view is inflated.
        Serializable extra = getIntent().getSerializableExtra("item");
        if (extra instanceof PasswordItem) {
            found = extra;
        }
        PasswordItem item = (PasswordItem) found;
        if (item == null) {
            finish();
            return;
        }
        this.loginInfo = item;
        ModifyItemBinding inflated = ModifyItemBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.root);
        ModifyItemBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The toolbar from the layout becomes the action bar; its up arrow arrives as
        // android.R.id.home and is routed to onBackPressed.
        setSupportActionBar(binding.layoutAppBar.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ModifyItemBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PasswordItem item1 = this.loginInfo;
        if (item1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginInfo");
            throw null;
        }
        EditText editText = binding2.etName;
        String name = item1.name;
        // A null name leaves the field as inflated; otherwise the cursor goes after the last
        // character, for example position 5 for "abcde".
        if (name != null) {
            editText.setText(UiExtKt.toEditable(name));
            editText.setSelection(name.length());
        }
        // Focus goes to the name field even when there is no name.
        editText.requestFocus();
        ModifyItemBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PasswordItem item2 = this.loginInfo;
        if (item2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginInfo");
            throw null;
        }
        String url = item2.address;
        // A null address, memo or user id sets null text, which an EditText shows as empty.
        Editable addressText = url != null ? UiExtKt.toEditable(url) : null;
        binding3.etAddress.setText(addressText);
        ModifyItemBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PasswordItem item3 = this.loginInfo;
        if (item3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginInfo");
            throw null;
        }
        String memo = item3.memo;
        Editable memoText = memo != null ? UiExtKt.toEditable(memo) : null;
        binding4.etMemo.setText(memoText);
        ModifyItemBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Crypter crypto = App.Providers.getCrypto();
        PasswordItem item4 = this.loginInfo;
        if (item4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginInfo");
            throw null;
        }
        String encryptedPassword = item4.password;
        // Unlike the other fields, a null stored password stops onCreate with NullPointerException
        // instead of showing an empty field.
        Intrinsics.checkNotNull(encryptedPassword);
        // The field shows plaintext; buildItemFromInputs encrypts it again when the fields are
        // read back.
        Editable passwordText = UiExtKt.toEditable(crypto.decrypt(encryptedPassword));
        binding5.etPassword.setText(passwordText);
        ModifyItemBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PasswordItem item5 = this.loginInfo;
        if (item5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginInfo");
            throw null;
        }
        String username = item5.userId;
        Editable userIdText = username != null ? UiExtKt.toEditable(username) : null;
        binding6.etId.setText(userIdText);
        ModifyItemBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getString(kr.ralnevio.app.znpasswordmanager.R.string.recent_update));
        sb.append(" : ");
        PasswordItem info = this.loginInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginInfo");
            throw null;
        }
        Long updatedAt = info.updatedAt;
        // A null updatedAt likewise throws here.
        Intrinsics.checkNotNull(updatedAt);
        // updatedAt is read as epoch milliseconds and formatted with the pattern yyyy.MM.dd HH:mm
        // in the default locale and time zone, after the recent_update label and " : ".
        sb.append(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(updatedAt.longValue())));
        binding7.tvDate.setText(sb.toString());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(kr.ralnevio.app.znpasswordmanager.R.menu.modify_item, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles toolbar actions. The home item returns true directly; delete, generate, save and
     * unknown ids all end by returning the superclass result.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean valid;
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case kr.ralnevio.app.znpasswordmanager.R.id.action_delete:
                String message = getString(kr.ralnevio.app.znpasswordmanager.R.string.delete_agree);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.delete_agree)");
                // Only shows a confirmation; SettingDialogClickListener(this, 3) receives the
                // choice.
                UiExtKt.showDialog(this, null, message, new SettingDialogClickListener(this, 3));
                break;
            case kr.ralnevio.app.znpasswordmanager.R.id.action_generate_password:
                // Puts the generated password into the password field
                final class OnPasswordGenerated extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object value) {
                        String it = (String) value;
                        Intrinsics.checkNotNullParameter(it, "it");
                        ModifyItemBinding binding = ModifyItemActivity.this.binding;
                        if (binding != null) {
                            binding.etPassword.setText(it);
                            ModifyItemBinding binding2 = ModifyItemActivity.this.binding;
                            if (binding2 != null) {
                                binding2.etPassword.setSelection(it.length());
                                return Unit.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    OnPasswordGenerated() {
                        super(1);
                    }
                }
                new GeneratePasswordDialog(this, new OnPasswordGenerated()).show();
                break;
            case kr.ralnevio.app.znpasswordmanager.R.id.action_save:
                ModifyItemBinding inputs = this.binding;
                if (inputs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Name and password are the required fields; messages keeps the same order, so
                // index i pairs field i with its prompt.
                Iterable fields = CollectionsKt.listOf(new EditText[]{inputs.etName, inputs.etPassword});
                List<Integer> messages = CollectionsKt.listOf(new Integer[]{kr.ralnevio.app.znpasswordmanager.R.string.input_name_plz, kr.ralnevio.app.znpasswordmanager.R.string.input_password_plz});
                int index = 0;
                Iterator it = fields.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // index counts up from 0 over only two fields, so this overflow branch
                        // cannot be reached here.
                        if (index >= 0) {
                            EditText field = (EditText) next;
                            // A field counts as empty when trimming leaves nothing: "   " is
                            // empty, " a " is not.
                            boolean isEmpty = StringsKt.trim((CharSequence) field.getText().toString()).toString().length() == 0;
                            // The first empty field stops the check. Its blank text is cleared,
                            // and its hint and a toast both show that field's prompt. For name "
                            // " and password "x", only input_name_plz is shown.
                            if (isEmpty) {
                                field.setText("");
                                field.setHint(messages.get(index).intValue());
                                UiExtKt.showToast(this, messages.get(index).intValue());
                                valid = false;
                                break;
                            }
                            index = nextIndex;
                        } else {
                            throw new ArithmeticException("Index overflow has happened.");
                        }
                    } else {
                        // Reached only when every field passed.
                        valid = true;
                        break;
                    }
                }
                if (valid) {
                    // Saving runs as a coroutine in the activity's lifecycle scope, which cancels
                    // it if the activity is destroyed first; nothing is launched when validation
                    // failed.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new SaveItemCoroutine(this, null), 3);
                    break;
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
