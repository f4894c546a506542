package com.zendavik.newsout.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * The article's image in a row; it remembers the URL of the image it shows.
 */
class AspectRatioHolderImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    var url = ""
        private set

    fun setImageUrl(url: String) {
        this.url = url
    }
}
