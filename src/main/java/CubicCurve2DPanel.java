import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

/**
 * Cubic curve with fixed end points and two draggable control points.
 */
class CubicCurve2DPanel extends JPanel {

	int newCP1X = 200;
	int newCP1Y = 350;
	int newCP2X = 300;
	int newCP2Y = 50;
	boolean nothingToErase = true;
	Point2D.Double eP1 = new Point2D.Double(150.0, 200.0);
	Point2D.Double cP1 = new Point2D.Double(newCP1X, newCP1Y);
	Point2D.Double cP2 = new Point2D.Double(newCP2X, newCP2Y);
	Point2D.Double eP2 = new Point2D.Double(350.0, 200.0);
	Rectangle2D.Double eP1Rect = new Rectangle2D.Double(eP1.x - 5.0, eP1.y - 5.0, 10.0, 10.0);
	Rectangle2D.Double cP1Rect = new Rectangle2D.Double(cP1.x - 5.0, cP1.y - 5.0, 10.0, 10.0);
	Rectangle2D.Double cP2Rect = new Rectangle2D.Double(cP2.x - 5.0, cP2.y - 5.0, 10.0, 10.0);
	Rectangle2D.Double eP2Rect = new Rectangle2D.Double(eP2.x - 5.0, eP2.y - 5.0, 10.0, 10.0);

	public CubicCurve2DPanel() {
		setPreferredSize(new Dimension(500, 400));
		setBackground(Color.white);
		addMouseMotionListener(new MouseAdapter() {
			public void mouseDragged(MouseEvent me) {
				int x = me.getX();
				int y = me.getY();
				// Hit-testing uses the rectangles from the last paint; where both overlap, the
				// first control point wins.
				if (cP1Rect.contains(x, y)) {
					newCP1X = x;
					newCP1Y = y;
					nothingToErase = false;
					repaint();
				} else if (cP2Rect.contains(x, y)) {
					newCP2X = x;
					newCP2Y = y;
					nothingToErase = false;
					repaint();
				}
			}
		});
	}

	public void paintComponent(Graphics g) {
		Graphics2D g2D = (Graphics2D) g;
		// Paint the white background that the XOR erase relies on, except right after a drag,
		// where clearing would undo the erase.
		if (nothingToErase) {
			super.paintComponent(g);
		}
		g2D.drawString("Drag either Control Point (open rectangles)", 20, 30);
		// Only right after a drag; other paints (start, resize, expose) cleared the background.
		if (nothingToErase == false) {
			// redraw the previous curve and control points in XOR mode to erase them
			g2D.setXORMode(Color.white);
			g2D.draw(cP1Rect);
			g2D.draw(cP2Rect);
			g2D.draw(new CubicCurve2D.Double(eP1.x, eP1.y, cP1.x, cP1.y, cP2.x, cP2.y, eP2.x, eP2.y));
			// Erased; until the next drag, paints clear the background instead.
			nothingToErase = true;
		}
		g2D.setPaintMode();
		// Must follow the XOR block, which redraws the previously painted positions.
		cP1.setLocation(newCP1X, newCP1Y);
		cP2.setLocation(newCP2X, newCP2Y);
		g2D.draw(new CubicCurve2D.Double(eP1.x, eP1.y, cP1.x, cP1.y, cP2.x, cP2.y, eP2.x, eP2.y));
		// A point at (210, 340) gets a box spanning 205–215 by 335–345.
		cP1Rect.setRect(newCP1X - 5, newCP1Y - 5, 10.0, 10.0);
		cP2Rect.setRect(newCP2X - 5, newCP2Y - 5, 10.0, 10.0);
		g2D.draw(cP1Rect);
		g2D.draw(cP2Rect);
		g2D.fill(eP1Rect);
		g2D.fill(eP2Rect);
	}

}
