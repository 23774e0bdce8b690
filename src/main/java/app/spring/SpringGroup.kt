package app.spring

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import java.util.WeakHashMap

/**
 * Calls onEnd once every given spring has ended; canceled is true if any of them was canceled.
 */
class SpringGroup(
    private val onEnd: (Boolean) -> Unit,
    vararg springs: SpringAnimation
) : DynamicAnimation.OnAnimationEndListener {

    /**
     * Springs that have not ended yet. Duplicates collapse, so a spring passed twice needs only
     * one end.
     */
    private val running = springs.toMutableSet()
    private var canceled = false

    init {
        springs.forEach { it.addEndListener(this) }
    }

    override fun onAnimationEnd(
        animation: DynamicAnimation<*>, canceled: Boolean, value: Float, velocity: Float
    ) {
        // Detaching here keeps a reused spring from calling back into a group that has finished.
        animation.removeEndListener(this)
        this.canceled = this.canceled || canceled
        running.remove(animation)
        // With no springs passed, onEnd never runs, since only an end event triggers it.
        if (running.isEmpty()) onEnd(this.canceled)
    }
}

private val springsByView = WeakHashMap<View, MutableMap<DynamicAnimation.ViewProperty, SpringAnimation>>()

/**
 * The spring that moves this view's property, one per view and property, so a new call reuses
 * (and can cancel) a running one.
 */
fun View.spring(
    property: DynamicAnimation.ViewProperty,
    stiffness: Float = SpringForce.STIFFNESS_MEDIUM,
    damping: Float = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY,
    startVelocity: Float? = null
): SpringAnimation {
    // A new spring starts with a default SpringForce; stiffness and damping below are applied on
    // every call, new or reused.
    val spring = springsByView.getOrPut(this) { mutableMapOf() }
        .getOrPut(property) { SpringAnimation(this, property).setSpring(SpringForce()) }
    spring.spring.stiffness = stiffness
    spring.spring.dampingRatio = damping
    // A null startVelocity leaves a reused spring's velocity as it was.
    startVelocity?.let { spring.setStartVelocity(it) }
    return spring
}
