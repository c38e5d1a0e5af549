/*
 * Drives one Gui in the headless phone through its menu, connection logs, file list and messages,
 * and checks TextLayout wrapping, Effect colour steps and TypewriterText reveal on plain images.
 * The Gui is opened once for the whole class, so the tests share it, and each test must leave it
 * on the menu, which the check before every test enforces. Keys go in through keyPressed on the
 * test thread while the Gui's own thread keeps ticking, so what follows a finished log is awaited
 * with Phone.waitFor rather than read at once.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The spy screens after the slideshow, and the text and colour rules that they rest on.
 */
public class GuiTest {

	private static Application app;
	private static Gui gui;

	@BeforeClass
	public static void openGui() throws InterruptedException {

		gui = Phone.openGui();
		app = Randomizer.app;
	} //openGui

	@AfterClass
	public static void close() {

		Phone.close(app);
	} //close

	@Before
	public void startsAtTheMenu() {

		assertEquals(Gui.SCREEN_MENU, gui.screen);
	} //startsAtTheMenu

	private static void press(int gameAction, int times) {

		// getKeyCode turns the game action into a key code that keyPressed's getGameAction maps
		// back.
		for (int i = 0; i < times; i++) gui.keyPressed(gui.getKeyCode(gameAction));
	} //press

	private static void choose(int row) throws InterruptedException {

		// As many UP presses as there are rows reach row 0 from any row, since select stops there.
		press(Canvas.UP, gui.items.length);
		assertEquals(0, gui.selected);
		press(Canvas.DOWN, row);
		assertEquals(row, gui.selected);
		press(Canvas.FIRE, 1);
	} //choose

	private static boolean contains(String[] texts, String text) {

		// The message holds a randomly picked body and reply, so it is searched for any entry of
		// the array.
		for (int i = 0; i < texts.length; i++) if (text.indexOf(texts[i]) >= 0) return true;
		return false;
	} //contains

	@Test
	public void smsLogEndsInAnInterceptedMessageAndItsReply() throws InterruptedException {

		// Row 0 of the menu runs log 0, whose end opens the intercepted SMS.
		choose(0);
		assertEquals(Gui.SCREEN_CONNECTION, gui.screen);
		assertEquals(0, gui.log);
		Phone.waitFor(() -> gui.screen == Gui.SCREEN_MESSAGE);

		assertTrue(contains(Texts.smsBodies, gui.message));
		assertTrue(contains(Texts.smsReplies, gui.message));
		// Any key leaves a message, so LEFT works as well as any other.
		press(Canvas.LEFT, 1);
		assertEquals(Gui.SCREEN_MENU, gui.screen);
	} //smsLogEndsInAnInterceptedMessageAndItsReply

	@Test
	public void filesLeadToTheirCategoriesAndTheSimNumberRunsTheSimLog() throws InterruptedException {

		// Log 3 ends in the file list, which uses the categories array itself.
		choose(3);
		assertEquals(3, gui.log);
		Phone.waitFor(() -> gui.screen == Gui.SCREEN_FILES);
		assertSame(Texts.fileCategories, gui.items);

		// Row 3 of the files list, past the three fixed rows, runs the SIM log 5.
		choose(3);
		assertEquals(Gui.SCREEN_CONNECTION, gui.screen);
		assertEquals(5, gui.log);
		Phone.waitFor(() -> GuiSetup.typewriter.finished);
		press(Canvas.FIRE, 1);
		assertEquals(Gui.SCREEN_MENU, gui.screen);
	} //filesLeadToTheirCategoriesAndTheSimNumberRunsTheSimLog

	@Test
	public void aKeyReturnsToTheMenuOnlyOnceTheLogHasFinished() throws InterruptedException {

		choose(4);
		// Log 4 leads nowhere, and a key before its typing ends is ignored.
		press(Canvas.FIRE, 1);
		assertEquals(Gui.SCREEN_CONNECTION, gui.screen);

		Phone.waitFor(() -> GuiSetup.typewriter.finished);
		assertEquals(Gui.SCREEN_CONNECTION, gui.screen);
		// '0' has no game action, yet any key returns to the menu once the typing is done.
		gui.keyPressed('0');
		assertEquals(Gui.SCREEN_MENU, gui.screen);
	} //aKeyReturnsToTheMenuOnlyOnceTheLogHasFinished

	@Test
	public void wrapBreaksAtNewLinesAndBetweenWordsToFitTheWidth() {

		Font font = Font.getDefaultFont();
		TextLayout layout = new TextLayout("one two three\nfour unbreakablewordwiderthanthat five\n");
		// At the width of "one two", "three" no longer fits on the first line; the long word
		// stands alone and the final newline adds no line.
		layout.wrap(font, font.stringWidth("one two"));

		String[] expected = {"one two", "three", "four", "unbreakablewordwiderthanthat", "five"};
		assertEquals(expected.length, layout.getLineCount());
		for (int i = 0; i < expected.length; i++) assertEquals(expected[i], layout.getLine(i));
	} //wrapBreaksAtNewLinesAndBetweenWordsToFitTheWidth

	@Test
	public void effectColourBouncesBetweenItsTwoEnds() {

		Image image = Image.createImage(20, 20);
		// Blue goes from 0x30 to 0xF0 in 3 steps of (0xF0 - 0x30) / 3 = 0x40; each draw here moves
		// one step and turns back at each end.
		Effect effect = new Effect(0x000030, 0x0000F0, 3, 0);
		effect.setFrameMode(1, 5, 5, 4, 4);

		int[] colours = new int[8];
		for (int i = 0; i < colours.length; i++) {
			effect.draw(image.getGraphics(), false);
			// Pixel (4, 4) lies just outside the 4 by 4 area at (5, 5), where the frame is drawn.
			colours[i] = Phone.pixels(image)[4 * 20 + 4];
		} //for
		assertTrue(Arrays.equals(new int[] {0x30, 0x70, 0xB0, 0xF0, 0xB0, 0x70, 0x30, 0x70}, colours));
	} //effectColourBouncesBetweenItsTwoEnds

	private static boolean lit(Image image, int line, int lineHeight) {

		int[] pixels = Phone.pixels(image);
		int width = image.getWidth();
		// Scans the band of pixel rows of one text line for any pixel that is not black.
		for (int i = line * lineHeight * width; i < (line + 1) * lineHeight * width; i++) if (pixels[i] != 0) return true;
		return false;
	} //lit

	@Test
	public void typewriterRevealsAWrappedSentenceWholeAndFinishesAfterTheLastLine() {

		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		int width = font.stringWidth("--> three"), height = font.getHeight();
		Image image = Image.createImage(width, 10 * height);
		TypewriterText typewriter = new TypewriterText(0xFFFFFF, font);
		// At the width of "--> three" the second sentence takes three lines.
		typewriter.start(new TextLayout("--> one\n--> two three four\n"), "-->", 0, 0, 0, width, 10 * height, 0);

		typewriter.draw(image.getGraphics(), false);
		assertTrue(lit(image, 0, height));
		assertFalse(lit(image, 1, height));

		typewriter.draw(image.getGraphics(), false);
		assertTrue(lit(image, 3, height));
		assertFalse(lit(image, 4, height));
		assertFalse(typewriter.finished);

		// One more draw, with nothing left to type, sets finished.
		typewriter.draw(image.getGraphics(), false);
		assertTrue(typewriter.finished);
	} //typewriterRevealsAWrappedSentenceWholeAndFinishesAfterTheLastLine
} //guiTest
