/*
 * Lets the user enter a new item (name, address, memo, id and password), with the id prefilled
 * from a value read from a data store. Leaving by back or up closes at once when nothing has
 * changed, and otherwise asks for confirmation in a dialog. The menu offers a password generator
 * that fills the password field, and a save action. Save checks that name and password are filled
 * in, then calls saveItemContinuation in a coroutine.
 */
package kr.ralnevio.app.znpasswordmanager.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.GeneratePasswordDialog
import app.handlers.ActionDialogClickListener
import app.handlers.saveItemContinuation
import app.util.getDataStore
import app.util.getId
import app.util.UiExtKt.showDialog
import app.util.UiExtKt.showKeyboard
import app.util.UiExtKt.showToast
import app.util.UiExtKt.toEditable
import kotlinx.coroutines.launch
import kr.ralnevio.app.znpasswordmanager.R
import kr.ralnevio.app.znpasswordmanager.databinding.ModifyItemBinding

class AddItemActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other callback reads it.
     */
    lateinit var binding: ModifyItemBinding

    override fun onBackPressed() {
        // The form counts as untouched only when every text field is empty and the id still
        // matches the tag set at load. Before the id has loaded, the tag is null and compares as
        // the text "null", so the dialog is shown.
        if (binding.etName.text.isEmpty() &&
            binding.etAddress.text.isEmpty() &&
            binding.etMemo.text.isEmpty() &&
            binding.etId.text.toString() == binding.etId.tag.toString() &&
            binding.etPassword.text.isEmpty()
        ) {
            finish()
        } else {
            // Button handling for this confirmation is left to ActionDialogClickListener.
            showDialog(
                this,
                null,
                getString(R.string.add_item_cancel_agree),
                ActionDialogClickListener(this, 2)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModifyItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutAppBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The id arrives after the screen is shown. Text and tag are set in the same step so the
        // back-press comparison sees them together.
        lifecycleScope.launch {
            val dataStore = getDataStore(this@AddItemActivity)
            val id = dataStore.getId()
            binding.etId.text = toEditable(id)
            // The original value is kept to detect unsaved edits on back press
            binding.etId.tag = id
            showKeyboard(binding.etName)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_item, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routes the up arrow through the same unsaved-input check as back.
                onBackPressed()
                return true
            }
            R.id.action_generate_password -> {
                val dialog = GeneratePasswordDialog(this) {
                    binding.etPassword.setText(it)
                    // Moves the cursor to the end of the generated password.
                    binding.etPassword.setSelection(it.length)
                }
                dialog.show()
            }
            // run provides the label that lets return@run leave only the save branch.
            R.id.action_save -> kotlin.run {
                val fields = listOf(binding.etName, binding.etPassword)
                val messages = listOf(
                    R.string.input_name_plz,
                    R.string.input_password_plz
                )
                // Fields are checked in order and the first blank one stops the save. With both
                // blank, only the name message appears. Whitespace-only text counts as blank and
                // is cleared so the hint shows.
                fields.forEachIndexed { index, field ->
                    if (field.text.toString().trim().isEmpty()) {
                        field.setText("")
                        field.setHint(messages[index])
                        showToast(this, messages[index])
                        return@run
                    }
                }
                lifecycleScope.launch {
                    saveItemContinuation()
                }
            }
        }
        // Every branch except home, including generate and save, falls through to here.
        return super.onOptionsItemSelected(item)
    }
}
