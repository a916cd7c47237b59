package ru.galmelor.insurance

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start in its host, not a test: `mvn test -Dtest=LauncherScreenshot` launches the
 * application and its launcher activity, prints the texts on the screen and writes
 * target/launcher.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherScreenshot : ScreenTest() {

    @Test
    fun start() {
        val root = launch(MainActivity::class.java).get().window.decorView
        texts(root).forEach { println(it) }

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/launcher.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}
