package melvevio.progse.tp.osgi.util.ui.widgets.cmp;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Un slider de temperature à 7 positions.
 */
public class TempSlider extends JSlider {

	public TempSlider() {
		super();

		setBounds(getX(), getY(), getWidth(), getHeight());
		// The UI is installed before the purge, so its default mouse listeners are removed too.
		// Only mouse listeners go; motion listeners stay.
		setUI(new ColoredThumbSliderUI(this));

		//Suppression des listener existants
		for (MouseListener l : getMouseListeners()) {
			removeMouseListener(l);
		}

		//Changement au niveau de l'ergonomie
		//   Ceci afin d'accèpter les clic sur les cotés du slider
		BasicSliderUI ui = (BasicSliderUI) this.getUI();
		// A click anywhere in the track sets the value under the pointer. It reads the Y axis, so
		// a vertical slider is assumed.
		BasicSliderUI.TrackListener tl =
				ui.new TrackListener() {

			/*
			 * Si on clic non directement sur le curseur et c'est
			 * ce que l'on veut on saute inconditionnellement
			 */
			@Override
			public void mouseClicked(MouseEvent e) {
				Point p = e.getPoint();
				int value = ui.valueForYPosition(p.y);
				setValue(value);
			}

			/*
			 * Comme on est inconditionnel on peut pas scroller
			 */
			@Override
			public boolean shouldScroll(int dir) {
				// Returning false keeps press-and-hold from stepping the thumb toward the click.
				return false;
			}
		};
		addMouseListener(tl);
	}

	public class ColoredThumbSliderUI extends BasicSliderUI {

		/*
		 * La hauteur du support du curseur
		 */
		private int realHeight = 200;
		//hack pour la référence du support du curseur.
		private int realY = 0;
		//Hauteur (en pixels) des differentes postions du curseur
		private int buttonHeight = 200;
		//Nombre de position du curseur
		private int nbButton = 7;

		ColoredThumbSliderUI(JSlider s) {
			super(s);
		}

		/**
		 * Jumps to the pointer position instead of moving one block.
		 */
		@Override
		protected void scrollDueToClickInTrack(int direction) {
			//On saute directement a l'endroit du click...
			int value = slider.getValue();
			if (slider.getOrientation() == JSlider.HORIZONTAL) {
				value = this.valueForXPosition(slider.getMousePosition().x);
			} else if (slider.getOrientation() == JSlider.VERTICAL) {
				value = this.valueForYPosition(slider.getMousePosition().y);
			}
			slider.setValue(value);
		}

		@Override
		public void paintTrack(Graphics g) {
			// These three fields are recomputed here and read by paintTicks and paintThumb, which
			// BasicSliderUI paints after the track. Until then they keep their initial values.
			// Example: track height 280 gives buttonHeight 40, realHeight 240 and realY = track y
			// + 20. The remainder of the division is dropped.
			if (Graphics2D.class.isAssignableFrom(g.getClass())) {
				Graphics2D g2d = Graphics2D.class.cast(g);

				/*
				 * Sauvegarde de la couleur courante ...
				 */
				Color backUp = g2d.getColor();
				/*
				 * Calcul des informations relatives au support du curseur,
				 * hackysingement 
				 */
				buttonHeight = trackRect.height / nbButton;
				realHeight = (buttonHeight) * (nbButton - 1);
				realY = trackRect.y + buttonHeight / 2;
				/**
				 * Dessin de l'élèment
				 */
				int offset = 10; //Débord du disque de part et d'autre du support
				// The disc spans 340° starting at 100°, leaving a 20° gap at the top where the
				// track joins it.
				g2d.setColor(Color.red);
				//Le disque qui permet le dessin du bouton
				g2d.fillArc(trackRect.x - offset, realY + realHeight, trackRect.width + 2 * offset, trackRect.width + 2 * offset, 100, 340);

				/* Le support de tout ça ... */
				g2d.setColor(Color.black);
				g2d.setStroke(new BasicStroke(2f));
				// The top arc is 20 px wide, so it closes the track only when trackRect.width is
				// 20.
				g2d.drawLine(trackRect.x, realY, trackRect.x, realY + realHeight);
				g2d.drawLine(trackRect.x + trackRect.width, realY, trackRect.x + trackRect.width, realY + realHeight);
				//Arrondis
				g2d.drawArc(trackRect.x, realY - 10, 20, 20, 0, 180);
				g2d.drawArc(trackRect.x - offset, realY + realHeight, trackRect.width + 2 * offset, trackRect.width + 2 * offset, 100, 340);
				/*
				 * remise en l'état
				 */
				g2d.setColor(backUp);
			}
		}

		/**
		 * La peinture des "Ticks"
		 */
		@Override
		public void paintTicks(Graphics g) {
			//On déssine uniquement les positions
			Color backUp = g.getColor();
			g.setColor(Color.black);
			// One tick per position, nbButton ticks spaced buttonHeight apart from realY.
			for (int i = 0; i < nbButton; i++) {
				g.drawLine(trackRect.x + trackRect.width, realY + (buttonHeight * i),
						trackRect.x + trackRect.width + 10, realY + (buttonHeight * i));
			}
			g.setColor(backUp);
		}

		/**
		 * La peinture des étiquettes
		 */
		@Override
		public void paintLabels(Graphics g) {
			super.paintLabels(g);
		}

		@Override
		public void paintThumb(Graphics g) {
			if (Graphics2D.class.isAssignableFrom(g.getClass())) {
				Graphics2D g2d = Graphics2D.class.cast(g);

				/*
				 * Sauvegarde de la couleur courante ...
				 */
				Color backUp = g2d.getColor();
				/*
				 * Dessin de l'élèment
				 */
				g2d.setColor(Color.RED);

				int maxValue = getMaximum();
				// The maximum is drawn at the top: maximum - value counts positions down from
				// realY. The thumb lands on a tick only while that count stays within
				// 0..nbButton-1.
				int btPlace = maxValue - getValue();

				// The red bar runs from the thumb down to labelRect.height, filling the track
				// below it.
				int Y_location = realY + (btPlace * buttonHeight);
				// partie rectangulaire du curseur
				g2d.fillRect(trackRect.x + 1, Y_location, trackRect.width - 2, labelRect.height - Y_location);
				//partie circulaire du curseur
				g2d.fillArc(trackRect.x, Y_location - 10, 20, 20, 0, 180);

				/*
				 * remise en l'état
				 */
				g2d.setColor(backUp);
			}
		}
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
	}
}
