/*
 * Hosts the crop screen. On first start it launches a gallery pick or a camera capture, chosen by
 * the intent action, and shows the returned image under a circular overlay. Results from both
 * launchers go to CropActivityResultListener, told apart by 0 and 1. The buttons go to
 * CropButtonListener, where 0 accepts and 1 cancels. imageUri is the only state saved across
 * recreation.
 */
package co.jaltavo.app.core.ui.crop

import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.extensions.loadImage
import app.ui.binding2.CropLayoutBinding
import app.ui.view.ViewHelper
import analytics.ScreenViewObserver

class CropActivity : AppCompatActivity() {
    val binding by lazy { CropLayoutBinding.inflate(layoutInflater) }
    private lateinit var choosePicture: ActivityResultLauncher<Void?>
    private lateinit var takePicture: ActivityResultLauncher<Void?>

    private var imageUri: Uri? = null

    /**
     * A null URI means the pick or capture gave nothing, so the screen closes. The circle lines up
     * with the divider view: with a root 1080 wide, a divider top of 400, and a divider 600 high
     * and 600 wide, the centre is (540, 700) and the radius 300. Before layout these sizes would
     * still be zero, so the work is handed to a layout listener instead.
     */
    fun showImage(imageUri: Uri?) {
        this.imageUri = imageUri
        if (imageUri == null) {
            finish()
            return
        }
        binding.image.loadImage(imageUri)
        val view: View = binding.root
        if (view.isLaidOut && !view.isLayoutRequested) {
            val centerW = binding.root.width / 2
            val centerH = binding.divider.top + binding.divider.measuredHeight / 2
            val measuredRadius = binding.divider.measuredWidth / 2
            binding.cropOverlay.setCircleCenterW(centerW.toFloat())
            binding.cropOverlay.setCircleCenterH(centerH.toFloat())
            binding.cropOverlay.setCircleRadius(measuredRadius.toFloat())
            binding.cropOverlay.invalidate()
        } else {
            val listener = CropOverlayLayoutListener(binding)
            view.addOnLayoutChangeListener(listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewHelper.installListener(binding.root)
        lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.CROP_PHOTO))
        setContentView(binding.root)

        choosePicture = registerForActivityResult(
            PickImageContract(),
            CropActivityResultListener(this, 0)
        )

        takePicture = registerForActivityResult(
            CaptureImageContract(),
            CropActivityResultListener(this, 1)
        )

        // Launching only when there is no saved state stops a recreated activity from opening the
        // picker again. valueOf throws on an action that is not a CropImageSource name.
        if (savedInstanceState == null) intent.action?.let {
            when (CropImageSource.valueOf(it)) {
                CropImageSource.GALLERY -> choosePicture.launch(null)
                CropImageSource.CAMERA -> takePicture.launch(null)
            }
        }

        savedInstanceState?.getParcelable<Uri>(KEY_IMAGE_URI)?.let { showImage(it) }

        binding.acceptButton.setOnClickListener(CropButtonListener(this, 0))
        binding.cancelButton.setOnClickListener(CropButtonListener(this, 1))
    }

    /**
     * Touches that no child consumed are passed on to the image view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return binding.image.dispatchTouchEvent(event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_IMAGE_URI, imageUri)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        private const val KEY_IMAGE_URI = "image_uri"
    }
}
