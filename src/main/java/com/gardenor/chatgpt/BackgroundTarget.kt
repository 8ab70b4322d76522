package com.gardenor.chatgpt

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that puts the loaded drawable on the layout's background; a failed load keeps the
 * current background, and a clear replaces it with the placeholder.
 */
class BackgroundTarget(layout: FrameLayout) : CustomViewTarget<FrameLayout, Drawable>(layout) {
    override fun onLoadFailed(errorDrawable: Drawable?) = Unit
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.background = placeholder
    }
}
