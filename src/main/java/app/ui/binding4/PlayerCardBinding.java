/*
 * Inflates the player_card layout without a parent and resolves seventeen required child views
 * before building the binding. Lookups run strictly one after another, each nested inside the
 * previous success, so the first missing view ends the chain. The local id tracks the view being
 * sought at every step, letting the single exit path after the nest report which one is absent. On
 * success the ConstraintLayout root and the views go to the private constructor, and getRoot
 * returns that root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

import com.google.android.material.card.MaterialCardView;

public final class PlayerCardBinding implements ViewBinding {

    public final ImageButton closeButton;

    public final TextView artistText;

    public final ImageView thumbnailImage;

    /**
     * The same object getRoot returns; the other sixteen view fields were found beneath it.
     */
    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final FrameLayout contentFrame;

    public final TextView subtitleText;

    public final Button actionButton;

    /**
     * cardView comes from R.id.mainCard rather than an id named after the field.
     */
    public final MaterialCardView cardView;

    public final TextView durationText;

    public final LinearLayout infoLayout;

    /**
     * progressBar and loadingBar are both ProgressBar widgets, found under R.id.progressBar and
     * R.id.loadingBar respectively.
     */
    public final ProgressBar progressBar;

    public final ProgressBar loadingBar;

    public final TextView timeText;

    public final TextView statusText;

    public final Button playButton;

    public final TextView nameText;

    /**
     * Called only from inflate, after every lookup has succeeded, so no argument reaching it is
     * null.
     */
    private PlayerCardBinding(ConstraintLayout rootView, TextView titleText, ImageButton closeButton,
                              FrameLayout contentFrame, TextView subtitleText, Barrier barrier, Button actionButton,
                              MaterialCardView cardView, TextView durationText, ImageView thumbnailImage,
                              LinearLayout infoLayout, TextView artistText, ProgressBar progressBar,
                              ProgressBar loadingBar, TextView timeText, TextView statusText, Button playButton,
                              TextView nameText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.contentFrame = contentFrame;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.durationText = durationText;
        this.thumbnailImage = thumbnailImage;
        this.infoLayout = infoLayout;
        this.artistText = artistText;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.timeText = timeText;
        this.statusText = statusText;
        this.playButton = playButton;
        this.nameText = nameText;
    }

    /**
     * Only an inflater is taken; the layout is never attached to a parent here, and the caller
     * decides where getRoot() goes.
     */
    public static PlayerCardBinding inflate(final LayoutInflater inflater) {
        // With a null parent Android has nothing to build layout params from, so the inflated root
        // carries no LayoutParams from its layout_ attributes until it is added somewhere.
        View rootView = inflater.inflate(R.layout.player_card, (ViewGroup) null, false);
        // id starts on the first lookup and moves ahead of each later one; it is read only when a
        // lookup returns null.
        int id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText != null) {
            id = R.id.closeButton;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.closeButton);
            if (closeButton != null) {
                // contentFrame is the third lookup and runs only once titleText and closeButton
                // exist.
                id = R.id.contentFrame;
                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contentFrame);
                if (contentFrame != null) {
                    id = R.id.subtitleText;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitleText);
                    if (subtitleText != null) {
                        // The Barrier is required like the visible views; a layout without
                        // R.id.textBarrier fails here.
                        id = R.id.textBarrier;
                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.textBarrier);
                        if (barrier != null) {
                            id = R.id.actionButton;
                            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.actionButton);
                            if (actionButton != null) {
                                // Each cast assumes the view type in the layout; a view under this
                                // id that is not a MaterialCardView throws ClassCastException
                                // rather than the missing-view exception.
                                id = R.id.mainCard;
                                MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.mainCard);
                                if (cardView != null) {
                                    id = R.id.durationText;
                                    TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, R.id.durationText);
                                    if (durationText != null) {
                                        id = R.id.thumbnailImage;
                                        ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.thumbnailImage);
                                        if (thumbnailImage != null) {
                                            id = R.id.infoLayout;
                                            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.infoLayout);
                                            if (infoLayout != null) {
                                                id = R.id.artistText;
                                                TextView artistText = (TextView) ViewBindings.findChildViewById(rootView, R.id.artistText);
                                                if (artistText != null) {
                                                    // Two ProgressBar lookups in a row; swapping their
                                                    // ids in the layout would swap the fields without
                                                    // any error, since both casts succeed.
                                                    id = R.id.progressBar;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                                    if (progressBar != null) {
                                                        id = R.id.loadingBar;
                                                        ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingBar);
                                                        if (loadingBar != null) {
                                                            id = R.id.timeText;
                                                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeText);
                                                            // A missing timeText stops the chain after thirteen
                                                            // earlier lookups succeeded, with id then holding
                                                            // R.id.timeText.
                                                            if (timeText != null) {
                                                                id = R.id.statusText;
                                                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusText);
                                                                if (statusText != null) {
                                                                    id = R.id.playButton;
                                                                    Button playButton = (Button) ViewBindings.findChildViewById(rootView, R.id.playButton);
                                                                    if (playButton != null) {
                                                                        id = R.id.nameText;
                                                                        // nameText is the last lookup, so reaching the
                                                                        // return means all seventeen checks passed.
                                                                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameText);
                                                                        if (nameText != null) {
                                                                            // The root cast requires the layout's top element to
                                                                            // be a ConstraintLayout.
                                                                            return new PlayerCardBinding((ConstraintLayout) rootView, titleText, closeButton,
                                                                                    contentFrame, subtitleText, barrier, actionButton, cardView, durationText,
                                                                                    thumbnailImage, infoLayout, artistText, progressBar, loadingBar,
                                                                                    timeText, statusText, playButton, nameText);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch falls through to here; for example a missing durationText leaves id
        // at R.id.durationText, and getResourceName turns it into the package:type/entry form used
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown rather than null returned, so callers never receive a partly
        // bound card.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the inflated ConstraintLayout, so adding it to a parent shows every bound view.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
