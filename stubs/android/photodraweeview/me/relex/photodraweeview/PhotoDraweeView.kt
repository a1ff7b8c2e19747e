// Stand-in for relex's PhotoDraweeView (not served): a SimpleDraweeView that shows one whole photo and zooms it by pinch or double tap, panning while zoomed.
package me.relex.photodraweeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView

class PhotoDraweeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr) {

    private val photoMatrix = Matrix()
    private var scale = 1f
    private var translateX = 0f
    private var translateY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(scale * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        // A double tap zooms in around the tapped point, or back out to the whole photo.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Switches between 1 and 2 only, where the real view steps from its least to its
            // middle to its greatest scale, then back.
            zoomTo(if (scale > MIN_SCALE) MIN_SCALE else MID_SCALE, e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale <= MIN_SCALE) return false
            translateX -= distanceX
            translateY -= distanceY
            applyMatrix()
            return true
        }
    })

    init {
        // The whole photo is shown, as a photo viewer should, not cropped to the view.
        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
    }

    /** Loads the photo and shows it unzoomed. */
    fun setPhotoUri(uri: Uri?) {
        zoomTo(MIN_SCALE, 0f, 0f)
        setImageURI(uri, null)
    }

    private fun zoomTo(newScale: Float, focusX: Float, focusY: Float) {
        val target = newScale.coerceIn(MIN_SCALE, MAX_SCALE)
        // Keeps the content point under the focus where it is while the scale changes.
        translateX = focusX - (focusX - translateX) * target / scale
        translateY = focusY - (focusY - translateY) * target / scale
        scale = target
        applyMatrix()
    }

    private fun applyMatrix() {
        // The photo may not be dragged past its edges, and sits still when unzoomed.
        translateX = translateX.coerceIn(width - width * scale, 0f)
        translateY = translateY.coerceIn(height - height * scale, 0f)
        photoMatrix.setScale(scale, scale)
        photoMatrix.postTranslate(translateX, translateY)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed the drag pans the photo; unzoomed, a pager around it may take the swipe.
        parent?.requestDisallowInterceptTouchEvent(scale > MIN_SCALE || event.pointerCount > 1)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.concat(photoMatrix)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MID_SCALE = 2f
        const val MAX_SCALE = 3f
    }
}
