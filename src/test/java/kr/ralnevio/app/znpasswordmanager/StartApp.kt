/*
 * Starts whichever activity the manifest marks as launcher, without naming it, on a 360x640 dp
 * screen with native graphics so drawing yields real pixels. After setup it idles the main looper
 * for about half a second, prints every visible non-empty text of the window and of the latest
 * dialog, and draws the decor view into a bitmap saved as a PNG.
 */
package kr.ralnevio.app.znpasswordmanager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Run by `mvn -B test -Pstart` only: starts the manifest's launcher activity, prints the texts shown, saves target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Gives null when no activity has the launcher category, hence the error.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        // asSubclass yields the Activity class type buildActivity needs and throws if the launcher
        // class is not an Activity.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Ten rounds of idling with 50 ms sleeps let background work post its results before the
        // texts are read.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val root = activity.window.decorView
        println("start: ${app.javaClass.name} -> ${type.name}")
        printTexts(root)
        ShadowDialog.getLatestDialog()?.let { printTexts(it.window!!.decorView) }
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screenshot ${png.absolutePath} (${root.width}x${root.height})")
    }

    private fun printTexts(view: View) {
        // A hidden view ends the walk for its whole subtree, because isShown is false under a
        // hidden parent.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
