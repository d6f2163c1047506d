package co.jaltavo.app.swipewithfriends.components

/**
 * Configuration for shake animation
 */
data class ShakeConfig(
    // Basic parameters
    val iterations: Int,
    val intensity: Float = 100000f, // Spring stiffness of each swing
    // Transform options
    val rotate: Float = 0f, // Set to non-zero to enable z-axis rotation
    val rotateX: Float = 0f, // Set to non-zero to enable x-axis rotation
    val rotateY: Float = 0f, // Set to non-zero to enable y-axis rotation
    val scaleX: Float = 0f, // Set to non-zero to enable x-axis scaling
    val scaleY: Float = 0f, // Set to non-zero to enable y-axis scaling
    val translateX: Float = 0f, // Set to non-zero to enable horizontal movement
    val translateY: Float = 0f, // Set to non-zero to enable vertical movement
    // Triggers the animation
    val trigger: Long = System.currentTimeMillis(),
)
