/*
 * Checks the curve mathematics without the window. Each test builds control points and lets a
 * Curve compute its draw points, which gives the polynom it was handed its knots and coefficients;
 * the test then evaluates or samples that polynom. Tests that check a curve keeps its shape sample
 * 21 parameters before an edit and compare them after it within 1.5, since new control points are
 * whole pixels. Tests that compute B-splines first set the static CurvePanel.degree to 3, a value
 * all tests share.
 */
package Maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Ui.ControlPoint;
import Ui.Curve;
import Ui.CurvePanel;

import java.awt.Color;
import java.util.Vector;

import org.junit.Test;

/** The rules the curve methods rest on. */
public class CurveMathsTest {
	/**
	 * Reads the numbers as x, y pairs: points(100, 100, 200, 50) gives two points, and an odd
	 * count throws on the missing y.
	 */
	private static Vector points(int... xy) {
		Vector v = new Vector();
		for (int i = 0; i < xy.length; i += 2) v.addElement(new ControlPoint(xy[i], xy[i + 1]));
		return v;
	}

	/** the polynom of a curve of the points, computed as the canvas computes it */
	private static <P extends Polynom> P computed(P polynom, int mode, Vector points) {
		// Only the side effect on the polynom is kept; the Curve itself, built with degree 3 and
		// black, is dropped.
		new Curve(points, polynom, null, mode, 3, Color.black).CalculateDrawPoints();
		return polynom;
	}

	private static void assertAt(ControlPoint expected, double[] p, double tolerance) {
		assertEquals(expected.x, p[0], tolerance);
		assertEquals(expected.y, p[1], tolerance);
	}

	/**
	 * Evaluates p at i / (n - 1), which for the 21 rows of samples() is 0, 0.05, ..., 1, the same
	 * parameters the rows were taken at.
	 */
	private static void assertSameCurve(double[][] before, Polynom p) {
		for (int i = 0; i < before.length; i++) {
			double[] after = p.Evaluate(i / (before.length - 1.));
			assertEquals(before[i][0], after[0], 1.5);
			assertEquals(before[i][1], after[1], 1.5);
		}
	}

	private static double[][] samples(Polynom p) {
		double[][] s = new double[21][];
		for (int i = 0; i <= 20; i++) s[i] = p.Evaluate(i / 20.);
		return s;
	}

	@Test
	public void lagrangeCurvePassesThroughItsPoints() {
		Vector v = points(100, 100, 200, 50, 300, 150, 400, 100);
		Polynom p = computed(new Interpolating_Polynom(), CurvePanel.EUCLIDIAN, v);
		// Each knot in knots[0] belongs to one control point, so evaluating at knot i must give
		// point i almost exactly.
		for (int i = 0; i < v.size(); i++) assertAt((ControlPoint) v.elementAt(i), p.Evaluate(p.knots[0][i]), 1e-6);
	}

	@Test
	public void bezierAndClampedBSplineStartAndEndAtTheirEndPoints() {
		CurvePanel.degree = 3;
		Vector v = points(100, 100, 200, 50, 300, 150, 400, 100, 500, 200);
		for (Polynom p : new Polynom[] {new Bezier(), new BSpline()}) {
			int[][] drawn = computed(p, CurvePanel.EUCLIDIAN, v).GiveDrawPoints();
			// drawn[0] holds the x values and drawn[1] the y values, so last indexes the final
			// drawn point.
			int last = drawn[0].length - 1;
			assertEquals(100, drawn[0][0], 1);
			assertEquals(100, drawn[1][0], 1);
			assertEquals(500, drawn[0][last], 1);
			assertEquals(200, drawn[1][last], 1);
		}
	}

	@Test
	public void aPolynomOfControlPointsAndDegreeIsTheCurveOfThosePoints() {
		Vector v = points(100, 300, 200, 100, 300, 100, 400, 300);
		assertSameCurve(samples(computed(new Bezier(), CurvePanel.EUCLIDIAN, v)), new Bezier(v, 3));
	}

	@Test
	public void bezierDegreeElevationKeepsTheCurve() {
		Bezier b = new Bezier();
		Curve c = new Curve(points(100, 300, 200, 100, 300, 100, 400, 300), b, null, CurvePanel.EUCLIDIAN, 3, Color.black);
		c.CalculateDrawPoints();
		double[][] before = samples(b);
		// Raising the degree from 3 to 4 adds one control point, 4 becoming 5, without changing
		// the curve.
		assertTrue(c.deg_change(1));
		assertEquals(5, c.GiveControlPoints().size());
		assertEquals(4, c.degree);
		assertSameCurve(before, b);
	}

	@Test
	public void bsplineKnotInsertionKeepsTheCurve() {
		CurvePanel.degree = 3;
		BSpline b = computed(new BSpline(), CurvePanel.EUCLIDIAN, points(100, 100, 200, 50, 300, 150, 400, 100, 500, 120, 600, 60));
		double[][] before = samples(b);
		// Inserting one knot into six control points yields seven; row 0 of the result holds their
		// x values.
		double[][] controlpoints = b.InsertKnot(0.4);
		assertEquals(7, controlpoints[0].length);
		assertSameCurve(before, b);
	}

	@Test
	public void everyParameterisationGivesKnotsFrom0To1() {
		for (int mode : new int[] {CurvePanel.EUCLIDIAN, CurvePanel.CENTRIPETAL, CurvePanel.ARCLENGTH, CurvePanel.CONSTANT}) {
			double[] knots = computed(new Interpolating_Polynom(), mode, points(100, 100, 200, 50, 300, 150, 420, 100, 500, 200)).knots[0];
			assertEquals(0, knots[0], 1e-9);
			assertEquals(1, knots[knots.length - 1], 1e-9);
			// The message names the mode that gave knots out of order.
			for (int i = 1; i < knots.length; i++) assertTrue("mode " + mode, knots[i] > knots[i - 1]);
		}
	}

	@Test
	public void arclengthGivesPositiveLengthsOnCollinearPoints() {
		// The first three points are collinear, yet each length in h must still be above zero.
		double[] h = computed(new Interpolating_Polynom(), CurvePanel.ARCLENGTH, points(10, 10, 110, 10, 210, 10, 310, 60)).h;
		for (double length : h) assertTrue(length > 0);
	}
}
