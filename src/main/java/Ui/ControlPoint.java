/*
 * A screen point that also carries a weight and a multiplicity, with a square hit test.
 */
package Ui;

import java.awt.Point;

public class ControlPoint extends Point {
	// weight
	public double weight = 1;
	// multiplicity
	public int multiplicity;

	public static final int PT_SIZE = 4;

	
	public ControlPoint(int a, int b) {
		super(a, b);
		weight = 1;
		multiplicity = 1;
	}
	public ControlPoint(int a, int b, double we, int mul) {
		super(a, b);
		weight = we;
		multiplicity = mul;
	}
	public ControlPoint Clone() {
		return new ControlPoint(x,y,weight,multiplicity);
	}
	
	public boolean Coincides(ControlPoint p) {
		return this.within(p.x,p.y);
	}
	public void ChangeMultiplicity(int delta) {
		// Multiplicity never drops below 1.
		multiplicity = Math.max(multiplicity + delta, 1) ;
	}
	public void ChangeWeight(double delta) {
		// Weight is clamped at -1, and an exact 0 becomes 0.001; for example, 0.5 with delta -0.5
		// gives 0.001.
		weight = Math.max(weight + delta, -1 );
		if (weight == 0) weight += .001;
	}
	public boolean within(int px, int py) {
		// Uses a square reaching PT_SIZE pixels on each side, edges included: for a point at (10,
		// 10), positions from 6 to 14 on both axes hit.
		if (px < x - PT_SIZE || py < y - PT_SIZE || px > x + PT_SIZE
				|| py > y + PT_SIZE) {
			return false;
		}
		return true;
	}

}
