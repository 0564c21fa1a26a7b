/*
 * Carries one mutable flag saying whether the app is going to the background, set by the
 * constructor and changeable through the setter.
 */
package sg.qi.bluetooth.event;

public class AppGoToBackgroundEvent {
    private boolean isGoingBackground;

    public AppGoToBackgroundEvent(boolean goingToBackground) {
        this.isGoingBackground = goingToBackground;
    }

    public boolean isGoingBackground() {
        return isGoingBackground;
    }

    public void setGoingBackground(boolean goingBackground) {
        isGoingBackground = goingBackground;
    }
}
