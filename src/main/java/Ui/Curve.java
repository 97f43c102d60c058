package Ui;

import Maths.Polynom;

import java.awt.Color;
import java.awt.Point;
import java.io.Serializable;
import java.util.Vector;

/**
 * 
 *	This class contains all the information concerning the different curves.
 * Every part of a curve like e.g. the control points, its polynomial and degree
 * is saved in this class. Also frequently used functions are implemented in this
 * class.
 * 
 */
public class Curve implements Serializable {

	// The points that determine the curve's shape
	Vector controlpoints;
	// The points's coordinates that are needed to draw the curve
	int[][] drawingpoints;
	
	Color color;

	Polynom polynom;
	// The mode in which the curve is generated
	Generationmethod generation_mode;
	// The mode in which the curve is parameterised
	int parameterisation_mode;

	public int additional_multiplicity = 0;
	public int degree;
	public boolean closed;


	public int[][] curvesegmentpoints;

	/**
	 * Also links the polynom back to this curve, so one polynom must not be shared between curves.
	 */
	public Curve(Vector controlpoints, Polynom polynom,
			Generationmethod generation_mode, int parameterisation_mode,
			int degree, Color col) {
		this.controlpoints = controlpoints;
		this.polynom = polynom;
		this.generation_mode = generation_mode;
		this.parameterisation_mode = parameterisation_mode;
		this.polynom.curve = this;
		this.degree = degree;
		closed = false;
		this.color = col;
	}
	/**
	 * Never below zero.
	 */
	public void AddMultiplicity(int delta) {
		additional_multiplicity = java.lang.Math.max(additional_multiplicity
				+ delta, 0);
	}
	public void CalculateDrawPoints() {
		drawingpoints = polynom.GiveDrawPoints(controlpoints);
	}
	/**
	 * Caps each point's multiplicity at deg and lowers the total extra multiplicity by the same
	 * amount.
	 */
	public void CheckMultiplicity(int deg) {
		int n = controlpoints.size();
		for (int i = 0; i < n; i++) {
			ControlPoint p = (ControlPoint) controlpoints.elementAt(i);
			if (p.multiplicity > deg) {
				this.AddMultiplicity(deg - p.multiplicity);
				p.multiplicity = deg;
			}
		}
		Curvegeneration.pp.repaint();
	}

	public Curve Clone() {
		int n = controlpoints.size();
		Vector newcontrolpoints = new Vector(n);
		// Control points are cloned
		for (int i = 0; i < n; i++) {
			ControlPoint cont = (ControlPoint) controlpoints.elementAt(i);
			newcontrolpoints.addElement(new ControlPoint(cont.x, cont.y,
					cont.weight, cont.multiplicity));
		}
		Curve cur = new Curve(newcontrolpoints, polynom.Clone(),
				generation_mode, parameterisation_mode, degree, color);
		cur.closed = closed;
		cur.additional_multiplicity = additional_multiplicity;
		cur.CalculateDrawPoints();
		return cur;
	}
	/**
	 * Deep copy shifted by p. For example, p = {10, -5} moves a point at (3, 4) to (13, -1).
	 */
	public Curve Clone(int[] p) {
		int n = controlpoints.size();
		Vector newcontrolpoints = new Vector(n);
		for (int i = 0; i < n; i++) {
			ControlPoint cont = (ControlPoint) controlpoints.elementAt(i);
			Point newPoint = new ControlPoint(cont.x, cont.y,
					cont.weight, cont.multiplicity);
			newPoint.x += p[0];
			newPoint.y += p[1];
			newcontrolpoints.addElement(newPoint);
		}
		Curve cur = new Curve(newcontrolpoints, polynom.Clone(),
				generation_mode, parameterisation_mode, degree, color);
		cur.closed = closed;
		cur.additional_multiplicity = additional_multiplicity;
		cur.CalculateDrawPoints();
		return cur;
	}

	public Vector GiveControlPoints() {
		return controlpoints;
	}
	public int GiveParamMode() {
		return parameterisation_mode;
	}

	/**
	 * Shifts the drawn points and segment points by p as well as the polynom's control points, so
	 * the curve can move without being recomputed. p needs one entry per dimension.
	 */
	public void MoveDrawPoints(int[] p) {
		int n = drawingpoints[0].length;
		int dim = polynom.GiveDimension();
		for (int i = 0; i < n; i++)
			for (int j = 0; j < dim; j++)
				drawingpoints[j][i] = drawingpoints[j][i] + p[j];
		n = curvesegmentpoints[0].length;
		for (int i = 0; i < n; i++)
			for (int j = 0; j < dim; j++)
				curvesegmentpoints[j][i] = curvesegmentpoints[j][i] + p[j];
		polynom.MoveControlPoints(p);
	}
	// Builds the control point vector from the coordinate array; consecutive
	// equal points are merged into one point with higher multiplicity.
	public void VectoriseControlPoints(double[][] coords) {
		int n = coords[0].length;
		Vector newcontrolpoints = new Vector(n);
		additional_multiplicity = 0;
		int x, y;
		double wei;
		x = (int) coords[0][0];
		y = (int) coords[1][0];
		// A row beyond the spatial dimensions holds weights. Without it every weight is 1.
		if (coords.length > polynom.dimension)
			wei = coords[polynom.dimension][0];
		else
			wei = 1;
		ControlPoint p = new ControlPoint(x, y, wei, 1);
		newcontrolpoints.addElement(p);
		for (int i = 1; i < n; i++) {
			x = (int) coords[0][i];
			y = (int) coords[1][i];
			// Only the coordinates are compared after truncation. A repeated point keeps the
			// weight of the first occurrence.
			if (x == p.x && y == p.y) {
				p.multiplicity++;
				additional_multiplicity++;
			} else {
				if (coords.length > polynom.dimension)
					wei = coords[polynom.dimension][i];
				else
					wei = 1;
				p = new ControlPoint(x, y, wei, 1);
				newcontrolpoints.addElement(p);
			}
		}
		controlpoints = newcontrolpoints;
	}
	// Changes the degree of the curve
	public boolean deg_change(int newdeg) {
		return polynom.deg_change(newdeg);
	}
	/**
	 * Returns the panel-wide degree, not this curve's degree field.
	 */
	public int getDegree() {
		return CurvePanel.degree;
	}
	public void setAdditionalMultiplicity() {
		int n;
		// A closed curve's last point duplicates the first, so it is left out of the count.
		if (closed)
			n = controlpoints.size() - 1;
		else
			n = controlpoints.size();
		additional_multiplicity = 0;
		for (int i = 0; i < n; i++) {
			ControlPoint point = (ControlPoint) controlpoints.elementAt(i);
			additional_multiplicity += point.multiplicity - 1;
		}
	}
	public void setDegree(int deg) {
		degree = deg;
	}
}
