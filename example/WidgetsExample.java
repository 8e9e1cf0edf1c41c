/*
 * Builds every widget on the Swing event dispatch thread, attaches a printing listener to each,
 * and packs them side by side in a frame. Closing the frame ends the program.
 */
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import melvevio.progse.tp.osgi.util.ui.widgets.HeaterWidget;
import melvevio.progse.tp.osgi.util.ui.widgets.LightWidget;
import melvevio.progse.tp.osgi.util.ui.widgets.ShutterWidget;
import melvevio.progse.tp.osgi.util.ui.widgets.cmp.TempSlider;

/**
 * The library's start: one window holding the three widgets and a temperature slider, each change
 * printed on standard output.
 */
public class WidgetsExample {

	public static void main(String[] args) {
		// Swing components are created on the event dispatch thread; main returns at once after
		// queuing this.
		SwingUtilities.invokeLater(() -> {
			LightWidget light = new LightWidget();
			light.setLabelText("Salon");
			light.addOnOffListener(value -> System.out.println("light: " + value));

			HeaterWidget heater = new HeaterWidget();
			heater.setLabel("Chauffage");
			heater.addHeaterListener(value -> System.out.println("heater: " + value));

			ShutterWidget shutter = new ShutterWidget();
			shutter.setLabel("Volet");
			shutter.addUpDownListener(value -> System.out.println("shutter: " + value));

			TempSlider slider = new TempSlider();
			slider.setOrientation(JSlider.VERTICAL);
			slider.setMinimum(0);
			slider.setMaximum(6);
			slider.addChangeListener(new ChangeListener() {
				// A press and a release also fire, with the value unchanged.
				private int shown = slider.getValue();

				@Override
				public void stateChanged(ChangeEvent e) {
					// Only a value different from the last printed one is shown, so repeated
					// events with the same value print once.
					if (slider.getValue() != shown) {
						shown = slider.getValue();
						System.out.println("temperature: " + shown);
					}
				}
			});

			JFrame frame = new JFrame("Widgets");
			// Closing the window exits the JVM.
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setLayout(new FlowLayout());
			frame.add(light);
			frame.add(heater);
			frame.add(shutter);
			frame.add(slider);
			// pack sizes the frame to the preferred sizes of the four components in their
			// FlowLayout row.
			frame.pack();
			frame.setVisible(true);
		});
	}
}
