/*
 * Pairs a CardPlacement with an int revision. Both are final, so any change needs a new holder.
 */
package co.jaltavo.app.swipewithfriends.game;

public final class LayoutPolicyHolder {
    public final CardPlacement policy;
    public final int revision;

    public LayoutPolicyHolder(CardPlacement policy, int revision) {
        this.policy = policy;
        this.revision = revision;
    }
}
