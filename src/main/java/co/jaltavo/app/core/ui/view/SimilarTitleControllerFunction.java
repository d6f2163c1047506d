/*
 * No-argument counterpart of QueueStateFunction. It holds an untyped controller and title and,
 * when invoked, sends a click on that title to one of two handlers chosen by type.
 */
package co.jaltavo.app.core.ui.view;

import app.categories.CategoryTitle;
import functions.ComposeLambda0;

import co.jaltavo.app.core.model.titles.Title;
import kotlin.Unit;

/**
 * Invokes one of two callbacks, chosen by {@code type}.
 */
public final class SimilarTitleControllerFunction implements ComposeLambda0 {

    public final int type;
    public final Object controller;
    public final Object title;

    public SimilarTitleControllerFunction(int type, Object controller, Object title) {
        this.type = type;
        this.controller = controller;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        // Type 0 returns the similar-titles handler's result. Any other type calls
        // TopTitlesController.onTitleClicked with a CategoryTitle and returns Unit. Stored objects
        // of the wrong type fail the casts.
        switch(this.type) {
            case 0:
                return SimilarTitlesItemView.SimilarTitleEpoxyController.onOpenTitleClick((SimilarTitlesItemView.SimilarTitleEpoxyController) this.controller, (Title) this.title);
            default:
                CategoryTitle categoryTitle = (CategoryTitle) this.title;
                TopTitlesController.onTitleClicked((TopTitlesItemView) this.controller, categoryTitle);
                return Unit.INSTANCE;
        }
    }

}
