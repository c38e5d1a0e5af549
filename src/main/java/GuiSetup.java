import javax.microedition.lcdui.Font;

/**
 * Builds the fonts, colours and panels that the Gui shows, and places them on its drawing area.
 */
public final class GuiSetup {

	public static Font titleFont, textFont;
	public static int bgColor, textColor, boxColor;
	public static int margin, rowHeight, listTop, logTop, logWidth, logHeight, stripesX, stripesHeight;
	public static long lineDelay;
	public static Effect frame, title, stripes, line;
	public static TypewriterText typewriter;

	public static void init() {

		Gui gui = Randomizer.app.gui;

		titleFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		bgColor = 0x000000;
		textColor = 0x00FF00;
		boxColor = 0x002200;

		margin = 4;
		// The selection frame lies outside its row, so rows leave room for it.
		rowHeight = textFont.getHeight() + 8;
		listTop = margin + titleFont.getHeight() + 8;
		// The connection title gets room for two lines; the log fills the rest.
		logTop = margin + 2 * titleFont.getHeight() + 6;
		stripesHeight = 8;
		logWidth = gui.width - 3 * margin - 4 * stripesHeight;
		logHeight = gui.height - logTop - margin;
		stripesX = gui.width - margin - 2 * stripesHeight;
		lineDelay = 250;

		frame = new Effect(0x00FF00, 0x004400, 8, 80);
		title = new Effect(0x00FF00, 0x004400, 6, 120);
		stripes = new Effect(0x003300, 0x00FF00, 4, 100);
		line = new Effect(0x00FF00, 0x005500, 6, 100);
		typewriter = new TypewriterText(textColor, textFont);
	} //init
} //guiSetup
