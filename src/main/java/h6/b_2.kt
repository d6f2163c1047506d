package h6

/** R8's name of glide-transformations' BlurTransformation(radius, sampling). */
typealias b_2 = jp.wasabeef.glide.transformations.BlurTransformation
