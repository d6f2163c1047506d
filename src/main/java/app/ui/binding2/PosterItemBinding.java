/*
 * Inflates the poster_item layout as a CardView, adds it to a PosterView and collects six tiles,
 * five images and six posters from inside it. Lookups run beneath the inflated card rather than
 * beneath parent, so only views from this layout can match. The card itself is bound twice, as
 * rootView and as frameCard. The first view not found in the fixed order stops inflation with a
 * NullPointerException naming its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;
import co.jaltavo.app.core.ui.poster.PosterView;

import com.google.android.material.imageview.ShapeableImageView;

public final class PosterItemBinding implements ViewBinding {
    /**
     * The inflated card, not the PosterView passed to inflate; the PosterView is its parent.
     */
    @NonNull
    public final CardView rootView;

    /**
     * Six ConstraintLayout tiles, first_tile to sixth_tile, are all required.
     */
    @NonNull
    public final ConstraintLayout firstTile;

    @NonNull
    public final ConstraintLayout secondTile;

    @NonNull
    public final ConstraintLayout thirdTile;

    @NonNull
    public final ConstraintLayout fourthTile;

    @NonNull
    public final ConstraintLayout fifthTile;

    @NonNull
    public final ConstraintLayout sixthTile;

    /**
     * Always the same CardView instance as rootView, so changes made through either field affect
     * one view.
     */
    @NonNull
    public final CardView frameCard;

    /**
     * There are five plain images against six tiles and six posters, so the three groups cannot be
     * indexed in step past the fifth entry.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView fifthImage;

    /**
     * ShapeableImageView posters, first_poster to sixth_poster, are all required.
     */
    @NonNull
    public final ShapeableImageView firstPoster;

    @NonNull
    public final ShapeableImageView secondPoster;

    @NonNull
    public final ShapeableImageView thirdPoster;

    @NonNull
    public final ShapeableImageView fourthPoster;

    @NonNull
    public final ShapeableImageView fifthPoster;

    @NonNull
    public final ShapeableImageView sixthPoster;

    private PosterItemBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout firstTile, @NonNull ConstraintLayout secondTile,
            @NonNull ConstraintLayout thirdTile, @NonNull ConstraintLayout fourthTile,
            @NonNull ConstraintLayout fifthTile, @NonNull ConstraintLayout sixthTile,
            @NonNull CardView frameCard, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
            @NonNull ShapeableImageView firstPoster, @NonNull ShapeableImageView secondPoster,
            @NonNull ShapeableImageView thirdPoster, @NonNull ShapeableImageView fourthPoster,
            @NonNull ShapeableImageView fifthPoster, @NonNull ShapeableImageView sixthPoster) {
        this.rootView = rootView;
        this.firstTile = firstTile;
        this.secondTile = secondTile;
        this.thirdTile = thirdTile;
        this.fourthTile = fourthTile;
        this.fifthTile = fifthTile;
        this.sixthTile = sixthTile;
        this.frameCard = frameCard;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.firstPoster = firstPoster;
        this.secondPoster = secondPoster;
        this.thirdPoster = thirdPoster;
        this.fourthPoster = fourthPoster;
        this.fifthPoster = fifthPoster;
        this.sixthPoster = sixthPoster;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each call inflates and adds a new card, and the lookups are confined to that call's own
     * root, so repeated calls on one PosterView give bindings to separate cards.
     */
    @NonNull
    public static PosterItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull PosterView parent) {
        // Inflating with attachToRoot false lets parent build layout params from the XML while
        // leaving attachment to the addView below.
        View root = inflater.inflate(R.layout.poster_item, parent, false);
        parent.addView(root);
        // id records which lookup is running; a break out of missingId hands it to
        // getResourceName.
        int id;
        missingId: {
            // Tiles are checked before images and posters, so a layout lacking both sixth_tile and
            // first_poster reports sixth_tile.
            id = R.id.first_tile;
            ConstraintLayout firstTile = ViewBindings.findChildViewById(root, id);
            if (firstTile == null) {
                break missingId;
            }

            id = R.id.second_tile;
            ConstraintLayout secondTile = ViewBindings.findChildViewById(root, id);
            if (secondTile == null) {
                break missingId;
            }

            id = R.id.third_tile;
            ConstraintLayout thirdTile = ViewBindings.findChildViewById(root, id);
            if (thirdTile == null) {
                break missingId;
            }

            id = R.id.fourth_tile;
            ConstraintLayout fourthTile = ViewBindings.findChildViewById(root, id);
            if (fourthTile == null) {
                break missingId;
            }

            id = R.id.fifth_tile;
            ConstraintLayout fifthTile = ViewBindings.findChildViewById(root, id);
            if (fifthTile == null) {
                break missingId;
            }

            id = R.id.sixth_tile;
            ConstraintLayout sixthTile = ViewBindings.findChildViewById(root, id);
            if (sixthTile == null) {
                break missingId;
            }

            // The root card itself is also exposed as a field.
            CardView frameCard = (CardView) root;

            // The frameCard step cannot break, so the chain resumes here and a failure is always
            // reported for the ID just tried.
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(root, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(root, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(root, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.fourth_image;
            ImageView fourthImage = ViewBindings.findChildViewById(root, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.fifth_image;
            ImageView fifthImage = ViewBindings.findChildViewById(root, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.first_poster;
            ShapeableImageView firstPoster = ViewBindings.findChildViewById(root, id);
            if (firstPoster == null) {
                break missingId;
            }

            id = R.id.second_poster;
            ShapeableImageView secondPoster = ViewBindings.findChildViewById(root, id);
            if (secondPoster == null) {
                break missingId;
            }

            id = R.id.third_poster;
            ShapeableImageView thirdPoster = ViewBindings.findChildViewById(root, id);
            if (thirdPoster == null) {
                break missingId;
            }

            id = R.id.fourth_poster;
            ShapeableImageView fourthPoster = ViewBindings.findChildViewById(root, id);
            if (fourthPoster == null) {
                break missingId;
            }

            id = R.id.fifth_poster;
            ShapeableImageView fifthPoster = ViewBindings.findChildViewById(root, id);
            if (fifthPoster == null) {
                break missingId;
            }

            id = R.id.sixth_poster;
            ShapeableImageView sixthPoster = ViewBindings.findChildViewById(root, id);
            if (sixthPoster == null) {
                break missingId;
            }

            // root is cast to CardView a second time for rootView, giving the same instance as
            // frameCard; a layout whose root is not a CardView would already have thrown
            // ClassCastException at the earlier cast.
            return new PosterItemBinding((CardView) root, firstTile, secondTile, thirdTile,
                    fourthTile, fifthTile, sixthTile, frameCard, firstImage, secondImage,
                    thirdImage, fourthImage, fifthImage, firstPoster, secondPoster, thirdPoster,
                    fourthPoster, fifthPoster, sixthPoster);
        }
        // Resources are taken from the inflated root to turn the failing ID into a readable name
        // for the message.
        String missingId = root.getResources().getResourceName(id);
        // The card stays attached to parent even when this throws, because addView ran before any
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
