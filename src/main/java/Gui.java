/*
 * Runs a canvas whose own thread redraws an offscreen buffer every tick and copies it to the
 * screen, while key presses move between a network menu, a typed connection log, a file list and a
 * message box. Each screen is a screen code plus an array of panels; setScreen swaps both and sets
 * force, so the next tick fills the background before the panels draw whole. tick and keyPressed
 * are synchronized on the Gui, so a key never changes the screen in the middle of a frame. show
 * must run first, since it fetches the buffer that run and paint use, and hide stops and joins the
 * thread.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The spy screens: the network menu, the typed connection logs and what they found.
 */
public final class Gui extends Canvas implements Runnable, CommandListener {

	static final int SCREEN_MENU = 1;
	static final int SCREEN_CONNECTION = 2;
	static final int SCREEN_FILES = 3;
	static final int SCREEN_MESSAGE = 4;

	/**
	 * Sleep between frames in milliseconds, which gives about 25 frames a second.
	 */
	private static final int TICK = 40;
	// Indexes into Texts.connectionLog whose finished log leads on to another screen.
	private static final int LOG_SMS = 0;
	/**
	 * Rows of the files list open these two logs; when they finish, tick moves nowhere and only a
	 * key leads back to the menu.
	 */
	private static final int LOG_PHOTOS = 2;
	private static final int LOG_FILES = 3;
	private static final int LOG_SIM = 5;

	public int width, height;
	/**
	 * screen stays 0 until the first show opens the menu; log is the Texts.connectionLog index
	 * that tick checks once the typing has ended.
	 */
	int screen, selected, log;
	String[] items;
	String listTitle, message;
	private TextLayout messageLayout;
	private Image buffer;
	private Panel[] panels;
	private Thread thread;
	private boolean running, force;

	public Gui() {

		width = getWidth();
		height = getHeight();
		// An empty array lets tick run its panel loop before any screen is set.
		panels = new Panel[0];

		addCommand(new Command("Exit", Command.EXIT, 1));
		setCommandListener(this);
	} //constructor

	public void show() {

		// Taken once here, before paint can run, since a second caller may get null while the
		// first one allocates.
		buffer = Randomizer.app.GetOffscreenBuffer(width, height);
		Display.getDisplay(Randomizer.app).setCurrent(this);
		// Only the first show opens the menu, so a later show resumes whatever screen was open.
		if (screen == 0) openMenu();

		force = true;
		running = true;
		thread = new Thread(this);
		thread.start();
	} //show

	public void hide() {

		// Skipped when not running, so a hide before any show never joins the still-null thread.
		if (running) {
			// The run loop checks running, and join waits for it so nothing draws after hide.
			running = false;

			try {
				thread.join();
			} catch (InterruptedException e) {
			} //try-catch
		} //if
	} //hide

	public void run() {

		while (running) {
			tick(buffer.getGraphics());
			repaint();

			try {
				Thread.sleep(TICK);
			} catch (InterruptedException e) {
			} //try-catch
		} //while
	} //run

	private synchronized void tick(Graphics g) {

		// The flag is taken and cleared at once; the panels get it too, so they draw whole over
		// the freshly filled background.
		boolean redraw = force;
		force = false;

		if (redraw) drawBackground(g);
		for (int i = 0; i < panels.length; i++) panels[i].draw(g, redraw);

		// Opening the next screen changes screen, so this fires once for each finished log.
		if (screen == SCREEN_CONNECTION && GuiSetup.typewriter.finished) {
			// The double newline gives an empty line in the box, because TextLayout turns an empty
			// paragraph into an empty line.
			if (log == LOG_SMS) openMessage("Intercepted SMS:\n" + pick(Texts.smsBodies) + "\n\nReply:\n" + pick(Texts.smsReplies));
			else if (log == LOG_FILES) openList(SCREEN_FILES, "Files", Texts.fileCategories);
		} //if
	} //tick

	private void drawBackground(Graphics g) {

		g.setClip(0, 0, width, height);
		g.setColor(GuiSetup.bgColor);
		g.fillRect(0, 0, width, height);
		g.setColor(GuiSetup.textColor);

		// The connection screen has no fixed content, so only the background is filled and its
		// panels draw the rest.
		switch (screen) {
			case SCREEN_MENU:
			case SCREEN_FILES:
				g.setFont(GuiSetup.titleFont);
				g.drawString(listTitle, width / 2, GuiSetup.margin, Graphics.HCENTER | Graphics.TOP);
				g.setFont(GuiSetup.textFont);
				for (int i = 0; i < items.length; i++)
					g.drawString(items[i], GuiSetup.margin * 3, rowTop(i) + 2, Graphics.LEFT | Graphics.TOP);
				break;
			case SCREEN_MESSAGE:
				g.setColor(GuiSetup.boxColor);
				g.fillRect(GuiSetup.margin, GuiSetup.margin, boxWidth(), boxHeight());
				g.setColor(GuiSetup.textColor);
				g.setFont(GuiSetup.textFont);
				messageLayout.drawRange(g, 0, messageLayout.getLineCount() - 1, GuiSetup.margin * 2, GuiSetup.margin * 2,
										GuiSetup.textFont.getHeight(), Graphics.LEFT | Graphics.TOP);
				break;
			default: //none
		} //switch
	} //drawBackground

