package org.dalton;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Stand-in for the drawing library, which can't be had here: it keeps what is drawn and shows it
 * in a Swing window on render(). The window is sized to all that was drawn, so nothing is cut off.
 */
public class DaltonDraw {

	private final List<Consumer<Graphics2D>> drawn = new ArrayList<>();
	private final Rectangle bounds = new Rectangle();

	public DaltonDraw() {
	}

	/** Draws the image file at path, scaled to width by height, with its top-left corner at x, y. */
	public void drawImage(String path, int width, int height, int x, int y) {
		BufferedImage image;
		try {
			image = ImageIO.read(new File(path));
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read image " + path, e);
		}
		if (image == null) {
			throw new IllegalArgumentException("Not an image: " + path);
		}
		drawn.add(g -> g.drawImage(image, x, y, width, height, null));
		bounds.add(new Rectangle(x, y, width, height));
	}

	/** Draws text in the given colour and font size, starting at x on the baseline y. */
	public void drawString(String text, int x, int y, int size, Color color) {
		Font font = new Font(Font.SANS_SERIF, Font.PLAIN, size);
		Graphics2D scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		Rectangle textBounds = font.getStringBounds(text, scratch.getFontRenderContext()).getBounds();
		scratch.dispose();
		textBounds.translate(x, y);
		bounds.add(textBounds);
		drawn.add(g -> {
			g.setFont(font);
			g.setColor(color);
			g.drawString(text, x, y);
		});
	}

	/** Shows all that was drawn in a window; closing the window leaves the program running. */
	public void render() {
		BufferedImage canvas = new BufferedImage(bounds.x + bounds.width, bounds.y + bounds.height,
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = canvas.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		drawn.forEach(step -> step.accept(g));
		g.dispose();
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame();
			frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			frame.add(new JLabel(new ImageIcon(canvas)));
			frame.pack();
			frame.setVisible(true);
		});
	}
}
