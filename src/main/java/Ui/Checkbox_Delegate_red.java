/*
 * A Checkbox_Delegate variant whose every constructor sets a fixed light orange background and
 * blue text.
 */
package Ui;

import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;

class Checkbox_Delegate_red extends Checkbox_Delegate {

	public Checkbox_Delegate_red(String text, boolean state, Panel controller) {
		super(text, state, controller, new Color(254, 205, 154));
		this.setForeground(Color.blue);
	}
	public Checkbox_Delegate_red(String text, boolean state) {
		super(text, state, new Color(254, 205, 154));
		this.setForeground(Color.blue);
	}
	public Checkbox_Delegate_red(String text, CheckboxGroup checkboxgroup,
			boolean state, Panel controller) {
		super(text, checkboxgroup, state, controller, new Color(254, 205, 154));
		this.setForeground(Color.blue);
	}
	/**
	 * Painting draws only a sunken 3D frame along the edges, sized from the bounds so that it ends
	 * at width minus 1 and height minus 1.
	 */
	public void paint(Graphics g) {
		Rectangle r = getBounds();
		g.draw3DRect(0, 0, r.width-1, r.height-1, false);
	}
}
