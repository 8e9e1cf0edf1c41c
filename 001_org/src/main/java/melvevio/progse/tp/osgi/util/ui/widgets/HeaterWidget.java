/*
 * Swing panel that shows a title label above three grouped toggle buttons for comfort, eco and
 * off, and acts as a heater service itself. Clicking a button, or calling doComfort, doEco or
 * doOff, ends in setState on an inner AbstractHeatService. That delegate also receives every
 * listener registration and answers getState. The widget keeps no state field of its own: the
 * button group keeps at most one of the three buttons selected, and the delegate holds the
 * reported state.
 */
package melvevio.progse.tp.osgi.util.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import org.selnelia.framework.servcies.HeatService;
import org.selnelia.framework.servcies.impl.AbstractHeatService;
import org.selnelia.framework.servcies.lst.HeaterListener;
import org.selnelia.framework.servcies.lst.HeaterStateInformer;
import org.selnelia.framework.servcies.lst.State;

public class HeaterWidget extends JPanel implements HeatService,
		HeaterStateInformer {

	 /**
	  * Listener registration, state changes and state queries from this widget all go to this
	  * object. Its three hooks are overridden with empty bodies, so button selection is handled by
	  * the widget's own doEco, doComfort and doOff.
	  */
	 private AbstractHeatService delegate = new AbstractHeatService() {

		@Override
		public void doOff() {

		}

		@Override
		public void doEco() {

		}

		@Override
		public void doComfort() {

		}
	};

	/**
	 * Creates the heater widget.
	 */
	public HeaterWidget() {
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		jPanel3 = new javax.swing.JPanel();
		jPanel4 = new javax.swing.JPanel();
		jLabel1 = new javax.swing.JLabel();

		setMaximumSize(new java.awt.Dimension(300, 200));
		setMinimumSize(new java.awt.Dimension(300, 200));
		setOpaque(false);
		setPreferredSize(new java.awt.Dimension(300, 550));
		// PAGE_AXIS stacks the label strip above the button panel, in the order the two are added
		// below.
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.PAGE_AXIS));

		jPanel3.setBorder(javax.swing.BorderFactory.createLineBorder(
				new java.awt.Color(0, 0, 0), 4));
		jPanel3.setMinimumSize(new java.awt.Dimension(78, 31));
		jPanel3.setName("jPanel3"); // NOI18N
		jPanel3.setPreferredSize(new java.awt.Dimension(779, 40));
		jPanel3.setLayout(new java.awt.GridLayout(1, 0));

		jLabel1.setFont(new java.awt.Font("Tahoma", 0, 36)); // NOI18N
		jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel1.setText("jLabel1");
		jLabel1.setMaximumSize(new java.awt.Dimension(78, 31));
		jLabel1.setMinimumSize(new java.awt.Dimension(78, 31));
		jLabel1.setName("jLabel1"); // NOI18N
		jLabel1.setPreferredSize(new java.awt.Dimension(78, 31));
		jPanel3.add(jLabel1);

		add(jPanel3);

		jPanel4.setBorder(javax.swing.BorderFactory.createLineBorder(
				new java.awt.Color(0, 0, 0), 4));
		jPanel4.setName("jPanel4"); // NOI18N
		// With three rows and one column, the buttons fill the panel top to bottom in the order
		// they are added (comfort, eco, off), not the order in which they are created.
		jPanel4.setLayout(new java.awt.GridLayout(3, 1));

		eco = new javax.swing.JToggleButton(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/icones/lune.jpeg"))); // NOI18N

		// This icon is displayed when the button is selected
		eco.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/icones/luneSel.jpg"))); // NOI18N

		// An ActionListener fires for mouse clicks and keyboard activation alike. It only pushes
		// the new state, because Swing has already selected the button.
		eco.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				setState(State.ECO);
			}
		});

		conf = new javax.swing.JToggleButton(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/icones/soleil.jpeg"))); // NOI18N
		conf.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/icones/soleilSel.jpg"))); // NOI18N

		conf.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				setState(State.COMFORT);
			}
		});

		off = new javax.swing.JToggleButton(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/icones/off.jpeg"))); // NOI18N
		off.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/icones/offSel.jpg"))); // NOI18N

		off.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				setState(State.OFF);
			}
		});

		// When one button becomes selected, the group deselects the other two, whether the change
		// comes from a click or from setSelected in doEco, doComfort or doOff.
		ButtonGroup gp = new javax.swing.ButtonGroup();
		gp.add(eco);
		gp.add(conf);
		gp.add(off);

		jPanel4.add(conf);
		jPanel4.add(eco);
		jPanel4.add(off);

		add(jPanel4);
	}// </editor-fold>

	public void setLabel(String text) {
		// Upper-cases using the default locale; a null text throws NullPointerException.
		jLabel1.setText(text.toUpperCase());
	}

	// Variables declaration - do not modify
	private javax.swing.JLabel jLabel1;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanel4;
	private javax.swing.JToggleButton eco;
	private javax.swing.JToggleButton conf;
	private javax.swing.JToggleButton off;

	// End of variables declaration

	@Override
	public void addHeaterListener(HeaterListener listener) {
		delegate.addHeaterListener(listener);
	}

	@Override
	public void removeHeaterListener(HeaterListener listener) {
		delegate.removeHeaterListener(listener);
	}

	@Override
	public void setState(State newValue) {
		delegate.setState(newValue);
	}

	@Override
	public State getState() {
		return delegate.getState();
	}

	@Override
	public void doEco() {
		// setSelected changes the toggle's appearance but fires no ActionEvent, so the listener
		// above does not run and the state has to be pushed explicitly on the next line.
		eco.setSelected(true);
		setState(State.ECO);
	}

	@Override
	public void doComfort() {
		conf.setSelected(true);
		setState(State.COMFORT);
	}

	@Override
	public void doOff() {
		off.setSelected(true);
		setState(State.OFF);
	}

}
