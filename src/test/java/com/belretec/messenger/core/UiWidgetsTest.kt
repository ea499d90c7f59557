/*
 * Four independent checks of widget helpers under Robolectric, sharing only the application
 * context: inset padding, margins and consumption; keyboard visibility reports; a lifecycle-bound
 * view-binding delegate; and the agent photo view. owner() builds a lifecycle owner whose state
 * the tests set by hand.
 */
package com.belretec.messenger.core

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.belretec.messenger.chat.ui.util.SoftKeyboardVisibilityObserver
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView
import com.belretec.messenger.ui.viewbinding.ViewBindingProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A16: the rules the widgets rest on. */
@RunWith(RobolectricTestRunner::class)
class UiWidgetsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun insetHelpersApplyOnlyTheAppliedSidesPlusTheExtraAndConsumeOnlyThose() {
        val bars = WindowInsetsCompat.Type.systemBars()
        // System-bar insets of left 1, top 24, right 3, bottom 48.
        val insets = WindowInsetsCompat.Builder().setInsets(bars, Insets.of(1, 24, 3, 48)).build()
        val view = View(context).apply { setPadding(5, 5, 5, 5) }

        applyPaddingInsets(view, insets, AppliedInsets(top = bars), ExtraInsets(0, 8, 0, 0), false)
        // Top padding is replaced, not added to: 24 inset plus 8 extra gives 32, while the
        // unapplied sides keep their 5.
        assertEquals(listOf(5, 32, 5, 5), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))

        val child = View(context)
        FrameLayout(context).addView(child, FrameLayout.LayoutParams(10, 10).apply { setMargins(7, 7, 7, 7) })
        applyMarginInsets(child, insets, AppliedInsets(bottom = bars), ExtraInsets(0, 0, 0, 2), false)
        val margins = child.layoutParams as ViewGroup.MarginLayoutParams
        // Bottom margin is 48 inset plus 2 extra, 50, replacing the 7; the other margins stay.
        assertEquals(listOf(7, 7, 7, 50), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin))
        // setMarginsIfChanged reports false when the values already match.
        assertFalse(margins.setMarginsIfChanged(7, 7, 7, 50))

        val unmargined = View(context).apply { layoutParams = ViewGroup.LayoutParams(10, 10) }
        // Margins need MarginLayoutParams; plain LayoutParams make the helper throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            applyMarginInsets(unmargined, insets, AppliedInsets(top = bars), ExtraInsets(0, 0, 0, 0), false)
        }

        val consumed = consumeInsets(WindowInsetsCompat.Builder(insets), bars, insets, AppliedInsets(top = bars, bottom = bars), false).build()
        // Only the applied top and bottom are zeroed; left 1 and right 3 pass on.
        assertEquals(Insets.of(1, 0, 3, 0), consumed.getInsets(bars))
    }

    @Test
    fun keyboardObserverReportsTheImeAndForgetsItOnStop() {
        val observer = SoftKeyboardVisibilityObserver()
        val view = View(context)
        val seen = mutableListOf<Boolean>()
        // The callback returns Unit explicitly and records each visibility it is given.
        observer.attach(view) { visible -> seen += visible; kotlin.Unit }

        val ime = WindowInsetsCompat.Builder().setVisible(WindowInsetsCompat.Type.ime(), true).build()
        ViewCompat.dispatchApplyWindowInsets(view, ime)
        assertEquals(listOf(true), seen)
        assertTrue(observer.isKeyboardVisible)

        // After onStop the visible flag reads false and the same IME insets add no entry to seen.
        observer.onStop(owner())
        assertFalse(observer.isKeyboardVisible)
        ViewCompat.dispatchApplyWindowInsets(view, ime)
        assertEquals(listOf(true), seen)
    }

    @Test
    fun viewBindingIsMadeOnceAndDroppedAfterItsOwnerIsDestroyed() {
        val owner = owner()
        var made = 0
        val property = object : ViewBindingProperty<LifecycleOwner, SnackbarBinding>(
            object : UnaryFunction<LifecycleOwner, SnackbarBinding> {
                override fun invoke(p1: LifecycleOwner): SnackbarBinding {
                    made++
                    return SnackbarBinding.inflate(android.view.LayoutInflater.from(context), LinearLayout(context))
                }
            }
        ) {
            // The owner given is its own lifecycle owner, so destroying its registry ends the
            // binding.
            override fun getLifecycleOwner(r: LifecycleOwner): LifecycleOwner = r
        }
        // UiWidgetsTest::context only fills the delegate's property argument.
        val first = property.getValue(owner, UiWidgetsTest::context)
        // A second read while the owner lives returns the same binding without calling the
        // factory.
        assertSame(first, property.getValue(owner, UiWidgetsTest::context))

        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.DESTROYED
        // The main looper is idled so any work posted on destruction runs before the next read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(first, property.getValue(owner, UiWidgetsTest::context))
        // Two factory calls: one for the first binding, one for the read after destruction.
        assertEquals(2, made)
    }

    @Test
    fun agentPhotoShowsTheNameInitialAndTheGradientRingOnlyWithColours() {
        val photo = AgentPhotoView(context)
        // Binding the view's first child gives access to its inner views.
        val binding = AgentPhotoBinding.bind(photo.getChildAt(0))
        photo.setAgentPhotoUrl("ana", null)
        // The initial is the first letter of the name as given, lower case here.
        assertEquals("a", binding.textViewAgentInitial.text.toString())
        assertEquals(View.VISIBLE, binding.textViewAgentInitial.visibility)

        photo.setGradient(0xFF000000.toInt(), 0xFFFFFFFF.toInt())
        assertEquals(View.VISIBLE, binding.imageViewAgentGradientBackground.visibility)
        // With gradient colours the photo is inset by 2 dp inside the ring; showDefault hides the
        // ring and removes that padding.
        assertEquals(2.dp(), binding.imageViewAgentPhoto.paddingLeft)
        photo.showDefault()
        assertEquals(View.GONE, binding.imageViewAgentGradientBackground.visibility)
        assertEquals(0, binding.imageViewAgentPhoto.paddingLeft)
    }

    private fun owner(): LifecycleOwner = object : LifecycleOwner {
        // createUnsafe skips the main-thread checks of LifecycleRegistry, and the owner starts
        // RESUMED.
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }
}
