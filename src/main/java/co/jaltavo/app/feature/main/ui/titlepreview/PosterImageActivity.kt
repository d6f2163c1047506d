/*
 * Displays an image loaded from the URL in the "imageUrl" intent extra, inside a layout inflated
 * from ButtonImageBinding whose root becomes the content view.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import app.ui.binding.ButtonImageBinding
import app.ui.view.ViewHelper

class PosterImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ButtonImageBinding.inflate(LayoutInflater.from(this))
        val rootView = binding.root
        ViewHelper.installListener(rootView)
        setContentView(rootView)

        // Load the poster image and setup close button and background clicks
        binding.button.setOnClickListener(FinishActivityClickListener(this, 0))
        // The button and the root view each get a FinishActivityClickListener bound to this
        // activity, differing only in the second argument, 0 or 1.
        binding.root.setOnClickListener(FinishActivityClickListener(this, 1))
        binding.image.loadUrlImage(intent.getStringExtra("imageUrl"))
    }

    companion object
}
