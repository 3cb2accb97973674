package app.handlers

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ixvenix.CallbackDispatcher
import kr.ralnevio.app.znpasswordmanager.ui.MainActivity

/**
 * The modify screen's result: the list reloads after an OK result.
 */
class ResultCallback(id: Int, activity: MainActivity) :
    ActivityResultCallback<ActivityResult> by CallbackDispatcher(4, activity)
