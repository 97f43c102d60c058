/*
 * Tests the method boxes and the degree scrollbar at the bottom. A method box recomputes the
 * current curve and also serves the curves drawn after it. The degree scrollbar sets a B-spline's
 * degree, can only raise a Bezier curve's degree and leaves Lagrange curves alone.
 */
package Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Maths.BSpline;

import java.awt.Color;

import org.junit.Test;

/** The method boxes and the degree scrollbar at the bottom. */
public class CurveMethodsTest extends EditorHarness {

	@Test
	public void aMethodBoxRecomputesTheCurrentCurveAndServesNewCurves() throws Exception {
		Curve c = newCurve(100, 100, 200, 50, 300, 150, 400, 100, 500, 120);
		select(method(2), true);
		assertTrue(c.polynom instanceof BSpline);
		assertEquals(Color.black, c.color);
		assertDrawnFromControlPoints(c);
		Curve d = newCurve(100, 300, 200, 250, 300, 350, 400, 300);
		assertTrue(d.polynom instanceof BSpline);
		assertEquals(Color.black, d.color);
	}

	@Test
	public void degreeChangesBSplinesElevatesBeziersOnlyAndKeepsLagrange() throws Exception {
		DegreeScrollbarPanel degree = Curvegeneration.cm.scrollb;
		select(method(2), true);
		Curve bspline = newCurve(100, 100, 200, 50, 300, 150, 400, 100, 500, 120);
		adjust(degree, 2);
		assertEquals(2, bspline.degree);
		assertDrawnFromControlPoints(bspline);

		select(method(1), true);
		Curve bezier = newCurve(100, 300, 250, 200, 400, 300);
		assertEquals(2, bezier.degree);
		double[][] before = shape(bezier);
		// Lets the queued events from drawing the curve run before the scrollbar moves.
		settle();
		adjust(degree, 3);
		assertEquals(3, bezier.degree);
		assertEquals(4, bezier.controlpoints.size());
		assertSameShape(before, bezier);
		// Lowering is refused: the degree and the points stay, and the scrollbar returns to 3.
		adjust(degree, 2);
		assertEquals(3, bezier.degree);
		assertEquals(4, bezier.controlpoints.size());
		assertEquals(3, degree.scroll.getValue());
		adjust(degree, 3);
		assertEquals(4, bezier.controlpoints.size());

		select(method(0), true);
		Curve lagrange = newCurve(100, 500, 200, 450, 300, 550, 400, 500);
		// A Lagrange curve of four points keeps degree 3, and the scrollbar is put back.
		adjust(degree, 5);
		assertEquals(3, lagrange.degree);
		assertEquals(3, degree.scroll.getValue());
	}
}
