package Ui;

import Maths.BSpline;
import Maths.Bezier;
import Maths.Interpolating_Polynom;
import Maths.NURBS;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Canvas that holds every curve and turns mouse presses, drags and releases into edits chosen by
 * the current action. The curve list, the selection and the degree are static, so they are shared
 * by every instance of this panel.
 */
public class CurvePanel extends Canvas {
	/** The current mode in which we generate new curves */
	protected Generationmethod mode;
	/** Contains all the methods with which curves can be generated */
	public Vector gen_methods = new Vector(4, 1);
	/** functions which have not yet fit in elsewhere */
	public Additional_Functionality addf;
	/** size of the curvepanel (x=y=size) */
	public int size = 4000;
	/** mode in which clicking appends a new controlpoint to the current curve */
	public final static int ADD = 0;
	/** mode in which clicking inserts a new control point before the nearest control point on the curve */
	public final static int AVANT = 1;
	/** moves the controlpoint nearby */
	public final static int MOVE = 2;
	/** deletes the controlpoint nearby */
	public final static int DELETE = 3;
	/** generates a new curve with starting point at the click position */
	public final static int NEW_CURVE = 4;
	/** moves the entire current curve according to a movement of the cursor */
	public final static int MOVE_CURVE = 5;
	/** moves all curves horizontal- and vertically */
	public final static int MOVE_ALL = 6;
	/** deletes the entire curve */
	public final static int DELETE_CURVE = 7;
	/** selects the nearest curve to the current cursor position */
	public final static int SELECT_CURVE = 8;
	/** splits into 2 curves at nearest cursor position */
	public final static int CURVE_SPLIT = 9;
	/** joins two curves to one */
	public final static int CURVE_JOIN = 10;
	/** copies the current curve to the cursor position */
	public final static int COPY_CURVE = 11;
	/** select nearest control point as current cursor */
	public final static int SELECT_POINT = 12;
	/** supports an additional Function linked to the Curve */
	public final static int ADD_FUNC = 13;

	/** the current action to perform, is one of the defined int above */
	private int action = NEW_CURVE;

	/** the euclidian parameterisation type for all curves */
	public final static int EUCLIDIAN = 0;
	/** the centripetal parameterisation type for all curves */
	public final static int CENTRIPETAL = 1;
	/** the arclength parameterisation type for all curves */
	public final static int ARCLENGTH = 2;
	/** the constant parameterisation type for all curves */
	public final static int CONSTANT = 3;

	/** the current parameter mode, the one ticked in the parameter panel at start */
	private int param_mode = EUCLIDIAN;
	/** the current curve degree */
	public static int degree = 3;
	/** the language */
	public static Languages language;

	/* flags, which draw on must appear, additional to the drawn curve */
	/** the current state of the drawing of the controlpoints */
	protected boolean draw_ControlPoints= true;
	/** the current state of the drawing of the controlpolygons */
	protected boolean draw_Polygone= true;
	/** the current state of the drawing of the curves */
	protected boolean draw_Curves= true;
	/** the current state of the drawing of the curves while moving a controlpoint */
	protected boolean draw_movingCurves= true;
	/** the current state of the drawing of curvesegments */
	protected boolean draw_CurveSegments= false;

	/* variables concerning the curve */
	/** the current curve (at NEW_CURVE creating of a polygon mode) */
	private Vector pointslist = new Vector(16, 4);
	/** the categorised curves */
	protected static Vector curveslist = new Vector(3, 1);
	/** list of curve forms contained in curveslist before selecting a new curve */
	protected static Vector oldcurveslist = new Vector(3, 1);
	/** (curve nr, point nr) of active point  (-1, -1) if not active */
	protected static Point cur_point = new Point(-1, -1);
	/** (curve nr, point nr) of active point  (-1, -1) if not active for the previous draw (old point has to be deleted */
	protected static Point oldcur_point = new Point(-1, -1);
	/** current curvenumber */
	protected static int cur_curve = -1;
	/** previous curvenumber for old selected curve */
	protected static int oldcur_curve = -1;
	/** (curve nr, point nr) for controlpoint to insert a new cursor after */
	private Point preceding_point = new Point(-1, -1);
	/** (curve nr, point nr) for previous controlpoint to insert a new cursor after */
	private Point oldpreceding_point = new Point(-1, -1);
	/** (curve nr, point nr) for controlpoint to delete */
	private Point search_point = new Point(-1, -1);
	/**
	 * Declared for control point searches but not read or written anywhere in this class.
	 */
	private Vector search_point_list = new Vector(10, 3);
	/** the original curve number of the first curve in a CURVE_JOIN  */
	private int first_curve = -1;
	/** last mouse position while moving controlpoints */
	private ControlPoint original_pos;
	/** list of (curve nr, point nr) of the controlpoints that are moved while dragging */
	private Vector curve_moving_curveslist = new Vector(10, 5);
	/**
	 * Scratch reference to the control point found or created by the last press. Its coordinates
	 * are used to snap new points onto existing ones.
	 */
	private ControlPoint point;

