import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Loads the images "/path/1.png", "/path/2.png", ... one per call of start, and steps through them.
 */
public final class SlideshowLoader {

	public boolean finished;
	private String path;
	private boolean showDebug;
	private Vector images;
	private int current;

	public SlideshowLoader(String path, boolean showDebug) {

		this.path = path;
		this.showDebug = showDebug;
		images = new Vector();
		// -1 makes the first moveNext land on the first image.
		current = -1;
		finished = false;
	} //constructor

	public void start() {

		String name = "/" + path + "/" + (images.size() + 1) + ".png";

		try {
			// Read through this class, since the first call runs on a thread that the phone does
			// not know as the MIDlet's.
			InputStream stream = getClass().getResourceAsStream(name);
			if (stream == null) throw new IOException(name);
			images.addElement(Image.createImage(stream));
			if (showDebug) System.out.println("Loaded " + name);
		} catch (IOException e) {
			finished = true;
			if (showDebug) System.out.println("Missing " + name);
		} //try-catch
	} //start

	public boolean hasNext() {

		return current + 1 < images.size();
	} //hasNext

	public void moveNext() {

		current++;
	} //moveNext

	public Image getImage() {

		return (Image) images.elementAt(current);
	} //getImage

	public void close() {

		images.removeAllElements();
		current = -1;
	} //close
} //slideshowLoader
