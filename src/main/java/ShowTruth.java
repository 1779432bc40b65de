/*
 * Paints the expression, a separator and truth-table lines from TableData, one text line below the
 * next. paint fills the background and resets the pen, then calls display for each string in an
 * order set by TableData.noLines. display colours the string through attr4Connectives, draws it
 * and moves the shared y down by the line's height. Only the background is drawn unless the static
 * hasProblem flag is true.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.JPanel;

/**
 * A panel that draws the expression and the lines of its truth table with
 * anti-aliased text, showing the connectives in red.
 */

public class ShowTruth extends JPanel {

	Color black = new Color(20, 20, 20),
			blue = new Color(0, 0, 255),
			green = new Color(0, 128, 0),
			red = new Color(255, 0, 0),
			white = new Color(240, 240, 255);
		
	/**
	 * w and h are the panel size captured at the start of each paint; x is the left margin and y
	 * the top of the next line to draw, which display advances.
	 */
	int w = 0, h = 0;
	float x = 0, y = 0;
	AttributedString as;
	AttributedCharacterIterator aci;
	FontRenderContext frc;
	LineBreakMeasurer lbm;
	TextLayout tl;	
	Utility utility;
	/**
	 * Static, so one setting governs every ShowTruth panel; paint draws text only while it is
	 * true.
	 */
	static boolean hasProblem = false;

	public ShowTruth() {
		setBackground(Color.white);
	}

	public void attr4Connectives(AttributedString as, String s) {
		Font font = new Font("serif", Font.BOLD, 14);
		// The range covers the whole of s, which must not be empty, since the range would then be
		// invalid.
		as.addAttribute(TextAttribute.FONT, font, 0, s.length());
		as.addAttribute(TextAttribute.FOREGROUND, black, 0, s.length());
		// Each loop marks every occurrence of one connective in red. An occurrence at index 0 is
		// skipped and stays black, except for a leading '~'.
		for (int count = 0, where = 0; (where = s.indexOf('&', count)) >= 0; count = where + 1) {
			if (where > 0) {
				as.addAttribute(TextAttribute.FOREGROUND, red, where, where + 1);
			}
		}
		for (int count = 0, where = 0; (where = s.indexOf('+', count)) >= 0; count = where + 1) {
			if (where > 0) {
				as.addAttribute(TextAttribute.FOREGROUND, red, where, where + 1);
			}
		}
		for (int count = 0, where = 0; (where = s.indexOf('>', count)) >= 0; count = where + 1) {
			if (where > 0) {
				as.addAttribute(TextAttribute.FOREGROUND, red, where, where + 1);
			}
		}
		for (int count = 0, where = 0; (where = s.indexOf('=', count)) >= 0; count = where + 1) {
			if (where > 0) {
				as.addAttribute(TextAttribute.FOREGROUND, red, where, where + 1);
			}
		}
		for (int count = 0, where = 0; (where = s.indexOf('~', count)) >= 0; count = where + 1) {
			as.addAttribute(TextAttribute.FOREGROUND, red, where, where + 1);
		}
		for (int count = 0, where = 0; (where = s.indexOf('?', count)) >= 0; count = where + 1) {
			if (where > 0) {
				as.addAttribute(TextAttribute.FOREGROUND, red, where, where + 1);
			}
		}
	}

	/**
	 * Draws s as a single line at the pen position. Only the first layout from the measurer is
	 * drawn, limited to a width of w - x, so any part of a long s past that width is not shown.
	 */
	public void display(Graphics2D g2, String s) {
		as = new AttributedString(s);
		aci = as.getIterator();
		attr4Connectives(as, s);
		frc = g2.getFontRenderContext();
		lbm = new LineBreakMeasurer(aci, frc);
		lbm.setPosition(0);
		tl = lbm.nextLayout(w - x); 
		// y first moves down by the ascent so the baseline sits below the previous line: from y =
		// 0 with an ascent of 14, the text is drawn at y = 14.
		tl.draw(g2, x, y += tl.getAscent()); 
		// Adding descent and leading after drawing leaves y at the top of the following line.
		y += tl.getDescent() + tl.getLeading();
	}

	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		Dimension d = getSize();
		w = d.width;
		h = d.height;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		Paint flatWhite = new GradientPaint(0, h, white, w, 0, white);
		g2.setPaint(flatWhite);
		g2.fillRect(0, 0, w, h);

		// y must restart at 0 on every paint; because display keeps increasing this field, each
		// repaint would otherwise draw lower down.
		x = 5;
		y = 0;
		
		if (hasProblem) {
			utility = new Utility();
			utility.setSeparator();
			// Returning here leaves only the background and keeps empty strings away from
			// attr4Connectives, whose range would be invalid for them.
			if (TableData.exp.compareTo("") == 0 ||
		    		TableData.l1.compareTo("") == 0) return;
			// Only the counts 0, 2, 4, 8 and 16 draw anything. A count of 0 shows the expression,
			// the separator and l1, then l2 and l3 when the indirect method has set them.
			switch (TableData.noLines) {
			case 0: 
				display(g2, TableData.exp);
				display(g2, TableData.separator);
				display(g2, TableData.l1);
				if (TableData.l2.compareTo("") != 0) display(g2, TableData.l2);
				if (TableData.l3.compareTo("") != 0) display(g2, TableData.l3);
				break;
			// For 2, 4, 8 and 16 the rows drawn are l1 onward, as many as noLines, with no
			// emptiness check, so each of those rows must be non-empty.
			case 2: 
				display(g2, TableData.exp);
				display(g2, TableData.separator);
				display(g2, TableData.l1);
				display(g2, TableData.l2);
				break;
			case 4: 
				display(g2, TableData.exp);
				display(g2, TableData.separator);
				display(g2, TableData.l1);
				display(g2, TableData.l2);
				display(g2, TableData.l3);
				display(g2, TableData.l4);
				break;
			case 8: 
				display(g2, TableData.exp);
				display(g2, TableData.separator);
				display(g2, TableData.l1);
				display(g2, TableData.l2);
				display(g2, TableData.l3);
				display(g2, TableData.l4);
				display(g2, TableData.l5);
				display(g2, TableData.l6);
				display(g2, TableData.l7);
				display(g2, TableData.l8);
				break;
			case 16: 
				display(g2, TableData.exp);
				display(g2, TableData.separator);
				display(g2, TableData.l1);
				display(g2, TableData.l2);
				display(g2, TableData.l3);
				display(g2, TableData.l4);
				display(g2, TableData.l5);
				display(g2, TableData.l6);
				display(g2, TableData.l7);
				display(g2, TableData.l8);
				display(g2, TableData.l9);
				display(g2, TableData.l10);
				display(g2, TableData.l11);
				display(g2, TableData.l12);
				display(g2, TableData.l13);
				display(g2, TableData.l14);
				display(g2, TableData.l15);
				display(g2, TableData.l16);
				break;
			}
		}
	}	
}