	public CurvePanel() {
		setBackground(Color.white);
		// The language must be set before the generation methods below, because their names are
		// read from it.
		CurvePanel.language = CurveWindow.the_language;
		/* initialise generation methods */
		Generationmethod interpol_method = new Generationmethod(((String)language.methodnames.elementAt(0)), new Interpolating_Polynom(), Color.blue, false, false, true, 0);
		Generationmethod bezier_method = new Generationmethod(((String)language.methodnames.elementAt(1)), new Bezier(), Color.orange, true, false, true, 1);
		Generationmethod bspline_method = new Generationmethod(((String)language.methodnames.elementAt(2)), new BSpline(), Color.black, true, false, true, 2);
		Generationmethod nurbs_method = new Generationmethod(((String)language.methodnames.elementAt(3)), new NURBS(), Color.magenta, true, true, true, 3);

		// The order of insertion fixes the index each method is looked up by in setCurveType, and
		// it matches the last argument given to each Generationmethod.
		gen_methods.addElement(interpol_method); // 0
		gen_methods.addElement(bezier_method); // 1
		gen_methods.addElement(bspline_method); // 2
		gen_methods.addElement(nurbs_method); // 3
		addf = new Additional_Functionality(this);
		// New curves use the interpolating method until another curve type is chosen.
		mode = interpol_method;
		/* to register a mouse clicked and mouse dragged event for this canvas */
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	/** Changes the language for this panel to the current language of the curve window */
	public static void ChangeLanguage(){
		CurvePanel.language = CurveWindow.the_language;
	}

	/** This function clears all the points. so so that a new curve can be computed
	 * after this has been called.
	 */
	public void clearPoints() {
		// Only the selection indices are reset here. The curve list object itself stays the same,
		// so callers holding it see it empty.
		curveslist.removeAllElements();
		preceding_point.move(-1, -1);
		cur_curve = -1;
		cur_point.move(-1, -1);
	}

	/** looks if there is a controlpoint around (x,y)
	 * @param x is the x coordinate to probe
	 * @param y is the y coordinate to probe
	 * @returns (curve nr, point nr) where a point is found or (-1, -1) if none
	 * found
	 */
	private Point findPoint(int x, int y) {
		int nr_of_curves= curveslist.size();

		// Every action takes the default branch, so the search order is always the same: curves in
		// list order, then points in list order.
		switch (action) {
			default: { /* all other modes */
				for (int i= 0;i < nr_of_curves; i++) {
					Point vc= findPoint_on_curve(x, y, i);
					// Returns the first hit, so where points of several curves overlap, the curve
					// with the lower index wins.
					if (vc.x >= 0) { return vc; }
				}
			}
		}
		return new Point(-1, -1);
	}

	/** looks if there is a controlpoint around (x,y) on curve number f
	 * @param x is the x coordinate to probe
	 * @param y is the y coordinate to probe
	 * @param f is the number of the curve to probe
	 * @returns (curve nr, point nr) where a point is found or (-1, -1) if none
	 * found
	 */
	Point findPoint_on_curve(int x, int y, int f) {
		Vector cp = ((Curve) curveslist.elementAt(f)).controlpoints;
		int nr_of_points= cp.size();
		for (int p= 0; p < nr_of_points; p++) {
			// Closeness is decided by ControlPoint.within, so the tolerance around a point is set
			// there.
			if (((ControlPoint) cp.elementAt(p)).within(x, y)) {
				return new Point(f, p);
			}
		}
		return new Point(-1, -1);
	}

	/**
	 * Returns a shallow copy. Changing the returned list does not change the panel's list, but the
	 * Curve objects in it are shared.
	 */
	public static Vector giveCurveslist() {
		if (curveslist.size() > 0) {
			return (Vector) curveslist.clone();
		} else {
			return new Vector(1);
		}
	}

	/**
	 * joins a curve to another curve
	 * simply the c2.controlpoints are added to c1.controlpoints 
	 */
	private void joinAt(Vector curve1, int head1, int f1, Vector curve2, int head2, int f2, Curve c1, Curve c2) {
		// Index of the last point of the second curve, not its size.
		int sizec2= curve2.size()-1;
		Vector join;
		// head1 tells which end of curve1 is the shared point: 1 means its last point, 0 means its
		// first point. When it is 0, curve1 is reversed so the shared point ends up last.
		if (head1 == 1) {
			join= (Vector)curve1.clone();
		}
		else { // (head1 == 0)
			int sizec1= curve1.size();
			join= new Vector(sizec1);
			for (int i= sizec1-1; i >= 0; i--) { /* add first curve up and till PIC */
				join.addElement(curve1.elementAt(i));
			}
		}

		// head2 == 1 means curve2 starts at the shared point, so index 0 is skipped to avoid
		// adding that point twice. For example, curve1 [A,B,C] and curve2 [C,D,E] with head1 = 1
		// and head2 = 1 give [A,B,C,D,E].
		if (head2 == 1) { /* add second curve from PIC till end */
			for (int i= 1; i <= sizec2; i++) {
				join.addElement(curve2.elementAt(i));
			}
		}
		else /* (head2 == 0)*/ { // add second curve first until PIC
			// head2 == 0 means curve2 ends at the shared point, so the loop starts at sizec2-1 and
			// walks backwards, which skips the duplicate.
			for (int i= sizec2-1; i >= 0; i--) {
				join.addElement(curve2.elementAt(i));
			}
		}

		// The joined curve takes the method, parameterisation, degree and colour of c1. Only the
		// extra multiplicity of both curves is added together.
		Curve makecurve = new Curve(join, c1.polynom, c1.generation_mode, c1.parameterisation_mode, c1.degree, c1.color);
		makecurve.additional_multiplicity= c1.additional_multiplicity + c2.additional_multiplicity;
		makecurve.setAdditionalMultiplicity();
		makecurve.CalculateDrawPoints();
		// The new curve is appended after both old ones, so removing the old ones still leaves it
		// in the list. Its index drops by two.
		curveslist.addElement(makecurve);
		/* remove the higher index first so the lower one stays valid */
		curveslist.removeElementAt(Math.max(f1, f2));
		curveslist.removeElementAt(Math.min(f1, f2));
	}

	/** paints the curves */
	public void paint(Graphics g) {
		try {
			// The canvas is resized to size x size on every paint, which is what makes it a large,
			// scrollable drawing area.
			setSize(size, size);
			g.setColor(getForeground());
			g.setPaintMode();

			g.setColor(Color.blue);
			g.setPaintMode();

			/* draws the controlpoints and corresponding numbering */
			if (draw_ControlPoints){
				int nr_of_curves= curveslist.size();

				for (int i= 0; i < nr_of_curves; i++) {
					// The current curve is drawn in red. The colour is reset to blue after each
					// curve.
					if (i == cur_curve) {g.setColor(Color.red);}
					Curve curve= (Curve)curveslist.elementAt(i);
					Vector cp= curve.controlpoints;
					int nr_of_points= cp.size();
					boolean point_weights_functional = curve.generation_mode.point_weights_functional;

					for (int j= 0; j < nr_of_points; j++) {
						ControlPoint p= (ControlPoint)cp.elementAt(j);

						if (cur_point.x == i && cur_point.y == j) { // mark current point
							Color prev= g.getColor();
							g.setColor(Color.green);
							/* draws a controlpoint, and its number except the last one of a closed curve*/
							if (!(curve.closed && j == nr_of_points-1)) {
								g.drawRect(p.x-4, p.y-4, 8, 8);

								/* draw number of point without brackets */
								if (j == 0) {
									g.drawString((new StringBuffer()).append(i).append(".").append(j).toString(), p.x+4, p.y-4);
								}
								else {
									g.drawString((new StringBuffer()).append(j).toString(), p.x+4, p.y-4);
								}
							}
							g.setColor(prev);
						}
						else {
							/* place a dot under a controlpoint if it has an extra multiplicity */
							if (p.multiplicity > 1) {
								g.fillRect(p.x-4, p.y-4, 8, 8);
							}
							/* and draws a controlpoint */
							if (point_weights_functional && p.weight != 1) {
								g.fillOval(p.x-4, p.y-4, 8, 8);
							}
							else if (!(curve.closed && j == nr_of_points-1)) {
								g.drawRect(p.x-4, p.y-4, 8, 8);
							}

							/* draw number of point without brackets */
							if (!(curve.closed && j == nr_of_points-1)) {
								if (j == 0) {
									g.drawString((new StringBuffer()).append(i).append(".").append(j).toString(), p.x+4, p.y-4);
								}
								else {
									g.drawString((new StringBuffer()).append(j).toString(), p.x+4, p.y-4);
								}
							}
						}
					}
					g.setColor(Color.blue);
				}
				// The black point is the insertion anchor for the AVANT action. It is drawn last
				// so it covers the normal symbol.
				if (preceding_point.y >= 0) {
					ControlPoint p= (ControlPoint) (((Curve)curveslist.elementAt(preceding_point.x)).controlpoints.elementAt(preceding_point.y));
					g.setColor(Color.black);
					g.fillRect(p.x-4, p.y-4, 8, 8); /* draws the black point */
					g.setColor(Color.blue);
				}
			}

			/* draws the controlpolygons */
			if (draw_Polygone) { /* draws the controlpolygone */
				int nr_of_curves= curveslist.size();
				for (int i= 0; i < nr_of_curves; i++) {
					if (i == cur_curve) {g.setColor(Color.red);}

					Vector cp= ((Curve)curveslist.elementAt(i)).controlpoints;
					int nr_of_points= cp.size();

					if (nr_of_points >= 0){
						// A curve with n points gets n-1 polygon edges. A single point draws no
						// edge.
						for (int j= 0; j < nr_of_points-1; j++) {
							Point p1= (ControlPoint)cp.elementAt(j);
							Point p2= (ControlPoint)cp.elementAt(j+1);
							g.drawLine(p1.x, p1.y, p2.x, p2.y);
						}
					}
					g.setColor(Color.blue);
				}
			}

			/* draws the curves corresponding to the controlpoints */
			if (draw_Curves) {
				int nr_of_curves= curveslist.size();

				for (int i= 0; i < nr_of_curves; i++) {
					Curve curve= (Curve) (curveslist.elementAt(i));
					int[][] drawingpoints= curve.drawingpoints;
					g.setColor(curve.color);
					g.setPaintMode();

					// The drawing points are joined as a polyline. Row 0 holds the x values and
					// row 1 the y values.
					for (int j= 0, size= drawingpoints[0].length-1; j < size; j++) {
						g.drawLine(drawingpoints[0][j], drawingpoints[1][j], drawingpoints[0][j+1], drawingpoints[1][j+1]);
					}
					/* draws the curvesegments as triangles on x= knot value*/
					int[][] curvesegmentpoints= curve.curvesegmentpoints;

					// Segment markers are drawn only when the first x value is positive, so a
					// curve without computed segment points draws none.
					if (draw_CurveSegments && (curvesegmentpoints[0][0] > 0)) {
						/* to improve performance de triangle points for the triangle
						 * are calculated once outside the loop */
						int size= curvesegmentpoints[0].length;
						int[] px= new int[3]; //x-coordinates of current triangle 
						int[] py= new int[3]; //y-coordinates of current triangle
						// Each marker is a triangle with its tip on the segment point and its base
						// 5 pixels above it, spanning 5 pixels to either side.
						for (int j= 0; j < size; j++) {
							px[1]= curvesegmentpoints[0][j];
							py[1]= curvesegmentpoints[1][j];
							px[0]= px[1]-5;
							py[0]= py[1]-5;
							px[2]= px[1]+5;
							py[2]= py[1]-5;
							g.setPaintMode();
							g.setColor(Color.red);
							g.fillPolygon(px, py, 3);
							g.setColor(Color.black);
						}
					}
				}
			}
		}
		catch (Exception e) { 
		}
	}

	/** Processes the mouse button pressed and released events <br>
	 * NOTE the y-value of the new end point created by a split is increased with 8 
	 */
	public void processMouseEvent(MouseEvent e) {
		// The action is carried out on press. Drags and releases only finish the MOVE actions and
		// ADD_FUNC.
		if (e.getID() == MouseEvent.MOUSE_PRESSED) { /* pushes the current point forward */
			switch (action) {
				case ADD: { // add a controlpoint to a point
					preceding_point.move(-1, -1);
					first_curve=-1;
					if (cur_curve >= 0) {
						Curve curve= (Curve) curveslist.elementAt(cur_curve);
						if (!curve.closed) {
							int x= e.getX();
							int y= e.getY();
							Point p= findPoint(x, y); /* look if there is a controlpoint already */
							// A click on an existing point adds a new point at that point's exact
							// coordinates. This lets curves share end points, which CURVE_JOIN
							// needs.
							if (p.x>=0) { /* adds a corresponding controlpoint to */
								point= (ControlPoint)(((Curve)curveslist.elementAt(p.x)).controlpoints.elementAt(p.y));
								x= point.x;
								y= point.y;
								p.move(-1, -1);
							}
							// Points can only be added to the end of an open curve. A closed curve
							// needs AVANT instead.
							curve.controlpoints.addElement(new ControlPoint(x, y));
							curve.CalculateDrawPoints();
							repaint();
							Curvegeneration.cm.repaint(); //needed to specify the nr of controlpoints in the message above
						}
						else {
							WarningDialog wd= new WarningDialog(CurveWindow.getFrame(this), language.remark, language.choose_insert_w);
							wd.setBounds(150, 150, 350, 150);
							wd.show();
						}
					}
					else {
						WarningDialog wd= new WarningDialog(CurveWindow.getFrame(this), language.remark, language.choose_curve_w);
						wd.setBounds(150, 150, 300, 150);
						wd.show();
					}
					break;
				}

				case AVANT: { // insert a controlpoint before a point
					first_curve=-1;
					if (cur_curve >= 0) {
						// AVANT takes two clicks. The first click picks the anchor point on the
						// current curve, and the second inserts the new point before it.
						if (preceding_point.y >= 0) { /* if there is a black point */
							// The anchor may lie on a different curve than cur_curve, so the
							// anchor's curve becomes the current one.
							cur_curve= preceding_point.x;
							Curve curve= (Curve) curveslist.elementAt(cur_curve);
							point= new ControlPoint(e.getX(), e.getY());
							// The first point of a closed curve is repeated as its last point.
							// Inserting before the repeated last point keeps index 0 as the
							// closing point.
							if (curve.closed && preceding_point.y == 0) {
								curve.controlpoints.insertElementAt(point, curve.controlpoints.size()-1);
							}
							else {
								curve.controlpoints.insertElementAt(point, preceding_point.y);
							}
							curve.CalculateDrawPoints();
							repaint();
							preceding_point.move(-1, -1);
						}
						else { /* not (preceding_point.y >= 0), no black point, find a new preceding point */
							preceding_point= findPoint_on_curve(e.getX(), e.getY(), cur_curve);
						}
					}
					else {
						WarningDialog wd= new WarningDialog(CurveWindow.getFrame(this), language.remark, language.choose_curve_w);
						wd.setBounds(150, 150, 300, 150);
						wd.show();
					}
					break;
				}

				case MOVE: { // moves the current controlpoint corresponding to the cursor
					first_curve=-1;
					preceding_point.move(-1, -1);
					// Without a current curve, the point hit on every curve is collected, so
					// points shared by several curves move together.
					if (cur_curve == -1) { //no current curve, add controlpoints of each curve
						int nr_of_curves= curveslist.size();

						for (int i= 0; i < nr_of_curves; i++) {
							search_point= findPoint_on_curve(e.getX(), e.getY(), i);
							if (search_point.y >= 0) {
								curve_moving_curveslist.addElement(new Point(search_point.x, search_point.y));
								// On a closed curve the first and last points are the same point,
								// so both must move or the curve would open visibly.
								if ( ((Curve)curveslist.elementAt(search_point.x)).closed && search_point.y==0) {
									curve_moving_curveslist.addElement(new Point(search_point.x, ((Curve)curveslist.elementAt(search_point.x)).controlpoints.size()-1));
								}
								search_point.move(-1, -1);
								original_pos= new ControlPoint(e.getX(), e.getY());
							}
						}
					}
					else { //there is a current curve
						search_point= findPoint_on_curve(e.getX(), e.getY(), cur_curve);
						int p= search_point.y;
						if (p >= 0) { /* (p==-1) no controlpoint close to cursor */
							/* all controlpoints coinciding with the found one are moved too */
							Vector cps= ((Curve)curveslist.elementAt(cur_curve)).controlpoints;
							ControlPoint adv_cp= (ControlPoint)cps.elementAt(p);
							for (int i= 0; i < cps.size(); i++) {
								if (adv_cp.Coincides((ControlPoint)cps.elementAt(i))){
									curve_moving_curveslist.addElement(new Point(search_point.x, i));
								}
							}
						}
						search_point.move(-1, -1);
						original_pos= new ControlPoint(e.getX(), e.getY());
					}
					break;
				}

				case DELETE: { // deletes the controlpoint corresponding to the cursor
					first_curve=-1;
					preceding_point.move(-1, -1);
					if (cur_curve == -1) { //no current curve, delete controlpoints of each curve
						int nr_of_curves= curveslist.size();

						for (int i= 0; i < nr_of_curves; i++) {
							search_point= findPoint_on_curve(e.getX(), e.getY(), i);
							if (search_point.y >= 0) {
								Curve curve= (Curve) curveslist.elementAt(search_point.x);
								// Deleting the opening point of a closed curve turns it into an
								// open curve.
								if (curve.closed && search_point.y==0) { // opens curve at first point
									curve.closed= false;
								}

								// Before the point is removed, the extra multiplicity it carried
								// is taken off the curve. For example, a point with multiplicity 3
								// calls AddMultiplicity(-2).
								int multiplicity= ((ControlPoint)curve.controlpoints.elementAt(search_point.y)).multiplicity;
								if (multiplicity > 1) {
									curve.AddMultiplicity(-multiplicity + 1);/* removes the extra multiplicity of the deleted point */
								}

								curve.controlpoints.removeElementAt(search_point.y);

								/* removes the selected point if it was on the deleted controlpoint or after it */
								if (search_point.x == cur_point.x && search_point.y <= cur_point.y) {
									cur_point.move(-1, -1);
								}

								curve.CalculateDrawPoints();
								search_point.move(-1, -1);
							}
						}
					}
					else { //current curve
						search_point= findPoint_on_curve(e.getX(), e.getY(), cur_curve);
						if (search_point.y >= 0) { /* delete that controlpoint*/
							Curve curve= (Curve) curveslist.elementAt(cur_curve);
							if (curve.closed && search_point.y==0) { // opens curve at first point
								curve.closed= false;
							}

							int multiplicity= ((ControlPoint)curve.controlpoints.elementAt(search_point.y)).multiplicity;
							if (multiplicity > 1) {
								curve.AddMultiplicity(-multiplicity + 1);/* removes the extra multiplicity of the deleted point */
							}
							curve.controlpoints.removeElementAt(search_point.y);

							/* removes the selected point if it was on the deleted controlpoint or after it */
							if (search_point.x == cur_point.x && search_point.y <= cur_point.y) {
								cur_point.move(-1, -1);
							}

							curve.CalculateDrawPoints();
							// After a delete on the current curve, that curve is deselected.
							cur_curve= -1;// deselects the curve
						}
					}
					original_pos= new ControlPoint(e.getX(), e.getY());
					repaint();
					search_point.move(-1, -1);
					break;
				}

				case NEW_CURVE: { // starts a new Curve
					int x= e.getX();
					int y= e.getY();
					first_curve=-1;
					preceding_point.move(-1, -1);
					search_point= findPoint(x, y); /* look if there is a controlpoint already */
					// The curve is appended below, so its index will equal the list size before it
					// is added.
					cur_curve= curveslist.size();

					if (search_point.x >= 0) {/* contains the point */
						point= (ControlPoint) (((Curve)curveslist.elementAt(search_point.x)).controlpoints.elementAt(search_point.y));
						x= point.x;
						y= point.y;
						search_point.move(-1, -1);
					}

					pointslist= new Vector(16, 4);
					pointslist.addElement(new ControlPoint(x, y));
					// The new curve takes the global degree and parameterisation mode and the
					// current method's colour.
					Curve curve= new Curve(pointslist, mode.NewPolynom(), mode, param_mode, degree, mode.color);
					curve.CalculateDrawPoints();
					curveslist.addElement(curve);
					repaint();
					search_point.move(-1, -1);
					// After the first point, the action switches to ADD so that further clicks
					// extend this curve, and the Add Point box is ticked to show it.
					setAction(ADD);
					Curvegeneration.ap.cb_add.setState(true);
					break;
				}

				case MOVE_CURVE: { // moves all the controlpoints of a curve
					first_curve=-1;
					preceding_point.move(-1, -1);
					if (cur_curve >= 0) {
						int nr_of_points= ((Curve)curveslist.elementAt(cur_curve)).controlpoints.size();
						for (int i = 0; i < nr_of_points; i++){
							curve_moving_curveslist.addElement(new Point(cur_curve, i));
						}
						original_pos= new ControlPoint(e.getX(), e.getY());
					}else {
						WarningDialog wd= new WarningDialog(CurveWindow.getFrame(this), language.remark, language.choose_curve_w);
						wd.setBounds(150, 150, 300, 150);
						wd.show();
					}
					break;
				}

				case MOVE_ALL: { // moves all the controlpoints of all curves
					first_curve=-1;
					preceding_point.move(-1, -1);
					int nr_of_curves= curveslist.size();
					for (int i= 0; i < nr_of_curves; i++) {
						int nr_of_points= ((Curve)curveslist.elementAt(i)).controlpoints.size();
						for (int j= 0; j < nr_of_points; j++){
							curve_moving_curveslist.addElement(new Point(i,j));
						}
						original_pos= new ControlPoint(e.getX(), e.getY());
					}
					break;
				}

				case DELETE_CURVE: { // remove the pushed curve from the canvas
					first_curve=-1;
					preceding_point.move(-1, -1);
					search_point= findPoint(e.getX(), e.getY()); /* look if there is a controlpoint already */
					if (search_point.x >= 0) { /* contains the point */
						// Removing the curve shifts every later curve down by one index.
						curveslist.removeElementAt(search_point.x);

						/* removes the selected point if it was on the deleted curve or on one after it */
						if (search_point.x <= cur_point.x) {
							cur_point.move(-1, -1);
						}

						search_point.move(-1, -1);
						cur_curve= -1;
					}
					repaint();
					break;
				}

				case SELECT_CURVE: { // select the pushed curve 
					first_curve=-1;
					preceding_point.move(-1, -1);
					search_point= findPoint(e.getX(), e.getY()); /* look if there is a controlpoint already */
					if (search_point.x >= 0) { /* contains the point */
						// Clicking the selected curve again deselects it.
						if (cur_curve == search_point.x) {
							cur_curve=-1;
						}
						else {
							cur_curve=search_point.x;
							mode= ((Curve)curveslist.elementAt(cur_curve)).generation_mode;
							// Selecting a curve makes its method the current mode and checks that
							// method's box in the menu.
							mode.cb.setState(true); /* checks the checkbox of the curve's generation method */
						}
						search_point.move(-1, -1);
					}
					repaint();
					/* repaints the menus showing the state of the selected curve */
					Curvegeneration.cm.repaint();
					Curvegeneration.pp.repaint();
					Curvegeneration.ap.repaint();
					break;
				}

				case CURVE_SPLIT: { // splits the current curve if there is one
					first_curve=-1;
					preceding_point.move(-1, -1);
					if (cur_curve >= 0) {
						search_point= findPoint_on_curve(e.getX(), e.getY(), cur_curve);
						if (search_point.x >= 0) {
							Curve curve= (Curve) curveslist.elementAt(cur_curve);
							pointslist= curve.controlpoints;
							int nr_of_points= pointslist.size();

							// The head ends in a copy of the split point moved 8 pixels down, and
							// the tail starts at the original split point. For example, [A,B,C,D]
							// split at C gives [A,B,C'] and [C,D].
							if (!curve.closed) { // if the curve is not closed, an new alike curve is added to the list, with the one end=start.y+8
								Vector head= new Vector(16, 4);
								for (int i= 0; i < search_point.y; i++) { /* add first part till split point */
									head.addElement(pointslist.elementAt(i));
								}

								ControlPoint head_end= ((ControlPoint) pointslist.elementAt(search_point.y)).Clone();
								head_end.y= head_end.y+8;
								head.addElement(head_end); // adds a new end point for the head
								Curve hc= new Curve(head, curve.polynom.Clone(), curve.generation_mode, curve.parameterisation_mode, curve.degree, curve.color);
								hc.setAdditionalMultiplicity();
								hc.CalculateDrawPoints();
								curveslist.addElement(hc);

								/* add second part from split point */
								Vector tail= new Vector(16, 4);
								for (int i= search_point.y; i < nr_of_points; i++) {
									tail.addElement(pointslist.elementAt(i));
								}
								Curve tc= new Curve(tail, curve.polynom, curve.generation_mode, curve.parameterisation_mode, curve.degree, curve.color);
								curveslist.addElement(tc);

								/* remove the old curve */
								curveslist.removeElementAt(cur_curve);
								tc.setAdditionalMultiplicity();

								tc.CalculateDrawPoints();
								cur_point.move(-1, -1);
								cur_curve=-1;
							}
							else { // if the curve is closed, the curve must change to an open one
								/* when splitting on the opening point, only the last point is moved */
								if (search_point.y != 0 && search_point.y != (nr_of_points-1)) {
									/* remove the last point */
									pointslist.removeElementAt(nr_of_points-1);
									/* change first point to 2nd vector after split point */
									for (int i= 0; i < search_point.y; i++) {
										ControlPoint cp= (ControlPoint) pointslist.firstElement();
										pointslist.removeElementAt(0);
										pointslist.addElement(cp);
									}
									ControlPoint new_end= ((ControlPoint) pointslist.firstElement()).Clone();
									pointslist.addElement(new_end);
								}
								((ControlPoint) pointslist.lastElement()).y += 8;
								curve.closed= false;
								curve.setAdditionalMultiplicity();
								curve.CalculateDrawPoints();
							}
							repaint();
						}
					}
					else {
						WarningDialog wd= new WarningDialog(CurveWindow.getFrame(this), language.remark, language.choose_curve_w);
						wd.setBounds(150, 150, 300, 150);
						wd.show();
					}
					break;
				}

				case CURVE_JOIN: { // add a curve to another curve (make 1 curve from end curve1 to begin curve2)
					preceding_point.move(-1, -1);
					if (cur_curve >= 0) {
						int f2= findPoint(e.getX(), e.getY()).x;
						if (f2 >= 0) {
							Curve c1= (Curve) curveslist.elementAt(cur_curve);
							Vector curve1= c1.controlpoints; // vector of curve 
							// Clicking the current curve itself closes it when its ends coincide.
							// The last point is snapped onto the first and copies its weight, and
							// both ends have their multiplicity reset to 1.
							if (f2 == cur_curve && ((ControlPoint) curve1.firstElement()).Coincides((ControlPoint) curve1.lastElement())) { // ends coincide, close the curve
								((ControlPoint) curve1.lastElement()).x= ((ControlPoint) curve1.firstElement()).x;
								((ControlPoint) curve1.lastElement()).y= ((ControlPoint) curve1.firstElement()).y;
								((ControlPoint) curve1.lastElement()).multiplicity= 1;
								((ControlPoint) curve1.firstElement()).multiplicity= 1;
								((ControlPoint) curve1.lastElement()).weight= ((ControlPoint) curve1.firstElement()).weight;
								c1.closed= true;
								c1.setAdditionalMultiplicity();
								c1.CalculateDrawPoints();
							}
							else if (f2 == cur_curve) { // same curve, but its ends do not coincide
								WarningDialog wd= new WarningDialog (CurveWindow.getFrame(this), language.remark, language.another_curve_w);
								wd.setBounds(150, 150, 350, 150);
								wd.show();
							}
							else { // 2 open curves
								Curve c2= (Curve) curveslist.elementAt(f2);
								Vector curve2= c2.controlpoints; //  vector of curve
								// The four checks try, in order, first-first, first-last,
								// last-first and last-last. The first pair of ends that coincides
								// decides the joining direction.
								if ( ((ControlPoint) curve1.firstElement()).Coincides((ControlPoint) curve2.firstElement()) ) {
									joinAt(curve1, 0, cur_curve, curve2, 1, f2, c1, c2);
								}
								else if ( ((ControlPoint) curve1.firstElement()).Coincides((ControlPoint) curve2.lastElement()) ) {
									joinAt(curve1, 0, cur_curve, curve2, 0, f2, c1, c2);
								}
								else if ( ((ControlPoint) curve1.lastElement()).Coincides((ControlPoint) curve2.firstElement()) ) {
									joinAt(curve1, 1, cur_curve, curve2, 1, f2, c1, c2);
								}
								else if ( ((ControlPoint) curve1.lastElement()).Coincides((ControlPoint) curve2.lastElement()) ) {
									joinAt(curve1, 1, cur_curve, curve2, 0, f2, c1, c2);
								}
								else {
									WarningDialog wd= new WarningDialog(CurveWindow.getFrame(this), language.remark, language.common_point_w);
									wd.setBounds(150, 150, 300, 150);
									wd.show();
								}
								// The selection is cleared even when no ends coincide.
								cur_curve=-1;
								cur_point.move(-1, -1);
							}
						}
						repaint();
					}
					else {
						WarningDialog wd= new WarningDialog(CurveWindow.getFrame(this), language.remark, language.choose_curve_w);
						wd.setBounds(150, 150, 300, 150);
						wd.show();
					}
					break;
				}

				case COPY_CURVE: { // copies the current curve to the cursor position
					first_curve=-1;
					preceding_point.move(-1, -1);
					if (cur_curve != -1) {
						Curve copy= ((Curve)curveslist.elementAt(cur_curve));

						/* cloning controlpoints of the curve */
						Vector v= copy.controlpoints;
						Vector copy_v= (Vector) v.clone();
						int size=copy_v.size();
						Vector copy_points= new Vector(size);

						/* save initial position */
						original_pos= new ControlPoint(((ControlPoint)copy_v.elementAt(0)).x, ((ControlPoint)copy_v.elementAt(0)).y);
						/* move new clone */
						int diff[] = new int[2];
						diff[0] = e.getX()-original_pos.x;
						diff[1] = e.getY()-original_pos.y;

						for (int i=0; i< size; i++) {
							ControlPoint oldcp= (ControlPoint)copy_v.elementAt(i);
							// Weight and multiplicity are copied into new point objects, so the
							// copy and the original do not share control points.
							Point cp= new ControlPoint(oldcp.x, oldcp.y, oldcp.weight, oldcp.multiplicity);
							cp.x += diff[0];
							cp.y += diff[1];
							copy_points.addElement(cp);
						}

						/* make a new curve of the same type */
						Curve curve= new Curve(copy_points, copy.polynom.Clone(), copy.generation_mode, copy.parameterisation_mode, copy.degree, copy.color);
						/* to clone other parameters */
						curve.closed= copy.closed;
						curve.additional_multiplicity= copy.additional_multiplicity;
						curve.CalculateDrawPoints();
						curveslist.addElement(curve);
						repaint();
					}
					else {
						WarningDialog wd= new WarningDialog(CurveWindow.getFrame(this), language.remark, language.choose_curve_w);
						wd.setBounds(150, 150, 300, 150);
						wd.show();
					}
					break;
				}

				case SELECT_POINT: { // make the pushed controlpoint the selected one
					first_curve=-1;
					preceding_point.move(-1, -1);
					search_point= findPoint(e.getX(), e.getY()); /* look if there is a controlpoint already */
					if (search_point.x >= 0) { /* contains the point */
						// Clicking the selected point again deselects it.
						if (cur_point.x == search_point.x && cur_point.y == search_point.y) {
							cur_point.move(-1, -1);
						}
						else {
							cur_point.move(search_point.x,search_point.y);
						}
						search_point.move(-1, -1);
					}
					repaint();
					Curvegeneration.pp.repaint();
					break;
				}

				case ADD_FUNC: {
					addf.MousePressed(mode.index, e.getX(), e.getY());
					break;
				}

				default: {
					// An action value outside the defined constants throws.
					throw new IllegalArgumentException();
				}
			}
		}
		else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
			switch (action) {
				case MOVE:
				case MOVE_ALL:
				case MOVE_CURVE: { // main repaint for MOVE if needed
					// The moved points are dropped on release, and the curves are drawn again in
					// full in case draw_movingCurves turned them off during the drag.
					if (!curve_moving_curveslist.isEmpty()) {
						curve_moving_curveslist.removeAllElements();

						if (action == MOVE) { // then only the search_point must be removed
							search_point.move(-1, -1);
						}

						draw_Curves=true;
						repaint();
					}
					break;
				}
				case ADD_FUNC: {
					addf.MouseReleased(mode.index, e.getX(), e.getY());
					break;
				}
			}

			if (preceding_point.y >= 0) { // then the black point has to be removed from the canvas
				repaint();
			}
			Curvegeneration.pp.repaint();
		}
	}

