/*
 * Maps a step number to one of a CardOverlay's three actions, so each card button built in
 * render() runs close, retry or takeOver when clicked. The action is read from the overlay's field
 * at click time, so an action set after the button was built still takes effect.
 */
package app.ui;

public final class CardButtonAction implements kotlin.jvm.functions.Function0 {
    public final int step;
    public final CardOverlay overlay;

    public CardButtonAction(CardOverlay overlay, int step) {
        this.step = step;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke() {
        // Steps 0, 1, 3, 5 and 7 close, steps 2 and 4 take over, and step 6 or any other value,
        // including the 8 used by the ended card, retries.
        switch (this.step) {
            case 0:
                this.overlay.close.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.overlay.close.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.overlay.takeOver.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.overlay.close.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.overlay.takeOver.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.overlay.close.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.overlay.retry.invoke();
                return kotlin.Unit.INSTANCE;
            case 7:
                this.overlay.close.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.overlay.retry.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
