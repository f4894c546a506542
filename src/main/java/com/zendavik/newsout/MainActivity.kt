package com.zendavik.newsout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b.b.a.android.AndroidSqliteDriver
import com.zendavik.newsout.feed.ArticleAdapter
import com.zendavik.newsout.listeners.UrlListener
import io.ktor.client.HttpClient

/**
 * The start: opens the database, points Api at the server that the settings name, and lists all
 * items, newest first.
 */
class MainActivity : Activity(), UrlListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FeedRepository.database = Database.companion.create(AndroidSqliteDriver(Database.companion.schema(), this, "newsout.db"))
        // The settings: the server's address, the user and the password.
        val settings = PreferenceManager.getDefaultSharedPreferences(this)
        Api.baseUrl = settings.getString("server", "") + "/index.php/apps/news/api/v1-2"
        Api.client = HttpClient(BasicAuthInstaller(settings.getString("user", "")!!, settings.getString("password", "")!!))

        val adapter = ArticleAdapter(emptyList(), this)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            this.adapter = adapter
        })
        // All items: id 0, type 3.
        launchRequest {
            GetItemsCoroutine(false, 0, 3, { adapter.setItems(it.orEmpty()) }, NoOpAction).run()
        }
    }

    override fun onUrlChosen(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
