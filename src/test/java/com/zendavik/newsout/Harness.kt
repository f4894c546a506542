package com.zendavik.newsout

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import b.b.a.android.AndroidSqliteDriver
import kotlinx.coroutines.runBlocking
import newsserver.NewsServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.time.Duration

const val USER = "reader"
const val PASSWORD = "s3cret"

/** The news server stand-in on a free loopback port, with its sample data, for each test. */
class NewsServerRule : ExternalResource() {
    lateinit var server: NewsServer

    override fun before() {
        server = NewsServer.start(0, USER, PASSWORD, Paths.get("stubs/server/sample-data.tsv"))
    }

    override fun after() = server.stop()
}

/** Puts the server's address and the credentials in the settings and starts MainActivity. */
fun startApp(address: String, user: String = USER, password: String = PASSWORD): MainActivity {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("server", address).putString("user", user).putString("password", password).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs GetItemsCoroutine and gives the list it hands on (empty when it finishes without one). */
fun fetchItems(withOffset: Boolean, id: Long, type: Long): List<NewsItem> {
    var result: List<NewsItem>? = null
    runBlocking { GetItemsCoroutine(withOffset, id, type, { result = it }, { result = emptyList() }).run() }
    awaitMain { result != null }
    return result!!
}

/** The list that MainActivity shows. */
fun MainActivity.list() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView

/** The centre colour of the icon that leads a row's title (null for none), or of a drawable resource. */
fun iconColour(title: Spanned) = title.getSpans(0, 1, ImageSpan::class.java).singleOrNull()?.let { centre(it.drawable) }
fun iconColour(resource: Int) = centre(ContextCompat.getDrawable(RuntimeEnvironment.getApplication(), resource)!!)
private fun centre(drawable: Drawable) = (drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

/** A second driver on the app's database file, to read what the stores hold. */
fun appDriver() = AndroidSqliteDriver(Database.companion.schema(), RuntimeEnvironment.getApplication(), "newsout.db")

/** The folder/feed store's rows as "id isFolder title folderId unreadCount", folders first. */
fun feedStoreRows(driver: b.b.a.g.b_2 = appDriver()): List<String> {
    val rows = mutableListOf<String>()
    driver.a(null, "SELECT id, isFolder, title, folderId, unreadCount FROM feed ORDER BY isFolder DESC, id", 0, null).use {
        while (it.a()) rows.add("${it.c(0)} ${it.c(1)} ${it.b(2)} ${it.c(3)} ${it.c(4)}")
    }
    return rows
}

/** Runs the main looper, and lets the background work on, until the condition holds (10 s at most). */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}
