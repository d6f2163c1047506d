package reactions

/** The spinner's name for a title's reaction result: the project's [app.result2.UpdateReactionResult]. */
typealias ReactionUpdate = app.result2.UpdateReactionResult
