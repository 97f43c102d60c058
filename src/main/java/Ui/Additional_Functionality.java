/*
 * Offers one extra editing tool per curve type in a small modeless dialog: inserting a control
 * point into an interpolating curve, inserting a knot into a B-spline or NURBS curve, or splitting
 * a Bezier curve in two. AddFuncSupport builds the dialog with the panel matching the type code
 * and blocks further dialogs until RemoveFuncSupport resets the counter. Each panel reads a
 * fraction from its DivisionScrollbarPanel. When its button is pressed, it works on the curve
 * selected through the static CurvePanel.cur_curve and CurvePanel.cur_point, which MousePressed
 * updates from clicks. After changing the shared curve list or a curve, the panels repaint
 * Curvegeneration.cp and, when visible, Curvegeneration.pp.dial.
 */
package Ui;

import Maths.BSpline;
import Maths.Bezier;
import Maths.Interpolating_Polynom;
import Maths.NURBS;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.io.Serializable;

public class Additional_Functionality implements Serializable {
	/**
	 * Counts open dialogs: AddFuncSupport does nothing while it is 1 or more and sets it to 1
	 * afterwards, even when the type code matches none of the four constants; only
	 * RemoveFuncSupport sets it back to 0.
	 */
	int count = 0;
	/**
	 * Type codes compared with the argument of AddFuncSupport; they are instance fields, not
	 * constants, and must stay distinct so that at most one branch runs.
	 */
	int INTERP = 0;
	int BEZIER = 1;
	int BSPLINE = 2;
	int NURBS = 3;
	/**
	 * The dialog last opened by AddFuncSupport; it is null until the first dialog is opened, and
	 * RemoveFuncSupport disposes it.
	 */
	SupportDialog fr;
	CurvePanel panel;

	public Additional_Functionality(CurvePanel panel) {
		this.panel = panel;
	}
	public void AddFuncSupport(int type) {
		if (count < 1) {
			if (type == INTERP) {
				fr = new SupportDialog(this, CurveWindow.getFrame(panel),
						panel.language.cb_add_func_label, panel);
				// Each dialog is placed at the screen origin with a size of 350 by 150 pixels; the
				// four branches differ only in the content panel they add.
				fr.setBounds(0, 0, 350, 150);
				InterpSupport content = new InterpSupport(this, panel);
				fr.add(content);
				fr.setVisible(true);
			}
			if (type == BEZIER) {
				fr = new SupportDialog(this, CurveWindow.getFrame(panel),
						panel.language.cb_add_func_label, panel);
				fr.setBounds(0, 0, 350, 150);
				BezierSupport content = new BezierSupport(this, panel);
				fr.add(content);
				fr.setVisible(true);
			}
			if (type == BSPLINE) {
				fr = new SupportDialog(this, CurveWindow.getFrame(panel),
						panel.language.cb_add_func_label, panel);
				fr.setBounds(0, 0, 350, 150);
				BSplineSupport content = new BSplineSupport(this, panel);
				fr.add(content);
				fr.setVisible(true);
			}
			if (type == NURBS) {
				fr = new SupportDialog(this, CurveWindow.getFrame(panel),
						panel.language.cb_add_func_label, panel);
				fr.setBounds(0, 0, 350, 150);
				NURBSSupport content = new NURBSSupport(this, panel);
				fr.add(content);
				fr.setVisible(true);
			}
			count = 1;
		}
	}
	/**
	 * Makes the control point of the current curve under the cursor the current point, so the open
	 * dialog acts on it.
	 */
	public void MousePressed(int type, int x, int y) {
		if (CurvePanel.cur_curve > -1) {
			Point p = panel.findPoint_on_curve(x, y, CurvePanel.cur_curve);
			// Only a result with non-negative x is copied into the shared current point; otherwise
			// the previous selection stays.
			if (p.x >= 0)
				CurvePanel.cur_point.move(p.x, p.y);
		}
		panel.repaint();
		Curvegeneration.pp.repaint();
	}
	public void MouseDragged(int type, int x, int y) {
	}
	public void MouseReleased(int type, int x, int y) {
	}
	public void RemoveFuncSupport() {
		try {
			// The counter is reset before dispose, so a later AddFuncSupport can open a dialog
			// even if dispose throws, for example while fr is still null; the exception itself is
			// ignored.
			count = 0;
			fr.dispose();
		} catch (Exception e) {
		}
	}

	static class NURBSSupport extends Panel implements ActionListener {
		DivisionScrollbarPanel scrollpanel;
		CurvePanel panel;

