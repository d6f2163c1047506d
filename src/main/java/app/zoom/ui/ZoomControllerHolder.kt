/*
 * Lets a subclass reach a zoom MatrixController through a provider function, and the suppressions
 * permit using that library-internal type here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.zoom.ui

import com.otaliastudios.zoom.internal.matrix.MatrixController

abstract class ZoomControllerHolder(val controllerProvider: () -> MatrixController) {
    // Resolved from the provider on every access.
    val controller get() = controllerProvider.invoke()
}
