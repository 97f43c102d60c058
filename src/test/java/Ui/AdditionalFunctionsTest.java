/*
 * Tests the Additional Functions dialog for the method ticked at the bottom. A test draws a curve,
 * sometimes chooses a current point, ticks the box to open the dialog, moves its division
 * scrollbar and presses its button. Method 0 inserts a node on a Lagrange curve, 1 subdivides a
 * Bezier curve, and 2 and 3 insert a knot. A missing current point, or the first point as current
 * point, must warn and change nothing.
 */
package Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Container;

import org.junit.Test;

/** The Additional Functions box and its dialog for the current method. */
public class AdditionalFunctionsTest extends EditorHarness {

	/** Ticks Additional Functions and returns the open dialog's content. */
	private Container openDialog() throws Exception {
		select(ap.cb_add_func, true);
		// The dialog's frame must show right after the tick; its first component holds the
		// controls apply() looks for.
		assertTrue(cp.addf.fr.isShowing());
		return (Container) cp.addf.fr.getComponent(0);
	}

	/** presses the dialog's button at position value (0 to 100) of its scrollbar */
	private void apply(Container content, int value) throws Exception {
		// The scrollbar is set before any button is pressed, so the button acts on the chosen
		// value.
		for (int i = 0; i < content.getComponentCount(); i++) {
			if (content.getComponent(i) instanceof Additional_Functionality.DivisionScrollbarPanel)
				adjust((ScrollbarPanel) content.getComponent(i), value);
		}
		for (int i = 0; i < content.getComponentCount(); i++) {
			if (content.getComponent(i) instanceof Button) activate(content.getComponent(i));
		}
	}

	@Test
	public void lagrangeInsertsANodeOnTheCurveBeforeTheCurrentPoint() throws Exception {
		Curve c = newCurve(100, 100, 200, 150, 300, 100);
		// The current point is index 2, so the new node goes in at index 2, between x 200 and 300.
		selectPoint(300, 100);
		apply(openDialog(), 50);
		assertEquals(4, c.controlpoints.size());
		ControlPoint node = point(c, 2);
		double[] onCurve = c.polynom.Evaluate(c.polynom.knots[0][2]);
		assertEquals(onCurve[0], node.x, 1);
		assertEquals(onCurve[1], node.y, 1);
		assertTrue(node.x > 200 && node.x < 300);
	}

	@Test
	public void bezierSubdividesTheCurrentCurveIntoTwo() throws Exception {
		select(method(1), true);
		Curve c = newCurve(100, 300, 200, 100, 300, 100, 400, 300);
		// Taken before the split: at value 50 the left part must end, and the right part start, at
		// this middle.
		double[] middle = c.polynom.Evaluate(0.5);
		apply(openDialog(), 50);
		assertEquals(2, CurvePanel.curveslist.size());
		Curve left = curve(0), right = curve(1);
		assertPoint(100, 300, point(left, 0));
		assertPoint(400, 300, point(right, right.controlpoints.size() - 1));
		assertEquals(point(left, left.controlpoints.size() - 1), point(right, 0));
		assertEquals(middle[0], point(right, 0).x, 1);
		assertEquals(middle[1], point(right, 0).y, 1);
	}

	/** knot insertion before the fourth point of a curve of the method */
	private void knotInsertionAddsAControlPointAndKeepsTheCurve(int method) throws Exception {
		select(method(method), true);
		Curve c = newCurve(100, 100, 200, 50, 300, 150, 400, 100, 500, 120, 600, 60);
		// Six points with the fourth as current point; one inserted knot adds one point and keeps
		// the shape.
		double[][] before = shape(c);
		selectPoint(400, 100);
		apply(openDialog(), 50);
		assertEquals(7, c.controlpoints.size());
		assertSameShape(before, c);
	}

	@Test
	public void bsplineKnotInsertionAddsAControlPointAndKeepsTheCurve() throws Exception {
		knotInsertionAddsAControlPointAndKeepsTheCurve(2);
	}

	@Test
	public void nurbsKnotInsertionAddsAControlPointAndKeepsTheCurve() throws Exception {
		knotInsertionAddsAControlPointAndKeepsTheCurve(3);
	}

	@Test
	public void insertionWarnsWithoutACurrentPointAndAtTheFirstPoint() throws Exception {
		select(method(2), true);
		Curve c = newCurve(100, 100, 200, 50, 300, 150, 400, 100, 500, 120);
		Container dialog = openDialog();
		WarningDialog w = warningOf(() -> apply(dialog, 50));
		// openDialog() below then requires the dialog to be still showing, since the box is
		// already ticked and a tick on it sends no event.
		assertEquals(CurveWindow.the_language.choose_curveandpoint_w, message(w));

		selectPoint(100, 100);
		w = warningOf(() -> apply(openDialog(), 50));
		assertEquals(CurveWindow.the_language.not_first_point_w, message(w));
		assertEquals(5, c.controlpoints.size());
	}

	@Test
	public void aPressInTheOpenDialogsModeChoosesThePointItActsOn() throws Exception {
		select(method(2), true);
		Curve c = newCurve(100, 100, 200, 50, 300, 150, 400, 100, 500, 120, 600, 60);
		double[][] before = shape(c);
		Container dialog = openDialog();
		// A press while the dialog is open makes curve 0, point 2 the current point without Select
		// Point being ticked.
		click(300, 150);
		assertEquals(new java.awt.Point(0, 2), CurvePanel.cur_point);
		apply(dialog, 50);
		assertEquals(7, c.controlpoints.size());
		assertSameShape(before, c);
	}
}
