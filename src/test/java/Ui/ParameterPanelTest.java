/*
 * Drives the parameter panel through the editor harness and checks what each control does to
 * curves: the weight and multiplicity scrollbars, the precision choice, the parameter-info box and
 * the parameterisation boxes. Each test clicks in a curve, selects a point, moves a control, then
 * checks fields, knots or drawing points. Warnings are caught and checked by their localised text
 * and whether they are modal.
 */
package Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

/** The parameter panel on the left. */
public class ParameterPanelTest extends EditorHarness {

	@Test
	public void pointsWeightChangesTheNurbsCurve() throws Exception {
		select(method(3), true);
		Curve c = newCurve(100, 100, 200, 50, 300, 150, 400, 100, 500, 120);
		// Holds the drawing points from before the change, and the test passes only if their
		// contents differ afterwards.
		int[][] before = c.drawingpoints;
		selectPoint(300, 150);
		// A scrollbar value of 250 gives a weight of 2.5.
		adjust(Curvegeneration.pp.weightscroll, 250);
		assertEquals(2.5, point(c, 2).weight, 1e-9);
		assertFalse(Arrays.deepEquals(before, c.drawingpoints));
		assertDrawnFromControlPoints(c);
	}

	@Test
	public void parameterInfoShowsTheCurrentPointsParameterAndWarnsWithoutCurves() throws Exception {
		ParameterisePanel pp = Curvegeneration.pp;
		// With no curve yet, ticking the box only warns and leaves it unticked.
		WarningDialog w = warningOf(() -> select(pp.cb_param_info, true));
		assertEquals(CurveWindow.the_language.no_curve_w, message(w));
		assertFalse(pp.cb_param_info.getState());

		newCurve(100, 100, 200, 100, 300, 100);
		// The middle of three points 100 apart, so under the euclidian default its parameter is
		// 100/200 = 0.5.
		selectPoint(200, 100);
		select(pp.cb_param_info, true);
		assertTrue(ParameterisePanel.dial.isShowing());
		Graphics g = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB).getGraphics();
		onEdt(() -> ParameterisePanel.dial.infocanvas.paint(g));
		assertEquals(CurveWindow.the_language.point_label + "0.5", ParameterisePanel.dial.label.getText());
	}

	@Test
	public void drawingPointsRecomputeAllCurves() throws Exception {
		Curve a = newCurve(100, 100, 200, 50, 300, 150);
		select(method(2), true);
		Curve b = newCurve(100, 300, 200, 250, 300, 350, 400, 300);
		PrecisionChoice precision = Curvegeneration.pp.precchoice;
		// Selecting an item in an AWT Choice from code fires no ItemEvent, so one is dispatched by
		// hand to reach the panel's listener.
		onEdt(() -> {
			precision.choice.select("250");
			precision.choice.dispatchEvent(new ItemEvent(precision.choice, ItemEvent.ITEM_STATE_CHANGED, "250", ItemEvent.SELECTED));
		});
		// 250 steps give 251 drawing points, ends included, for both curves even though they were
		// drawn with different methods.
		assertEquals(251, a.drawingpoints[0].length);
		assertEquals(251, b.drawingpoints[0].length);
	}

	@Test
	public void pointsMultiplicityUpToTheDegreeAndANonModalWarningAbove() throws Exception {
		MultiplicityScrollbarPanel multiplicity = Curvegeneration.pp.multiplicityscroll;
		while (multiplicity.d == null) Thread.sleep(20); // the panel's first paint makes it
		WarningDialog w = warningOf(() -> adjust(multiplicity, 2));
		assertEquals(CurveWindow.the_language.choose_point_w, message(w));
		assertFalse(w.isModal());

		select(method(2), true);
		Curve c = newCurve(100, 100, 200, 50, 300, 150, 400, 100, 500, 120);
		selectPoint(300, 150);
		adjust(multiplicity, 2);
		assertEquals(2, point(c, 2).multiplicity);
		// One point raised from 1 to 2 adds one to the curve's extra multiplicity.
		assertEquals(1, c.additional_multiplicity);
		assertDrawnFromControlPoints(c);

		// The value 4 is refused, and the point keeps multiplicity 2.
		w = warningOf(() -> adjust(multiplicity, 4));
		assertEquals(CurveWindow.the_language.max_multip_w, message(w));
		assertFalse(w.isModal());
		assertEquals(2, point(c, 2).multiplicity);
	}

	@Test
	public void nodeParameterisationStartsAtTheTickedBoxAndEachBoxSetsTheCurrentCurve() throws Exception {
		ParameterisePanel pp = Curvegeneration.pp;
		assertTrue(pp.cb_euclidian.getState());
		Curve c = newCurve(100, 100, 200, 100, 400, 100);
		assertEquals(CurvePanel.EUCLIDIAN, c.parameterisation_mode);
		// Euclidian knots follow the point distances 100 and 200, so the second knot is 100/300 =
		// 1/3; constant spacing moves it to 1/2.
		assertEquals(1 / 3., c.polynom.knots[0][1], 1e-9);
		select(pp.cb_constant, true);
		assertEquals(CurvePanel.CONSTANT, c.parameterisation_mode);
		assertEquals(0.5, c.polynom.knots[0][1], 1e-9);
		select(pp.cb_centripetal, true);
		assertEquals(CurvePanel.CENTRIPETAL, c.parameterisation_mode);
		select(pp.cb_arclength, true);
		assertEquals(CurvePanel.ARCLENGTH, c.parameterisation_mode);
		select(pp.cb_euclidian, true);
		assertEquals(CurvePanel.EUCLIDIAN, c.parameterisation_mode);
	}
}
