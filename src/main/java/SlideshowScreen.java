import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The first run only creates and starts the loader. Each later run shows images until stopped or
 * out of images.
 */
public final class SlideshowScreen extends GameCanvas implements Runnable {

	private Application app;
	private Thread thread;
	private boolean running, loading;
	private SlideshowLoader loader;
	private Image currentImage;
	private boolean imageDrawn, pendingRefresh;
	private int delay;
	private String path;
	private boolean showDebug;
	
	private int codeBuffer = 0;

	public SlideshowScreen(Application app, int delay, String path, boolean showDebug) {

		super(false);
		this.setFullScreenMode(true); //no title, softkeys etc
		this.app = app;
		this.delay = delay;
		this.path = path;
		this.showDebug = showDebug;
		currentImage = null;
		pendingRefresh = false;

		loading = true;
		running = true;

		// This first thread sets loading to false and exits, and resume joins it before using the
		// loader.
		thread = new Thread(this);
		thread.start();
		
	} //constructor

	public final void resume() {

		try {
			// Waits for the previous thread, so the loader exists and no other run loop is active.
			thread.join();
		} catch (InterruptedException e) {
		} //try-catch

			//close immediately if all images have been shown
		if (pendingRefresh == false && loader.hasNext() == false) {
			close();
			return;
		} //if

		Display.getDisplay(app).setCurrent(this);

		//resume showing images
		running = true;
		// A finished Thread cannot be restarted, so each resume creates a new one.
		thread = new Thread(this);
		thread.start();
	} //resume

	public final void stop() {

		//killing thread
		if (endRun()) {
			// The run loop checks running, and join waits for it to exit so nothing repaints after
			// stop. A loop that ended itself is closing and needs the application's lock, so it is
			// not waited for.
			try {
				thread.join();
			} catch (InterruptedException e) {
			} //try-catch
		} //if

		//the current image is shown again on resume
		if (currentImage != null) pendingRefresh = true;

	} //stop

	public final void run() {

		// After each new image the loop sleeps imageDrawnDelay, which is 500 ms.
		long now, elapsed = 0, previous = 0, refreshTime = 0, imageDrawnDelay = 500;

		if (loading) {
			loader = new SlideshowLoader(this.path, showDebug);
			loader.start();
			loading = false;
			return;
		} //if

		while (running) {

			now = System.currentTimeMillis();
			elapsed = now - previous;

			// previous starts at 0, so the first pass shows an image immediately.
			if (elapsed > delay) {
				//close if no more images are present
				if (pendingRefresh == false && loader.hasNext() == false) {
					// Once stop has ended the run, the slideshow closes after the next resume.
					if (endRun()) close();
				} //if
				else {

					if (pendingRefresh) pendingRefresh = false;
					else {
						loader.moveNext();
						currentImage = loader.getImage();
					} //else

					imageDrawn = false;
					//the official repaint function
					this.repaint();

					previous = now;
					refreshTime = imageDrawnDelay;
				} //else
			} //if elapsed
			else {

				// Between images the loop does one of three things. If the image is on screen it
				// loads more with no sleep. If loading is unfinished but the image is not yet
				// drawn it polls every 250 ms. Otherwise it sleeps for the rest of the delay:
				// delay 1500 and elapsed 400 give 1100 ms.
				if (loader.finished == false && imageDrawn) {
					loader.start();
					refreshTime = 0;
				} //if
				else if (loader.finished == false) {
					refreshTime = 250;
				} //else if
				else refreshTime = delay - elapsed;
			} //else

			if (running && refreshTime > 0) {
				try {
					Thread.sleep(refreshTime);
				} catch (InterruptedException e) {
				} //try-catch
			} //if
		} //while running
	} //run

	private synchronized boolean endRun() {

		boolean wasRunning = running;
		running = false;
		return wasRunning;
	} //endRun

	private void close() {

		thread = null;
		currentImage = null;
		loader.close();
		loader = null;
		// The callback switches the application to GUI, so app is cleared only after it runs.
		app.SlideshowScreenClosed(this);
		app = null;

	} //close

	public final void paint(Graphics g) {

		int width = this.getWidth();
		int height = this.getHeight();
		int x;
		int y;

		g.setColor(0, 0, 0);
		g.fillRect(0, 0, width, height);

		if (currentImage != null) {
			//centering the image
			x = (width - currentImage.getWidth()) / 2;
			y = (height - currentImage.getHeight()) / 2;

			g.drawImage(currentImage, x, y, 0);
			imageDrawn = true;
		} //if

		drawDebugInfo(g);

	} //paint

	public final void keyPressed(int keyCode) {

		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9){			
			if(handleDigit(keyCode)) return;			
		}
		else {
			this.getGameAction(keyCode);
		} //else		
	} //keyPressed


	private boolean handleDigit(int keyCode){		
		
		int digit = keyCode - KEY_NUM0;
		// Keeps the last four digits typed. After 1,3,9,7 the buffer is 1397; another 5 gives 397
		// * 10 + 5 = 3975.
		codeBuffer = (codeBuffer % 1000) * 10 + digit;		
		
		switch(codeBuffer){
			case 1397:
			case 7931:
				this.repaint();
				return true;		
		} //switch
		
		return false;
	}//handleDigit

	private void drawDebugInfo(Graphics g) {
		
		String text = "";
		
		// The overlay is drawn only while the last four digits match one of the two codes.
		if(codeBuffer != 1397 && codeBuffer != 7931) return;
		
		switch (codeBuffer) {
			case 1397:
				text = String.valueOf(this.getWidth()) + " x " + String.valueOf(this.getHeight());
				break;
			case 7931:
				text = app.getDebugText();
				break;
		} //switch
		
		g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_LARGE));
		g.setColor(255, 0, 0);
		g.drawString(text, 10, 10, Graphics.TOP | Graphics.LEFT);
	} //drawDebugInfo
} //SlideshowScreen
