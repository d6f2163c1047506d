/*
 * A callback tied to a BaseContentFragment. Kind 0 calls load(false) on the fragment's content
 * LiveData and returns Unit, while any other kind returns the result of createEpoxyBuilder.
 */
package co.jaltavo.app.core.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentActionCallback implements Function0 {

    public final int kind;
    public final BaseContentFragment owner;

    public ContentActionCallback(BaseContentFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                owner.getContentLiveData().load(false);
                return Unit.INSTANCE;
            }
            default: {
                return owner.createEpoxyBuilder();
            }
        }
    }
}
