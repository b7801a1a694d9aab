import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class CubicCurve2DPanelTest {

	CubicCurve2DPanel panel = new CubicCurve2DPanel();
	// One image kept between paints, as Swing's buffer is.
	BufferedImage image = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
	int ink = panel.getForeground().getRGB();
	int white = panel.getBackground().getRGB();

	void paint() {
		panel.setSize(panel.getPreferredSize());
		panel.paint(image.getGraphics());
	}

	// Is there ink from (x0, y0) to (x1, y1)?
	boolean inkIn(int x0, int y0, int x1, int y1) {
		for (int x = x0; x <= x1; x++) {
			for (int y = y0; y <= y1; y++) {
				if (image.getRGB(x, y) == ink) {
					return true;
				}
			}
		}
		return false;
	}

	boolean inkNear(int x, int y) {
		return inkIn(x - 1, y - 1, x + 1, y + 1);
	}

	// The box of a control point at (x, y): outline inked, inside white.
	void assertBox(int x, int y) {
		assertTrue(inkNear(x - 5, y) && inkNear(x + 5, y) && inkNear(x, y - 5) && inkNear(x, y + 5));
		assertEquals(white, image.getRGB(x, y));
	}

	int[] pixels(BufferedImage im) {
		return im.getRGB(0, 0, 500, 400, null, 0, 500);
	}

	// Nothing earlier is left: the image is that of a panel started with its control points here.
	void assertOnlyNewDrawing() {
		CubicCurve2DPanel started = new CubicCurve2DPanel();
		started.newCP1X = panel.newCP1X;
		started.newCP1Y = panel.newCP1Y;
		started.newCP2X = panel.newCP2X;
		started.newCP2Y = panel.newCP2Y;
		started.setSize(started.getPreferredSize());
		BufferedImage expected = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
		started.paint(expected.getGraphics());
		assertArrayEquals(pixels(expected), pixels(image));
	}

	// Drags from (x, y) by (dx, dy) in steps of 2 pixels, painting after each.
	void drag(int x, int y, int dx, int dy) {
		for (int step = 1; step <= 20; step++) {
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK,
					x + dx * step / 20, y + dy * step / 20, 0, false));
			paint();
		}
	}

	@Test
	public void startShowsInstructionCurveAndPoints() {
		paint();
		assertEquals(ink, image.getRGB(150, 200));
		assertEquals(ink, image.getRGB(350, 200));
		assertBox(200, 350);
		assertBox(300, 50);
		assertTrue(inkNear(250, 200));
		assertTrue(inkIn(20, 18, 60, 32));
	}

	@Test
	public void dragMovesControlPointsAndErasesOldDrawing() {
		paint();
		int[] before = pixels(image);
		drag(100, 100, 40, 0);
		assertArrayEquals(before, pixels(image));

		// Control point 1 up 40: the middle of the curve moves up 15.
		drag(200, 350, 0, -40);
		assertBox(200, 310);
		assertTrue(inkNear(250, 185));
		assertOnlyNewDrawing();

		// Control point 2 right 40: the middle of the curve moves right 15.
		drag(300, 50, 40, 0);
		assertBox(340, 50);
		assertTrue(inkNear(265, 185));
		assertOnlyNewDrawing();

		// A paint into a new buffer with no drag before it, as after a resize, clears it.
		image = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
		paint();
		assertOnlyNewDrawing();
	}
}
