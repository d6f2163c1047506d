/*
 * Renders one result card inside a ConstraintLayout: a trailer preview, a row of users, streaming
 * providers and a queue button, stacked top to bottom. Each child gets its placement from a
 * constraint class that links it to its neighbours' references. The classic views are built by
 * factory classes and, for users and the queue button, refreshed by binder classes. A click
 * anywhere in the padded layout calls openTitle with the title.
 */
package co.jaltavo.app.spinner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView

@Composable
internal fun ResultTitle(
    title: Title,
    soundState: TitlePreviewVideoView.SoundState,
    soundStateListener: (TitlePreviewVideoView.SoundState) -> Unit,
    openTitle: (Title) -> Unit,
    queueStateChangeListener: (QueueMediaButton.QueueState) -> Unit,
    reaction: Reaction?,
    player: ExoPlayer,
    modifier: Modifier = Modifier,
) {
    // Preview data is built again from the title on every recomposition, because it is not
    // remembered.
    val previewState =
        TitlePreviewVideoView.VideoData(
            title.trailerUrl,
            title.screenImage?.imageUrl,
            true,
        )

    Column(
        modifier = modifier,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .fillMaxWidth()
                .clickable(
                    onClick = { openTitle(title) },
                ),
        ) {
            // All four references are created up front because each constraint object needs its
            // neighbours' references. The preview's bottom links to users, and users sits between
            // the preview and providers. Providers sit between users and the button, and the
            // button hangs below providers.
            val (
                trailerPreview,
                users,
                streamingProviders,
                queueButton,
            ) = createRefs()

            TitlePreviewVideo(
                player = player,
                state = previewState,
                soundState = soundState,
                soundStateListener = soundStateListener,
                modifier = Modifier
                    .constrainAs(trailerPreview, ParentAndWrapConstraints(users)),
            )

            AndroidView(
                factory = SquashedUserViewFactory(title),
                modifier = Modifier
                    .constrainAs(users, PairedRowConstraints(trailerPreview, streamingProviders)),
                update = SquashedUserViewBinder(title),
            )

            // Only a factory is given, so the providers view is set up once when it is created and
            // a later recomposition does not re-bind it.
            AndroidView(
                factory = StreamingProvidersViewFactory(title),
                modifier = Modifier
                    .constrainAs(streamingProviders, PreferWrapConstraints(users, queueButton)),
            )

            // The factory first seeds the button from title.reaction. The binder then applies
            // reaction instead whenever reaction is not null.
            AndroidView(
                factory = QueueMediaButtonFactory(title, queueStateChangeListener),
                modifier = Modifier
                    .constrainAs(queueButton, ParentTopConstraints(streamingProviders)),
                update = QueueMediaButtonBinder(reaction, title),
            )
        }
    }
}
