/*
 * Handles the result of picking a photo. A non-null Uri logs PHOTO_ADDED and then becomes the
 * fragment's profile picture.
 */
package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import co.jaltavo.app.core.analytics.AnalyticsEvent;
import properties.CountriesSheetState;

public final class NiceToMeetYouPhotoCallback implements ActivityResultCallback {
    public final NiceToMeetYouFragment fragment;

    public NiceToMeetYouPhotoCallback(NiceToMeetYouFragment niceToMeetYouFragment) {
        this.fragment = niceToMeetYouFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        CountriesSheetState[] countriesSheetStateArr = NiceToMeetYouFragment.propertyDelegates;
        // A null Uri ends the callback with no analytics event and no change to the profile
        // picture.
        if (uri != null) {
            NiceToMeetYouFragment.trackEvent(AnalyticsEvent.PHOTO_ADDED);
            // The event is logged before the picture is set, so tracking happens even if setting
            // the picture later fails.
            this.fragment.setProfilePicture(uri);
        }
    }
}
