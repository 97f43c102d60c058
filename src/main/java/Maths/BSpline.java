/*
 * Evaluates, samples and refines a B-spline curve over a knot vector built from its control
 * points. Parameterise must run first. It fills knots, with values in row 0 and multiplicities in
 * row 1, for an open or a closed curve. For a closed curve it first extends controlp through
 * CreateNewControlPoints. Evaluate and InsertKnot both find the knot span with Position and store
 * it in the shared position field, which Alpha reads. They then run the inherited deBoor over the
 * degree+1 control values of that span, and GiveDrawPoints and CalculateCurvesegments turn the
 * evaluated points into integer coordinates.
 */
package Maths;

import java.util.Vector;

public class BSpline extends Polynom {
    /**
     * Knot span index set by Evaluate or InsertKnot just before deBoor runs; Alpha depends on it,
     * so Alpha gives meaningful values only during those calls.
     */
    protected int position;

    public BSpline() {
        super();
        minimal_degree = 0;
    }

    public BSpline(Vector P_points, int dim) {
        super(P_points, dim);
        minimal_degree = 0;
    }

    /**
     * Blending factor (t - u[position-degree+k]) / (u[position+1+k-l] - u[position-degree+k]), or
     * 0 when the two knots coincide. For example, with degree 3, position 5 and k = l = 1 it
     * divides by u[6] - u[3].
     */
    protected double Alpha(int k, int l, double t, double[] knotvector) {
        double alpha = 0;

        // Equal knots would divide by zero, so repeated knots yield alpha 0 instead.
        if (knotvector[1 + k - l + position] != knotvector[position - degree + k])
            alpha = (t - knotvector[k + position - degree]) /
                (knotvector[1 + k - l + position] - knotvector[position - degree + k]);
        return alpha;
    }

    public int[][] CalculateCurvesegments() {
        double[][] segmentx_temp;
        int segments;
        int start;
        int i;
        // With n control points this gives n - degree + 1 segment ends. For example, 5 points of
        // degree 3 give 3.
        segments = controlp[0].length - 1 - degree + 2;  //bestimme Anzahl der Segmente neu
        start = degree;

        segmentx_temp = new double[segments][dimension];

        // Evaluates the curve at knots degree through degree+segments-1, the ends of the spans
        // that carry the curve.
        for (i = start; i <= degree + segments - 1; i++)
            segmentx_temp[i - degree] = Evaluate(knots[0][i]);


        return (Double2Int(Transpose(segmentx_temp)));
    }

    public Polynom Clone() {
        return new BSpline();
    }

    /**
     * Appends copies of control points 1 to degree-1 after the original points so the curve wraps
     * around. For example, with 6 points and degree 3 the new array holds 8 points: indices 0 to 5
     * unchanged, then old points 1 and 2.
     */
    public void CreateNewControlPoints() {  //fuer die Darstellunge einer geschlossener Kurve muessen die Kontrollpunkte neu organisiert werden
        int i;
        int j;
        int drawpoints; // Anzahl der Punkte/Utensilien
        double controlp_neu[][]; // Speicherplatz fuer die Punkte der Kurve

        drawpoints = controlp[0].length - 2;
        // The length n - 2 + degree + 1 leaves exactly degree - 1 free slots after the copied
        // originals.
        controlp_neu = new double[dimension][drawpoints + degree + 1];

        for (i = 0; i <= (drawpoints + 1); i++)
            for (j = 0; j < dimension; j++)
                controlp_neu[j][i] = controlp[j][i];

        for (i = 1; i < degree; i++)
            for (j = 0; j < dimension; j++)
                controlp_neu[j][i + drawpoints + 1] = controlp[j][i];
        controlp = controlp_neu;
    }

