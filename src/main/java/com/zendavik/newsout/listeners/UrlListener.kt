/*
 * Takes the URL a user picks; MainActivity opens it with ACTION_VIEW.
 */
package com.zendavik.newsout.listeners

interface UrlListener {
    fun onUrlChosen(url: String)
}
