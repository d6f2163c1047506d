package app.util4;

public final class Utils {
    /**
     * Private, so no other class can create an instance; there are no members to use.
     */
    private Utils() {
        //Not called
    }
}
