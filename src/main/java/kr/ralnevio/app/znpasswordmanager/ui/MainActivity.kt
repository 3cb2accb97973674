/*
 * Shows the stored password items in a list, with a search field placed in the action bar. It
 * opens only when started with a non-empty "pwd" extra; otherwise it finishes at once. items holds
 * the full list loaded from the database, and the adapter is pointed either at it or at
 * filteredItems, depending on the search text. Menu items start the add-item and settings screens
 * through result launchers. Tapping a list item opens an AccountDialog.
 */
package kr.ralnevio.app.znpasswordmanager.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.view.ViewLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvenix.CallbackDispatcher
import kr.ralnevio.app.znpasswordmanager.App
import kr.ralnevio.app.znpasswordmanager.R
import app.handlers.ClearSearchClickListener
import app.handlers.SettingsCallback
import kr.ralnevio.app.znpasswordmanager.databinding.AppBarBinding
import app.handlers.ResultCallback
import app.handlers.ItemAdapter
import app.handlers.mainListLoader
import app.handlers.SearchTextWatcher
import kr.ralnevio.app.znpasswordmanager.databinding.MainBinding
import app.dialog.AccountDialog
import app.util.TextMatcher
import app.util.UiExtKt.showKeyboard
import model.PasswordItem

class MainActivity : AppCompatActivity() {

    /**
     * Both are lateinit and set only in onCreate after the "pwd" check, so code that runs after an
     * early finish must not reach them.
     */
    lateinit var binding: MainBinding
    lateinit var bindingSearch: MainBinding

    /**
     * Holds the full, unfiltered list. refreshAll replaces it as a whole.
     */
    var items = listOf<PasswordItem>()
    /**
     * A single list reused by each search. filterItems clears and refills it, and the adapter
     * keeps a reference to this same instance.
     */
    private val filteredItems = mutableListOf<PasswordItem>()

    /**
     * Launchers are registered in field initialisers, so registration happens before the activity
     * is started, as registerForActivityResult requires.
     */
    private val addItemLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(4, this)
        )

    @JvmField
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultCallback(9, this)
        )

    private val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SettingsCallback(6, this)
        )

    /**
     * The adapter starts with the empty initial list. Later lists are handed over by assigning
     * adapter.items, not through this constructor argument.
     */
    val adapter = ItemAdapter(items) {
        val action = OpenItemAction(this, it)
        AccountDialog(this, it, action).show()
    }

    /**
     * An empty search shows the full list. Otherwise an item is kept if its name or userId
     * contains the search text ignoring case, or if the matcher's check matches either field. For
     * example, "Mail" keeps an item named "gmail". A null name or userId gives null, which is not
     * true, so that field does not count.
     */
    fun filterItems(search: String) {
        if (search.isEmpty()) {
            adapter.items = items
            adapter.notifyDataSetChanged()
        } else {
            filteredItems.clear()

            for (item in items) {
                if (!TextMatcher(search)
                        .run {
                            item.name?.lowercase()?.contains(search.lowercase()) == true
                                    || item.userId?.lowercase()?.contains(search.lowercase()) == true
                                    || check(item.name).matched || check(item.userId).matched
                        }
                ) continue
                filteredItems.add(item)
            }

            adapter.items = filteredItems
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a non-empty password extra the activity closes before inflating anything.
        val pwd = intent.getStringExtra("pwd")
        if (pwd.isNullOrEmpty()) {
            finish()
            return
        }

        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root as ConstraintLayout)
        setSupportActionBar((binding.first as AppBarBinding).toolbar as Toolbar)
        supportActionBar.let {
            with(it) {
                if (this != null) {
                    ((binding.first as AppBarBinding).toolbar as Toolbar).setNavigationIcon(R.drawable.ic_navi)
                    setDisplayShowTitleEnabled(false)
                    setDisplayShowCustomEnabled(true)
                    setCustomView(R.layout.layout_search)

                    val view = customView
                    // Same pattern as the entry screen: missingId tracks the view being checked,
                    // so the exception names whichever of etSearch or ivClear is absent.
                    var missingId = R.id.etSearch
                    val etSearch = ViewLookup.findChildView(view, R.id.etSearch) as EditText?
                    if (etSearch != null) {
                        missingId = R.id.ivClear
                        val ivClear = ViewLookup.findChildView(view, R.id.ivClear) as ImageView?
                        if (ivClear != null) {
                            bindingSearch = MainBinding(
                                view as RelativeLayout,
                                etSearch,
                                ivClear
                            )
                            // Leaving the with block here skips the throw. A layout holding both
                            // views builds bindingSearch.
                            return@with
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }
        }

        // Runs on the lifecycle scope, so the load is cancelled when the activity is destroyed.
        lifecycleScope.launch { mainListLoader() }

        // add listener to search.
        (bindingSearch.first as EditText).addTextChangedListener(SearchTextWatcher(this))

        (bindingSearch.second as ImageView).setOnClickListener(ClearSearchClickListener(5, this))

        // Focuses the search field with the keyboard up, so typing filters the list at once.
        showKeyboard(bindingSearch.first as EditText)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_item -> {
                val intent = Intent(this, AddItemActivity::class.java)
                addItemLauncher.launch(intent)
            }

            R.id.action_settings -> {
                val intent = Intent(this, SettingActivity::class.java)
                // Passes the size of the full list, not the filtered one.
                intent.putExtra("count", items.size)
                settingsLauncher.launch(intent)
            }
        }
        // Handled items still return the superclass result instead of true.
        return super.onOptionsItemSelected(item)
    }

    fun refreshAll() {
        // The database read runs on the IO dispatcher. The assignment and the adapter updates
        // after withContext return to the main thread, which lifecycleScope uses.
        lifecycleScope.launch {
            items = withContext(Dispatchers.IO) {
                App.Providers.getDb().getAll()
            }

            // An empty search text means no active search, so the full list is shown.
            // Otherwise the current search text is filtered again against the new items.
            if ((bindingSearch.first as EditText).text.isEmpty()) {
                adapter.items = items
                adapter.notifyDataSetChanged()
            } else {
                filterItems((bindingSearch.first as EditText).text.toString())
            }
        }
    }
}