	private int rowTop(int row) {

		// With a text font 12 high, rowHeight is 20, so row 2 starts 40 below listTop.
		return GuiSetup.listTop + row * GuiSetup.rowHeight;
	} //rowTop

	private int boxWidth() {

		// The box starts one margin in and leaves two margins on the right: with width 176 and
		// margin 4 it is 164 wide.
		return width - 3 * GuiSetup.margin;
	} //boxWidth

	private int boxHeight() {

		// One margin of padding above and below the lines; 5 lines of a 12-high font give 68,
		// capped at 208 on a 220-high screen.
		int textHeight = messageLayout.getLineCount() * GuiSetup.textFont.getHeight() + 2 * GuiSetup.margin;
		return Math.min(textHeight, height - 3 * GuiSetup.margin);
	} //boxHeight

	private String pick(String[] texts) {

		// randomInt includes both bounds, so every entry can come up.
		return texts[Randomizer.randomInt(0, texts.length - 1)];
	} //pick

	private void setScreen(int screen, Panel[] panels) {

		this.screen = screen;
		this.panels = panels;
		force = true;
	} //setScreen

	private void openList(int screen, String title, String[] items) {

		listTitle = title;
		this.items = items;
		setScreen(screen, new Panel[] {GuiSetup.frame});
		select(0);
	} //openList

	private void openMenu() {

		openList(SCREEN_MENU, "Target networks", Texts.networkNames);
	} //openMenu

	private void select(int row) {

		selected = row;
		// The frame is drawn around the row, so the old one is cleared by a full redraw.
		GuiSetup.frame.setFrameMode(2, GuiSetup.margin + 2, rowTop(row), width - 2 * GuiSetup.margin - 4,
									GuiSetup.rowHeight - 6);
		force = true;
	} //select

	private void openConnection(int log) {

		this.log = log;

		// Entry [log][0][0] is the title and [log][1] holds the sentences that pickText draws the
		// typed story from.
		TextLayout titleLayout = new TextLayout(Texts.connectionLog[log][0][0]);
		titleLayout.wrap(GuiSetup.titleFont, width - 2 * GuiSetup.margin);
		GuiSetup.title.setTextMode(GuiSetup.titleFont, width / 2, GuiSetup.margin, Graphics.HCENTER | Graphics.TOP,
								   titleLayout);

		GuiSetup.typewriter.start(new TextLayout(Randomizer.pickText(Texts.connectionLog[log][1])), "-->",
								  GuiSetup.bgColor, GuiSetup.margin, GuiSetup.logTop, GuiSetup.logWidth,
								  GuiSetup.logHeight, GuiSetup.lineDelay);
		GuiSetup.stripes.setStripeMode(GuiSetup.stripesX, GuiSetup.logTop, GuiSetup.stripesHeight, 1, 2);

		setScreen(SCREEN_CONNECTION, new Panel[] {GuiSetup.title, GuiSetup.typewriter, GuiSetup.stripes});
	} //openConnection

	private void openMessage(String text) {

		message = text;
		// messageLayout must be set before boxHeight is used for the outline, since boxHeight
		// counts its lines; the wrap width leaves a margin on each side inside the box.
		messageLayout = new TextLayout(text);
		messageLayout.wrap(GuiSetup.textFont, boxWidth() - 2 * GuiSetup.margin);
		GuiSetup.line.setLineMode(2, GuiSetup.margin, GuiSetup.margin, boxWidth(), boxHeight());

		setScreen(SCREEN_MESSAGE, new Panel[] {GuiSetup.line});
	} //openMessage

	private void choose() {

		// A menu row index is used as the log index, so the network names and the logs must be in
		// the same order; in the files list any row past 2 runs the SIM log.
		if (screen == SCREEN_MENU) openConnection(selected);
		else if (selected == 0) openConnection(LOG_PHOTOS);
		else if (selected == 1) openMessage("Note:\n" + pick(Texts.secretNotes));
		else if (selected == 2) openMessage("Saved SMS:\n" + pick(Texts.smsBodies));
		else openConnection(LOG_SIM);
	} //choose

	protected synchronized void keyPressed(int keyCode) {

		int action = getGameAction(keyCode);

		// On the connection screen keys are ignored until the typing finishes; on the message
		// screen any key returns to the menu.
		switch (screen) {
			case SCREEN_MENU:
			case SCREEN_FILES:
				if (action == UP && selected > 0) select(selected - 1);
				else if (action == DOWN && selected < items.length - 1) select(selected + 1);
				else if (action == FIRE) choose();
				break;
			case SCREEN_CONNECTION:
				if (GuiSetup.typewriter.finished) openMenu();
				break;
			default:
				openMenu();
		} //switch
	} //keyPressed

	protected void paint(Graphics g) {

		// Only copies the buffer; all drawing happens in tick on the Gui's thread.
		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
	} //paint

	public void commandAction(Command command, Displayable displayable) {

		// Exit is the only command added, so any command closes the application.
		Randomizer.app.CloseApplication();
	} //commandAction
} //gui
