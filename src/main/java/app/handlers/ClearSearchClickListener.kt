/*
 * Click handler that clears the main screen's search by setting the EditText held first in
 * bindingSearch to empty text, which its text listeners then see.
 */
package app.handlers

import android.view.View
import android.widget.EditText
import kr.ralnevio.app.znpasswordmanager.ui.MainActivity

/**
 * The search bar's clear icon: empties the search field, which shows every item again.
 */
class ClearSearchClickListener(private val kind: Int, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        (activity.bindingSearch.first as EditText).setText("")
    }
}
