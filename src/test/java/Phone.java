import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's headless phone, as the README's headless command does.
 */
final class Phone {

	static Application start() throws InterruptedException {

		// The phone makes the MIDlet on its own thread, which sets Randomizer.app.
		Randomizer.app = null;
		Headless.main(new String[] {"--appclassloader", "system", "Application"});
		waitFor(() -> Randomizer.app != null && current() != null);
		return Randomizer.app;
	} //start

	static void close(Application app) {

		if (MIDletBridge.getCurrentMIDlet() == app) app.CloseApplication();
	} //close

	static Displayable current() {

		return Display.getDisplay(Randomizer.app).getCurrent();
	} //current

	static Gui openGui() throws InterruptedException {

		Application app = start();
		waitFor(() -> current() == app.gui);
		return app.gui;
	} //openGui

	static void waitFor(BooleanSupplier condition) throws InterruptedException {

		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(20);
		} //while
	} //waitFor

	static int[] pixels(Image image) {

		int[] rgb = new int[image.getWidth() * image.getHeight()];
		image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		for (int i = 0; i < rgb.length; i++) rgb[i] &= 0xFFFFFF;
		return rgb;
	} //pixels
} //phone
