package com.zendavik.newsout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.zendavik.newsout.feed.ArticleAdapter
import com.zendavik.newsout.views.AspectRatioHolderImageView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * Starts the app as its host runs it here: MainActivity under Robolectric, pointed at the news
 * server that -Dnewsout.server names. Prints the rows' titles and writes what the screen shows to
 * -Dnewsout.screenshot (target/screen.png). The README's start command runs it; it is no test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1200dp")
class StartApp {
    @Test
    fun start() {
        val activity = startApp(System.getProperty("newsout.server"), System.getProperty("newsout.user", USER), System.getProperty("newsout.password", PASSWORD))
        val list = activity.list()
        val adapter = list.adapter as ArticleAdapter
        awaitMain { adapter.itemCount > 0 && list.findViewHolderForAdapterPosition(adapter.itemCount - 1) != null }
        val rows = (0 until adapter.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Glide loads the images in the background.
        awaitMain {
            rows.map { it.findViewById<AspectRatioHolderImageView>(R.id.imageView) }.all { it.visibility != View.VISIBLE || it.drawable != null }
        }

        // The icon that leads a title: the star for a starred item, else the reminder for an unread one.
        FeedRepository.articleTracker()!!.selectAllByFeedIdAndType(0, 3).b().forEachIndexed { position, item ->
            val row = rows[position]
            val icon = if (adapter.starred[item.id] == true) "[star] " else if (adapter.reminders[item.id] == true) "[reminder] " else ""
            val image = if (row.findViewById<View>(R.id.imageView).visibility == View.VISIBLE) " [image]" else ""
            println(icon + row.findViewById<TextView>(R.id.title).text.toString().trim() + image)
        }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val path = System.getProperty("newsout.screenshot", "target/screen.png")
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $path")
    }
}
