/*
 * Runs the MIDlet as a small state machine. Construction creates a slideshow in PLAYING_GLOBAL,
 * the first startApp resumes it as PLAYING_AD, and when the slideshow reports closing through
 * SlideshowScreenClosed the GUI is built and shown. pauseApp stops whichever screen is active and
 * records the prior state so that startApp can return to it. setState runs the entry action for a
 * state and also records the previous and current state. Public entry points synchronize on the
 * MIDlet, and one offscreen image is cached and reallocated only when the requested size changes.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Main MIDlet. Controls all the application.
 */
public class Application extends MIDlet {

	private static final int PLAYING_GLOBAL = 1;
	private static final int PLAYING_AD = 2;
	private static final int GUI = 3;
	private static final int PAUSED = 5;

	private int state, previousState;
	private SlideshowScreen slideshow;
	public Gui gui;
	private Image offscreenBuffer;
	private int bufferWidth, bufferHeight;

	public Application() {

		resetBuffer();

		// Effect.draw reads the GUI size through this static reference, so it must be set before
		// any Effect draws.
		Randomizer.app = this;
		slideshow = null;
		gui = null;
		setState(PLAYING_GLOBAL);
		
	} // Constructor

	public synchronized void startApp() throws MIDletStateChangeException {

		switch (state) {
			case PLAYING_GLOBAL:
				setState(PLAYING_AD);
				break;

			case PAUSED:
				// previousState is PAUSED only after two pauses with no start between them, and
				// then the GUI is used as the fallback.
				if (previousState != PAUSED) setState(previousState);
				else setState(GUI);
				break;

			default:
				// Re-entering the current state runs its branch again, so GUI calls gui.show()
				// once more.
				setState(state);
		}

	} //startApp

	public synchronized void pauseApp() {

		setState(PAUSED);

	} //pauseApp

	public synchronized void destroyApp(boolean unconditional) throws MIDletStateChangeException {

		if (slideshow != null) slideshow.stop();
		if (gui != null) gui.hide();

	} //destroyApp

	private synchronized void setState(int state) {

		// The switch tests the incoming state while this.state still holds the old one, so the
		// PAUSED branch can see which screen is being left.
		switch (state) {
			case PLAYING_GLOBAL:
				slideshow = new SlideshowScreen(this, 1500, "a", false); //delay, image path, debug flag
				break;
			case PLAYING_AD:
				slideshow.resume();
				// With no images left resume closes the slideshow, and the callback has opened the GUI.
				if (slideshow == null) return;
				break;
			case GUI:
				if (gui == null) {
					gui = new Gui();
					GuiSetup.init();
				}
				gui.show();
				break;
			case PAUSED:
				// Each branch records both states itself and returns, so the shared assignment at
				// the end is not applied a second time.
				switch (this.state) {
					case PLAYING_AD:
						slideshow.stop();
						previousState = this.state;
						this.state = state;
						return;
					case GUI:
						gui.hide();
						previousState = this.state;
						this.state = state;
						return;
					default:
						previousState = this.state;
						this.state = state;
						return;
				} //switch
			default: //none
		} //switch
		previousState = this.state;
		this.state = state;
	} //setState

	/**
	 * The slideshow calls this from close, either inside setState during resume or from its own
	 * thread. Java monitors are reentrant, so the nested setState call does not block.
	 */
	public synchronized void SlideshowScreenClosed(SlideshowScreen sender) {

		slideshow = null;
		setState(GUI);

	} //SlideshowScreenClosed

	public synchronized void ActivateGui() {

		setState(GUI);

	} //activateGUI

	public synchronized void CloseApplication() {

		try {
			destroyApp(true);
			notifyDestroyed();
		} catch (MIDletStateChangeException e) {
		} //try-catch
	} //CloseApplication

	private void resetBuffer() {

		bufferWidth = -1;
		bufferHeight = -1;
		offscreenBuffer = null;
	} //resetBuffer

	/**
	 * Two calls at 240x320 allocate the image once, and a later call at 320x240 replaces it.
	 * resetBuffer's -1 sizes force an allocation on the first call.
	 */
	public Image GetOffscreenBuffer(int width, int height) {

		if (width != bufferWidth || height != bufferHeight) {
			bufferWidth = width;
			bufferHeight = height;

			offscreenBuffer = null;
			offscreenBuffer = Image.createImage(bufferWidth, bufferHeight);
		} //if

		return offscreenBuffer;
	} //GetOffScreenBuffer

	public String getDebugText() {

		return "";

	} //getDebugText
} //application
