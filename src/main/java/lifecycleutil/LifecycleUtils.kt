/*
 * Gives Java callers the owner's lifecycle-bound coroutine scope through a static method.
 */
package lifecycleutil

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object LifecycleUtils {
    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner) = owner.lifecycleScope
}