		NURBSSupport(Additional_Functionality a, CurvePanel target) {
			panel = target;
			setLayout(new BorderLayout());
			Component c = new Label(panel.language.inserting_point_label);
			c.setBackground(Color.white);
			add("North", c);
			// The scrollbar starts at 50 with bounds 0 and 100; DivisionScrollbarPanel divides the
			// position by 100, so the starting fraction is 0.5.
			scrollpanel = new DivisionScrollbarPanel(a, target, 0, 50, 1,
					0, 100, panel.language.valueproc_label);
			add("Center", scrollpanel);
			Button addNode = new Button(panel.language.insert_controlpoint_label);
			addNode.addActionListener(this);
			add("South", addNode);
			enableEvents(AWTEvent.KEY_EVENT_MASK);
		}
		public void actionPerformed(ActionEvent eve) {
			Point cur_point = CurvePanel.cur_point;
			int cur_curve = CurvePanel.cur_curve;
			// cur_point holds a curve index in x and a control point index in y; the insertion
			// runs only when a curve is selected and the selected point belongs to it.
			if (cur_point.x == cur_curve && cur_curve > -1) {
				Curve cur_cur = (Curve) (CurvePanel.giveCurveslist()
						.elementAt(cur_curve));
				// On a closed curve a selected first point is remapped to index size minus 2, so
				// it passes the check below instead of raising the warning.
				if ((cur_point.y == 0) && (cur_cur.closed))
					cur_point.y = cur_cur.controlpoints.size() - 2;
				if (cur_point.y > 0) {
					NURBS nurbs = (NURBS) cur_cur.polynom;
					double[] h = nurbs.h;
					double u1 = 0;
					int i = -1;
					// Sums the knot spacings h before the interval to split; i stops at y minus 2
					// or at h.length minus 2, whichever comes first, so h[i + 1] stays inside the
					// array. Example: y = 3 adds h[0] and h[1], and with value 0.5 the knot is u =
					// h[0] + h[1] + 0.5 * h[2]; y = 1 skips the loop and gives u = 0.5 * h[0].
					while ((i < cur_point.y - 2) && (i < h.length - 2)) {
						i++;
						u1 = u1 + h[i];
					}
					double u = u1 + h[i + 1] * scrollpanel.value;
					double[][] controlpoints = nurbs.InsertKnot(u);
					// For a closed curve the first column is overwritten with the last column in
					// each of the first dimension rows, so the polygon starts where it ends; any
					// further rows are left as InsertKnot returned them.
					if (cur_cur.closed) {
						for (int l = 0; l < nurbs.dimension; l++) {
							controlpoints[l][0] = controlpoints[l][controlpoints[0].length - 1];
						}
					}
					// The returned array replaces the curve's control point vector, with equal
					// neighbours merged into multiplicities; the drawing and segment points are
					// then recomputed from the spline.
					cur_cur.VectoriseControlPoints(controlpoints);
					if (cur_cur.closed)
						nurbs.CreateNewControlPoints();
					cur_cur.drawingpoints = nurbs.GiveDrawPoints();
					cur_cur.curvesegmentpoints = nurbs.CalculateCurvesegments();
					Curvegeneration.cp.repaint();
					if (Curvegeneration.pp.dial.isVisible())
						Curvegeneration.pp.dial.repaint();
				} else {
					WarningDialog war = new WarningDialog(CurveWindow
							.getFrame(panel), panel.language.remark,
							panel.language.not_first_point_w);
					war.setBounds(150, 150, 300, 150);
					war.show();
				}
			} else {
				WarningDialog war = new WarningDialog(CurveWindow
						.getFrame(panel), panel.language.remark,
						panel.language.choose_curveandpoint_w);
				war.setBounds(150, 150, 300, 150);
				war.show();
			}
		}
	}

	/**
	 * Performs the same knot insertion as NURBSSupport, but casts the curve's polynom to BSpline,
	 * so the current curve must be a B-spline or the cast throws ClassCastException.
	 */
	static class BSplineSupport extends Panel implements ActionListener {
		DivisionScrollbarPanel scrollpanel;
		CurvePanel panel;

