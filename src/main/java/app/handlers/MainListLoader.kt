/*
 * Reads every stored item from the database on the IO dispatcher, then on the calling context
 * keeps them on the activity and shows them through its adapter in a two-column vertical staggered
 * grid.
 */
package app.handlers

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.ralnevio.app.znpasswordmanager.App
import kr.ralnevio.app.znpasswordmanager.ui.MainActivity

suspend fun MainActivity.mainListLoader() {
    val items = withContext(Dispatchers.IO) {
        App.Providers.getDb().getAll()
    }
    this.items = items
    val recyclerView = this.binding.recyclerView
    recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    adapter.items = this.items
    adapter.notifyDataSetChanged()
    recyclerView.adapter = adapter
}
