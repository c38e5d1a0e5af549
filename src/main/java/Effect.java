/*
 * Animates a color that moves back and forth between startColor and endColor in maxStep steps,
 * changing at most once per interval milliseconds. A set*Mode call picks the shape that is drawn:
 * a border, a corner outline, striped or swept triangles, or outlined text. draw calls advance,
 * which moves the step, recomputes currentColor and shifts the stripe offset. Drawing happens only
 * when advance fires or force is set, and every path returns true.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class Effect extends Panel {

	private static final int MODE_FRAME = 1;
	private static final int MODE_SWEEP = 2;
	private static final int MODE_UNFILLED = 3;
	private static final int MODE_FILLED = 4;
	private static final int MODE_LINE = 5;
	private static final int MODE_EMPTY = 6;
	private static final int MODE_STRIPES = 7;

	private int mode;
	private int x, y, boxWidth, boxHeight, thickness;
	private int direction;
	private TextLayout layout;
	private Font font;
	private int textX, textY, anchor;
	private int textColor;
	private int bgColor;
	private int offset;
	private int litCount;
	private int startColor, endColor;
	private int step, stepDirection, colorStep, maxStep, currentColor;
	private long lastTime;
	private long interval;

	/**
	 * Panel's width receives the interval and its height -1. step starts at -1, so the first
	 * advance moves it to 0 and makes the first currentColor equal startColor.
	 */
	public Effect(int startColor, int endColor, int maxStep, int interval) {

		super(interval, -1);

		this.startColor = startColor;
		this.endColor = endColor;
		this.maxStep = maxStep;
		this.interval = interval;

		step = -1;
		stepDirection = 1;
		colorStep = ColorMath.colorStep(this.startColor, this.endColor, this.maxStep);
	} //constructor

	public void setFrameMode(int thickness, int x, int y, int boxWidth, int boxHeight) {

		mode = MODE_FRAME;
		// Zeroing lastTime makes the next advance fire at once, because the clock minus zero
		// exceeds the interval. Each set*Mode method does this.
		lastTime = 0;

		this.thickness = thickness;
		this.x = x;
		this.y = y;
		this.boxWidth = boxWidth;
		this.boxHeight = boxHeight;
	} //setFrameMode

	public void setLineMode(int thickness, int x, int y, int boxWidth, int boxHeight) {

		mode = MODE_LINE;
		lastTime = 0;

		this.thickness = thickness;
		this.x = x;
		this.y = y;
		this.boxWidth = boxWidth;
		this.boxHeight = boxHeight;
	} //setLineMode

	public void setStripeMode(int x, int y, int boxHeight, int direction, int litCount) {

		mode = MODE_STRIPES;
		lastTime = 0;

		this.y = y;
		this.x = x;
		this.boxHeight = boxHeight;
		this.direction = direction;
		this.litCount = litCount;

		// Restarts the lit band at the first row.
		offset = 0;
	} //setStripeMode

	public void setTextMode(Font font, int textX, int textY, int anchor, TextLayout layout) {

		mode = MODE_UNFILLED;
		lastTime = 0;

		this.font = font;
		this.textX = textX;
		this.textY = textY;
		this.anchor = anchor;
		this.layout = layout;
	} //setTextMode

	public boolean draw(Graphics g, boolean force) {

		if (advance() || force) {
			// Widens the clip to the whole GUI area read through Randomizer.app.gui, so
			// Application must have created its Gui before any Effect draws.
			g.setClip(0, 0, Randomizer.app.gui.width, Randomizer.app.gui.height);

			switch (mode) {
				case MODE_FRAME:
					return drawBorder(g);
				case MODE_SWEEP:
					return drawSweep(g);
				case MODE_UNFILLED:
					return drawTextShadow(g);
				case MODE_FILLED:
					return drawFilledText(g);
				case MODE_LINE:
					return drawFrameOutline(g);
				case MODE_EMPTY:
					return drawEmptyText(g);
				case MODE_STRIPES:
					return drawStripes(g);
				default:
					// With no mode chosen nothing is drawn, and only the timestamp moves.
					lastTime = System.currentTimeMillis();
					return true;
			} //switch
		} //if
		return true;
	} //draw

	private boolean advance() {

		if (System.currentTimeMillis() - lastTime < interval) return false;

		lastTime = System.currentTimeMillis();

		// Steps bounce between 0 and maxStep: with maxStep 3 the sequence runs 0,1,2,3,2,1,0,1.
		// Overshooting to 4 flips the direction and subtracts 2 to land on 2, and dropping to -1
		// flips back and lands on 1.
		step += stepDirection;
		if (step < 0 || step > maxStep) {
			stepDirection *= -1;
			step += 2 * stepDirection;
		} //if

		currentColor = startColor + step * colorStep;

		// Moves the lit band up one row per tick, wrapping around: with boxHeight 5, offset runs
		// 0,4,3,2,1,0. The guard skips the modulo while no height is set, because taking a
		// remainder by zero throws ArithmeticException.
		if (boxHeight > 0) offset = (offset - 1 + boxHeight) % boxHeight;

		return true;
	} //advance

	private boolean drawBorder(Graphics g) {

		g.setColor(currentColor);

		// Ring i lies i pixels outside the box.
		for (int i = 1; i <= thickness; i++) g.drawRect(x - i, y - i, boxWidth + 2 * i - 1, boxHeight + 2 * i - 1);
		return true;
	} // drawBorder

	private boolean drawSweep(Graphics g) {

		g.setColor(currentColor);

		int ySource;
		// Rows fan out from an apex, with row i spanning x-2i to x+2i. Direction 1 grows the
		// triangle downward from y, and direction -1 grows it upward from the bottom row.
		if (direction == 1) ySource = y;
		else ySource = y + boxHeight - 1;

		for (int i = 0; i < boxHeight; i++)
			g.drawLine(x - 2 * i, ySource + direction * i, x + 2 * i, ySource + direction * i);

		return true;
	} //drawSweep

	private boolean drawStripes(Graphics g) {

		int ySource;
		if (direction == 1) ySource = y;
		else ySource = y + boxHeight - 1;

		for (int i = 0; i < boxHeight; i++) {
			// Rows offset through offset+litCount-1 take endColor and the rest take startColor.
			// The band does not wrap, so with boxHeight 10, offset 8 and litCount 4 only rows 8
			// and 9 are lit.
			if (i >= offset && i < offset + litCount) g.setColor(endColor);
			else g.setColor(startColor);

			g.drawLine(x - 2 * i, ySource + direction * i, x + 2 * i, ySource + direction * i);
		} //for
		return true;
	} //drawStripes

	private boolean drawTextShadow(Graphics g) {

		g.setFont(font);

		// The outline takes endColor when currentColor equals startColor, and startColor
		// otherwise. Four copies shifted one pixel up, left, right and down form the outline, and
		// the main text in currentColor is drawn on top last.
		if (currentColor != startColor) g.setColor(startColor);
		else g.setColor(endColor);

		layout.drawRange(g, 0, layout.getLineCount() - 1, textX, textY - 1, font.getHeight(), anchor);
		layout.drawRange(g, 0, layout.getLineCount() - 1, textX - 1, textY, font.getHeight(), anchor);
		layout.drawRange(g, 0, layout.getLineCount() - 1, textX + 1, textY, font.getHeight(), anchor);
		layout.drawRange(g, 0, layout.getLineCount() - 1, textX, textY + 1, font.getHeight(), anchor);

		g.setColor(currentColor);
		layout.drawRange(g, 0, layout.getLineCount() - 1, textX, textY, font.getHeight(), anchor);

		return true;
	} //drawTextShadow

	private boolean drawFilledText(Graphics g) {

		g.setColor(currentColor);
		g.fillRect(x, y, boxWidth, boxHeight);
		g.setColor(textColor);
		g.setFont(font);

		layout.drawRange(g, 0, layout.getLineCount() - 1, textX, textY, font.getHeight(), anchor);

		return true;
	} //drawFilledText

	private boolean drawEmptyText(Graphics g) {

		g.setColor(bgColor);
		g.fillRect(x, y, boxWidth, boxHeight);
		g.setColor(currentColor);
		g.setFont(font);

		g.drawString(Texts.getEmptyText(), textX, textY, anchor);

		return true;
	} //drawEmptyText

	private boolean drawFrameOutline(Graphics g) {

		g.setColor(currentColor);

		for (int i = 1; i <= thickness; i++) {
			// Only the bottom and right edges are drawn, thickening outward. With a box at (10,10)
			// sized 20x5 and thickness 2, the bottom rows are at y 15 and 16 and the right columns
			// at x 30 and 31.
			g.drawLine(x, y + boxHeight + i - 1, x + boxWidth + i - 1, y + boxHeight + i - 1);
			g.drawLine(x + boxWidth + i - 1, y, x + boxWidth + i - 1, y + boxHeight + i - 1);
		} //for

		return true;
	} //drawFrameOutline
} //effect
