import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Starts the program: a window holding the cubic curve panel.
 */
class CubicCurve2DFrame {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Cubic Curve");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(new CubicCurve2DPanel());
			frame.pack();
			frame.setVisible(true);
		});
	}
}
