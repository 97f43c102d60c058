/*
 * Tests the action boxes above the canvas through mouse events on it. Each test draws curves by
 * clicking, ticks a box, clicks or drags, then checks the static curveslist, the control points,
 * cur_curve and cur_point. The tests rely on the last drawn curve being the current one. Actions
 * on a current curve when none is chosen, and additions to a closed curve, must open a warning and
 * change nothing.
 */
package Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The action boxes on top and the canvas's mouse events. */
public class CanvasActionsTest extends EditorHarness {

	/** draws a curve through the points, the last one on the first, and joins it to close it */
	private Curve closedCurve(int... xy) throws Exception {
		// The last point given lies on or near the first; a join click on the first point then
		// closes the current curve.
		Curve c = newCurve(xy);
		select(ap.cb_curve_join, true);
		click(xy[0], xy[1]);
		assertTrue(c.closed);
		return c;
	}

	@Test
	public void newCurveStartsACurveInTheMethodsColourAndAddsPointsAfter() throws Exception {
		// On an empty canvas the first click starts curve 0, in blue, the colour of the method
		// ticked at start; later clicks add to it.
		click(100, 100);
		assertEquals(1, CurvePanel.curveslist.size());
		assertEquals(Color.blue, curve(0).color);
		click(200, 150);
		assertEquals(1, CurvePanel.curveslist.size());
		assertEquals(2, curve(0).controlpoints.size());
	}

	@Test
	public void addPointAppendsSnapsToAPointAndWarnsOnAClosedCurve() throws Exception {
		Curve c = newCurve(100, 100, 200, 150, 300, 100);
		// Two pixels off (200, 150): the appended fourth point takes that point's exact
		// coordinates.
		click(202, 148);
		assertEquals(4, c.controlpoints.size());
		assertPoint(200, 150, point(c, 3));

		Curve closed = closedCurve(100, 300, 200, 300, 150, 400, 102, 302);
		select(ap.cb_add, true);
		WarningDialog w = warningOf(() -> click(400, 400));
		assertEquals(CurveWindow.the_language.choose_insert_w, message(w));
		assertEquals(4, closed.controlpoints.size());
	}

	@Test
	public void preInsertPutsThePointBeforeTheChosenOne() throws Exception {
		Curve c = newCurve(100, 100, 200, 100, 300, 100);
		select(ap.cb_avant, true);
		// The first click chooses the point at index 1; the second puts (150, 150) there and
		// shifts (200, 100) to index 2.
		click(200, 100);
		click(150, 150);
		assertEquals(4, c.controlpoints.size());
		assertPoint(150, 150, point(c, 1));
		assertPoint(200, 100, point(c, 2));
	}

	@Test
	public void movePointDragsThePointAndTheCurveFollows() throws Exception {
		Curve c = newCurve(100, 100, 200, 100, 300, 100, 400, 200);
		int[][] before = c.drawingpoints;
		select(ap.cb_move, true);
		drag(200, 100, 220, 140);
		assertPoint(220, 140, point(c, 1));
		// before is the old array itself, not a copy, so a change made in place would also fail
		// this check.
		assertFalse(java.util.Arrays.deepEquals(before, c.drawingpoints));
		assertDrawnFromControlPoints(c);
	}

	@Test
	public void selectPointTogglesTheCurrentPoint() throws Exception {
		newCurve(100, 100, 200, 100, 300, 100);
		select(ap.cb_select_point, true);
		click(200, 100);
		assertEquals(new Point(0, 1), CurvePanel.cur_point);
		click(200, 100);
		assertEquals(new Point(-1, -1), CurvePanel.cur_point);
	}

	@Test
	public void selectCurveTogglesTheCurrentCurveAndTicksItsMethod() throws Exception {
		newCurve(100, 100, 200, 100, 300, 150, 400, 100);
		// Each method tick recomputes the curve that is current at that moment: curve 0 becomes a
		// B-spline and curve 1 gets method 0; choosing curve 0 must then tick method 2 again.
		select(method(2), true);
		newCurve(100, 300, 200, 300, 300, 350);
		select(method(0), true);
		select(ap.cb_select_curve, true);
		click(100, 100);
		assertEquals(0, CurvePanel.cur_curve);
		assertTrue(method(2).getState());
		click(100, 100);
		assertEquals(-1, CurvePanel.cur_curve);
	}

