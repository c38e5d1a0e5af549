/*
 * Base for drawable pieces: draw paints onto the Graphics, and force asks for a repaint even when
 * nothing has changed. Both subclasses shown pass a timing value as the width.
 */
import javax.microedition.lcdui.Graphics;

public abstract class Panel {

	public int width, height;

	public Panel(int width, int height) {

		this.width = width;
		this.height = height;
	} //constructor

	public final long getWidth() {

		return width;
	} //getWidth

	abstract public boolean draw(Graphics g, boolean force);
} //panel