		BSplineSupport(Additional_Functionality a, CurvePanel target) {
			panel = target;
			setLayout(new BorderLayout());
			Component c = new Label(panel.language.inserting_point_label);
			c.setBackground(Color.white);
			add("North", c);
			scrollpanel = new DivisionScrollbarPanel(a, target, 0, 50, 1,
					0, 100, panel.language.valueproc_label);
			add("Center", scrollpanel);
			Button addNode = new Button(panel.language.insert_controlpoint_label);
			addNode.addActionListener(this);
			add("South", addNode);
			enableEvents(AWTEvent.KEY_EVENT_MASK);
		}
		public void actionPerformed(ActionEvent eve) {
			Point cur_point = CurvePanel.cur_point;
			int cur_curve = CurvePanel.cur_curve;
			if (cur_point.x == cur_curve && cur_curve > -1) {
				Curve cur_cur = (Curve) (CurvePanel.giveCurveslist()
						.elementAt(cur_curve));
				if ((cur_point.y == 0) && (cur_cur.closed))
					cur_point.y = cur_cur.controlpoints.size() - 2;
				if (cur_point.y > 0) {
					BSpline bspline = (BSpline) cur_cur.polynom;
					double[] h = bspline.h;
					double u1 = 0;
					int i = -1;
					while ((i < cur_point.y - 2) && (i < h.length - 2)) {
						i++;
						u1 = u1 + h[i];
					}
					double u = u1 + h[i + 1] * scrollpanel.value;
					double[][] controlpoints = bspline.InsertKnot(u);
					if (cur_cur.closed) {
						for (int l = 0; l < bspline.dimension; l++) {
							controlpoints[l][0] = controlpoints[l][controlpoints[0].length - 1]; //giving the first point the coordinates of the last point
						}
					}
					cur_cur.VectoriseControlPoints(controlpoints);
					if (cur_cur.closed)
						bspline.CreateNewControlPoints();
					cur_cur.drawingpoints = bspline.GiveDrawPoints();
					cur_cur.curvesegmentpoints = bspline.CalculateCurvesegments();
					Curvegeneration.cp.repaint();
					if (Curvegeneration.pp.dial.isVisible())
						Curvegeneration.pp.dial.repaint();
				} else {
					WarningDialog war = new WarningDialog(CurveWindow
							.getFrame(panel), panel.language.remark,
							panel.language.not_first_point_w);
					war.setBounds(150, 150, 300, 150);
					war.show();
				}
			} else {
				WarningDialog war = new WarningDialog(CurveWindow
						.getFrame(panel), panel.language.remark,
						panel.language.choose_curveandpoint_w);
				war.setBounds(150, 150, 300, 150);
				war.show();
			}
		}
	}

	/**
	 * Inserts a new control point into an interpolating curve between the selected point and the
	 * one before it. The scrollbar bounds of 1 and 99 keep the fraction between 0.01 and 0.99,
	 * never exactly 0 or 1.
	 */
	static class InterpSupport extends Panel implements ActionListener {
		DivisionScrollbarPanel scrollpanel;
		CurvePanel panel;

		InterpSupport(Additional_Functionality a, CurvePanel target) {
			panel = target;
			setLayout(new BorderLayout());
			Component c = new Label(
					panel.language.langr_inserting_point_label);
			c.setBackground(Color.white);
			add("North", c);
			scrollpanel = new DivisionScrollbarPanel(a, target, 0, 50, 1,
					1, 99, panel.language.valueproc_label);
			add("Center", scrollpanel);
			Button addNode = new Button(panel.language.insert_controlpoint_label);
			addNode.addActionListener(this);
			add("South", addNode);
			enableEvents(AWTEvent.KEY_EVENT_MASK);
		}

		public void actionPerformed(ActionEvent eve) {
			Point cur_point = CurvePanel.cur_point;
			int cur_curve = CurvePanel.cur_curve;
			if (cur_point.x == cur_curve && cur_curve > -1) {

				if (cur_point.y > 0) {
					Curve cur_cur = (Curve) (CurvePanel.giveCurveslist()
							.elementAt(cur_curve));
					Interpolating_Polynom lagrange = (Interpolating_Polynom) cur_cur.polynom;
					double[] h = lagrange.h;
					double u1 = 0;
					// u1 sums h[0] through h[y - 2]; for example, y = 2 with value 0.25 gives u =
					// h[0] + 0.25 * h[1], and InsertNode receives interval index 1.
					for (int i = 0; i < cur_point.y - 1; i++) {
						u1 = u1 + h[i];
					}
					double u = u1 + h[cur_point.y - 1] * scrollpanel.value;
					double coord[] = lagrange.InsertNode(u, cur_point.y - 1);
					// The returned coordinates are truncated to ints, and the point is inserted at
					// index y, shifting the selected point and every later point up by one.
					ControlPoint new_point = new ControlPoint((int) coord[0],
							(int) coord[1]);
					cur_cur.controlpoints.insertElementAt(new_point,
							cur_point.y);
					Curvegeneration.cp.repaint();
					if (Curvegeneration.pp.dial.isVisible())
						Curvegeneration.pp.dial.repaint();
				} else {
					WarningDialog war = new WarningDialog(CurveWindow
							.getFrame(panel), panel.language.remark,
							panel.language.not_first_point_w);
					war.setBounds(150, 150, 300, 150);
					war.show();
				}
			} else {
				WarningDialog war = new WarningDialog(CurveWindow
						.getFrame(panel), panel.language.remark,
						panel.language.choose_curveandpoint_w);
				war.setBounds(150, 150, 300, 150);
				war.show();
			}
		}
	}
	/**
	 * Splits the current Bezier curve at the scrollbar fraction into two curves that replace it in
	 * the shared curve list.
	 */
	static class BezierSupport extends Panel implements ActionListener {
		DivisionScrollbarPanel divpanel;
		CurvePanel panel;

