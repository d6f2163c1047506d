/*
 * Callback that receives either a thrown failure or a plain text message.
 */
package co.jaltavo.app.core.data.base;

public interface ErrorListener {

    public void onError(Throwable throwable);

    public void onMessage(String message);

}
