package handler

/** The untyped callback the comment screens' action classes implement: one value in, one out. */
typealias ActionHandler = functions.ActionHandler<Any?, Any?>
