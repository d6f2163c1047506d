/*
 * Adapts a queue-state change to one of two handlers, chosen by type. The controller and title are
 * stored as plain objects and cast only when invoke runs.
 */
package co.jaltavo.app.core.ui.view;

import app.categories.CategoryTitle;
import functions.ActionHandler;

import co.jaltavo.app.core.model.titles.Title;
import kotlin.Unit;
import co.jaltavo.app.core.ui.buttons.QueueMiniButton;

/**
 * Invokes one of two queue state callbacks, chosen by {@code type}.
 */
public final class QueueStateFunction implements ActionHandler {

    public final int type;
    public final Object controller;
    public final Object title;

    public QueueStateFunction(int type, Object controller, Object title) {
        this.type = type;
        this.controller = controller;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj) {
        // Type 0 calls the similar-titles controller and returns that handler's result. Any other
        // value calls TopTitlesController with a CategoryTitle and returns Unit. If the stored
        // objects do not match the chosen branch, the casts throw ClassCastException.
        switch (this.type) {
            case 0:
                return SimilarTitlesItemView.SimilarTitleEpoxyController.onMediaButtonClick((SimilarTitlesItemView.SimilarTitleEpoxyController) this.controller, (Title) this.title, (QueueMiniButton.QueueState) obj);
            default:
                CategoryTitle categoryTitle = (CategoryTitle) this.title;
                TopTitlesController.onQueueStateChanged((TopTitlesItemView) this.controller, categoryTitle, (QueueMiniButton.QueueState) obj);
                return Unit.INSTANCE;
        }
    }
}
