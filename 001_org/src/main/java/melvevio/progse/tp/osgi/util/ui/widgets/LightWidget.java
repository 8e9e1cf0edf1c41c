/*
 * Swing panel that shows a name label above a bulb image button and implements an on/off service.
 * The bulb area is a CardLayout holding an unlit button and a lit button. Clicking whichever one
 * is shown flips to the other card, records the new value in lightState and pushes it to an inner
 * AbstractOnOffService, which also holds listener registrations and answers getState. lightState
 * mirrors the visible card, and switchOn and switchOff depend on the card change running before
 * the push.
 */
package melvevio.progse.tp.osgi.util.ui.widgets;

import java.awt.CardLayout;

import javax.swing.SwingConstants;

import org.selnelia.framework.servcies.OnOffService;
import org.selnelia.framework.servcies.impl.AbstractOnOffService;
import org.selnelia.framework.servcies.lst.OnOffListener;
import org.selnelia.framework.servcies.lst.OnOffStateInformer;

public class LightWidget extends javax.swing.JPanel implements OnOffService,
		OnOffStateInformer {

	/**
	 * True while the lit card is showing. Only setUILightOn and setUILightOff set it, and it is
	 * read as the value handed to the delegate.
	 */
	private boolean lightState;

	private AbstractOnOffService delegate;
	/**
	 * Creates the light widget.
	 */
	public LightWidget() {
		this.lightState = false;
		initComponents();
		
		// Created after initComponents. Its hooks only swap the card and update lightState, and
		// they do not call back into the delegate.
		delegate = new AbstractOnOffService() {
			
			@Override
			public void doOn() {
				setUILightOn();
			}
			
			@Override
			public void doOff() {
				setUILightOff();
				
			}
		};
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		jPanel3 = new javax.swing.JPanel();
		lightName = new javax.swing.JLabel();
		jPanel4 = new javax.swing.JPanel();
		jPanel2 = new javax.swing.JPanel();
		lightOffBt = new javax.swing.JButton();
		lightOnBt = new javax.swing.JButton();

		setOpaque(false);
		setPreferredSize(new java.awt.Dimension(300, 550));
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.PAGE_AXIS));

		jPanel3.setName("jPanel3"); // NOI18N
		jPanel3.setPreferredSize(new java.awt.Dimension(779, 40));
		jPanel3.setLayout(new java.awt.GridLayout(1, 0));

		lightName.setFont(new java.awt.Font("Tahoma", 0, 36)); // NOI18N
		lightName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lightName.setText("jLabel2");
		lightName.setBorder(javax.swing.BorderFactory.createLineBorder(
				new java.awt.Color(0, 0, 0), 4));
		lightName.setHorizontalTextPosition(SwingConstants.CENTER);
		lightName.setName("lightName"); // NOI18N
		jPanel3.add(lightName);

		add(jPanel3);

		jPanel4.setBorder(javax.swing.BorderFactory.createLineBorder(
				new java.awt.Color(0, 0, 0), 4));
		jPanel4.setName("jPanel4"); // NOI18N
		jPanel4.setPreferredSize(new java.awt.Dimension(250, 0));
		jPanel4.setLayout(new java.awt.BorderLayout());

		jPanel2.setName("jPanel2"); // NOI18N
		// The first card added is the unlit button and the last is the lit one; first() and last()
		// below depend on this order. A new CardLayout shows its first card, which matches the
		// initial lightState of false.
		jPanel2.setLayout(new java.awt.CardLayout());

		lightOffBt.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/icones/ampEteinte.png"))); // NOI18N
		lightOffBt.setBorderPainted(false);
		lightOffBt.setContentAreaFilled(false);
		lightOffBt.setMargin(new java.awt.Insets(0, 0, 0, 0));
		lightOffBt.setName("lightOff_bt"); // NOI18N
		lightOffBt.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseReleased(java.awt.event.MouseEvent evt) {
				lightOff_bt_MouseReleased(evt);
			}
		});
		jPanel2.add(lightOffBt, "card4");

		lightOnBt.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/icones/ampAllume.png"))); // NOI18N
		lightOnBt.setBorderPainted(false);
		lightOnBt.setContentAreaFilled(false);
		lightOnBt.setMargin(new java.awt.Insets(0, 0, 0, 0));
		lightOnBt.setName("lightOn_bt"); // NOI18N
		lightOnBt.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseReleased(java.awt.event.MouseEvent evt) {
				lightOn_bt_MouseReleased(evt);
			}
		});
		jPanel2.add(lightOnBt, "card5");

		jPanel4.add(jPanel2, java.awt.BorderLayout.CENTER);

		add(jPanel4);
	}// </editor-fold>

	/**
	 * The unlit button is visible only while the light is off, so releasing the mouse on it turns
	 * the light on. switchOn pushes true through lightState, and setState then pushes true to the
	 * delegate a second time.
	 */
	private void lightOff_bt_MouseReleased(java.awt.event.MouseEvent evt) {
		switchOn();
		setState(true);
	}

	/**
	 * Mirror of the handler above: releasing on the lit button pushes false twice.
	 */
	private void lightOn_bt_MouseReleased(java.awt.event.MouseEvent evt) {
		switchOff();
		setState(false);
	}

	public void setLabelText(String text) {
		lightName.setText(text.toUpperCase());
	}

	// Variables declaration - do not modify
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanel4;
	private javax.swing.JLabel lightName;
	private javax.swing.JButton lightOffBt;
	private javax.swing.JButton lightOnBt;

	// End of variables declaration

	public void switchOn() {
		// The card swap must run first, because it sets lightState to the value passed on the next
		// line.
		setUILightOn();
		delegate.setState(lightState);
	}

	public void switchOff() {
		setUILightOff();
		delegate.setState(lightState);
	}

	public void setUILightOff() {
		((CardLayout) jPanel2.getLayout()).first(jPanel2);
		lightState = false;
	}

	public void setUILightOn() {
		((CardLayout) jPanel2.getLayout()).last(jPanel2);
		lightState = true;
	}

	@Override
	public void addOnOffListener(OnOffListener listener) {
		delegate.addOnOffListener(listener);
	}

	@Override
	public void removeOnOffListener(OnOffListener listener) {
		delegate.removeOnOffListener(listener);
	}
	@Override
	public void setState(boolean newValue) {
		delegate.setState(newValue);
	}

	@Override
	public boolean getState() {
		return delegate.getState();
	}

	@Override
	public void doOn() {
		this.switchOn();
	}

	@Override
	public void doOff() {
		this.switchOff();
	}
}
