import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Breaks a text into lines that fit a width, and draws a range of them.
 */
public final class TextLayout {

	private String text;
	private Vector lines;

	public TextLayout(String text) {

		this.text = text;
		lines = new Vector();
	} //constructor

	public void wrap(Font font, int width) {

		lines.removeAllElements();

		// A "\n" ends a line; the empty rest after a final "\n" makes no line.
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf('\n', start);
			if (end < 0) end = text.length();

			wrapParagraph(text.substring(start, end), font, width);
			start = end + 1;
		} //while
	} //wrap

	private void wrapParagraph(String paragraph, Font font, int width) {

		String line = "";
		int start = 0;

		while (start <= paragraph.length()) {
			int end = paragraph.indexOf(' ', start);
			if (end < 0) end = paragraph.length();
			String word = paragraph.substring(start, end);
			start = end + 1;

			if (line.length() == 0) line = word;
			else if (font.stringWidth(line + " " + word) <= width) line += " " + word;
			else {
				// A word wider than the width stands alone on its line.
				lines.addElement(line);
				line = word;
			} //else
		} //while

		lines.addElement(line);
	} //wrapParagraph

	public int getLineCount() {

		return lines.size();
	} //getLineCount

	public String getLine(int index) {

		return (String) lines.elementAt(index);
	} //getLine

	public void drawRange(Graphics g, int first, int last, int x, int y, int lineHeight, int anchor) {

		for (int i = first; i <= last; i++) g.drawString(getLine(i), x, y + (i - first) * lineHeight, anchor);
	} //drawRange
} //textLayout
