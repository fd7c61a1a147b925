/*
 * Runs an endless coin-flip animation on an ImageView. The view alternates between a tinted app
 * icon and a face showing how many times the animation has been started. Each start first
 * increments a counter stored in SharedPreferences, then builds the two faces. The loop chains
 * four quarter turns about the X axis, each suspended until its animator ends. It stops only when
 * the coroutine is cancelled, which also cancels the running animator.
 */
package app.coroutines

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.edit
import bitpit.launcher.R
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun CoroutineScope.coinFlipAnimation(
    preferences: SharedPreferences,
    tint: Int,
    random: RandomSource,
    view: ImageView,
) {
    // A missing key reads as 0, so the first run counts 1. The new value is written back before
    // the face is built, so a stored 4 shows "5".
    val flipCount = preferences.getInt("bitpit.launcher.key.COIN_FLIP_COUNT", 0) + 1
    preferences.edit {
        putInt("bitpit.launcher.key.COIN_FLIP_COUNT", flipCount)
    }
    val appIcon = TintedDrawable(view.context, R.drawable.ic_ip_app_bitpit_launcher).apply { setTint(tint) }
    val countFace = FaceText.createFace(flipCount.toString(), TintFilter(tint), random)
    var currentDrawable: Drawable = appIcon
    var targetDrawable: Drawable = countFace
    // The starting face is chosen with kotlin.random.Random, not the random parameter, which only
    // reaches createFace.
    if (!Random.nextBoolean()) {
        currentDrawable = countFace
        targetDrawable = appIcon
    }
    
    // Each half flip lasts between 40 and 119 ms
    val duration = 80L + Random.nextLong(-40L, 40L)
    
    // Each pass shows targetDrawable, then currentDrawable; the face is swapped while the view is edge-on
    while (isActive) {
        // This turns a callback animator into a suspension point: the coroutine resumes only from
        // onAnimationEnd, so the next quarter turn cannot start before this one finishes.
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = ObjectAnimator.ofFloat(view, View.ROTATION_X, 0f, 90f)
            animator.interpolator = LinearInterpolator()
            animator.duration = duration
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // At 90 degrees the image is edge-on, so changing the drawable here is not
                    // visible.
                    view.setImageDrawable(targetDrawable)
                    continuation.resume(Unit)
                }
            })
            animator.start()
            // Cancelling the coroutine stops the animator, so the view does not keep rotating
            // after the loop exits.
            continuation.invokeOnCancellation { animator.cancel() }
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = ObjectAnimator.ofFloat(view, View.ROTATION_X, -90f, 0f)
            animator.interpolator = LinearInterpolator()
            animator.duration = duration
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    continuation.resume(Unit)
                }
            })
            animator.start()
            continuation.invokeOnCancellation { animator.cancel() }
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = ObjectAnimator.ofFloat(view, View.ROTATION_X, 0f, 90f)
            animator.interpolator = LinearInterpolator()
            animator.duration = duration
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.setImageDrawable(currentDrawable)
                    continuation.resume(Unit)
                }
            })
            animator.start()
            continuation.invokeOnCancellation { animator.cancel() }
        }
        // This quarter returns the view to 0 degrees, so each pass ends flat and the next pass
        // starts cleanly from 0.
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = ObjectAnimator.ofFloat(view, View.ROTATION_X, -90f, 0f)
            animator.interpolator = LinearInterpolator()
            animator.duration = duration
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    continuation.resume(Unit)
                }
            })
            animator.start()
            continuation.invokeOnCancellation { animator.cancel() }
        }
    }
}