		BezierSupport(Additional_Functionality a, CurvePanel target) {
			panel = target;
			setLayout(new BorderLayout());
			Component c = new Label(panel.language.subdivision_label);
			c.setBackground(Color.white);
			add("North", c);
			divpanel = new DivisionScrollbarPanel(a, target, 0, 50, 1, 1,
					99, panel.language.value_label);
			add("Center", divpanel);
			Button subdivide = new Button(panel.language.subdivide_label);
			subdivide.addActionListener(this);
			add("South", subdivide);
			enableEvents(AWTEvent.KEY_EVENT_MASK);
		}
		public void actionPerformed(ActionEvent eve) {
			// Only a current curve is required here; the selected point in cur_point is not
			// consulted.
			if (CurvePanel.cur_curve > -1) {
				Curve cur_cur = (Curve) (CurvePanel.giveCurveslist()
						.elementAt(CurvePanel.cur_curve));
				Bezier bend = (Bezier) cur_cur.polynom;
				double[][] controlpoints = bend.GiveControlPoints();
				// Both output arrays are sized like the input, with one row per dimension and one
				// column per control point, for Subdivision to write into.
				double[][] subdivisionpleft = new double[bend.dimension][controlpoints[0].length];
				double[][] subdivisionpright = new double[bend.dimension][controlpoints[0].length];
				bend.Subdivision(divpanel.value, controlpoints,
						subdivisionpleft, subdivisionpright);
				// The clones keep the original's colour, degree, closed flag and modes plus a copy
				// of its polynom; only their control points are replaced and their drawing and
				// segment points rebuilt.
				Curve new_curveleft = cur_cur.Clone();
				Curve new_curveright = cur_cur.Clone();
				new_curveleft.VectoriseControlPoints(subdivisionpleft);
				new_curveleft.CalculateDrawPoints();
				new_curveleft.curvesegmentpoints = new_curveleft.polynom.CalculateCurvesegments();
				new_curveright.VectoriseControlPoints(subdivisionpright);
				new_curveright.CalculateDrawPoints();
				new_curveright.curvesegmentpoints = new_curveright.polynom.CalculateCurvesegments();
				// The original is removed before the halves are appended, so later curves shift
				// down by one. Example: with three curves and curve 0 split, the list ends with
				// the left half at 2 and the right half at 3, and cur_curve becomes 3.
				CurvePanel.curveslist.removeElementAt(CurvePanel.cur_curve);
				CurvePanel.curveslist.addElement(new_curveleft);
				CurvePanel.curveslist.addElement(new_curveright);
				CurvePanel.cur_curve = CurvePanel.curveslist.size() - 1;
				Curvegeneration.cp.repaint();
				if (Curvegeneration.pp.dial.isVisible())
					Curvegeneration.pp.dial.repaint();
			} else {
				WarningDialog war = new WarningDialog(CurveWindow
						.getFrame(panel), panel.language.remark,
						panel.language.choose_curve_w);
				war.setBounds(150, 150, 300, 150);
				war.show();
			}
		}
	}

	/**
	 * Scrollbar panel whose value is the scrollbar position divided by 100, so position 37 gives
	 * 0.37; value stays 0 until the first paint or adjustment event sets it.
	 */
	static class DivisionScrollbarPanel extends ScrollbarPanel {
		public double value;

		public DivisionScrollbarPanel(Additional_Functionality a,
				CurvePanel target, int orientation, int start, int visible,
				int min, int max, String s) {
			super(target, orientation, start, visible, min, max, s);
			value = 0;
		}
		
		public double GiveValue() {
			return value;
		}

		public void adjustmentValueChanged(AdjustmentEvent e) {
			value = ((Scrollbar) e.getAdjustable()).getValue() / 100.;
			titel.setText(ttel + value + "  ");
		}
		/**
		 * Painting re-reads the scrollbar, so value and the label match the shown position as soon
		 * as the panel is first drawn, before any adjustment event.
		 */
		public void paint(Graphics g) {
			value = scroll.getValue() / 100.;
			titel.setText(ttel + value + "  ");
		}
	}

	static class SupportDialog extends Dialog {

		SupportDialog(Additional_Functionality a, Frame parent, String title,
				CurvePanel target) {
			// Modeless, so the curve window stays usable for picking points while the dialog is
			// open.
			super(parent, title, false);
		}
	}

}
