/*
 * Builds AWT checkboxes with a label, initial state and background in one call, optionally inside
 * a radio group and optionally with a controller panel registered as item listener.
 */
package Ui;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ItemListener;

class Checkbox_Delegate extends Checkbox {

	public Checkbox_Delegate(String text, boolean state, Panel controller,
			Color background) {
		super();
		// The controller panel must implement ItemListener, otherwise this cast throws
		// ClassCastException.
		this.addItemListener((ItemListener) controller);
		setLabel(text);
		setState(state);
		this.setBackground(background);
	}

	public Checkbox_Delegate(String text, boolean state, Color background) {
		super();
		setLabel(text);
		setState(state);
		this.setBackground(background);
	}

	public Checkbox_Delegate(String text, CheckboxGroup checkboxgroup,
			boolean state, Panel controller, Color background) {
		super(text, checkboxgroup, state);
		this.addItemListener((ItemListener) controller);
		this.setBackground(background);
	}

}
