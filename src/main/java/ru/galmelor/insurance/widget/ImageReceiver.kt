/*
 * An ImageView that fills itself from a Uri through Glide, with requests tied to the application
 * context instead of the view's own context. Both loaders apply the same fitCenter and centerCrop
 * options and differ only in where the image may come from.
 */
package ru.galmelor.insurance.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import ru.galmelor.insurance.GalmelorApplication

open class ImageReceiver @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    fun loadImage(url: Uri, transition: Boolean = true) {
        val builder = Glide.with(GalmelorApplication.applicationContext).asDrawable()
            .apply(RequestOptions().fitCenter().centerCrop())

        // With transition set, the drawable fades in over what was shown. Otherwise it replaces it
        // at once.
        if (transition) {
            builder.transition(DrawableTransitionOptions.withCrossFade())
                .load(url)
                .into(this)
        } else {
            builder.load(url)
                .into(this)
        }
    }

    /**
     * onlyRetrieveFromCache makes a cache miss fail the load instead of fetching the Uri.
     */
    fun loadCachedImage(url: Uri) {
        Glide.with(GalmelorApplication.applicationContext).asDrawable()
            .apply(RequestOptions().fitCenter().centerCrop().
                onlyRetrieveFromCache(true))
            .load(url)
            .into(this)
    }


}
