/*
 * Reveals a wrapped TextLayout one group of lines at a time, adding a group every lineDelay
 * milliseconds and showing only the newest lines that fit the box. start wraps the layout to the
 * box width, resets the line index and selects scrolling mode, so it must run before draw has
 * anything to show. Each draw call asks advanceLine whether a new group is due and repaints the
 * box when one is due or when forced. A group runs from one line to just before the next line that
 * starts with linePrefix, so wrapped continuation lines appear together. finished becomes true
 * once the delay passes after the last line.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TypewriterText extends Panel {

	private static final int REFRESH_TIME = 100;
	private static final int MODE_TEXT = 1;
	private static final int MODE_SCROLLING = 2;

	private int mode;
	private String lastText;
	private int top, left, boxWidth, boxHeight;
	private int textColor;
	private Font font;
	private int bgColor;
	private TextLayout layout;
	private String linePrefix;
	private int lineIndex;
	private long lineDelay;
	private int visibleLines;
	private int lineHeight;
	public boolean finished;
	private long lastAdvance;

	public TypewriterText(int textColor, Font font) {

		super(REFRESH_TIME, -1);

		this.textColor = textColor;
		this.font = font;
	} //constructor

	public void start(TextLayout layout, String linePrefix, int bgColor, int top, int left, int boxWidth, int boxHeight,
					  long lineDelay) {

		mode = MODE_SCROLLING;

		this.layout = layout;
		this.linePrefix = linePrefix;
		this.bgColor = bgColor;
		this.top = top;
		this.left = left;
		this.boxWidth = boxWidth;
		this.boxHeight = boxHeight;
		this.lineDelay = lineDelay;

		lineIndex = -1;
		lineHeight = font.getHeight();
		// Integer division drops partial rows: boxHeight 100 with a 16-pixel font gives 6 visible
		// lines.
		visibleLines = boxHeight / lineHeight;
		this.layout.wrap(font, this.boxWidth);

		finished = false;
	} //start

	public boolean draw(Graphics g, boolean force) {

		g.setClip(top, left, boxWidth, boxHeight);

		switch (mode) {
			case MODE_TEXT:
				return drawText(g, force);
			case MODE_SCROLLING:
				return drawScrolling(g, force);
			default: //none
				return true;
		} //switch
	} //draw

	private boolean drawText(Graphics g, boolean force) {

		String tmpText = Texts.getEmptyText();

		// lastText starts as null, so the first call draws. After that, getEmptyText returns the
		// same reference each time, so only force repaints.
		if (force || tmpText != lastText) {
			lastText = tmpText;
			g.setClip(left, top, boxWidth, boxHeight);

			g.setColor(bgColor);
			g.fillRect(left, top, boxWidth, boxHeight);

			g.setFont(font);
			g.setColor(textColor);
			g.drawString(lastText, left, top, Graphics.TOP | Graphics.LEFT);
		} //if

		return true;
	} //drawText

	private boolean drawScrolling(Graphics g, boolean force) {

		//refresh everything?
		boolean mustRedraw = advanceLine();
		if (mustRedraw || force) {
			g.setColor(bgColor);
			g.fillRect(top, left, boxWidth, boxHeight);

			g.setFont(font);
			g.setColor(textColor);

			//drawing visible lines of text
			layout.drawRange(g, lineIndex + 1 - visibleLines > 0 ? lineIndex + 1 - visibleLines : 0, lineIndex, top +
							 boxWidth / 2, left, lineHeight, Graphics.HCENTER | Graphics.TOP);
		} //if

		return true;
	} //drawScrolling

	private boolean advanceLine() {

		//first line?
		if (lineIndex < 0) {
			lineIndex = 0;
			lastAdvance = System.currentTimeMillis();
			return true;
		} //if

		if (System.currentTimeMillis() - lastAdvance >= lineDelay) {
			//is there some more lines?
			if (lineIndex + 1 < layout.getLineCount()) {
				lineIndex++;

				while (lineIndex + 1 < layout.getLineCount() && !layout.getLine(lineIndex + 1).startsWith(linePrefix))
					lineIndex++;

				lastAdvance = System.currentTimeMillis();
				return true; //refresh mandatory
			} //if

			// finished is set only when the delay has passed with no lines left, and false is
			// returned so that nothing is redrawn.
			finished = true;
			return false;
		} //if

		return false;
	} //advanceLine
} //typewriterText
