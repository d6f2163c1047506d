/*
 * Shows a title preview: a TitlePreviewVideoView bound to the caller's ExoPlayer when a video URL
 * exists, otherwise the cropped poster image. Sound changes from the view go to the caller's
 * listener and set the player volume to 1 or 0. A lifecycle observer pauses, resumes and stops the
 * player, and resumes only if the player was playing when paused.
 */
package profile.titlepreview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView
import co.jaltavo.app.spinner.ObserveLifecycle

@Composable
public fun TitlePreviewVideo(
    player: ExoPlayer,
    videoData: TitlePreviewVideoView.VideoData,
    soundState: TitlePreviewVideoView.SoundState,
    soundStateListener: (TitlePreviewVideoView.SoundState) -> Unit,
    modifier: Modifier,
) {
  // A plain local, not remembered state. The factory sets it from playWhenReady and ON_PAUSE sets
  // it from isPlaying.
  var wasPlaying = false
  if (videoData.videoUrl != null) {
    AndroidView(
        factory = { context ->
          wasPlaying = player.playWhenReady
          TitlePreviewVideoView(context).apply {
            // The factory applies the first sound state, and update reapplies the current one on
            // each recomposition.
            setVideoSoundState(soundState)
            setOnSoundState = { updatedSoundState ->
              soundStateListener(updatedSoundState)
              player.volume = if (updatedSoundState == TitlePreviewVideoView.SoundState.ON) 1f else 0f
            }
          }
        },
        modifier = modifier,
        update = { view ->
          view.player = player
          view.setVideoData(videoData)
          view.setVideoSoundState(soundState)
        },
    )
  } else {
    TitlePreviewImage(videoData.posterUrl, modifier, ContentScale.Crop)
  }

  // Keeps playback in step with the screen lifecycle.
  ObserveLifecycle(null) { event ->
    when (event) {
      // If the player was playing at ON_PAUSE, wasPlaying is true and ON_RESUME plays it again. If
      // it was already paused, it stays paused.
      Lifecycle.Event.ON_RESUME -> if (wasPlaying) player.play()
      Lifecycle.Event.ON_PAUSE -> {
        wasPlaying = player.isPlaying
        player.pause()
      }
      Lifecycle.Event.ON_STOP -> player.pause()
      Lifecycle.Event.ON_DESTROY -> player.stop()
      else -> Unit
    }
  }
}
