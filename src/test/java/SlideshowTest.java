/*
 * Starts a fresh MIDlet in the headless phone before each test and closes it after, and paints the
 * slideshow screen into a 176 by 220 image to read what it shows, mostly by its centre pixel. The
 * tests follow the app from the three ads into the Gui, type the hidden size code, pause and
 * resume both the slideshow and the Gui through pauseApp and startApp, exit through the Gui's
 * command, and load numbered images with SlideshowLoader directly. Timing checks use sleeps and
 * Phone.waitFor, since the app moves on without waiting for the test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

/**
 * The start, the ad slideshow, its hidden codes, pause and resume, and the exit.
 */
public class SlideshowTest {

	/**
	 * Centre colours of the three ad images, in the order they are shown.
	 */
	private static final int BLUE = 0x3060C0, RED = 0xC04030, GREEN = 0x30A040;
	private Application app;
	private SlideshowScreen slideshow;
	private Image screen;

	@Before
	public void start() throws InterruptedException {

		app = Phone.start();
		slideshow = (SlideshowScreen) Phone.current();
		// Painting into this image rather than the phone's screen lets the test read pixels; index
		// 110 * 176 + 88 is the centre (88, 110).
		screen = Image.createImage(176, 220);
	} //start

	@After
	public void close() {

		Phone.close(app);
	} //close

	private int[] paint() {

		slideshow.paint(screen.getGraphics());
		return Phone.pixels(screen);
	} //paint

	private int centre() {

		return paint()[110 * 176 + 88];
	} //centre

	@Test
	public void showsTheAdsCentredOnBlackThenOpensTheGui() throws InterruptedException {

		List<Integer> shown = new ArrayList<Integer>();
		// Each new non-black centre colour is recorded; while an ad shows, the black top-left
		// pixel shows it sits centred on black.
		while (Phone.current() == slideshow) {
			int[] pixels = paint();
			int colour = pixels[110 * 176 + 88];
			if (colour != 0 && !shown.contains(colour)) shown.add(colour);
			if (colour != 0) assertEquals(0, pixels[0]);
			Thread.sleep(50);
		} //while

		assertEquals(Arrays.asList(BLUE, RED, GREEN), shown);
		Phone.waitFor(() -> Phone.current() == app.gui);
	} //showsTheAdsCentredOnBlackThenOpensTheGui

	private boolean redAtTopLeft() {

		int[] pixels = paint();
		// Looks for pure red text in the area from (10, 10) to (79, 29).
		for (int y = 10; y < 30; y++)
			for (int x = 10; x < 80; x++) if (pixels[y * 176 + x] == 0xFF0000) return true;
		return false;
	} //redAtTopLeft

	private void type(String digits) {

		// A digit's character value serves as its key code.
		for (int i = 0; i < digits.length(); i++) slideshow.keyPressed(digits.charAt(i));
	} //type

	@Test
	public void hiddenCodeDrawsTheScreenSizeOnlyAfterItsDigits() {

		// Only the fourth digit of 1397 draws the size; one more digit hides it, and 7931 typed
		// after does not bring it back.
		type("139");
		assertFalse(redAtTopLeft());
		type("7");
		assertTrue(redAtTopLeft());
		type("5");
		assertFalse(redAtTopLeft());
		type("7931");
		assertFalse(redAtTopLeft());
	} //hiddenCodeDrawsTheScreenSizeOnlyAfterItsDigits

	@Test
	public void pauseStopsTheSlideshowAndResumeGoesOnThenTwoPausesOpenTheGui() throws Exception {

		Phone.waitFor(() -> centre() != 0);
		app.pauseApp();
		// While paused the same image stays for two seconds and the slideshow remains the current
		// screen.
		int image = centre();
		Thread.sleep(2000);
		assertEquals(image, centre());
		assertSame(slideshow, Phone.current());

		// The resume shows the same image again for a whole delay before the next one.
		app.startApp();
		Thread.sleep(300);
		assertEquals(image, centre());
		Phone.waitFor(() -> centre() != image);

		// Two pauses in a row followed by a resume end the slideshow in the Gui.
		app.pauseApp();
		app.pauseApp();
		app.startApp();
		Phone.waitFor(() -> Phone.current() == app.gui);

		// A hidden Gui stops drawing into its buffer; shown again, it draws on.
		Image buffer = app.GetOffscreenBuffer(app.gui.width, app.gui.height);
		app.pauseApp();
		int[] frozen = Phone.pixels(buffer);
		Thread.sleep(300);
		assertTrue(Arrays.equals(frozen, Phone.pixels(buffer)));
		app.startApp();
		Phone.waitFor(() -> !Arrays.equals(frozen, Phone.pixels(buffer)));
	} //pauseStopsTheSlideshowAndResumeGoesOnThenTwoPausesOpenTheGui

	@Test
	public void resumeWithNoImagesLeftOpensTheGuiAndPausesIt() throws Exception {

		Phone.waitFor(() -> centre() != 0);
		app.pauseApp();
		// The private slideshow is swapped for one on path "none", which finds no images, so the
		// resume goes straight to the Gui; the second pause and resume then act on the Gui.
		Field field = Application.class.getDeclaredField("slideshow");
		field.setAccessible(true);
		field.set(app, new SlideshowScreen(app, 1500, "none", false));
		app.startApp();
		assertSame(app.gui, Phone.current());
		app.pauseApp();
		app.startApp();
	} //resumeWithNoImagesLeftOpensTheGuiAndPausesIt

	@Test
	public void exitCommandDestroysTheMidletAndReturnsToTheLauncher() throws InterruptedException {

		Phone.waitFor(() -> Phone.current() == app.gui);
		// Gui ignores the command it is given, so null works; once the MIDlet is destroyed, the
		// phone's launcher becomes the current MIDlet.
		app.gui.commandAction(null, app.gui);

		Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	} //exitCommandDestroysTheMidletAndReturnsToTheLauncher

	@Test
	public void loaderStopsAtTheFirstMissingNumber() {

		// Three starts load 1.png to 3.png from path "a", and the fourth finds no file and sets
		// finished.
		SlideshowLoader loader = new SlideshowLoader("a", false);
		for (int i = 0; i < 3; i++) loader.start();
		assertFalse(loader.finished);
		loader.start();
		assertTrue(loader.finished);

		int[] widths = new int[3];
		for (int i = 0; i < 3; i++) {
			assertTrue(loader.hasNext());
			loader.moveNext();
			widths[i] = loader.getImage().getWidth();
		} //for
		assertFalse(loader.hasNext());
		// The widths, in load order, tell the three images apart.
		assertTrue(Arrays.equals(new int[] {120, 90, 140}, widths));
	} //loaderStopsAtTheFirstMissingNumber
} //slideshowTest