	/** moves the collected controlpoints while the mouse is dragged */
	public void processMouseMotionEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
			if (!curve_moving_curveslist.isEmpty()) {
				/* move(= add move length to all controlpoints and recalculate all curves that are effected */
				int diff[] = new int[2];
				// original_pos is reset after each drag event, so diff is the change since the
				// last event and not since the press.
				diff[0] = e.getX()-original_pos.x;
				diff[1] = e.getY()-original_pos.y;
				for (int i= 0; i < curve_moving_curveslist.size(); i++){
					Point vc= (Point)curve_moving_curveslist.elementAt(i);
					/* repaints the changed curve only */
					Curve curve= (Curve)curveslist.elementAt(vc.x);
					ControlPoint ac= (ControlPoint)(curve.controlpoints.elementAt(vc.y));
					ac.x += diff[0];
					ac.y += diff[1];

					/* curvedrawing only has to be calculated once all moved points of this curve are moved */
					if (i == curve_moving_curveslist.size()-1 || ((Point)curve_moving_curveslist.elementAt(i+1)).x != vc.x) {
						/* curve recalculation  */
						if (action == MOVE) {
							curve.CalculateDrawPoints();
						}
						else if (action == MOVE_ALL || action == MOVE_CURVE) {
							// When every point of a curve moves by the same amount, its drawing
							// points are shifted instead of recalculated.
							curve.MoveDrawPoints(diff);
						}
					}	
					// While dragging, curves are drawn only if draw_movingCurves is set.
					draw_Curves= draw_movingCurves;
					repaint();
				}
				original_pos= new ControlPoint(e.getX(), e.getY());
				repaint();
			}
			if (action == ADD_FUNC){
				addf.MouseDragged(mode.index, e.getX(), e.getY());
			}
		}
	}

	/** sets the current mouse action to one of the predefined curvemover ints */
	public void setAction(int i) {
		switch (i) {
			case ADD:
			case AVANT:
			case MOVE:
			case DELETE:
			case NEW_CURVE:
			case MOVE_CURVE:
			case MOVE_ALL:
			case DELETE_CURVE:
			case SELECT_CURVE:
			case CURVE_SPLIT:
			case CURVE_JOIN:
			case COPY_CURVE:
			case SELECT_POINT: {
				this.action= i;
				// Every action except ADD_FUNC switches off the extra function support.
				addf.RemoveFuncSupport();
				break;
			}
			case ADD_FUNC: {
				this.action= i;
				break;
			}
			default: {
				throw new IllegalArgumentException();
			}
		}
	}

	/** changes the GenerationMethod for drawing a curve */
	public void setCurveType(int i) {
		if (i < gen_methods.size()) {
			int index= mode.index;
			mode= (Generationmethod) gen_methods.elementAt(i);
			if (cur_curve != -1) {
				Curve curve= (Curve) curveslist.elementAt(cur_curve);
				// Changing the type of the current curve gives it a new polynom linked back to the
				// curve, and the method's colour.
				curve.polynom= mode.NewPolynom();
				curve.polynom.curve= curve;
				/* set the generation mode of the current curve to the new one */
				curve.generation_mode= mode;
				curve.color= mode.color;
				curve.CalculateDrawPoints();
			}
			addf.RemoveFuncSupport();
			Curvegeneration.ap.repaint();
		}
		else {
			throw new IllegalArgumentException();
		}
	}

	/** sets a new curveslist and repaints the curve panel */
	public static void setCurveslist(Vector v) {
		// The given list is used as is, not copied. The old list is cleared first, which resets
		// its selection indices.
		Curvegeneration.cp.clearPoints();
		curveslist= v;
		Curvegeneration.cp.repaint();
	}

	/** sets the degree for a new curve, by calling the deg_change-method
	 * of the current curve
	 * @return true if the current curve accepts the new degree */
	public boolean setDegree(int i) {
		// The change is measured against the current curve's degree. The global degree is
		// overwritten even if the current curve rejects the change.
		boolean accept= true;
		degree= i;
		if (cur_curve != -1 && curveslist.size() > 0) {
			Curve curve=(Curve)curveslist.elementAt(cur_curve);
			accept= curve.deg_change(i-curve.degree);
			// The multiplicities are checked against the new degree only after the curve accepts
			// it.
			if (accept) {curve.CheckMultiplicity(i);}
		}
		return accept;
	}

	/** Changes the parameterisation mode for this panel
	 * @param i is the new parameterisation mode for all the curves in this panel
	 * @throws Illegal argument exception if the parameterisation mode is not valid
	 */
	public void setParameterisation(int i) {
		switch(i) {
			case EUCLIDIAN:
			case CENTRIPETAL:
			case ARCLENGTH:
			case CONSTANT: {
				// The mode becomes the default for new curves and is also applied to the current
				// curve, if there is one.
				param_mode = i;
				if (cur_curve != -1) {
					Curve curve= (Curve) curveslist.elementAt(cur_curve);
					curve.parameterisation_mode= i;
					curve.CalculateDrawPoints();
				}
				break;
			}
			default: {
				throw new IllegalArgumentException();
			}
		}
	}

}
