/*
 * Swing panel combining a name label, a Shutter drawing and three buttons, and acting as an
 * up/down/stop service. A mouse release on a button calls doUp, doStop or doDown. Each of these
 * first drives the Shutter component and then records the matching State in an inner
 * AbstractUpDownService, which also holds listener registrations and answers getState. The
 * delegate's own hooks drive the same Shutter methods, so the drawing can be moved through either
 * path. initComponents must run before the delegate is built and before any service call, since
 * every path ends on shutter1.
 */
package melvevio.progse.tp.osgi.util.ui.widgets;

import javax.swing.SwingConstants;

import org.selnelia.framework.servcies.UpDownService;
import org.selnelia.framework.servcies.impl.AbstractUpDownService;
import org.selnelia.framework.servcies.lst.State;
import org.selnelia.framework.servcies.lst.UpDownListener;
import org.selnelia.framework.servcies.lst.UpDownStateInformer;

public class ShutterWidget extends javax.swing.JPanel implements UpDownService,
		UpDownStateInformer {

	private AbstractUpDownService delegate;

	/**
	 * Creates the shutter widget.
	 */
	public ShutterWidget() {
		initComponents();
		
		// Each hook moves shutter1 only and sets no State. The widget's doUp, doStop and doDown,
		// by contrast, also call setState.
		delegate = new AbstractUpDownService() {
			
			@Override
			public void doUp() {
				shutter1.up();
				
			}
			
			@Override
			public void doStop() {
				shutter1.stop();
			}
			
			@Override
			public void doDown() {
				shutter1.down();
				
			}
		};
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		buttonGroup1 = new javax.swing.ButtonGroup();
		jPanel2 = new javax.swing.JPanel();
		jLabel1 = new javax.swing.JLabel();
		jPanel1 = new javax.swing.JPanel();
		// The component whose up, down and stop methods produce the visible movement. It is
		// created here, before the delegate that calls it exists.
		shutter1 = new melvevio.progse.tp.osgi.util.ui.widgets.cmp.Shutter();
		jPanel3 = new javax.swing.JPanel();
		jToggleButton1 = new javax.swing.JToggleButton();
		jButton1 = new javax.swing.JButton();
		jToggleButton3 = new javax.swing.JToggleButton();

		setMinimumSize(new java.awt.Dimension(300, 464));
		setOpaque(false);
		setPreferredSize(new java.awt.Dimension(300, 550));
		// PAGE_AXIS places the label strip on top and the shutter panel below it.
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.PAGE_AXIS));

		jPanel2.setMinimumSize(new java.awt.Dimension(78, 40));
		jPanel2.setName("jPanel2"); // NOI18N
		jPanel2.setLayout(new java.awt.GridLayout(1, 1, 20, 20));

		jLabel1.setFont(new java.awt.Font("Tahoma", 0, 36)); // NOI18N
		jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel1.setText("jLabel1");
		jLabel1.setBorder(javax.swing.BorderFactory.createLineBorder(
				new java.awt.Color(0, 0, 0), 4));
		jLabel1.setMaximumSize(new java.awt.Dimension(78, 40));
		jLabel1.setMinimumSize(new java.awt.Dimension(78, 40));
		jLabel1.setName("jLabel1"); // NOI18N
		jLabel1.setOpaque(true);
		jLabel1.setPreferredSize(new java.awt.Dimension(78, 40));
		jPanel2.add(jLabel1);

		add(jPanel2);

		jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(
				new java.awt.Color(0, 0, 0), 4));
		jPanel1.setName("jPanel1"); // NOI18N
		jPanel1.setPreferredSize(new java.awt.Dimension(300, 100));
		// BorderLayout places the Shutter drawing at WEST and the button column at EAST of this
		// bordered panel.
		jPanel1.setLayout(new java.awt.BorderLayout());

		shutter1.setName("shutter1"); // NOI18N
		shutter1.setPreferredSize(new java.awt.Dimension(190, 300));
		jPanel1.add(shutter1, java.awt.BorderLayout.WEST);

		jPanel3.setName("jPanel3"); // NOI18N
		jPanel3.setOpaque(false);
		jPanel3.setPreferredSize(new java.awt.Dimension(100, 320));
		// Three rows with 25 pixels between them, holding the up, stop and down buttons in that
		// order.
		jPanel3.setLayout(new java.awt.GridLayout(3, 0, 0, 25));

		// The group keeps at most one of its members selected at a time.
		buttonGroup1.add(jToggleButton1);
		jToggleButton1.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
		jToggleButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/icones/64/upArrow64_1.png"))); // NOI18N
		jToggleButton1.setText("OUVRIR");
		jToggleButton1.setBorder(new javax.swing.border.SoftBevelBorder(
				javax.swing.border.BevelBorder.RAISED));
		jToggleButton1.setContentAreaFilled(false);
		jToggleButton1.setFocusPainted(false);
		jToggleButton1.setHorizontalTextPosition(SwingConstants.CENTER);
		jToggleButton1.setName("jToggleButton1"); // NOI18N
		jToggleButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
		// A MouseListener reacts only to a mouse release, not to keyboard activation of the
		// button. It also fires when the pointer is released outside the button after the press
		// started on it.
		jToggleButton1.addMouseListener(new java.awt.event.MouseAdapter() {

			public void mouseReleased(java.awt.event.MouseEvent evt) {
				upBt_MouseReleased(evt);
			}
		});
		jPanel3.add(jToggleButton1);

		jButton1.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
		jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/icones/32/square32_1.png"))); // NOI18N
		jButton1.setText("ARRETER");
		jButton1.setBorder(new javax.swing.border.SoftBevelBorder(
				javax.swing.border.BevelBorder.RAISED));
		buttonGroup1.add(jButton1);
		jButton1.setContentAreaFilled(false);
		jButton1.setFocusPainted(false);
		jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
		jButton1.setName("jButton1"); // NOI18N
		jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
		jButton1.addMouseListener(new java.awt.event.MouseAdapter() {

			public void mouseReleased(java.awt.event.MouseEvent evt) {
				stopbt_MouseReleased(evt);
			}
		});
		jPanel3.add(jButton1);

		buttonGroup1.add(jToggleButton3);
		jToggleButton3.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
		jToggleButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/icones/64/downArrow64_1.png"))); // NOI18N
		jToggleButton3.setText("FERMER");
		jToggleButton3.setBorder(new javax.swing.border.SoftBevelBorder(
				javax.swing.border.BevelBorder.RAISED));
		jToggleButton3.setContentAreaFilled(false);
		jToggleButton3.setFocusPainted(false);
		jToggleButton3.setHorizontalTextPosition(SwingConstants.CENTER);
		jToggleButton3.setName("jToggleButton3"); // NOI18N
		jToggleButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
		jToggleButton3.addMouseListener(new java.awt.event.MouseAdapter() {

			public void mouseReleased(java.awt.event.MouseEvent evt) {
				downbt_MouseReleased(evt);
			}
		});
		jPanel3.add(jToggleButton3);

		jPanel1.add(jPanel3, java.awt.BorderLayout.EAST);

		add(jPanel1);
	}// </editor-fold>

	private void upBt_MouseReleased(java.awt.event.MouseEvent evt) {
		doUp();
	}

	private void stopbt_MouseReleased(java.awt.event.MouseEvent evt) {
		doStop();
	}

	private void downbt_MouseReleased(java.awt.event.MouseEvent evt) {
		doDown();
	}

	public void setLabel(String text) {
		// Upper-cases using the default locale; a null text throws NullPointerException.
		jLabel1.setText(text.toUpperCase());
	}

	// Variables declaration - do not modify
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JButton jButton1;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JToggleButton jToggleButton1;
	private javax.swing.JToggleButton jToggleButton3;
	private melvevio.progse.tp.osgi.util.ui.widgets.cmp.Shutter shutter1;

	// End of variables declaration

	@Override
	public void addUpDownListener(UpDownListener listener) {
		delegate.addUpDownListener(listener);
		
	}

	@Override
	public void removeUpDownListener(UpDownListener listener) {
		delegate.removeUpDownListener(listener);
	}

	/**
	 * Changes only the state recorded in the delegate and does not move shutter1, so calling this
	 * directly can leave the drawing and the state out of step.
	 */
	@Override
	public void setState(State newValue) {
		delegate.setState(newValue);		
	}

	@Override
	public State getState() {
		return delegate.getState();
	}

	@Override
	public void doUp() {
		// Moves the drawing first, then records State.UP in the delegate. doDown and doStop follow
		// the same two-step order with their own State.
		shutter1.up();
		setState(State.UP);
		
	}

	@Override
	public void doDown() {
		shutter1.down();
		setState(State.DOWN);
	}

	@Override
	public void doStop() {
		shutter1.stop();
		setState(State.STOP);
	}
}
