/*
 * When invoked, hands a stored deeplink action to the hosting activity and then finishes that
 * activity. If the fragment has no activity, nothing happens. If the activity is not an EventSink,
 * the deeplink is dropped but the activity is still finished.
 */
package co.jaltavo.app.feature.splash;

import android.app.Activity;

import app.navigation.EventSink;
import app.navigation.FlowAction;

import co.jaltavo.app.core.common.deeplink.DeeplinkAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashDeeplinkAction implements Function0<Unit> {
    public final DeeplinkAction deeplinkAction;
    public final SplashFragment fragment;

    public SplashDeeplinkAction(SplashFragment splashFragment, DeeplinkAction deeplinkAction) {
        this.fragment = splashFragment;
        this.deeplinkAction = deeplinkAction;
    }

    @Override
    public final Unit invoke() {
        SplashFragment splashFragment = this.fragment;
        Activity activity = splashFragment.getActivity();
        // A detached fragment returns null from getActivity(), so in that case no event is sent
        // and no activity is finished.
        if (activity == null) {
            return Unit.INSTANCE;
        }
        EventSink eventSink = null;
        if (activity instanceof EventSink) {
            eventSink = (EventSink) activity;
        }
        if (eventSink != null) {
            eventSink.send(new FlowAction.DeeplinkFlowAction(this.deeplinkAction));
        }
        // Runs after the send, so the deeplink event is dispatched before the activity starts
        // finishing.
        activity.finish();
        return Unit.INSTANCE;
    }
}