	/** the middle one of the curve's drawn points */
	private static Point drawnMiddle(Curve c) {
		// Index 50 of the 100 draw points the harness sets.
		return new Point(c.drawingpoints[0][50], c.drawingpoints[1][50]);
	}

	@Test
	public void moveCurveDragsTheCurrentCurve() throws Exception {
		Curve a = newCurve(100, 100, 200, 100, 300, 150);
		Curve b = newCurve(100, 300, 200, 300, 300, 350);
		Point drawn = drawnMiddle(b);
		select(ap.cb_move_curve, true);
		// Drags a point of curve b, the current one, by (10, 20): only b moves, and its drawn
		// points shift by exactly that amount.
		drag(200, 300, 210, 320);
		assertPoint(110, 320, point(b, 0));
		assertPoint(100, 100, point(a, 0));
		assertEquals(new Point(drawn.x + 10, drawn.y + 20), drawnMiddle(b));
	}

	@Test
	public void moveAllDragsAllCurves() throws Exception {
		Curve a = newCurve(100, 100, 200, 100, 300, 150);
		Curve b = newCurve(100, 300, 200, 300, 300, 350);
		Point drawn = drawnMiddle(a);
		select(ap.cb_move_all, true);
		// The press may be anywhere; the drag by (-5, 10) moves every curve.
		drag(500, 500, 495, 510);
		assertPoint(95, 110, point(a, 0));
		assertPoint(95, 310, point(b, 0));
		assertEquals(new Point(drawn.x - 5, drawn.y + 10), drawnMiddle(a));
	}

	@Test
	public void copyCurvePutsACopyAtTheClick() throws Exception {
		Curve c = newCurve(100, 100, 200, 100, 300, 150);
		select(ap.cb_copy_curve, true);
		click(400, 300);
		Curve copy = curve(1);
		assertPoint(400, 300, point(copy, 0));
		// The copy keeps the original's offsets from its first point: (300, 150) lies (200, 50)
		// from (100, 100), so it lands at (600, 350).
		assertPoint(600, 350, point(copy, 2));
		assertNotSame(c.polynom, copy.polynom);
	}

	@Test
	public void joinPolygonsJoinsCoincidingEndsAndClosesACurve() throws Exception {
		newCurve(100, 100, 200, 100);
		newCurve(200, 100, 300, 150, 400, 100);
		select(ap.cb_select_curve, true);
		click(100, 100);
		select(ap.cb_curve_join, true);
		// Curve 0 ends where curve 1 starts, and the join keeps that point once, so 2 + 3 points
		// give 4.
		click(300, 150);
		assertEquals(1, CurvePanel.curveslist.size());
		Curve joined = curve(0);
		assertEquals(4, joined.controlpoints.size());
		assertPoint(400, 100, point(joined, 3));

		Curve open = newCurve(100, 300, 200, 300, 150, 400, 100, 300);
		select(ap.cb_curve_join, true);
		// A curve whose last point is its first is closed by a join click on that point.
		click(100, 300);
		assertTrue(open.closed);
	}

	@Test
	public void clearRemovesAllCurvesAndTicksNewCurve() throws Exception {
		newCurve(100, 100, 200, 100);
		select(ap.cb_move_all, true);
		// Clear works whatever action is ticked and leaves New Curve ticked, so the next click
		// starts a curve.
		activate(ap.clear_button);
		assertEquals(0, CurvePanel.curveslist.size());
		assertTrue(ap.cb_new_curve.getState());
		click(300, 300);
		assertEquals(1, CurvePanel.curveslist.size());
	}

	@Test
	public void actionsOnTheCurrentCurveWarnWithoutOne() throws Exception {
		for (Checkbox box : new Checkbox[] {ap.cb_add, ap.cb_avant, ap.cb_move_curve, ap.cb_curve_split, ap.cb_curve_join, ap.cb_copy_curve}) {
			select(box, true);
			WarningDialog w = warningOf(() -> click(100, 100));
			// The box's label is the assertion message, naming the action that failed to warn.
			assertEquals(box.getLabel(), CurveWindow.the_language.choose_curve_w, message(w));
		}
		assertEquals(0, CurvePanel.curveslist.size());
	}

