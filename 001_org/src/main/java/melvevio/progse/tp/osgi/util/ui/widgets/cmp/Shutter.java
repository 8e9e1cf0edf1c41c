package melvevio.progse.tp.osgi.util.ui.widgets.cmp;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Commande de volet.
 * Le volet est dessiné sous forme de lames s'ajoutant les unes aux autres,
 * en fonction de l'étape courante de l'animation.
 */
public class Shutter extends javax.swing.JPanel {

	private javax.swing.JLabel jLabel1;

	public Shutter() {
		initComponents();
	}

	public void rep() {
		repaint();
	}

	// Gérant de l'animation
	private class Worker extends Thread {

		private boolean up;
		private int wait;
		private volatile boolean stop = false;

		public Worker(int wait, boolean up) {
			this.up = up;
			this.wait = wait;
		}

		public void changeDirection(boolean up) {
			this.up = up;
		}

		public void halt() {
			stop = true;
		}

		@Override
		public void run() {
			// Each pass checks the stop flag and the bound of its own direction, then moves one
			// slat, repaints and sleeps wait ms, so halt() takes effect up to one wait later.
			try {
				while (!stop && (up ? (stage * lameHeight) > 0 //Le volet est entierement levé ?
						: (stage * lameHeight) < getHeight() - 2 * lameHeight)) { //Le volet est entierement baissé ?
					if (up) {
						stage--;
					} else {
						stage++;
					}
					// With lameHeight 20 and height 300, going down ends once stage reaches 13,
					// because 260 is not below 260. Going up ends at stage 0.
					rep();
					Thread.sleep(wait);
				}
			} catch (InterruptedException ex) {
			}
		}
	};
	private Worker worker = null;

	/**
	 * Halts the running worker first so that only the newest one keeps changing stage. The old
	 * thread ends at its next check.
	 */
	public void up() {
		if (worker != null) {
			worker.halt();
		}
		worker = new Worker(1000, true);
		worker.start();
	}

	public void down() {
		if (worker != null) {
			worker.halt();
		}
		worker = new Worker(1000, false);
		worker.start();
	}

	public void stop() {
		if (worker != null) {
			worker.halt();
		}
	}
	/**
	 * The number of full slats drawn above the bottom slat. Workers change it outside the Swing
	 * thread.
	 */
	private volatile int stage = 0;
	private int lameHeight = 20;
	private int lameWidth = 190;
	private int rattrapageX = 0;
	private int rattrapageY = 0;

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if (Graphics2D.class.isAssignableFrom(g.getClass())) {
			Graphics2D g2d = Graphics2D.class.cast(g);

			// Slats stack from the top and the bottom slat goes right below them. At stage 3 it
			// sits 60 px below the first slat. The graphics already start at the panel's corner.
			int i = 0;
			for (i = 0; i < stage; i++) {
				paintLame(g2d, rattrapageX, lameHeight * i + rattrapageY);
			}
			paintBottomLame(g2d, rattrapageX, lameHeight * i + rattrapageY);
		}
	}

	private void paintLame(Graphics2D g, int x, int y) {
		Color backup = g.getColor();

		g.setColor(Color.lightGray);
		g.fillRect(x, y, lameWidth, lameHeight);
		g.setColor(Color.BLACK);
		g.drawRect(x, y, lameWidth, lameHeight);

		g.setColor(backup);
	}

	private void paintBottomLame(Graphics2D g, int x, int y) {
		Color backup = g.getColor();
		g.setColor(Color.WHITE);
		g.fillRect(x, y, lameWidth, lameHeight);
		g.setColor(Color.BLACK);
		g.drawRect(x, y, lameWidth, lameHeight);
		/** quelques effets suplémentaires*/
		g.fillRect(x + 5, y + 5, 20, lameHeight / 2);
		g.fillRect(x + lameWidth - 5 - 20, y + 5, 20, lameHeight / 2);

		g.setColor(backup);
	}

	private void initComponents() {

		jLabel1 = new javax.swing.JLabel();

		setPreferredSize(new java.awt.Dimension(200, 300));
		setLayout(new java.awt.BorderLayout());

		jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		// The icon must be on the classpath at this path.
		jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/icones/volet19.png"))); // NOI18N
		jLabel1.setName("jLabel1"); // NOI18N
		add(jLabel1, java.awt.BorderLayout.CENTER);

	}
}