    /**
     * Returns a point with two entries. On any exception it returns whatever has been filled so
     * far, zeros at the least.
     */
    public double[] Evaluate(double t) {
        double[] revalues;
        double[] result = new double[2];
        double[][] help;

        revalues = new double[degree + 1];
        try {
            position = Position(t);
            // When t lies at or past the last usable span, as t = 1 does, Position points beyond
            // the valid control window, so the span is shifted back. Open curves shift back by
            // degree+1 and closed curves by 1.
            if ((position >= knots[0].length - 1 - degree) && (!curve.closed)) position = position - degree - 1;
            if ((position >= knots[0].length - 1 - degree) && (curve.closed)) position = position - 1;
            for (int i = 0; i < dimension; i++) {
                // Each coordinate row is processed separately on the degree+1 control values that
                // influence the span, starting at position-degree.
                System.arraycopy(controlp[i], position - degree, revalues, 0, degree + 1);
                help = deBoor(revalues, t, knots[0]);
                // The last entry of the last deBoor row is taken as the curve value.
                result[i] = help[degree][degree];
            }
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    /**
     * Samples number_drawing_points+1 equally spaced parameters from 0 to 1 and truncates the
     * results to int. It returns the origin for every sample when the degree is below
     * minimal_degree or there are fewer than degree+1 control points.
     */
    public int[][] GiveDrawPoints() {  //calculates points for drawing
        double[] value;
        int[][] returndp = new int[dimension][Polynom.number_drawing_points + 1];

        for (int i = 0; i <= Polynom.number_drawing_points; i++) {
            if ((degree < minimal_degree) || (controlp[0].length < (degree + 1))) {
                value = new double[2];
                value[0] = 0;
                value[1] = 0;

            } else
                value = Evaluate(i * 1. / Polynom.number_drawing_points);    //calculate points on curve
            for (int j = 0; j < dimension; j++)
                returndp[j][i] = (int) value[j];
        }
        return returndp;
    }

    /**
     * Inserts knot t once and returns the new control polygon. The first position-degree+1 points
     * stay, degree new points are taken from column 1 of the deBoor table, and the points from
     * index position onward move one place right. For example, with degree 3 and position 5, old
     * indices 0 to 2 stay, new points fill 3 to 5, and old 5 onward move to 6 onward.
     */
    public double[][] InsertKnot(double t) {
        double[][] iterationpoints;
        double[] draufpunkte;
        double[] draufzeiger;

        double[][] controlp_neu;
        double[][] knots_neu;


        draufpunkte = new double[degree + 1];
        controlp_neu = new double[dimension][controlp[0].length + 1];
        knots_neu = new double[2][knots[0].length + 1];
        position = Position(t);
        if ((position > knots[0].length - 1 - degree) && (!curve.closed)) position = position - degree - 1;
        if ((position >= knots[0].length - 1 - degree) && (curve.closed)) position = position - 1;
        for (int i = 0; i < dimension; i++) {
            System.arraycopy(controlp[i], position - degree, draufpunkte, 0, degree + 1);
            System.arraycopy(controlp[i], 0, controlp_neu[i], 0, position - degree + 1);
            iterationpoints = deBoor(draufpunkte, t, knots[0]);
            draufzeiger = Transpose(iterationpoints)[1];
            System.arraycopy(draufzeiger, 1, controlp_neu[i], position - degree + 1, degree);
            System.arraycopy(controlp[i], position, controlp_neu[i], position + 1, controlp_neu[i].length - 1 - position);
        }


        // For a closed curve the wrapped copies are dropped (length (n+1)-degree+1), interior
        // knots are copied from index degree with t inserted at position+1, and the degree outer
        // knots at each end are rebuilt by shifting interior knots by -1 and +1, as in
        // Parameterise.
        if (curve.closed) {
            controlp = new double[dimension][controlp_neu[0].length - degree + 1];
            for (int i = 0; i < dimension; i++)
                System.arraycopy(controlp_neu[i], 0, controlp[i], 0, controlp[0].length);

            // Equals the new control point count minus 2 and serves as the offset to the last
            // interior knot.
            int eigendegree = controlp[0].length + degree - 2 - degree;
            System.arraycopy(knots[0], degree, knots_neu[0], degree, position + 1);

            System.arraycopy(knots[0], position + 1, knots_neu[0], position + 2, knots[0].length - position - 1);
            knots_neu[0][position + 1] = t;

            for (int i = 1; i <= degree; i++) {
                knots_neu[0][degree - i] = knots_neu[0][degree + eigendegree + 1 - i] - 1;
                knots_neu[1][degree - i] = 1;
                knots_neu[0][i + degree + eigendegree + 1] = knots_neu[0][degree + i] + 1;
                knots_neu[1][i + degree + eigendegree + 1] = 1;

            }
        }
        else {
            // An open curve simply inserts t at position+1 and shifts the later knots right.
            System.arraycopy(knots[0], 0, knots_neu[0], 0, position + 1);
            System.arraycopy(knots[0], position + 1, knots_neu[0], position + 2, knots[0].length - position - 1);
            knots_neu[0][position + 1] = t;
            controlp = controlp_neu;

        }

        knots = knots_neu;
        return controlp;
    }

    /**
     * Builds the knot vector from the Calculate_h values. It has n - degree + degree + 1 + degree
     * entries, with i + 1 interior steps starting at knots[degree] = 0.
     */
    public void Parameterise() {
        int k, j, i;
        double length_sum = 0, t_sum = 0;
        h = Calculate_h(controlp);

        if (curve.closed) {
            // Must run before i is computed, because it changes controlp's length.
            CreateNewControlPoints();       //I need more control points to draw degree nums in each side of same knot
            i = controlp[0].length - 1 - degree;  // i-1=to be calculated knots
            knots = new double[2][i + 2 * (degree) + 2];
            knots[0][degree] = 0;
            knots[1][degree] = 1;

            for (k = 1; k <= i + 1; k++) {
                // On a closed curve each interior knot advances by one h value, and the knots are
                // not normalized.
                knots[0][k + degree] = knots[0][k - 1 + degree] + h[k - 1];
                knots[1][k + degree] = 1;
                length_sum = length_sum + h[k - 1];

            }
            // Adds degree extra knots on each side by copying interior knots shifted by -1 and by
            // +1.
            for (k = 1; k <= degree; k++) {
                knots[0][degree - k] = knots[0][degree + i + 1 - k] - 1;
                knots[1][degree - k] = 1;
                knots[0][k + degree + i + 1] = knots[0][degree + k] + 1;
                knots[1][k + degree + i + 1] = 1;
            }
        } else {

            i = controlp[0].length - 1 - degree;  // i-1=to be calculated knots
            knots = new double[2][i + 2 * (degree) + 2];
            knots[0][degree] = 0;
            knots[1][degree] = 1;

            // On an open curve each step sums degree consecutive h values, h[k-1] through
            // h[k+degree-2]. For example, with degree 2 and 4 points, knots[3] = h0+h1 and
            // knots[4] = knots[3]+h1+h2.
            for (k = 1; k <= i + 1; k++) {
                for (j = k; j <= degree + k - 1; j++)
                    t_sum = t_sum + h[j - 1];
                knots[0][k + degree] = knots[0][k - 1 + degree] + t_sum;
                knots[1][k + degree] = 1;
                length_sum = length_sum + t_sum;
                t_sum = 0;
            }

            // Dividing by the total makes the last interior knot exactly 1.
            for (k = 1; k <= i + 1; k++) {
                knots[0][k + degree] = knots[0][k + degree] / length_sum;
            }

            // Clamps the start by giving knot 0 multiplicity degree+1. The loop below does the
            // same for knot 1 at the end, so the previous example becomes 0,0,0,a,1,1,1.
            for (k = 0; k <= degree; k++) {
                knots[0][k] = 0;
                knots[1][k] = degree + 1;
            }

            for (k = i + degree + 1 + 1; k <= i + 2 * (degree) + 1; k++) {
                knots[0][k] = 1;
                knots[1][k] = degree + 1;
            }

        }


    }

    /**
     * Returns the index of the last knot not greater than t, or -1 when t is below the first knot.
     * Because knots are sorted, the loop stops at the first larger knot and steps back one.
     */
    public int Position(double t) {
        int i;
        //bestimmt die Stelle

        for (i = 0; (i < knots[0].length) && (t >= knots[0][i]); i++);
        if (i <= knots[0].length) {
            return --i;
        } else {
            return -1;
        }
    }

    protected void setDegree() {
        degree = curve.getDegree();
    }
}
