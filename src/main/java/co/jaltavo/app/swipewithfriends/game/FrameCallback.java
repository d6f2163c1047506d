package co.jaltavo.app.swipewithfriends.game;

public interface FrameCallback {
    /**
     * Receives one long value per call. Its unit is not fixed here.
     */
    void onFrame(long now);
}
