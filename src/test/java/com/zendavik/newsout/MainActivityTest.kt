/*
 * Starts the app against the local news server that NewsServerRule provides and waits until all
 * eight rows are bound. It then checks their order, the icon that leads each title and the images.
 * A second test checks that the manifest routes the account framework's intent to
 * AuthenticatorService, and that binding to it gives the platform's authenticator interface.
 */
package com.zendavik.newsout

import android.accounts.AccountManager
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.zendavik.newsout.views.AspectRatioHolderImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Tall enough for all eight rows.
@Config(qualifiers = "w400dp-h1200dp")
class MainActivityTest {
    @get:Rule
    val serverRule = NewsServerRule()
    private val server get() = serverRule.server

    @Test
    fun showsTheServersItemsNewestFirst() {
        val list = startApp(server.address()).list()
        awaitMain { list.adapter!!.itemCount == 8 }
        // A row has a view holder only once it is laid out, so this waits for the last position
        // before any row(…) call, whose !! would otherwise throw.
        awaitMain { list.findViewHolderForAdapterPosition(7) != null }

        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun title(position: Int) = row(position).findViewById<TextView>(R.id.title).text as Spanned
        fun image(position: Int) = row(position).findViewById<AspectRatioHolderImageView>(R.id.imageView)

        // descendingKeySet lists the server's item keys from highest to lowest, and the screen
        // must show the matching titles in that order.
        assertEquals(server.items.descendingKeySet().map { server.items[it]!!.title }, (0 until 8).map { title(it).toString().trim() })
        // 105 is read and starred, 102 unread and starred: both led by the star; 108 unread: the reminder.
        val star = iconColour(R.drawable.ic_icons8_star)
        // If these two icons had the same colour, the checks below could not tell a star from a
        // reminder.
        assertNotEquals(star, iconColour(R.drawable.ic_icons8_appointment_reminders))
        // Read against the comment above, position p holds item 108 − p: position 3 is 105, 6 is
        // 102 and 0 is 108.
        assertEquals(listOf(star, star), listOf(iconColour(title(3)), iconColour(title(6))))
        assertEquals(iconColour(R.drawable.ic_icons8_appointment_reminders), iconColour(title(0)))
        assertEquals(null, iconColour(title(7)))
        // Row 4's item has an image, loaded from a URL built on the server's own address; row 0's
        // item has none, so its view is GONE and takes no layout space.
        assertEquals(View.VISIBLE, image(4).visibility)
        assertEquals(server.address() + "/images/orange-circle.png", image(4).url)
        assertEquals(View.GONE, image(0).visibility)
    }

    @Test
    fun theAccountFrameworkReachesTheAuthenticator() {
        // setPackage limits the query to this app, so single() throws unless the manifest declares
        // exactly one matching service.
        val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage("com.zendavik.newsout")
        val service = RuntimeEnvironment.getApplication().packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA).single().serviceInfo
        assertEquals(AuthenticatorService::class.java.name, service.name)
        assertEquals(R.xml.authenticator, service.metaData.getInt(AccountManager.AUTHENTICATOR_META_DATA_NAME))

        // Binds with the same intent the framework would send, and the descriptor confirms the
        // binder serves the account authenticator interface.
        val binder = Robolectric.buildService(AuthenticatorService::class.java, intent).create().get().onBind(intent)
        assertEquals("android.accounts.IAccountAuthenticator", binder.interfaceDescriptor)
    }
}
