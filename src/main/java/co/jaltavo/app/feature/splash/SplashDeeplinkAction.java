package co.jaltavo.app.feature.splash;

import android.app.Activity;

import K2.EventSink;
import K2.FlowAction;

import co.jaltavo.app.core.common.deeplink.DeeplinkAction;

import kotlin.z_2;

import p6.k_2;

/**
 * Forwards the deeplink to the hosting activity as a flow action and then finishes that activity.
 */
public final class SplashDeeplinkAction implements k6.a_2 {
    public final DeeplinkAction deeplinkAction;
    public final SplashFragment fragment;

    public SplashDeeplinkAction(SplashFragment splashFragment, DeeplinkAction deeplinkAction) {
        this.fragment = splashFragment;
        this.deeplinkAction = deeplinkAction;
    }

    @Override // k6.a_2
    public final Object c() {
        k_2[] properties = SplashFragment.bindingProperties;
        SplashFragment splashFragment = this.fragment;
        Activity activity = splashFragment.getActivity();
        // A detached fragment has no activity, so nothing is sent and nothing is finished.
        if (activity == null) {
            return z_2.a;
        }
        EventSink eventSink = null;
        if (activity instanceof EventSink) {
            eventSink = (EventSink) activity;
        }
        // An activity that is not an EventSink is still finished, and the deeplink is then never
        // delivered.
        if (eventSink != null) {
            eventSink.send(new FlowAction.DeeplinkFlowAction(this.deeplinkAction));
        }
        activity.finish();
        return z_2.a;
    }
}