	@Test
	public void newCurveASecondTimeStartsAnotherCurve() throws Exception {
		newCurve(100, 100, 200, 100);
		// After the first point, Add is ticked in place of New Curve, so newCurve() must tick it
		// again.
		assertTrue(ap.cb_add.getState());
		assertFalse(ap.cb_new_curve.getState());
		newCurve(100, 300, 200, 300);
		assertEquals(2, CurvePanel.curveslist.size());
		assertEquals(2, curve(1).controlpoints.size());
	}

	@Test
	public void splitPolygonGivesTwoCurvesWithTheirOwnPolynomsAndOpensAClosedOne() throws Exception {
		newCurve(100, 100, 200, 150, 300, 100, 400, 150);
		select(ap.cb_curve_split, true);
		click(300, 100);
		Curve head = curve(0), tail = curve(1);
		assertEquals(3, head.controlpoints.size());
		// Splitting at index 2 of four points gives a head of points 0 to 2, whose last point sits
		// 8 pixels below the split point, and a tail that starts at the split point itself.
		assertPoint(300, 108, point(head, 2));
		assertEquals(2, tail.controlpoints.size());
		assertPoint(300, 100, point(tail, 0));
		select(ap.cb_move, true);
		drag(100, 100, 100, 120);
		// Each part has its own degree: 2 for the three-point head, 1 for the two-point tail.
		assertEquals(2, head.degree);
		assertEquals(1, tail.degree);

		Curve closed = closedCurve(100, 300, 200, 300, 150, 400, 100, 300);
		select(ap.cb_curve_split, true);
		click(200, 300);
		// Splitting a closed curve opens it; it then starts at the split point and ends at the
		// copy 8 pixels lower.
		assertFalse(closed.closed);
		assertPoint(200, 300, point(closed, 0));
		assertPoint(200, 308, point(closed, 3));
	}

	@Test
	public void movePointOnTheFirstPointOfAClosedCurveRedrawsItAfterEachDragStep() throws Exception {
		Curve c = closedCurve(100, 100, 200, 100, 250, 200, 150, 250, 100, 100);
		select(ap.cb_move, true);
		mouse(MouseEvent.MOUSE_PRESSED, 100, 100);
		// The first point is also the fifth, index 4; it must follow the drag step before the
		// release.
		mouse(MouseEvent.MOUSE_DRAGGED, 80, 90);
		assertPoint(80, 90, point(c, 4));
		assertDrawnFromControlPoints(c);
		mouse(MouseEvent.MOUSE_RELEASED, 80, 90);
	}

	@Test
	public void deleteCurveBeforeTheCurrentPointClearsIt() throws Exception {
		newCurve(100, 100, 200, 100, 300, 150);
		newCurve(100, 300, 200, 300, 300, 350);
		selectPoint(300, 350);
		select(ap.cb_delete_curve, true);
		click(100, 100);
		assertEquals(1, CurvePanel.curveslist.size());
		assertPoint(100, 300, point(curve(0), 0));
		assertEquals(new Point(-1, -1), CurvePanel.cur_point);
		// Painting the point panels must still succeed after the current point has been cleared.
		paintPointPanels();
	}

	@Test
	public void deletePointBeforeTheCurrentPointClearsIt() throws Exception {
		Curve c = newCurve(100, 300, 200, 300, 300, 350);
		selectPoint(300, 350);
		select(ap.cb_delete, true);
		click(100, 300);
		assertEquals(2, c.controlpoints.size());
		assertPoint(200, 300, point(c, 0));
		assertEquals(new Point(-1, -1), CurvePanel.cur_point);
		paintPointPanels();
	}

	private void paintPointPanels() throws Exception {
		// Paints the point panel's multiplicity and weight scrollbars into an off-screen image on
		// the event thread.
		Graphics g = new BufferedImage(300, 50, BufferedImage.TYPE_INT_RGB).getGraphics();
		onEdt(() -> {
			Curvegeneration.pp.multiplicityscroll.paint(g);
			Curvegeneration.pp.weightscroll.paint(g);
		});
	}
}
